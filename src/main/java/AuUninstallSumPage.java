/*
 * Shows the components chosen for uninstall as a tree and asks for confirmation before moving on
 * to the uninstall status page. The constructor builds the tree once through TreeBuild, which
 * reads each component's isUninstallSelected state as set by the uninstall page. Back returns to
 * that page, and Next moves on only when the user answers Yes.
 */
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Description: confirmation to proceed with uninstall
 * Input: setupClass
 * Output: UI
 */
public class AuUninstallSumPage extends setupPage1
{
    public AuUninstallSumPage(setupClass parent)
    {
        super(parent);

        if ( parent.uninstallingFromAddRemove)
        {
        	// During an Add/Remove uninstall, the top links are disabled, as on the uninstall
        	// page.
        	TopCenter_Qig.setEnabled(false);
            TopCenter_Setup.setEnabled(false);
            TopCenter_Info.setEnabled(false);
        }
        
        //This page summarizes the uninstall options selected (displayed in a tree)
        Left.setVisible(false);
        BottomCenter_Cancel.setVisible(false);
        // The heading font follows the same Linux and zh/ja rule as the uninstall page.
        if(! parent.isLinux() )    
        { 
            if((!parent.Autrylang.equalsIgnoreCase("zh") && (!parent.Autrylang.equalsIgnoreCase("ja"))))
            {
                CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
            }    
        }    
        
        CenterTop_Welcome.setText(getString("rbs_uninstalltreesummary"));

        //create root node of tree and build the rest of it
        DefaultMutableTreeNode top = new DefaultMutableTreeNode(getString("rbs_treeuninstall"));

        // The tree is filled before the JTree is created and is never rebuilt, so it reflects the
        // selections held when this page was constructed.
        TreeBuild(top);

        //create the JTree from the root node
        JTree tree = new JTree(top);

        //expand the first rows of the tree
        tree.expandRow(2);

        // JTree expands its root on creation, so with both groups present row 1 is the node group
        // and row 2 the management group. Row 2 is expanded first because expanding row 1 first
        // would insert its children and push the management group further down. A row that does
        // not exist, such as row 2 when only one group is present, has no effect.
        tree.expandRow(1);
        
        // With a toggle count of 100, ordinary single or double clicks never collapse or expand a
        // node.
        tree.setToggleClickCount(100);

        //show tree in a scroll pane
        JScrollPane scrollpane = new JScrollPane(tree);

        Center.add(scrollpane,BorderLayout.CENTER);

        BottomCenter_Back.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                BottomCenter_Back_actionPerformed(e);
            }
        });

        BottomCenter_Next.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                BottomCenter_Next_actionPerformed(e);
            }
        });
    }


    void TreeBuild(DefaultMutableTreeNode top)
    {//start building tree

        // itemParent groups node components and itemParent1 groups management components. A group
        // is attached to the root only if at least one of its items is selected.
        DefaultMutableTreeNode itemParent = new DefaultMutableTreeNode(getString("rbs_treemnode"));
        DefaultMutableTreeNode itemChild;



        itemChild = new DefaultMutableTreeNode(getString("rbs_treemnoma"));
        DefaultMutableTreeNode item_Maurice = new DefaultMutableTreeNode(getString("rbs_treemnmarble"));
        DefaultMutableTreeNode item_Old = new DefaultMutableTreeNode(getString("rbs_treemgmtold"));
        DefaultMutableTreeNode item_drac = new DefaultMutableTreeNode(getString("rbs_treemgmtRemote"));
        DefaultMutableTreeNode item_rhea = new DefaultMutableTreeNode(getString("rbs_treemnodenet"));

        DefaultMutableTreeNode itemParent1 = new DefaultMutableTreeNode(getString("rbs_treemgmt"));
        DefaultMutableTreeNode item_cerberus = new DefaultMutableTreeNode(getString("rbs_treemgmtdrac3"));
        DefaultMutableTreeNode item_netstart = new DefaultMutableTreeNode(getString("rbs_treemgmtnet"));
        
        

        // Calling top.add on a node that is already a child moves it to the end rather than adding
        // a duplicate, so each group appears at most once. The node group is always attached
        // before the management group.
        if (Autry.nodeOMA_Instance.isUninstallSelected())
        {
            itemParent.add(itemChild);
            top.add(itemParent);
        }
        if (Autry.nodeMarble_Instance.isUninstallSelected())
        {
            itemParent.add(item_Maurice);
            top.add(itemParent);
        }
        if (Autry.stationOld_Instance.isUninstallSelected())
        {
            itemParent.add(item_Old);
            top.add(itemParent);
        }
        if (Autry.nodeDrac3_Instance.isUninstallSelected())
        {
            itemParent.add(item_drac);
            top.add(itemParent);
        }

        if(Autry.auNetstartNode.isUninstallSelected())
        {
            itemParent.add(item_rhea);
            top.add(itemParent);
        }

        if(Autry.auNetstartStation.isUninstallSelected())
        {
            itemParent1.add(item_netstart);
            top.add(itemParent1);
        }

        if (Autry.stationDrac3_Instance.isUninstallSelected())
        {
            itemParent1.add(item_cerberus);
            top.add(itemParent1);
        }

        // repaint refreshes the page after the tree data has been built.
        repaint();
    }
    //end tree builder


    void BottomCenter_Back_actionPerformed(ActionEvent event)
    {	
        // Back returns to the uninstall page.
        Autry.Page(setupClass.PAGE_UNINSTALL);
    }

    void BottomCenter_Next_actionPerformed(ActionEvent event)
    {	
    	int doUninstall;

    	Object[] objs = {getString("Yes"), getString("No")};
        doUninstall = JOptionPane.showOptionDialog(
            setupClass.autryFrame,
            getString("rbs_uninstalltreeend"),
            getString("rbs_conuninst"),
            JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE,
            null,
            objs,
            objs[0]
        );

        // Yes is at index 0, which equals YES_OPTION. No (1) or closing the dialog (CLOSED_OPTION)
        // leaves the user on this page.
        if (doUninstall == JOptionPane.YES_OPTION)
        {
            Autry.Page(setupClass.PAGE_UNINSTATUS);
        }
    }

}//end AuUninstallSumPage
