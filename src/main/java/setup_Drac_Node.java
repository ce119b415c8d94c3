/*
 * Sets the section, label, Linux run command and upgrade arguments for a managed-node component,
 * then fills the rest from the CD, the system and the SIL file, in that order.
 * checkForPreviousVersion_Windows reports by return code from two registry keys.
 * checkForCurrentVersion_Linux asks rpm whether one exact package is installed, then sets the
 * dependency warning and both selections to match.
 */
import java.io.InputStream;

/** Class to hold the information of DRAC II Node **/
class setup_Drac_Node extends setup_Drac
{
    public boolean NodeUpgrade      = false;

    setup_Drac_Node(setupClass sClass)
    {
    	m_sTreeDisplay = sClass.getString("rbs_treemndrac");
        infPath         = "[Drac Agent]";
        dependWarning   = DEPENDENCY;
        label           = "[Drac]";
        appRunLinux     = "sh /mnt/cdrom/drac232/server/linux/redhat/DRAC-install.sh";
        upgradeArg.fileName    = "n.sys";
        upgradeArg.version     = "2.3";
        upgradeArg.size        = "12341";
        upgradeArg.chksum      = "99";
        runTime         = 80;
        m_strLabelInSil = "drac2";

        getAppInfoOnCD(sClass);
        getAppInfoOnSystem(sClass);
        getInfoFromSilFile(sClass);
    }

    public int checkForPreviousVersion_Windows()
    { // Check to see if the DRAC2 Node piece is already installed.
        // Returns 0 when the base key is missing, leaving NodeUpgrade false. It returns 1 when the
        // base key exists without the versioned subkey, and 2 when both exist.
        if (new AuRegistry(
            4,
            "SOFTWARE\\American Megatrends Inc.\\DRAC Server Agents").keyExists())
        {
            NodeUpgrade = true;
            System.out.println("DRAC2 Managed Node piece is already installed.");
        }

        if (NodeUpgrade)
        {
            if (new AuRegistry(
                4,
                "SOFTWARE\\American Megatrends Inc.\\DRAC Server Agents\\2.5.0.0").keyExists())
            {
                System.out.println("Current Version of DRAC2 Managed Node piece is already " +
                                   "installed.");
                return 2;
            }

            System.out.println("Version of DRAC2 Managed Node installed is an older version.");
            return 1;
        }

        return 0;
    }


    public void checkForCurrentVersion_Linux(setupClass sClass)
    {
        boolean bCurrentVersion = false;

        try
        {
            // waitFor runs before stdout is read. Only output already buffered counts, and at most
            // 1023 bytes are read. Example: trimmed output "DRAC-Common-2.5.0-1" is 19 characters,
            // so it passes both the prefix test and the under-25 test.
            Process proc = Runtime.getRuntime().exec("rpm -q DRAC-Common-2.5.0-1");
            proc.waitFor();

            byte data []  = new byte[1024];
            InputStream stdout = proc.getInputStream();
            if (stdout.available() > 0)
            {
                stdout.read(data, 0, 1023);

                String str = new String(data);
                str = str.trim();

                System.out.println("checkForPreviousVersion_Linux(): rpm -q DRAC-Common-2.5.0-1" +
                                   " returned " + str);

                if ( str.startsWith("DRAC-Common-2.5.0-1") &&
                    str.length() < 25)
                {
                    System.out.println("Current version of DRAC2 is already installed on the "
                                       + "system.");
                    dependWarning     = WARNING;
                    dependencyError = sClass.getString("rbs_brcm801");
                    setCurrentSelection(false);
                    setDefaultSelection(false);

                    bCurrentVersion = true;
                }
            }
        }
        catch (Exception e)
        {
            // Any exception, including a missing rpm command, leaves bCurrentVersion false, so the
            // component is marked OK and selected.
            System.out.println("Exception while checking for previous version of DRAC2.");
        }

        // Both outcomes set both selections: false with WARNING when the exact package is present,
        // and true with OK otherwise.
        if (!bCurrentVersion)
        {
            dependWarning = OK;
            setCurrentSelection(true);
            setDefaultSelection(true);
        }
    }
}
