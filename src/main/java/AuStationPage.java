/*
 * Lets the user choose which management-station components to install, one row per component. Each
 * row's check box writes straight through to its setup_App with setCurrentSelection and refreshes
 * the IHV flag, so there is no separate store step; the row's button either explains a dependency
 * problem or opens the component's settings page through Autry.Page. Only rows of included
 * components are shown and remembered, and Next accepts the page only when one of those is ticked.
 * Back picks its page from what is already installed.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Custom selection page of the management station (page 6), the counterpart of AuNodePage: one
 * row per included station component, each a check box and a button built and handled as the
 * rows of AuNodePage are.
 */
class AuStationPage extends setupPage1
{
	/** The check boxes of the rows shown; Next refuses the page when none is ticked. */
	private Vector m_shownCheckboxes = new Vector();

	public AuStationPage(setupClass autry)
	{
		super(autry);
		autry.setCurrentPage(setupClass.PAGE_STATION);

		TopCenter_Print.setEnabled(false);
		Left.setVisible(false);
		BottomCenter_Cancel.setVisible(false);

		// Arial has no Chinese or Japanese glyphs, so those languages keep the default font.
		if (!autry.isLinux() && !autry.Autrylang.equalsIgnoreCase("zh") && !autry.Autrylang.equalsIgnoreCase("ja"))
			CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
		CenterTop_Welcome.setText(getString("rbs_autrymgmtstsetup"));

		// A centered, bold, small black HTML label explains the choice above the rows.
		JLabel direction = new JLabel("<html><center><b><font size=\"2\" color=\"black\">"
			+ getString("rbs_autrymgmtsttxtmgmt") + "</font></b></center></html>");

		JPanel panelCenter = new JPanel();
		JPanel gridPanel = new JPanel();
		// At most 6 rows are added, so they stay in one column.
		gridPanel.setLayout(new GridLayout(8, 0));
		gridPanel.setBackground(Color.white);
		gridPanel.setForeground(Color.white);

		// A button with a page opens it (settings); the others only show dependency messages.
		addRow(gridPanel, autry.stationSinatra_Instance, "rbs_treemgmtita", setupClass.PAGE_ITACONFIG1);
		// Page 0 means no settings page, which decides the button text and whether it is enabled.
		addRow(gridPanel, autry.stationMarble_Instance, "rbs_treemgmtmarble", 0);
		addRow(gridPanel, autry.stationDrac_Instance, "rbs_treemgmtdrac", 0);
		addRow(gridPanel, autry.stationDrac3_Instance, "rbs_autrymgmtstchk_drac3", 0);
		addRow(gridPanel, autry.auNetstartStation, "rbs_treemgmtnet", setupClass.PAGE_NSSTATIONCONFIG);
		addRow(gridPanel, autry.Ihv_Instance.lsiDmiBrowser, "rbs_ihvmgmtstsetup", setupClass.PAGE_IHVSTATION);

		// Keeps isSelectedStation equal to the IHV check box before the user changes anything.
		autry.Ihv_Instance.isSelectedStation = autry.Ihv_Instance.lsiDmiBrowser.isCurrentSelected();

		GridBagAdder.add(panelCenter, direction,         1, 1, 4, 1, 100, 100, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
		GridBagAdder.add(panelCenter, gridPanel,         3, 4, 4, 1, 100, 100, GridBagConstraints.VERTICAL,   GridBagConstraints.CENTER);
		GridBagAdder.add(panelCenter, new JLabel("  "), 0, 8, 5, 1, 100, 100, GridBagConstraints.BOTH,       GridBagConstraints.CENTER);
		GridBagAdder.add(panelCenter, new JLabel("  "), 0, 9, 5, 1, 100, 100, GridBagConstraints.BOTH,       GridBagConstraints.CENTER);
		panelCenter.setBackground(Color.white);
		panelCenter.setForeground(Color.white);
		Center.add(panelCenter, BorderLayout.CENTER);

		BottomCenter_Back.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				BottomCenter_Back_actionPerformed(event);
			}
		});
		BottomCenter_Next.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				BottomCenter_Next_actionPerformed(event);
			}
		});
	}

	/**
	 * Builds the row of one component as AuNodePage builds its rows: dependWarning 2 gives a red
	 * "more info" button and a disabled check box, 3 a yellow one; otherwise the button opens the
	 * settings page, or is disabled when there is none. The row is shown only when the component
	 * is included.
	 */
	private void addRow(JPanel gridPanel, final setup_App app, final String key, final int settingsPage)
	{
		// The check box starts from the component's current selection, so choices made earlier
		// survive a rebuild of the page.
		final JCheckBox checkbox = new JCheckBox(getString(key), app.isCurrentSelected());
		checkbox.setBackground(Color.white);
		checkbox.setForeground(Color.black);
		// A forced upgrade locks the check box.
		if (app.forcedUpgrade)
			checkbox.setEnabled(false);

		JButton button;
		if (app.dependWarning == setup_App.DEPENDENCY) {
			button = new JButton(getString("rbs_autrymoreinfo"));
			button.setForeground(Color.red);
			// A component with a dependency error cannot be ticked or unticked here.
			checkbox.setEnabled(false);
		}
		else if (app.dependWarning == setup_App.WARNING) {
			button = new JButton(getString("rbs_autrymoreinfo"));
			button.setForeground(Color.yellow);
		}
		else if (settingsPage != 0)
			button = new JButton(getString("rbs_autrymnodebtn_den"));
		else
			button = new JButton(getString("rbs_autrysettings"));

		button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		// The same image serves as button face; the disabled image is set only for buttons that
		// are disabled below.
		button.setIcon(new ImageIcon(imgpath + "gbutton3.jpg"));
		// The text is drawn centered over the image.
		button.setVerticalAlignment(SwingConstants.CENTER);
		button.setHorizontalTextPosition(SwingConstants.CENTER);
		button.setBackground(Color.white);
		button.setBorder(BorderFactory.createLineBorder(Color.white, 0));
		// Without a page the button has something to do only at levels 2 and 3.
		if (app.dependWarning < setup_App.DEPENDENCY && settingsPage == 0) {
			button.setEnabled(false);
			button.setDisabledIcon(new ImageIcon(imgpath + "dgbutton3.jpg"));
		}

		JPanel payLoadPanel = new JPanel();
		payLoadPanel.setLayout(new FlowLayout());
		payLoadPanel.setBackground(Color.white);
		payLoadPanel.add(button);
		payLoadPanel.add(new JLabel(""));

		JPanel rowPanel = new JPanel();
		rowPanel.setLayout(new GridLayout(1, 3));
		rowPanel.setBackground(Color.white);
		rowPanel.setForeground(Color.black);
		rowPanel.add(checkbox);
		rowPanel.add(payLoadPanel);

		// Rows of components not included are built and wired but never added, so their check
		// boxes never count for Next.
		if (app.isAppIncluded()) {
			gridPanel.add(rowPanel);
			m_shownCheckboxes.add(checkbox);
		}

		// Every row's check box refreshes isSelectedStation, since any of them may be the IHV row
		// and the flag must follow its tick.
		checkbox.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				app.setCurrentSelection(checkbox.isSelected());
				Autry.Ihv_Instance.isSelectedStation = Autry.Ihv_Instance.lsiDmiBrowser.isCurrentSelected();
			}
		});
		button.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				// The title is looked up again on each click from the row's key.
				actionButton(app, getString(key), settingsPage);
			}
		});
	}

	/**
	 * As AuNodePage's buttons: level 2 shows the dependency error; level 3 shows the warning and,
	 * when the component has a settings page, asks whether to open it; other levels open the page.
	 */
	void actionButton(setup_App app, String title, int settingsPage)
	{
		Object[] options = { getString("rbs_ok") };
		if (app.dependWarning == setup_App.DEPENDENCY) {
			JOptionPane.showOptionDialog(setupClass.autryFrame, app.dependencyError, title,
				JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
		}
		else if (app.dependWarning == setup_App.WARNING && settingsPage == 0) {
			JOptionPane.showOptionDialog(setupClass.autryFrame, app.dependencyError, title,
				JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
		}
		else if (app.dependWarning == setup_App.WARNING) {
			// showOptionDialog returns the chosen index: "Yes" gives 0, which equals YES_OPTION,
			// while "No" gives 1 and closing the dialog gives -1, so only "Yes" opens the page.
			options = new Object[] { getString("Yes"), getString("No") };
			if (JOptionPane.showOptionDialog(setupClass.autryFrame,
				app.dependencyError + "\n" + getString("rbs_modify_settings"), title,
				JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]) == JOptionPane.YES_OPTION)
				Autry.Page(settingsPage);
		}
		else if (settingsPage != 0)
			Autry.Page(settingsPage);
	}

	/**
	 * When neither node nor station is installed and the OS is not Linux, Back goes to the
	 * destination page 4, as in AuNodePage; otherwise to page 2.
	 */
	void BottomCenter_Back_actionPerformed(ActionEvent e)
	{
		// Example: nothing installed on Windows gives PAGE_DESTPATH; on Linux, or with either node
		// or station already installed, PAGE_INSTALLTYPE.
		if (!Autry.isNodeInstalled() && !Autry.isLinux() && !Autry.isStationInstalled())
			Autry.Page(setupClass.PAGE_DESTPATH);
		else
			Autry.Page(setupClass.PAGE_INSTALLTYPE);
	}

	/**
	 * An empty selection only shows a message; otherwise the summary follows.
	 */
	void BottomCenter_Next_actionPerformed(ActionEvent e)
	{
		// The first ticked box is enough; with no shown rows the loop ends at once and the message
		// appears.
		for (int i = 0; i < m_shownCheckboxes.size(); i++) {
			if (((JCheckBox)m_shownCheckboxes.get(i)).isSelected()) {
				Autry.Page(setupClass.PAGE_SUMMARY);
				return;
			}
		}
		Object[] options = { getString("rbs_ok") };
		JOptionPane.showOptionDialog(setupClass.autryFrame, getString("rbs_nothing_select"),
			getString("rbs_application"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE,
			null, options, options[0]);
	}
}
