/*
 * Builds a fresh GridBagConstraints on each call and adds the component with it, so no constraint
 * values carry over from one call to the next.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;

/**
 * Adds a component to a GridBagLayout container at the given cell.
 */
class GridBagAdder
{
    static void add(Container parent, Component comp, int gridx, int gridy, int gridwidth,
                    int gridheight, int weightx, int weighty, int fill, int anchor)
    {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        gbc.gridwidth = gridwidth;
        gbc.gridheight = gridheight;
        // The int weights widen to the double fields; 0 takes no extra space, and positive values
        // share the extra space in proportion.
        gbc.weightx = weightx;
        gbc.weighty = weighty;
        gbc.fill = fill;
        gbc.anchor = anchor;
        parent.add(comp, gbc);
    }
}
