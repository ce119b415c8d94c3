/*
 * Shows the installation error page: toolbar buttons disabled, back, cancel and the left panel
 * hidden, and a heading and instruction label above a read-only scrollable list of the errors held
 * in AutryClass.instErrLog. The list is copied once during construction, so errors must already be
 * collected in instErrLog before this page is built. Next leads to the reboot page.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.text.JTextComponent;

public class InstallErrorPage extends setupPage1 {
	
	public InstallErrorPage(setupClass AutryClass) {
		super(AutryClass);
		
		TopCenter_Setup.setEnabled(false);
		TopCenter_Pref.setEnabled(false);
		TopCenter_Print.setEnabled(false);
		TopCenter_Info.setEnabled(false);
		
		BottomCenter_Back.setVisible(false);
		BottomCenter_Cancel.setVisible(false);
		Left.setVisible(false);

		//----set the title at the top for the page---
		if(!AutryClass.isLinux() && !AutryClass.Autrylang.equalsIgnoreCase("zh") && !AutryClass.Autrylang.equalsIgnoreCase("ja"))
			CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));

		CenterTop_Welcome.setText(getString("rbs_insterrorhead"));
		CenterTop.setVisible(true);
					
		JLabel instruct = new JLabel();
		
		instruct.setLayout(new BorderLayout());
		// The html tags make the label render the resource text centered.
		instruct.setText("<html><center>" + getString("rbs_installerrortxt") + "</center></html>");
		
		instruct.setHorizontalAlignment(SwingConstants.CENTER);
		
		JPanel jP = new JPanel();
		jP.setLayout(new GridBagLayout());
	
		//---Add the items to the error page---

		InstallErrorLog instErrLog = AutryClass.instErrLog;
		
		// Get the number of errors
		int numErrors = instErrLog.numErrors();

		String strErrors = new String("");

		// Add each error to a large string.
		for(int idx = 0; idx < numErrors; idx++)
		{
			// Each message from InstallErrorLog already ends with a newline, so this extra one
			// leaves a blank line between entries, each indented by a tab.
			strErrors += "\t" + instErrLog.getErrorMsg(idx) + "\n";
		}
	
		JTextComponent errorText = new JTextArea(strErrors);
		errorText.setEditable(false);

		JScrollPane scrErrors = new JScrollPane(errorText);
		
		jP.setBackground(Color.white);
		jP.setForeground(Color.white);
	    
		GridBagAdder.add(jP, instruct,1, 1, 5, 1, 100, 100, GridBagConstraints.BOTH,10);
		GridBagAdder.add(jP, scrErrors, 1, 2, 5, 1, 100, 100, GridBagConstraints.BOTH, 10);

		Center.add(jP,"Center");

		// Next acts as the finish button here, since back and cancel are hidden.
		BottomCenter_Next.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
				BottomCenter_Finish_actionPerformed(e);
			}
		});

    }
    
    void BottomCenter_Finish_actionPerformed(ActionEvent e) {
		Autry.Page(setupClass.PAGE_REBOOT);
	}
  
}
