/*
 * Fills the inherited setup_App fields for a remote access controller management-station
 * component. The constructor loads CD info first, then reads the properties file at
 * OMDBFilePath/OMDBFileName for the rac_mt uninstall command and installation result, and marks
 * the component installed only on a result starting with "pass". It then takes sPath as the folder
 * part of appRunNT. unInstall hands the stored command to uninstallWinApp, and
 * checkForPreviousVersion_Windows sets StationUpgrade when a fixed registry key exists.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/** Class to hold the information of DRAC3 Station **/
class setup_Drac3_Station extends setup_App
{
    /**
     * This is the folder part of appRunNT, up to but not including the last backslash; it stays
     * null when no such backslash exists past index 0. Example: "X:\web\setup.exe" gives "X:\web".
     */
    public String sPath;
    public boolean StationUpgrade   = false;
    /**
     * "rac_mt" prefixes the uninstall-string and installation-result keys, while label "rac"
     * prefixes the display-name key.
     */
    public String label1;

    setup_Drac3_Station(setupClass sClass)
    {
        m_sTreeDisplay = sClass.getString("rbs_treemgmtdrac3");
        infPath         = "[Drac III Web Console]";
        dependWarning   = DEPENDENCY;
        label           = "rac";
        label1          = "rac_mt";

        MsgTable        = "rbs_2000";
        runTime         = 100;
        size            = 10000;

        // Get the App Info On CD
        getAppInfoOnCD(sClass);

        // Get App info on System
        String sFileName;
		sFileName = sClass.OMDBFilePath + sClass.fileSeparator + sClass.OMDBFileName;

        try
        {
            File file = new File(sFileName);
            if (file.exists())
            {
                Properties defaultProps = new Properties();
                try (FileInputStream in = new FileInputStream(file)) { defaultProps.load(in); }

                m_strUninstallString = getUninstallString(sFileName, label1 + ".uninstallstring");

				m_strInstallationResult = defaultProps.getProperty(label1 + ".installationresult");

				m_strUninstallDisplayName = defaultProps.getProperty(label + ".uninstallDisplayName");

                if (m_strInstallationResult != null)
                {
                    if (m_strInstallationResult.startsWith("pass"))
                    {
                        m_bIsInstalled = true;
                        m_bUninstallSelection = true;
                    }
                }
            }
        }
        catch (IOException err)
        {
            System.out.println("setup_Drac3_Station(): IOException: " + err);
        }

        int pos = appRunNT.lastIndexOf('\\');
        if (pos > 0)
        {
            sPath = appRunNT.substring(0, pos);
            System.out.println("DRAC3 Station folder path = " + sPath);
        }
        else
        {
            System.out.println("DRAC3 Station folder is not set!!");
        }
    }

    public void unInstall()
    {
        uninstallWinApp(m_strUninstallString);
    }


    /** Check for previous version of DRAC 3 Management Station **/
    public void checkForPreviousVersion_Windows()
    {
        if (new AuRegistry(
            4,
            "SOFTWARE\\Dell Computer Corporation\\OpenManage\\Dell Remote Service Card Middle Tier").keyExists())
        {
            StationUpgrade = true;
            System.out.println("DRAC3 Management Station piece is already installed.");
        }
    }
}
