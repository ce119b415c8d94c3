/*
 * Builds the install and uninstall record for a remote access controller managed-node component by
 * filling inherited setup_App fields in the constructor. Data comes from the CD, then from the
 * system, then from the SIL file. On Linux the system step is getAppInfoOnSystem; elsewhere the
 * constructor reads the properties file at OMDBFilePath/OMDBFileName, with a registry check as
 * fallback. Outside Linux it keeps one uninstall command per sub-label: unInstallMN runs the
 * rac_mn command itself, and unInstallVNC hands the rac_vnc command to uninstallWinApp. It also
 * creates a setup_OMDRSC companion, reports a Linux dependency from findPCI and stores three PCI
 * device IDs by function number.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

class setup_Drac3_Node extends setup_App
{
    /**
     * PCI device IDs for functions 1, 2 and 3, written and read only through
     * setpciDeviceIDFunction and getpciDeviceIDFunction; each is null until set.
     */
    private String pciDeviceIDF1;
    private String pciDeviceIDF2;
    private String pciDeviceIDF3;

    /**
     * Companion record built as the constructor's last step, after all of this object's own fields
     * are filled.
     */
    public setup_OMDRSC OMDRSC_Node;

    /**
     * label1 and label2 are key prefixes in the properties file, as in "rac_mn.uninstallstring" or
     * "rac_vnc.installationresult".
     */
    protected String label1 = "rac_mn";
    protected String label2 = "rac_vnc";

    /**
     * Start as empty strings rather than null; unInstallMN tests length() > 0, so an empty rac_mn
     * command means nothing is run.
     */
    protected String m_racmnUninstallString = "";
    protected String m_racvncUninstallString = "";


    setup_Drac3_Node(setupClass sClass)
    {
        m_sTreeDisplay = sClass.getString("rbs_treemndrac3");
        infPath         = "[Drac III Agent]";
        dependWarning   = DEPENDENCY;
        // The label is "RAC" on Linux and "rac" otherwise; it prefixes the uninstallDisplayName
        // key and appears in the uninstall log.
        if (sClass.isLinux())
        {
            label           = "RAC";
        }
        else
        {
            label           = "rac";
        }
        size            = 35000;
        runTime         = 100;
        uninstallTime   = 120;
        MsgTable = "rbs_2000";
        m_strLabelInSil = "rac";

        // get app path on cd
        getAppInfoOnCD(sClass);
        // On Linux the inherited getAppInfoOnSystem does the system lookup; every other platform
        // takes the properties-file path below.
        if (sClass.isLinux())
        {
            getAppInfoOnSystem(sClass);
        }
        else
        {
            // Get App info on System
            String sFileName;
            sFileName = sClass.OMDBFilePath + sClass.fileSeparator + sClass.OMDBFileName;

            try
            {
                File file = new File(sFileName);
                // With no properties file, neither the file values nor the registry fallback are
                // applied, so both uninstall strings stay empty.
                if (file.exists())
                {
                    Properties defaultProps = new Properties();
                    // The file is loaded here for the getProperty lookups, while
                    // getUninstallString is handed the path and the key to read on its own.
                    try (FileInputStream in = new FileInputStream(file)) { defaultProps.load(in); }
                    m_racmnUninstallString = getUninstallString(sFileName, label1 + ".uninstallstring");
                    m_racvncUninstallString = getUninstallString(sFileName, label2 + ".uninstallstring");

                    // Four lookups run in order, with two key spellings for rac_mn and then for
                    // rac_vnc, and the first non-null value wins. Example: a file holding only
                    // "rac_vnc.installationResult=pass" misses on the first three and yields
                    // "pass" on the fourth.
                    m_strInstallationResult = defaultProps.getProperty(label1 + ".installationresult");
                    if (m_strInstallationResult == null)
                    {
                        m_strInstallationResult = defaultProps.getProperty(label1 + ".installationResult");
                    }
                    if (m_strInstallationResult == null)
                    {
                        m_strInstallationResult = defaultProps.getProperty(label2 + ".installationresult");
                    }
                    if (m_strInstallationResult == null)
                    {
                        m_strInstallationResult = defaultProps.getProperty(label2 + ".installationResult");
                    }

                    m_strUninstallDisplayName = defaultProps.getProperty(label + ".uninstallDisplayName");

                    if (m_strInstallationResult != null)
                    {
                        // This is a prefix match, so "pass...", "upgrading..." and "fail..." all
                        // count as installed and preselect the component for uninstall. Any other
                        // value, or null, leaves both flags as they were.
                        if (m_strInstallationResult.startsWith("pass") ||
                            m_strInstallationResult.startsWith("upgrading") ||
                            m_strInstallationResult.startsWith("fail"))
                        {
                            m_bIsInstalled = true;
                            m_bUninstallSelection = true;
                        }
                    }

                    // The registry check runs only when the result test above did not mark the
                    // component installed, and only on NT or 2000. A present key forces "pass",
                    // sets a fixed display name and rebuilds both uninstall commands, replacing
                    // any read from the file.
                    if (!m_bIsInstalled && sClass.isWindowsNTOr2000())
                    { // Check to see if the DRAC3 Managed Node is already installed.
                        if (new AuRegistry(
                            4,
                            "SOFTWARE\\Dell Computer Corporation\\OpenManage\\RAC VNC Remote Service").keyExists())
                        {
                            m_bIsInstalled = true;
                            m_bUninstallSelection = true;
                            m_strInstallationResult = "pass";
                            m_strUninstallDisplayName = "Remote Access Controller Managed Node";

                            // Drive and path are joined with no separator between them, ahead of
                            // the "\RAC\MN" or "\RAC\VNC" response-file folder.
                            String installDrive = defaultProps.getProperty("omsa.installdrive");
                            String installPath = defaultProps.getProperty("omsa.installpath");

                            // The two commands differ only in the setup program's folder and in
                            // the MN or VNC response-file subfolder.
                            m_racmnUninstallString = "RunDll32 " + sClass.SystemDrive + "\\PROGRA~1\\COMMON~1\\INSTAL~1\\engine\\6\\INTEL3~1\\ctor.dll,LaunchSetup \"" + sClass.SystemDrive + "\\Program Files\\InstallShield Installation Information\\{0E1CAC58-A9CF-11D4-88FF-00C04F22A4CC}\\setup.exe\" " + " -s -f1\"" + installDrive + installPath + "\\RAC\\MN\\uninst.iss\"";
                            m_racvncUninstallString = "RunDll32 " + sClass.SystemDrive + "\\PROGRA~1\\COMMON~1\\INSTAL~1\\engine\\6\\INTEL3~1\\ctor.dll,LaunchSetup \"" + sClass.SystemDrive + "\\Program Files\\InstallShield Installation Information\\{A44C5710-A0B2-11D4-88FC-00C04F22A4CC}\\setup.exe\" " + " -s -f1\"" + installDrive + installPath + "\\RAC\\VNC\\uninst.iss\"";

                            System.out.println("m_racmnUninstallString = " + m_racmnUninstallString);
                            System.out.println("m_racvncUninstallString = " + m_racvncUninstallString);

                            System.out.println("DRAC3 Managed Node piece is already installed.");
                        }
                    }
                }
            }
            catch (IOException err)
            {
                // A read failure is logged and construction goes on, so values set before the
                // failure stay, and the SIL read and companion creation still happen.
                System.out.println("setup_Drac3_Node(): IOException: " + err);
            }
        } // EndElse


        // Runs on every platform, after the system lookup of either branch.
        getInfoFromSilFile(sClass);

        OMDRSC_Node = new setup_OMDRSC(sClass);
    }

    /**
     * Returns true when a dependency problem exists. If findPCI is false it sets DEPENDENCY and
     * returns true; otherwise it sets OK and returns false.
     */
    public boolean linuxDependency(String alert)
    {

        if (findPCI == true)
        {
            dependWarning = OK;
            return false;
        }

        dependWarning = DEPENDENCY;
        return true;
    }

    // This is called for rac_mn linux only
    public void unInstallForLinux()
    {
        // Uses the inherited m_strUninstallString, not the rac_mn or rac_vnc strings that the
        // non-Linux branch of the constructor loads.
        uninstallWinApp(m_strUninstallString);
    }

    public void unInstallMN(setupClass mainClass)
    {
        System.out.println("unInstallMN(): special case uninstall for rac_mn because of the PROMON.exe problem.");
        /***********************************************************/
        /*                     Uninstall RAC_MN                    */
        /***********************************************************/
        if (m_racmnUninstallString.length() > 0)
        {
            System.out.println("--------------------------------------------------------------");
            System.out.println("uninstallWinApp    -- " + label);
            System.out.println("UninstallString    -- " + m_racmnUninstallString);
            System.out.println("--------------------------------------------------------------");
            try
            {
                // Becomes true only once the trimmed-environment run is reached; while false, the
                // plain run below is used instead.
                boolean executed = false;
                // An Add/Remove uninstall skips the environment rewrite entirely and goes straight
                // to the plain run.
                if (!mainClass.uninstallingFromAddRemove)
                {
                    /*****************************************************************/
                    /*                          RAC_MN                               */
                    /*****************************************************************/
                    System.out.println("We are not Uninstalling from Add/Remove.");
                    String envPath = "";
                    String trimmedPath = "";
                    boolean EnvOk = true;
                    // Every variable except Path is copied as key=value, and a trimmed Path is
                    // appended later. The key test ignores case, so "PATH" is skipped as well and
                    // its value is the Path that is trimmed.
                    Vector newEnv = new Vector();
                    try
                    {
                        // Any Throwable while reading or copying the variables clears EnvOk, which
                        // leads to the plain run below.
                        Properties p = ReadEnv.getEnvVars();
                        envPath = p.getProperty("Path");

                        Enumeration keysEnum = p.keys();
                        while (keysEnum.hasMoreElements())
                        {
                            String key = (String)keysEnum.nextElement();
                            if (key.equalsIgnoreCase("Path"))
                            {
                                envPath = p.getProperty(key);
                                continue;
                            }

                            newEnv.add(key + "=" + p.getProperty(key));
                        } // EndWhile (keysEnum.hasMoreElements())
                    } // EndTry
                    catch (Throwable t)
                    {
                        EnvOk = false;
                    } // EndCatch (Throwable t)
                    if (EnvOk == true)
                    {
                        // Remove the Autry drive path from the Path.
                        System.out.println("");
                        System.out.println("Path1 = " + envPath);
                        System.out.println("AutryDrive = " + mainClass.AutryCD);

                        // The search ignores case and takes the last match. Example: Path
                        // "C:\WINNT;D:\tools" with AutryCD "D:" gives Pos 9 and trimmedPath "C:\WINNT".
                        // The separator before the match and everything after it are dropped.
                        int Pos = envPath.toLowerCase().lastIndexOf(mainClass.AutryCD.toLowerCase());
                        // If AutryCD is absent (Pos -1) or matches within the first six
                        // characters, no trimmed run happens and the plain run below is used.
                        if (Pos > 5)
                        {
                            trimmedPath = envPath.substring(0,(Pos - 1));
                            System.out.println("");
                            System.out.println("Path2 = " + trimmedPath);

                            // The trimmed Path is added after every other variable. Because exec
                            // is given an environment array, the child process receives exactly
                            // these entries and nothing inherited.
                            String TempPath = "Path=" + trimmedPath;

                            System.out.println("");
                            newEnv.add(TempPath);
                            // This is set before exec, so an IOException from the trimmed run
                            // skips the plain run and goes to the catch below.
                            executed = true;

                            // Copies the Vector into the String[] that Runtime.exec takes as its
                            // environment.
                            String[] envToAdd = new String[newEnv.size()];

                            for(int i=0;i<newEnv.size();i++)
                            {
                                envToAdd[i] = new String((String)newEnv.elementAt(i));
                            }

                            // Run the uninstall command with the modified environment
                            Runtime.getRuntime().exec(m_racmnUninstallString, envToAdd);
                        } // EndIf (Pos > 5)
                    } // EndIf (EnvOk == true)

                } // EndIf (uninstallingfromaddRemove == false)
                if (!executed)
                {
                    /*****************************************************************/
                    /*                          RAC_MN                               */
                    /*****************************************************************/
                    System.out.println("RAC_MN: Not Executed. Will try to execute it without any special environment.");
                    // Runs with the installer's own environment. Neither exec call waits for the
                    // process to finish.
                    Runtime.getRuntime().exec(m_racmnUninstallString);
                }
            } //EndTry
            catch (IOException err)
            {
                // An IOException from either exec is logged and the method returns normally.
                System.out.println("IOException: " + err);
            } //EndCatch (IOException err)
         } // EndIf (m_racmnUninstallString)
    }

    /***********************************************************/
    /*                     Uninstall RAC_VNC                    */
    /***********************************************************/
    public void unInstallVNC()
    {
        // Unlike rac_mn, the VNC command goes to the inherited uninstallWinApp with no environment
        // handling.
        uninstallWinApp(m_racvncUninstallString);
    }

    public void setpciDeviceIDFunction(int fNumber, String Id)
    {
        // Function numbers 1 and 2 select their own fields, and any other value, including 0 or a
        // negative, writes the function 3 field.
        if (fNumber == 1)
            this.pciDeviceIDF1 = Id;  // PCI function 1
        else if (fNumber == 2)
            this.pciDeviceIDF2 = Id;   // PCI function 2
        else
            this.pciDeviceIDF3 = Id;
    }

    public String getpciDeviceIDFunction(int fNumber)
    {
        // Uses the same mapping as the setter and returns null for a function that was never set.
        if (fNumber == 1)
            return pciDeviceIDF1;
        else if (fNumber == 2)
            return pciDeviceIDF2;
        else
            return pciDeviceIDF3;
    }
}
