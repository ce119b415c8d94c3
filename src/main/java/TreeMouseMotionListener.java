/*
 * On every mouse move, sets the cursor from the tree row under the pointer: row index 2 or higher
 * gets the hand, while rows 0 and 1 and empty space (row -1) get the default cursor.
 */
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JTree;

/**
 * Shows the hand cursor over the rows that TreeMouseListener answers (rows after the first two).
 */
class TreeMouseMotionListener extends MouseMotionAdapter
{
    private JTree tree;

    TreeMouseMotionListener(JTree tree)
    {
        this.tree = tree;
    }

    public void mouseMoved(MouseEvent e)
    {
        if (tree.getRowForLocation(e.getX(), e.getY()) > 1)
            tree.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        else
            tree.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
}
