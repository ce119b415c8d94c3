/*
 * Configures the node variant of an installable component. The constructor sets its table, label,
 * upgrade-file data and timings, then loads data from the CD, the system and the sil file, and
 * extends the uninstall command. On NT or 2000 it reads a registry key to set
 * bInstalledVersionIsOlder and consoleIsInstalled. Both flags keep their false defaults on other
 * platforms. unInstall runs the resulting command through uninstallWinApp.
 */
import tools.install.engines.OMARegistry;

class setup_Marble_Node extends setup_Marble
{
    public boolean consoleIsInstalled = false;
    public boolean bInstalledVersionIsOlder = false;

    public setup_Marble_Node (setupClass setup)
    {
        m_sTreeDisplay    = setup.getString("rbs_checkboxArray");

        MsgTable    = "rbs_1001";
        infPath     = "[Array_Manager]";
        label       = "ArrayManager";
        upgradeArg.fileName = "y.sys";
        upgradeArg.version  = "2.5";
        upgradeArg.size     = "252";
        upgradeArg.chksum   = "65";
        size               = 35000;
        dependWarning = OK;
        runTime	           = 170;
        uninstallTime      = 120;
        m_strLabelInSil    = "am";


        getAppInfoOnCD(setup);
        getAppInfoOnSystem(setup);
        setMarbleCheckPath();
        // This is appended after the CD, system and check-path calls, so the flag-file argument
        // goes at the end of whatever uninstall string exists by then; unInstall passes that
        // string on as it is.
        m_strUninstallString += " /f2" + setup.AutryDrive + "\\temp\\flag.txt";
        getInfoFromSilFile(setup);

	// detect an existing Array Manager node and console installation
	if(setup.isWindowsNTOr2000())	{
	    boolean nodeInstalled = false;
	    OMARegistry registry = new OMARegistry (4,
		"SOFTWARE\\Dell\\Array Manager", null);
	    try 
	    {
		String currentVersion;
		// A successful read is what marks the node as installed. If the read throws, the empty
		// catch leaves nodeInstalled false and the console check is skipped, so consoleIsInstalled
		// stays false.
		currentVersion = registry.getStringValue("CurrentVersionNode");
		nodeInstalled = true;
		System.out.println("ArrayManager Node is already installed.");
		// Compared part by part as numbers (setupClass.compareVersions): "3.2.9" counts as older,
		// "3.3.0", "3.4" and "3.10" do not.
		if (setupClass.compareVersions(currentVersion, "3.3.0") < 0)
		{
		    System.out.println("Array Manager installed version is older than current version");
		    bInstalledVersionIsOlder = true;
		}
	    }
	    catch (Exception e) { }
	    if (nodeInstalled) {
		System.out.println("Marble Node piece is already installed. Checking for console.");
		OMARegistry arrayMgrKey = new OMARegistry (4,
		    "SOFTWARE\\Dell\\Array Manager", null);
		try
		{
		    arrayMgrKey.getStringValue("CurrentVersionConsole");
		    consoleIsInstalled = true;
		    System.out.println("ArrayManager console is already installed.");
		}
		catch (Exception e)
		{
		    System.out.println("ArrayManager is installed but console is NOT installed.");
		    consoleIsInstalled = false;
		}
	    }
	    else
	    {
		System.out.println("Marble node piece is not installed. No need to check for console.");
	    }
	}
    }


    public void unInstall ()
    {
      uninstallWinApp (m_strUninstallString);
    }
}
