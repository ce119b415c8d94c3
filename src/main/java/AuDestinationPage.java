/*
 * Builds the installer page where the user picks the destination drive and folder, then sends them
 * to the next page. The constructor reads the drive and path held on the shared setup object,
 * shows them in two read-only text fields and wires the buttons. The Browse handler lets the user
 * pick a folder and splits it into a two-character drive and the rest. It checks the drive with
 * DepCheck and writes the new drive and path back to the setup object only for drive types it
 * accepts. The Next handler normalises those two values before choosing the following page, so
 * later pages read them in that form.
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
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.JTextComponent;

class AuDestinationPage extends setupPage1 {
	File file;
	JTextField Destdir, Destdriv;
	JLabel destinationdrive;
	private JRadioButton CDButton, DOLButton;
	/**
	 * Reused by the Browse handler for the drive-type and free-space queries on whatever folder
	 * the user picks.
	 */
	DepCheck myCheck = new DepCheck();
	public AuDestinationPage(setupClass Instance, boolean previous) {
		super(Instance);
		// Records this page as current on the setup object before any controls are built.
		Instance.setCurrentPage(setupClass.PAGE_DESTINATION);
		
		// On Windows the free space of the stored drive is queried up front and kept in
		// AutryFreeSpace; on other systems that value is left as it was.
		if(Instance.isWindows()){
		 myCheck	= new DepCheck();
			Instance.AutryFreeSpace = myCheck.spaceReq(Instance.AutryDrive);
		}
		
		// In unattended preparation the Setup button is disabled and the destination path is
		// forced to a fixed temp folder, chosen by whether this is the OEM build. This happens
		// before the labels and fields below read AutryPath.
		if (Instance.prepUnattend) {
			TopCenter_Setup.setEnabled(false);
			if(Instance.isOemVersion())
				Instance.AutryPath = "\\temp\\unattend";
			else				
				Instance.AutryPath = "\\temp\\Dell\\OpenManage";
		}

		// Once setup has finished, the Setup button is enabled again, even in unattended
		// preparation.
		if (Instance.AutryFinished)
			TopCenter_Setup.setEnabled(true);

		TopCenter_Print.setEnabled(false);
		// When previous is false, Prev is enabled here and Back and Next are hidden below, so
		// navigation then runs through the top bar.
		if (!previous)
			TopCenter_Prev.setEnabled(true);

		Left.setVisible(false);
		CenterTop.setVisible(true);
		if(!Instance.isLinux()){
		// The bold Arial heading is applied only outside Linux and only for languages other than
		// Chinese and Japanese, which keep the default font.
		if(!Instance.Autrylang.equalsIgnoreCase("zh") && !Instance.Autrylang.equalsIgnoreCase("ja"))
		   CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
		}	
		CenterTop_Welcome.setText(getString("rbs_destDirectory"));

		JPanel p1 = new JPanel();
		p1.setLayout(new GridBagLayout());
		if (!previous) {
			BottomCenter_Back.setVisible(false);
			BottomCenter_Next.setVisible(false);
		}
		
		BottomCenter_Cancel.setVisible(false);

		String strDownload	= getString("rbs_destrb_dnchk");
		String strCd	= getString("rbs_destrb_cdol");
		String strShare	= getString("rbs_destrb_cvas");

		/////name for buttons,textareas,and labels///
		JComponent dest  			= new JLabel(getString("rbs_destddrive"));
		destinationdrive			= new JLabel(" "+Instance.AutryDrive+"        ");
		JComponent folderLabel 			= new JLabel(getString("rbs_destddir"));
		JComponent destinationlabel	= new JLabel("                           ");	
		JComponent dirlabel 		= new JLabel(Instance.AutryPath+" "+"   ");
		JButton browse 				= new JButton(" "+getString("rbs_destbrowse"));
		browse.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		///Declaring the panels///
		JPanel p2 					= new JPanel();		
		JPanel p5 					= new JPanel();
		JPanel p6					= new JPanel();
		JPanel p7					= new JPanel();
		JPanel p8 					= new JPanel();
		
		p2.setLayout(new GridLayout(0,1));

		p5.setLayout(new FlowLayout());
		p6.setLayout(new FlowLayout());
		//p7 contains p5 and p6
		p7.setLayout(new GridLayout(2,1));		
		p8.setLayout(new FlowLayout());

		///Declaring the TextAreas and textfields///
		JTextArea textarea 	= new JTextArea(getString("rbs_desttextarea"), 4, 1);
		textarea.setVisible(false);
		textarea.setEditable(false);
		
		 // Both fields are made read-only below and change only through the Browse handler. The
		 // trailing space after the path is display padding and is never written back to
		 // AutryPath.
		 Destdriv		= new JTextField(Instance.AutryDrive,10);
		 Destdir			= new JTextField(Instance.AutryPath + " ", 24);

		///Declaring the RadioButtons////
		JRadioButton dnchk		= new JRadioButton(strDownload);
			dnchk.setActionCommand(strDownload);
			dnchk.setSelected(true);
		JRadioButton cdchk 		= new 	JRadioButton(strCd);
			cdchk.setActionCommand(strCd);
		JRadioButton vaschk		= new	JRadioButton(strShare);
			vaschk.setActionCommand(strShare);
			
			// The download options are kept hidden
			dnchk.setVisible(false);
			cdchk.setVisible(false);
			vaschk.setVisible(false);

		ButtonGroup group 		= new ButtonGroup();
		group.add(dnchk);
		group.add(cdchk);
		p2.add(dnchk);
		p2.add(cdchk);
		p2.setVisible(false);

		///Adding all the buttons, labels , & textareas to the panels
		//////////////////////////////////////////////////////////////
		browse.setIcon(new ImageIcon(setupPage1.imgpath+"brgbutton3.jpg"));
		browse.setVerticalAlignment( SwingConstants.CENTER );
		browse.setHorizontalTextPosition( SwingConstants.CENTER );
		browse.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		browse.setBackground(Color.white);
		browse.setBorder(BorderFactory.createLineBorder(Color.white, 0));
		dest.setForeground(Color.black);
		Destdriv.setEditable(false);
		folderLabel.setForeground(Color.black);
		
		p5.add(dest, BorderLayout.CENTER);
		p5.add(Destdriv);
		p5.add(browse);
		
		p5.setBackground(Color.white);
		p5.setForeground(Color.white);
		Destdir.setEditable(false);
		destinationdrive.setForeground(Color.black);
		destinationdrive.setBorder(BorderFactory.createLineBorder(Color.black,1));
		dirlabel.setForeground(Color.black);
		dirlabel.setBackground(Color.lightGray);
		p6.add(folderLabel,BorderLayout.CENTER);
		dirlabel.setBorder(BorderFactory.createLineBorder(Color.black,1));
		p6.add(Destdir);
	
		browse.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					BrowseButton_actionPerformed(event);
				}
			}
		);
		p6.setBackground(Color.white);
		p6.setForeground(Color.white);
		
		p7.setBackground(Color.white);
		p7.setForeground(Color.white);
		
		// p5 holds the drive row with the Browse button and p6 the folder row; the two-row grid of
		// p7 stacks them in the order they are added.
		p7.add(p5,"East");
		p7.add(p6,"East");
		///////////////////////////////////
	
		if (Instance.prepUnattend) {
			JTextComponent infoText = new JTextArea(getString("rbs_unattend_info"), 4, 1);
			infoText.setEditable(false);
			GridBagAdder.add(p1, infoText, 0, 1, 5, 1, 100, 100, GridBagConstraints.BOTH,GridBagConstraints.CENTER);			
		}
		else {
			GridBagAdder.add(p1, new JLabel(""), 0, 1, 5, 1, 100, 100, GridBagConstraints.BOTH,GridBagConstraints.CENTER);
			GridBagAdder.add(p1, new JLabel(""), 0, 2, 5, 1, 100, 100, GridBagConstraints.BOTH,GridBagConstraints.CENTER);
		}
		GridBagAdder.add(p1, p7,0, 3, 5, 1, 100, 100, GridBagConstraints.VERTICAL,GridBagConstraints.CENTER);	
		// Empty labels with weight 100 act as spacers that absorb extra height; the hidden text
		// area and radio panel still reserve rows 7 to 13.
		GridBagAdder.add(p1, new JLabel(""), 0, 6, 5, 1, 100, 100, GridBagConstraints.BOTH,GridBagConstraints.CENTER);
		GridBagAdder.add(p1, textarea,1, 7, 3, 4, 100, 100, GridBagConstraints.VERTICAL,GridBagConstraints.NORTH);
		GridBagAdder.add(p1, p2	, 1, 11, 3, 3, 100, 100, GridBagConstraints.VERTICAL,GridBagConstraints.NORTH);
		GridBagAdder.add(p1, new JLabel(""), 0, 14, 5, 1, 100, 100, GridBagConstraints.BOTH,GridBagConstraints.CENTER);
		p1.setBackground(Color.white);
		p1.setForeground(Color.white);
		Center.add(p1, BorderLayout.CENTER);
		repaint();
		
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

	// Only dnchk and cdchk share the button group; dnchk sets AutryCDWeb to true and cdchk sets it
	// to false through the handlers named here.
	dnchk.addActionListener(
		new ActionListener(){
			public void actionPerformed(ActionEvent event) {
					CDButton_actionPerformed(event);
				}
			}
		);

	cdchk.addActionListener(
		new ActionListener(){
			public void actionPerformed(ActionEvent event) {
					DOLButton_actionPerformed(event);
				}
			}
		);
	}
	
	
	/**
	 * Opens a folder-only chooser at the current destination and, on approval, validates the
	 * chosen folder before adopting it. Picking C:\Apps\Tool gives the drive "C:" and the path
	 * "\Apps\Tool". Both are stored on Autry only when the drive is fixed, or remote during
	 * unattended preparation.
	 */
	void BrowseButton_actionPerformed(ActionEvent event) {
		File fileDefaultDirectory  = new File(Autry.AutryDrive+Autry.AutryPath); 
		// UIManager entries are global defaults read when a chooser is created, so they must be
		// set before the JFileChooser below is built; they also apply to any later chooser in the
		// program.
		UIManager.put("FileChooser.fileNameLabelText",getString("rbs_javadialog_folder"));
		UIManager.put("FileChooser.filesOfTypeLabelText"," ");
		UIManager.put("FileChooser.cancelButtonText", getString("rbs_cancel_button"));
		UIManager.put("FileChooser.cancelButtonToolTipText", getString("rbs_cancel_button"));	
		UIManager.put("FileChooser.homeFolderToolTipText", getString("rbs_javadialog_home"));
		UIManager.put("FileChooser.upFolderToolTipText", getString("rbs_javadialog_up"));
		UIManager.put("FileChooser.lookInLabelText", getString("rbs_javadialog_lookin"));
		UIManager.put("FileChooser.listViewButtonToolTipText",getString("rbs_javadialog_list"));
		UIManager.put("FileChooser.newFolderToolTipText",getString("rbs_javadialog_create"));
		UIManager.put("FileChooser.detailsViewButtonToolTipText", getString("rbs_javadialog_details"));
		
		JFileChooser chooser = new JFileChooser();
	
		// only folders can be selected
		chooser.setCurrentDirectory(fileDefaultDirectory);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		chooser.setDialogType(JFileChooser.CUSTOM_DIALOG);
		chooser.setApproveButtonToolTipText(getString("rbs_destappttt"));
		chooser.setDialogTitle(getString("rbs_application"));
		// Clearing the selection first and then setting the default folder preselects that folder
		// in the chooser.
		chooser.setSelectedFile(null);
		chooser.setSelectedFile(fileDefaultDirectory);
		// setting the filter
		
		FileFilter ff=chooser.getFileFilter();
		System.out.println("File Filter before "+ff.getDescription());
		chooser.removeChoosableFileFilter(ff);
		chooser.setFileFilter(new AuFileFilter(getString("rbs_javadialog_allfiles")));
		ff=chooser.getFileFilter();
		System.out.println("File Filter after "+ff.getDescription());
		
		int choice = chooser.showDialog(setupClass.autryFrame,getString("rbs_destapprove"));
		if (choice == JFileChooser.APPROVE_OPTION ) {
				file  = chooser.getSelectedFile();		
				String fullPath = file.toString();
				String dirPath = "";
				// A selection that is not an existing directory is dropped without a message, and
				// the stored destination stays as it was.
				if(file.isDirectory()){
					// The first two characters are taken as the drive: "D:\Data" gives DrivePath
					// "D:" and dirPath "\Data", the drive-letter form used on Windows.
					dirPath = fullPath.substring(2,fullPath.length());
					dirPath = dirPath.trim();
					String DrivePath = fullPath.substring(0,2);
							
					int DriveType = myCheck.isNetworkDrive(DrivePath);
					int nSpace	= myCheck.spaceReq(DrivePath);
					// A path longer than 240 characters after trimming is rejected before any
					// setting changes.
					if (dirPath.length() >240) {
						showMessageBox("Directory Name entered is too long.");
						return;
					}

					if (dirPath.equalsIgnoreCase("\\System Volume Information")) {
						showMessageBox(getString("rbs_readonly_folder"));
						return;
					}

					// When spaceReq returns -1 for the chosen drive, AutryFreeSpace is reset to 0.
					if(nSpace == -1){
						Autry.AutryFreeSpace = 0;
					}
					
					// Each case is named by the text it prints. Code 0 only logs and changes
					// nothing. Codes 1, 2, 5, 6 and any unlisted value show a localised refusal
					// and keep the previous destination.
					switch(DriveType) {
						case 0:
							System.out.println("DRIVE_UNKNOWN");	
								break;
							case 1:
								System.out.println("DRIVE_NO_ROOT_DIR Please select another Drive");
								showMessageBox(getString("rbs_destinationnodir"));
								break;
							case 2:
								System.out.println("DRIVE_REMOVABLE Please select another Drive");
								showMessageBox(getString("rbs_destinationremdrive"));
								break;
							case 3:	
								// A fixed drive is accepted: noDependency runs on the node local
								// update object, then both fields and Autry's drive and path are
								// updated together so the display and the stored state agree.
								System.out.println("DRIVE_FIX");
								Autry.nodeLocalUpdate_Instance.noDependency();
								Destdriv.setText(DrivePath);
								Destdir.setText(dirPath);
								Autry.AutryDrive = DrivePath;
								Autry.AutryPath = dirPath;
								break;
							case 4:
								System.out.println("DRIVE_REMOTE");
								// A remote drive is refused in a normal install but accepted, just
								// like a fixed drive, when preparing an unattended setup.
								if(!Autry.prepUnattend) {
									showMessageBox(getString("rbs_remote_drive"));
								} else {
									Destdriv.setText(DrivePath);
									Destdir.setText(dirPath);
									Autry.AutryDrive = DrivePath;
									Autry.AutryPath = dirPath;
								}
								break;
							case 5:
								System.out.println("DRIVE_CDROM Please select another Drive");
								showMessageBox(getString("rbs_destinationcdrom"));
								break;
							case 6:
								System.out.println("DRIVE_RAMDISK Please select another Drive");
								showMessageBox(getString("rbs_destinationramdisk"));
								break;
							default:
								System.out.println("DRIVE_UNKNOWN");
								showMessageBox(getString("rbs_destinationdriveunknown"));
								break;
						}
					}				
				
		}
		else{
			// On cancel or close, file holds the folder the chooser was showing, but the stored
			// drive and path stay unchanged.
			file = chooser.getCurrentDirectory();
			String fulldirPath = file.toString();
			}
	}

	/**
	 * Shows prompt in a modal error dialog with one localised OK button; the return value is
	 * ignored, so the caller only waits for the user to close it.
	 */
	void showMessageBox(String prompt) {
		Object[] options = { getString("rbs_ok")};
		JOptionPane.showOptionDialog(
			setupClass.autryFrame,
			prompt,
			getString("rbs_alert"),
			JOptionPane.YES_NO_OPTION,
			JOptionPane.ERROR_MESSAGE,
			null,
			options,
			options[0]);
	}





	void CDButton_actionPerformed(ActionEvent event){
		Autry.AutryCDWeb = true;
	}
	void DOLButton_actionPerformed(ActionEvent event){
		Autry.AutryCDWeb = false;
	}
	/**
	 * Back goes to the licence page during unattended preparation and to the install-type page
	 * otherwise.
	 */
	void BottomCenter_Back_actionPerformed(ActionEvent event) {
		if (Autry.prepUnattend) {
			Autry.Page(setupClass.PAGE_LICENCE);
		}
		else {
			Autry.Page(setupClass.PAGE_INSTALLTYPE);	
		}
	}
	void TopCenter_Qig_actionPerformed(ActionEvent event) {
		super.TopCenter_Qig_actionPerformed(event);
	}

	void TopCenter_Pref_actionPerformed(ActionEvent event) {
		super.TopCenter_Pref_actionPerformed(event);
	}

	void TopCenter_Info_actionPerformed(ActionEvent event) {
		super.TopCenter_Info_actionPerformed(event);
	}
	/**
	 * Normalises the stored values, then picks the next page. AutryPath "Apps" becomes "\Apps" and
	 * AutryDrive "C:\" becomes "C:", so the drive and path join as drive plus path with exactly
	 * one separator.
	 */
	void BottomCenter_Next_actionPerformed(ActionEvent event) {
//////Making sure the destination path starts with a back slash
	if(!Autry.AutryPath.substring(0,1).equalsIgnoreCase("\\") ){Autry.AutryPath = new StringBuffer().append("\\").append(Autry.AutryPath).toString();}
//////Removing a trailing back slash from the destination drive//
	if(Autry.AutryDrive.endsWith("\\")) { Autry.AutryDrive = Autry.AutryDrive.substring(0,Autry.AutryDrive.length()-1);}
////////////Checking the free disk space on the destination drive//
		if (Autry.prepUnattend) {
			// In unattended preparation the free space of the destination drive is queried again.
			// A result below 200000, other than exactly 1, shows the space error and stays on this
			// page; otherwise the node page opens.
			int nFreeSpace =new DepCheck().spaceReq(Autry.AutryDrive);
			System.out.println("nFreeSpace = "+nFreeSpace);
			if(nFreeSpace < 200000 && nFreeSpace != 1)
			JOptionPane.showMessageDialog(setupClass.autryFrame,getString("rbs_dspace2"),getString("rbs_application"),JOptionPane.ERROR_MESSAGE);
			else
			Autry.Page(setupClass.PAGE_NODE);
		}	
		else if ( Autry.AutryisServer && Autry.getCurrentInstallType()==setupClass.INSTALLTYPE_NODE) {
			Autry.Page(setupClass.PAGE_NODE);	
		}
		else {
			Autry.Page(setupClass.PAGE_STATION);	
		}
	}
}
