/*
 * Builds the setup wizard's start page, which offers up to three large image buttons: install or
 * upgrade the node, install or upgrade the station, and uninstall. Which buttons are placed, and
 * in which grid row, depends on Autry's platform, server and existing-install flags. All three
 * buttons are created and get listeners even when not placed on the page. Each handler records a
 * choice on Autry and switches pages through Autry.Page; the node handler first checks for SNMP
 * and an NT service pack.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class AuSystemTypePage extends setupPage1 {

    private JButton m_buttonNode;
    private JButton m_buttonStation;
    private JButton m_buttonUninstall;
    
    public AuSystemTypePage(setupClass autry) {
        super(autry);
        autry.setCurrentPage(setupClass.PAGE_SYSTEMTYPE);
        // This page is the wizard's first choice, so the navigation toolbar and bottom buttons are
        // disabled or hidden; the big buttons are the only way forward.
        this.TopCenter_Setup.setEnabled(false);
        this.TopCenter_Print.setEnabled(false);
        this.TopCenter_Prev.setEnabled(false);
        this.BottomCenter_Back.setVisible(false);
        this.BottomCenter_Next.setVisible(false);
        this.BottomCenter_Cancel.setVisible(false);
        // Hide left panel
        this.Left.setVisible(false);

        // Bold title font except on Linux and for Chinese or Japanese
        if (!autry.isLinux() && !(autry.Autrylang.equalsIgnoreCase("zh")) && !(autry.Autrylang.equalsIgnoreCase("ja")) ) {
            this.CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
        }
        
        // The setup-type title is used on Linux, terminal servers, non-servers and when rtdnode or
        // rtdstation is set; only a plain server install sees the system-type title.
        if (autry.isLinux() || autry.isTerminalServer() || (!autry.AutryisServer) || autry.rtdnode || autry.rtdstation)
            this.CenterTop_Welcome.setText(getString("rbs_setuptype"));
        else
            this.CenterTop_Welcome.setText(getString("rbs_systemtype"));

        JPanel instTypePanel = new JPanel();
        instTypePanel.setLayout(new GridBagLayout());
        //
        // First blank label up top
        //
        // Blank labels in rows 0 and 4 pad the grid above and below the button rows 1 to 3.
        GridBagAdder.add(instTypePanel, new JLabel("  "), 0, 0, 5, 1, 100, 100, GridBagConstraints.BOTH,
                GridBagConstraints.CENTER);
        // Rows 0 and 4 hold blank labels as padding around the button rows 1 to 3.
        GridBagAdder.add(instTypePanel, new JLabel("  "), 0, 4, 5, 1, 100, 100, GridBagConstraints.BOTH,
                GridBagConstraints.CENTER);
        
        // Node
        JPanel nodePanel = new JPanel();
        nodePanel.setLayout(new FlowLayout());
        nodePanel.setBackground(Color.white);
        instTypePanel.setBackground(Color.white);
        instTypePanel.setForeground(Color.white);
        
        // Is node already installed, make it upgrade
        if (autry.isNodeInstalled()) {
            // An existing node install turns the same button into an upgrade; the handler and
            // install type it sets are the same either way.
            m_buttonNode = new JButton(getString("rbs_upgradeNode"));
        } else
            m_buttonNode = new JButton(getString("rbs_installNode"));
        
        m_buttonNode.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        // The image is the button face, and the centred horizontal text position draws the label
        // on top of it instead of beside it.
        m_buttonNode.setIcon(new ImageIcon(imgpath + "bigbutton.jpg"));
        m_buttonNode.setPressedIcon(new ImageIcon(imgpath + "bigbuttonp.jpg"));
        
        m_buttonNode.setVerticalAlignment(SwingConstants.CENTER);
        m_buttonNode.setHorizontalTextPosition(SwingConstants.CENTER);
        m_buttonNode.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        m_buttonNode.setBackground(Color.white);
        m_buttonNode.setBorder(BorderFactory.createLineBorder(Color.white, 0));

        nodePanel.add(m_buttonNode);
        
        // The node button is placed only on a server, when rtdstation is not set and not on
        // Windows 9x; otherwise it is built but never shown.
        if (autry.AutryisServer && !autry.rtdstation && !autry.isWindows9x())
            GridBagAdder.add(instTypePanel, nodePanel, 1, 1, 1, 1, 100, 100, GridBagConstraints.VERTICAL,
                GridBagConstraints.CENTER);
        
        // Station
        JPanel stationPanel = new JPanel();
        stationPanel.setLayout(new FlowLayout());
        stationPanel.setBackground(Color.white);
        
        // Is station already installed, make it upgrade
        if (autry.isStationInstalled()) {
            m_buttonStation = new JButton(getString("rbs_upgradeStation"));
        } else
            m_buttonStation = new JButton(getString("rbs_installStation"));
        
        m_buttonStation.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        m_buttonStation.setIcon(new ImageIcon(imgpath + "bigbutton.jpg"));
        m_buttonStation.setPressedIcon(new ImageIcon(imgpath + "bigbuttonp.jpg"));
        
        m_buttonStation.setVerticalAlignment(SwingConstants.CENTER);
        m_buttonStation.setHorizontalTextPosition(SwingConstants.CENTER);
        m_buttonStation.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        m_buttonStation.setBackground(Color.white);
        m_buttonStation.setBorder(BorderFactory.createLineBorder(Color.white, 0));

        stationPanel.add(m_buttonStation);
        
        // No station button on Linux
        if (!autry.isLinux()) {
            // Row 3 is where Uninstall goes, but Uninstall is placed only when something is
            // installed, so the two never share a row. Example: nothing installed gives node in
            // row 1 and station in row 3; an existing install gives node in row 1, station in row
            // 2 and Uninstall in row 3.
            int stationButtonPosition = 2;
            if (!autry.isNodeInstalled() && !autry.isStationInstalled())
                stationButtonPosition = 3;
  
            // Not for node-only or terminal server setups
            if (!autry.rtdnode && !autry.isTerminalServer()) {
                GridBagAdder.add(instTypePanel, stationPanel, 1, stationButtonPosition, 1, 1, 100, 100, GridBagConstraints.VERTICAL,
                    GridBagConstraints.CENTER);
            }  
        }

        // Uninstall
        JPanel uninstallPanel = new JPanel();
        uninstallPanel.setLayout(new FlowLayout());
        uninstallPanel.setBackground(Color.white);
        m_buttonUninstall = new JButton(getString("rbs_uninbtn"));
        m_buttonUninstall.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        m_buttonUninstall.setIcon(new ImageIcon(imgpath + "bigbutton.jpg"));
        m_buttonUninstall.setPressedIcon(new ImageIcon(imgpath + "bigbuttonp.jpg"));
        
        m_buttonUninstall.setVerticalAlignment(SwingConstants.CENTER);
        m_buttonUninstall.setHorizontalTextPosition(SwingConstants.CENTER);
        m_buttonUninstall.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        m_buttonUninstall.setBackground(Color.white);
        m_buttonUninstall.setBorder(BorderFactory.createLineBorder(Color.white, 0));

        uninstallPanel.add(m_buttonUninstall);
        
        // Uninstall only when something is installed
        if (autry.isNodeInstalled() || autry.isStationInstalled())
            GridBagAdder.add(instTypePanel, uninstallPanel, 1, 3, 1, 1, 100, 100, GridBagConstraints.VERTICAL,
                GridBagConstraints.CENTER);

        Center.add(instTypePanel, "Center");

        m_buttonNode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                actionButtonNode(e);
            }
        });
        m_buttonStation.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                actionButtonStation(e);
            }
        });
        m_buttonUninstall.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                actionButtonUninstall(e);
            }
        });
    }

    void actionButtonNode(ActionEvent e) {
        // Only off Linux. NO_OPTION (1) is the index of the exit choice, so only that ends the
        // program; resuming or closing the dialog goes on to the NT check.
        if (!Autry.isLinux() && !Autry.SNMPinstalled) {
            Object[] options = { getString("rbs_resume"), getString("rbs_exit") };
            int n = JOptionPane.showOptionDialog(setupClass.autryFrame, getString("rbs_snmp_notinstalled"), getString("rbs_alert"),
                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
                    
            if (n == JOptionPane.NO_OPTION) {
                AuExit.exit(0);
            }
        }

        // On NT without SP6 the error dialog is the only result; the install type is not set and
        // the page does not change.
        if (Autry.isNTwithoutSP6()) {
            Object[] options = { getString("rbs_ok") };
            JOptionPane.showOptionDialog(setupClass.autryFrame, getString("rbs_SP6NeededForNT"), getString("rbs_alert"),
                            JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
        } else {
            // The install type must be set before Page(setupClass.PAGE_INSTALLTYPE), because later pages such as the summary
            // read getCurrentInstallType().
            Autry.setCurrentInstallType(setupClass.INSTALLTYPE_NODE);
            Autry.Page(setupClass.PAGE_INSTALLTYPE);
        }
    }

    void actionButtonStation(ActionEvent e) {
        // Unlike the node button, the station choice runs no SNMP or service-pack checks before
        // switching page.
        Autry.setCurrentInstallType(setupClass.INSTALLTYPE_STATION);
        Autry.Page(setupClass.PAGE_INSTALLTYPE);
    }

    void actionButtonUninstall(ActionEvent e) {
        // The flag is reset before switching, so an uninstall started from this page is not
        // treated as coming from Add/Remove.
        Autry.uninstallingFromAddRemove = false;
        Autry.Page(setupClass.PAGE_UNINSTALL);
    }

    /**
     * Only calls the inherited handlers, so these toolbar buttons behave as in setupPage1.
     */
    void TopCenter_Qig_actionPerformed(ActionEvent e) {
        super.TopCenter_Qig_actionPerformed(e);
    }

    void TopCenter_Info_actionPerformed(ActionEvent e) {
        super.TopCenter_Info_actionPerformed(e);
    }

}
