/*
 * Builds a setup wizard page for choosing one IP address from a combo box filled with the Vector
 * vIP of the station's OEM component. The Back button copies the chosen item's text into
 * auNetstartOEM.Ipaddress and shows PAGE_STATION. The Next button shows PAGE_STATION without
 * copying, so only Back changes the stored address.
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

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AuNetstartMSConfig extends setupPage1
{
	private JComboBox comboIpAddresses;
	public AuNetstartMSConfig(setupClass Autry)
	{
		super(Autry);
		JPanel panelNetIpaddrList = new JPanel();
		JPanel panelIpaddrList = new JPanel();
		JPanel panelLabelAndSelectIP = new JPanel();
		JPanel panelSelectIP = new JPanel();

		JLabel labelSlectIP;
		
		TopCenter_Print.setEnabled(false);
		Left.setVisible(false);
		BottomCenter_Cancel.setVisible(false);
		BottomCenter_Back.setText(getString("rbs_denverbottomcenter_back"));
		BottomCenter_Next.setText(getString("rbs_instrumentationbottomcenter_next"));
		if((!Autry.isLinux())&&(!Autry.Autrylang.equalsIgnoreCase("zh"))
			&&(!Autry.Autrylang.equalsIgnoreCase("ja")))
			CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));

		CenterTop_Welcome.setText(getString("rbs_nsstation_title"));
		
		labelSlectIP = new JLabel(getString("rbs_nsstation_ipselect"));
		// The items are whatever vIP holds when this page is built; the combo lists them in vector
		// order and starts on the first one, if there is one.
		comboIpAddresses = new JComboBox(Autry.auNetstartStation.auNetstartOEM.vIP);

		panelNetIpaddrList.setLayout(new GridBagLayout());
		// With 8 rows and 0 columns, GridLayout works out the column count from the number of
		// children: the three added below give (3 + 7) / 8 = 1 column.
		panelIpaddrList.setLayout(new GridLayout(8, 0));
		panelLabelAndSelectIP.setLayout(new GridLayout(1,3));
		panelSelectIP.setLayout(new FlowLayout());
	
		panelIpaddrList.setForeground(Color.white);
		panelIpaddrList.setBackground(Color.white);
		panelLabelAndSelectIP.setForeground(Color.white);
		panelLabelAndSelectIP.setBackground(Color.white);
		panelSelectIP.setBackground(Color.white);
		comboIpAddresses.setBackground(Color.white);
		comboIpAddresses.setForeground(Color.blue);
		panelSelectIP.add(comboIpAddresses);
		panelSelectIP.add(new JLabel(""));
		
		panelLabelAndSelectIP.add(labelSlectIP);
		panelLabelAndSelectIP.add(panelSelectIP);
		panelIpaddrList.add(panelLabelAndSelectIP);
		panelIpaddrList.add(new JLabel(" "));
		panelIpaddrList.add(new JLabel(" "));
		
		GridBagAdder.add(panelNetIpaddrList, new JLabel(" "), 1, 2, 4, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);

		GridBagAdder.add(panelNetIpaddrList, panelIpaddrList, 3, 7, 4, 6, 100, 100, GridBagConstraints.VERTICAL, GridBagConstraints.CENTER);
		GridBagAdder.add(panelNetIpaddrList, new JLabel("  "), 0, 10, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		GridBagAdder.add(panelNetIpaddrList, new JLabel("  "), 0, 11, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);

		panelNetIpaddrList.setBackground(Color.white);
		panelNetIpaddrList.setForeground(Color.white);
		
		Center.add(panelNetIpaddrList, BorderLayout.CENTER);
		// Repaints after the centre content is added so the new panel is drawn.
		repaint();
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
		try
		{
			Autry.auNetstartStation.auNetstartOEM.Ipaddress = comboIpAddresses.getSelectedItem().toString();
		}
		catch(NullPointerException ex)
		{
			System.out.println("NullPointerException " + ex);
		}
		// Navigation happens whether or not the address was stored.
		Autry.Page(setupClass.PAGE_STATION);
	}
	void BottomCenter_Finish_actionPerformed(ActionEvent e)
	{
		Autry.Page(setupClass.PAGE_STATION);
	}
	
}
