/*
 * Builds one Swing wizard page that gathers a services connection and monitor value and a UI host
 * and connection value, each pair switched on or off by its own checkbox. The constructor lays out
 * the panels, wires the listeners, then loads the stored settings from setup_Sinatra_Station and
 * sets the bottom button's visibility from them. The checkbox handlers grey and lock the matching
 * fields and refresh that button. setValues validates the fields and copies them back into
 * setup_Sinatra_Station. The Back button and the bottom button navigate only after setValues
 * returns true.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.JTextComponent;

//class hosting GUI interface for setup
class AuITAConfig1 extends setupPage1{
	/**
	 * Each checkbox decides whether its pair of text fields is white and editable or grey and
	 * locked, and NoServiceNoUI reads both to show or hide the bottom button.
	 */
	private JCheckBox  Chk_Services, Chk_Ui  ;
	private JButton Btn_Bottombutton;
	/**
	 * Txtservconn and Txtservmon belong to the services checkbox, and Txtuihost and Txtuiconn
	 * belong to the UI checkbox; setValues reads all four and stores them.
	 */
	private JTextField Txtservconn,Txtservmon,Txtuihost,Txtuiconn ;

    public AuITAConfig1(setupClass Autry ) {
        super(Autry);

        // Print is disabled, the base Next and Back buttons are relabelled and the left column is
        // hidden, so this page shows only its own center panel and bottom buttons.
        TopCenter_Print.setEnabled(false);
        BottomCenter_Next.setText(getString("rbs_denverbottomcenter_next"));   
        BottomCenter_Back.setText(getString("rbs_denverbottomcenter_back"));
       Left.setVisible(false);

	   // The bold Arial heading font is applied only off Linux and only when the language is
	   // neither zh nor ja; otherwise the heading keeps the font it already has.
	   if(!Autry.isLinux() && !Autry.Autrylang.equalsIgnoreCase("zh") && !Autry.Autrylang.equalsIgnoreCase("ja"))
		  CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
	   CenterTop_Welcome.setText(getString("rbs_itassistantmsg"));

	   JComponent Lbl_msg  = new JLabel(getString("rbs_itassistantmsg"));
       JLabel Lbl_servconn = new JLabel(getString("rbs_itassistantservconn"));
       JLabel Lbl_servmon  = new JLabel(getString("rbs_itassistantservmon"));
       JLabel Lbl_uihost   = new JLabel(getString("rbs_itassistantuihost"));
       JLabel Lbl_uiconn   = new JLabel(getString("rbs_itassistantuiconn"));
	   Txtservconn = new JTextField(20);
	   Txtservmon  = new JTextField(20);
	   Txtuihost   = new JTextField(20);
	   Txtuiconn   = new JTextField(20);

       JPanel bluePanel = new JPanel();
       JComponent graypanel = new JPanel();
	   JPanel panel1  = new JPanel();
	   JPanel panel1a = new JPanel();
	   JPanel panel1b = new JPanel();
	   JPanel panel2  = new JPanel();
	   JPanel panel2a = new JPanel();
	   JPanel panel2b = new JPanel();
	   JPanel blank   = new JPanel();

	   
       bluePanel.setLayout(new GridBagLayout ());
	   panel1.setLayout(new GridLayout (2,1)); 
	   panel1a.setLayout(new FlowLayout());
	   panel1b.setLayout(new FlowLayout());
	   panel2.setLayout(new GridLayout (2,1));
	   panel2a.setLayout(new FlowLayout());
	   panel2b.setLayout(new FlowLayout());
	   blank.setLayout(new BorderLayout());

       Font TitleFont  = new Font("Courier", Font.BOLD, 24);
       Font Numeric    = new Font("Times-Roman", Font.BOLD, 14);
       Font LargeFont  = new Font("Times-Roman", Font.BOLD, 16);
       Font EmphFont   = new Font("Times-Roman", Font.ITALIC, 14);
       Font NormalFont = new Font("Times-Roman", Font.PLAIN, 16);

	   // Read-only text areas carry the explanatory text under each checkbox, so the user can read
	   // it but not edit it.
	   JTextComponent Lbl_servicesmsg = new JTextArea(getString("rbs_itassistantservicesmsg"),1,1);
	   Lbl_servicesmsg.setEditable(false);
	   JTextComponent Lbl_uimsg = new JTextArea(getString("rbs_itassistantuimsg"),1,1);
	   Lbl_uimsg.setEditable(false);

       // Both boxes start checked here, but getValues overwrites their state from the stored
       // settings before the page is used.
       Chk_Services = new JCheckBox(getString("rbs_itassistantchk_services" ), true);
       Chk_Ui = new JCheckBox(getString("rbs_itassistantchk_ui"),true);

       // This image button leads to the second configuration page after validation, and it takes
       // the place of the Cancel button in the bottom bar.
       Btn_Bottombutton = new JButton(getString("rbs_next_button"));   
	   Btn_Bottombutton.setIcon(new ImageIcon(imgpath+"gbutton3.jpg"));
	   Btn_Bottombutton.setVerticalAlignment(SwingConstants.CENTER);
	   Btn_Bottombutton.setHorizontalTextPosition(SwingConstants.CENTER);
	   Btn_Bottombutton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		Btn_Bottombutton.setBackground(java.awt.Color.white);
		Btn_Bottombutton.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 0));


//
// Colours 
//
	   Lbl_msg.setForeground(java.awt.Color.blue);
	   
	   graypanel.setForeground(java.awt.Color.white);
	   graypanel.setBackground(java.awt.Color.white);
	   
	   Chk_Services.setBackground(java.awt.Color.white);
	   Chk_Services.setForeground(Color.black);
	   Chk_Ui.setBackground(java.awt.Color.white);
	   Chk_Ui.setForeground(Color.black);

		panel1.setBackground(java.awt.Color.white);
		panel1.setForeground(java.awt.Color.black);
		panel1a.setBackground(java.awt.Color.white);
		panel1a.setForeground(java.awt.Color.black);
		panel1b.setBackground(java.awt.Color.white);
		panel1b.setForeground(java.awt.Color.black);
		panel2.setBackground(java.awt.Color.white);
		panel2.setForeground(java.awt.Color.black);
		panel2a.setBackground(java.awt.Color.white);
		panel2a.setForeground(java.awt.Color.black);
		panel2b.setBackground(java.awt.Color.white);
		panel2b.setForeground(java.awt.Color.black);
		blank.setBackground(java.awt.Color.white);
		blank.setForeground(java.awt.Color.black);

       //*************Start Adding components to panels ************
		panel1a.add(Lbl_servconn);
		panel1a.add(Txtservconn);	
		panel1b.add(Lbl_servmon);
		panel1b.add(Txtservmon);	
		panel1.add(panel1a);
		panel1.add(panel1b);

		panel2a.add(Lbl_uihost);
		panel2a.add(Txtuihost);	
		panel2b.add(Lbl_uiconn);
		panel2b.add(Txtuiconn);	
		panel2.add(panel2a);
		panel2.add(panel2b);

		BottomCenter.remove(BottomCenter_Cancel);
		BottomCenter.add(Btn_Bottombutton);
        GridBagAdder.add(bluePanel,Chk_Services,1,0,4,1,100,100,GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER);
		GridBagAdder.add(bluePanel,Lbl_servicesmsg,1,1,4,2,100,100,GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER);
		GridBagAdder.add(bluePanel,panel1,3,4,4,2,100,100,GridBagConstraints.VERTICAL,GridBagConstraints.CENTER);

        graypanel.add(new JLabel(""));
        // The light gray background replaces the white set earlier, so this otherwise empty panel
        // shows as a separator between the services block and the UI block.
        graypanel.setBackground(Color.lightGray);
        GridBagAdder.add(bluePanel,graypanel,0,6,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);
		GridBagAdder.add(bluePanel,Chk_Ui,1,7,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);
		GridBagAdder.add(bluePanel,Lbl_uimsg,0,8,5,2,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);
		GridBagAdder.add(bluePanel,panel2,3,10,5,2,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);
		GridBagAdder.add(bluePanel,blank,0,12,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);
        GridBagAdder.add(bluePanel,new JLabel("  "),0,12,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);
        bluePanel.setBackground(java.awt.Color.white);
	    bluePanel.setForeground(java.awt.Color.white);
       // *************Done ************
      	

        Center.add(bluePanel, BorderLayout.CENTER);


      // Back validates and saves before going to the station page. Next goes to the same page
      // without validating or saving. The bottom button validates and then goes to the second
      // configuration page.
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
    Btn_Bottombutton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            Btn_Bottombutton_actionPerformed(e);
        }
    });
    Chk_Services.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            Chk_Services_actionPerformed(e);
        }
    });
    Chk_Ui.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            Chk_Ui_actionPerformed(e);
        }
    });



        // Order matters here: setSelected in getValues fires no ActionEvent, so the checkbox
        // handlers do not run, and NoServiceNoUI must be called afterwards to match the button to
        // the loaded checkbox state.
        getValues(); // to get the initial values if any
		NoServiceNoUI();
    }

    void BottomCenter_Back_actionPerformed(ActionEvent e) {
       // When a check fails, the user stays on this page, and setValues has already shown the
       // error dialog.
       if(setValues()) // check for err and set the vars
	      Autry.Page(setupClass.PAGE_STATION);
    }

    void BottomCenter_Next_actionPerformed(ActionEvent e) {
	      // Leaves without calling setValues, so edits made on this page are not stored.
	      Autry.Page(setupClass.PAGE_STATION);
    }

    void Btn_Bottombutton_actionPerformed(ActionEvent e) {
       if(setValues()) // check for err and set the vars
			Autry.Page(setupClass.PAGE_ITACONFIG2);
    }
    
	// the next button is offered while services or the UI are checked
	void NoServiceNoUI()
	{
		if (!Chk_Services.isSelected() && !Chk_Ui.isSelected())
		{
           Btn_Bottombutton.setVisible(false);
		}
		else
           Btn_Bottombutton.setVisible(true);
	}

	 void Chk_Services_actionPerformed(ActionEvent e)
	{
		
		// Unchecking greys and locks both services fields, and checking again restores them to
		// white and editable. Their text is kept either way, so setValues still validates it.
		if (!Chk_Services.isSelected())
		{

			Txtservconn.setBackground(Color.lightGray);
			Txtservconn.setEditable(false);
			Txtservmon.setBackground(Color.lightGray);
			Txtservmon.setEditable(false);

		}
		else
		{

			Txtservconn.setBackground(Color.white);
			Txtservconn.setEditable(true);
			Txtservmon.setBackground(Color.white);
			Txtservmon.setEditable(true);
		}
		NoServiceNoUI();
	}

	 /**
	  * Same greying and locking as the services handler, for the UI fields. It also refreshes the
	  * bottom button, which is hidden only while both boxes are unchecked.
	  */
	 void Chk_Ui_actionPerformed(ActionEvent e)
	{
		
		if (Chk_Ui.isSelected())
		{

			Txtuihost.setBackground(Color.white);
			Txtuihost.setEditable(true);
			Txtuiconn.setBackground(Color.white);
			Txtuiconn.setEditable(true);

		}
		else
		{

			Txtuihost.setBackground(Color.lightGray);
			Txtuihost.setEditable(false);
			Txtuiconn.setBackground(Color.lightGray);
			Txtuiconn.setEditable(false);
		}
		NoServiceNoUI();
	}

	/**
	 * Copies the six stored settings into the controls and sets each field's colour and
	 * editability directly from the stored flags, because setSelected does not run the checkbox
	 * handlers that would otherwise do this.
	 */
	void getValues()
	{

		Chk_Services.setSelected(setup_Sinatra_Station.isServicesSelected);
		Txtservconn.setText(setup_Sinatra_Station.servicesConnection);
		Txtservmon.setText(setup_Sinatra_Station.servicesMonitor);
				    
		Chk_Ui.setSelected(setup_Sinatra_Station.isUiSelected);
		Txtuihost.setText(setup_Sinatra_Station.hostName);
		Txtuiconn.setText(setup_Sinatra_Station.uiConnection);

		if (setup_Sinatra_Station.isServicesSelected)
		{
			Txtservconn.setBackground(Color.white);
			Txtservmon.setBackground(Color.white);
		}
		else
		{
			Txtservconn.setBackground(Color.lightGray);
			Txtservmon.setBackground(Color.lightGray);
		}
		Txtservconn.setEditable(setup_Sinatra_Station.isServicesSelected);
		Txtservmon.setEditable(setup_Sinatra_Station.isServicesSelected);
       
		if (setup_Sinatra_Station.isUiSelected)
		{
			Txtuihost.setBackground(Color.white);
			Txtuiconn.setBackground(Color.white);
		}
		else
		{
			Txtuihost.setBackground(Color.lightGray);
			Txtuiconn.setBackground(Color.lightGray);
		}
		Txtuihost.setEditable(setup_Sinatra_Station.isUiSelected);
		Txtuiconn.setEditable(setup_Sinatra_Station.isUiSelected);
	}

	/**
	 * Accepts a string only if every byte lies in 0x30 through 0x39, the ASCII digits. For
	 * example, 8080 passes, 80a0 fails at the a, and -1 fails at the minus sign. An empty string
	 * passes because the loop never runs; setValues rejects each field it passes here when that
	 * field is empty, before this is called.
	 */
	boolean checkForValidPort(String s)
	{
		boolean valid = true;
		byte[] a = s.getBytes();
		for(int i = 0; i < s.length(); i++)
		{
			if(a[i] < 0x30 || a[i] > 0x39 )
					valid = false;
		}	
		return valid;
	}

	/**
	 * Runs the checks in a fixed order and stops at the first failure, showing one error dialog
	 * and returning false. The two connection fields and the monitor field must be non-empty and
	 * all digits. The services connection must differ from the monitor and must equal the UI
	 * connection. The UI host is not checked, and the checks apply whether or not the boxes are
	 * ticked.
	 */
	boolean setValues()
	{
		//validate entered values
		if((Txtservconn.getText().equalsIgnoreCase("")) || (Txtservmon.getText().equalsIgnoreCase("")) || (Txtuiconn.getText().equalsIgnoreCase("")))
		{
			Object[] options = { getString("rbs_ok") };

			// A single OK option is supplied, so the dialog shows one button even though the
			// option type is YES_NO.
			JOptionPane.showOptionDialog(Autry.autryFrame, getString("rbs_itass_msg_page_0"), getString("rbs_alert"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			return false;
		}

		//check for numbers
		boolean valid = checkForValidPort(Txtservconn.getText());
		if(valid)
			valid = checkForValidPort(Txtuiconn.getText());

		if(!valid)
		{
			Object[] options = { getString("rbs_ok") };

			JOptionPane.showOptionDialog(Autry.autryFrame, getString("rbs_connection_msg"), getString("rbs_alert"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			return false;
		}		
		if(!checkForValidPort(Txtservmon.getText()))
		{
			Object[] options = { getString("rbs_ok") };

			JOptionPane.showOptionDialog(Autry.autryFrame, getString("rbs_monitor_msg"), getString("rbs_alert"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			return false;
		}

		// The values are compared as text, so a connection of 8080 with a monitor of 8080 is
		// rejected here, while 8080 and 08080 count as different.
		if((Txtservconn.getText().equalsIgnoreCase(Txtservmon.getText())))
		{			
			Object[] options = { getString("rbs_ok") };

			JOptionPane.showOptionDialog(Autry.autryFrame, getString("rbs_itass_msg_page_1"), getString("rbs_alert"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			return false;
		}

		// The UI connection must match the services connection exactly as text: 8080 with 8080
		// passes, and 8080 with 8081 is rejected.
		if(!(Txtservconn.getText().equalsIgnoreCase(Txtuiconn.getText())))
		{			
			Object[] options = { getString("rbs_ok") };

			JOptionPane.showOptionDialog(Autry.autryFrame, getString("rbs_itass_msg_page_2"), getString("rbs_alert"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			return false;
		}
		
		// Reached only after every field check passes; the six values are written to
		// setup_Sinatra_Station and echoed to standard output.
		setup_Sinatra_Station.isServicesSelected = Chk_Services.isSelected();
		System.out.println("Service Selected: "+ setup_Sinatra_Station.isServicesSelected);

		setup_Sinatra_Station.servicesConnection = Txtservconn.getText();
		System.out.println("Service Connection: "+ setup_Sinatra_Station.servicesConnection);

		setup_Sinatra_Station.servicesMonitor = Txtservmon.getText();
		System.out.println("Service Monitor: "+ setup_Sinatra_Station.servicesMonitor);

		setup_Sinatra_Station.isUiSelected = Chk_Ui.isSelected();
		System.out.println("isUiSelected: "+ setup_Sinatra_Station.isUiSelected);

		setup_Sinatra_Station.hostName = Txtuihost.getText();
		System.out.println("hostName: "+ setup_Sinatra_Station.hostName);

		setup_Sinatra_Station.uiConnection = Txtuiconn.getText();
		System.out.println("uiConnection: "+ setup_Sinatra_Station.uiConnection);
		
		// This both-unchecked check runs after the values are stored, so a false return here still
		// leaves the new values in setup_Sinatra_Station.
		if((!setup_Sinatra_Station.isUiSelected) && (!setup_Sinatra_Station.isServicesSelected))
		{
			Object[] options = { getString("rbs_ok") };

			JOptionPane.showOptionDialog(Autry.autryFrame, getString("rbs_itass_msg_page_4"), getString("rbs_alert"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	
			return false;
		}

		return true;
	}
}
