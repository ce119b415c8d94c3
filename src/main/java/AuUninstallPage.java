/*
 * Builds the page where the user picks which installed components to uninstall, and keeps each
 * component's uninstall selection in step with its checkbox. The constructor adds a row only for a
 * component that is installed, and clears the selection of any component whose row is left off.
 * Each checkbox listener writes its box state back to its component, and ticking the OpenManage
 * box also ticks and locks the three rows indented beneath it. Next refuses to go on unless at
 * least one shown component is ticked. Otherwise it moves to the summary page and records whether
 * every installed component was chosen.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Description: UI for uninstalling selected features
 * Input: setupClass
 * Output: UI
 */
public class AuUninstallPage extends setupPage1
{
    // checkboxes
    private JCheckBox checkboxOpenmanage;
    /**
     * checkboxDiag, checkboxArray and checkboxRacNode are the three boxes that the OpenManage box
     * forces on and disables; the remaining boxes are never locked by another box.
     */
    private JCheckBox checkboxDiag;
    private JCheckBox checkboxArray;
    private JCheckBox checkboxRacNode;
    private JCheckBox checkboxRacStation;
    private JCheckBox checkboxNSStation;
    private JCheckBox checkboxNSNode;


    // panels
    private JPanel panelCenter = new JPanel();
    private JPanel panelMain = new JPanel();
    private JPanel panelOpenmanage = new JPanel();
    private JPanel panelArray = new JPanel();
    private JPanel panelDiags = new JPanel();
    private JPanel panelRacNode = new JPanel();
    private JPanel panelRacStation = new JPanel();
    private JPanel panelNSStation = new JPanel();
    private JPanel panelNSNode = new JPanel();

    // Labels to ensure uniform layout of control panels
    private JLabel labelFiller1 = new JLabel("Filler1");
    private JLabel labelFiller2 = new JLabel("Filler2");
    private JLabel labelFiller3 = new JLabel("Filler3");


    public AuUninstallPage(setupClass parent)
    {
        // super(parent) runs first, so the shared buttons, labels and panels used below already
        // exist.
        super(parent);

        // Shows the back button for workstations, Windows 9x and Linux
        if (!parent.AutryisServer)
        {
            // Non-server systems always show Back; a server shows it only on Windows 9x or Linux,
            // and otherwise keeps whatever visibility the base page gave it.
            BottomCenter_Back.setVisible(true); 
        }
        else if (parent.isWindows9x() || parent.isLinux() )
        {
            BottomCenter_Back.setVisible(true);
        }
        
        // If uninstalling via Add/Remove Programs, the back button must be hidden
        if (parent.uninstallingFromAddRemove)
        {
        	// This block runs after the visibility checks above, so an Add/Remove uninstall hides
        	// Back even where those checks made it visible.
        	BottomCenter_Back.setVisible(false);
        	TopCenter_Qig.setEnabled(false);
            TopCenter_Setup.setEnabled(false);
            TopCenter_Info.setEnabled(false);
        }
        
        // Hide the Cancel button
        BottomCenter_Cancel.setVisible(false);
        // Cancel is hidden and Next shown, so the user leaves this page only through Next or Back.
        BottomCenter_Next.setVisible(true);
        Left.setVisible(false);
        
        // Only non-Linux systems whose language is neither zh nor ja get the bold 16-point Arial
        // heading; the others keep the base page's font.
        if(! parent.isLinux() )    
        { 
            if((!parent.Autrylang.equalsIgnoreCase("zh") && (!parent.Autrylang.equalsIgnoreCase("ja"))))
            {
                CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
            }    
        }    
        
        CenterTop_Welcome.setText(getString("rbs_uninstallhead"));
        
        // Label with the comment text
        JLabel label = new JLabel();

        label.setBackground(Color.white);
        label.setForeground(new Color(0, 102, 150));
        label.setText(getString("rbs_comment"));
        label.setHorizontalAlignment(SwingConstants.CENTER);

        // Seven rows give one row to each of the seven possible component panels. Panels are added
        // only when installed, so shown rows fill from the top in the order below.
        panelMain.setLayout(new GridLayout(7,0));
        panelMain.setForeground(Color.white);
        panelMain.setBackground(Color.white);

        panelCenter.setLayout(new GridBagLayout());
        panelCenter.setBackground(Color.white);
        panelCenter.setForeground(Color.white);

        // OpenManage options
        panelOpenmanage.setLayout(new BorderLayout());
        panelOpenmanage.setBackground(Color.white);

        // The box starts in the state the component already holds, so a selection made earlier
        // shows up ticked again.
        checkboxOpenmanage = new JCheckBox(
            getString("rbs_checkboxOpen"),
            parent.nodeOMA_Instance.isUninstallSelected()
        );
        checkboxOpenmanage.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        checkboxOpenmanage.setForeground(Color.blue);
        checkboxOpenmanage.setBackground(Color.white);
        panelOpenmanage.add(checkboxOpenmanage, BorderLayout.WEST);

        // Only display OpenManage if it is installed on the local system
        if (parent.nodeDisney_Instance.isInstalled())
        {
            // The OpenManage row depends on nodeDisney_Instance being installed, although its box
            // drives nodeOMA_Instance.
            System.out.println("OMSA is installed, add it to the uninstall page.");
            panelMain.add(panelOpenmanage);
        }
        else
        {
            // With its row hidden, nodeOMA_Instance is cleared so a stale selection cannot reach
            // the summary page. Every other row's else branch does the same for its component.
            parent.nodeOMA_Instance.setUninstallSelection(false);
        }


        // Panel for array manager.
        panelArray.setLayout(new BorderLayout());
        panelArray.setBackground(Color.white);

        checkboxArray = new JCheckBox(
            getString("rbs_checkboxArray"),
            parent.nodeMarble_Instance.isUninstallSelected()
        );
        checkboxArray.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        checkboxArray.setForeground(Color.blue);
        checkboxArray.setBackground(Color.white);

        // Starting with the box disabled matches the lock that actionCheckboxOpenmanage applies
        // when OpenManage is ticked. The same check is repeated for the Diag and RacNode boxes.
        if (checkboxOpenmanage.isSelected())
        {
            checkboxArray.setEnabled(false);
        }

        // The filler text is white on a white panel, so only its width shows. In the WEST slot it
        // pushes the dependent checkbox right, indenting it beneath the OpenManage row.
        labelFiller1.setForeground(Color.white);
        labelFiller1.setBackground(Color.white);

        // Add the panel widgets
        panelArray.add(labelFiller1, BorderLayout.WEST);
        panelArray.add(checkboxArray, BorderLayout.CENTER);

        // only display array manager if it is installed.
        if ( (parent.nodeMarble_Instance.isInstalled()) &&
             (parent.nodeDisney_Instance.isInstalled())
        ) {
            // The Array row needs both nodeMarble_Instance and nodeDisney_Instance installed. If
            // either is missing, the row stays off and its selection is cleared.
            System.out.println("Array Manager is installed, add it to the uninstall page.");
            panelMain.add(panelArray);
        }
        else
        {
            parent.nodeMarble_Instance.setUninstallSelection(false);
        }


        // Diagnostics launcher options
        panelDiags.setLayout(new BorderLayout());
        panelDiags.setBackground(Color.white);

        checkboxDiag = new JCheckBox(
            getString("rbs_checkboxDiag"),
            parent.stationOld_Instance.isUninstallSelected()
        );
        checkboxDiag.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        checkboxDiag.setForeground(Color.blue);
        checkboxDiag.setBackground(Color.white);

        if(checkboxOpenmanage.isSelected())
        {
            checkboxDiag.setEnabled(false);
        }

        labelFiller2.setForeground(Color.white);
        labelFiller2.setBackground(Color.white);

        // Add the panel widgets
        panelDiags.add(labelFiller2, BorderLayout.WEST);
        panelDiags.add(checkboxDiag, BorderLayout.CENTER);

        // Only display OL-D if it is installed.
        if ( (parent.stationOld_Instance.isInstalled()) &&
             (parent.nodeDisney_Instance.isInstalled())
        )
        {
            // The OL-D row has the same two-part condition as the Array row: it needs
            // stationOld_Instance and nodeDisney_Instance both installed.
            System.out.println("OL-D is installed, add it to the uninstall page.");
            panelMain.add(panelDiags);
        }
        else
        {
            parent.stationOld_Instance.setUninstallSelection(false);
        }


        // Panel for OMSA Remote options enablement
        panelRacNode.setLayout(new BorderLayout());
        panelRacNode.setBackground(Color.white);

        checkboxRacNode = new JCheckBox(
            getString("rbs_checkboxRemote"),
            parent.nodeDrac3_Instance.isUninstallSelected()
        );
        checkboxRacNode.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        checkboxRacNode.setForeground(Color.blue);
        checkboxRacNode.setBackground(Color.white);

        if (checkboxOpenmanage.isSelected())
        {
            checkboxRacNode.setEnabled(false);
        }

        labelFiller3.setForeground(Color.white);
        labelFiller3.setBackground(Color.white);

        // Add the panel widgets
        panelRacNode.add(labelFiller3, BorderLayout.WEST);
        panelRacNode.add(checkboxRacNode, BorderLayout.CENTER);

        // Only display Drac 3 if it is installed.
        if ( (parent.nodeDrac3_Instance.isInstalled()) &&
             (parent.nodeDisney_Instance.isInstalled())
        ) {
            // The RacNode row likewise needs both nodeDrac3_Instance and nodeDisney_Instance
            // installed.
            System.out.println("Drac III is installed, add it to the uninstall page.");
            panelMain.add(panelRacNode);
        }
        else
        {
            parent.nodeDrac3_Instance.setUninstallSelection(false);
        }


        // Panel for the Drac III station
        panelRacStation.setLayout(new BorderLayout());
        // Station rows, here and for Netstart below, have no filler and no OpenManage lock; each
        // depends only on its own component being installed.
        panelRacStation.setBackground(Color.white);

        checkboxRacStation = new JCheckBox(
            getString("rbs_treemgmtdrac3"),
            parent.stationDrac3_Instance.isUninstallSelected()
        );
        checkboxRacStation.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        checkboxRacStation.setForeground(Color.blue);
        checkboxRacStation.setBackground(Color.white);

        // Add the panel widgets
        panelRacStation.add(checkboxRacStation, BorderLayout.CENTER);

        // Only display Drac 3 if it is installed.
        if ( parent.stationDrac3_Instance.isInstalled() )
        {
            System.out.println("Drac III Station is installed, add it to the uninstall page.");
            panelMain.add(panelRacStation);
        }
        else
        {
            parent.stationDrac3_Instance.setUninstallSelection(false);
        }


        // Panel for the Netstart station
        panelNSStation.setLayout(new BorderLayout());
        panelNSStation.setBackground(Color.white);

        checkboxNSStation = new JCheckBox(
            getString("rbs_treemgmtnet"),
            parent.auNetstartStation.isUninstallSelected()
        );
        checkboxNSStation.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        checkboxNSStation.setForeground(Color.blue);
        checkboxNSStation.setBackground(Color.white);

        // Add the panel widgets
        panelNSStation.add(checkboxNSStation, BorderLayout.CENTER);

        // Only display Netstart Station if it is installed.
        if ( parent.auNetstartStation.isInstalled() )
        {
            System.out.println("Netstart Station is installed, add it to the uninstall page.");
            panelMain.add(panelNSStation);
        }
        else
        {
            parent.auNetstartStation.setUninstallSelection(false);
        }


        // Panel for the Netstart agent
        panelNSNode.setLayout(new BorderLayout());
        panelNSNode.setBackground(Color.white);

        checkboxNSNode = new JCheckBox(
            getString("rbs_treemnodenet"),
            parent.auNetstartNode.isUninstallSelected()
        );
        checkboxNSNode.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        checkboxNSNode.setForeground(Color.blue);
        checkboxNSNode.setBackground(Color.white);

        // Add the panel widgets
        panelNSNode.add(checkboxNSNode, BorderLayout.CENTER);

        // Only display Netstart if it is installed.
        if ( parent.auNetstartNode.isInstalled() )
        {
            System.out.println("Netstart Agent is installed, add it to the uninstall page.");
            panelMain.add(panelNSNode);
        }
        else
        {
            parent.auNetstartNode.setUninstallSelection(false);
        }


        // Lay out the center panel
        GridBagAdder.add(panelCenter,new JLabel("  "),0,3,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);
        // panelMain sits in the grid bag between blank "  " labels that pad the space around it.
        GridBagAdder.add(panelCenter,panelMain,3,4,4,1,100,100,GridBagConstraints.VERTICAL,GridBagConstraints.CENTER);
        GridBagAdder.add(panelCenter,new JLabel("  "),0,8,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);
        GridBagAdder.add(panelCenter,new JLabel("  "),0,9,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);

        // Main center is filled up
        Center.add(panelCenter,BorderLayout.CENTER);

        // Add action listeners for buttons

        checkboxOpenmanage.addActionListener(new ActionListener()
        {
            // An ActionEvent fires when the user clicks a box, not when code calls setSelected, so
            // these listeners only record user choices.
            public void actionPerformed(ActionEvent e)
            {
                actionCheckboxOpenmanage(e);
            }
        });
        
        checkboxDiag.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                actionCheckboxDiag(e);
            }
        });
        
        checkboxArray.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                actionCheckboxArray(e);
            }
        });
        
        checkboxRacNode.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                actionCheckboxRacNode(e);
            }
        });
        
        checkboxRacStation.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                actionCheckboxRacStation(e);
            }
        });

         checkboxNSNode.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                actionCheckboxNSNode(e);
            }
        });

        checkboxNSStation.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                actionCheckboxNSStation(e);
            }
        });
    
        // Back and Next are wired here to this page's own handlers below.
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
    
    // actionCheckboxOpenmanage

    void actionCheckboxOpenmanage(ActionEvent event)
    {
        // The OpenManage choice is stored first, whatever the dependent boxes do next.
        Autry.nodeOMA_Instance.setUninstallSelection(checkboxOpenmanage.isSelected());

        if (checkboxOpenmanage.isSelected())
        {
            // if we're uninstalling OpenManage, we have to uninstall everything else
            if (Autry.stationOld_Instance.isInstalled())
            {
                // setSelected fires no ActionEvent, so actionCheckboxDiag will not run. The
                // component's selection must therefore be set explicitly alongside the box. Each
                // forced box is checked only against its own component's install state.
                checkboxDiag.setSelected(true);
                Autry.stationOld_Instance.setUninstallSelection(true);
                checkboxDiag.setEnabled(false);
            }

            if (Autry.nodeMarble_Instance.isInstalled())
            {
                checkboxArray.setSelected(true);
                Autry.nodeMarble_Instance.setUninstallSelection(true);
                checkboxArray.setEnabled(false);
            }

            if (Autry.nodeDrac3_Instance.isInstalled())
            {
                checkboxRacNode.setSelected(true);
                Autry.nodeDrac3_Instance.setUninstallSelection(true);
                checkboxRacNode.setEnabled(false);
            }
        }
        else
        {
            // Unticking OpenManage only re-enables the three boxes. They stay ticked and their
            // components stay selected until the user unticks each one.
            checkboxDiag.setEnabled(true);
            checkboxArray.setEnabled(true);
            checkboxRacNode.setEnabled(true);
        }
    }

    // actionCheckboxDiag
    void actionCheckboxDiag(ActionEvent event)
    {
        // Each single-box handler below copies its box state to its component and affects no other
        // row.
        Autry.stationOld_Instance.setUninstallSelection(checkboxDiag.isSelected());
    }


    // actionCheckboxArray
    void actionCheckboxArray(ActionEvent event)
    {
        Autry.nodeMarble_Instance.setUninstallSelection(checkboxArray.isSelected());
    }

    // actionCheckboxRacNode
    void actionCheckboxRacNode(ActionEvent event)
    {
        Autry.nodeDrac3_Instance.setUninstallSelection(checkboxRacNode.isSelected());
    }


    // actionCheckboxRacStation
    void actionCheckboxRacStation(ActionEvent event)
    {
        Autry.stationDrac3_Instance.setUninstallSelection(checkboxRacStation.isSelected());
    }


    void actionCheckboxNSNode(ActionEvent event)
    {
        Autry.auNetstartNode.setUninstallSelection(checkboxNSNode.isSelected());
    }

    void actionCheckboxNSStation(ActionEvent event)
    {
        Autry.auNetstartStation.setUninstallSelection(checkboxNSStation.isSelected());
    }



    // BottomCenter_Next_actionPerformed
    void BottomCenter_Next_actionPerformed(ActionEvent event)
    {
        // if there is no installed application selected.
        if (nothingIsSelected())
        {
            // The dialog offers a single OK choice and its return value is not read, so the user
            // stays on this page to change the selection.
            Object[] options = {getString("rbs_ok")};
	
            JOptionPane.showOptionDialog(
                setupClass.autryFrame,
                getString("rbs_nothing_select_uninstall"),
                getString("rbs_autrywarning"),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.ERROR_MESSAGE,
                null,
                options,
                options[0]
            );
        }
        else
        {
            // bUninstallEverything is assigned after Page has been called, so anything run inside
            // that Page call sees its earlier value.
            Autry.uninstallon = 1;
            Autry.Page(setupClass.PAGE_UNINSTALLSUM);
            Autry.bUninstallEverything = isEverythingSelected();
        }
    }
    
    // BottomCenter_Back_actionPerformed
    void BottomCenter_Back_actionPerformed(ActionEvent event)
    {	
        // Back always returns to the system-type page, whatever has been ticked.
        Autry.Page(setupClass.PAGE_SYSTEMTYPE);
    }

    private boolean nothingIsSelected()
    {
        // Returns false at the first box that is ticked and whose component is installed. The
        // OpenManage box is tested against nodeDisney_Instance, the same component that decides
        // whether its row is shown. For example, if only the NS node box is ticked and
        // auNetstartNode is installed, the first five checks fall through and the sixth returns
        // false.
        if ((checkboxOpenmanage.isSelected()) && (Autry.nodeDisney_Instance.isInstalled()) )
        {
            return false;
        }

        if ((checkboxDiag.isSelected()) && (Autry.stationOld_Instance.isInstalled()) )
        {
            return false;
        }

        if ((checkboxArray.isSelected()) && (Autry.nodeMarble_Instance.isInstalled()) )
        {
            return false;
        }

        if ((checkboxRacNode.isSelected()) && (Autry.nodeDrac3_Instance.isInstalled()) )
        {
            return false;
        }

        if ((checkboxRacStation.isSelected()) && (Autry.stationDrac3_Instance.isInstalled()) )
        {
            return false;
        }

        if ((checkboxNSNode.isSelected()) && (Autry.auNetstartNode.isInstalled()) )
        {
            return false;
        }

        if ((checkboxNSStation.isSelected()) && (Autry.auNetstartStation.isInstalled()) )
        {
            return false;
        }

        return true;
    }



    private boolean isEverythingSelected()
    {
        // Returns false at the first installed component whose box is unticked; components that
        // are not installed are ignored. For example, with only stationDrac3_Instance installed
        // and its box ticked, every other check fails its install test and the method returns
        // true. With nothing installed it also returns true, but Next never gets this far in that
        // case because nothingIsSelected returns true first.
        if (!(checkboxOpenmanage.isSelected()) && (Autry.nodeDisney_Instance.isInstalled()) )
        {
            return false;
        }

        if (!(checkboxDiag.isSelected()) && (Autry.stationOld_Instance.isInstalled()) )
        {
            return false;
        }

        if (!(checkboxArray.isSelected()) && (Autry.nodeMarble_Instance.isInstalled()) )
        {
            return false;
        }

        if (!(checkboxRacNode.isSelected()) && (Autry.nodeDrac3_Instance.isInstalled()) )
        {
            return false;
        }

        if (!(checkboxRacStation.isSelected()) && (Autry.stationDrac3_Instance.isInstalled()) )
        {
            return false;
        }

        if (!(checkboxNSNode.isSelected()) && (Autry.auNetstartNode.isInstalled()) )
        {
            return false;
        }

        if (!(checkboxNSStation.isSelected()) && (Autry.auNetstartStation.isInstalled()) )
        {
            return false;
        }

        return true;
    }
}
