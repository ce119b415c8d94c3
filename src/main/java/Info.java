/*
 * Builds a command that opens the help page for the installer's current page in a browser, then
 * launches it. The command is a browser prefix chosen by OS plus a page file name chosen from
 * lc.currentPage and the install flags and state read from lc. On Linux a failed launch is retried
 * with netscape; on Windows a failed launch is silently caught. The static firstTime flag is
 * shared by every instance.
 */
import java.io.IOException;

import javax.swing.JOptionPane;

public class Info {

	/**
	 * 0 until the first Windows help request, then 1 for the rest of the process; nothing here
	 * resets it.
	 */
	static int firstTime = 0;
	
	public Info(setupClass lc) {
		
		// Stays empty when the OS is neither Linux nor Windows, so the command is then just the
		// bare page file name.
		String brws = "";
		
		if (lc.isLinux()) {
			brws = "mozilla file:///" + lc.AutryCD + "/app/help/" + lc.Autrylang + "/";
		}
		else if (lc.isWindows()) {
			
			//start.exe is run the first time only,
			//the rest of the time we only run start1.exe
			if (firstTime == 0) {
				brws = lc.AutryCD + "\\app\\start.exe ";
				firstTime = 1;
			}
			else
				brws = lc.AutryCD + "\\app\\start1.exe ";
				
				// Runs after both branches, since the else above has no braces, so the help folder
				// follows the exe as its argument, e.g. "D:\app\start1.exe D:\app\help\en\".
				brws += lc.AutryCD + "\\app\\help\\" + lc.Autrylang + "\\";
		}
		
		String helpPage = "";
		
		// Pages without a case fall to default and open blank_frame.htm; several cases pick a
		// "_p_" variant when prepUnattend is set.
		switch (lc.currentPage) {
			case setupClass.PAGE_GLOBAL:
				helpPage = brws + "globalguihelpframe.htm";
				break;
		
				case setupClass.PAGE_LICENCE:
					if (lc.prepUnattend)
						helpPage = brws + "license_p_helpframe.htm";
					else	
						helpPage = brws + "licensehelpframe.htm";
					break;
						
				case setupClass.PAGE_INSTALLTYPE:
					// Station installs choose upgrade, server or other help; the else branch
					// covers managed node, whose server variant also requires a non-Linux OS.
					if (lc.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION) {
						if (lc.isStationInstalled()) {
							helpPage = brws + "ms_upgrade_setuptypehelp_frame.htm";
						}
						else if (lc.AutryisServer && !lc.rtdstation){
							helpPage = brws + "ms_setuptypehelp1_frame.htm"; 
						}
						else {
							helpPage = brws + "ms_setuptypehelp2_frame.htm";
						}
					}
					else { // managed node
						if (lc.isNodeInstalled()) {
							helpPage = brws + "mn_upgrade_setuptypehelp_frame.htm";
						}
						else if (lc.AutryisServer && !lc.rtdnode && !lc.isLinux()) {
							helpPage = brws + "mn_setuptypehelp1_frame.htm";
						}
						else {
							helpPage = brws + "mn_setuptypehelp2_frame.htm";
						}
					}
					break;
					
				case setupClass.PAGE_SYSTEMTYPE:
					// Order matters: rtdnode wins over rtdstation, both win over the
					// installed-state checks, and with neither node nor station installed the
					// final else picks systemtypehelp1.
					if (lc.rtdnode) {
						helpPage = brws + "systemtypehelp6_frame.htm";
					}
					else if (lc.rtdstation) {
						helpPage = brws + "systemtypehelp5_frame.htm";
					}
					else if (lc.isNodeInstalled() && !lc.isStationInstalled()) {
						if (lc.isLinux()) 
							helpPage = brws + "systemtypehelp6_frame.htm";
						else
						helpPage = brws + "systemtypehelp2_frame.htm";
					}
					else if (!lc.isNodeInstalled() && lc.isStationInstalled()) {
						if (lc.AutryisServer && !lc.rtdstation) {
							helpPage = brws + "systemtypehelp3_frame.htm";
						}
						else {
							helpPage = brws + "systemtypehelp5_frame.htm";
						}
					}
					else if (lc.isNodeInstalled() && lc.isStationInstalled()) {
						helpPage = brws + "systemtypehelp4_frame.htm";
					}
					else {
						helpPage = brws + "systemtypehelp1_frame.htm";
					}
					break;
					
				case setupClass.PAGE_DESTPATH:
					if (lc.prepUnattend)
						helpPage = brws + "destinationdrive_p_helpframe.htm";
					else	
						helpPage = brws + "destinationdrive_helpframe.htm";
					break;
				
				case setupClass.PAGE_NODE:
					if (lc.prepUnattend)
						helpPage = brws + "mn_custominstall_p_helpframe.htm";
					else	
						helpPage = brws + "mn_custominstall_helpframe.htm";
					break;
				
				case setupClass.PAGE_STATION:
					helpPage = brws + "ms_custominstall_helpframe.htm";
					break;
					
				case setupClass.PAGE_SUMMARY:
					// Only a non-station install with AutryExpressCustom 0 gets
					// installsummary_helpframe.htm; every other combination gets
					// installsummaryhelp2_frame.htm.
					if (lc.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION)
						helpPage = brws + "installsummaryhelp2_frame.htm";
					else if (lc.AutryExpressCustom == 0)
						helpPage = brws + "installsummary_helpframe.htm";
					else
						helpPage = brws + "installsummaryhelp2_frame.htm";
					break;
		
				case setupClass.PAGE_IHVNODE:
					helpPage = brws + "mn_otheragents_helpframe.htm";
					break;
			
				case setupClass.PAGE_IHVSTATION:
					helpPage = brws + "ms_otheragents_helpframe.htm";
					break;
			
				case setupClass.PAGE_ITACONFIG2:
					helpPage = brws + "it_settings2_helpframe.htm";	
					break;
		
			case setupClass.PAGE_REBOOT:
				// prepUnattend takes precedence over uninstallon, so finish help is shown even
				// when uninstallon is 1.
				if (lc.prepUnattend)
					helpPage = brws + "finish_helpframe.htm";	
				else if (lc.uninstallon ==1)
					helpPage = brws + "uninstall_reboot_helpframe.htm";	
				else
					helpPage = brws + "reboot_helpframe.htm";	
					break;
				   
			case setupClass.PAGE_ITACONFIG1:
				helpPage = brws + "it_settings1_helpframe.htm";	
					break;
					
			case setupClass.PAGE_OMSACONFIG:
					if (lc.prepUnattend)
						helpPage = brws + "sa_settings_p_helpframe.htm";
					else if (lc.isLinux()) 
						helpPage = brws + "sa_settings_help1_frame.htm";
					else
						helpPage = brws + "sa_settings_help2_frame.htm"; 	
						break;
					
			case setupClass.PAGE_AMCONFIG:
				helpPage = brws + "mn_array_manager_helpframe.htm";
				break;
				
			case setupClass.PAGE_UNINSTALL:
				helpPage = brws + "uninstall_helpframe.htm";	
				break;
				
			case setupClass.PAGE_UNINSTALLSUM:
				helpPage = brws + "uninstallsummary_helpframe.htm";
				break;
											
			case setupClass.PAGE_OMSALINUXCONFIG:
				helpPage = brws + "sa_settings_help1_frame.htm";
				break;
			
			case 14000:
				helpPage = brws + "mn_upgrade_setuptype_helpframe.htm";
				break;
	
			default:
				helpPage = brws + "blank_frame.htm";
				break;
				
		}
	
		try {
			System.out.println(helpPage);
			// exec(String) splits the command on whitespace, so the first token is the program and
			// the rest its argument; IOException means it could not be started.
			Runtime.getRuntime().exec(helpPage);
			System.out.println();
		}
		catch (IOException e){
			if (lc.isLinux()){
				//fall back to netscape
					int fileStart = helpPage.indexOf("file");
					
					if (fileStart > 0)  {
						helpPage = "netscape " + helpPage.substring(fileStart, helpPage.length()); 
						
						try {
							System.out.println(helpPage);
							Runtime.getRuntime().exec(helpPage);
							System.out.println();
					}
					catch (IOException e1) {
						JOptionPane.showMessageDialog(setupClass.autryFrame, lc.getString("rbs_netscape_needed"), lc.getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);	
					}
				}
			}
		}
	}	
}
