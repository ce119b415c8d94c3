/*
 * Builds the final setup page on top of setupPage1. It disables most toolbar buttons, hides Back,
 * Cancel and the left panel, and shows a completion message with a choice to start the service on
 * Linux or to reboot elsewhere. Next is relabelled and wired to
 * BottomCenter_Finish_actionPerformed, which picks a path from the platform, uninstall mode and
 * selected radio button: show a notice and exit, reboot through setupJni, or just exit. Closing
 * the window goes through WindowEventHandler instead, which shows a notice and exits.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/********************************************
 * setupReboot.java
 * Final page offering a reboot or a service start
 */
public class setupReboot extends setupPage1
{
    private JRadioButton YesButton;
    private JRadioButton NoButton;

    /**
     * Used only for the reboot. It is created only off Linux, and the Linux paths never call it.
     */
    setupJni AutryJNI;

    /**
     * Once installed as the frame's winExit listener, closing the window on this page shows a
     * one-button notice with uninstall or install wording and then exits with status 0, whatever
     * the user clicks.
     */
    static class WindowEventHandler extends WindowAdapter
    {
        private final setupReboot owner;

        WindowEventHandler(setupReboot page)
        {
            owner = page;
        }

        public void windowClosing(WindowEvent e)
        {
            Object[] aOptions = {owner.getString("rbs_ok")};

            if(owner.Autry.unInstall)  {
                JOptionPane.showOptionDialog(setupClass.autryFrame,
                    owner.getString("rbs_rebootmsgunin"), owner.getString("rbs_alert"),
                     JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,null, aOptions, aOptions[0]);
            }
            else
            {
                JOptionPane.showOptionDialog(setupClass.autryFrame,
                    owner.getString("rbs_rebootmsg1"), owner.getString("rbs_alert"),
                    JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,null   , aOptions, aOptions[0]);
             }
            AuExit.exit(0);
        }
    }

    public setupReboot( setupClass autry )
    {
        super ( autry);
        autry.setCurrentPage(setupClass.PAGE_REBOOT);

        // The handler is both stored in winExit and registered, so the closing behaviour applies
        // as soon as the page is built.
        setupClass.autryFrame.winExit = new WindowEventHandler(this);
        setupClass.autryFrame.addWindowListener(setupClass.autryFrame.winExit);

        if (!autry.isLinux())
        {
            AutryJNI = new setupJni();
        }
        // The flag is set before the unattended check, so an unattended run exits here with it
        // already set and never builds the page.
        autry.AutryFinished = true;
        if (autry.unAttend == true)
            AuExit.exit(0);

        // Every toolbar action is disabled except Info, which stays usable only for an install.
        this.TopCenter_Setup.setEnabled(false);
        this.TopCenter_Qig.setEnabled(false);
        this.TopCenter_Pref.setEnabled(false);
        this.TopCenter_Print.setEnabled(false);
        if (autry.unInstall)
            this.TopCenter_Info.setEnabled(false);
        this.TopCenter_Exit.setEnabled(false);
        this.BottomCenter_Back.setVisible(false);
        this.BottomCenter_Cancel.setVisible(false);
        this.BottomCenter_Next.setText(getString("rbs_rebootbottomcenter_next"));
        this.Left.setVisible(false);

        JLabel completionLabel;
        JLabel m_reboot;

        String sStartNow;
        String sNoStartNow;

        if (autry.isLinux()){
            sStartNow = getString("rbs_startservice_yes");
            sNoStartNow = getString("rbs_startservice_no");
        }
        else{
            sStartNow = getString("rbs_rebootrb_yes");
            sNoStartNow = getString("rbs_rebootrb_no");
        }

        if (autry.AutryCancel)
        {
            completionLabel = new JLabel(getString("rbs_rebootsnotcomplete"));
        }
        else
        {
            completionLabel = new JLabel(getString("rbs_rebootscomplete"));
        }

        // Bold Arial is applied only off Linux, and not for Chinese or Japanese, where the
        // existing font is kept.
        if (!autry.isLinux()){
            if (!(autry.Autrylang.equalsIgnoreCase("zh") || autry.Autrylang.equalsIgnoreCase("ja") )){
                this.CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD,16));
            }
        }
        this.CenterTop_Welcome.setText(" ");

        // The bottom message is chosen in this order: Windows 9x, then unattended preparation,
        // then uninstall versus install.
        if (autry.isWindows9x())
        {
            m_reboot = new JLabel("<html><h3>" +getString("rbs_rebootreboot9x")+"</h3></html>");
        }
        else
            if(autry.prepUnattend){
                m_reboot = new JLabel("<html><h3>"+ getString("rbs_rebootunattend")+"</h3></html>");
            }
            else
                if( autry.uninstallon == 1)
                {
                    m_reboot = new JLabel("<html><h3>"+getString("rbs_uninreboot")+"</h3></html>");
                }
                else
                {
                    m_reboot = new JLabel("<html><h3>" +getString("rbs_rebootreboot")+"</h3></html>");
                }
                // Despite its indentation, this check follows the whole chain above. On Linux it
                // replaces whichever message was chosen with the uninstall or finished text.
                if (autry.isLinux()){
                    if( autry.uninstallon == 1)
                    {
                        m_reboot = new JLabel("<html><h3>" +getString("rbs_uninstalllinux")+
                               "</h3></html>");
                    }
                    else
                    {
                        m_reboot = new JLabel("<html><h3>" + getString("rbs_statusfinished")+
                               "</h3></html>");
                    }
                }

        JPanel JPMain = new JPanel();
        JPanel JPCenter = new JPanel();
        JPanel JPCenter2 = new JPanel();

        JPMain.setLayout(new GridBagLayout());
        JPCenter.setLayout(new GridLayout(0,1));
        JPCenter2.setLayout(new GridLayout(2,1));

        YesButton = new JRadioButton(sStartNow);
        YesButton.setActionCommand(sStartNow);

        NoButton = new JRadioButton(sNoStartNow);
        NoButton.setActionCommand(sNoStartNow);

        // The default choice is No on Linux, where the service is not started, and Yes elsewhere,
        // which means reboot.
        if(autry.isLinux()){
            NoButton.setSelected(true);
        }else{
            YesButton.setSelected(true);
        }

        ButtonGroup group = new ButtonGroup();
        group.add(YesButton);
        group.add(NoButton);

        YesButton.setBackground(Color.white);
        NoButton.setBackground(Color.white);

        // Windows 9x and unattended preparation get no choice, and their finish path just exits.
        if ( autry.isWindows9x() || autry.prepUnattend)
        {
        }
        else
        {
            JPCenter.add(YesButton);
            JPCenter.add(NoButton);
            JPCenter.setBackground(Color.white);
            JPCenter.setForeground(Color.white);
            JPCenter.setBorder(BorderFactory.createLineBorder(Color.black,2));

            // The buttons reach the page only off Linux. On Linux they stay hidden, so the default
            // No selection always drives the finish handler.
            if (!autry.isLinux())
            GridBagAdder.add( JPMain,JPCenter,1,4,3,2,100,100,
                    GridBagConstraints.VERTICAL,GridBagConstraints.NORTH );
        }

        JPCenter2.setBackground(Color.white);
        JPCenter2.setForeground(Color.white);
        completionLabel.setForeground(Color.blue);
        completionLabel.setBackground(Color.black);

        m_reboot.setForeground(Color.black);
        m_reboot.setEnabled(false);

        JPCenter2.add(completionLabel);
        JPCenter2.add(m_reboot);

        GridBagAdder.add( JPMain,JPCenter2,1,3,4,1,100,100,
                GridBagConstraints.VERTICAL,GridBagConstraints.CENTER );

        // These empty labels only take up space in JPMain.
        GridBagAdder.add( JPMain,new JLabel(""),0,5,5,1,100,100,
                GridBagConstraints.BOTH,GridBagConstraints.CENTER);
        GridBagAdder.add( JPMain,new JLabel(""),1,6,5,1,100,100,
                GridBagConstraints.BOTH,GridBagConstraints.CENTER);
        GridBagAdder.add( JPMain,new JLabel(""),1,8,5,1,100,100,
                GridBagConstraints.BOTH,GridBagConstraints.CENTER);
        GridBagAdder.add( JPMain,new JLabel(""),1,9,5,1,100,100,
                GridBagConstraints.BOTH,GridBagConstraints.CENTER);


        JPMain.setBackground(Color.white);
        JPMain.setForeground(Color.white);

        this.Center.add(JPMain,"Center");
        repaint();

        BottomCenter_Next.addActionListener (
                new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        BottomCenter_Finish_actionPerformed(e);
                    }
                }
            );
    }


    void BottomCenter_Finish_actionPerformed(ActionEvent e)
    {
        // Enable the execute command on Windows Terminal server
        // for the change user /execute command.
        if (this.Autry.isTerminalServer())
        {
            // On a terminal server the change user /execute command runs first. exec does not wait
            // for it, and a launch failure only shows an error before the normal finish continues.
            try {
                String command = "cmd /c change user /execute";
                System.out.println("Terminal Server: Change User /execute");
                Runtime.getRuntime().exec(command);
            } catch (IOException execException) {
                JOptionPane.showMessageDialog(this.Autry.autryFrame,
                        "Change user /execute failed"
                    ,getString("rbs_alert"),JOptionPane.ERROR_MESSAGE);
            }
        }
        if( this.Autry.isWindows9x() || this.Autry.prepUnattend )
        {
            AuExit.exit(0);
        } else {
            // With No selected, an uninstall exits, first showing a reboot reminder off Linux. An
            // install on Linux warns when auNetstartNode is selected, elsewhere it shows the
            // reboot reminder, and either way it exits without rebooting.
            if ( this.NoButton.isSelected())
            {
                if( this.Autry.uninstallon == 1){
                    if (this.Autry.AutryOS.equalsIgnoreCase("Linux")){
                    	AuExit.exit(0);
                    }else{
                        Object[] aOptions = {getString("rbs_ok")};
                        JOptionPane.showOptionDialog(this.Autry.autryFrame,
                            getString("rbs_rebootmsgunin"), this.getString("rbs_alert"),
                            JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,null
                            ,aOptions, aOptions[0]);
                        AuExit.exit(0);
                    }
                } else {
                if (this.Autry.AutryOS.equalsIgnoreCase("Linux")){
                	if (this.Autry.auNetstartNode.isSelected( this.Autry)){
                	    Object[] aOptions = {getString("rbs_ok")};
                	    JOptionPane.showOptionDialog(this.Autry.autryFrame,
                	        getString("rbs_nsnodeReboot"), getString("rbs_alert"),
                	        JOptionPane.YES_NO_OPTION,JOptionPane.ERROR_MESSAGE,null,
                	        aOptions, aOptions[0]);
                	}
	        }else{

                        Object[] aOptions = {getString("rbs_ok")};
                        JOptionPane.showOptionDialog(this.Autry.autryFrame, getString("rbs_rebootmsg1"), getString("rbs_alert"),
                            JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,null, aOptions, aOptions[0]);
                }
                AuExit.exit(0);
                }
            }
            else
            {
                int intResponse;

                // With Yes selected, Linux skips confirmation and exits. Elsewhere the dialog
                // returns the index of the pressed option: OK at index 0 equals YES_OPTION, while
                // Cancel (1) or closing the dialog (-1) leaves the page open.
                if (this.Autry.AutryOS.equalsIgnoreCase("Linux")){
                    intResponse = JOptionPane.YES_OPTION;
                }else{
                    Object[] aOptions = {getString("rbs_ok"), getString("rbs_cancel_button")};

                    intResponse = JOptionPane.showOptionDialog(this.Autry.autryFrame,
                        getString("rbs_rebootmsg2"), getString("rbs_rebootalert"),
                        JOptionPane.YES_NO_OPTION,JOptionPane.INFORMATION_MESSAGE, null,
                        aOptions, aOptions[0]);

                }

                if ( intResponse == JOptionPane.YES_OPTION )
                {
                    if (this.Autry.AutryOS.equalsIgnoreCase("Linux")){
                    	AuExit.exit(0);
                    }
                    else{
                        try
                        {
                            // Exit follows only if the reboot call returns normally. If it throws,
                            // the user is told to shut down manually and the page stays.
                            AutryJNI.Reboot();
                            AuExit.exit(0);
                        }
                        catch (Exception ex1)
                        {
                            JOptionPane.showMessageDialog(this.Autry.autryFrame,
                               "Shutdown failed.\n" +
                               "Close all the open applications and " +
                               "shutdown your system manually." ,
                                getString("rbs_alert"),
                                JOptionPane.ERROR_MESSAGE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Qig and Pref are disabled on this page, and Info only when uninstalling, so these overrides
     * just forward to the setupPage1 handlers.
     */
    void TopCenter_Qig_actionPerformed(ActionEvent e)
    {
        super.TopCenter_Qig_actionPerformed(e);

    }

    void TopCenter_Info_actionPerformed(ActionEvent e)
    {
        super.TopCenter_Info_actionPerformed(e);

    }
    void TopCenter_Pref_actionPerformed(ActionEvent e)
    {
        super.TopCenter_Pref_actionPerformed(e);

    }


}
