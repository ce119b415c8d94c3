/*
 * Shows the wizard page where the user picks an express or a custom setup. The constructor hides
 * Back when nothing is installed yet for the role being set up, labels both buttons as upgrades
 * when the installed product matches the current install type, and wires the buttons. The two
 * choice handlers record the choice in Autry.AutryExpressCustom and move to the next page. The
 * static nodeExpressInstallIsValid reports whether any of a fixed set of components is selected.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class AuInstallTypePage extends setupPage1{
	JButton m_buttonExpress;
	JButton m_buttonCustom;

	public AuInstallTypePage(setupClass Autry) {

		super(Autry);
      	// Registers this page as the current one with the setup controller before any control is
      	// adjusted.
      	Autry.setCurrentPage(setupClass.PAGE_INSTALLTYPE);
       	TopCenter_Print.setEnabled(false);
		// For a server that is a terminal server, an rtdnode or on Linux, Back and Setup are
		// turned off only when no node is installed. Otherwise, for a non-server or an rtdstation,
		// they are turned off only when no station is installed. For example, a Linux server with
		// a node installed keeps Back and never reaches the station test.
		if ((Autry.isTerminalServer() || Autry.rtdnode || Autry.isLinux()) && Autry.AutryisServer) {
			if(!Autry.isNodeInstalled()) {
				BottomCenter_Back.setVisible(false);
				TopCenter_Setup.setEnabled(false);	
			}
		}
		else if ( (!Autry.AutryisServer || Autry.rtdstation) && !Autry.isStationInstalled() ) {
			BottomCenter_Back.setVisible(false);
			TopCenter_Setup.setEnabled(false);	
		}
		// Next and Cancel are always hidden, so leaving through the bottom bar means using Back or
		// one of the two choice buttons.
		BottomCenter_Next.setVisible(false);
		BottomCenter_Cancel.setVisible(false);
		Left.setVisible(false);

		if(!Autry.isLinux() && !Autry.Autrylang.equalsIgnoreCase("zh") && !Autry.Autrylang.equalsIgnoreCase("ja"))
			CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
		CenterTop_Welcome.setText(getString("rbs_setuptype"));

		JPanel bluePanel = new JPanel();
		bluePanel.setLayout(new GridBagLayout());
		bluePanel.setBackground(Color.white);
		bluePanel.setForeground(Color.white);
		// Empty labels act as spacers around the two button panels that are placed further down.
		GridBagAdder.add(bluePanel,new JLabel(""),0,6,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);
		GridBagAdder.add(bluePanel,new JLabel(""),0,4,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);
		GridBagAdder.add(bluePanel,new JLabel(""),0,2,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);
		GridBagAdder.add(bluePanel,new JLabel(""),0,0,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);


		// The express label reads as an upgrade only when the installed product is the same kind
		// as the current install type, node with node or station with station; otherwise the setup
		// label is used.
		JPanel expressPanel = new JPanel();
		expressPanel.setLayout(new FlowLayout());
		expressPanel.setBackground(Color.white);
		
		// install type 1 is node, 2 is station
		if( ( Autry.isNodeInstalled() && (Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE) ) ||
			( Autry.isStationInstalled() && (Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION) ) )
			m_buttonExpress = new JButton(getString("rbs_upgradeexpbtn"));
		else
			m_buttonExpress = new JButton(getString("rbs_setupexpress"));
		m_buttonExpress.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		m_buttonExpress.setIcon(new ImageIcon(imgpath+"bigbutton.jpg"));	
		
		m_buttonExpress.setPressedIcon(new ImageIcon(imgpath+"bigbuttonp.jpg"));
		
		m_buttonExpress.setVerticalAlignment(SwingConstants.CENTER);
		m_buttonExpress.setHorizontalTextPosition(SwingConstants.CENTER);
		m_buttonExpress.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		m_buttonExpress.setBackground(java.awt.Color.white);
		m_buttonExpress.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 0));
		expressPanel.add(m_buttonExpress);
		GridBagAdder.add(bluePanel,expressPanel,1,1,1,1,100,100,GridBagConstraints.VERTICAL,GridBagConstraints.CENTER);

		JPanel customPanel = new JPanel();
		customPanel.setLayout(new FlowLayout());
		customPanel.setBackground(Color.white);
		// This is the same upgrade test as for the express button, so both buttons always carry
		// the same kind of label.
		if( ( Autry.isNodeInstalled() && (Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE) ) ||
			( Autry.isStationInstalled() && (Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION) ) )
			m_buttonCustom = new JButton(getString("rbs_upgradecusbtn"));
		else
			m_buttonCustom = new JButton(getString("rbs_setupcustom"));
		m_buttonCustom.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		m_buttonCustom.setIcon(new ImageIcon(imgpath+"bigbutton.jpg"));	
		
		m_buttonCustom.setPressedIcon(new ImageIcon(imgpath+"bigbuttonp.jpg"));
		
		m_buttonCustom.setVerticalAlignment(SwingConstants.CENTER);
		m_buttonCustom.setHorizontalTextPosition(SwingConstants.CENTER);
		m_buttonCustom.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		m_buttonCustom.setBackground(java.awt.Color.white);
		m_buttonCustom.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.white, 0));
		customPanel.add(m_buttonCustom);
		GridBagAdder.add(bluePanel,customPanel,1,3,1,1,100,100,GridBagConstraints.VERTICAL,GridBagConstraints.CENTER);
		
		Center.add(bluePanel, java.awt.BorderLayout.CENTER);


		BottomCenter_Back.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BottomCenter_Back_actionPerformed(e);
			}
		});
		
		m_buttonExpress.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
		{
			actionButtonExpress(e);
		}
	});

	m_buttonCustom.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e)
		{
			actionButtonCustom(e);
		}
	});


	}

	void BottomCenter_Back_actionPerformed(ActionEvent event) {
		// Returns to the system type page without storing anything from this page.
		Autry.Page(setupClass.PAGE_SYSTEMTYPE);
	}

	// 0 selects the express install
	void actionButtonExpress(ActionEvent e) {
		Autry.AutryExpressCustom = 0;
		// Express moves straight to the summary page, while custom goes through a path, station or
		// node page first.
		Autry.Page(setupClass.PAGE_SUMMARY);
	}

	// 1 selects the custom install
	void actionButtonCustom(ActionEvent e) {
		Autry.AutryExpressCustom = 1;
	
		// A fresh install off Linux first asks for a destination path. Otherwise the install type
		// decides, and any type other than station goes to the node page. For example, Linux with
		// a station install type opens the station page.
		if(!Autry.isLinux() && (!Autry.isNodeInstalled() && !Autry.isStationInstalled()))
			Autry.Page(setupClass.PAGE_DESTPATH);	
		else {
			if (Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION)
				Autry.Page(setupClass.PAGE_STATION);	
			else {
				Autry.Page(setupClass.PAGE_NODE);
			}
		}
		
	}
	/**
	 * These overrides only forward to the base class handlers, so their behaviour stays the same.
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

    /**
     * Tests the listed components in the order written and returns true at the first one that
     * reports itself selected for this setup. It returns false only if none is selected.
     */
    public static boolean nodeExpressInstallIsValid(setupClass Autry)
     {
         if(Autry.nodeDisney_Instance.isSelected(Autry))
         {
            return true;
         }
         else if(Autry.nodeMarble_Instance.isSelected(Autry))
         {
            return true;
         }
         else if(Autry.nodeDrac3_Instance.isSelected(Autry))
         {
            return true;
         }
         else if(Autry.nodeDrac_Instance.isSelected(Autry))
         {
            return true;
         }
         else if(Autry.stationOld_Instance.isSelected(Autry))
         {
            return true;
         }
         else if((Autry.auNetstartNode.isSelected(Autry))
	|| (Ihv_Node.lsiLogicCIM.isSelected(Autry))
	|| (Ihv_Node.intelAgent.isSelected(Autry))
	|| (Ihv_Node.ibmAgent.isSelected(Autry))
	|| (Ihv_Node.brcmAgent.isSelected(Autry))
	|| (Ihv_Node.lsiCI.isSelected(Autry)))
            return true;
         return false;
     }		

}
