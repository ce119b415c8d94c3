/*
 * Builds the setup wizard's summary page, which shows the chosen components as up to three fully
 * expanded trees: what will be installed, what will be auto-upgraded, and what was not chosen but
 * has a warning or dependency. The constructor creates the three root nodes and has treeBuild fill
 * them from the selections and flags held on Autry. The install tree is always shown, while the
 * other two are shown only when treeBuild gave their roots children. installTreeEmpty is set from
 * the install tree's depth and later decides whether Next shows an error or the install
 * confirmation. Back and Next pick the next page through Autry.Page.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class AuSummaryPage extends setupPage1 {

    /**
     * Stays true unless the install tree root is deeper than 1, i.e. a trunk node under the root
     * has at least one child. Read by BottomCenter_Next_actionPerformed to refuse to go on.
     */
    private boolean installTreeEmpty = true;
    
    public AuSummaryPage(setupClass autry) {
        super(autry);
        // Records this page as the current one on the setup object before any widgets are built.
        autry.setCurrentPage(setupClass.PAGE_SUMMARY);
        
        TopCenter_Print.setEnabled(false);
        // Hide buttons
        Left.setVisible(false);
        BottomCenter_Cancel.setVisible(false);

        // Bold title font except on Linux and for Chinese or Japanese
        if (!autry.isLinux() && !(autry.Autrylang.equalsIgnoreCase("zh")) && !(autry.Autrylang.equalsIgnoreCase("ja"))) {
            this.CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
        }
        CenterTop_Welcome.setText(getString("rbs_treesummary"));

        // In a node install the upgrade root gets the station trunk, and in a station install it
        // gets the node trunk (see treeBuild), which is why its label text depends on the install
        // type.
        DefaultMutableTreeNode appTreeRoot = new DefaultMutableTreeNode(getString("rbs_treeopenmanage"));
        DefaultMutableTreeNode appTreeRootUpgrade;
        if (autry.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE) {
            appTreeRootUpgrade = new DefaultMutableTreeNode(getString("rbs_treemgstautoupgrade"));
        } else {
            appTreeRootUpgrade = new DefaultMutableTreeNode(getString("rbs_treenodeautoupgrade"));
        }
        DefaultMutableTreeNode appTreeRootNotInstalled = new DefaultMutableTreeNode(getString("rbs_treenodenotinstalled"));

        // Must run before the depth and child-count checks below, because those only read what
        // treeBuild attached to the three roots.
        treeBuild(appTreeRoot, appTreeRootUpgrade, appTreeRootNotInstalled);
        
        System.out.println("appTree.getDepth() = "+appTreeRoot.getDepth());
        // Depth counts levels below the root. A root holding only an empty trunk node has depth 1
        // and stays "empty"; a root holding trunk -> Netstart node has depth 2, which clears
        // installTreeEmpty.
        if (appTreeRoot.getDepth() > 1)
            installTreeEmpty = false;
        
        JTree installTreeInstalled = new JTree(appTreeRoot);
        // With a toggle click count of 100, ordinary double clicks do not collapse or expand
        // nodes, so the tree stays in the expanded state set below.
        installTreeInstalled.setToggleClickCount(100);
        installTreeInstalled.setCellRenderer(new AuRendererInstalled());
        // Expand all rows
        for (int i = 0; i < installTreeInstalled.getRowCount(); i++) {
            installTreeInstalled.expandRow(i);
        }
        JPanel info = new JPanel();
        info.setLayout(new GridBagLayout());
        info.setBackground(Color.white);
        info.setForeground(Color.white);

        GridBagAdder.add(info, new JScrollPane(installTreeInstalled), 0, 0, 5, 5, 100, 100, GridBagConstraints.BOTH,
                GridBagConstraints.NORTHWEST);

        // In a node install this tree gets children only when Disney is selected and
        // auNetstartStation.forcedUpgrade is true; in a station install only when
        // auNetstartStation is selected and Disney is a forced upgrade.
        if (appTreeRootUpgrade.getChildCount() > 0) {
            JTree installTreeUpgrade = new JTree(appTreeRootUpgrade);
            installTreeUpgrade.setToggleClickCount(100);
            installTreeUpgrade.setCellRenderer(new AuRendererInstalled());
            // Expand all rows
            for (int i = 0; i < installTreeUpgrade.getRowCount(); i++) {
                installTreeUpgrade.expandRow(i);
            }
            
            GridBagAdder.add(info, new JScrollPane(installTreeUpgrade), 0, 5, 5, 5, 100, 100, GridBagConstraints.BOTH,
                GridBagConstraints.NORTHWEST);
        }
        
        if (appTreeRootNotInstalled.getChildCount() > 0) {
            JTree installTreeNotInstalled = new JTree(appTreeRootNotInstalled);
            installTreeNotInstalled.setToggleClickCount(100);
            // Unlike the other two trees, this one gets single selection, tooltips and mouse
            // listeners; its component leaves carry setup_App instances rather than strings.
            installTreeNotInstalled.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

            // A component must be registered with Swing's shared ToolTipManager before its
            // tooltips appear. Setting the initial delay on the shared manager changes it for
            // every registered component, not just this tree.
            ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
            toolTipManager.registerComponent(installTreeNotInstalled);
            toolTipManager.setInitialDelay(0);
            installTreeNotInstalled.setCellRenderer(new AuRendererNotInstalled());

            // Expand all rows
            for (int i = 0; i < installTreeNotInstalled.getRowCount(); i++) {
                installTreeNotInstalled.expandRow(i);
            }
            
            GridBagAdder.add(info, new JScrollPane(installTreeNotInstalled), 0, 10, 5, 5, 100, 100, GridBagConstraints.BOTH,
                    GridBagConstraints.NORTHWEST);
            
            installTreeNotInstalled.addMouseListener(new TreeMouseListener(installTreeNotInstalled));
            installTreeNotInstalled.addMouseMotionListener(new TreeMouseMotionListener(installTreeNotInstalled));
        }
        // All the trees sit inside one white GridBagLayout panel, which fills the centre region of
        // the inherited page layout.
        Center.add(info, "Center");
    
        // Both bottom buttons only forward to the page's own handler methods, so that routing
        // logic can be changed in one place.
        BottomCenter_Back.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                BottomCenter_Back_actionPerformed(e);
            }
        });
        
        BottomCenter_Next.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                BottomCenter_Next_actionPerformed(e);
            }
        });
        
    }
    
    void myClick(int row, TreePath tp){
    }
    
    /**
     * Fills the three roots for the current install type. In a node install each selected node
     * component gets a string leaf under the node trunk; when unselected and AutryExpressCustom is
     * 0, a component with a WARNING or DEPENDENCY state gets a leaf holding its instance under the
     * not-installed trunk. In a station install, selected station components fill the station
     * trunk and forced node upgrades fill the upgrade root. For any other type the roots are left
     * empty.
     */
    void treeBuild(DefaultMutableTreeNode appTreeRoot, DefaultMutableTreeNode appTreeRootUpgrade, DefaultMutableTreeNode appTreeRootNotInstalled) {
        // Create main nodes
        DefaultMutableTreeNode notinstNodeMain0 = new DefaultMutableTreeNode(getString("rbs_treemnode")+" ("+getString("rbs_treeviewdependency")+")");

        // These string leaves are created up front; each either gets attached as is, or the
        // variable is later pointed at a new node holding the component instance instead.
        DefaultMutableTreeNode instNodeMainNode = new DefaultMutableTreeNode(getString("rbs_treemnode"));

        DefaultMutableTreeNode instNodeNode = new DefaultMutableTreeNode(getString("rbs_treemnodenet"));
        DefaultMutableTreeNode notinstNodeOld = new DefaultMutableTreeNode(getString("rbs_treemgmtold"));
        DefaultMutableTreeNode notinstNodeNoma = new DefaultMutableTreeNode(getString("rbs_treemnoma")+" ("+getString("rbs_warn_https")+")");
        DefaultMutableTreeNode notinstNodeDrac = new DefaultMutableTreeNode(getString("rbs_treemndrac"));
        DefaultMutableTreeNode notinstNodeDrac3 = new DefaultMutableTreeNode(getString("rbs_treemndrac3"));
        DefaultMutableTreeNode instNodeMarble = new DefaultMutableTreeNode(getString("rbs_checkboxArray"));

        // Server agents
        DefaultMutableTreeNode agentMainNode = new DefaultMutableTreeNode(getString("rbs_treemninstserveragents"));
        DefaultMutableTreeNode agentMainLsiCimNode = new DefaultMutableTreeNode(getString("rbs_ihvmnodechk_lsicim"));
        DefaultMutableTreeNode agentMainIntelNode = new DefaultMutableTreeNode(getString("rbs_treemnintel"));
        DefaultMutableTreeNode agentMainBrcmNode = new DefaultMutableTreeNode(getString("rbs_ihvmnodechk_brcm"));
        DefaultMutableTreeNode agentMainIbmNode = new DefaultMutableTreeNode(getString("rbs_treemnibm"));
        DefaultMutableTreeNode agentMainLsiCiNode = new DefaultMutableTreeNode(getString("rbs_treemnlsici"));

        // Station nodes
        DefaultMutableTreeNode instStationMainNode = new DefaultMutableTreeNode(getString("rbs_treemgmt"));

        DefaultMutableTreeNode instStationDenaliNode = new DefaultMutableTreeNode(getString("rbs_treemgmtden"));
        DefaultMutableTreeNode instStationDracNode = new DefaultMutableTreeNode(getString("rbs_treemgmtdrac"));
        DefaultMutableTreeNode instStationDrac3Node = new DefaultMutableTreeNode(getString("rbs_treemgmtdrac3"));
        DefaultMutableTreeNode instStationMarbleNode = new DefaultMutableTreeNode(getString("rbs_treemgmtmarble"));
        DefaultMutableTreeNode instStationItaNode = new DefaultMutableTreeNode(getString("rbs_treemgmtita"));

        DefaultMutableTreeNode instStationNetNode = new DefaultMutableTreeNode(getString("rbs_treemgmtnet"));
        DefaultMutableTreeNode instStationConsoleNode = new DefaultMutableTreeNode(getString("rbs_treemgmtconsole"));
        DefaultMutableTreeNode instStationLocalNode = new DefaultMutableTreeNode(getString("rbs_treemgmtLocal"));
        DefaultMutableTreeNode instStationMgconNode = new DefaultMutableTreeNode(getString("rbs_treemgmtmgconsole"));

        // Browser agent
        DefaultMutableTreeNode instStationIhvLsiNode = new DefaultMutableTreeNode(getString("rbs_treemgmtihvlsi"));

        // Set to 0 once a missing dependency of Disney is listed
        int noDepend = 1;
        // Node install: not-installed candidates are checked first so that Disney can set noDepend
        // before Drac 3, Marble and Old are tested.
        if (Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE) {
            // Dependencies first
            
            // Disney
            if (Autry.nodeDisney_Instance.isSelected(Autry)) {
                instNodeMainNode.add(notinstNodeNoma);
            } else if ((Autry.AutryExpressCustom == 0) && (Autry.nodeDisney_Instance.dependWarning == setup_App.WARNING
                    || Autry.nodeDisney_Instance.dependWarning == setup_App.DEPENDENCY)) {
                // Pointing the variable at a node whose user object is the Disney instance makes
                // the not-installed renderer receive the component itself rather than a label
                // string.
                notinstNodeNoma = new DefaultMutableTreeNode(Autry.nodeDisney_Instance);
                notinstNodeMain0.add(notinstNodeNoma);
                // After this, Drac 3 (if findPCI), Marble (if not Linux) and Old are listed as not
                // installed whatever their own dependWarning is. Example: Disney unselected with
                // WARNING, Old unselected with no warning: both end up under notinstNodeMain0.
                noDepend = 0;
            }
            
            // Drac 3
            if (Autry.nodeDrac3_Instance.isSelected(Autry)) {
                instNodeMainNode.add(notinstNodeDrac3);
            } else if ((Autry.AutryExpressCustom == 0) && Autry.nodeDrac3_Instance.findPCI) {
                // Reached only when Drac 3 is unselected, AutryExpressCustom is 0 and findPCI is
                // true; noDepend alone is not enough without findPCI.
                if ((noDepend == 0 || Autry.nodeDrac3_Instance.dependWarning == setup_App.WARNING || Autry.nodeDrac3_Instance.dependWarning == setup_App.DEPENDENCY)) {
                    notinstNodeDrac3 = new DefaultMutableTreeNode(Autry.nodeDrac3_Instance);
                    notinstNodeMain0.add(notinstNodeDrac3);
                }
            }
            
            // Marble
            if (Autry.nodeMarble_Instance.isSelected(Autry)) {
                instNodeMainNode.add(instNodeMarble);
            } else if ((Autry.AutryExpressCustom == 0) && !Autry.isLinux()) {
                // Marble is never offered as a not-installed item on Linux, since the outer check
                // excludes it.
                if ((noDepend == 0 || Autry.nodeMarble_Instance.dependWarning == setup_App.WARNING || Autry.nodeMarble_Instance.dependWarning == setup_App.DEPENDENCY)) {
                    instNodeMarble = new DefaultMutableTreeNode(Autry.nodeMarble_Instance);
                    notinstNodeMain0.add(instNodeMarble);
                }
            }
            
            // Old
            if (Autry.stationOld_Instance.isSelected(Autry)) {
                instNodeMainNode.add(notinstNodeOld);
            } else if ((Autry.AutryExpressCustom == 0) && (noDepend == 0 || Autry.stationOld_Instance.dependWarning == setup_App.WARNING
                    || Autry.stationOld_Instance.dependWarning == setup_App.DEPENDENCY)) {
                notinstNodeOld = new DefaultMutableTreeNode(Autry.stationOld_Instance);
                notinstNodeMain0.add(notinstNodeOld);
            }
            
            // Drac
            if (Autry.nodeDrac_Instance.isSelected(Autry)) {
                // Drac is not affected by noDepend; it needs findPCI and its own WARNING or
                // DEPENDENCY state.
                instNodeMainNode.add(notinstNodeDrac);
            } else if ((Autry.AutryExpressCustom == 0) && Autry.nodeDrac_Instance.findPCI
                    && (Autry.nodeDrac_Instance.dependWarning == setup_App.WARNING || Autry.nodeDrac_Instance.dependWarning == setup_App.DEPENDENCY)) {
                notinstNodeDrac = new DefaultMutableTreeNode(Autry.nodeDrac_Instance);
                notinstNodeMain0.add(notinstNodeDrac);
            }
            
            // Netstart
            if (Autry.auNetstartNode.isSelected(Autry)) {
                instNodeMainNode.add(instNodeNode);
            }
            
            // Agents
            boolean agentEnabled = false;
            
            // LSI CIM
            if (Ihv_Node.lsiLogicCIM.isSelected(Autry)) {
                // Each selected agent adds its leaf and raises agentEnabled; the agent trunk is
                // attached below only if at least one was added, so no empty agent branch appears.
                agentMainNode.add(agentMainLsiCimNode);
                agentEnabled = true;
            }
            
            // Intel
            if (Ihv_Node.intelAgent.isSelected(Autry)) {
                agentMainNode.add(agentMainIntelNode);
                agentEnabled = true;
            }
            
            // Brcm
            if (Ihv_Node.brcmAgent.isSelected(Autry)) {
                agentMainNode.add(agentMainBrcmNode);
                agentEnabled = true;
            }
            
            // IBM
            if (Ihv_Node.ibmAgent.isSelected(Autry)) {
                agentMainNode.add(agentMainIbmNode);
                agentEnabled = true;
            }
            
            // LSI CI
            if (Ihv_Node.lsiCI.isSelected(Autry)) {
                agentMainNode.add(agentMainLsiCiNode);
                agentEnabled = true;
            }
            
            // Agent
            if (agentEnabled == true) {
                instNodeMainNode.add(agentMainNode);
            }
            
            // Add main node trunk to root
            appTreeRoot.add(instNodeMainNode);
            
            // Auto-upgrades
            
            // Disney
            if (Autry.nodeDisney_Instance.isSelected(Autry)) {
                // The node-install upgrade tree only ever holds the station trunk with its
                // Netstart leaf, and only when Disney is selected and the station Netstart is a
                // forced upgrade.
                if (Autry.auNetstartStation.forcedUpgrade == true) {
                    instStationMainNode.add(instStationNetNode);
                    appTreeRootUpgrade.add(instStationMainNode);
                }
            }
            
            // Add not installed product tree section to root
            if (notinstNodeMain0.getChildCount() > 0) {
                // Attaching only a non-empty trunk keeps appTreeRootNotInstalled childless
                // otherwise, which is how the constructor decides not to show the third tree.
                appTreeRootNotInstalled.add(notinstNodeMain0);
            }
        }

        // A separate if rather than else; since getCurrentInstallType() returns one value, at most
        // one of the two branches runs.
        if (Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION) {
            // DRAC
            if (Autry.stationDrac_Instance.isSelected(Autry)) {
                instStationMainNode.add(instStationDracNode);
            }
            
            // DRAC3
            if (Autry.stationDrac3_Instance.isSelected(Autry)) {
                instStationMainNode.add(instStationDrac3Node);
            }
            
            // Netstart
            if (Autry.auNetstartStation.isSelected(Autry)) {
                instStationMainNode.add(instStationNetNode);
            }
            
            // Sinatra
            if (Autry.stationSinatra_Instance.isSelected(Autry)) {
                instStationMainNode.add(instStationMgconNode);
            }
            
            // Marble
            if (Autry.stationMarble_Instance.isSelected(Autry)) {
                instStationMainNode.add(instStationMarbleNode);
            }
            
            // IHV DMI browsers
            boolean browserEnabled = false;
            
            // LSI browser
            if (Ihv_Station.lsiDmiBrowser.isSelected(Autry)) {
                // The console trunk is attached only when the LSI DMI browser is selected, the
                // same guard pattern as the node agents.
                instStationConsoleNode.add(instStationIhvLsiNode);
                browserEnabled = true;
            }
            
            // Browser
            if (browserEnabled == true) {
                instStationMainNode.add(instStationConsoleNode);
            }
            
            // Add main station trunk to root
            appTreeRoot.add(instStationMainNode);
            
            // Auto-upgrades
            if (Autry.auNetstartStation.isSelected(Autry)) {
                // Drac 3, Marble and Old are listed as forced upgrades only inside the Disney
                // check, so without a forced Disney upgrade none of them appear. The string leaves
                // are used here, since the station branch never replaces them with instance nodes.
                if (Autry.nodeDisney_Instance.forcedUpgrade) {
                    instNodeMainNode.add(notinstNodeNoma);
                    if (Autry.nodeDrac3_Instance.forcedUpgrade) {
                        instNodeMainNode.add(notinstNodeDrac3);
                    }
                    if (Autry.nodeMarble_Instance.forcedUpgrade) {
                        instNodeMainNode.add(instNodeMarble);
                    }
                    if (Autry.stationOld_Instance.forcedUpgrade) {
                        instNodeMainNode.add(notinstNodeOld);
                    }
                    appTreeRootUpgrade.add(instNodeMainNode);
                }
            }
            
        }
        
        // Repaints after the tree models are filled; treeBuild is called from the constructor
        // before the trees are created.
        repaint();
    }
    
    /**
     * When AutryExpressCustom is 0 Back always returns to the install-type page. Otherwise Linux
     * (by the AutryOS string) or a node install goes to the node page, and a station install goes
     * to the station page. Any other combination leaves the page unchanged.
     */
    void BottomCenter_Back_actionPerformed(ActionEvent e) {
        if (Autry.AutryExpressCustom == 0)
            Autry.Page(setupClass.PAGE_INSTALLTYPE);
        else if ((Autry.AutryOS.equalsIgnoreCase("Linux")) || (Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE))
            Autry.Page(setupClass.PAGE_NODE);
        else if (Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION)
            Autry.Page(setupClass.PAGE_STATION);
    }
    
    /**
     * An empty install tree only shows an error with a single OK button and stays on this page;
     * the message text depends on AutryExpressCustom. Otherwise the disk-space result (or Linux,
     * which skips it) decides between a confirmation and a space warning.
     */
    void BottomCenter_Next_actionPerformed(ActionEvent e) {
        if (installTreeEmpty) {
            if (Autry.AutryExpressCustom == 0) {
                Object[] options = { getString("rbs_ok") };
                int n = JOptionPane.showOptionDialog(setupClass.autryFrame, getString("rbs_nothing_select_express"),
                                getString("rbs_application"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null,
                                options, options[0]);
            } else {
                Object[] options = { getString("rbs_ok") };
                int n = JOptionPane.showOptionDialog(setupClass.autryFrame, getString("rbs_nothing_select"),
                                getString("rbs_application"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null,
                                options, options[0]);
            }
        } else {
            // Space check
            if (Autry.checkSpace() || Autry.isLinux()) {
                // showOptionDialog returns the index of the chosen option. "Yes" is at index 0,
                // which equals YES_OPTION; "No" (1) or closing the dialog (CLOSED_OPTION, -1)
                // leaves the wizard here.
                Object[] options = { getString("Yes"), getString("No") };
                int n = JOptionPane.showOptionDialog(setupClass.autryFrame, getString("rbs_treeend"), getString("rbs_coninst"),
                                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                                null, options, options[0]);
                                
                if (n == JOptionPane.YES_OPTION) {
                    Autry.Page(setupClass.PAGE_STATUS);
                }
            } else {
                // Both branches only show a space warning and stay on the page; the text differs
                // depending on whether a node or station is already installed.
                if (!Autry.isNodeInstalled() && !Autry.isStationInstalled()) {
                    Object[] options = { getString("rbs_ok") };
                    int n = JOptionPane.showOptionDialog(setupClass.autryFrame, getString("rbs_dspace"), getString("rbs_application"),
                                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
                } else {
                    Object[] options = { getString("rbs_ok") };
                    int n = JOptionPane.showOptionDialog(setupClass.autryFrame, getString("rbs_dspace1"), getString("rbs_application"),
                                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
                }
            }
        }
    }
    

    /**
     * These overrides only call the inherited handlers, so the toolbar buttons behave as in
     * setupPage1.
     */
    void TopCenter_Qig_actionPerformed(ActionEvent e) {
        super.TopCenter_Qig_actionPerformed(e);
    }

    void TopCenter_Info_actionPerformed(ActionEvent e) {
        super.TopCenter_Info_actionPerformed(e);
    }

    void TopCenter_Pref_actionPerformed(ActionEvent e) {
        super.TopCenter_Pref_actionPerformed(e);
    }
}
