/*
 * Runs the final install stage. The constructor builds a status page with one disabled check box
 * per selected component, then starts a thread whose run method calls installApplications to
 * install each selected component in a fixed order. Each component is started through an external
 * command, a background Java install thread or a call on its app object. Completion is then
 * detected by polling a text file, either the OMDB file or setup.log in the temp directory, for a
 * line that starts with an expected key. Shared static state links the pieces: setAppsToInstall
 * sets the per-component flags that both the page and installApplications read, appProcess holds
 * the most recently launched process, and percent, progressBarNextLimit and progressBarInterval
 * drive the progress bar.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSplitPane;

import tools.install.containers.OSFile;
import tools.install.engines.FileManipulationUtils;
import tools.install.engines.InstallCriticalException;
import tools.install.engines.InstallLog;
import tools.install.engines.OMAInstallUtils;
import tools.install.engines.OMARegistry;

public class setupStatus extends setupPage1 implements Runnable
{

/**
 * Calls stopService for every status other than 1, which is logged as already stopped, and -1,
 * which is logged as absent or not running; both of those return early. A stopService result of -1
 * is only logged as a failure. Nothing is thrown and nothing is returned, so callers cannot tell
 * whether the stop worked.
 */
public static void stopService( String sService, String sServiceDisplayName ) 
{
    OMARegistry instSvc = new OMARegistry();
     //find out if Services Installed
    int serviceStatus = instSvc.getServiceStatus( sService, sServiceDisplayName, false );
    System.out.println( "setupStatus:stopService(): sService = " + sService + 
        " sServiceDisplayName = " + sServiceDisplayName + " return code1 = " + serviceStatus );
    if( serviceStatus == 1 ) {
        System.out.println( sService +" service has already been stopped." );
        return;
    } else if( serviceStatus == -1 ) {
        System.out.println( sService +" does not exist or is not running." );
        return;
    }

    int stopResult = instSvc.stopService( sService, sServiceDisplayName, false, false );
    System.out.println( "Return Code2 = " + stopResult );
    if( stopResult == -1 ){
        System.out.println( "Failed to stop the " + sService + " Service." );
    } else {
        System.out.println( sService +" stopped successfully." );
    }

    return;
}

/**
 * Joins a label and a status for the status line. English uses a single space and any other
 * language inserts a colon, so label "A" with status "B" gives "A B" for "en" and "A: B"
 * otherwise; the language test ignores case.
 */
public static String getStatusString( String label, String status ) 
{
	if( Autry.Autrylang.equalsIgnoreCase( "en" ) )
		return label + " " + status;
	else
		return label + ": " + status;
}

/**
 * Body of the "status" thread started by the constructor. The whole install sequence runs here
 * rather than on the thread that built the page.
 */
public void run()
{

	installApplications();
	
}

/**
 * Runs the selected steps in a fixed order: IHV agents, the nodeOMA_Instance core, the
 * nodeDisney_Instance piece, Netstart station and agent, Sinatra station, DRAC II, DRAC III, Old,
 * Marble, and finally the uninstall entry, each gated by flags from setAppsToInstall. Component
 * steps turn their check box grey while running, then white and checked, and call setProgressBar.
 * When Autry.AutryInstall is false the launch commands are skipped, but the waits still poll for
 * the same markers up to each step's timeout.
 */
public static void installApplications()
{
	AuUtility utils = new AuUtility();
	// A new InstallErrorLog is made for each run. Apps are registered on it with
	// addAppToInstallLogMonitor as they are launched, checkForErrors runs after the last step, and
	// numErrors picks the final page.
	Autry.instErrLog = new InstallErrorLog( Autry, Autry.AutryLocale );
	// ominsflg.db is created in the OMDB directory for the duration of the install and removed, or
	// scheduled for removal at reboot, after postInstall. A failure to create it is only logged
	// and the install continues.
	File omdbChkFile = new File( Autry.OMDBFilePath+Autry.fileSeparator+"ominsflg.db" );
    try
    {
	    omdbChkFile.createNewFile();
    }
    catch( IOException e )
    {
    	System.out.println( "setupStatus: ominsflg.db file could not be created." );
    }

	// SNMP is stopped before anything is installed. On NT/2000 a failed stop exits the process
	// with code 99 inside snmpstop, so nothing below runs in that case.
	snmpstop();
	appWatch( 5 );
    try
    {
		// dcomdb.dll is copied from the CD's app folder into the OMDB directory on NT/2000 only.
		// It is deleted again at the end of the run on any Windows, and copy failures are only
		// logged.
		if( Autry.isWindowsNTOr2000() )
		{
		    InstallLog installLog = new InstallLog( Autry.OMDBFilePath + "\\nsosia.log");
		    FileManipulationUtils fileManipulationUtils = new FileManipulationUtils( installLog );
		    fileManipulationUtils.copyFile( Autry.AutryCD + "\\app\\dcomdb.dll", Autry.OMDBFilePath );
		}
    }
    catch( InstallCriticalException e )
    {
    	System.out.println( "Error: Unable to copy DCOMDB.DLL" );
    }
    catch( IOException e )
    {
    	System.out.println( "Error: Unable to copy DCOMDB.DLL" );
    }
	if( (Autry.isNodeInstalled() || Autry.isStationInstalled()) && !Autry.isLinux() )
	{
		String unInstString = Autry.nodeUninstall_Instance.getUninstallString();
		if( unInstString != null )
		{
			int index = unInstString.indexOf( "uninstall" );
			// A string without "uninstall" leaves AutryDrive and AutryPath at their previous
			// values.
			if( index < 0 ) 
				System.out.println( "The string " +unInstString+ " is not well formed" );
			else
			{
				Autry.AutryDrive = unInstString.substring( 0, 2);
				Autry.AutryPath = unInstString.substring(2,index-1);
			}
		}
		else
			System.out.println( "uninstall String is null");
	}
	System.out.println( "Drive = " +Autry.AutryDrive );
	System.out.println( "Path = " +Autry.AutryPath );
	
	// Create temp directory for ini files
    if( !Autry.isLinux() )
	    Autry.createDir( Autry.AutryDrive + Autry.AutryTempDir );
	// i_omsaInstall gates the core install block and i_AppInstall gates the final uninstall block.
	// Both start at 0 and are only ever set to 1 below.
	int i_omsaInstall = 0;
	int i_AppInstall = 0;
	// Fresh install: the Disney or Netstart station piece is in the column and no version was
	// found on disk, so both the core and the uninstall piece are installed.
	if( (disneyInLeftColumn || netStartInLeftColumn) && (Autry.OMSAVersionOnHD==null) ) 
	{
	    i_omsaInstall = 1;
	    i_AppInstall = 1;
	    System.out.println( "Setup will install OMSA. This is a fresh Install.");
	}
	else if( (disneyInLeftColumn || netStartInLeftColumn || oldInLeftColumn || 
	          installingNodePieceOfMarble || installingNodePieceOfDrac3 )&&
	          !(Autry.OMSAVersionOnHD==null) )
	{
	    // Upgrade path: a version is on disk and one of the listed pieces is selected. The secure
	    // port service is stopped first (a failure is caught and logged), then on NT/2000 the
	    // three named services are stopped through stopService before files are replaced.
	    OMAInstallUtils omaInstallUtils = new OMAInstallUtils();
	    try
	    {
		    omaInstallUtils.stopIWSService();
		    System.out.println("Secure Port Service stopped successfully.");
	    }
	    catch(Exception e)
	    {
	    	System.out.println("Unable to stop the Secure Port Service");
	    }
	    if( Autry.isWindowsNTOr2000() )
	    {
			stopService( "dcstor32", "Dell OpenManage Server Agent" );
			stopService( "dcevt32", "Dell OpenManage Server Agent Event Monitor" );
			stopService( "WinMgmt", "Windows Management Instrumentation" );
	    }
	}

	// Check ominstal.db for any appEntrys we need to remove
	if( Autry.OMDB == null )
	{
		// Do nothing
	}
	else
	{
		// Entries for pieces about to be reinstalled are removed from the OMDB. A line left in the
		// OMDB file that starts with a key polled below, such as one from an earlier install,
		// would end that wait at once, because isProcessReady only checks line prefixes.
		// bRemovedEntry records whether anything changed, so the file is rewritten only when
		// needed.
		boolean bRemovedEntry = false;		
		// Check to see if a new install of OMSA or an upgrade
		if(  (disneyInLeftColumn || netStartInLeftColumn) &&
		    (Autry.newerOMSAVersionONCD || 
		   	(Autry.sameOMSAVersionONCD && (Autry.AutryExpressCustom==1)) ||
		   	Autry.badOMSAVersionONHD ) )
		{
			// The core is reinstalled when the CD holds a newer version, the same version with
			// AutryExpressCustom equal to 1, or when the version on disk is flagged bad. Its five
			// entries are dropped, and this also sets i_omsaInstall when the fresh-install branch
			// above did not.
			System.out.println("Setup will install OMSA. This is NOT a fresh Install.");
			System.out.println("Removing entries in ominstal.db file...install OMSA.");
			i_omsaInstall = 1;
			bRemovedEntry = true;
			Autry.OMDB.removeAppEntry( "osia" );
			Autry.OMDB.removeAppEntry( "omsa" );
			Autry.OMDB.removeAppEntry( Autry.nodeOMA_Instance.label );	
			Autry.OMDB.removeAppEntry( Autry.nodeOMA_Instance.JRE_Node.label );
			Autry.OMDB.removeAppEntry( Autry.nodeOMA_Instance.IWS_Node.label );	
		}
		if( disneyInLeftColumn || netStartInLeftColumn )
		{
			System.out.println( "Removing entries in ominstal.db file...install Uninstall." );			
			//delete the omuninst.entry
			i_AppInstall = 1;
			// The uninstall piece is always scheduled with Disney or Netstart station once the
			// OMDB exists, but its entry is only removed when it is currently installed.
			if( Autry.nodeUninstall_Instance.isInstalled() )
			{
				bRemovedEntry = true;
				Autry.OMDB.removeAppEntry( Autry.nodeUninstall_Instance.label );
			}
		}
		if( disneyInLeftColumn )
		{
			if( Autry.nodeDisney_Instance.isInstalled() )
			{
				System.out.println( "Removing entries in ominstal.db file...install Disney." );
				bRemovedEntry = true;
				// For a Disney upgrade, the OMHIP entry is dropped on every OS and the LocalUpdate
				// and OMAM entries off Linux only. These match the pieces the Disney block
				// reinstalls per OS. The Disney entry itself is kept, but its install result is
				// set to "upgrading"; the Disney block later waits for a line starting with its
				// label plus ".installationresult=pass".
				Autry.OMDB.removeAppEntry( Autry.nodeOMA_Instance.OMHIP_Node.label );
				if( !Autry.isLinux() )
				{
					Autry.OMDB.removeAppEntry( Autry.nodeLocalUpdate_Instance.label );
					Autry.OMDB.removeAppEntry( Autry.nodeOMA_Instance.OMAM_Node.label );
				}
				Autry.OMDB.setInstallResultEntry( Autry.nodeDisney_Instance.label, "upgrading" );
			}
		}
		if( oldInLeftColumn )
		{
			if( Autry.stationOld_Instance.isInstalled() )
			{
				bRemovedEntry = true;
				System.out.println( "Removing entries in ominstal.db file...install OLD." );
				Autry.OMDB.removeAppEntry( Autry.stationOld_Instance.label );
			}
		}
		if( netStartInLeftColumn )
		{
			if( Autry.auNetstartStation.isInstalled() )
			{
				bRemovedEntry = true;
				System.out.println( "Removing entries in ominstal.db file...install NetStartStation." );				
				
				Autry.OMDB.removeAppEntry( Autry.auNetstartStation.auNetstartUI.label );
				Autry.OMDB.removeAppEntry( Autry.auNetstartStation.auKickstart.label );
				Autry.OMDB.removeAppEntry( Autry.auNetstartStation.auNetstartOEM.label );
			}
		}
		if( netStartAgentInLeftColumn )
		{
			// The Netstart agent entry is removed whenever that piece is selected, without the
			// isInstalled check the other pieces use.
			bRemovedEntry = true;
			System.out.println( "Removing entries in ominstal.db file...install NetStartNode." );					
			Autry.OMDB.removeAppEntry( Autry.auNetstartNode.label );
        }
		if( installingNodePieceOfDrac3 )
		{
			if( Autry.nodeDrac3_Instance.isInstalled() )
			{
				bRemovedEntry = true;
				System.out.println( "Removing entries in ominstal.db file...install DRAC3 Node." );
				Autry.OMDB.removeAppEntry( Autry.nodeDrac3_Instance.OMDRSC_Node.label );
				// DRAC III keeps one entry on Linux and two (label1 and label2) elsewhere, plus
				// the OMDRSC entry on both.
				if( Autry.isLinux() )
				{
					Autry.OMDB.removeAppEntry( Autry.nodeDrac3_Instance.label );
				}
				else
				{
					Autry.OMDB.removeAppEntry( Autry.nodeDrac3_Instance.label1 );
					Autry.OMDB.removeAppEntry( Autry.nodeDrac3_Instance.label2 );
				}
			}
		}
		if( installingNodePieceOfMarble )
		{
			if( Autry.nodeMarble_Instance.isInstalled() )
			{
				bRemovedEntry = true;
				System.out.println( "Removing entries in ominstal.db file...Marble Node." );
				Autry.OMDB.removeAppEntry( Autry.nodeMarble_Instance.label );
			}
		}
		if( bRemovedEntry == true )
		{
		    // writeToFile runs once after all removals, so every wait below reads the trimmed
		    // file.
		    Autry.OMDB.writeToFile();
		}
	}
	
	//=================================================================            
	//======== IHV section ============================================ 
	//=================================================================            
	if( nodeIhvInLeftColumn )
	{
		// Status text and colours are skipped when noGUI is set. Several steps print the same
		// status to stderr instead.
		if( !noGUI )
		{
			nodeIhv.setBackground( Color.lightGray );		
			statusinfo.setText( "<html><strong><font color=blue>" + "  "+ 
				getStatusString( Autry.getString("rbs_statusdisney"), 
		                 Autry.getString("rbs_statusrun") ) );
			if( Autry.unAttend )
				labelUnattend.setText( getStatusString( Autry.getString("rbs_statusdisney" ), 
					                               Autry.getString("rbs_statusrun") ) );
		}					
		
		//=================================================================
	    //======== CALL IHV install ========================================
	    //=================================================================
		if( Ihv_Node.lsiLogicCIM.isSelected( Autry ) )
		{
			// lsiLogicCIM is run through applinuxWait, which blocks until the script exits, so no
			// file polling follows it.
			if( noGUI )
			    System.err.println( getStatusString( Autry.getString("rbs_ihvmnodechk_lsicim" ), 
			                        	        		Autry.getString("rbs_statusrun") ) );
			applinuxWait( Autry.AutryCD + "/" + Ihv_Node.lsiLogicCIM.appRunLinux );
			OminstalLog.write("Finished Installing LSI Logic CIM Solution.");
			System.out.println("Finished Installing LSI Logic CIM Solution.");
		}
		
		//LSI CI Piece
		if( Ihv_Node.lsiCI.isSelected( Autry ) )
		{
			// lsiCI needs SNMP stopped and DMI present first. InstallDMI installs DMI, and Windows
			// Installer if needed, only when its registry probe fails. setup.log is deleted before
			// the response file is generated, so the ResultCode wait below cannot be satisfied by
			// an earlier run's log.
			snmpstop();
			InstallDMI();
			utils.delete( Autry.AutryDrive + Autry.AutryTempDir + "\\setup.log" );
			setupISS iss = new setupISS( Autry );
			iss.Mnode_Lsi( Autry.AutryDrive + Autry.AutryTempDir + 
							"\\lsi_mn_setup.iss" );
			// The response file path is passed explicitly and the process is not waited for.
			// appWatchWait on setup.log is what blocks until a ResultCode line appears or runTime
			// seconds pass.
			if( Autry.AutryInstall )
				appRun( Ihv_Node.lsiCI, true, Autry.AutryDrive + Autry.AutryTempDir + 
											  "\\lsi_mn_setup.iss", false );
			appWatchWait( Ihv_Node.lsiCI.runTime, 
						  Autry.AutryDrive + Autry.AutryTempDir + "\\setup.log", 
						  "ResultCode",
				          progressBarAdj );				
			OminstalLog.write("Finished Installing Symbios Agent.");
			System.out.println("Finished Installing Symbios Agent.");
		}

		//Intel CIM Piece
		if( Ihv_Node.intelAgent.isSelected( Autry ) )
		{
			if( Autry.AutryInstall )
			{
				// When dependWarning equals setup_App.OK, an older package is removed first. If
				// its uninstall key can be read, it is removed with msiexec /x quietly and waited
				// for. If reading that key throws, a second uninstall key is tried, and its
				// UninstallString is run with a trailing quote and " -a". An exception from either
				// read is taken to mean that package is absent.
				if( Ihv_Node.intelAgent.dependWarning == setup_App.OK )
				{
					OMARegistry intelRegistryKey = new OMARegistry(
										4,
										"SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\{F385A508-5964-4DFB-989D-97BFEB6D5BB2}",
										null );
					try
					{
							//if Intel Agent 1.43 is installed then uninstall that package first.
							intelRegistryKey.getStringValue( "UninstallString" );
							System.out.println( "Intel Agent 1.43 is installed." );
							String cmdString[] = { "msiexec.exe", "/x", "{F385A508-5964-4DFB-989D-97BFEB6D5BB2}", "/q" };
							appRun( cmdString, true );
							System.out.println( "Intel Agent 1.43 has been uninstalled." );
							appWatch( 5 );
					}
					catch( Exception te )
					{
							//If Intel Agent 1.43 is not already installed then check if old version of the Intel Agent is installed
							System.out.println( "Intel Agent version 1.43 is not installed on the system." );
							intelRegistryKey =	new OMARegistry(
										4,
											"SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\ILanSnmp",
											null );
							try 
							{
								String uninstallCmd = intelRegistryKey.getStringValue("UninstallString");
								System.out.println( "Intel Agent 1.39 is installed." );
								appRun( uninstallCmd + "\" -a", true );
								System.out.println( "Intel Agent 1.39 has been uninstalled." );
								appWatch( 5 );
							} catch ( Exception e) 
							{
								System.out.println( "Intel Agent version 1.39 is not installed on the system." );
							}
					}
				}
				// msiexec needs Windows Installer. IsMSIInstalled probes the registry only on NT
				// alone and assumes it is present elsewhere. The agent package is then installed
				// quietly with /q, waited for, and followed by a fixed 5 second pause.
				if( !IsMSIInstalled() )
					installMSI();

				appRun( new String[]{"msiexec.exe", 
								"/i", Autry.AutryCD + Ihv_Node.intelAgent.appRunNT, "/q" }, 
								true);
				appWatch( 5 );
			}
			OminstalLog.write("Finished Installing Intel Agent.");
			System.out.println("Finished Installing Intel Agent.");
		}

		//Broadcom CIM Piece
		if( Ihv_Node.brcmAgent.isSelected( Autry ) )
		{
			// The brcmAgent response file is generated after setup.log is deleted. The installer
			// is started without waiting, with the quoted response path after appArgNT. The step
			// ends after the ResultCode wait plus a 5 second waitTime, which does not move the
			// progress bar.
			utils.delete( Autry.AutryDrive + Autry.AutryTempDir + "\\setup.log" );
			setupISS iss = new setupISS( Autry );
			iss.BroadComAgent( Autry.AutryDrive + Autry.AutryTempDir + 
					"\\brcm_agent_setup.iss" );
					
			if( Autry.AutryInstall )
			{
				appRun( Autry.AutryCD + Ihv_Node.brcmAgent.appRunNT + " " + 
						Ihv_Node.brcmAgent.appArgNT + "\"" +  
						Autry.AutryDrive + Autry.AutryTempDir + 
						"\\brcm_agent_setup.iss\"", false );
			}					
			appWatchWait( Ihv_Node.brcmAgent.runTime, 
						  Autry.AutryDrive + Autry.AutryTempDir + "\\setup.log", 
						  "ResultCode",
				          progressBarAdj );				
			waitTime( 5 );
			OminstalLog.write("Finished Installing Broadcom Agent.");
			System.out.println("Finished Installing Broadcom Agent.");
		}
		// IBM CIM Piece
		if( Ihv_Node.ibmAgent.isSelected( Autry ) )
		{
			// ibmAgent has no completion marker. It is launched with its default response path
			// (AutryDrive + AutryPath + Path + "\setup.iss") and then given a fixed runTime
			// seconds through appWatch.
			snmpstop();
			if( Autry.AutryInstall )
				appRun( Ihv_Node.ibmAgent, false, "", false );
			appWatch( Ihv_Node.ibmAgent.runTime );
			OminstalLog.write("Finished Installing IBM Agent.");
			System.out.println("Finished Installing IBM Agent.");
		}

		// Finishing the IHV step sets the bar to this step's limit and raises
		// progressBarNextLimit, so gradual progress in the next step is capped one interval
		// higher.
		if( !noGUI )
		{
			nodeIhv.setSelected( true );
			nodeIhv.setBackground( Color.white );
			setProgressBar();
		}
	}

	//=================================================================
	//======== CALL CD install ========================================
	//=================================================================
	   if( i_omsaInstall == 1 ) {
	       // Only the status text differs between the Disney and Netstart station cases; the
	       // install itself below is the same.
	       if( disneyInLeftColumn )
	       {
			if( !noGUI )
			{
				OMA.setBackground( Color.lightGray );
				statusinfo.setText( "<html><strong><font color=blue>" + "  "+ 
					getStatusString( Autry.getString("rbs_statusoma"), 
		                 Autry.getString("rbs_statusrun") ) );
				if( Autry.unAttend )
					labelUnattend.setText( getStatusString(Autry.getString("rbs_statusoma" ), 
					                                        Autry.getString("rbs_statusrun") ) );
			}
			else
				System.err.println( getStatusString( Autry.getString("rbs_statusoma"), 
						                        Autry.getString("rbs_statusrun") ) );
		   } else if( netStartInLeftColumn ) {
			if( !noGUI )
			{
				Netstart.setBackground( Color.lightGray );
				statusinfo.setText( "<html><strong><font color=blue>" + "  "+ 
					getStatusString( Autry.getString("rbs_statusnetstart"), 
		                 Autry.getString("rbs_statusrun") ) );
				if( Autry.unAttend )
					labelUnattend.setText( getStatusString( Autry.getString("rbs_statusnetstart" ), 
					                               Autry.getString("rbs_statusrun") ) );
			}
			else
				System.err.println( getStatusString( Autry.getString("rbs_statusnetstart"), 
						                        Autry.getString("rbs_statusrun") ) );
		   } else {
		       System.out.println( "ERROR while installing OMSA" );
		   }
		//
		// Create a background copy of OMAWebServer.ini in memory.
		//   
    	boolean backupCreated = false;
    	// OMAWebServer.ini is copied into memory only when reinstalling the same core version on
    	// Windows. After the core install it is written back over the new file, so the existing
    	// file's contents survive a same-version reinstall.
    	if( Autry.sameOMSAVersionONCD == true ) {
        	if( Autry.isWindows() ) {
	    		//
	    		// Make current copy of OMAWebServer.ini.
	    		//
	    		backupCreated = saveCopyOfOMAWebServer_INI();
	    	}	
    	}
		//=========================================
       //
       // Write version int to the OMDB file
       //
	   try
	   {
		   // The version keys are appended to the end of the OMDB file, because FileOutputStream
		   // opens it in append mode. Example: AutryServerID 255 is written as
		   // "osia.systemid=0xff", a drive "C:\" as "C:", and a path "\a\b" as "/a/b". A write
		   // failure is logged and the install continues.
		   BufferedWriter out = new BufferedWriter(new OutputStreamWriter(
		   							new FileOutputStream(Autry.OMDBFilePath + Autry.fileSeparator + 
		                                Autry.OMDBFileName , true) ) );
		   out.write( "osia.installedversion=" + Autry.AutryVersionOnCD );
		   out.newLine();
		   out.write( "osia.systemid=" + "0x" +Integer.toHexString( Autry.AutryServerID ) );
		   out.newLine();
		   out.write( "omsa.omadisplaystring=Server Administrator" );
		   out.newLine();
		   out.write( "omsa.installedversion=" + Autry.OMSAVersionOnCD );
		   out.newLine();
		   String tmpDrive = "";
		   String tmpPath = "";
		   if( Autry.AutryDrive.endsWith( "\\" ) )
			   tmpDrive = Autry.AutryDrive.substring( 0, Autry.AutryDrive.length()-1 );
		   else
			   tmpDrive = Autry.AutryDrive;
		   System.out.println( "setupStatus: driveLetter: " + tmpDrive );
		   out.write( "omsa.installdrive=" + tmpDrive );
		   out.newLine();
		   out.write( "omsa.installpath=" +Autry.AutryPath.replace( '\\', '/') );
		   out.newLine();
		   out.flush();
		   out.close();			       
	   }
	   catch( IOException e )
	   {
	    	System.out.println( "setupStatus: IOException while writing version to DB file: " +e );
	   }

		// invokeJavaInstall returns after at most 4 seconds while the install keeps running on its
		// own thread. The three waits then poll the OMDB file for the IWS, JRE and OMA
		// uninstallstring keys in that order, each limited by runTime, so the worst case is three
		// times runTime.
		if( Autry.AutryInstall )
			invokeJavaInstall( Autry.nodeOMA_Instance );

		Autry.instErrLog.addAppToInstallLogMonitor( Autry.nodeOMA_Instance );
		Autry.instErrLog.addAppToInstallLogMonitor( Autry.nodeOMA_Instance.JRE_Node );
		Autry.instErrLog.addAppToInstallLogMonitor( Autry.nodeOMA_Instance.IWS_Node );
		// These waits pass progressBarAdj*2, so with 1192 the bar moves one percent per 4768 ms of
		// waiting instead of per 2384 ms.
		appWatchWait( Autry.nodeOMA_Instance.runTime, 
					  Autry.OMDBFilePath + Autry.fileSeparator + Autry.OMDBFileName,
					  Autry.nodeOMA_Instance.IWS_Node.label + ".uninstallstring",
			          progressBarAdj*2 );
		appWatchWait( Autry.nodeOMA_Instance.runTime, 
					  Autry.OMDBFilePath + Autry.fileSeparator + Autry.OMDBFileName,
					  Autry.nodeOMA_Instance.JRE_Node.label + ".uninstallstring",
			          progressBarAdj*2 );
		appWatchWait( Autry.nodeOMA_Instance.runTime, 
					  Autry.OMDBFilePath + Autry.fileSeparator + Autry.OMDBFileName,
					  Autry.nodeOMA_Instance.label + ".uninstallstring",
			          progressBarAdj*2 );
			System.out.println( "Finished Installing OMSA." );
			//
			// Write original contents back to OMAWebServer.ini
			//
        	if( backupCreated == true ) {
        		// Writes the saved lines back only when the copy succeeded; a failed or skipped
        		// copy leaves the newly installed file as it is.
        		overWriteNewOMAWebServer_INI();
        	}	
	    } else {
	       System.out.println( "Setup will NOT install OMSA." );
	    }
	                
	// The Disney block runs after the core block, if there was one. In noGUI mode the stderr
	// status is printed here only when the core block did not already print it.
	if( disneyInLeftColumn )
	{
		if( !noGUI )
		{
			OMA.setBackground( Color.lightGray );
			statusinfo.setText( "<html><strong><font color=blue>" + "  "+ 
				getStatusString( Autry.getString("rbs_statusoma"), 
                 Autry.getString("rbs_statusrun") ) );
			if( Autry.unAttend )
				labelUnattend.setText( getStatusString( Autry.getString("rbs_statusoma" ), 
				                                        Autry.getString("rbs_statusrun") ) );
		}
		else
		if( i_omsaInstall == 0 )
			if( noGUI )
				System.err.println( getStatusString( Autry.getString("rbs_statusoma"), 
						Autry.getString("rbs_statusrun") ) );
			
		// SNMP is stopped again right before the Disney installer, followed by a 5 second
		// appWatch.
		snmpstop();
		appWatch(5);
	
		Autry.instErrLog.addAppToInstallLogMonitor( Autry.nodeDisney_Instance );
		// tmpPathMS is the temp directory. On NT/2000 it is recreated and a setup.sil response
		// file is written there, and the directory is passed to the Windows installer after /S.
		String tmpPathMS = Autry.AutryDrive + Autry.AutryTempDir;
		// Make sure temp dir made
		if( Autry.isWindowsNTOr2000() )
		{
			Autry.createDir( tmpPathMS );
			setupISS iss = new setupISS( Autry );
			iss.Instrumentation_ManagedNode( tmpPathMS + "\\setup.sil" );
		}
		if( Autry.isLinux() )
		{
	        // On Linux the installer is a shell script run through applinux with linuxEnv true, so
	        // LD_LIBRARY_PATH and CDROM_DIR are set. AllowSNMPSets follows dis_SNMP, e.g. "sh
	        // <AutryCD>/<appRunLinux> AllowSNMPSets=FALSE" when dis_SNMP is false.
	        if( Autry.AutryInstall )
			{
				String appRunCMD = "sh " + Autry.AutryCD + "/" + Autry.nodeDisney_Instance.appRunLinux;
				if( setup_Disney_Node.dis_SNMP == false )
					appRunCMD = appRunCMD + " AllowSNMPSets=FALSE";
				else
					appRunCMD = appRunCMD + " AllowSNMPSets=TRUE";

				applinux( appRunCMD, true );
			}
		}
		else if( Autry.unAttend )
		{
	        // The Windows argument sets differ only in /P. Unattended runs take the password from
	        // getDisneyPassword. Attended runs pass the entered password, or leave /P out when
	        // GetPassword returns an empty string. /D always points at the quoted OMDB file.
	        String StrUnPasswd = Autry.getDisneyPassword();
	        if( Autry.AutryInstall )
	        {
				appRun( new String[] { Autry.AutryCD + Autry.nodeDisney_Instance.appRunNT, 
								  "/S", 
								  tmpPathMS, 
								  "/P", 
								  StrUnPasswd, 
		                          "/D", 
		                          "\"" + Autry.OMDBFilePath + "\\" + Autry.OMDBFileName + "\"" 
								}, false );
			}
		}
		else if( Autry.nodeDisney_Instance.GetPassword( setup_Disney_Node.Password ).equalsIgnoreCase("") )
		{
			if( Autry.AutryInstall )
				appRun( new String[] { Autry.AutryCD + Autry.nodeDisney_Instance.appRunNT, 
								  "/S", 
								  tmpPathMS, 
		                          "/D", 
		                          "\"" + Autry.OMDBFilePath + "\\" + Autry.OMDBFileName + "\"" 
								}, false );
		}
		else
		{
			if( Autry.AutryInstall )
				appRun(new String[] { Autry.AutryCD + Autry.nodeDisney_Instance.appRunNT, 
									"/S", 
									tmpPathMS, 
									"/P", 
									Autry.nodeDisney_Instance.GetPassword( setup_Disney_Node.Password ), 
		                            "/D", 
		                            "\"" + Autry.OMDBFilePath + "\\" + Autry.OMDBFileName + "\"" 
									}, false );
		}
					
		// The piece counts as done when a line starting with label + ".installationresult=pass"
		// appears. A line with any other result does not match, so a failed install waits the full
		// runTime.
		appWatchWait( Autry.nodeDisney_Instance.runTime, 
					  Autry.OMDBFilePath + Autry.fileSeparator + Autry.OMDBFileName,
					  Autry.nodeDisney_Instance.label + ".installationresult=pass",
			          progressBarAdj*2 ); 
				
		// On NT alone, two DLLs are deleted from the OMDB directory. If delete returns false, each
		// is queued for deletion at reboot instead.
		if( Autry.isWindowsNTOnly() )
		{
			// Delete dcsupt32.dll and dcsmil32.dll.  We may have to delete on boot.
			if(!(utils.delete( Autry.OMDBFilePath + "\\dcsupt32.dll" )) )
			{
				utils.deleteOnReboot( Autry.OMDBFilePath + "\\dcsupt32.dll" );
			}
			if(!(utils.delete( Autry.OMDBFilePath + "\\dcsmil32.dll" )) )
			{
				utils.deleteOnReboot( Autry.OMDBFilePath + "\\dcsmil32.dll" );
			}
		}

		//Call OMHIP Install
		appWatch(5);
		// OMHIP, LocalUpdate (when included) and OMAM follow the same pattern: a 5 second pause,
		// the install call when AutryInstall is set, registration with the error log, then a wait
		// for the piece's uninstallstring key using the core's runTime as the limit.
		if( Autry.AutryInstall )
			Autry.nodeOMA_Instance.OMHIP_Node.installOMHIP( Autry );
		Autry.instErrLog.addAppToInstallLogMonitor( Autry.nodeOMA_Instance.OMHIP_Node );
		appWatchWait( Autry.nodeOMA_Instance.runTime, 
					  Autry.OMDBFilePath + Autry.fileSeparator + Autry.OMDBFileName,
					  Autry.nodeOMA_Instance.OMHIP_Node.label + ".uninstallstring",
			          progressBarAdj*2 );
			
		if( !Autry.isLinux() )
		{
			//Call Update Install
			if( Autry.nodeLocalUpdate_Instance.isAppIncluded() )
			{
				appWatch(5);
				if( Autry.AutryInstall )
					invokeJavaInstall( Autry.nodeLocalUpdate_Instance );

				Autry.instErrLog.addAppToInstallLogMonitor( Autry.nodeLocalUpdate_Instance );
				appWatchWait( Autry.nodeOMA_Instance.runTime, 
							  Autry.OMDBFilePath + Autry.fileSeparator + Autry.OMDBFileName,
							  Autry.nodeLocalUpdate_Instance.label + ".uninstallstring",
				              progressBarAdj*2 );
			}

			//Call OMAM Install
			appWatch(5);
			if( Autry.AutryInstall )
				Autry.nodeOMA_Instance.OMAM_Node.installOMAM( Autry );

			Autry.instErrLog.addAppToInstallLogMonitor( Autry.nodeOMA_Instance.OMAM_Node );
			appWatchWait( Autry.nodeOMA_Instance.runTime, 
						  Autry.OMDBFilePath + Autry.fileSeparator + Autry.OMDBFileName,
						  Autry.nodeOMA_Instance.OMAM_Node.label + ".uninstallstring",
			              progressBarAdj*2 );						  
		}

		if( !noGUI )
		{
			OMA.setSelected( true );
			OMA.setBackground( Color.white );
			setProgressBar();
		}
		// After a real install on NT/2000, removeDisneyFromAddRemove clears the registry values
		// for this piece's entries.
		if( Autry.AutryInstall && Autry.isWindowsNTOr2000() )
		{
			removeDisneyFromAddRemove();
		}
		OminstalLog.write("Finished Installing Server Administrator.");
		System.out.println( "Finished Installing Server Administrator." );
	}
	
	//=================================================================
	//======= CALL NETSTART Station ===================================
	//=================================================================
	if( netStartInLeftColumn )
	{
		// The Netstart station installs in three stages. First the Java installer runs and the
		// step waits for the auKickstart key. Next the OEM package runs with a response file from
		// the CD and the step waits up to 300 seconds for the auNetstartOEM key. Last, the
		// station's own command runs with AutryDrive as its argument, followed by a fixed 10
		// second pause.
		if( !noGUI )
		{
			Netstart.setBackground( Color.lightGray );
			statusinfo.setText( "<html><strong><font color=blue>" + "  "+ 
				getStatusString(Autry.getString("rbs_statusnetstart"), 
                 Autry.getString("rbs_statusrun") ) );
			if( Autry.unAttend )
				labelUnattend.setText( getStatusString(Autry.getString("rbs_statusnetstart" ), 
				                               Autry.getString("rbs_statusrun") ) );
		}
		
		appWatch(5);
		if( Autry.AutryInstall )
			invokeJavaInstall( Autry.auNetstartStation );
		Autry.instErrLog.addAppToInstallLogMonitor( Autry.auNetstartStation );
		appWatchWait( Autry.auNetstartStation.runTime, 
					  Autry.OMDBFilePath + Autry.fileSeparator + Autry.OMDBFileName,
					  Autry.auNetstartStation.auKickstart.label + ".uninstallstring",
			          progressBarAdj*2 ); 
			
		appWatch(5);
			
		String cmd_line = null;
		
		System.out.println( "setupStatus apprunnt--->" +Autry.AutryCD + 
		                    Autry.auNetstartStation.auNetstartOEM.appRunNT );
		// The OEM command passes /f1 with the quoted response file from the CD, the flags /s and
		// /z, and then a quoted option block. That block holds /ip, /pro, /idir (a fixed oem
		// folder under AutryDrive) and /omdir (AutryDrive + AutryPath).
		cmd_line= Autry.AutryCD + Autry.auNetstartStation.auNetstartOEM.appRunNT + 
				" " + "/f1" + "\""+ Autry.AutryCD + 
				Autry.auNetstartStation.auNetstartOEM.Path + "OpForce.iss" + "\"" + 
				" /s" + " /z" +
				"\"" + "/ip=" + "127.0.0.1" +
				" /pro=netstart" +
				" /idir=" + Autry.AutryDrive + "\\dell\\openmanage\\netstart\\oem" +
				" /omdir=" + Autry.AutryDrive + Autry.AutryPath + "\"";
				
		System.out.println( "the cmd_line--->" + cmd_line );
		if( Autry.AutryInstall )
			appRun( cmd_line, false );
		appWatchWait( 300,
					  Autry.OMDBFilePath + Autry.fileSeparator + Autry.OMDBFileName,
					  Autry.auNetstartStation.auNetstartOEM.label + ".uninstallstring",
			          progressBarAdj*2 );
		appWatch(5);
			
		if( Autry.AutryInstall )
			appRun( Autry.AutryCD + Autry.auNetstartStation.appRunNT + " " + 
					Autry.AutryDrive, false );
		appWatch(10);
			
		if( !noGUI )
		{
			Netstart.setSelected( true );
			Netstart.setBackground( Color.white );
			setProgressBar();
		}
		OminstalLog.write("Finished Installing Remote Install.");
		System.out.println( "Finished Installing Remote Install." );
	}

	//=================================================================
	//================ CALL NETSTART Managed Node=  ===================
	//=================================================================

	if( netStartAgentInLeftColumn )
	{
		 // lastParam, " cfg" or " nocfg", comes from isConfig and keeps its leading space so it
		 // can be appended directly to both the Linux and Windows commands.
		 String lastParam = " nocfg";
		 if ( Autry.auNetstartNode.isConfig() )
		 {
		 	lastParam = " cfg";
		 }

	    if( !noGUI )
		{
			NetstartAgent.setBackground( Color.lightGray );
			statusinfo.setText( "<html><strong><font color=blue>" + "  "+ 
				getStatusString(Autry.getString("rbs_treemnodenet"), 
                 Autry.getString("rbs_statusrun") ) );
			if( Autry.unAttend )
				labelUnattend.setText( getStatusString(Autry.getString("rbs_treemnodenet" ), 
				                               Autry.getString("rbs_statusrun") ) );
		}
		else
				System.err.println( getStatusString(Autry.getString("rbs_treemnodenet"), 
						                        Autry.getString("rbs_statusrun") ) );
							
	    if( Autry.AutryInstall )
		{
		    appWatch(5);
		    if( Autry.isLinux() )
			{
					applinux( "sh " + Autry.AutryCD 
					           + "/" + Autry.auNetstartNode.appRunLinux + lastParam, false );
						System.out.println( "sh " + Autry.AutryCD 
								+ "/" + Autry.auNetstartNode.appRunLinux + lastParam);
			}
		    else
			{
					// Only the drive letter is passed on Windows: AutryDrive "C:" gives "C"
					// through substring(0,1).
					appRun( Autry.AutryCD 
					           + Autry.auNetstartNode.appRunNT
							   + " "
							   + Autry.AutryDrive.substring(0,1)
							   + lastParam, false );
						System.out.println( Autry.AutryCD 
								+ Autry.auNetstartNode.appRunNT
								+ " "
								+ Autry.AutryDrive.substring(0,1)
								+ lastParam );
			}
		    // The agent is registered with the error log only when the install actually ran. The
		    // Disney and Netstart station steps register theirs regardless of AutryInstall.
		    Autry.instErrLog.addAppToInstallLogMonitor( Autry.auNetstartNode );
		}
		// This wait builds the OMDB path with "/" instead of fileSeparator and passes plain
		// progressBarAdj, so the bar moves twice as often as in steps using progressBarAdj*2.
		appWatchWait( Autry.auNetstartNode.runTime, 
								  Autry.OMDBFilePath + "/" + Autry.OMDBFileName,
								  Autry.auNetstartNode.label + ".uninstallstring",
					              progressBarAdj );
		    if( !noGUI )
			{
					NetstartAgent.setSelected( true );
		            NetstartAgent.setBackground( Color.white );
					setProgressBar();
			}
		    OminstalLog.write("Finished Installing Remote Install Agent.");
		    System.out.println( "Finished Installing Remote Install Agent." );
	}

	//=================================================================
	//======= CALL ITA STATION ================================================
	//=================================================================
	if( sinatraInLeftColumn )
	{
		Sinatra.setBackground( Color.lightGray );
		statusinfo.setText( "<html><strong><font color=blue>" + "  "+ 
			getStatusString(Autry.getString("rbs_statussinatra"), 
                 Autry.getString("rbs_statusrun") ) );
		if( Autry.unAttend )
			labelUnattend.setText( getStatusString(Autry.getString("rbs_statussinatra" ), 
			                               Autry.getString("rbs_statusrun") ) );
		// The Sinatra installer runs only when stationSinatra_Instance is selected.
		// sinatraInLeftColumn can also be set by lsiDmiBrowser alone, which is handled further
		// down in this block.
		if( Autry.stationSinatra_Instance.isSelected( Autry ) )
				{
			String tmpPathMS = Autry.AutryDrive + Autry.AutryTempDir;
			Autry.createDir( tmpPathMS );
			
			// setup.iss is written with the NT/2000/XP generator or the 9x generator. On other
			// Windows versions neither runs here.
			if( Autry.isWindowsNTOr2000() || Autry.isWindowsXP() )
			{
				setupISS iss = new setupISS( Autry );
				iss.Ita_ManagementStation( tmpPathMS + "\\setup.iss" ); 	
			}
			else if( Autry.isWindows9x() )
			{
				Autry.createDir( tmpPathMS );
				setupISS iss = new setupISS( Autry );
				iss.Ita_ManagementStation9x( tmpPathMS + "\\setup.iss" ); 	
			}

			// An earlier setup.log is deleted so the ResultCode wait below only sees output from
			// this run.
			File itaLogFile = new File( tmpPathMS + "\\setup.log" );
			if( itaLogFile.exists() )
				itaLogFile.delete();
			
			// When isWindowsNET() is true, " \.NET" is appended to appArgNT on the shared app
			// object itself, so it becomes part of every command built below.
			if( Autry.isWindowsNET() )
				Autry.stationSinatra_Instance.appArgNT = Autry.stationSinatra_Instance.appArgNT + " \\.NET";	
//=======================			
			if( setup_Sinatra_Station.isLangEng && 
			    !(setup_Sinatra_Station.isCimSelected || setup_Sinatra_Station.isDcomSelected) )
			{
					// The command variants differ only in the language token (" autry EN" for
					// English, " autry " otherwise) and the \config value: NONE when neither CIM
					// nor DCOM is selected, CIM when both are, and DCOM when only DCOM is. Domain,
					// user and password are each quoted, and appRun(String, boolean) masks the
					// password in what it logs.
					if( Autry.AutryInstall )
						appRun( Autry.AutryCD + Autry.stationSinatra_Instance.appRunNT 
							       + Autry.stationSinatra_Instance.appArgNT
					                    + " autry EN"
					                    + " \\config" + " \"" + "NONE" + "\" "
					                    + "\\domain " + "\"" + setup_Sinatra_Station.domain + "\" "
					                    + "-name " + "\"" + setup_Sinatra_Station.user + "\" "
					                    + "\\password " +  "\"" + setup_Sinatra_Station.Strpassword + "\" "
					                    + "-s -f1" + "\"" + tmpPathMS + "\\setup.iss" + "\"", false );
			} else if( setup_Sinatra_Station.isLangEng && 
			           setup_Sinatra_Station.isCimSelected && 
			           setup_Sinatra_Station.isDcomSelected ) {
					if( Autry.AutryInstall )
						appRun( Autry.AutryCD + Autry.stationSinatra_Instance.appRunNT 
							       + Autry.stationSinatra_Instance.appArgNT 
					                    + " autry EN"
					                    + " \\config" + " \"" + "CIM" + "\" "
					                    + "\\domain " + "\"" + setup_Sinatra_Station.domain + "\" "
					                    + "-name " + "\"" + setup_Sinatra_Station.user + "\" "
					                    + "\\password " +  "\"" + setup_Sinatra_Station.Strpassword + "\" "
					                    + "-s -f1" + "\"" + tmpPathMS + "\\setup.iss" + "\"", false );
			} else if( setup_Sinatra_Station.isLangEng && 
			           !(setup_Sinatra_Station.isCimSelected) && 
			           setup_Sinatra_Station.isDcomSelected ) {
					if( Autry.AutryInstall )
						appRun( Autry.AutryCD + Autry.stationSinatra_Instance.appRunNT 
							       + Autry.stationSinatra_Instance.appArgNT 
					                    + " autry EN"
					                    + " \\config" + " \"" + "DCOM" + "\" "
					                    + "\\domain " + "\"" + setup_Sinatra_Station.domain + "\" "
					                    + "-name " + "\"" + setup_Sinatra_Station.user + "\" "
					                    + "\\password " +  "\"" + setup_Sinatra_Station.Strpassword + "\" "
					                    + "-s -f1" + "\"" + tmpPathMS + "\\setup.iss" + "\"", false );
			} 
//=======================			
		else if( !(setup_Sinatra_Station.isCimSelected || setup_Sinatra_Station.isDcomSelected) )
			{
					if( Autry.AutryInstall )
						appRun( Autry.AutryCD + Autry.stationSinatra_Instance.appRunNT 
							       + Autry.stationSinatra_Instance.appArgNT 
					                    + " autry "
					                    + " \\config" + " \"" + "NONE" + "\" "
					                    + "\\domain " + "\"" + setup_Sinatra_Station.domain + "\" "
					                    + "-name " + "\"" + setup_Sinatra_Station.user + "\" "
					                    + "\\password " +  "\"" + setup_Sinatra_Station.Strpassword + "\" "
					                    + "-s -f1" + "\"" + tmpPathMS + "\\setup.iss" + "\"", false );
				}
			else if( setup_Sinatra_Station.isCimSelected && setup_Sinatra_Station.isDcomSelected )
			{
					if( Autry.AutryInstall )
						appRun( Autry.AutryCD + Autry.stationSinatra_Instance.appRunNT 
						               + Autry.stationSinatra_Instance.appArgNT 
					                    + " autry "
					                    + " \\config" + " \"" + "CIM" + "\" "
					                    + "\\domain " + "\"" + setup_Sinatra_Station.domain + "\" "
					                    + "-name " + "\"" + setup_Sinatra_Station.user + "\" "
					                    + "\\password " +  "\"" + setup_Sinatra_Station.Strpassword + "\" "
					                    + "-s -f1" + "\"" + tmpPathMS + "\\setup.iss" + "\"", false );
			}
			else if( !(setup_Sinatra_Station.isCimSelected) && setup_Sinatra_Station.isDcomSelected )
			{
				if( Autry.AutryInstall )
						appRun( Autry.AutryCD + Autry.stationSinatra_Instance.appRunNT 
							       + Autry.stationSinatra_Instance.appArgNT 
					                    + " autry "
					                    + " \\config" + " \"" + "DCOM" + "\" "
					                    + "\\domain " + "\"" + setup_Sinatra_Station.domain + "\" "
					                    + "-name " + "\"" + setup_Sinatra_Station.user + "\" "
					                    + "\\password " +  "\"" + setup_Sinatra_Station.Strpassword + "\" "
					                    + "-s -f1" + "\"" + tmpPathMS + "\\setup.iss" + "\"", false );
			}
		
			// Windows 9x gets a 700 second limit with progressBarAdj*5, and other systems 1000
			// seconds with progressBarAdj*4. The bar therefore steps every 11920 ms on 9x and
			// every 9536 ms elsewhere.
			appWatch(4);
			if( Autry.isWindows9x() )
				appWatchWait( 700, 
							  tmpPathMS + "\\setup.log", 
							  "ResultCode",
							  progressBarAdj*5 );
			else
				appWatchWait( 1000, 
							  tmpPathMS + "\\setup.log", 
							  "ResultCode",
							  progressBarAdj*4 );
			OminstalLog.write("Finished Installing IT Assistant.");
			System.out.println( "Finished Installing IT Assistant." );
		}
		//lsi Base Dmi Browser
		if( Ihv_Station.lsiDmiBrowser.isSelected( Autry ) )
		{
			// lsiDmiBrowser follows the same pattern as the node-side lsiCI piece: clear
			// setup.log, write the response file, launch without waiting, wait for ResultCode,
			// then pause 5 seconds.
			utils.delete( Autry.AutryDrive + Autry.AutryTempDir + "\\setup.log" );
			final String lsiCfg = "\\lsi_ms_setup.iss";
			setupISS iss = new setupISS( Autry );
			iss.Mgmtst_Lsi( Autry.AutryDrive + Autry.AutryTempDir + 
							lsiCfg );
			if( Autry.AutryInstall )
				appRun( Ihv_Station.lsiDmiBrowser, true, Autry.AutryDrive + Autry.AutryTempDir + 
											  lsiCfg, false );
			appWatchWait( Ihv_Station.lsiDmiBrowser.runTime, 
						  Autry.AutryDrive + Autry.AutryTempDir + "\\setup.log", 
						  "ResultCode",
						  progressBarAdj );				
			appWatch( 5 );
			OminstalLog.write("Finished Installing LSIDMI Browser.");
			System.out.println("Finished Installing LSIDMI Browser.");
		}

		Sinatra.setSelected( true );
		Sinatra.setBackground( Color.white );
		setProgressBar();
	}

	//=================================================================
	//======== CALL DRAC II MS install ===
	//=================================================================
	if( dracInLeftColumn )
	{
		// The DRAC II block installs either the node piece or the station piece. Each needs its
		// instance selected and a matching install type; when neither matches, only the check box
		// and the progress bar are updated.
		if( !noGUI )
			Drac.setBackground( Color.lightGray );
		    
		if( Autry.nodeDrac_Instance.isSelected( Autry ) && (Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE) )
		{
			if( !noGUI )
			{
				statusinfo.setText( "<html><strong><font color=blue>" + "  "+ 
					getStatusString( Autry.getString("rbs_statusdrac"), 
                     Autry.getString("rbs_statusrun") ) );
				if( Autry.unAttend )
					labelUnattend.setText( getStatusString( Autry.getString("rbs_statusdrac" ), 
					                               Autry.getString("rbs_statusrun") ) );
			}
			else
				System.err.println( getStatusString( Autry.getString("rbs_statusdrac"), 
						                        Autry.getString("rbs_statusrun") ) );
				   
			final String dracCfg = "\\drac2_mn_setup.iss";
			// On NT/2000, SNMP is stopped and an upgrade or fresh response file is generated
			// according to NodeUpgrade. On other systems no file is written here, but the
			// installer is still launched with that path.
			if( Autry.isWindowsNTOr2000() )
				   {
            snmpstop();				   
				   if( Autry.nodeDrac_Instance.NodeUpgrade == true )
				   {
				       setupISS iss = new setupISS( Autry );
					   iss.Mnode_DracUpgrade( Autry.AutryDrive + Autry.AutryTempDir + 
									    dracCfg );
				   }
				   else
				   {
					   setupISS iss = new setupISS( Autry );
					   iss.Mnode_Drac( Autry.AutryDrive + Autry.AutryTempDir + 
									    dracCfg );
				   }
				   }
				if( Autry.AutryInstall )
					appRun( Autry.nodeDrac_Instance, true, Autry.AutryDrive + Autry.AutryTempDir + 
												  dracCfg, false );
    			// Two waits on the same setup.log follow, first for a ResultCode line and then for
    			// a Lang line. appProcess.waitFor then blocks on the most recently launched
    			// process, which is the DRAC installer when AutryInstall is set. An exception
    			// there is only logged.
    			appWatchWait( Autry.nodeDrac_Instance.runTime, 
						  Autry.AutryDrive + Autry.AutryTempDir + "\\setup.log", 
						  "ResultCode",
				          progressBarAdj );				
			appWatchWait( Autry.nodeDrac_Instance.runTime, 
						  Autry.AutryDrive + Autry.AutryTempDir + "\\setup.log", 
						  "Lang",
				          progressBarAdj );	
				try
				{
					appProcess.waitFor();
				} catch( Exception e )
				{
					System.out.println( "Caught an exception while waiting for DRAC2 MN piece to finish." );
				}
		}
		else if( Autry.stationDrac_Instance.isSelected( Autry ) &&
          ( Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION ) )
		{
			//Drac Management station piece
			statusinfo.setText( "<html><strong><font color=blue>" + "  "+ 
				getStatusString( Autry.getString("rbs_statusdrac"), 
                 Autry.getString("rbs_statusrun") ) );
			if( Autry.unAttend )
				labelUnattend.setText( getStatusString( Autry.getString("rbs_statusdrac" ), 
				                               Autry.getString("rbs_statusrun") ) );
			   				
			// The station piece chooses the upgrade or fresh response generator from
			// StationUpgrade. Both write the same file name, which is then passed to the
			// installer.
			if( Autry.stationDrac_Instance.StationUpgrade == true )
			{
                setupISS iss = new setupISS( Autry );
				iss.Mgmtst_DracUpgrade( Autry.AutryDrive + Autry.AutryTempDir + 
                                    "\\drac2_ms_setup.iss" );
			}
			else
			{
                setupISS iss = new setupISS( Autry );
				iss.Mgmtst_Drac( Autry.AutryDrive + Autry.AutryTempDir + 
                                    "\\drac2_ms_setup.iss" );

			}
				if( Autry.AutryInstall )
					appRun( Autry.stationDrac_Instance, true, Autry.AutryDrive + 
											Autry.AutryTempDir + "\\drac2_ms_setup.iss", 
											false );
			    appWatchWait( Autry.stationDrac_Instance.runTime, 
						  Autry.AutryDrive + Autry.AutryTempDir + "\\setup.log", 
						  "ResultCode",
				          progressBarAdj );				
				appWatchWait( Autry.stationDrac_Instance.runTime, 
						  Autry.AutryDrive + Autry.AutryTempDir + "\\setup.log", 
						  "Lang",
				          progressBarAdj );					
				try
				{
					appProcess.waitFor();
				} catch( Exception e )
				{
					System.out.println( "Caught an exception while waiting for DRAC2 MS piece to finish." );
				}
		}			
    		if( !noGUI )
			{
					Drac.setSelected( true );
					Drac.setBackground( Color.white );
					setProgressBar();
			}
			OminstalLog.write("Finished Installing DRACII.");
			System.out.println( "Finished Installing DRACII." );
	}
	
	//=================================================================
	//======== CALL DRAC III Managed Node Install ===
	//=================================================================
	if( drac3InLeftColumn )
	{
		if( !noGUI )
			Drac3.setBackground( Color.lightGray );

		// DRAC III node piece: OMDRSC is installed through its node object and awaited in the OMDB
		// file first, then the platform-specific installers run.
		if( installingNodePieceOfDrac3 ) 
		{
			if( !noGUI )
			{
				statusinfo.setText( "<html><strong><font color=blue>" + "  "+ 
					getStatusString(Autry.getString("rbs_statusdrac3"), 
                 Autry.getString("rbs_statusrun") ) );
				if( Autry.unAttend )
					labelUnattend.setText( getStatusString(Autry.getString("rbs_statusdrac3" ), 
					                               Autry.getString("rbs_statusrun") ) );
			}
			else
				System.err.println( getStatusString(Autry.getString("rbs_statusdrac3"), 
						                        Autry.getString("rbs_statusrun") ) );
			appWatch(5);
			if( Autry.AutryInstall )
				Autry.nodeOMA_Instance.OMDRSC_Node.installOMDRSC( Autry );
			Autry.instErrLog.addAppToInstallLogMonitor( Autry.nodeOMA_Instance.OMDRSC_Node );
			appWatchWait( Autry.nodeOMA_Instance.runTime, 
						  Autry.OMDBFilePath + Autry.fileSeparator + Autry.OMDBFileName,
						  Autry.nodeOMA_Instance.OMDRSC_Node.label + ".uninstallstring",
				          progressBarAdj );
			appWatch(5);
			if( !Autry.isLinux() )
			{
				snmpstop();
				String drac3CfgMN = Autry.AutryDrive + Autry.AutryTempDir + "\\drac3_mn_setup.iss";
				String drac3CfgVNC = Autry.AutryDrive + Autry.AutryTempDir + "\\drac3_vnc_setup.iss";
				
				// A fresh install generates both response files. An upgrade copies the upgrade.iss
				// files from the CD's mn_pkg and vnc_pkg folders to the same temp paths, so the
				// commands below stay the same either way.
				if( Autry.nodeDrac3_Instance.isInstalled() == false )
				{
                   setupISS iss = new setupISS( Autry );
				   iss.Mnode_Drac3( drac3CfgMN );
				   iss = new setupISS( Autry );
				   iss.Mnode_Drac3VNC( drac3CfgVNC );				
				}
				else
				{
					OminstalLog.CopyFile( Autry.AutryCD +
					                           Autry.nodeDrac3_Instance.appRunNT + "\\mn_pkg\\upgrade.iss",
				                              drac3CfgMN );
					OminstalLog.CopyFile( Autry.AutryCD 
										+ Autry.nodeDrac3_Instance.appRunNT 
										+ "\\vnc_pkg\\upgrade.iss", 
										drac3CfgVNC );
					
				}
				if( Autry.AutryInstall )
				{
					// The mn_pkg setup receives getpciDeviceIDFunction(1), (2) and (3),
					// space-separated, before appArgNT and the quoted response path. Completion is
					// seen as a rac_mn.uninstallstring line in the OMDB file, and the VNC package
					// likewise as rac_vnc.uninstallstring.
					appRun( Autry.AutryCD 
									+ Autry.nodeDrac3_Instance.appRunNT
					                + "\\mn_pkg\\setup.exe " 
					                + Autry.nodeDrac3_Instance.getpciDeviceIDFunction(1) + " "
					                + Autry.nodeDrac3_Instance.getpciDeviceIDFunction(2) + " "
					                + Autry.nodeDrac3_Instance.getpciDeviceIDFunction(3) + " "
					                + Autry.nodeDrac3_Instance.appArgNT + "\"" +
					                drac3CfgMN + "\"", false );
				}
				appWatchWait( Autry.nodeDrac3_Instance.runTime, 
        						  Autry.OMDBFilePath + Autry.fileSeparator + Autry.OMDBFileName,
        						  "rac_mn.uninstallstring",
        				          progressBarAdj );
				appWatch(5);
				if( Autry.AutryInstall )
					appRun( Autry.AutryCD + Autry.nodeDrac3_Instance.appRunNT 
               				+ "\\vnc_pkg\\setup.exe" 
            				+ Autry.nodeDrac3_Instance.appArgNT + "\""  +
            				drac3CfgVNC + "\"", false );
            	appWatchWait( Autry.nodeDrac3_Instance.runTime, 
            						  Autry.OMDBFilePath + Autry.fileSeparator + Autry.OMDBFileName,
            						  "rac_vnc.uninstallstring",
            				          progressBarAdj );
			}
			else
			{
				// On Linux a single script installs the piece, and its own label's uninstallstring
				// key in the OMDB file marks completion.
				if( Autry.AutryInstall )
					applinux( "sh " + Autry.AutryCD + "/" 
									+ Autry.nodeDrac3_Instance.appRunLinux, false );
				// A busy wait that checks the Linux ini before proceeding
				appWatchWait( Autry.nodeDrac3_Instance.runTime, 
						  Autry.OMDBFilePath + "/" + Autry.OMDBFileName,
						  Autry.nodeDrac3_Instance.label + ".uninstallstring",
				          progressBarAdj );
			}
			OminstalLog.write("Finished Installing DRACIII Managed System piece.");
			System.out.println( "Finished Installing NODE DRACIII." );

		}
		// DRAC III station piece: setup.log is cleared, and the response file is copied from the
		// CD's upgrade.iss on StationUpgrade or generated otherwise. appRun is called with
		// seekPercompleteStatus true, so it blocks until the installer exits before the ResultCode
		// and Lang waits begin.
		if( installingStationPieceOfDrac3 )
		{
			//Drac Management station piece
			statusinfo.setText( "<html><strong><font color=blue>" + "  "+ 
				getStatusString(Autry.getString("rbs_statusmsdrac3"), 
                 Autry.getString("rbs_statusrun") ) );
			if( Autry.unAttend )
				labelUnattend.setText( getStatusString(Autry.getString("rbs_statusmsdrac3" ), 
				                               Autry.getString("rbs_statusrun") ) );
			utils.delete( Autry.AutryDrive + Autry.AutryTempDir + "\\setup.log" );
			final String drac3CfgMS = Autry.AutryDrive + Autry.AutryTempDir + "\\drac3_ms_setup.iss";
			if( Autry.stationDrac3_Instance.StationUpgrade == true )
			{
				OminstalLog.CopyFile( Autry.AutryCD + Autry.stationDrac3_Instance.sPath + "\\upgrade.iss", drac3CfgMS );
			}
			else
			{
				setupISS iss = new setupISS( Autry );
				iss.Mgmtst_Drac3( drac3CfgMS );
			}
			appWatch(5);
			if( Autry.AutryInstall )
				appRun( Autry.stationDrac3_Instance, true, drac3CfgMS, true );

			appWatchWait( Autry.stationDrac3_Instance.runTime, 
						  Autry.AutryDrive + Autry.AutryTempDir + "\\setup.log", 
						  "ResultCode",
				          progressBarAdj );
			appWatchWait( Autry.stationDrac3_Instance.runTime, 
						  Autry.AutryDrive + Autry.AutryTempDir + "\\setup.log", 
						  "Lang",
				          progressBarAdj );	
				try
				{
					appProcess.waitFor();
				} catch( Exception e )
				{
					System.out.println( "Caught an exception while waiting for DRAC3 MS piece to finish." );
				}			
			OminstalLog.write("Finished Installing DRACIII Management station piece.");
			System.out.println( "Finished Installing STATION DRACIII." );
        }
		if( !noGUI )
		{
				Drac3.setSelected( true );
				Drac3.setBackground( Color.white );
				setProgressBar();
		}
	}
	//========CALL DIAGNOSTIC SERVER install ===
	if( oldInLeftColumn )
	{
		// The Old piece is a Java install awaited on its uninstallstring key in the OMDB file,
		// using plain progressBarAdj.
		if( !noGUI )
		{
			Old.setBackground( Color.lightGray );
			statusinfo.setText( "<html><strong><font color=blue>" + "  "+ 
				getStatusString(Autry.getString("rbs_statusold"), 
  		                 Autry.getString("rbs_statusrun") ) );
			if( Autry.unAttend )
				labelUnattend.setText( getStatusString(Autry.getString("rbs_statusold" ), 
				                               Autry.getString("rbs_statusrun") ) );
		}
		else
			System.err.println( getStatusString(Autry.getString("rbs_statusold"), 
					                        Autry.getString("rbs_statusrun") ) );
				
		appWatch(5);
	
		if( Autry.AutryInstall )
			invokeJavaInstall( Autry.stationOld_Instance );

		Autry.instErrLog.addAppToInstallLogMonitor( Autry.stationOld_Instance );
		appWatchWait( Autry.stationOld_Instance.runTime, 
					  Autry.OMDBFilePath + Autry.fileSeparator + Autry.OMDBFileName,
					  Autry.stationOld_Instance.label + ".uninstallstring",
			          progressBarAdj );
		if( !noGUI )
		{
			Old.setSelected( true );
			Old.setBackground( Color.white );
			setProgressBar();
		}
		OminstalLog.write("Finished Installing Diagnostic Service.");
		System.out.println( "Finished Installing Diagnostic Service." );
	}
	
	if( marbleInLeftColumn )
	{
		if( !noGUI)
	    	Marble.setBackground( Color.lightGray );

		// setup.log is deleted so the station branch's ResultCode wait only sees this run's
		// output.
		utils.delete( Autry.AutryDrive + Autry.AutryTempDir + "\\setup.log" );

		// Unless pathIsSet, AutryDrive + AutryPath is put in front of each Marble instance's Path.
		// Example: drive "C:", path "\a" and instance path "\m" give "C:\a\m".
		if( !Autry.nodeMarble_Instance.pathIsSet )
			Autry.nodeMarble_Instance.Path = Autry.AutryDrive + Autry.AutryPath + Autry.nodeMarble_Instance.Path;

		if( !Autry.stationMarble_Instance.pathIsSet )
			Autry.stationMarble_Instance.Path = Autry.AutryDrive + Autry.AutryPath + Autry.stationMarble_Instance.Path;
			

		if( !noGUI)
		{
			statusinfo.setText( "<html><strong><font color=blue>" + "  "+ 
				getStatusString(Autry.getString("rbs_statusmarble"), 
                 Autry.getString("rbs_statusrun") ) );
			if( Autry.unAttend )
				labelUnattend.setText( getStatusString(Autry.getString("rbs_statusmarble" ), 
				                               Autry.getString("rbs_statusrun") ) );
		}
		String tmpPathMS = Autry.AutryDrive + Autry.AutryTempDir;
		//Marble Node Piece
		if( installingNodePieceOfMarble )
		{
	    	// Node piece: amsetup.iss is passed after -s -f1, followed by /omsa. Completion is the
	    	// node label's uninstallstring key in the OMDB file.
	    	appWatch(5);
			setupISS iss = new setupISS( Autry );
			iss.ArrayManager_ManagedNode( tmpPathMS + "\\amsetup.iss" );
			if( Autry.AutryInstall )
				appRun( Autry.AutryCD + Autry.nodeMarble_Instance.appRunNT + 
							" -s -f1" + "\"" + tmpPathMS + "\\amsetup.iss"
					+ "\" /omsa", false );
			appWatchWait( Autry.nodeMarble_Instance.runTime, 
						  Autry.OMDBFilePath + Autry.fileSeparator + Autry.OMDBFileName,
						  Autry.nodeMarble_Instance.label + ".uninstallstring",
			              progressBarAdj );
		} else {
			//Marble station piece	
			setupISS iss = new setupISS( Autry );
			// Station piece: consetup.iss is passed after appArgNT. The waits are for ResultCode
			// and then Lang in setup.log, followed by waitFor on appProcess.
			iss.ArrayManager_Mgmtst( tmpPathMS + "\\consetup.iss" ); 	
			if( Autry.AutryInstall )
				appRun( Autry.AutryCD + Autry.stationMarble_Instance.appRunNT + 
							Autry.stationMarble_Instance.appArgNT + "\"" + tmpPathMS + 
							  "\\consetup.iss" + "\"", false );
			appWatchWait( Autry.stationMarble_Instance.runTime, 
						  Autry.AutryDrive + Autry.AutryTempDir + "\\setup.log", 
						  "ResultCode",
				          progressBarAdj );				
				appWatchWait( Autry.stationMarble_Instance.runTime, 
						  Autry.AutryDrive + Autry.AutryTempDir + "\\setup.log", 
						  "Lang",
				          progressBarAdj );					
				try
				{
					appProcess.waitFor();
				} catch( Exception e )
				{
					System.out.println( "Caught an exception while waiting for Array Manager MS piece to finish." );
				}			
		}
		if( !noGUI )
		{
			 Marble.setSelected( true );
			 Marble.setBackground( Color.white );
			 setProgressBar();
		}
		OminstalLog.write("Finished Installing Storage Management.");
		System.out.println( "Finished Installing Array Manager." );
	}
		
	// Call Uninstall
	if( i_AppInstall == 1 )
	{
		// The finished text is shown before the uninstall piece starts, in GUI runs that are not
		// unattended. The piece is then installed and awaited like the other Java installs.
		if( !noGUI && !Autry.unAttend )
				statusinfo.setText( "<html><strong><font color=blue>" + "  "+
									Autry.getString("rbs_statusfinished") );

		appWatch(5);
		
		if( Autry.AutryInstall )
			invokeJavaInstall( Autry.nodeUninstall_Instance );
        
		Autry.instErrLog.addAppToInstallLogMonitor( Autry.nodeUninstall_Instance );
		appWatchWait( Autry.nodeUninstall_Instance.runTime, 
					  Autry.OMDBFilePath + Autry.fileSeparator + Autry.OMDBFileName,
					  Autry.nodeUninstall_Instance.label + ".uninstallstring",
			          progressBarAdj );
		System.out.println( "Finished Installing Uninstall." );
	}

	// checkForErrors runs once every step has finished. numErrors from the same log later chooses
	// between page 17000 and PAGE_REBOOT.
	Autry.instErrLog.checkForErrors();
	postInstall();

	// The flag file is deleted now; if delete returns false, OSFile schedules its removal at
	// reboot.
	if( omdbChkFile != null && omdbChkFile.exists() && !(omdbChkFile.delete()) )
	{
		OSFile tmpFile = new OSFile(omdbChkFile.getPath());
		tmpFile.deleteOnReboot();
	}

		  // Delete temp ini files
	if( !Autry.isLinux() && !Autry.AutryDebug )
	{
		// Temp response files and setup.log are removed unless running on Linux or with AutryDebug
		// set; in those cases they stay.
		utils.delete( Autry.AutryDrive + Autry.AutryTempDir + "\\setup.sil" );
		utils.delete( Autry.AutryDrive + Autry.AutryTempDir + "\\setup.iss" );
		utils.delete( Autry.AutryDrive + Autry.AutryTempDir + "\\amsetup.iss" );
		utils.delete( Autry.AutryDrive + Autry.AutryTempDir + "\\drac2_mn_setup.iss" );	
		utils.delete( Autry.AutryDrive + Autry.AutryTempDir + "\\drac2_ms_setup.iss" );
		utils.delete( Autry.AutryDrive + Autry.AutryTempDir + "\\drac3_mn_setup.iss" );
		utils.delete( Autry.AutryDrive + Autry.AutryTempDir + "\\drac3_vnc_setup.iss" );
		utils.delete( Autry.AutryDrive + Autry.AutryTempDir + "\\adaptecCIO_mn_setup.iss" ); 
		utils.delete( Autry.AutryDrive + Autry.AutryTempDir + "\\lsi_mn_setup.iss" );
		utils.delete( Autry.AutryDrive + Autry.AutryTempDir + "\\brcm_agent_setup.iss" ); 
		utils.delete( Autry.AutryDrive + Autry.AutryTempDir + "\\lsi_ms_setup.iss" );
		utils.delete( Autry.AutryDrive + Autry.AutryTempDir + "\\cio_ms_setup.iss" );
		utils.delete( Autry.AutryDrive + Autry.AutryTempDir + "\\consetup.iss" );
		utils.delete( Autry.AutryDrive + Autry.AutryTempDir + "\\drac3_ms_setup.iss" );    
		utils.delete( Autry.AutryDrive + Autry.AutryTempDir + "\\setup.log" ); 
	}

	Autry.cleanUp();
	
	System.out.println( "setupStatus.setupStatus: numErrors: " +Autry.instErrLog.numErrors() );	
	        // appWatchfinal sets the bar to 100, the only place it goes above 99.
	        appWatchfinal();

	if( Autry.isWindows() )
    {
		AuUtility utl = new AuUtility();
		utl.delete( Autry.OMDBFilePath + "\\dcomdb.dll" );
	}
	
    //write the results to the status log file.
    if( Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE )
        returnCode = OmstatusLog.writeStatus( Autry );
    
	// For node installs returnCode comes from OmstatusLog.writeStatus; otherwise it keeps its
	// current value, 0 by default. The install log is closed here, before any exit or reboot, and
	// no OminstalLog write follows.
	OminstalLog.write("Installation Finished." );
	System.out.println("Installation Finished.");
	OminstalLog.CloseFile();
    
    //Exit Autry if its a autry unattended Installation
    //Case : If unattended installation and not a debug setup
	if( noGUI )
		 System.err.println("Installation Finished.");
    // Unattended runs without Autrydsa exit here with returnCode, rebooting first when
    // b_autoReboot is set. Unattended Linux runs also exit. Autrydsa runs ask whether to reboot
    // and then exit. Otherwise the finished text is shown for 5 seconds and the page changes to
    // 17000 when errors were logged, or to PAGE_REBOOT.
    if( Autry.unAttend && !Autry.Autrydsa )
    {
    	if( Autry.b_autoReboot )
    		rebootSystem();
    	AuExit.exit( returnCode );
    }
    if( Autry.unAttend && Autry.isLinux() )
    {
        AuExit.exit( returnCode );
    }
    //reboot if its a debug setup
	if( Autry.Autrydsa )
	{
        labelUnattend.setText( Autry.getString("rbs_statusfinished") );
		int reboot = JOptionPane.showConfirmDialog( setupClass.autryFrame, 
								Autry.getString("rbs_rebootmsg2"), 
								Autry.getString("rbs_rebootalert"), 
								JOptionPane.OK_CANCEL_OPTION );
		if( reboot == JOptionPane.OK_OPTION )
		{
			rebootSystem();
		}
		AuExit.exit( returnCode );
	}
	else
	{
		// refresh the center display panel
		statusinfo.setText( "<html><strong><font color=blue>" + "  "+ 
							Autry.getString("rbs_statusfinished") );
		waitTime( 5 );
		if( Autry.instErrLog.numErrors() > 0 )
			Autry.Page( 17000 );
		else
			Autry.Page( setupClass.PAGE_REBOOT );
	}

} 
/**
 * Reboots at once: on Linux through "shutdown -r 0", on Windows through setupJni.Reboot, and on
 * other platforms not at all. A failure shows an error dialog in GUI mode. The method returns
 * either way, so callers go on to exit.
 */
public static void rebootSystem()
{
    // After the installation completed, the setup program reboot or shutdown the system.
    if( Autry.isLinux() )
    {
        try
        {
            System.out.println( "linux shutdown ->>" );
            Runtime.getRuntime().exec( "shutdown -r 0" );
        }
        catch( java.io.IOException a )
        {
            if( !noGUI )
                JOptionPane.showMessageDialog( setupClass.autryFrame, 
                    "Shutdown failed", 
                    Autry.getString("rbs_alert") ,
                JOptionPane.ERROR_MESSAGE );
        }
    }
    else if( Autry.isWindows() )
    {
		try
		{
        	AutryJNI = new setupJni();
        	AutryJNI.Reboot();
		}
		catch( Exception a )
		{
        	if( !noGUI )
                JOptionPane.showMessageDialog( setupClass.autryFrame,
                "Shutdown failed.\n" +
                "Close all the open applications and shutdown your system manually." ,
                Autry.getString("rbs_alert") ,
                JOptionPane.ERROR_MESSAGE );
		}
    }
}

private void checkHIP35X()
{
}

/**
 * Deletes omdepchk.db from the temp directory. A backslash or a slash is chosen by platform, so
 * the path is AutryDrive + AutryTempDir + separator + name.
 */
private static void postInstall()
{
	String ommRevisionChkFileName = "\\omdepchk.db";
	if( Autry.isLinux() )
	  ommRevisionChkFileName = "/omdepchk.db";

	File ommRevisionChkFile = new File( Autry.AutryDrive + Autry.AutryTempDir + ommRevisionChkFileName );
	if( ommRevisionChkFile.exists())
		ommRevisionChkFile.delete();

   	System.out.println("SetupStatus: PostInstall() WritetoFile commented");		
}

/**
 * Builds the status page and starts the install. Autry is stored in the static field first,
 * because installApplications and every static helper read it. winClose is removed from the frame
 * and the navigation buttons are disabled or hidden, so that listener no longer handles window
 * closing while the install runs.
 */
public setupStatus( setupClass autry )
{
	super( autry );
	
	this.Autry = autry;
    setupClass.autryFrame.removeWindowListener( setupClass.autryFrame.winClose );
                
	// On NT/2000 with neither a station nor a node installed, the target folder AutryDrive + "\" +
	// AutryPath is created up front.
	if( autry.isWindowsNTOr2000() )
	{
		if( !autry.isStationInstalled() &&
		    !autry.isNodeInstalled()  )
		{
			autry.createDir( autry.AutryDrive + "\\" + autry.AutryPath );
		}
	}
	TopCenter_Setup.setEnabled( false );
	TopCenter_Qig.setEnabled( false );
	TopCenter_Pref.setEnabled( false );
	TopCenter_Print.setEnabled( false );
	TopCenter_Info.setEnabled( false );
	TopCenter_Exit.setEnabled( false );
	BottomCenter_Back.setVisible( false );
	BottomCenter_Next.setVisible( false );
	BottomCenter_Cancel.setVisible( false );
	BottomCenter_Back.setText( getString("rbs_statusbottomcenter_back") ); 
	Left.setVisible( false );
	// statusinfo is a new label for each page instance but is stored in a static field, so
	// installApplications writes to the page built last.
	statusinfo = new JLabel(" ") ;
    statusinfo.setText( "<html><strong><font color=blue>" + "  "+ 
							  getString("rbs_statusstatusinfo"));
	// Bold 16 point text is set on the heading except on Linux and for the zh and ja languages,
	// where the existing font is kept.
	if( !autry.isLinux() && !autry.Autrylang.equalsIgnoreCase("zh") && 
		!autry.Autrylang.equalsIgnoreCase("ja") )    	     
		CenterTop_Welcome.setFont( new Font( "Arial", Font.BOLD, 16 ));    	     
	CenterTop_Welcome.setText( getString("rbs_statusscomplete" ) );
	 
	Container container = new JPanel();
	JPanel J_ProgressBar = new JPanel();
	JPanel J_checkBox = new JPanel();
	JPanel P_ProgressBar_1 = new JPanel();
	JPanel P_ProgressBar_2 = new JPanel();

	//make a split panel for main view area
	splitPane = new JSplitPane( JSplitPane.HORIZONTAL_SPLIT, true, J_checkBox, P_ProgressBar_1 );

	container.setLayout( new BorderLayout() );
	J_ProgressBar.setLayout( new BorderLayout() );
	
	//checkboxes on the left pane, status info and progress bar on the right pane
	J_checkBox.setLayout( new GridLayout(9, 0) );
	
	P_ProgressBar_1.setLayout( new GridLayout(3, 0) );
	splitPane.setDividerLocation( 310 );
	P_ProgressBar_1.setBackground( Color.white );
	P_ProgressBar_2.setLayout( new GridLayout(3, 0) );
	
	JLabel Complete =  new JLabel( getString("rbs_statusscomplete") ) ;
	JLabel blank =  new JLabel( "" ) ;
	JLabel bevelBlank = new JLabel( "" ) ;
    // The bar runs from 0 to 100 with its percentage shown. installApplications moves it through
    // percent, setProgressBar and appWatchfinal.
    progressBar = new JProgressBar( 0, 100 );
    progressBar.setValue( 0 );
    progressBar.setStringPainted( true );
	Update = new JCheckBox( getString("rbs_statuslocalupdate") );
	Sinatra = new JCheckBox( getString("rbs_statussinatra") );
	Netstart = new JCheckBox( getString("rbs_statusnetstart") );
	NetstartAgent = new JCheckBox( getString("rbs_treemnodenet") );
	OMA = new JCheckBox( getString("rbs_statusoma") );
	Marble = new JCheckBox( getString("rbs_statusmarble") );
	nodeIhv = new JCheckBox( getString("rbs_statusdisney") );
	Drac = new JCheckBox( getString("rbs_statusdrac") );
	Drac3 = new JCheckBox( getString("rbs_statusdrac3") );
	Old = new JCheckBox( getString("rbs_statusold") );
	Ihv = new JCheckBox( getString("rbs_statusihv") );

	// The check boxes are disabled so they only show state. installApplications selects each one
	// and turns it white when its step finishes.
	Update.setEnabled( false );
	Sinatra.setEnabled( false );
	Netstart.setEnabled( false );
	NetstartAgent.setEnabled( false );
	OMA.setEnabled( false );
	Marble.setEnabled( false );
	nodeIhv.setEnabled( false );
	Drac.setEnabled( false );
	Drac3.setEnabled( false );
	Old.setEnabled( false );
	Ihv.setEnabled( false );

	Complete.setBackground( Color.white );
	Complete.setForeground( Color.blue );
	blank.setBackground( Color.white );
	blank.setForeground( Color.white );
	Update.setBackground( Color.white );
	Update.setForeground( Color.black );
	Sinatra.setBackground( Color.white );
	Sinatra.setForeground( Color.black );
	Netstart.setBackground( Color.white );
	Netstart.setForeground( Color.black );
	NetstartAgent.setBackground( Color.white );
	NetstartAgent.setForeground( Color.black );
	OMA.setBackground( Color.white );
	OMA.setForeground( Color.black );
	Marble.setBackground( Color.white );
	Marble.setForeground( Color.black );
	nodeIhv.setBackground( Color.white );
	Drac.setBackground( Color.white );
	Drac.setForeground( Color.black );
	Drac3.setBackground( Color.white );
	Drac3.setForeground( Color.black );
	Old.setBackground( Color.white );
	Old.setForeground( Color.black );
	Ihv.setBackground( Color.white );
	Ihv.setForeground( Color.black );
	J_checkBox.setBorder( BorderFactory.createLineBorder(Color.darkGray, 2) );
	J_checkBox.setBackground( Color.white );
	J_checkBox.setForeground( Color.white );
	bevelBlank.setBorder( BorderFactory.createRaisedBevelBorder() );
	statusinfo.setBorder( BorderFactory.createRaisedBevelBorder() );
	
	P_ProgressBar_1.setBackground( Color.white );
	P_ProgressBar_1.setForeground( Color.white );
	statusinfo.setBackground( Color.black );
	statusinfo.setForeground( Color.blue );
	Center.setBackground( Color.white );
	Center.setForeground( Color.white );
	P_ProgressBar_2.setBackground( Color.white );

	J_checkBox.add( blank );
	// Select the correct apps to be installed here
	setAppsToInstall();
    // Only components flagged by setAppsToInstall get a check box, added in the same order
    // installApplications installs them.
    if( nodeIhvInLeftColumn ) J_checkBox.add( nodeIhv );
	if( disneyInLeftColumn ) J_checkBox.add( OMA );
	if( netStartInLeftColumn ) J_checkBox.add( Netstart );
	if( netStartAgentInLeftColumn ) J_checkBox.add( NetstartAgent );
	if( sinatraInLeftColumn ) J_checkBox.add( Sinatra );
	if( dracInLeftColumn ) J_checkBox.add( Drac );
	if( drac3InLeftColumn ) {
	    J_checkBox.add( Drac3 ); 
	    // When the DRAC III station piece is being installed, the box shows the station text
	    // instead.
	    if( installingStationPieceOfDrac3 )
	    	Drac3.setText( getString("rbs_statusmsdrac3") );
	}
	if( oldInLeftColumn ) J_checkBox.add( Old );
	if( marbleInLeftColumn ) J_checkBox.add( Marble );

	P_ProgressBar_1.add( new JLabel( "" ) );

	P_ProgressBar_2.add( statusinfo );
	P_ProgressBar_2.add( new JLabel( "" ) );
	P_ProgressBar_2.add( progressBar );

	/*P_progressBar_2 contains "Status" & "progressbar"*/

	P_ProgressBar_1.add( P_ProgressBar_2 );

    //Add Componenets to the page
    container.add( splitPane );
    Center.add( container, "Center" );

	//================ make and spawn install thread ====================
	// Get the number of installations to do
	if( numberOfAppsInLeftColumn > 1 )
		progressBarInterval = 100/numberOfAppsInLeftColumn;
	else
		progressBarInterval = 99;
	// Each finished component moves the bar by progressBarInterval, which is 100 divided by the
	// count (integer division), or 99 for one component or none. Example: 3 components give 33, so
	// the limits go 33, 66, 99. With 7 components the interval is 14, and the seventh step leaves
	// the bar at 98 before appWatchfinal sets 100.
	progressBarNextLimit = progressBarInterval;
	System.out.println( "Number of Apps In Left Column = " + numberOfAppsInLeftColumn );			
	System.out.println( "Progress Bar Interval = " + progressBarInterval );
	System.out.println( "Progress Bar Next Limit = " + progressBarNextLimit );
	// The install runs on a separate thread named "status", so the constructor returns while
	// installApplications works.
	runThread = new Thread( this, "status" );
	runThread.start();
	//===================================================================
	BottomCenter_Back.addActionListener( new ActionListener()
    {
        public void actionPerformed( ActionEvent e )
        {
        	BottomCenter_Back_actionPerformed( e );
    	}
	});
}

/**
 * Decides which components appear in the left column and counts them, returning true when at least
 * one does. Each check ties selection to an install type (node or station). Disney, DRAC III node,
 * Old and Marble node also count on a station install when forcedUpgrade is set and the Netstart
 * station is selected. The Netstart station counts on a node install when its forcedUpgrade is set
 * and Disney is selected.
 */
public static boolean setAppsToInstall()
{
	numberOfAppsInLeftColumn = 0;
	nodeIhvInLeftColumn = false;
	disneyInLeftColumn = false;
	sinatraInLeftColumn = false;
	dracInLeftColumn = false;
	drac3InLeftColumn = false;
	oldInLeftColumn = false;
	marbleInLeftColumn = false;
	netStartAgentInLeftColumn = false;
	// The column flags and the count are reset on each call. installingNodePieceOfMarble,
	// installingNodePieceOfDrac3 and the two station-piece flags are not reset, so a flag set to
	// true earlier stays true.
	netStartInLeftColumn = false;

	// Select the correct apps to be installed here
    if( Ihv_Node.lsiLogicCIM.isSelected( Autry ) || 
    	Ihv_Node.intelAgent.isSelected( Autry ) || 
    	Ihv_Node.ibmAgent.isSelected( Autry ) || 
    	Ihv_Node.brcmAgent.isSelected( Autry ) ||
    	Ihv_Node.lsiCI.isSelected( Autry ) ) 
    {
		// All IHV agents share one entry, counted once however many are selected, and only on a
		// node install.
		if( Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE )
	    {
			numberOfAppsInLeftColumn = numberOfAppsInLeftColumn + 1;
			nodeIhvInLeftColumn = true;
		}
    }
	// Check for OMSA
	if( (Autry.nodeDisney_Instance.isSelected( Autry ) && 
		 Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE) ||
		 ((Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION) && 
		   (Autry.nodeDisney_Instance.forcedUpgrade == true) && 
		   (Autry.auNetstartStation.isSelected( Autry ))) )
		{
			numberOfAppsInLeftColumn = numberOfAppsInLeftColumn + 1;
			disneyInLeftColumn = true;
		 }
	// Check for Netstart Station
	if( (Autry.auNetstartStation.isSelected( Autry ) && 
	     (Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION)) ||
	    ((Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE) && 
	      Autry.auNetstartStation.forcedUpgrade == true && 
	      Autry.nodeDisney_Instance.isSelected( Autry ))  )
		{
			numberOfAppsInLeftColumn = numberOfAppsInLeftColumn + 1;
			netStartInLeftColumn = true;
		}
	if( Autry.auNetstartNode.isSelected( Autry ) && Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE )
	{
		numberOfAppsInLeftColumn = numberOfAppsInLeftColumn + 1;
		netStartAgentInLeftColumn = true;
	}
    // Check for ITAS
	if( Autry.stationSinatra_Instance.isSelected( Autry ) || Ihv_Station.lsiDmiBrowser.isSelected( Autry )  )
	{
		if( Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION )
	    {
			numberOfAppsInLeftColumn = numberOfAppsInLeftColumn + 1;
			sinatraInLeftColumn = true;
		}
    }

	// Check for DRAC II
    if( Autry.nodeDrac_Instance.isSelected( Autry ) && Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE ||
        Autry.stationDrac_Instance.isSelected( Autry ) && Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION )
    {
    	numberOfAppsInLeftColumn = numberOfAppsInLeftColumn + 1;
    	dracInLeftColumn = true;
    }
	//Check for DRACIII TCP-IP and DRACIII Direct RS
    if( (Autry.nodeDrac3_Instance.isSelected( Autry ) && (Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE)) ||
        ((Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION) && 
          (Autry.nodeDrac3_Instance.forcedUpgrade == true) && 
          (Autry.auNetstartStation.isSelected( Autry ))) )
   	{
   		numberOfAppsInLeftColumn = numberOfAppsInLeftColumn + 1;
   		drac3InLeftColumn = true;
   		installingNodePieceOfDrac3 = true;
   	}

	if( (Autry.stationDrac3_Instance.isSelected( Autry )) && 
	    (Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION) )
	{
		// DRAC III counts once even when both the node and station pieces apply.
		// installingStationPieceOfDrac3 then makes installApplications run the station piece after
		// the node piece in the same block.
		if( drac3InLeftColumn == false )
		{
			drac3InLeftColumn = true;
			numberOfAppsInLeftColumn = numberOfAppsInLeftColumn + 1;
		}	
		installingStationPieceOfDrac3 = true;
	}	        
		
	// Check for Old
	if( (Autry.stationOld_Instance.isSelected( Autry ) && (Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE)) ||
	    ((Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION) && 
	      (Autry.stationOld_Instance.forcedUpgrade == true) && 
	      (Autry.auNetstartStation.isSelected( Autry ))) )
   	{
   		numberOfAppsInLeftColumn = numberOfAppsInLeftColumn + 1;
   		oldInLeftColumn = true;
   	}
	// Check Marble Node First, only install the station piece
	// if the node piece is not to be installed
	if( (Autry.nodeMarble_Instance.isSelected( Autry ) && (Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE)) ||
	    ((Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION) && 
	      (Autry.nodeMarble_Instance.forcedUpgrade == true) && 
	      (Autry.auNetstartStation.isSelected( Autry ))) )
   	{
   		// The Marble node piece takes priority, and the station piece is chosen only when the node
   		// piece is not.
   		numberOfAppsInLeftColumn = numberOfAppsInLeftColumn + 1;
   		marbleInLeftColumn = true;
   		installingNodePieceOfMarble = true;
   	}else if(	installingNodePieceOfMarble == false && Autry.stationMarble_Instance.isSelected( Autry ) && Autry.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION )
	{
		numberOfAppsInLeftColumn = numberOfAppsInLeftColumn + 1;
		marbleInLeftColumn = true;	
		installingStationPieceOfMarble = true;
	}

	if( numberOfAppsInLeftColumn > 0 )
		return true;
	else
		return false;
}

/**
 * Back acts as a cancel. showOptionDialog returns 1 for the second option, the exit choice. That
 * choice interrupts the install thread, sets AutryCancel and moves to the reboot page. The
 * interrupt only ends a current sleep: appWatch and appWatchWait catch it and keep looping until
 * their own exit conditions.
 */
void BottomCenter_Back_actionPerformed( ActionEvent e )
{
	Object option[] = { getString("rbs_resume" ), getString("rbs_exit" ) };
	if(  JOptionPane.showOptionDialog( setupClass.autryFrame, getString("rbs_quit" ), 
						getString("rbs_alert"), JOptionPane.YES_NO_OPTION , JOptionPane.QUESTION_MESSAGE, null, option, option[0] ) == 1 )
	{
		runThread.interrupt();
		Autry.AutryCancel = true;
		Autry.Page( setupClass.PAGE_REBOOT );
	}
}

/**
 * Starts the app's Java installer on a new thread and waits for it at most 4 seconds with
 * join(4000). The install may still be running afterwards, which is why callers follow with
 * appWatchWait on the OMDB file. An interrupt during the join is logged and, with a GUI, reported
 * through Debug.showErrorMessage.
 */
private static void invokeJavaInstall( setup_App manager ) 
{
    System.out.println( "Invoking install thread for: " + manager.label + ". Thread id: " + 
        Thread.currentThread() );
    Thread installerThread = new Thread( new JavaInstallThread( manager, Autry ) );
    installerThread.start();
    try
    {
        installerThread.join( 4000 );
    }
    catch ( InterruptedException e ) 
    {
        System.out.println(e.getMessage());
        if( !noGUI )
            Debug.showErrorMessage( "invokeJavaInstall: " + manager.label + " ERROR" );
    }
}
/**
 * Launches an app's installer. On Windows the command is prefixed with NTRun.exe from the CD's app
 * folder, and the quoted response file is either issFilePath or AutryDrive + AutryPath + Path +
 * "\setup.iss". Example: AutryCD "D:", appRunNT "\x\setup.exe", appArgNT " -s -f1" and issFilePath
 * "C:\t\a.iss" run "D:\app\NTRun.exe D:\x\setup.exe -s -f1"C:\t\a.iss"". Elsewhere the appRunLinux
 * script runs with sh. The call waits only when seekPercompleteStatus is true, and
 * appObject.postInstall runs right after the launch either way.
 */
private static void appRun( setup_App appObject, boolean useISSFilePath, String issFilePath, 
	boolean seekPercompleteStatus )
{
	String ntCommand;
	
	try
	{
		if( Autry.isWindows() )
		{
			if( !useISSFilePath )
	            ntCommand = Autry.AutryCD + appObject.appRunNT + appObject.appArgNT + "\"" + 
							Autry.AutryDrive + Autry.AutryPath + appObject.Path + 
							"\\setup.iss" + "\"";
	        else
	            ntCommand = Autry.AutryCD + appObject.appRunNT + appObject.appArgNT + "\"" + 
						issFilePath + "\"";
	
	        appProcess = Runtime.getRuntime().exec( Autry.AutryCD + "\\app\\NTRun.exe " + ntCommand );
	        if( seekPercompleteStatus )
	        	appProcess.waitFor();
		} 
	    else
	    {
	    	if( appObject.appRunLinux != "" )
	    	{
				String linuxCommand = "sh " + Autry.AutryCD + "/" + appObject.appRunLinux;
		        System.out.println( "linux:" + linuxCommand );
		        appProcess = Runtime.getRuntime().exec( linuxCommand );
		        if( seekPercompleteStatus )
		        	appProcess.waitFor();
	        }
	    }
	    appObject.postInstall( Autry );
	} 
	catch( Exception e )
	{
		// Any exception, including one from postInstall, produces one generic error dialog with a
		// GUI or a printed message otherwise. The caller is not told.
		if( !noGUI )
		{
			JOptionPane.showMessageDialog( setupClass.autryFrame, 
				"Error during your installation, please close your setup program.",
	            		               Autry.getString("rbs_alert"),
	            		 			   JOptionPane.ERROR_MESSAGE );
        }
       	else
			System.out.println( "Error in appRun(setup_App appObject, boolean useISSFilePath, String issFilePath )" );
    }	
}
/**
 * Runs a command with an explicit environment array and does not wait. Because an array is given,
 * the child process sees only LD_LIBRARY_PATH, pointing at the CD's app folder, plus CDROM_DIR
 * built from the Disney instance's Linux folder when linuxEnv is true.
 */
private static void applinux( String command, boolean linuxEnv )
{
	try
	{
		System.out.println( "linux: " + command );
		    	
	    if( linuxEnv ) 
	    {
	    	appProcess = Runtime.getRuntime().exec( command, 
	    			new String[] { "LD_LIBRARY_PATH=" + Autry.AutryCD + "/app",
	    							"CDROM_DIR=" + Autry.AutryCD + Autry.nodeDisney_Instance.sLinuxFolderPath });
	    } else
		{
	    	appProcess = Runtime.getRuntime().exec( command, 
	    			new String[] { "LD_LIBRARY_PATH=" + Autry.AutryCD + "/app"} );	
	    }
	} 
	catch( IOException e )
	{
	    System.out.println( "applinux(String) Failed to run " + command );
	}
}
/**
 * Runs the command with the inherited environment and blocks until it exits. The exit code is not
 * checked.
 */
private static void applinuxWait( String command )
{
	try
	{
		System.out.println( "linux: " + command );	    	
	    appProcess = Runtime.getRuntime().exec( command );
	    appProcess.waitFor();
	} 
	catch( Exception e )
	{
	    System.out.println( "applinux(String) Failed to run " + command );
	}
}
/**
 * Runs the command through NTRun.exe from the CD's app folder, waiting only when asked. The logged
 * text masks any \password "..." argument: a command containing \password "abc" is logged with
 * \password "****", while the real command keeps the value.
 */
private static void appRun( String command, boolean wait )
{
	// keep passwords passed on the command line out of the log
	String logCommand = command.replaceAll( "\\\\password \"[^\"]*\"", "\\\\password \"****\"" );
	try
	{
		System.out.println( Autry.AutryCD + "\\app\\NTRun.exe " + logCommand );
    appProcess =Runtime.getRuntime().exec( Autry.AutryCD + "\\app\\NTRun.exe " + command );
    if( wait == true )
    	appProcess.waitFor();
  } catch( Exception e )
  {
    System.out.println( "appRun(String): Failed to run " + logCommand );
  }
}
/**
 * Runs the argument array directly, with no NTRun.exe wrapper. Java does not split the elements on
 * spaces the way it splits a single command string.
 */
private static void appRun( String[] cmdString, boolean wait )
{
	try
	{
    appProcess =Runtime.getRuntime().exec( cmdString );
    if( wait )
    	appProcess.waitFor();
  	} catch( Exception e )
  	{
    	System.out.println( "appRun(String[], boolean ): Failed to run ");
  	}
}
/**
 * Runs the array with baseDir as its working directory, on NT/2000 only; on other systems it
 * returns without running anything.
 */
private static void appRun( String[] cmdString, String baseDir, boolean wait )
{
	if( Autry.isWindowsNTOr2000() )
	{
		File workingDir = new File(baseDir);
		try
		{
	   	    appProcess =Runtime.getRuntime().exec( cmdString , null, workingDir );
	   	    if( wait )
	    		appProcess.waitFor();
		} catch( Exception e )
	  	{
	    	System.out.println( "appRun(String[], String, boolean ): Failed to run ");
	  	}
	}
}
/**
 * On NT/2000 a failed SNMP stop is fatal: a message box (GUI only), a log entry, then
 * AuExit.exit(99). On Windows 9x, StopSNMP.exe from the CD's common folder is launched without
 * waiting and given 5 seconds through appWatch. Other platforms are left alone.
 */
private static void snmpstop()
{
	if( Autry.isWindowsNTOr2000() )
	{
		StopSNMP snmp = new StopSNMP();
		if( snmp.stopSNMPService() != true )
		{
			System.out.println( "Setup failed to stop the snmp service." );
			if( !noGUI )
				JOptionPane.showMessageDialog( setupClass.autryFrame, 
						"Setup failed to stop the SNMP service. " +
						"Stop the SNMP service manually and then run setup.\n" +
						"Setup will now exit.",
		        		Autry.getString("rbs_application"), JOptionPane.ERROR_MESSAGE );
			OminstalLog.write( "Setup failed to stop the SNMP service. " +
							   "Stop the SNMP service manually and then run setup." );
			AuExit.exit( 99 );
		}
		else
		{
			System.out.println( "Setup successfully stopped the SNMP service." );				        
		}
	} else if( Autry.isWindows9x() ) 
	{
		//Stop SNMP on Win9x
        try
        {
            Runtime.getRuntime().exec( Autry.AutryCD + "\\common\\StopSNMP.exe" );
            System.out.println( Autry.AutryCD + "\\common\\StopSNMP.exe" );
        }
        catch( IOException e )
        {
			System.err.println( e );
        }
        appWatch(5);
	}
}
//==========================================================

private static void appWatchfinal()
{ 
	// Sets the bar to 100 (GUI only), then sleeps 100 ms.
	try
	{
		if( !noGUI )
			progressBar.setValue( 100 );
        Thread.sleep( 100 );
        System.out.println("setupStatus inside appWatchfinal() after setting the progressbar");
    }
    catch( InterruptedException ex )
	{
		System.out.println( "The Exception" +ex );
	}   
}
        
private static final String[] symbolList =
{"|", "/", "-", "\\", "|", "/", "-", "\\"};
//
// Wait until the label shows up in the file or the timeout expires.
//
private static void appWatchWait( int timeout, String whichini, String iniparam,
                                  int adj ) 
{
	// Polls whichini about once a second until isProcessReady finds a line starting with iniparam
	// or timeout seconds pass, and never reports which happened. While waiting, percent grows by
	// one each time another 2*adj ms pass, capped at progressBarNextLimit and 99. Example: adj
	// 2384 raises it after about 4768, 9536 and 14304 ms. The file is checked before the first
	// sleep, so a marker that is already present returns at once.
	System.out.println( "Appwatchwait: timeout: " +timeout+ "\tfile: " +whichini+
	"\tlabel: " +iniparam );
    startTime = System.currentTimeMillis();
	int mul = 1;

	System.out.println( "appWatchWait(): File Name = " + whichini + " Label = " + iniparam );
	while( !isProcessReady( whichini, iniparam ) )
    {
		System.out.println( "not ready" );
        try
		{
        	Thread.sleep( 1000 );
	        // mul counts the increments already made, so the threshold moves out by 2*adj after
	        // each one instead of firing on every later pass.
	        if( System.currentTimeMillis() - startTime >= mul * 2 * adj )
    	    {
				percent++;
				if( percent > progressBarNextLimit ) 
					percent = progressBarNextLimit;
				if( percent > 99 )
					percent = 99;

                if( !noGUI )
    				progressBar.setValue( percent );
				mul++;
        	}
        }
        catch( InterruptedException ex )
        {
        }
        // The timeout is checked after each sleep and file read, so the wait can run up to about a
        // second past the limit.
        if( System.currentTimeMillis() - startTime >= timeout * 1000 ) {
            break;
        }
    }
}

/**
 * Reports whether any trimmed line of the file starts with iniparam, ignoring case. Example:
 * iniparam "omsa.uninstallstring" matches the line "  OMSA.UninstallString=x". A missing file
 * gives false, and an I/O error returns whatever was found before it.
 */
private static boolean isProcessReady( String whichini, String iniparam )
{
	String thisLine;
	boolean status = false;

    try
    {
    	// check for ini existance first
    	File chkIniFile = new File( whichini );
		if( !chkIniFile.exists() )
			return false;
		RandomAccessFile fInstallDB = new RandomAccessFile( chkIniFile, "r" );	
        while( ( ( thisLine = fInstallDB.readLine() ) != null )
             && !status )
        {
            if( thisLine.trim().regionMatches( true, 0, iniparam, 0, iniparam.length() ) )
            {
                status = true;
                break;
            }
        }
		fInstallDB.close();
        if( status )
        	System.out.print( " ready.." );
        else
        	System.out.print( " Not ready.." );
        return status;
    }
    catch( IOException ex )
    {
        System.out.print( "setupStatus.isProcessReady(): IOException: " + ex );
        return status;
    }
}
/**
 * Sleeps timeout seconds without touching the progress bar, unlike appWatch.
 */
private static void waitTime( int timeout ) 
{
	try
    {
    	Thread.sleep( timeout * 1000 );
    }
    catch( InterruptedException ex )
    {
    	System.out.println( "Exception in waitTime(int)" +ex );
    }
}
/**
 * Waits at least timeout seconds in one-second sleeps, moving the bar like appWatchWait with adj
 * fixed at progressBarAdj: one percent at about 2384 ms, 4768 ms and so on, capped at
 * progressBarNextLimit and 99. Example: appWatch(5) with 1192 raises percent twice, at about 3 and
 * 5 seconds.
 */
private static void appWatch( int timeout ) 
{
    int mul = 1;
	System.out.println("setupStatus inside appwatch(int) timeOut = " +timeout);
    // startTime is a shared static reset by each wait. That works because every wait is called in
    // turn from the install thread.
    startTime = System.currentTimeMillis();
    for(;;) 
    {
        try
		{
        	Thread.sleep( 1000 );
			System.out.println( "not ready" );
	        if( System.currentTimeMillis() - startTime >= mul * 2 * progressBarAdj )
    	    {
				percent++;

                if( percent > progressBarNextLimit ) 
					percent = progressBarNextLimit;
				if( percent > 99 )
					percent = 99;

                if( !noGUI )
					progressBar.setValue( percent );
                
                mul++;
            }
        }
        catch( InterruptedException ex )
        {
            System.out.println( "Exception in appWatch(int)" +ex );
        }
        if( System.currentTimeMillis() - startTime >= timeout * 1000 )
        {
            break;
        }
    }
	System.out.println( "ready" );
}
/**
 * Clears registry values for this piece. Under one uninstall key, DisplayName is set to empty and
 * then deleted. Under two product keys, ProductName is set to empty. Each key has its own try
 * block, so one failure does not stop the others.
 */
public static void removeDisneyFromAddRemove(){
    try{
   	OMARegistry AppReg = new OMARegistry(4, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\{AB88D618-DF3B-11D3-82FC-00A0C921FDB9}");
	AppReg.setValue( "DisplayName", "" );
	AppReg.deleteValue( "DisplayName" );
    }catch( Exception e ){
	System.out.println( "removeDisneyFromAddRemove() : " + e );
    }
    try{
   	OMARegistry AddRemove = new OMARegistry(4,"SOFTWARE\\Classes\\Installer\\Products\\816D88BAB3FD3D1128CF000A9C12DF9B");
	AddRemove.setValue( "ProductName" , "" );
    }catch( Exception e ){
	    System.out.println( "removeDisneyFromAddRemove() : " + e );
    }
    try{
   	OMARegistry AddRemove = new OMARegistry(2,"Software\\Microsoft\\Installer\\Products\\816D88BAB3FD3D1128CF000A9C12DF9B");
	AddRemove.setValue( "ProductName" , "" );
    }catch( Exception e ){
	    System.out.println( "removeDisneyFromAddRemove() : The key at HKEY_CURRENT_USER is not deleted" + e );
    }
}

/**
 * Jumps the bar to the limit of the step just finished and raises the limit by one interval,
 * capped at 99. Example with interval 33: percent 33 and next limit 66, then 66 and 99, then 99
 * and 99. It does not test noGUI itself.
 */
private static void setProgressBar() 
{
	percent = progressBarNextLimit;
	progressBar.setValue( percent );
	progressBarNextLimit = progressBarInterval + progressBarNextLimit;
	if( progressBarNextLimit > 99 )
		progressBarNextLimit = 99;
	System.out.println( "Next Progress Bar Limit = " + progressBarNextLimit );
}

private static void installMSI()
{
   // Runs instmsiw.exe from the CD quietly and waits for it, then pauses 5 seconds.
   appRun( new String[] { Autry.AutryCD + "\\common\\dmi\\instmsiw.exe", "/q"	}, true );
   appWatch(5);										 				
}
/**
 * Only NT alone is probed: reading ImagePath under the MSIServer service key either succeeds
 * (installed) or throws (not installed). On every other system it returns true without checking.
 */
private static boolean IsMSIInstalled()
{
	System.out.println("Checking if MSI is installed or not.");
	boolean isMSIInstalled = true;
	if( Autry.isWindowsNTOnly() )
	{
		OMARegistry msiRegistryKey = new OMARegistry(
								4,
								"SYSTEM\\ControlSet001\\Services\\MSIServer",
								null );
		try
		{
			msiRegistryKey.getStringValue( "ImagePath" );
			isMSIInstalled = true;
			System.out.println( "MSI is already installed. Setup will NOT install MSI." );
		}
		catch( Exception te )
		{
			// catch Exception if MSI is not present on the system.
			System.out.println( "MSI is not installed. Setup will install MSI." );
			isMSIInstalled = false;
		}
	} else
	{
		// Running on Windows 2000.
		System.out.println( "Running on Windows 2000. MSI must be already installed." );
	}
	return isMSIInstalled;
}

/**
 * Installs DMI only when reading the Type value under its registry key throws. In that case it
 * runs, in order: Windows Installer if IsMSIInstalled reports it missing, isscript.msi through
 * msiexec /qn, and the DMI setup with /s /v/qn. Each is waited for and followed by a 5 second
 * pause. Returns whether that sequence ran.
 */
private static boolean InstallDMI()
{
	String strToInstallDMI = "\\common\\dmi\\setup.exe";
	String strToInstallISSCRIPT = "\\common\\dmi\\isscript.msi";
	final String cmdString[] =
	{ "msiexec.exe", "/i",
		Autry.AutryCD + strToInstallISSCRIPT,
		"/qn" };
	final String strDMIParams[] =
	{ Autry.AutryCD + strToInstallDMI,
		"/s", "/v/qn" };
	boolean isNeedToInstallDMI = false;
	OMARegistry dmiRegistryKey = new OMARegistry(
								4,
								"SOFTWARE\\Intel\\DMI 2.0 SDK\\Current Version\\Service Provider\\Remoting\\DCE RPC",
								null );
	try
	{
		dmiRegistryKey.getStringValue( "Type" );
		//DMI is installed on the system skip the DMI installation.
		isNeedToInstallDMI = false;
		System.out.println( "DMI is already installed. Setup will NOT install DMI." );
	}
	catch( Exception te )
	{
		//DMI is not already installed. Now check if MSI is already installed or not? if MSI
		//is not installed then fire the MSI installation and install isscript.msi package
		//and then install DMI.
		System.out.println( "DMI is not installed. Setup will install DMI." );
		isNeedToInstallDMI = true;
	}
	if( isNeedToInstallDMI )
	{
		if( !IsMSIInstalled() )
			installMSI();
		//install isscript.msi package
		appRun( cmdString, true );
		appWatch(5);
		//install DMI
		appRun( strDMIParams, true );
		appWatch(5);
	}
	return isNeedToInstallDMI;
}

/** In memory copy of the OMAWebServer.ini file. */

static Vector omaWebServerIniLines = null;

/**
 * Reads OMAWebServer.ini from the OMDB directory line by line into omaWebServerIniLines and
 * returns true on success. The Vector is replaced with an empty one before the existence check, so
 * a failed call leaves it empty rather than null. installApplications restores the file only when
 * this returned true. Each line is also printed with its number.
 */
public static boolean saveCopyOfOMAWebServer_INI()
{
	BufferedReader bfInput = null;
	omaWebServerIniLines = new Vector();
	String lineData = "";
	String fullPathName = Autry.OMDBFilePath + "\\OMAWebServer.ini";

	try
	{
		File iniDependFile = new File( fullPathName );
		if( !iniDependFile.exists() )
		{
			System.out.println( "saveCopyOfOMAWebServer_INI(): File " + fullPathName +
								" not found" );
			return false;
		}

		//
		// Open up file
		//
	    bfInput = new BufferedReader( new FileReader(fullPathName) );

		System.out.println( "saveCopyOfOMAWebServer_INI(): File " +fullPathName+ 
							" opened successfully." );

		System.out.println("-------------------------------------------------");
		int i_lineNumber = 1;
		
		// read lines one by one

		while( (lineData = bfInput.readLine()) != null )
		{
			System.out.println("Line( " +i_lineNumber+ " ) = " +lineData);
			omaWebServerIniLines.addElement( lineData );
			lineData = "";
			i_lineNumber++;
		}
		System.out.println("-------------------------------------------------");
		bfInput.close();
		bfInput = null;
		return true;	
	}
	catch( Exception e )
	{
		// got some kind of error.  
		// close up file and return false.
	    System.out.println( "saveCopyOfOMAWebServer_INI(): got an exception" );
		try
		{
			if( bfInput != null )
				bfInput.close();
			return false;
		}
		catch( Exception ex )
		{
			return false;
		}
	}
}

//
// overWriteNewOMAWebServer_INI()
// 
// Basically overwrite the file with what the backup copy has.
//

public static boolean overWriteNewOMAWebServer_INI()
{
	// Rewrites OMAWebServer.ini from omaWebServerIniLines. It returns false when no copy exists
	// (null), when the file is missing, or when writing fails. FileWriter truncates the file
	// first, and newLine ends each line with the running system's separator, including the last
	// line.
	if( omaWebServerIniLines == null )
	{
		return false;
	}

	BufferedWriter bfOutput = null;
	String fullPathName = Autry.OMDBFilePath + "\\OMAWebServer.ini";
	String currentLine;
	int i;

	try
	{
		File iniDependFile = new File( fullPathName );
		if( !iniDependFile.exists() )
		{
			System.out.println( "overWriteNewOMAWebServer_INI(): File " + fullPathName +
								" not found" );
			return false;
		}

		//
		// Open up file
		//

		System.out.println("overWriteNewOMAWebServer_INI(): File " +fullPathName+ 
							" opened successfully.");

	    bfOutput = new BufferedWriter( new FileWriter(fullPathName) );

		for (i = 0; i < omaWebServerIniLines.size(); i++)
		{
			currentLine = (String)omaWebServerIniLines.elementAt(i);
			bfOutput.write( currentLine );
			bfOutput.newLine();
		}
		bfOutput.close();
		bfOutput = null;

		return true;	
	}
	catch( Exception e )
	{
		// got some kind of error.  
		// close up file and return false.
	
	    System.out.println( "overWriteNewOMAWebServer_INI(): got an exception" );
		try
		{
			if( bfOutput != null )
				bfOutput.close();
			return false;
		}
		catch( Exception ex )
		{
			return false;
		}
	}
}


///=======================setupStatus Variables==========================
private static Process appProcess;
/**
 * appProcess, declared above, holds the process most recently started by any appRun or applinux
 * method, and the DRAC and Marble steps call waitFor on it. startTime is shared by appWatch and
 * appWatchWait and reset by each call.
 */
private static long startTime, elapsedTime;
private static setupJni AutryJNI;
private JSplitPane splitPane;
private static JCheckBox Update;
private static JCheckBox Sinatra;
private static JCheckBox OMA;
private static JCheckBox Marble;
private static JCheckBox nodeIhv;
private static JCheckBox Drac;
private static JCheckBox Drac3;
private static JCheckBox Old;
private static JCheckBox Ihv;
private static JCheckBox NetstartAgent;
private static JCheckBox Netstart;
/**
 * Static label written by installApplications and rebuilt by each constructor call.
 */
private static JLabel statusinfo;
private static JProgressBar progressBar;
/**
 * Current bar value. The wait helpers raise it by one and setProgressBar sets it to the step
 * limit; both are capped at or below the current limit, so it never decreases within a run.
 */
private static int percent = 0;
/**
 * The node and station piece flags are set by setAppsToInstall and choose which half of the DRAC
 * III and Marble steps runs. The node flags also join the upgrade conditions in
 * installApplications.
 */
public static boolean installingNodePieceOfMarble = false;
private static boolean installingStationPieceOfMarble = false;
public static boolean installingNodePieceOfDrac3 = false;
private static boolean installingStationPieceOfDrac3 = false;
/**
 * One flag per status entry, set by setAppsToInstall and read by the constructor to add check
 * boxes and by installApplications to run steps.
 */
public static boolean nodeIhvInLeftColumn;
public static boolean disneyInLeftColumn;
public static boolean sinatraInLeftColumn;
public static boolean dracInLeftColumn;
public static boolean drac3InLeftColumn;
public static boolean oldInLeftColumn;
public static boolean marbleInLeftColumn;
public static boolean netStartAgentInLeftColumn;
public static boolean netStartInLeftColumn;
/**
 * numberOfAppsInLeftColumn counts the flags that are set and fixes progressBarInterval.
 * progressBarNextLimit caps gradual progress during the current step.
 */
private static int numberOfAppsInLeftColumn;
private static int progressBarNextLimit;
private static int progressBarInterval;

/**
 * Millisecond base of the progress timer: a wait raises percent each time another 2 * adj ms pass,
 * where adj is this value or a multiple of it.
 */
public static int progressBarAdj = 1192;
/**
 * When true, the guarded Swing updates and dialogs are skipped, and several steps print their
 * status to stderr instead.
 */
public static boolean noGUI = false;
/**
 * Shared setup object, assigned in the constructor and read by every static method here.
 */
public static setupClass Autry;
/**
 * Exit code passed to AuExit.exit at the end of unattended and Autrydsa runs.
 */
public static int returnCode = 0;

/**
 * Thread that runs installApplications; the Back handler interrupts it.
 */
private Thread runThread;

 }
