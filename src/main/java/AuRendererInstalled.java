/*
 * Draws tree rows as text only, with no leaf or folder icons and white behind unselected rows.
 */
import java.awt.Color;

import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Rows of the trees of what will be installed or upgraded: plain text on the page's white.
 */
class AuRendererInstalled extends DefaultTreeCellRenderer
{
    AuRendererInstalled()
    {
        setBackgroundNonSelectionColor(Color.white);
        setLeafIcon(null);
        setOpenIcon(null);
        setClosedIcon(null);
    }
}
