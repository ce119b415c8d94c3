/*
 * Runs one installer session. The constructor resolves the locale, parses command-line switches,
 * requires administrator or root rights, builds the frame unless the run is unattended on Linux,
 * then inspects the OS, install database, version files and setup.inf and creates the
 * per-component objects. Depending on the mode flags it either runs dependency checks and installs
 * or uninstalls with no GUI, ending through AuExit, or opens a starting page in the frame. main
 * builds the instance and, for a normal GUI install, moves from the global page to the license
 * page within about five seconds. Other installer classes reach this instance through their static
 * Autry fields and read its public fields as the run's shared settings.
 */
import java.awt.BorderLayout;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.naming.AuthenticationException;
import javax.swing.JOptionPane;

import tools.install.engines.OMARegistry;

/**
 * The constructor hands this instance to AuExit and to the static Autry fields of setupDCheck,
 * uninstallStatus and setupStatus, so changing a public field's meaning affects those classes too.
 */
public class setupClass
{
    /**
     * Stays null until the constructor builds the frame, and is never built for unattended Linux
     * runs. Dialogs shown before that point get a null parent. Page and the final pack/show
     * dereference it, and the no-GUI branch ends in AuExit.exit calls before reaching them.
     */
    public static AutryFrame autryFrame;

    /* From here to next FLAG we define the page numbers */
    public static final int PAGE_GLOBAL = 0;
    /**
     * Page numbers are not contiguous; Page passes them unchanged to autryFrame.Page.
     */
    public static final int PAGE_LICENCE = 1;
    public static final int PAGE_INSTALLTYPE = 2;
    public static final int PAGE_SYSTEMTYPE = 3;
    public static final int PAGE_DESTPATH = 4;
    public static final int PAGE_NODE = 5;
    public static final int PAGE_STATION = 6;
    public static final int PAGE_DEPENDENCY = 10;
    public static final int PAGE_SUMMARY = 50;
    public static final int PAGE_DESTINATION = 99;
    public static final int PAGE_INFO = 100;
    public static final int PAGE_QIG = 200;
    public static final int PAGE_IHVNODE = 300;
    public static final int PAGE_IHVSTATION = 400;
    public static final int PAGE_REBOOT = 2000;
    public static final int PAGE_ITACONFIG1 = 4000;
    public static final int PAGE_STATUS = 6000;
    public static final int PAGE_UNATTEND = 8000;
    public static final int PAGE_UNINSTALLSUM = 11000;
    public static final int PAGE_UNINSTATUS = 12000;

    /**
     * These configuration page numbers sit apart from the first block and need to stay distinct
     * from it.
     */
    public static final int PAGE_ITACONFIG2 = 500; 
    public static final int PAGE_NSNODECONFIG = 4600;
    public static final int PAGE_NSSTATIONCONFIG = 4500;
    public static final int PAGE_OMSACONFIG = 5000;
    public static final int PAGE_OMSALINUXCONFIG = 13000;
    public static final int PAGE_AMCONFIG = 5500;
    public static final int PAGE_UNINSTALL = 9000;

    /* from here to the next FLAG we define the Installation types */
    public static final int INSTALLTYPE_NODE = 1;
    /**
     * expNodeStation holds one of these two values.
     */
    public static final int INSTALLTYPE_STATION = 2;
    /**
     * Static, and set to the current date text once, at the top of the constructor.
     */
    public static String sStartTime = "";

    /**
     * Set by supportedLanguages to the default locale, or to English when that language is not
     * supported.
     */
    public Locale AutryLocale;

    public String Autrylang;
    /**
     * Loaded in supportedLanguages, which presetup calls first, so getString can be used anywhere
     * after that.
     */
    ResourceBundle table;
    private Locale locale;
    /**
     * Independent of currentPage: only setCurrentPage changes it, and main never polls it.
     */
    private int m_nCurrentPage = PAGE_INSTALLTYPE;

    public boolean AutryDebug = false;
    public boolean AutryInstall = true;

    /**
     * Replaced in setup on Windows by the first two characters of OMDBFilePath, for example "E:"
     * from "E:\WINNT", and in readSetupInf by the drive of installdir. Paths are then built as
     * AutryDrive + AutryTempDir.
     */
    public String AutryDrive = new String("C:\\");
    public String SystemDrive = new String("C:\\");
    public String fileSeparator = System.getProperty("file.separator");
    public String AutryPath = new String("\\Program Files\\Dell\\OpenManage");
    public String AutryTempDir = new String("\\temp");
    /**
     * Field initializers run before the constructor body, so this value is built from the default
     * AutryDrive. Later changes to AutryDrive do not update it.
     */
    public String hipTempFile = new StringBuffer().append(AutryDrive).append(AutryTempDir).append("/hipchk.db").toString();

    public boolean AutryCDWeb = true;
    public boolean AutrySlice = false;
    public boolean Autrydsa = false;
    public boolean AutryisServer = true;
    public boolean SNMPinstalled = false;
    private boolean bIsTerminalServer = false;
    public String AutryOEM = "Dell Computer Corporation";
    public short AutryServerID = 0;
    public short AutryServerIDExe = 0;
    public String AutryServerIDStr = "";
    /**
     * Filled by checkSpace on Windows. The values -1 and 1 have special meaning there.
     */
    public int AutryFreeSpace;

    public final int SnmpOnLinuxRuntime = 20;
    public String AutryOS;
    public final int PROCESSOR_ARCH_32 = 32; // Bit-Size
    public final int PROCESSOR_ARCH_64 = 64; // Bit-Size
    /**
     * Starts at the 32-bit constant.
     */
    public int ProcessorArch = PROCESSOR_ARCH_32;
    public boolean isDCHapiInstalled = false;

    public boolean AutryCancel = false;
    public String AutryCD;
    public boolean AutryDemo = false;
    public boolean AutryFinished = false;

    /**
     * The no-GUI install path resets this to 0.
     */
    public int AutryExpressCustom = 0;
    /**
     * Forced to INSTALLTYPE_NODE on the no-GUI install path. Otherwise it changes only through
     * setCurrentInstallType.
     */
    public int expNodeStation = INSTALLTYPE_NODE;
    public boolean unAttend = false;
    public boolean checkOnly = false;
    public boolean b_autoReboot = false;
    public boolean b_iconOnDeskTop = true;
    public boolean b_startWebServerOnReboot = true;
    public boolean b_installCIM = true;
    private boolean b_MarbleConsole = true;
    public boolean b_displayGUI = false;
    public boolean b_SilFilePresented = false;
    public boolean b_disneySNMPWrite = true;
    public String strSilFile = "sil.txt";
    public String logfile = "";
    /**
     * Replaced by the trimmed value of a pwd= argument; getDisneyPassword returns it.
     */
    private String strDisneyPassword = new String("calvin");
    private boolean bNTwithoutSP6 = false;
    public String installdir = "";
    public boolean prepUnattend = false;// Prepare for unattend install
    public OSDepCode OSDCode;
    public boolean rtdnode = false;
    public boolean rtdstation = false;
    public boolean UnattendUninstall = false;
    public boolean unInstall = false;
    /**
     * Taken from argv[1] in uninstall mode.
     */
    public String OMInstPath;
    /**
     * Set to "/etc" on Linux and to the Windows directory otherwise. It stays null on Windows if
     * neither lookup returns a value.
     */
    public String OMDBFilePath;
    public String OMDBFileName = "ominstal.db";
    public OMInstalDBManager OMDB;
    public String OMSAVersionOnCD;
    public String AutryVersionOnCD;
    public String AutryVersionOnHD;
    public String OMSAVersionOnHD;
    /**
     * setSliceInstall sets these three flags from the CD and installed versions. The newer and
     * same flags are never both set.
     */
    public boolean newerOMSAVersionONCD = false;
    public boolean sameOMSAVersionONCD = false;
    public boolean badOMSAVersionONHD = false;

    public boolean bUninstallEverything = true;

    public setup_OMA_Node nodeOMA_Instance;
    public setup_Marble_Node nodeMarble_Instance;
    public setup_Marble_Station stationMarble_Instance;
    public setup_Sinatra_Station stationSinatra_Instance;

    public AuNetstartStation auNetstartStation;
    public AuNetstartNode auNetstartNode;

    public setup_Disney_Node nodeDisney_Instance;
    public setup_Hapi_Node nodeHapi_Instance;

    public setup_Drac_Node nodeDrac_Instance;
    public setup_Drac_Station stationDrac_Instance;
    public setup_Drac3_Node nodeDrac3_Instance;
    public setup_Drac3_Station stationDrac3_Instance;
    public setup_OlD stationOld_Instance;
    public setup_LocalUpdate nodeLocalUpdate_Instance;
    public setup_Ihv Ihv_Instance;

    public setup_Uninstall_Node nodeUninstall_Instance;
    public InstallErrorLog instErrLog;

    public boolean uninstallingFromAddRemove = true;
    public int uninstallon = 0;

    public int nodePageVisits = 0;
    /**
     * Polled by main; it starts at PAGE_GLOBAL. It is separate from m_nCurrentPage.
     */
    public int currentPage = PAGE_GLOBAL;
    public boolean systemSupportsDrac2 = false;
    boolean bNormalInstall = false; //Set for a normal GUI install; main() then switches to the license page
    /**
     * Synchronized so the page test and the page change happen under the instance lock. If the
     * page has already moved off PAGE_GLOBAL, the call does nothing, so a page the user has
     * already reached is never overridden.
     */
    public synchronized void  switchToLicensePage(){
	if(  currentPage == PAGE_GLOBAL ) {
	    Page( PAGE_LICENCE );
	}
    }
    /**
     * All setup work happens in the constructor, which may end the process through AuExit. main
     * only finishes the normal GUI start.
     */
    public static void main(String argv[])
    {
	setupClass Autry = new setupClass(argv);
	if( Autry.bNormalInstall == true ){
	    int i = 0;
	    // Polls once a second, up to five times. If currentPage changes after about two seconds
	    // the loop stops with i == 2; if it never changes it stops with i == 5.
	    for( i=0; i< 5 && Autry.currentPage == PAGE_GLOBAL; i++){
		try{Thread.sleep(1000); } catch(Exception e ) {}
	    }
	    if( i<5 ){
		System.out.println("User switched to license page. this.currentPage = " + Autry.currentPage);
	    }
	    if( i >= 5 ){
		System.out.println("Timeout occured. Switching to license page.");
	    }
	    // Called in both cases; when the page has already changed it has no effect.
	    Autry.switchToLicensePage();
	}
    
    }

    /**
     * Each argument is checked in every position against the keyword switches (case-insensitive)
     * and the key=value prefixes (case-sensitive). After that loop only argv[0] selects the run
     * mode. An empty value for pwd, sil, logfile or installdir exits with 99.
     */
    private void ParseArguments(String argv[])
    {
	for(int i = 0; i < argv.length; ++i){
	    if (argv[i].equalsIgnoreCase("autrydebug"))
		AutryDebug = true;
	    if (argv[i].equalsIgnoreCase("noinstall"))
		AutryInstall = false;

	    if (argv[i].equalsIgnoreCase( "autoreboot" )){
		b_autoReboot = true;
	    }

	    if (argv[i].startsWith("pwd=")){
		// The prefix test guarantees an '=' at index 3. The value is everything after it, trimmed,
		// so "pwd= " leaves an empty string and exits with 99.
		int equalsIndex = argv[i].indexOf('=');
		//Set password to whatever is on the right side of the '=' symbol
		if (equalsIndex > 0){
		    //There is a password
		    strDisneyPassword = new String(argv[i].substring(equalsIndex + 1));
		    strDisneyPassword = strDisneyPassword.trim();

		    if (strDisneyPassword.length() <= 0){
			AuExit.exit(99);
		    }		
		}else{
		    //No password set
		    AuExit.exit(99);
		}
	    }
	    
	    if (argv[i].startsWith("sil=")){
		int equalsIndex = argv[i].indexOf('=');
		//Set strSilFile to whatever is on the right side of the '=' symbol
		if (equalsIndex > 0){
		    //There is a sil file passed
		    b_SilFilePresented = true;
		    strSilFile = new String(argv[i].substring(equalsIndex + 1));
		    strSilFile = strSilFile.trim();

		    if (strSilFile.length() <= 0){
			AuExit.exit(99);
		    }
		    // One leading and one trailing quote, double or single, is stripped after trimming, so
		    // sil='a b.txt' yields a b.txt. The empty check comes before the stripping.
		    if( strSilFile.startsWith("\"") || strSilFile.startsWith("'") ){
			strSilFile = strSilFile.substring(1);
		    }
		    if( strSilFile.endsWith("\"") || strSilFile.endsWith("'") ){
			strSilFile = strSilFile.substring(0, strSilFile.length()-1);
		    }
		}else{
		    //No sil file entered 
		    AuExit.exit(99);
		}
	    }
	    if( argv[i].startsWith("logfile=") ){
		int equalsIndex = argv[i].indexOf('=');
		//Set name of message log file
		if (equalsIndex > 0){
		    //There is a name for the log file
		    logfile = new String(argv[i].substring(equalsIndex + 1));
		    logfile = logfile.trim();

		    if (logfile.length() <= 0){
			AuExit.exit(99);
		    }
		    // Unlike sil, only double quotes are stripped here. The resulting name is passed to
		    // both status log classes immediately.
		    if( logfile.startsWith("\"") ){
			logfile = logfile.substring(1);
		    }
		    if( logfile.endsWith("\"") ){
			logfile = logfile.substring(0, logfile.length()-1);
		    }
		    OmDependencyStatusLog.setFileName(logfile);
		    OmstatusLog.setFileName(logfile);
		}else{
		    //No name File  
		    AuExit.exit(99);
		}
	    }

	    // The stored value is split into drive and path later, in readSetupInf.
	    if( argv[i].startsWith("installdir=") ){
		int equalsIndex = argv[i].indexOf('=');
		//Set installdir 
		if (equalsIndex > 0){
		    //There is a name for the installdir
		    installdir = new String(argv[i].substring(equalsIndex + 1));
		    installdir = installdir.trim();

		    if (installdir.length() <= 0){
			AuExit.exit(99);
		    }
		    if( installdir.startsWith("\"") ){
			installdir = installdir.substring(1);
		    }
		    if( installdir.endsWith("\"") ){
			installdir = installdir.substring(0, installdir.length()-1);
		    }
		}else{
		    //No name File  
		    AuExit.exit(99);
		}
	    }
    
	    if( argv[i].equalsIgnoreCase("noicon") ){
		b_iconOnDeskTop = false;
	    }

	    if( argv[i].equalsIgnoreCase("noweb") ){
		b_startWebServerOnReboot = false;
	    }

	    if( argv[i].equalsIgnoreCase("nocim") ){
		b_installCIM = false;
	    }

	    if( argv[i].equalsIgnoreCase( "nosnmpwrite" ) ) {
		b_disneySNMPWrite = false;
	    }

	    if( argv[i].equalsIgnoreCase( "noamconsole" ) ){
		b_MarbleConsole = false;
	    }

	    if( argv[i].equalsIgnoreCase("showgui") ){
		b_displayGUI = true;
	    }
	}
	// With no arguments the run is an interactive GUI install and every unattended mode stays off.
	if (argv.length < 1){
	    unAttend = false;
	    prepUnattend = false;
	    Autrydsa = false;
	    UnattendUninstall = false;
	    b_displayGUI = true;
	}else {

	    // The mode comes from the first argument only. "unattend noicon" gives an unattended run
	    // without a desktop icon. "noicon unattend" applies noicon, but its first word matches no
	    // mode, so the final else makes it a GUI install.
	    if (argv[0].equalsIgnoreCase("rtdnode")) {
		rtdnode = true;
		b_displayGUI = true;
		return;
	    }
	    else if (argv[0].equalsIgnoreCase("rtdstation")) {
		rtdstation = true;
		b_displayGUI = true;
		return;
	    }
	    else if (argv[0].equalsIgnoreCase("dsa")) {
		Autrydsa = true;
		unAttend = true;
		b_displayGUI = true;
		return;
	    }
	    if (argv[0].equalsIgnoreCase("unattend")) {
		unAttend = true;
	    }
	    else if (argv[0].equalsIgnoreCase("unattendcheckonly")) {
		unAttend = true;
		checkOnly = true;
	    }
	    else if (argv[0].equalsIgnoreCase("prepUnattend")) {
		prepUnattend = true;
		b_displayGUI = true;
	    }
	    else if (argv[0].equalsIgnoreCase("unatunin")) {
		UnattendUninstall = true;
		uninstallingFromAddRemove = false;
	    }
	    else if (argv[0].equalsIgnoreCase("uninstall")) {
		b_displayGUI = true;
		if( argv.length < 3 ) {
		    System.out.println("Error in args");
		    AuExit.exit(1);
		}
		unInstall = true;
		OMInstPath = argv[1];
		setupPage1.setImgpath(argv[2]);
	    }
	    else {
		b_displayGUI = true;
	    }
	}
    }

    /**
     * Creates, or empties, a marker file named appcdready.txt, except in uninstall mode. On
     * Windows it goes in the root of OMDBFilePath's drive, for example E:\appcdready.txt for
     * "E:\WINNT". Before setup assigns OMDBFilePath the name falls back to C:\. cleanUp schedules
     * the Linux copy for deletion on exit.
     */
    public void destroyLaunchWindow() {
	if( unInstall == false ) {
	    String appcdreadyfile = new String("");
	    if (System.getProperty("os.name").equalsIgnoreCase("Linux")) {
		appcdreadyfile = "/tmp/appcdready.txt";
	    }
	    else {
		// substring(0,2) assumes OMDBFilePath starts with a drive letter and colon, as the Windows
		// directory does.
		if(  this.OMDBFilePath != null ) { 
		    appcdreadyfile = OMDBFilePath.substring(0,2) + "\\" + "appcdready.txt";
		}
		else {
		    appcdreadyfile = "C:\\appcdready.txt";
		}
	    }
	    try {
		FileOutputStream fos = new FileOutputStream(new File(appcdreadyfile));
		fos.close();
	    }
	    catch (IOException x) {
		System.out.println("Error occured while creating file appcdready.txt");
	    }
	}
    }

    /**
     * The order of steps matters. presetup loads the string table before any getString call, and
     * ParseArguments runs before OminstalLog.SetOutputFile, which depends on the uninstall flags.
     * The rights check comes before AuExit.Autry is set and before any frame exists. setup runs
     * after the frame is built, so its dialogs have a parent.
     */
    public setupClass(String argv[]) {
	sStartTime = new Date().toString();
	// Starts true, so only Windows NT, Windows 2000 and Linux are actually checked; any other
	// os.name passes.
	boolean status = true;
	presetup();

	ParseArguments(argv);

	OminstalLog.SetOutputFile( (UnattendUninstall || unInstall) );

	if( System.getProperty("os.name").equalsIgnoreCase("Windows NT") ||
		System.getProperty("os.name").equalsIgnoreCase("Windows 2000") )
	{
	    NTSecurity nt = new NTSecurity();
	    try {
		status = nt.isAdministrator();
		if( status == true ) {
		    System.out.println("User is Administrator on a Windows machine.");
		}
		else {
		    System.out.println("User is NOT Administrator on a windows machine.");
		}
	    }
	    catch (AuthenticationException x){status = false; System.out.println("Got AuthenticationException Exception while checking for Administrator rights"); }
	}
	else if( System.getProperty("os.name").equalsIgnoreCase("Linux") ) {
	    String line = ""; 
	    if (System.getProperty("user.name").equalsIgnoreCase("root")) {
		status = true;
	    }
	    else {
		status = false;	
	    }
	}

	// Without rights, Linux prints the message to stdout. Unattended Windows prints to stderr, and
	// interactive Windows shows a dialog whose parent is still null. Every case then exits with
	// 99.
	if( status == false ) {
	    if( System.getProperty("os.name").equalsIgnoreCase("Linux") ) {
		destroyLaunchWindow();
		System.out.println( getString("User_not_administrator") );
	    }
	    else {
		if( unAttend ) {
		    System.err.println("You need to have administrator rights to install/upgrade/uninstall systems management software.");
		}
		else {
		    JOptionPane.showMessageDialog( autryFrame, getString("User_not_administrator"), getString( "rbs_application" ),  JOptionPane.ERROR_MESSAGE );
		}
	    }
	    AuExit.exit( 99 );
	}

	AuExit.Autry = this;

	// Debug output goes to a file unless the autrydebug switch was given.
	if (!AutryDebug)
	    Debug.SetDebugToFile();

	// Only unattended Linux runs skip the frame. Unattended Windows runs still build it even
	// though b_displayGUI stays false and it is never shown.
	if( unAttend && isLinux() ) {
	    System.out.println("Unattended Install on Linux.");
	    b_displayGUI = false;
	}
	else {
	    autryFrame = new AutryFrame(this);
	    autryFrame.setFrameAttributes();
	    autryFrame.getContentPane().setLayout(new BorderLayout());
	    autryFrame.getContentPane().add("Center", autryFrame.m_JPanel);
	}
	setup(); // Checks the OS and sets up object models

	// Matches os.name "Windows 2000" with os.version "5.2" and exits with 99.
	if (isWindowsNET()) {
	    destroyLaunchWindow();
	    JOptionPane.showMessageDialog( autryFrame, "Setup is not supported on Windows Server 2003", getString("rbs_alert"), JOptionPane.ERROR_MESSAGE );
	    AuExit.exit(99);	    
	}

	if( b_displayGUI ) 
		autryFrame.setTitle(getString("rbs_application"));
	else {
	    System.out.println("Unattended Install/uninstall without any GUI.");
	}

	// On a non-server or Windows 95/98 system, an unattended run stops here. A check-only run
	// writes its dependency status and exits with the code writeStatus returns; otherwise the exit
	// code is 99.
	if (unAttend) {
	    if (!AutryisServer || isWindows9x()) {
		OminstalLog.write("Cannot install any applications on this system.");
		if (b_displayGUI) JOptionPane.showMessageDialog( autryFrame, "Cannot install any applications on this system.", getString("rbs_alert"), JOptionPane.ERROR_MESSAGE );
		if (checkOnly) {
		    OminstalLog.CloseFile();
		    OminstalLog.CopyFileForDependecyCheckOnly();
		    AuExit.exit(OmDependencyStatusLog.writeStatus(this));
		}
		else {
		    AuExit.exit(99);
		}
	    }
	}

	// The steps run in this order: system discovery, InitializeOMDB, the system check, then
	// verifyAll. The install itself runs only after the check-only exit and the error, SP6 and
	// express-validity checks have passed.
	if (!b_displayGUI) {
	    destroyLaunchWindow();
	    setupDCheck.Autry = this;
	    setupDCheck.noGUI = true;
	    if( UnattendUninstall ) {
		uninstallStatus.Autry = this;
		uninstallStatus.noGUI = true;
		uninstallStatus.runJavaUninstall();
		// Reboots only when autoreboot was given and at least one application was removed.
		// Afterwards the run exits with 0 even if nothing was uninstalled.
		if (b_autoReboot && uninstallStatus.unInstalledAnApp){
		    OminstalLog.CloseFile();
		    setupStatus.Autry = this;
		    setupStatus.rebootSystem();
		}
		
		if( uninstallStatus.unInstalledAnApp == false ) {
		    OminstalLog.write("Setup was unable to uninstall any applications on this system.");
		    System.out.println("Setup was unable to uninstall any applications on this system.");
		}

		AuExit.exit (0);
	    }

	    if( isLinux() ) {
		setupDCheck.LinuxPrepSystemDiscovery();
		System.err.println( "Checking Dependencies..." );		
	    }
	    else {
		setupDCheck.WinPrepSystemDiscovery();
	    }

	    setupDCheck.InitializeOMDB();

	    if( isLinux() ) {
		setupDCheck.LinuxRunCheckSystem();
	    }
	    else {
		setupDCheck.MnNodeRunCheckSystem();
	    }

	    // An empty string means every check passed; any text is the failure message.
	    String lsVerifyErrorMsg = setupDCheck.verifyAll();

	    // A check-only run exits here with the status code before a verify error can stop it with
	    // 99.
	    if( checkOnly ) {
		OminstalLog.CloseFile();
		OminstalLog.CopyFileForDependecyCheckOnly();
		AuExit.exit (OmDependencyStatusLog.writeStatus(this) );
	    }

	    if( lsVerifyErrorMsg.length() > 0 ) {
		System.out.println("Error Message = " + lsVerifyErrorMsg);
		System.err.println("Installation failed : " + lsVerifyErrorMsg )  ;
		OminstalLog.write( lsVerifyErrorMsg );
		AuExit.exit (99);
	    }

	    setupDCheck.checkForOMSAUpgrade();
	    // No-GUI installs always use the express node install type.
	    expNodeStation = INSTALLTYPE_NODE;
	    AutryExpressCustom = 0;
	    if( isNTwithoutSP6() ){
		OminstalLog.write("You must install Service Pack 6a for Windows NT before installing Managed Node software.");
		OminstalLog.write("Setup cannot install/upgrade any applications.");
		AuExit.exit( 99 );
	    }

	    if( AuInstallTypePage.nodeExpressInstallIsValid(this) == false ) {
		if(  isLinux() )
		    System.err.println("Setup cannot install/upgrade any applications. Please view the file /tmp/ominstal.log for more information."); 
		OminstalLog.write("Setup cannot install/upgrade any applications.");
		AuExit.exit(99);
	    }

	    setupStatus.Autry = this;
	    setupStatus.noGUI = true;
	    if( isLinux() )
		System.err.println("Installing...");
	    setupStatus.setAppsToInstall();
	    setupStatus.installApplications();
	    AuExit.exit( 0 );
	}
	else {
	    // The first page follows a fixed priority: uninstall, unattended uninstall, unattended,
	    // prepared unattended, and otherwise the normal global page.
	    if (unInstall) {
		Page(PAGE_UNINSTALL);
	    }
	    else if (UnattendUninstall) {
		Page(PAGE_UNINSTATUS);
	    }
	    else if (unAttend) {
		Page(PAGE_DEPENDENCY);
	    }
	    else if (prepUnattend) {
		Page(PAGE_LICENCE);
	    }
	    else {	    
		bNormalInstall = true;
		Page(PAGE_GLOBAL);
		//You need to switch global page to license page. We cannot do here as
		//the frame is not yet initialized. so currentPage will be 0 at this step.
	    }
	}
	// The marker file is written only after the frame is visible.
	autryFrame.pack();
	autryFrame.screenSizeLocation();
	autryFrame.show();
	System.out.println("After Show");
	destroyLaunchWindow();
    }

    /**
     * Requires autryFrame to exist, so it is only valid on GUI paths.
     */
    public void Page(int pageNumber) {
	System.out.println("setupClass.java: Page");
	autryFrame.Page(pageNumber);
    }

    /**
     * AutryOS must be set before supportedLanguages runs, because that method calls isLinux, which
     * reads it.
     */
    private void presetup() {
	AutryOS = System.getProperty("os.name");

	locale = Locale.getDefault();

	// support other locales
	locale = supportedLanguages(locale);
	AutryLocale = locale;

	// The translate.properties system property, when present, replaces the locale's language code.
	Autrylang = System.getProperty("translate.properties", locale.getLanguage()); // Used if you have platform specific language.
    }

    /**
     * Later steps rely on earlier ones: the objects made by CreatOpenManageObjects must exist
     * before auNetstartNode and Ihv_Instance are used at the end. fixOmInstalDBFile cleans the
     * database before setSliceInstall loads it as properties.
     */
    private void setup() 
    {

	try {
	    // A constructor OSexception means the OS is not supported: a dialog is shown and the run
	    // exits with 99.
	    OSDCode = new OSDepCode( this, AutryOS, locale );
	}
	catch( OSexception x ) {
	    JOptionPane.showMessageDialog( autryFrame, "This Operating System is not supported !", getString("rbs_alert"), JOptionPane.ERROR_MESSAGE );
	    AuExit.exit(99);
	}

	OSDCode.FileSystem();    
	OSDCode.SystemInfo();


	//Determine the path for OMSA DB file. On Win32 platform, this should be the windows directory.
	//On Linux, it should be /etc, as this is a gated point for all installations.
	if( isLinux() ) {
	    OMDBFilePath = "/etc";
	}
	else {
	    OMDBFilePath = null;
	    // On NT or 2000 the windir environment value is tried first. If it returns nothing, or the
	    // OS is another Windows version, NTSecurity supplies the directory.
	    if ( isWindowsNTOr2000() ) {
		String  winDir = (new OMARegistry()).getEnv("windir");
		if( winDir != null ) {
		    OMDBFilePath = winDir;
		    System.out.println("setupClass: Using OMARegistry setting OMDBFilePath to: " + winDir);
		}
	    }
	    if( OMDBFilePath == null ) {
		NTSecurity nt = new NTSecurity();
		String windir =  nt.windowsDirectory();
		if( windir != null ) {
		    OMDBFilePath = windir;
		}
		// Printed even when windir is null, in which case OMDBFilePath stays null.
		System.out.println("setupClass:Using NTSecurity setting OMDBFilePath to: " + windir);
	    }
	    try {
		// AutryDrive is set to a value as part of initialization. It is now being reset so as
		// to coolerate with system env variable windir as follows: windir=C:\WINDOWS
		// windir=E:\WINNT windir=F:\WINNT40
		// Without this fix AutryDrive would be set wrong if OMDBFilePath is not on the C drive
		// of the system under consideration.
		AutryDrive = OMDBFilePath.substring(0,2);
		SystemDrive = AutryDrive;
		System.out.println("Using OMDBFilePath to set AutryDrive = " + AutryDrive); 
	    } catch (Exception e) {}
			
	    // With a null OMDBFilePath the name becomes "null\ominstal.db", which is not found, so the
	    // method returns without changes.
	    fixOmInstalDBFile( OMDBFilePath + "\\" + "ominstal.db" );
	}

	System.out.println("Slice:" + AutrySlice);

	// Must run before the unattended options can be copied into the component objects and before
	// the calls at the end of this method.
	CreatOpenManageObjects();

	// get dependecy information
	OSDCode.DepSystemInfo();

	setSliceInstall();

	// A blocked downgrade exits with 0, or with 99 when an unattended install is refused; without
	// a GUI the message goes to stderr.
	if (OSDCode.BlockDowngrade()) {
	    if (b_displayGUI)
		JOptionPane.showMessageDialog( autryFrame, getString("Downgrade_Error_Msg") );
	    else
		System.err.println( getString("Downgrade_Error_Msg") );
	    AuExit.exit(unAttend ? 99 : 0);
	}
	    
	// Runs only when os.name is exactly "Windows NT", ignoring case.
	if (AutryOS.equalsIgnoreCase("Windows NT")) // Check for Terminunal Server Installation
	    checkForTerminalServer();

	System.out.println("Debug line 009 : <LocationOf_Setup.inf>" + AutryCD+fileSeparator+"app"+fileSeparator+"setup.inf" + "</LocationOf_Setup.inf>");
	// setup.inf is read from the app folder under AutryCD. It supplies AutryPath and AutryOEM.
	readSetupInf(AutryCD+fileSeparator+"app"+fileSeparator+"setup.inf");

	if( isLinux() ) {
	    OSDCode.linuxDepSystemInfo();
	}

	if( prepUnattend ) {
	    OSDCode.unattendDepSystemInfo();
	}

	// NetStart node is only kept for server ID 292 or when preparing an unattended install
	if ( AutryServerID != 292 && !prepUnattend ) {
	    auNetstartNode.setNotIncluded();
	}

	// The IHV node's lsiLogicCIM component is always excluded.
	Ihv_Instance.Ihv_Node.lsiLogicCIM.setNotIncluded();
    }

    /**
     * Clears the versions before reading the CD's sadm13/omsaver.inf (keys omsa and osia) and the
     * installed ominstal.db. If a missing file throws an IOException, it is only printed and the
     * affected values stay null. AutrySlice is set false here and never set true.
     */
    private void setSliceInstall(){
	AutrySlice = false;
	OMSAVersionOnCD = null;
	OMSAVersionOnHD = null;
	AutryVersionOnCD = null;
	AutryVersionOnHD = null;

	String filename =  null;
	String AutryHDversionpath = null;
	String OMSAHDversionpath = null;
	filename = new String(AutryCD + "/sadm13/omsaver.inf");
	try {
	    Properties omsaVersionprop = new Properties();
	    try (FileInputStream in = new FileInputStream(filename)) { omsaVersionprop.load(in); }
	    OMSAVersionOnCD = omsaVersionprop.getProperty("omsa");
	    AutryVersionOnCD = omsaVersionprop.getProperty("osia");
	}
	catch (java.io.IOException e) {
	    System.out.println("setupClass.ReadOMSAVersion(): IOException: " + e);
	}

	OMSAHDversionpath = OMDBFilePath + fileSeparator + OMDBFileName;
	try {
	    File dbFile = new File(OMSAHDversionpath);
	    if( dbFile.exists() ) {
		System.out.println("db file exists");
		Properties verinfo = new Properties();
		try (FileInputStream in = new FileInputStream( dbFile )) { verinfo.load(in); }
		AutryVersionOnHD = verinfo.getProperty("osia.installedversion");
		OMSAVersionOnHD = verinfo.getProperty("omsa.installedversion");
		String localJava = verinfo.getProperty("Java.installedversion");
		String localIWS = verinfo.getProperty("IWS.installedversion");

		String localJavaInstResult = verinfo.getProperty("Java.installationresult");
		String localIWSInstResult = verinfo.getProperty("IWS.installationresult");

		// A recorded result other than "pass" counts as not installed; a missing result key keeps
		// the version. Java.installedversion=1.3 with Java.installationresult=fail makes localJava
		// null, so badOMSAVersionONHD becomes true.
		if( localJavaInstResult != null && !localJavaInstResult.equalsIgnoreCase("pass") ) localJava = null;
		if( localIWSInstResult != null && !localIWSInstResult.equalsIgnoreCase("pass") ) localIWS = null;

		if( OMSAVersionOnHD != null ) {
		    if(  localJava == null || localIWS == null ) {
			badOMSAVersionONHD = true;
		    }
		}
	    }
	}
	catch (java.io.IOException e) {
	    System.out.println("SetVersionInfo(): IOException: ominstal.db " + e);
	}

	// When the CD version is missing or older than the installed one, neither the newer flag nor
	// the same flag is set.
	if( OMSAVersionOnHD != null ) {
	    // Versions compare part by part as numbers (compareVersions), so "4.9" sorts before
	    // "4.10". The "same" test compares the text, ignoring case.
	    if( OMSAVersionOnCD != null && compareVersions( OMSAVersionOnHD, OMSAVersionOnCD ) < 0 ) {
		System.out.println("The CD has newer version of OMSA");
		newerOMSAVersionONCD = true;
	    }
	    else if( OMSAVersionOnCD != null && OMSAVersionOnHD.equalsIgnoreCase( OMSAVersionOnCD ) ) {
		System.out.println("The CD and HD have same version of OMSA. OMSA is already installed.");
		sameOMSAVersionONCD = true;
	    }
	}

	System.out.println("AuVersionOnCD = " + AutryVersionOnCD);
	System.out.println("AuVersionOnHD = " + AutryVersionOnHD);
	System.out.println("OMSAVersionOnCD = " + OMSAVersionOnCD);
	System.out.println("OMSAVersionOnHD = " + OMSAVersionOnHD);
	if( badOMSAVersionONHD ) {
	    System.out.println("OMSA Version on System is corrupted.");
	}
    }

    /**
     * Compares dotted versions part by part, as numbers where both parts are numbers and as text
     * otherwise: "4.9" is older than "4.10". When one is a prefix of the other, the shorter is
     * older. Returns a negative number, 0 or a positive number as a is older, the same or newer.
     */
    static int compareVersions(String a, String b) {
	// split drops trailing empty parts, so "4.1." compares like "4.1". An empty string gives a
	// single empty part.
	String[] pa = a.trim().split("\\.");
	String[] pb = b.trim().split("\\.");
	for( int i = 0; i < pa.length && i < pb.length; i++ ) {
	    int c;
	    try {
		// A part that is not a number, such as "2a" or "", makes parseLong throw, and that one
		// pair is compared as text instead: "10a" sorts before "9a".
		c = Long.compare( Long.parseLong(pa[i]), Long.parseLong(pb[i]) );
	    }
	    catch( NumberFormatException e ) {
		c = pa[i].compareTo( pb[i] );
	    }
	    if( c != 0 )
		return c;
	}
	// If every shared part is equal, the longer string is newer: "4.2.1" against "4.2" returns 1.
	return pa.length - pb.length;
    }

    /**
     * Each component object is given this instance. Only unattended runs copy the command-line
     * choices into the components and into the static dis_CIM and dis_SNMP fields of
     * setup_Disney_Node. dis_SNMP is only ever set to false here.
     */
    private void CreatOpenManageObjects()
    {
	nodeOMA_Instance = new setup_OMA_Node(this);
	nodeUninstall_Instance = new setup_Uninstall_Node(this);

	nodeMarble_Instance = new setup_Marble_Node(this);
	stationMarble_Instance = new setup_Marble_Station(this);
	stationSinatra_Instance = new setup_Sinatra_Station(this);

	auNetstartStation = new AuNetstartStation(this);
	auNetstartNode = new AuNetstartNode(this);

	nodeDisney_Instance = new setup_Disney_Node(this);
	nodeHapi_Instance = new setup_Hapi_Node(this);
	nodeDrac_Instance = new setup_Drac_Node(this);
	stationDrac_Instance = new setup_Drac_Station(this);
	nodeDrac3_Instance = new setup_Drac3_Node(this);
	stationDrac3_Instance = new setup_Drac3_Station(this);
	stationOld_Instance = new setup_OlD(this);
	nodeLocalUpdate_Instance = new setup_LocalUpdate(this);
	Ihv_Instance = new setup_Ihv(this);

	System.out.println("----------------------------------------------------");

	if( unAttend ) {
	    nodeOMA_Instance.IWS_Node.WebServerUponReboot = this.b_startWebServerOnReboot;
	    setup_Disney_Node.dis_CIM = this.b_installCIM;
	    nodeOMA_Instance.desktopicon = this.b_iconOnDeskTop;
	    System.out.println("Setup Options....");
	    if( b_autoReboot ){ System.out.println("Automatically reboot."); }
	    if( logfile.length() > 0 ) { System.out.println("log file = " + logfile ); }
	    if( b_SilFilePresented == true ) { System.out.println("Sil file = " + strSilFile ); }
	    if( b_iconOnDeskTop != true ) { System.out.println("No Icon on Desktop"); }
	    if( b_startWebServerOnReboot != true ) { System.out.println("Donot start webserver upon Reboot"); }
	    if( b_installCIM != true ) { System.out.println("Donot install CIM" ); }
	    if( b_MarbleConsole != true ) { System.out.println("Donot install Array Manager Console"); }
	    if( b_displayGUI == true ) { System.out.println("Display GUI"); }

	    if( b_disneySNMPWrite != true ) {
		setup_Disney_Node.dis_SNMP = false;
		System.out.println("Disallow SNMP sets to Instrumentation service.");
	    }
	}
	return;
    }

    private Locale setTable() {
	Locale Loc;
	Loc = Locale.getDefault();
	Autrylang = System.getProperty("translate.properties", Loc.getLanguage());
	ResourceBundle.getBundle("Train", Loc);
	return Loc;
    }

    /**
     * Creates any missing parent directories too. If the path already exists, even as a file,
     * nothing happens; a failed mkdirs shows a dialog.
     */
    public void createDir(String Dir) {
	File autrydir = new File(Dir);

	if (!autrydir.exists()) {
	    if (!autrydir.mkdirs())
		JOptionPane.showMessageDialog( autryFrame, getString("rbs_autrydir") + Dir );
	}
    }

    public boolean isWindowsNTOnly() {
	if (AutryOS.equalsIgnoreCase("Windows NT"))
	    return true;
	else
	    return false;
    }

    /**
     * These os.name tests ignore case and match only the names listed, so a name such as "Windows
     * XP" satisfies none of them.
     */
    public boolean isWindowsNTOr2000() {
	if (AutryOS.equalsIgnoreCase("Windows NT") ||
		AutryOS.equalsIgnoreCase("Windows 2000"))
	    return true;
	else
	    return false;
    }

    public boolean isWindows9x() {
	if (AutryOS.equalsIgnoreCase("Windows 95") ||
		AutryOS.equalsIgnoreCase("Windows 98"))
	    return true;
	else
	    return false;
    }


    public boolean isWindows() {
	if (AutryOS.equalsIgnoreCase("Windows NT") ||
		AutryOS.equalsIgnoreCase("Windows 2000") ||
		AutryOS.equalsIgnoreCase("Windows 95") ||
		AutryOS.equalsIgnoreCase("Windows 98"))
	    return true;
	else
	    return false;
    }

    /**
     * Reports XP only when os.name is "Windows 2000" and os.version is exactly "5.1".
     */
    public boolean isWindowsXP() {
	if (AutryOS.equalsIgnoreCase("Windows 2000") && System.getProperty("os.version").equals("5.1"))
	    return true;
	else
	    return false;
    }

    public boolean isWindowsNET() {
	if (AutryOS.equalsIgnoreCase("Windows 2000") && System.getProperty("os.version").equals("5.2"))
	    return true;
	else
	    return false;
    }

    public boolean isLinux() {
	if (AutryOS.equalsIgnoreCase("linux"))
	    return true;
	else
	    return false;
    }

    /**
     * A WTSRV directory on AutryDrive marks a terminal server. For example, AutryDrive "C:" checks
     * C:\WTSRV.
     */
    private void checkForTerminalServer() {
	File terminalServerDir = new File(AutryDrive+"\\WTSRV");

	if (terminalServerDir.exists()) {
	    System.out.println("Debug line 008 : <Terminal Server>"+"YES"+"</Terminal Server>");
	    bIsTerminalServer = true;
	}
	else {
	    System.out.println("Debug line 008 : <Terminal Server>"+"NO"+"</Terminal Server>");
	    bIsTerminalServer = false;
	}
    }

    public boolean isTerminalServer() {
	return bIsTerminalServer;
    }
    public boolean isNTwithoutSP6() {
	return bNTwithoutSP6;
    }
    public void setNT4withoutSP6( boolean is ) {
	bNTwithoutSP6 = is;
    }

    /**
     * Chooses the DestinationPath key by platform, and on Windows by locale language: German,
     * Spanish or the default key. The vendor ID is then read, and a non-empty installdir overrides
     * both the drive and the path.
     */
    private void readSetupInf(String setup_inf) {
	if( isLinux() ) {
	    setupRead inf = new setupRead();
	    AutryPath = inf.ReadDestPath(setup_inf,"[DestinationPath]","Linux.DestPath");
	}
	else {
	    if (locale.getLanguage().equalsIgnoreCase("de")) {
		setupRead inf = new setupRead();
		AutryPath = inf.ReadDestPath(setup_inf,"[DestinationPath]","DestPath.German");
	    }    
	    else if (locale.getLanguage().equalsIgnoreCase("es")) {
		setupRead inf = new setupRead();
		AutryPath = inf.ReadDestPath(setup_inf,"[DestinationPath]","DestPath.Spanish");
	    }
	    else {
		setupRead inf = new setupRead();
		AutryPath = inf.ReadDestPath(setup_inf,"[DestinationPath]","DestPath");
	    }
	}

	setupRead inf = new setupRead();

	AutryOEM = inf.ReadDestPath(setup_inf,"[Vendor]","VendorID");
	System.out.println("Vendor ID is " + AutryOEM);

	// installdir overrides the setup.inf path: "D:\Apps\OM" gives AutryDrive "D:" and AutryPath
	// "\Apps\OM"; a path without a drive, such as "/opt/om", gives AutryDrive "".
	if( installdir.length() > 0 ) {
	    AutryDrive = installdir.length() > 1 && installdir.charAt(1) == ':' ? installdir.substring(0,2) : "";
	    AutryPath = installdir.substring(AutryDrive.length(),installdir.length());
	    System.out.println("User set AutryDrive = " + AutryDrive);
	    System.out.println("User set AutryPath = " + AutryPath);
	}
    }

    /**
     * A missing key prints the exception message and returns "resource mistake" instead of
     * failing. The table has already been loaded by presetup.
     */
    String getString(String key)
    {
	String retString;

	try {
	    retString = table.getString(key);
	}
	catch(MissingResourceException mre) {
	    System.out.println(mre.getMessage());
	    retString = "resource mistake";
	}

	return retString;

    }
    boolean getMarbleConsoleSelection() { return b_MarbleConsole; }

    void setMarbleConsoleSelection( boolean b ) { b_MarbleConsole = b; }

    // Falls back to English for unsupported languages
    Locale supportedLanguages(Locale Loc)
    {
	// Supported languages are en, es, de, fr and ja, plus zh when not on Linux and not in country
	// TW. For example zh_TW falls back to English while ja_JP is kept. The fallback also changes
	// the JVM default locale to English.
	if (!(Loc.getLanguage().equalsIgnoreCase("en") || Loc.getLanguage().equalsIgnoreCase("es") ||

		    Loc.getLanguage().equalsIgnoreCase("de") || Loc.getLanguage().equalsIgnoreCase("fr") || Loc.getLanguage().equalsIgnoreCase("ja") ||

		    (Loc.getLanguage().equalsIgnoreCase("zh") && this.isLinux() == false && !Loc.getCountry().equalsIgnoreCase("TW") ) ) )
	{
	    Locale.setDefault(Locale.ENGLISH);
	    table = ResourceBundle.getBundle("Train", Locale.ENGLISH);
	    AutryLocale = Locale.ENGLISH;
	    Autrylang = System.getProperty("translate.properties", Locale.ENGLISH.getLanguage());
	    Loc = Locale.ENGLISH;
	}
	else
	{
	    AutryLocale = Loc;
	    Autrylang = System.getProperty("translate.properties", Loc.getLanguage());
	    table = ResourceBundle.getBundle("Train", Loc);
	}

	return Loc;
    }

    /**
     * Returns false only when the vendor ID, lowercased, starts with the prefix tested here.
     */
    boolean isOemVersion()
    {
	if (AutryOEM.toLowerCase().startsWith("dell"))
	    return false;
	return true;
    }

    /**
     * True when either the Disney node or the NetStart node reports itself installed.
     */
    public boolean isNodeInstalled()
    {
	if( nodeDisney_Instance.isInstalled() )
	    return true;
	if( auNetstartNode.isInstalled() == true )
	    return true;
	return false;
    }

    /**
     * True when either the NetStart station or the Drac3 station is installed.
     */
    public boolean isStationInstalled() {
	if ( auNetstartStation.isInstalled() != true && stationDrac3_Instance.isInstalled() != true )
	    return false;
	else
	    return true;
    }

    /**
     * Changes only m_nCurrentPage; the currentPage field polled by main is unaffected.
     */
    public void setCurrentPage(int page)
    {
	m_nCurrentPage = page;
    }

    public int getCurrentPage()
    {
	return m_nCurrentPage;
    }

    public void setCurrentInstallType(int installType)
    {
	expNodeStation = installType;
    }

    public int getCurrentInstallType()
    {
	return expNodeStation;
    }

    String getDisneyPassword() {
	return strDisneyPassword;
    }

    /**
     * In autrydebug runs nothing is deleted. On Linux the marker file is only scheduled for
     * deletion at exit, while on Windows four files are deleted at once.
     */
    public void cleanUp() {
	if (AutryDebug)
	    return ;
	
	AuUtility fileUtil = new AuUtility();
	if( this.isLinux() ) {
	    fileUtil.deleteOnExit( "/tmp/appcdready.txt" );
	}

	if (isWindows()) {
	    fileUtil.delete(AutryDrive+AutryTempDir+"\\node.txt");
	    fileUtil.delete(AutryDrive+AutryTempDir+"\\station.txt");
	    fileUtil.delete(AutryDrive+AutryTempDir+"\\omdepchk.db");
	    fileUtil.delete(AutryDrive+"\\sysinfo.txt");
	}
    }

    /**
     * Adds each selected component's size, or half of a size, to needed_K. Free space is measured
     * only on Windows; elsewhere AutryFreeSpace keeps whatever value it already had. -1 always
     * fails, 1 always passes, and otherwise the sum must not exceed the free space: 5000 needed
     * against 4000 free fails.
     */
    public boolean checkSpace()
    {
	int needed_K = 0;

	if (nodeMarble_Instance.isSelected(this)) needed_K += nodeMarble_Instance.size/2;

	if (stationMarble_Instance.isSelected(this)) needed_K += nodeMarble_Instance.size/2;

	if (nodeDrac_Instance.isSelected(this)) needed_K += nodeDrac_Instance.size/2;

	if (nodeDrac3_Instance.isSelected(this)) needed_K += nodeDrac3_Instance.size/2;

	if (stationDrac_Instance.isSelected(this)) needed_K += nodeDrac_Instance.size/2;

	if (stationDrac3_Instance.isSelected(this)) needed_K += stationDrac3_Instance.size;

	if (nodeDisney_Instance.isSelected(this)) needed_K += nodeDisney_Instance.size;

	if (stationSinatra_Instance.isSelected(this)) needed_K += stationSinatra_Instance.size;

	if (stationOld_Instance.isSelected(this)) needed_K += stationOld_Instance.size;

	// The nested checks add intelAgent.size/2 exactly once when any of lsiLogicCIM, intelAgent,
	// ibmAgent or lsiCI is selected, tested in that order.
	if (!Ihv_Instance.Ihv_Node.lsiLogicCIM.isSelected(this)) {
	    if (!Ihv_Instance.Ihv_Node.intelAgent.isSelected(this)) {
		if (!Ihv_Instance.Ihv_Node.ibmAgent.isSelected(this)) {
		    if (Ihv_Instance.Ihv_Node.lsiCI.isSelected(this))
			needed_K += Ihv_Instance.Ihv_Node.intelAgent.size/2;
		}
		else 
		    needed_K += Ihv_Instance.Ihv_Node.intelAgent.size/2;
	    }
	    else
		needed_K += Ihv_Instance.Ihv_Node.intelAgent.size/2;    
	}
	else needed_K += Ihv_Instance.Ihv_Node.intelAgent.size/2;    

	if (Ihv_Instance.Ihv_Station.lsiDmiBrowser.isSelected(this))
	    needed_K += Ihv_Instance.Ihv_Node.intelAgent.size/2;

	if (isWindows()) {
	    AutryFreeSpace = new DepCheck().spaceReq(AutryDrive);
	}

	System.out.println("Required Space:"+needed_K);
	System.out.println("Free Space is :"+AutryFreeSpace);
	if (AutryFreeSpace == -1)
	    return false;
	else if (AutryFreeSpace == 1)
	    return true;
	else if (needed_K > AutryFreeSpace)
	    return false;
	
	return true;
    }

    /**
     * Drops lines that start with rac_mt and any non-empty line without an '=' after its first
     * character. For example, "=x" and "# note" are dropped, while blank lines and "key=value" are
     * kept. The file is rewritten only if something was dropped.
     */
    public void fixOmInstalDBFile(String fileName) {        
	BufferedReader reader = null;
	BufferedWriter writer = null;
	//Read the file in and check to see if any lines need to be dropped
	Vector lines = new Vector();

	try {
	    File f = new File(fileName);
	    if (f.exists() == false) {
		System.out.println("fixOmInstalDBFile(String): File " + fileName + " not found");
		return;
	    }

	    String line = "";

	    //Open the file
	    reader = new BufferedReader(new FileReader( f ) );
	    //Read a line and decide whether to keep it
	    boolean writefile = false;
	    while ((line = reader.readLine()) != null){
		//Check if the line starts with rac_mt
		if (line.startsWith("rac_mt")){
		    //Don't write this one out
		    System.out.println("fixOmInstalDBFile(String): BADLINE = " + line);
		    writefile = true;
		}
		//Check if the line contains an equals sign
		else if (line.indexOf("=")  > 0 || line.length()==0 )
		{
		    //Keep the line if this is met
		    lines.addElement(line);
		}else{
		    //Don't write this one out
		    System.out.println("fixOmInstalDBFile(String): BADLINE = " + line);
		    writefile = true;
		}
		line = "";
	    }	                    
	    reader.close();
	    reader = null;

	    if (writefile){
		//Open the file
		writer = new BufferedWriter(new FileWriter(f));

		//Write out each line from the vector
		System.out.println("Found some lines in file " + fileName + ". We need to re-write the file");
		for (int n = 0; n < lines.size(); n++){
		    writer.write((String)lines.elementAt(n));
		    writer.newLine();
		}

		writer.close();
		writer = null; 
	    }
	    else {
		System.out.println("Found no bad lines in file " + fileName);
	    }

	}catch (Exception e){
	    // Any failure is only printed; open streams are closed and the method returns normally.
	    System.out.println("fixOmInstalDBFile(String): got an exception");
	    try{
		if (reader != null)
		    reader.close();
		if (writer != null)
		    writer.close();
	    }
	    catch(Exception ee){}
	}
    }
}
