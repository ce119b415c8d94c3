/*
 * Builds the IHV station page with one LSI checkbox and a companion button. The button's label,
 * colour and enabled state come from the dependency level of the lsiDmiBrowser entry on the setup
 * object's Ihv_Instance. The checkbox starts from that entry's current selection, and the button
 * shows the entry's dependencyError text when a dependency or warning is pending. Back writes the
 * checkbox state back through getValues and returns to the station page; Next returns there
 * without writing it.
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
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.text.JTextComponent;

/**
	The AuIHVStationPage class contains the controls and layout for
	the station selection page under IHV Management.
      -is a single checkbox for LSI:  <tt>m_checkboxLSI</tt>
*/
class AuIHVStationPage extends setupPage1{

	private JCheckBox 	m_checkboxLSI;
	private JButton 	m_buttonLSI; 
	public AuIHVStationPage(setupClass autry) {
		super(autry);
		autry.setCurrentPage(setupClass.PAGE_IHVSTATION);

		TopCenter_Print.setEnabled(false);
		// Hide Cancel button
		BottomCenter_Cancel.setVisible(false);
		BottomCenter_Next.setText(getString("rbs_ihvmgmtstbottomcenter_next"));
		BottomCenter_Back.setText(getString("rbs_ihvmgmtstbottomcenter_back"));
		Left.setVisible(false);

		if(!autry.isLinux()){
			if(!autry.Autrylang.equalsIgnoreCase("zh") && !autry.Autrylang.equalsIgnoreCase("ja"))
		 		CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
		}
		CenterTop_Welcome.setText(getString("rbs_ihvmgmtstsetup"));

		// -------------------------------------------------------------
		//////////////////Creation Process Starts Here///////////////////
		// -------------------------------------------------------------
		JComponent title_setup 	= new JLabel(getString("rbs_ihvmgmtstsetup"));
		JPanel p1 				= new JPanel();
		JPanel p2 				= new JPanel();
		JPanel p3 				= new JPanel();
		p1.setLayout(new GridBagLayout());
		p2.setLayout(new GridLayout(6,0));
		p3.setLayout(new GridLayout(1,3));

		JTextComponent textarea	= new JTextArea(getString("rbs_ihvmgmtsttxtmgmt"),1,1);
		textarea.setEditable(false);

		// The starting state mirrors the stored selection, so coming back to this page shows the
		// earlier choice.
		m_checkboxLSI = new 	JCheckBox (getString("rbs_ihvmgmtstchk_lsi"), autry.Ihv_Instance.lsiDmiBrowser.isCurrentSelected());
		
		JPanel p4 				= new JPanel();
		// At DEPENDENCY the button is a red more-info button and the checkbox is disabled, so the
		// item cannot be chosen. At WARNING the button is yellow and the checkbox stays usable.
		// Any other level gets the plain action label.
		if (autry.Ihv_Instance.lsiDmiBrowser.dependWarning == setup_App.DEPENDENCY) {

			m_buttonLSI = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonLSI.setForeground(Color.red);
			m_buttonLSI.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			m_checkboxLSI.setEnabled(false);
		} else if (autry.Ihv_Instance.lsiDmiBrowser.dependWarning == setup_App.WARNING) {
			m_buttonLSI = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonLSI.setForeground(Color.yellow);
			m_buttonLSI.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else {
			m_buttonLSI = new JButton(getString("rbs_ihvmgmtstbtn_acm"));
		}
		// Levels below DEPENDENCY disable the button and give it a separate disabled icon; at
		// DEPENDENCY or above it stays clickable so actionButtonLSI can show the dependency text.
		if (autry.Ihv_Instance.lsiDmiBrowser.dependWarning < setup_App.DEPENDENCY) {
			m_buttonLSI.setEnabled(false);
			m_buttonLSI.setDisabledIcon(new ImageIcon(setupPage1.imgpath+"dgbutton3.jpg"));
		}
		p4.setLayout(new FlowLayout());
		p4.setBackground(Color.white);
		p4.add(m_buttonLSI);
		p4.add(new JLabel(""));

		title_setup.setForeground(Color.blue);
		p2.setForeground(Color.white);
		p2.setBackground(Color.white);
		m_checkboxLSI.setBackground(Color.white);
		m_checkboxLSI.setForeground(Color.black);
		// This icon, centring and white zero-width border apply to whichever of the three button
		// variants was created above.
		m_buttonLSI.setIcon(new ImageIcon(setupPage1.imgpath+"gbutton3.jpg"));
		m_buttonLSI.setVerticalAlignment( SwingConstants.CENTER );
		m_buttonLSI.setHorizontalTextPosition( SwingConstants.CENTER );
		m_buttonLSI.setBackground(Color.white);
		m_buttonLSI.setBorder(BorderFactory.createLineBorder(Color.white,0));
	
		p3.add(m_checkboxLSI);
		p3.add(p4);

		// The checkbox row is added only when isAppIncluded returns true; otherwise p2 stays
		// empty, though its slot in the grid remains.
		if (autry.Ihv_Instance.lsiDmiBrowser.isAppIncluded())
			p2.add(p3);

		GridBagAdder.add(p1, textarea,					1, 1, 4, 1, 100, 100, GridBagConstraints.VERTICAL,GridBagConstraints.CENTER );
		GridBagAdder.add(p1, p2,						2, 3, 4, 1, 100, 100, GridBagConstraints.VERTICAL,GridBagConstraints.CENTER );
		GridBagAdder.add(p1, new JLabel(""),			0, 6, 5, 1, 100, 100, GridBagConstraints.BOTH,GridBagConstraints.CENTER );
		GridBagAdder.add(p1, new JLabel(""),			0, 7, 5, 1, 100, 100, GridBagConstraints.BOTH,GridBagConstraints.CENTER );	
		GridBagAdder.add(p1, new JLabel(""), 			0, 8, 5, 1, 100, 100, GridBagConstraints.BOTH,GridBagConstraints.CENTER );	

		p1.setBackground(Color.white);
		p1.setForeground(Color.white);
		Center.add(p1, BorderLayout.CENTER);

		BottomCenter_Back.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					BottomCenter_Back_actionPerformed(event);
				}
			}
		);

		BottomCenter_Next.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					BottomCenter_Next_actionPerformed(event);
				}
			}
		);

		m_checkboxLSI.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					actionCheckboxLSI(event);
				}
			}
		);

		m_buttonLSI.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					actionButtonLSI(event);
				}
			}
		);
	}

	/**
	 * Stores the checkbox state before leaving, so the choice survives a return to the station
	 * page.
	 */
	void BottomCenter_Back_actionPerformed(ActionEvent event) {
		getValues();
		Autry.Page(setupClass.PAGE_STATION);
	}

	/**
	 * Unlike Back, this does not call getValues, so this handler does not store a checkbox change
	 * made on this page.
	 */
	void BottomCenter_Next_actionPerformed(ActionEvent event) {
		Autry.Page(setupClass.PAGE_STATION);
	}

	void actionCheckboxLSI(ActionEvent event) {
	}

	/**
	 * Shows the entry's dependencyError text in a dialog with one OK button. The dialog is an
	 * error at DEPENDENCY level and a warning at WARNING level; any other level shows nothing.
	 */
	void actionButtonLSI(ActionEvent event) {

		if (Autry.Ihv_Instance.lsiDmiBrowser.dependWarning == setup_App.DEPENDENCY) {
			Object[] options = {getString("rbs_ok")};
			JOptionPane.showOptionDialog(
				setupClass.autryFrame,
				Autry.Ihv_Instance.lsiDmiBrowser.dependencyError,
				getString("rbs_ihvmgmtstchk_lsi"),
				JOptionPane.YES_NO_OPTION,
				JOptionPane.ERROR_MESSAGE,
				null,
				options,
				options[0]);
		} else if (Autry.Ihv_Instance.lsiDmiBrowser.dependWarning== setup_App.WARNING) {
			Object[] options = {getString("rbs_ok")};
			JOptionPane.showOptionDialog(
				setupClass.autryFrame,
				Autry.Ihv_Instance.lsiDmiBrowser.dependencyError,
				getString("rbs_ihvmgmtstchk_lsi"),
				JOptionPane.YES_NO_OPTION,
				JOptionPane.WARNING_MESSAGE,
				null,
				options,
				options[0]);

		}
	}

	/**
	 * Copies the checkbox into the entry's current selection and sets isSelectedStation to the
	 * same value, so with this single station item the flag is true exactly when LSI is checked.
	 */
	void getValues() {
		Autry.Ihv_Instance.lsiDmiBrowser.setCurrentSelection(m_checkboxLSI.isSelected());

		if (m_checkboxLSI.isSelected())
			Autry.Ihv_Instance.isSelectedStation = true;
		else
			Autry.Ihv_Instance.isSelectedStation = false;
	}

	void TopCenter_Qig_actionPerformed(ActionEvent event) {
		super.TopCenter_Qig_actionPerformed(event);
	}

	void TopCenter_Info_actionPerformed(ActionEvent event) {
		super.TopCenter_Info_actionPerformed(event);
	}

	void TopCenter_Pref_actionPerformed(ActionEvent event) {
		super.TopCenter_Pref_actionPerformed(event);
	}
}
