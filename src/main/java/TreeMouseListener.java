/*
 * Shows a setup_App's dependencyError when its row in the tree is pressed. The dialog type follows
 * dependWarning: WARNING gives a warning, DEPENDENCY an error, and anything else an information
 * message. Leaving the tree resets the cursor.
 */
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

class TreeMouseListener extends MouseAdapter
{

JTree tree;

public TreeMouseListener(JTree tree)
{
this.tree=tree;
}

public void mouseEntered(MouseEvent e)
{
}

public void mouseExited(MouseEvent e)
{
    tree.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
}



public void mousePressed(MouseEvent e)
{
  int selRow = tree.getRowForLocation(e.getX(), e.getY());
  TreePath selPath = tree.getPathForLocation(e.getX(), e.getY());
  // Rows 0 and 1 are skipped. For deeper rows the node at path index 2 is used, so any row below
  // it shows that node's message. A path too short for index 2 throws IllegalArgumentException,
  // which is printed.
  if(selRow>1 && selPath!=null)
  {
    try
    {
      DefaultMutableTreeNode node=(DefaultMutableTreeNode)selPath.getPathComponent(2);
        setup_App app=(setup_App)node.getUserObject();
      if(app.dependWarning==setup_App.WARNING)
        JOptionPane.showMessageDialog(setupClass.autryFrame, app.dependencyError,app.toString(),JOptionPane.WARNING_MESSAGE);
      else if(app.dependWarning==setup_App.DEPENDENCY)
            JOptionPane.showMessageDialog(setupClass.autryFrame, app.dependencyError,app.toString(),JOptionPane.ERROR_MESSAGE);
            else
                JOptionPane.showMessageDialog(setupClass.autryFrame, app.dependencyError,app.toString(),JOptionPane.INFORMATION_MESSAGE);
    }
    catch(IllegalArgumentException e2)
      {
        System.out.println("IllegalArgumentException");
      }

  }
}

}
