/*
 * Builds a setup wizard page where the user picks one of two radio options for node configuration.
 * The starting selection comes from sc.auNetstartNode.isConfig(), so reopening the page shows the
 * last stored choice. The Back button writes the radio state back with setConfig and then switches
 * to PAGE_NODE. The Next button switches to PAGE_NODE without writing it, so only Back records a
 * change.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

public class AuNetstartMNConfig extends setupPage1 implements ItemListener
{
	private JRadioButton radioNoConf;
	private JRadioButton radioConf;
	
	public AuNetstartMNConfig(setupClass sc)
	{
		super(sc);
		JPanel panelNodeConfig = new JPanel();
		JPanel panelMessage = new JPanel();
		
		JPanel panelWarning = new JPanel();
		JPanel panelRadio = new JPanel();

		TopCenter_Print.setEnabled(false);
		Left.setVisible(false);
		BottomCenter_Cancel.setVisible(false);
		BottomCenter_Back.setText(getString("rbs_denverbottomcenter_back"));
		BottomCenter_Next.setText(getString("rbs_instrumentationbottomcenter_next"));
		// The bold 16-point Arial title font is applied only when not on Linux and when the
		// language is neither zh nor ja; otherwise the inherited font stays.
		if((!sc.isLinux())&&(!sc.Autrylang.equalsIgnoreCase("zh"))
			&&(!sc.Autrylang.equalsIgnoreCase("ja")))
			CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));

		CenterTop_Welcome.setText(getString("rbs_nsnode_title"));
		
		panelNodeConfig.setLayout(new GridBagLayout());
		panelNodeConfig.setBackground(Color.white);
		panelNodeConfig.setForeground(Color.white);
		
		radioNoConf = new JRadioButton(getString("rbs_nsnode_noconf"), true);
		radioConf = new JRadioButton(getString("rbs_nsnode_conf"), false);
		radioNoConf.addItemListener(this);
		radioConf.addItemListener(this);
		radioNoConf.setBackground(Color.white);
		radioConf.setBackground(Color.white);
		// These two calls override the defaults given to the constructors above, so the stored
		// node flag, not the hard-coded true/false, decides which option starts selected.
		radioConf.setSelected(sc.auNetstartNode.isConfig());
		radioNoConf.setSelected(!sc.auNetstartNode.isConfig());

		// Grouping makes the two options mutually exclusive, so selecting one clears the other and
		// radioConf.isSelected() alone captures the choice.
		ButtonGroup radioGroup = new ButtonGroup();
		radioGroup.add(radioNoConf);
		radioGroup.add(radioConf);

		panelRadio.setLayout(new GridLayout(2, 1));
		panelRadio.setBackground(Color.white);
		panelRadio.setForeground(Color.white);
		panelRadio.setBorder(BorderFactory.createLineBorder(Color.black, 2));
		panelRadio.add(radioNoConf);
		panelRadio.add(radioConf);

		JTextArea jtaSelectMsg = new JTextArea(
				getString("rbs_nsnode_msg"),
				1, 1);

		panelMessage.add(jtaSelectMsg);		
		panelMessage.setBackground(Color.white);
		
		JTextArea jtaWarning = new JTextArea(
				getString("rbs_nsnode_warning"),
				1, 1);
		
		panelWarning.add(jtaWarning);		
		jtaWarning.setForeground(Color.red);
		panelWarning.setBackground(Color.white);

		GridBagAdder.add(panelNodeConfig, panelMessage, 3, 3, 10, 1, 100, 100, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
		GridBagAdder.add(panelNodeConfig, panelRadio, 3, 6, 4, 3, 100, 100, GridBagConstraints.VERTICAL, GridBagConstraints.CENTER);
		GridBagAdder.add(panelNodeConfig, new JLabel("  "), 3, 9, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		GridBagAdder.add(panelNodeConfig, panelWarning, 3, 10, 10, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		GridBagAdder.add(panelNodeConfig, new JLabel("  "), 3, 12, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);

		Center.add(panelNodeConfig, BorderLayout.CENTER);
		BottomCenter_Back.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					BottomCenter_Back_actionPerformed(e);
				}
			}
		);
		BottomCenter_Next.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					BottomCenter_Finish_actionPerformed(e);
				}
			}
		);

	}
	void BottomCenter_Back_actionPerformed(ActionEvent e)
	{
		// The flag must be saved before leaving, because the page is left right afterwards and the
		// node's flag is what this page's constructor reads for its starting selection.
		Autry.auNetstartNode.setConfig(radioConf.isSelected());
		Autry.Page(setupClass.PAGE_NODE);
	}
	void BottomCenter_Finish_actionPerformed(ActionEvent e)
		{
			Autry.Page(setupClass.PAGE_NODE);
		}

	/**
	 * Left empty: the selection is read only when Back is pressed, not as it changes.
	 */
	public void itemStateChanged(ItemEvent e)
	{
	}
}
