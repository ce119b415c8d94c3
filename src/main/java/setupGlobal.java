/*
 * Builds the welcome page of the setup wizard: a splash image above a single custom button that
 * hands control to the license page. The constructor first replaces the shared frame's window
 * listeners with its own handler. It then configures the inherited toolbar and navigation buttons,
 * lays out the center panel and wires the action listeners last. The handler keeps a reference to
 * the page so it can use the page's localized strings when the user tries to close the window, and
 * it exits only after an explicit Yes.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class setupGlobal extends setupPage1
{

        public setupGlobal (setupClass Autry) 
        {
        super(Autry);
	// Both earlier handlers are removed before the new one is added, so a close request reaches
	// only this page's confirmation dialog; without the removal the earlier handlers would run as
	// well.
	setupClass.autryFrame.removeWindowListener(setupClass.autryFrame.winClose); 
       	setupClass.autryFrame.removeWindowListener(setupClass.autryFrame.winExit); 
        // The new handler is stored back on the shared frame, so a later page can remove it the
        // same way.
        setupClass.autryFrame.winExit =  new WindowEventHandler(this);
        setupClass.autryFrame.addWindowListener(setupClass.autryFrame.winExit);

        // Of the toolbar buttons only Qig and TopCenter_Exit1 end up enabled; TopCenter_Exit1 is
        // shown in place of the hidden TopCenter_Exit.
        TopCenter_Info.setEnabled(false);
        TopCenter_Setup.setEnabled(false);
        TopCenter_Setup.setVisible(true);
        TopCenter_Qig.setEnabled(true);
        TopCenter_Qig.setVisible(true);
        TopCenter_Print.setEnabled(false);
        TopCenter_Exit.setEnabled(false);
        TopCenter_Exit.setVisible(false);
        TopCenter_Exit1.setEnabled(true);
        TopCenter_Exit1.setVisible(true);
        TopCenter_Prev.setEnabled(false);

        // With the navigation buttons and the left panel hidden, nextButton is the only way forward.
        // Their listeners below are still attached.
        BottomCenter_Back.setVisible(false);
        BottomCenter_Next.setVisible(false);
	BottomCenter_Cancel.setVisible(false);
	Left.setVisible(false);

        // The bold 16-point Arial heading is applied only off Linux and for languages other than
        // Chinese and Japanese; otherwise the inherited font stays.
        if ((!Autry.isLinux()) && (!Autry.Autrylang.equalsIgnoreCase("zh")) && (!Autry.Autrylang.equalsIgnoreCase("ja")))
        CenterTop_Welcome .setFont(new Font("Arial", Font.BOLD, 16));

        CenterTop_Welcome.setText(getString("rbs_welcome"));
	
	JPanel middle = new JPanel();
        middle.setLayout(new GridBagLayout());
	JPanel imageholder=new JPanel();
        imageholder.setLayout(new FlowLayout());
	imageholder.setBackground(Color.white);
	JButton image=new JButton();
	
	// ImageIcon treats this as a file path, so the relative path resolves against the process
	// working directory.
	image.setIcon(new ImageIcon("../../app/image/splash.jpg"));
	image.setVerticalAlignment(SwingConstants.CENTER);
	image.setBackground(Color.white);
        image.setBorder(BorderFactory.createLineBorder(Color.white, 0));
	imageholder.add(image);
	JPanel buttonholder=new JPanel();
	buttonholder.setLayout(new FlowLayout());
	buttonholder.setBackground(Color.white);
	
	JButton nextButton=new JButton(getString("rbs_next_button"));
	nextButton.setIcon(new ImageIcon("../../app/image/gbutton3.jpg"));
	nextButton.setContentAreaFilled(false);
	nextButton.setVerticalAlignment(SwingConstants.CENTER);
	nextButton.setHorizontalTextPosition(SwingConstants.CENTER);
	nextButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	nextButton.setBorder(BorderFactory.createLineBorder(Color.white, 0));
    
	buttonholder.add(nextButton);
        // Both holders sit in column 1 with equal weights, the image in row 2 above the button in
        // row 4.
        GridBagAdder.add(middle,imageholder, 1,2,1,1,
                100,100,GridBagConstraints.VERTICAL,
                GridBagConstraints.CENTER);
	GridBagAdder.add(middle,buttonholder,1,4,1,1,100,100,
                GridBagConstraints.VERTICAL,GridBagConstraints.CENTER);


	middle.setBackground(Color.white);
	middle.setForeground(Color.white);
        Center.add(middle, BorderLayout.CENTER);

	// The previous button is disabled above, so this listener only fires if something enables it
	// later.
	TopCenter_Prev.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                        TopCenter_Prev_actionPerformed(e);
                     }
             });
        BottomCenter_Back.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                        BottomCenter_Back_actionPerformed(e);
                     }
             });

        BottomCenter_Next.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                        BottomCenter_Next_actionPerformed(e);
                     }
             });
        nextButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                        nextButton_actionPerformed(e);
             	}	
        	});
        }
        /**
         * Previous and Back both return to the install-type page, while Next goes to the
         * destination-path page.
         */
        void  TopCenter_Prev_actionPerformed(ActionEvent e)
        {
           Autry.Page(setupClass.PAGE_INSTALLTYPE);
        }
    	// Back button clicked. Go to Page
    	void BottomCenter_Back_actionPerformed(ActionEvent e) 
    	{
        	Autry.Page(setupClass.PAGE_INSTALLTYPE);
    	}
    	// Next button clicked. Go to Page
    	void BottomCenter_Next_actionPerformed(ActionEvent e) 
    	{
        	Autry.Page(setupClass.PAGE_DESTPATH);
    	}
	/**
	 * Unlike the other handlers, this asks the controller for the license page directly instead of
	 * calling Page with a constant.
	 */
	void nextButton_actionPerformed(ActionEvent e) 
	{	
		System.out.println(("setupGlobal: Go to license page"));
		Autry.switchToLicensePage();
	}
	/**
	 * These two overrides only delegate to the inherited handlers.
	 */
	void  TopCenter_Qig_actionPerformed(ActionEvent e)
        {
                super.TopCenter_Qig_actionPerformed(e);
        }
	void TopCenter_Info_actionPerformed(ActionEvent e)
        {
                super.TopCenter_Info_actionPerformed(e);
        }

	/**
	 * Static, so it reaches its page only through owner, which it uses for localized strings.
	 */
	static  class WindowEventHandler extends WindowAdapter {
          private final setupGlobal owner;

          WindowEventHandler(setupGlobal page) {
             owner = page;
          }
          public void windowClosing(WindowEvent e) {
                System.out.println("setupGlobal.java exit");
               int ret = 0;
                Object[] options1 = {owner.getString("Yes"),
                owner.getString("No")};
                // The Yes label is options1[0], so choosing it returns YES_OPTION (0). No returns
                // 1 and dismissing the dialog returns CLOSED_OPTION; in both cases the handler
                // returns without exiting.
                ret = JOptionPane.showOptionDialog(setupClass.autryFrame , owner.getString("Do_you_want_to_Exit"),
                owner.getString("rbs_application"),
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                null, options1, options1[0]);
                if (ret == JOptionPane.YES_OPTION) AuExit.exit(0);
          }
	}

}
