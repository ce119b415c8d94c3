/*
 * Edits the console's service account and three install options, all kept in static fields of
 * setup_Sinatra_Station. The constructor builds the widgets, attaches the listeners and only then
 * calls getValues, so the CIM listener already reacts while stored values load. setValues is the
 * only writer back and refuses unequal passwords. AutryFrame builds a fresh page on every visit,
 * so whatever setValues has not stored is lost when the page is left.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Arrays;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * Second settings page of the network management console (page 500), reached from AuITAConfig1:
 * the service account and the CIM, DCOM and English options, which setupStatus passes to the
 * console's installer; CIM ticked keeps DCOM ticked. Back stores and returns to page 4000; Next
 * returns without storing.
 */
class AuITAConfig2 extends setupPage1
{
	/** The account of the console services when the default account is chosen. */
	static final String DEFAULT_USER = "LocalSystem";

	private JRadioButton Rb_Default, Rb_Account;
	private JTextField Txtuser, Txtdomain;
	private JPasswordField Txtpassword, Txtrepassword;
	private JCheckBox Chk_Cim, Chk_Dcom, Chk_LangEng;

	public AuITAConfig2(setupClass Autry)
	{
		super(Autry);

		TopCenter_Print.setEnabled(false);
		BottomCenter_Cancel.setVisible(false);
		BottomCenter_Next.setText(getString("rbs_denverbottomcenter_next"));
		BottomCenter_Back.setText(getString("rbs_denverbottomcenter_back"));
		Left.setVisible(false);

		if (!Autry.isLinux() && !Autry.Autrylang.equalsIgnoreCase("zh") && !Autry.Autrylang.equalsIgnoreCase("ja"))
			CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
		CenterTop_Welcome.setText(getString("rbs_itassistantmsg"));

		// A read-only text area serves as the heading of the account choice.
		JTextComponent Lbl_account = new JTextArea(getString("rbs_instrumentationaccount"), 1, 1);
		Lbl_account.setEditable(false);
		Rb_Default = new JRadioButton(getString("rbs_instrumentationrb_default"));
		Rb_Account = new JRadioButton(getString("rbs_itassistantrb_account"));
		ButtonGroup group = new ButtonGroup();
		group.add(Rb_Default);
		group.add(Rb_Account);
		Txtuser = new JTextField(20);
		Txtdomain = new JTextField(20);
		Txtpassword = new JPasswordField(20);
		Txtrepassword = new JPasswordField(20);
		Chk_Cim = new JCheckBox(getString("rbs_instrumentationcim"));
		Chk_Dcom = new JCheckBox(getString("rbs_itassistantdcom"));
		Chk_LangEng = new JCheckBox(getString("rbs_itassistantlangeng"));

		JPanel bluePanel = new JPanel(new GridBagLayout());
		// Four rows of two cells: each addField call fills one row with its label cell, then its
		// field cell, so the call order is the row order.
		JPanel accountPanel = new JPanel(new GridLayout(4, 2));
		addField(accountPanel, "rbs_instrumentationuser", Txtuser);
		addField(accountPanel, "rbs_itassistantdomain", Txtdomain);
		addField(accountPanel, "rbs_instrumentationpassword", Txtpassword);
		addField(accountPanel, "rbs_instrumentationrepassword", Txtrepassword);
		// Three rows and one column, one check box per row.
		JPanel optionPanel = new JPanel(new GridLayout(3, 0));
		optionPanel.add(Chk_Cim);
		optionPanel.add(Chk_Dcom);
		optionPanel.add(Chk_LangEng);
		JPanel graypanel = new JPanel();
		graypanel.setBackground(Color.lightGray);

		Rb_Default.setBackground(Color.white);
		Rb_Account.setBackground(Color.white);
		Chk_Cim.setBackground(Color.white);
		Chk_Dcom.setBackground(Color.white);
		Chk_LangEng.setBackground(Color.white);
		accountPanel.setBackground(Color.white);
		optionPanel.setBackground(Color.white);
		bluePanel.setBackground(Color.white);
		bluePanel.setForeground(Color.white);

		GridBagAdder.add(bluePanel, Lbl_account,       1, 0, 4, 1, 100, 100, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
		GridBagAdder.add(bluePanel, Rb_Default,        1, 1, 4, 1, 100, 100, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
		GridBagAdder.add(bluePanel, Rb_Account,        1, 2, 4, 1, 100, 100, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
		GridBagAdder.add(bluePanel, accountPanel,      2, 3, 3, 2, 100, 100, GridBagConstraints.VERTICAL, GridBagConstraints.CENTER);
		GridBagAdder.add(bluePanel, graypanel,         0, 5, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		GridBagAdder.add(bluePanel, optionPanel,       1, 6, 4, 3, 100, 100, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
		GridBagAdder.add(bluePanel, new JLabel("  "), 0, 9, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		Center.add(bluePanel, BorderLayout.CENTER);

		BottomCenter_Back.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BottomCenter_Back_actionPerformed(e);
			}
		});
		// Nothing is stored here; the next visit rebuilds the page from the stored values through
		// getValues.
		BottomCenter_Next.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Autry.Page(setupClass.PAGE_ITACONFIG1);
			}
		});
		// One listener serves both radio buttons and reads Rb_Account rather than the event
		// source, so either click leaves the fields in the right state.
		java.awt.event.ActionListener accountChoice = new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				enableAccount(Rb_Account.isSelected());
			}
		};
		Rb_Default.addActionListener(accountChoice);
		Rb_Account.addActionListener(accountChoice);
		// The console's installer takes CIM only together with DCOM (setupStatus).
		Chk_Cim.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent e) {
				// Ticking CIM ticks DCOM and locks it; unticking CIM unlocks DCOM but leaves it
				// ticked, so the user must untick it by hand.
				if (Chk_Cim.isSelected())
					Chk_Dcom.setSelected(true);
				Chk_Dcom.setEnabled(!Chk_Cim.isSelected());
			}
		});

		getValues();
	}

	/**
	 * A right-aligned label cell and a left-aligned field cell keep each label next to its field;
	 * password fields pass here too, being JTextFields.
	 */
	private void addField(JPanel panel, String key, JTextField field)
	{
		JPanel label = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		label.setBackground(Color.white);
		label.add(new JLabel(getString(key)));
		JPanel box = new JPanel(new FlowLayout(FlowLayout.LEFT));
		box.setBackground(Color.white);
		box.add(field);
		panel.add(label);
		panel.add(box);
	}

	/** Account fields are editable only for an account other than the default one. */
	void enableAccount(boolean account)
	{
		// Fields keep their text when made read-only; setValues simply ignores them for the
		// default account.
		JTextField[] fields = { Txtuser, Txtdomain, Txtpassword, Txtrepassword };
		for (int i = 0; i < fields.length; i++) {
			fields[i].setEditable(account);
			fields[i].setBackground(account ? Color.white : Color.lightGray);
		}
	}

	/**
	 * Loads the stored station settings. CIM can be chosen only where the station check found
	 * the management instrumentation service (isWinmgmt).
	 */
	void getValues()
	{
		// The comparison ignores case, so a stored user of "localsystem" also counts as the
		// default account and shows an empty user field.
		boolean account = !setup_Sinatra_Station.user.equalsIgnoreCase(DEFAULT_USER);
		// setSelected fires no ActionEvent, so accountChoice does not run here and enableAccount
		// is called directly below.
		Rb_Account.setSelected(account);
		Rb_Default.setSelected(!account);
		Txtuser.setText(account ? setup_Sinatra_Station.user : "");
		Txtdomain.setText(setup_Sinatra_Station.domain);
		// Both fields get the same stored text, so revisiting the page and leaving by Back passes
		// the equality check unchanged.
		Txtpassword.setText(setup_Sinatra_Station.Strpassword);
		Txtrepassword.setText(setup_Sinatra_Station.Strpassword);
		enableAccount(account);
		// Chk_Cim already has its item listener, so loading a stored CIM tick also ticks and locks
		// DCOM before the stored DCOM value is applied.
		Chk_Cim.setSelected(setup_Sinatra_Station.isCimSelected);
		Chk_Cim.setEnabled(setup_Sinatra_Station.isWinmgmt);
		Chk_Dcom.setSelected(setup_Sinatra_Station.isDcomSelected);
		Chk_LangEng.setSelected(setup_Sinatra_Station.isLangEng);
	}

	/**
	 * Stores the page; the two passwords of an account must be equal, otherwise a message is shown,
	 * both fields are cleared and nothing is stored. The default account stores no password.
	 */
	boolean setValues()
	{
		// Empty arrays are what the default account stores, which makes Strpassword the empty
		// string.
		char[] password = new char[0];
		char[] repassword = new char[0];
		if (Rb_Account.isSelected()) {
			password = Txtpassword.getPassword();
			repassword = Txtrepassword.getPassword();
			// Arrays.equals compares contents; two empty fields are equal, so an account with no
			// password is accepted.
			if (!Arrays.equals(password, repassword)) {
				Object[] options = { getString("rbs_ok") };
				JOptionPane.showOptionDialog(setupClass.autryFrame, getString("rbs_instrumentationmsg"), getString("rbs_alert"),
					JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
				Txtpassword.setText("");
				Txtrepassword.setText("");
				return false;
			}
			// User and domain are stored only after the check passes, so a mismatch leaves every
			// stored value as it was.
			setup_Sinatra_Station.user = Txtuser.getText();
			setup_Sinatra_Station.domain = Txtdomain.getText();
		}
		else {
			setup_Sinatra_Station.user = DEFAULT_USER;
			setup_Sinatra_Station.domain = "";
		}
		// The arrays from getPassword are stored together with a String built from the same
		// characters.
		setup_Sinatra_Station.Password = password;
		setup_Sinatra_Station.Repassword = repassword;
		setup_Sinatra_Station.Strpassword = new String(password);
		setup_Sinatra_Station.isCimSelected = Chk_Cim.isSelected();
		setup_Sinatra_Station.isDcomSelected = Chk_Dcom.isSelected();
		setup_Sinatra_Station.isLangEng = Chk_LangEng.isSelected();
		return true;
	}

	void BottomCenter_Back_actionPerformed(ActionEvent e)
	{
		// On false the user stays on this page with both password fields cleared.
		if (setValues())
			Autry.Page(setupClass.PAGE_ITACONFIG1);
	}
}
