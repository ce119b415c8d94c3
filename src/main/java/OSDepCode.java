/*
 * Gathers platform facts for an installer and records them on a shared setupClass object: media
 * directory, target drive and path, free space, vendor ID, system ID and server flags. It also
 * marks component selections, dependency warnings and error messages. Callers go through
 * FileSystem, SystemInfo, DepSystemInfo and linuxDepSystemInfo, most of which branch on the OS
 * checks of setupClass. On Windows, FileSystem must run before SystemInfo, because the system
 * query builds its paths from AutryCD and AutryDrive and compares the vendor with AutryOEM, all
 * set by winFileSystem. Both platforms accept system IDs from the one table in winsupportedSystem.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Properties;

import javax.swing.JOptionPane;

public class OSDepCode extends LangClass {

    /**
     * Holds a copy of the string passed to the constructor; the support check and the platform
     * branches read setupClass instead of this value.
     */
    private String OS;
	/**
	 * Shared installer state; every method here reads flags from it or writes detected values into
	 * its public fields, so results are passed through this object rather than returned.
	 */
	private setupClass Autry;
    
    /**
     * Fails construction with OSexception unless setupClass reports Windows or Linux, so any
     * instance that exists is on one of those two platforms.
     */
    public OSDepCode(setupClass lc, String arg,Locale locale)  throws OSexception{
        super(locale);
        Autry = lc;
        OS = new String (arg);
        if(!supportedOS())
            throw new OSexception("not supported OS.."); 
    }
    
    private void setOS(String newOS){
        OS = newOS;
    }
    
    public String getOS(){
        return OS;
    }
    
    private boolean supportedOS(){
        if (Autry.isWindows() || Autry.isLinux()) return true;
        else return false;
    }
    
    /**
     * Dispatches on the platform; on any other OS nothing is set, though the constructor already
     * rules that case out.
     */
    public void FileSystem() {
       if(Autry.isWindows()){
		 winFileSystem();
       }
       else if(Autry.isLinux()){
		 linuxFileSystem();
       }
       
    }

    private void winFileSystem(){
       // The media directory is derived from the working directory, so the installer must be
       // started from a fixed-depth subfolder for the trimmed path to point at the media root.
       Autry.AutryCD = System.getProperty("user.dir");
       Autry.AutryCD = Autry.AutryCD.substring(0, Autry.AutryCD.length() - 10);   // strip the last 10 characters of the working directory
       // Only a space after the first character triggers conversion; if the short-name lookup
       // returns an empty string, the long path is kept.
       if (Autry.AutryCD.indexOf(' ') > 0) {
           System.out.println("Converting to short path. Autry.AutryCD before = " + Autry.AutryCD);
           // convert to the Windows short path name
           String tmpShortPath = new NTSecurity().getWindowsShortFileName(Autry.AutryCD);
           if (tmpShortPath.length() > 0 ) {
               Autry.AutryCD = tmpShortPath;
               System.out.println("Autry.AutryCD after conversion = " + Autry.AutryCD);
           } else {
               System.out.println("Conversion failed Autry.AutryCD = " + Autry.AutryCD);
           } 
       }

       // AutryDrive is the first two characters of the home directory, e.g. "C:\Users\x" gives
       // "C:", which is then used for the free-space check and later as the folder for
       // sysinfo.txt.
       Autry.AutryDrive = System.getProperty("user.home");
       Autry.AutryDrive = Autry.AutryDrive.substring(0, 2);
       Autry.AutryFreeSpace = new DepCheck().spaceReq(Autry.AutryDrive);
       setupRead ReadObj = new setupRead();
       // AutryOEM comes from the VendorID key under [Vendor] in app/setup.inf on the media;
       // winOEMSupport later compares against it.
       String setupPath = Autry.AutryCD + Autry.fileSeparator + "app" + Autry.fileSeparator + "setup.inf";
       Autry.AutryOEM = ReadObj.ReadDestPath(setupPath, "[Vendor]", "VendorID");
       System.out.println("System Info : <CD-ROM> =" + Autry.AutryCD);
       System.out.println("System Info : <Target Drive> =" + Autry.AutryDrive);
       System.out.println("System Info : <Free Space;1 - have enough space> =" + Autry.AutryFreeSpace);
       System.out.println("System Info : <Target Path> =" + Autry.AutryDrive + Autry.AutryPath);
       System.out.println("Vendor ID is " + Autry.AutryOEM);
    }
    
    private void linuxFileSystem() {
		System.out.println("Before Block");
		// Runs the kernel check before any paths are set.
		new readKernel(Autry.AutryLocale).BlockLinuxKernel(Autry);
		System.out.println("After Block");
		Autry.AutryCD = System.getProperty("user.dir");
		Autry.AutryCD = Autry.AutryCD.substring(0, Autry.AutryCD.length()-10);   // strip the last 10 characters of the working directory
		// The drive is empty on Linux, so the target path printed below is just the fixed install
		// path.
		Autry.AutryDrive = "";
		Autry.AutryPath = "/usr/lib/dell/openmanage";
		Autry.AutryTempDir = "/tmp";
		System.out.println("System Info : <CD-ROM> =" + Autry.AutryCD);
		System.out.println("System Info : <Target Drive> =" + Autry.AutryDrive); 
		System.out.println("DSystem Info : <Target Path> =" + Autry.AutryDrive + Autry.AutryPath); 
	}

    /**
     * In unattended prep mode the frame title is chosen from isOemVersion and components are
     * auto-selected; otherwise only Windows 9x gets per-component work here, and other Windows
     * versions reach the empty winDepSystemInfo.
     */
    public void DepSystemInfo(){
       
        if(Autry.prepUnattend){
        	String title = null;
        	
        	if (Autry.isOemVersion())
        		title = "Unattended Setup";
        	else
        		title = "Dell OpenManage Unattended Setup";
        	
        	
        	setupClass.autryFrame.setTitle(title);
        	unattendDepSystemInfo();
            
        }
        else {
            if(Autry.isWindows9x()){
                win9XDepSystemInfo();
            }
            else if(Autry.isWindowsNTOr2000()){
                winDepSystemInfo();
            }
        }
       
    }
    public boolean BlockDowngrade(){
	   // Versions are compared part by part as numbers (setupClass.compareVersions). This returns
	   // true only when both are present and the one on disk is newer than the one on the media,
	   // e.g. "3.10" against "3.9".
	   if (((Autry.AutryVersionOnHD != null))&&((Autry.AutryVersionOnCD != null))&&(setupClass.compareVersions(Autry.AutryVersionOnHD, Autry.AutryVersionOnCD) > 0 )){
		   System.out.println("Downgrade");
		   return true;
	   }
	   else
	   return false;
    }
    private void winDepSystemInfo(){
	}
	
	/**
	 * Each component gets a 9x dependency call, some with a localized message looked up by key and
	 * the rest with an empty string; stationSinatra_Instance is the one sent noWin95Dependency
	 * instead.
	 */
	private void win9XDepSystemInfo(){
		Autry.stationDrac_Instance.Win95Dependency(getString("rbs_0000009"));
		Autry.stationDrac3_Instance.Win95Dependency(getString("rbs_0000010"));
		Autry.stationMarble_Instance.Win95Dependency(getString("rbs_0000007"));
		Autry.stationOld_Instance.Win95Dependency(getString("rbs_0000008"));
		Autry.stationSinatra_Instance.noWin95Dependency();
		Autry.Ihv_Instance.lsiDmiBrowser.Win95Dependency(getString("rbs_0000003"));
		Autry.nodeDisney_Instance.Win95Dependency("");
		Autry.nodeDrac_Instance.Win95Dependency("");
		Autry.nodeDrac3_Instance.Win95Dependency("");
		Autry.nodeLocalUpdate_Instance.Win95Dependency("");
		Autry.nodeMarble_Instance.Win95Dependency("");
		Autry.Ihv_Instance.lsiLogicCIM.Win95Dependency("");
		Autry.Ihv_Instance.ibmAgent.Win95Dependency("");
		Autry.Ihv_Instance.brcmAgent.Win95Dependency("");
		Autry.Ihv_Instance.intelAgent.Win95Dependency("");
		Autry.Ihv_Instance.lsiCI.Win95Dependency("");

	}
	
	/**
	 * Selects each component that is included on the media and sets its dependWarning to OK, so no
	 * dependency prompt follows; components that are not included stay as they were.
	 */
	public void unattendDepSystemInfo(){
	   if (Autry.nodeOMA_Instance.isAppIncluded()) {
        	  Autry.nodeOMA_Instance.setCurrentSelection(true);
              Autry.nodeOMA_Instance.dependWarning = setup_App.OK;
              // nodeDisney_Instance is selected together with nodeOMA_Instance, whether or not it
              // is itself included.
              Autry.nodeDisney_Instance.setCurrentSelection(true);
              Autry.nodeDisney_Instance.dependWarning = setup_App.OK;
       }
	   
       if(Autry.nodeDrac_Instance.isAppIncluded()) {
       	  Autry.nodeDrac_Instance.setCurrentSelection(true);
		  Autry.nodeDrac_Instance.dependWarning = setup_App.OK;
       } 
       
       if(Autry.nodeMarble_Instance.isAppIncluded()) {
         	  Autry.nodeMarble_Instance.setCurrentSelection(true);
		      Autry.nodeMarble_Instance.dependWarning = setup_App.OK;
       }
		  
       if(Autry.stationOld_Instance.isAppIncluded()){
       	  Autry.stationOld_Instance.setCurrentSelection(true); 
 		  Autry.stationOld_Instance.dependWarning = setup_App.OK;
       }
			  
       if(Autry.nodeDrac3_Instance.isAppIncluded()) {
       	  Autry.nodeDrac3_Instance.setCurrentSelection(true);
		  Autry.nodeDrac3_Instance.dependWarning = setup_App.OK;
       }
		  
       if(Autry.auNetstartNode.isAppIncluded()) {
       	  Autry.auNetstartNode.setCurrentSelection(true);
		  Autry.auNetstartNode.dependWarning = setup_App.OK;
       }  
       if(Autry.Ihv_Instance.lsiLogicCIM.isAppIncluded()){
       	  Autry.Ihv_Instance.lsiLogicCIM.setCurrentSelection(true);
 			Autry.Ihv_Instance.lsiLogicCIM.dependWarning = setup_App.OK;  
       }
       
       if(Autry.Ihv_Instance.intelAgent.isAppIncluded()){
       	  Autry.Ihv_Instance.intelAgent.setCurrentSelection(true);
 			Autry.Ihv_Instance.intelAgent.dependWarning = setup_App.OK;  
       }
       
       if(Autry.Ihv_Instance.ibmAgent.isAppIncluded()){
       	  Autry.Ihv_Instance.ibmAgent.setCurrentSelection(true);
 		  Autry.Ihv_Instance.ibmAgent.dependWarning = setup_App.OK;  
       }
       
       if(Autry.Ihv_Instance.brcmAgent.isAppIncluded()){
      	  Autry.Ihv_Instance.brcmAgent.setCurrentSelection(true);
 		  Autry.Ihv_Instance.brcmAgent.dependWarning = setup_App.OK;  
       }

       if(Autry.Ihv_Instance.lsiCI.isAppIncluded()){
       	  Autry.Ihv_Instance.lsiCI.setCurrentSelection(true);
 		  Autry.Ihv_Instance.lsiCI.dependWarning = setup_App.OK;  
       }
	}
		
		
    /**
     * Enumerates PCI hardware first, then gives components a "no Linux support" or specific
     * message; the DRAC nodes and nodeDisney_Instance get one only when their linuxDependency
     * check against AutryOS returns true.
     */
    public void linuxDepSystemInfo(){
		   		LinuxHWInfo();
		   		Autry.nodeMarble_Instance.setErrorMsg(getString("rbs_nolinuxsupport"));
		   		Autry.auNetstartStation.setErrorMsg(getString("rbs_nolinuxsupport"));
		   		Autry.auNetstartNode.setErrorMsg(getString("rbs_nolinuxsupport"));
		   		Autry.stationDrac_Instance.setErrorMsg(getString("rbs_nolinuxsupport"));
		   		if (Autry.nodeDrac_Instance.linuxDependency(Autry.AutryOS))
		   			Autry.nodeDrac_Instance.setErrorMsg(getString("rbs_1017000"));
  		        if (Autry.nodeDrac3_Instance.linuxDependency(Autry.AutryOS))
	        	    Autry.nodeDrac3_Instance.setErrorMsg(getString("rbs_2000000"));
		   		if (Autry.nodeDisney_Instance.linuxDependency(Autry.AutryOS))
		   		    Autry.nodeDisney_Instance.setErrorMsg(getString("rbs_nolinuxsupport"));
		   		Autry.Ihv_Instance.intelAgent.setErrorMsg(getString("rbs_nolinuxsupport"));
		   		Autry.Ihv_Instance.ibmAgent.setErrorMsg(getString("rbs_nolinuxsupport"));
		   		Autry.Ihv_Instance.brcmAgent.setErrorMsg(getString("rbs_nolinuxsupport"));
		   		Autry.Ihv_Instance.lsiCI.setErrorMsg(getString("rbs_nolinuxsupport"));
		   		// Without the b_SilFilePresented flag the four hardware-vendor agents are also
		   		// removed from the install set, on top of their error messages.
		   		if (!Autry.b_SilFilePresented){
		   			Autry.Ihv_Instance.intelAgent.setNotIncluded();
		   			Autry.Ihv_Instance.ibmAgent.setNotIncluded();
		   			Autry.Ihv_Instance.brcmAgent.setNotIncluded();
		   			Autry.Ihv_Instance.lsiCI.setNotIncluded();
		   		}
	}
	
	private void LinuxHWInfo(){
		new setupDell(Autry).LinuxPCIEnumerate();
	}
    
    /**
     * During an unattended uninstall on Windows no system detection runs at all, so AutryServerID
     * and AutryisServer keep whatever values they already had.
     */
    public void SystemInfo(){
       if(Autry.isWindows()){
			if(!Autry.UnattendUninstall){
        	   if(Autry.isWindows9x()){
                   win9XSystemInfo();
                   // Windows 9x is never treated as a server, whatever detection ran before.
                   Autry.AutryisServer = false;
		   }
        	   else {
                   winSystemInfo();
		   }
		   }
       }
       
       else if(Autry.isLinux()){
		 linuxSystemInfo();
       }
       
	}

	private void win9XSystemInfo(){
	}

    
	private void winSystemInfo(){
       
	   // These start empty, so with unInstall set the query is skipped, id stays "" and falls to
	   // the unsupported branch of winsupportedSystem.
	   String id = "";
	   String vendor = "";
	   String servicetag = "";
		try {
		    if(!Autry.unInstall){          
				// Runs getidbyte.exe through NTRun.exe, writing its results as a properties file
				// to sysinfo.txt on the target drive, then waits for it to finish before reading
				// the file.
				Process p = Runtime.getRuntime().exec(Autry.AutryCD+"\\app\\NTRun.exe "
													  +Autry.AutryCD
													  +"\\app\\getidbyte.exe -f \""
													  +Autry.AutryDrive
													  +"\\sysinfo.txt\"");
				p.waitFor();
				
				Properties sysInfo = new Properties();
				try (FileInputStream in = new FileInputStream(Autry.AutryDrive+"\\sysinfo.txt")) { sysInfo.load(in); }
				// getProperty returns null for a missing key; a null id skips the support check
				// and leaves the server fields untouched.
				id = sysInfo.getProperty("system.id");
				vendor = sysInfo.getProperty("system.vendor");
				servicetag = sysInfo.getProperty("system.servicetag");
			}
		} catch (IOException ioe) { id = "0";
		} catch (InterruptedException ie) { id = "0"; Thread.currentThread().interrupt(); }
			System.out.println("System Info : <System ID> = "+ id);
			System.out.println("System Info : <System Vendor> = "+ vendor);
			System.out.println("System Info : <Service Tag> = "+ servicetag);
			// we want to check the System ID first
			if(id != null){
				Autry.AutryServerIDStr = id;
				// sets AutryServerID and AutryisServer for the detected system
				winsupportedSystem(id);
			}
			// compare System Vendor Name with the one in setup.inf
			winOEMSupport(vendor);
	}
    
	/**
	 * Shows an error dialog and ends the installer with status 0 when the given unattended file
	 * does not exist.
	 */
	private void unattendCheck(String unattendPath){
		if(!new File(unattendPath).exists()){
			JOptionPane.showMessageDialog(setupClass.autryFrame,
                "Before running unattended installation, \nplease read the unattended section of readme",
                getString("rbs_alert"),
                JOptionPane.ERROR_MESSAGE
            );
			AuExit.exit(0);
		}
	}
    
	/**
	 * Compares the first four characters case-insensitively, or the whole vendor when it is
	 * shorter: "abcd-x" against "ABCD…" matches, while an empty vendor compares two empty prefixes
	 * and also matches. A mismatch clears AutryisServer but leaves AutryServerID as set.
	 */
	private void winOEMSupport(String vendor){
        if(vendor != null){
            int dSize = 4;
            if(vendor.length() <=4){
                dSize = vendor.length();
            }
            if(vendor.substring(0,dSize).equalsIgnoreCase(Autry.AutryOEM.substring(0,dSize))){  //first 4 characters of local vendor name and setup.inf

			   System.out.println("AuOEM matches with Setup.inf");
                
		    }
		    else {
			   System.out.println("AuOEM does not match with Setup.inf then Managed Node is not allowed");
	           Autry.AutryisServer = false;
		  }
         } // if vendor!=null
    }

  /**
   * Maps a four-character ID string, case-insensitively, to a numeric AutryServerID and
   * AutryisServer; "0000" and any unlisted ID both yield 0 and false. Many entries also set
   * systemSupportsDrac2 to true, and no branch sets it back to false. The boolean result is
   * ignored by winSystemInfo but decides the exit in linuxSystemInfo.
   */
  private boolean winsupportedSystem(String id)
  {
     if(id.equalsIgnoreCase("0000")){
		 System.out.println("It is not a supported Dell Server");
                 Autry.AutryServerID = 0;
		 Autry.AutryisServer = false;
                 return false;
	}
	else if(id.equalsIgnoreCase("00DE")){  // hex for 222
		System.out.println("Debug: PE300 Server");
		Autry.AutryServerID = 222;
		Autry.AutryisServer = true;

		Autry.systemSupportsDrac2 = true;
		return true;
    }
    else if (id.equalsIgnoreCase("00ED"))  // hex for 237
    {
                System.out.println("Debug: PE350 Server");
		Autry.AutryServerID = 237;
		Autry.AutryisServer = true;
		Autry.systemSupportsDrac2 = true;
		return true;
    }
   else if (id.equalsIgnoreCase("010B"))  // 267
    {
                System.out.println("Debug: PE500SC Server");
		Autry.AutryServerID = 267;  
		Autry.AutryisServer = true;
		Autry.systemSupportsDrac2 = true;
		return true;
    }
	else if(id.equalsIgnoreCase("008E"))      //hex for 142
    {
	   	System.out.println("Debug: PE1300 Server");
		Autry.AutryServerID = 142;  
		Autry.AutryisServer = true;

		Autry.systemSupportsDrac2 = true;
		return true;
    }	
	else if(id.equalsIgnoreCase("00CE")) //Hex for 206
	{
		System.out.println("Debug: PE1400 Server");
		Autry.AutryServerID = 206;
		Autry.AutryisServer = true;

		Autry.systemSupportsDrac2 = true;
		return true;
	}
	else if(id.equalsIgnoreCase("0081")) //Hex for 129
	{
		System.out.println("Debug: PE2300 Server");
		Autry.AutryServerID = 129;
		Autry.AutryisServer = true;

		Autry.systemSupportsDrac2 = true;
		return true;
	}
	else if(id.equalsIgnoreCase("007C")) //Hex for 124
	{
		System.out.println("Debug: PE4300 Server");
		Autry.AutryServerID = 124;
		Autry.AutryisServer = true;
		Autry.systemSupportsDrac2 = true;
		return true;
	}
	else if(id.equalsIgnoreCase("0084")) //Hex for 132
	{
		System.out.println("Debug: PE4350 Server");
		Autry.AutryServerID = 132;
		Autry.AutryisServer = true;
		Autry.systemSupportsDrac2 = true;
		return true;
	}
	else if(id.equalsIgnoreCase("007F")) //Hex for 127
	{
		System.out.println("Debug: PE6300 Server");
		Autry.AutryServerID = 127;
		Autry.AutryisServer = true;
		Autry.systemSupportsDrac2 = true;
		return true;
	}
	else if(id.equalsIgnoreCase("0083")) //Hex for 131
	{
		System.out.println("Debug: PE6350 Server");
		Autry.AutryServerID = 131;
		Autry.AutryisServer = true;
		Autry.systemSupportsDrac2 = true;
		return true;
	}
	else if(id.equalsIgnoreCase("008C")) //Hex for 140
	{
		System.out.println("Debug: PE8450 Server");
		Autry.AutryServerID = 140;
		Autry.AutryisServer = true;
		Autry.systemSupportsDrac2 = true;
		return true;
	}
	else if(id.equalsIgnoreCase("009B")) // Hex for 155
	{
		System.out.println("Debug: PE2400 Server");
		Autry.AutryServerID = 155;  
		Autry.AutryisServer = true;
		Autry.systemSupportsDrac2 = true;
		return true;
	}
	else if(id.equalsIgnoreCase("00A6")) // Hex for 166
	{
		System.out.println("Debug: PE2450 Server");
		Autry.AutryServerID = 166; 
		Autry.AutryisServer = true;
		Autry.systemSupportsDrac2 = true;
		return true;
	}
	else if(id.equalsIgnoreCase("00D9")) // Hex for 217
	{
		System.out.println("Debug: PE2500 Server");
		Autry.AutryServerID = 217;  
		Autry.AutryisServer = true;
		Autry.systemSupportsDrac2 = true;
		return true;
	}
	else if(id.equalsIgnoreCase("00D1")) // Hex for 209
	{
		System.out.println("Debug: PE2550 Server");
		Autry.AutryServerID = 209;  
		Autry.AutryisServer = true;
		Autry.systemSupportsDrac2 = true;
		return true;
	}
	else if(id.equalsIgnoreCase("009A")) // for 154
	{
		System.out.println("Debug: PE4400 Server");
		Autry.AutryServerID = 154;  
		Autry.AutryisServer = true;
		Autry.systemSupportsDrac2 = true;
		return true;
	}
	else if(id.equalsIgnoreCase("009C")) // for 156
	{
		System.out.println("Debug: PE6400 Server");
		Autry.AutryServerID = 156;  
		Autry.AutryisServer = true;
		Autry.systemSupportsDrac2 = true;
		return true;
	}
	else if(id.equalsIgnoreCase("00A2")) // for 162
	{
		System.out.println("Debug: PE6450 Server");
		Autry.AutryServerID = 162;  
		Autry.AutryisServer = true;
		Autry.systemSupportsDrac2 = true;
		return true;
	}
	else if(id.equalsIgnoreCase("00DF")) // for 223
	{
		System.out.println("Debug: PE1550 Server");
		Autry.AutryServerID = 223;  
		Autry.AutryisServer = true;
		Autry.systemSupportsDrac2 = true;
		return true;
	}
	else if(id.equalsIgnoreCase("0106")) // for 262
	{
		System.out.println("Debug: PE4500 Server");
		Autry.AutryServerID = 262;
		Autry.AutryisServer = true;
		Autry.systemSupportsDrac2 = true;
		return true;
	}
	else if(id.equalsIgnoreCase("0109")) 
	{
		System.out.println("Debug: PE6600 Server");
		Autry.AutryServerID = 265;
		Autry.AutryisServer = true;
		return true; 
	}
	else if(id.equalsIgnoreCase("010A")) 
	{
		System.out.println("Debug: PE6650 Server");
		Autry.AutryServerID = 266;
		Autry.AutryisServer = true;
		return true; 
	}
	else if(id.equalsIgnoreCase("0121")) 
	{
		System.out.println("Debug: PE2650 Server");
		Autry.AutryServerID = 289;
		Autry.AutryisServer = true;
		return true; 
	}
	else if(id.equalsIgnoreCase("011B")) 
	{
		System.out.println("Debug: PE1650 Server");
		Autry.AutryServerID = 283;
		Autry.AutryisServer = true;
		return true; 
	}
	else if(id.equalsIgnoreCase("0123")) 
	{
		System.out.println("Debug: PE2600 Server");
		Autry.AutryServerID = 291;
		Autry.AutryisServer = true;
		return true; 
	}
	else if(id.equalsIgnoreCase("0124")) 
	{
		System.out.println("Debug: PE1665MC Server");
		Autry.AutryServerID = 292;
		Autry.AutryisServer = true;
		return true; 
	}


	else if(id.equalsIgnoreCase("0134"))
	{
		System.out.println("Debug: PE600(Civic) Server");
		// This ID is accepted only when setupClass does not report NT alone; on NT it is treated
		// as unsupported.
		if(Autry.isWindowsNTOnly()){
			 Autry.AutryServerID = 0;
			 Autry.AutryisServer = false;
			 return false;
		}
		else {
		Autry.AutryServerID = 308;
		Autry.AutryisServer = true;
		return true;
		}
	}

	else if(id.equalsIgnoreCase("0135")) 
	{
		System.out.println("Debug: Avalon<PEXXXX Server>");
		Autry.AutryServerID = 309;
		Autry.AutryisServer = true;
		return true; 
	}
	else if(id.equalsIgnoreCase("00E2"))		// for 226
	{
		System.out.println("Debug: PowerVault 735N");
		Autry.AutryServerID = 226;
		Autry.AutryisServer = true;
		Autry.systemSupportsDrac2 = true;
		return true;
	}
	else if(id.equalsIgnoreCase("00EE")) 	//Hex for 238
	{
		System.out.println("Debug: PowerVault 750N");
		Autry.AutryServerID = 238;
		Autry.AutryisServer = true;
		Autry.systemSupportsDrac2 = true;
		return true;
	}
	else if(id.equalsIgnoreCase("00EF")) 	//Hex for 239
	{
		System.out.println("Debug: PowerVault 755N");
		Autry.AutryServerID = 239;
		Autry.AutryisServer = true;
		Autry.systemSupportsDrac2 = true;
		return true;
	}
	else if(id.equalsIgnoreCase("0130")) 	//Hex for 304
	{
		System.out.println("Debug: PowerVault 775N");
		Autry.AutryServerID = 304;
		Autry.AutryisServer = true;
		Autry.systemSupportsDrac2 = true;
		return true;
	}
	else if(id.equalsIgnoreCase("0131")) 	//Hex for 305
	{
		System.out.println("Debug: PowerVault 770N");
		Autry.AutryServerID = 305;
		Autry.AutryisServer = true;
		Autry.systemSupportsDrac2 = true;
		return true;
	}


	else
	{
		System.out.println("It is not a supported Dell Server");
		Autry.AutryServerID = 0;
		Autry.AutryisServer = false;
		return false;
	}
  }

 
  private void linuxSystemInfo(){
	    // Reads system facts from /prop.txt; if loading throws, system.id is forced to "0" so the
	    // check below rejects the system.
	    setupProperties prop = new setupProperties("/prop.txt");
	    try{
	    	prop.setProperties();
	    }
	    catch(Exception e){prop.setProp("system.id", "0");}
	    System.out.println("id :" + prop.getProp("system.id"));
		String id = prop.getProp("system.id");
		// A missing system.id skips the check, so installation continues without a server ID.
		if(id != null){
			Autry.AutryServerIDStr = id;
			// On rejection the message is logged, then shown as a dialog or written to stderr
			// depending on b_displayGUI, and the JVM exits with status 99.
			if(!linuxsupportedSystem(id)){
           		OminstalLog.write("Cannot install any applications on this system.");
           		if(Autry.b_displayGUI)
           			JOptionPane.showMessageDialog(
	            		null,
	                   	"Cannot install/upgrade any applications on this system.",
	                    getString("rbs_alert"),
	                    JOptionPane.ERROR_MESSAGE
	             	);
           		else
           			System.err.println("Cannot install/upgrade any applications on this system.");
           		System.exit(99);
		}
		}
		System.out.println(prop.getProp("system.supported"));
		System.out.println(prop.getProp("system.server"));

  }
	/**
	 * Reuses the Windows ID table, so Linux accepts exactly the same IDs and sets the same fields,
	 * including the NT-only test for one ID.
	 */
	private boolean linuxsupportedSystem(String id){
		return winsupportedSystem(id);
	}


}
