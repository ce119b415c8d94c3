/*
 * Draws the rows of the not-installed tree as text only and marks applications with dependency
 * problems. One renderer object paints every row, so each call first lets the default renderer set
 * text and colours, then clears the tooltip and applies the row's own tooltip and colour.
 */
import java.awt.Color;
import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Rows of the tree of what will not be installed. An application row shows its dependency
 * message as tooltip, in red for an error and in orange for a warning.
 */
class AuRendererNotInstalled extends DefaultTreeCellRenderer
{
    AuRendererNotInstalled()
    {
        setBackgroundNonSelectionColor(Color.white);
        setLeafIcon(null);
        setOpenIcon(null);
        setClosedIcon(null);
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
        boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        // The same renderer paints every row, so a tooltip left from the previous row is cleared
        // first.
        setToolTipText(null);
        // Every value must be a DefaultMutableTreeNode; any other node type throws a
        // ClassCastException here.
        Object user = ((DefaultMutableTreeNode)value).getUserObject();
        if (user instanceof setup_App) {
            setup_App app = (setup_App)user;
            // dependencyError must not be null; an empty message gives no tooltip.
            if (app.dependencyError.length() > 0)
                setToolTipText(app.dependencyError);
            // The colour is set after the super call, which has already set the normal text
            // colour, so rows without a problem keep it.
            if (app.dependWarning == setup_App.DEPENDENCY)
                setForeground(Color.red);
            else if (app.dependWarning == setup_App.WARNING)
                setForeground(Color.orange.darker());
        }
        return this;
    }
}
