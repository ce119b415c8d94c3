/*
 * Builds the Marble page of the setup dialog, which holds one checkbox that mirrors the Marble
 * console selection stored in Autry. The constructor sets up the inherited buttons and title and
 * nests the checkbox in three white panels. It then calls checkboxArrayConsole_Status, which
 * decides from Autry.nodeMarble_Instance.dependWarning whether the box is usable. Clicks write the
 * selection back to Autry and track how many times the box was clicked, odd or even. Back and Next
 * both store a selection and move to PAGE_NODE, but Next first inverts the stored value when the
 * click count is odd.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** Provides the Marble settings page of the setup dialog.  <p>
*   This page of the setup dialog is used to choose the Marble console selection. <p>
*
*/
public class MarbleSettings  extends setupPage1  {

    public MarbleSettings(setupClass Autry) {
          super(Autry);
		  

           // Setup Layout

          TopCenter_Print.setEnabled(false);

          Left.setVisible(false);
          BottomCenter_Cancel.setVisible(false);
          BottomCenter_Back.setText(getString("rbs_denverbottomcenter_back"));
          BottomCenter_Next.setText(getString("rbs_instrumentationbottomcenter_next"));


          // The bold 16-point Arial title is only applied off Linux and when the language is
          // neither zh nor ja; otherwise the inherited font is kept.
          if (!Autry.isLinux()){
            if (	!Autry.Autrylang.equalsIgnoreCase("zh")  &&
                  !Autry.Autrylang.equalsIgnoreCase("ja") )
                  CenterTop_Welcome.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 16));
          }

          CenterTop_Welcome.setText(getString("rbs_MarbleSettings"));

          JPanel p1 = new JPanel();
          JPanel p2 = new JPanel();
          JPanel p3 = new JPanel();

          p1.setLayout(new GridBagLayout());
          p2.setLayout(new GridLayout(7, 0));
          p3.setLayout(new GridLayout(1, 3));



          checkboxArrayConsole = new JCheckBox(getString("rbs_checkboxArrayConsole"), Autry.getMarbleConsoleSelection());

          p2.setForeground(Color.white);
          p2.setBackground(Color.white);
          p1.setBackground(Color.white);
          p1.setForeground(Color.white);

          checkboxArrayConsole.setBackground(Color.white);
          checkboxArrayConsole.setForeground(Color.black);

          p3.setBackground(Color.white);
          p3.setForeground(Color.white);
          p3.add(checkboxArrayConsole);
          // Starts disabled and unselected whatever Autry holds; the status call below decides the
          // real state.
          checkboxArrayConsole.setEnabled(false);
          checkboxArrayConsole.setSelected(false);

          p2.add(p3);

	      // Must run after the checkbox exists, because it reads and may overwrite both the
	      // checkbox and Autry's stored selection.
	      checkboxArrayConsole_Status();

          GridBagAdder.add(p1, new JLabel("  "),       1,  2, 4, 1, 100, 100, GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER);
          GridBagAdder.add(p1, p2, 3,  4, 4, 1, 100, 100, GridBagConstraints.VERTICAL,GridBagConstraints.CENTER);
          GridBagAdder.add(p1, new JLabel("  "),       0,  8, 5, 1, 100, 100, GridBagConstraints.BOTH,GridBagConstraints.CENTER);
          GridBagAdder.add(p1, new JLabel("  "),       0,  9, 5, 1, 100, 100, GridBagConstraints.BOTH,GridBagConstraints.CENTER);

          Center.add(p1, BorderLayout.CENTER);
          
          // Button Actions
          BottomCenter_Back.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
              BottomCenter_Back_actionPerformed(e);
            }
          });

          BottomCenter_Next.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
              // Next is routed to the finish handler, which differs from Back in how it treats the
              // selection.
              BottomCenter_Finish_actionPerformed(e);
            }
    	  });
		  checkboxArrayConsole.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {

				checkboxArrayConsole_actionPerformed(e);

            }

        });
    }

  // Checkbox's

    void checkboxArrayConsole_actionPerformed(ActionEvent e) {

		  // Flips on every click, so it is true only after an odd number of clicks.
		  checkboxArrayConsole_clicked = !checkboxArrayConsole_clicked;

		  // Snapshot of the box at the last click; the finish handler reads this rather than the
		  // live checkbox.
		  checkboxArrayConsole_status = checkboxArrayConsole.isSelected();

		  Autry.setMarbleConsoleSelection(checkboxArrayConsole.isSelected());


          checkboxArrayConsole_Status();

		  System.out.println("setupMnode:calling checkboxArray action performed");
    }

  // Button Actions -
    void BottomCenter_Back_actionPerformed(ActionEvent e) {

          // On Linux, Back does nothing: it neither saves the selection nor changes page.
          if(!Autry.AutryOS.equalsIgnoreCase("Linux")){
            Autry.setMarbleConsoleSelection(checkboxArrayConsole.isSelected());
            Autry.Page(setupClass.PAGE_NODE);
          }
    }

    void BottomCenter_Finish_actionPerformed(ActionEvent e) {

		  // Example: one click that ticks the box leaves clicked true and status true, so the
		  // first branch sets the box and Autry to false. The second test reads the unchanged
		  // field, still true, so it is skipped and the value stays inverted.
		  if(checkboxArrayConsole_clicked) {

			  if(checkboxArrayConsole_status) {

				  checkboxArrayConsole.setSelected(false);

				  Autry.setMarbleConsoleSelection(false);
			  }

			  if(!checkboxArrayConsole_status) {

				   checkboxArrayConsole.setSelected(true);

				   Autry.setMarbleConsoleSelection(true);
			  }
		 }

		  Autry.Page(setupClass.PAGE_NODE);
    }

    /**
     * OK and WARNING both enable the box and reload Autry's selection; any other dependWarning
     * value disables it.
     */
    private void checkboxArrayConsole_Status() {

          if(Autry.nodeMarble_Instance.dependWarning == setup_App.OK){

            checkboxArrayConsole.setEnabled(true);
            checkboxArrayConsole.setSelected(Autry.getMarbleConsoleSelection());

          } else if (Autry.nodeMarble_Instance.dependWarning == setup_App.WARNING){

            checkboxArrayConsole.setEnabled(true);
            checkboxArrayConsole.setSelected(Autry.getMarbleConsoleSelection());

          } else {

			// Clearing Autry's value as well as the box means a blocked dependency never leaves
			// the console selected.
			checkboxArrayConsole.setSelected(false);

            checkboxArrayConsole.setEnabled(false);

            Autry.setMarbleConsoleSelection(false);
          }


    }

    private boolean checkboxArrayConsole_clicked = false;  // clicked an odd number of times
    private boolean checkboxArrayConsole_status;  // checkbox state at the last click
    private JCheckBox checkboxArrayConsole;


}
