/*
 * Builds a wizard page that shows a read-only user name, takes a password twice and offers four
 * component check boxes, then leads to the node page. The constructor loads the check boxes from
 * the OMA node and the static setup_Disney_Node flags through setValues. The Back handler writes
 * them back through getValues, but only after the two passwords pass a length check and an exact
 * match. The account panels appear only on non-Linux systems where m_bIsInstalled is false, and
 * the CIM and desktop icon boxes are left out on Linux. A failed check shows a modal alert and
 * clears both password fields.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
*  Setup page for the OpenManage Server Administrator options. It asks for the service account password
*  and lets the user choose the instrumentation components (CIM, web server, SNMP, desktop icon).
*/
public class omsa extends setupPage1
{
	private JRadioButton DefaultButton, LocalButton, toButton;
	/**
	 * Their states mirror WebServerUponReboot, desktopicon and the static dis_CIM and dis_SNMP
	 * flags; setValues fills them and getValues copies them back.
	 */
	private JCheckBox SNMP, WebServer, icon, CIM;
	/**
	 * Read by the Back handler; both are emptied after any failed password check.
	 */
	private JPasswordField PasswordField, RepasswordField;
	/**
	 * Shows the stored Username read-only; no method of this page reads its text back.
	 */
	private JTextField UserTextField;

	/**
	 * Builds the whole page in one pass: the check boxes are created before setValues runs, and
	 * the panels are attached to Center only after they are filled.
	 */
	public omsa(setupClass Autry)
	{
		super(Autry);
		
		// disable the navigation controls of this page
		
		TopCenter_Setup.setEnabled(false);
		TopCenter_Pref.setEnabled(false);
		TopCenter_Print.setEnabled(false);
		BottomCenter_Cancel.setVisible(false);
		Left.setVisible(false);

		// the Arial title font is not used on Linux or for Chinese and Japanese

		if ((Autry.isLinux()) || (Autry.Autrylang.equalsIgnoreCase("zh") || Autry.Autrylang.equalsIgnoreCase("ja")))
		{
			// Nothing is done in this branch, so the title keeps its inherited font; the language
			// test ignores case, so "ZH" also lands here.
			;
		}
		else
		{
			CenterTop_Welcome.setFont(new Font("Arial",Font.BOLD,16));
		}

		CenterTop_Welcome.setText(getString("rbs_instrumentationinstru"));
		BottomCenter_Next.setText(getString("rbs_instrumentationbottomcenter_next"));
		BottomCenter_Back.setText(getString("rbs_instrumentationbottomcenter_back"));
		String sAutDefault = getString("rbs_instrumentationrb_default");
		String sAutLocal   = getString("rbs_instrumentationrb_local");
		Font I = new Font("Times-Roman",Font.BOLD,16);
		Font  L = new Font("Times-Roman",Font.BOLD,12);
		Font P = new Font("Times-Roman",Font.ITALIC,14);
		JPanel Tab = new JPanel();
		JPanel WebServerPanel = new JPanel();
		JPanel IconPanel = new JPanel();
		JPanel SNMPPanel = new JPanel();
		JPanel CIMPanel = new JPanel();
		JPanel AccountName = new JPanel();
		JPanel PasswordPanel = new JPanel();
		JPanel UserPanel = new JPanel();
		JPanel UserIdPanel = new JPanel();
		JPanel ThirdPartyPanel = new JPanel();

		Tab.setLayout(new GridBagLayout());
		WebServerPanel.setLayout(new FlowLayout());
		IconPanel.setLayout(new FlowLayout());
		SNMPPanel.setLayout(new FlowLayout());
		CIMPanel.setLayout(new FlowLayout());
		AccountName.setLayout(new FlowLayout());
		// GridLayout derives the column count from the number of children, so up to three children
		// (UserPanel, UserIdPanel, ThirdPartyPanel) stack in one column.
		PasswordPanel.setLayout(new GridLayout(3, 0));
		// With its six label and field panels, GridLayout(3, 0) works out 2 columns (6 / 3), so
		// each row pairs a label with its field.
		UserPanel.setLayout(new GridLayout(3, 0));
		UserIdPanel.setLayout(new FlowLayout());
		// One row per component panel; on Linux the CIM panel is still added but holds no check
		// box, and the icon panel is left out.
		ThirdPartyPanel.setLayout(new GridLayout(4, 0));
		JComponent LabelForTheClearTextField = new JLabel(getString("rbs_instrumentationinstru"));
		JPanel PanelForUsername = new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));
		PanelForUsername.setForeground(Color.white);
		PanelForUsername.setBackground(Color.white);
		PanelForUsername.add(new JLabel(getString("rbs_instrumentationuser")));
		JPanel PanelForPassword = new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));
		PanelForPassword.setForeground(Color.white);
		PanelForPassword.setBackground(Color.white);
		PanelForPassword.add(new JLabel(getString("rbs_instrumentationpassword")));
		JPanel PanelForRepassword = new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));
		PanelForRepassword.setForeground(Color.white);
		PanelForRepassword.setBackground(Color.white);
		PanelForRepassword.add(new JLabel(getString("rbs_instrumentationrepassword")));
		// All four boxes start selected, but setValues below replaces those states with the stored
		// ones.
		SNMP = new JCheckBox(getString("rbs_instrumentationsnmp"), true);
		CIM = new JCheckBox(getString("rbs_instrumentationcim"), true);
		WebServer = new JCheckBox(getString("rbs_omawebserver"), true);
		icon = new JCheckBox(getString("rbs_omaicon"), true);
		// In unattended preparation the web server box is greyed out, yet getValues still copies
		// its state back.
		if (Autry.prepUnattend)
			WebServer.setEnabled(false);
		// Must come after the four check boxes exist; calling it earlier would dereference null
		// fields.
		setValues();

		JTextArea AccountText = new JTextArea(getString("rbs_instrumentationaccount"),1,1);
		JTextArea UserIdText = new JTextArea(getString("rbs_instrumentationuserid"));
		UserTextField = new JTextField(10);
		// Pre-filled from the Disney node and made read-only further down, so the name is shown
		// but cannot be changed here.
		UserTextField.setText(Autry.nodeDisney_Instance.Username);
		JPanel UserTextFieldPanel = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
		UserTextFieldPanel.setForeground(Color.white);
		UserTextFieldPanel.setBackground(Color.white);
		UserTextFieldPanel.add(UserTextField);
		PasswordField = new JPasswordField(10);
		JPanel PasswordFieldPanel = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
		PasswordFieldPanel.setForeground(Color.white);
		PasswordFieldPanel.setBackground(Color.white);
		PasswordFieldPanel.add(PasswordField);
		RepasswordField = new JPasswordField(10);
		JPanel ReenterPasswordFieldPanel = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
		ReenterPasswordFieldPanel.setForeground(Color.white);
		ReenterPasswordFieldPanel.setBackground(Color.white);
		ReenterPasswordFieldPanel.add(RepasswordField);

		LabelForTheClearTextField.setForeground(Color.blue);
		LabelForTheClearTextField.setBackground(Color.black);
		AccountText.setEditable(false);
		AccountText.setForeground(Color.black);
		UserIdText.setEditable(false);
		UserIdText.setForeground(Color.black);
		AccountName.setBackground(Color.white);
		AccountName.setForeground(Color.white);
		AccountName.add(AccountText);
		UserPanel.setBackground(Color.white);
		PasswordField.setEditable(true);
		PasswordField.setBackground(Color.white);
		RepasswordField.setEditable(true);
		RepasswordField.setBackground(Color.white);
		UserTextField.setEditable(false);
		UserTextField.setBackground(Color.lightGray);
		UserPanel.setBorder(BorderFactory.createEtchedBorder());
		UserIdPanel.setBackground(Color.white);
		UserIdPanel.setForeground(Color.white);
		PasswordPanel.setBackground(Color.white);
		PasswordPanel.setForeground(Color.white);
		WebServerPanel.setBackground(Color.white);
		WebServerPanel.setForeground(Color.white);
		IconPanel.setBackground(Color.white);
		IconPanel.setForeground(Color.white);
		WebServer.setBackground(Color.white);
		icon.setBackground(Color.white);
		ThirdPartyPanel.setBackground(Color.white);
		ThirdPartyPanel.setForeground(Color.white);
		ThirdPartyPanel.setBorder(BorderFactory.createEtchedBorder());	
		SNMPPanel.setBackground(Color.white);
		SNMPPanel.setForeground(Color.white);
		CIMPanel.setBackground(Color.white);
		CIMPanel.setForeground(Color.white);
		SNMP.setBackground(Color.white);
		CIM.setBackground(Color.white);	
		Tab.setBackground(Color.white);
		Tab.setForeground(Color.white);
		UserPanel.add(PanelForUsername);
		UserPanel.add(UserTextFieldPanel);
		UserPanel.add(PanelForPassword);
		UserPanel.add(PasswordFieldPanel);
		UserPanel.add(PanelForRepassword);
		UserPanel.add(ReenterPasswordFieldPanel);
		UserPanel.add(UserIdPanel);
		UserIdPanel.add(UserIdText);

		// When these panels are skipped, both password fields stay empty and still pass the checks
		// in the Back handler.
		if (!Autry.isLinux())
		{
			if (!Autry.nodeDisney_Instance.m_bIsInstalled)
			{
				PasswordPanel.add(UserPanel);
				// Adding UserIdPanel here takes it out of UserPanel, because a Swing component has
				// only one parent; UserPanel keeps its six label and field panels.
				PasswordPanel.add(UserIdPanel);
			}

		}
		if (!Autry.isLinux())
		{
			// On Linux the CIM box is not placed, though its state is still loaded and saved.
			CIMPanel.add(CIM);
		}
		SNMPPanel.add(SNMP);
		WebServerPanel.add(WebServer);
		IconPanel.add(icon);
		ThirdPartyPanel.add(CIMPanel);
		ThirdPartyPanel.add(WebServerPanel);
		ThirdPartyPanel.add(SNMPPanel);
		if (!Autry.isLinux())
			ThirdPartyPanel.add(IconPanel);
		// Added last, so it sits below the account panels whenever they are present.
		PasswordPanel.add(ThirdPartyPanel);


		GridBagAdder.add(Tab, PasswordPanel, 1, 8, 4, 2, 100, 100, GridBagConstraints.VERTICAL, GridBagConstraints.NORTH);
		Center.add(Tab, BorderLayout.CENTER);
		// Back runs the password check and save, while Next runs
		// BottomCenter_Finish_actionPerformed, which goes to the node page directly.
		BottomCenter_Back.addActionListener(new ActionListener()
		{ public void actionPerformed(ActionEvent e){ BottomCenter_Back_actionPerformed(e); }});
		BottomCenter_Next.addActionListener(new ActionListener()
		{ public void actionPerformed(ActionEvent e){ BottomCenter_Finish_actionPerformed(e); }});
	}

	/**
	*  Checks the entered passwords, stores the selections and moves on to page 5.
	*/
	void BottomCenter_Back_actionPerformed(ActionEvent e)
	{

		// Both entries are copied to the Disney node before any check, so after a failed check the
		// node holds the rejected arrays until the next attempt; two empty fields give length 0
		// and pass every check below.
		Autry.nodeDisney_Instance.Password = PasswordField.getPassword();
		Autry.nodeDisney_Instance.Repassword = RepasswordField.getPassword();

		// checking password length
		long passwordLength = Autry.nodeDisney_Instance.Password.length;
		// Only the first entry is measured: 16 characters is rejected here even if both entries
		// match, while 15 goes on to the next checks.
		if(passwordLength > 15)
		{
			passwordTooLong();
			return;
		}
		// Lengths are compared first: "secret" against "secrets" (6 against 7) fails here before
		// any string is built.
		if (passwordLength != Autry.nodeDisney_Instance.Repassword.length)
		{
			passwordError();
			return;
		}
		// The comparison is case-sensitive, so "Abc" and "aBC" do not match.
		if (!(new String(Autry.nodeDisney_Instance.Password)).equals(new String(Autry.nodeDisney_Instance.Repassword)))
		{
			passwordError();
			return;
		}
		// Selections are stored only once the passwords agree; an early return above leaves the
		// stored component flags untouched.
		getValues();
		Autry.Page(setupClass.PAGE_NODE);
	}


	/**
	 * Leaves for the node page without reading the password fields or the check boxes, so this
	 * path stores nothing from this page.
	 */
	void BottomCenter_Finish_actionPerformed(ActionEvent e)
	{
		Autry.Page(setupClass.PAGE_NODE);
	}

	/**
	* Loads the check boxes from the stored settings.
	*/
	void setValues()
	{
		// The web server state lives under the OMA node's IWS_Node, desktopicon on the OMA node,
		// and CIM and SNMP are static fields of setup_Disney_Node shared across instances.
		WebServer.setSelected(Autry.nodeOMA_Instance.IWS_Node.WebServerUponReboot);
		CIM.setSelected(setup_Disney_Node.dis_CIM);
		icon.setSelected(Autry.nodeOMA_Instance.desktopicon);
		SNMP.setSelected(setup_Disney_Node.dis_SNMP);
	}

	/**
	 * Inverse of setValues: copies each box's current state to the same four settings, overwriting
	 * what was loaded.
	 */
	void getValues()
	{
		Autry.nodeOMA_Instance.IWS_Node.WebServerUponReboot = WebServer.isSelected();
		setup_Disney_Node.dis_CIM = CIM.isSelected();
		setup_Disney_Node.dis_SNMP = SNMP.isSelected();
		Autry.nodeOMA_Instance.desktopicon = icon.isSelected();
	}

	/**
	* Reports that the two passwords differ and clears both fields.
	*/
	void passwordError()
	{
           // Because an options array is passed, the dialog shows just this one OK button and
           // YES_NO_OPTION does not decide the buttons; the returned choice is ignored.
           Object[] options = { getString("rbs_ok") };
		JOptionPane.showOptionDialog(setupClass.autryFrame,
                                              getString("rbs_instrumentationmsg"),
                                              getString("rbs_alert"),
                                              JOptionPane.YES_NO_OPTION,
                                              JOptionPane.ERROR_MESSAGE,
                                              null, options, options[0]);
           // Runs after the modal dialog is closed, so both values must be entered again from
           // empty.
           PasswordField.setText("");
		RepasswordField.setText("");
	}

	/**
	* Reports that the password is longer than 15 characters and clears both fields.
	*/
	void passwordTooLong()
	{
		// Same single-button modal alert as passwordError, but with the length message.
		Object[] options = { getString("rbs_ok") };
		JOptionPane.showOptionDialog(setupClass.autryFrame,
                                              getString("rbs_sapwtoolong"),
                                              getString("rbs_alert"),
                                              JOptionPane.YES_NO_OPTION,
                                              JOptionPane.ERROR_MESSAGE,
                                              null, options, options[0]);
           PasswordField.setText("");
		RepasswordField.setText("");
	}

}
