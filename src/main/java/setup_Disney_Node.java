/**
 * Configures the Instrumentation component: server ID 330 selects "/sa482/linux" and the
 * "[Instrumentation_NP]" INF section, and any other ID uses "[Instrumentation]". The constructor
 * sets label, runTime 300 and sil label "sa", and empties the static password arrays shared by all
 * instances. It then loads CD, system and sil data in that order, so a sil "no" overrides the CD's
 * inclusion. The Linux dependency always passes, and unInstall runs the Windows uninstall string.
 */
class setup_Disney_Node extends setup_App
{
    static String Username = new String("root");
    static char[] Password = new char[256];
    static char[] Repassword = new char[256];
    static boolean dis_SNMP = true;
    static boolean dis_CIM = true;

    public String sLinuxFolderPath = "/sa48/linux";

    setup_Disney_Node(setupClass lc)
    {
        m_sTreeDisplay = lc.getString("rbs_treemnoma");

        if (lc.AutryServerID == 330){
            sLinuxFolderPath = "/sa482/linux";
            infPath = "[Instrumentation_NP]";
        } else {
            infPath = "[Instrumentation]";
        }

        dependWarning = setup_App.DEPENDENCY;
        label = "Instrumentation";
        MsgTable = "rbs_1003";
        runTime = 60 * 5;

        this.m_strLabelInSil = "sa";

        Password = new String ("").toCharArray();
        Repassword = new String ("").toCharArray();

        getAppInfoOnCD(lc);
        getAppInfoOnSystem(lc);
        getInfoFromSilFile(lc);
    }

    public String GetPassword(char[] tmp)
    {
        StringBuffer temp = new StringBuffer();

        for(int i = 0; i < tmp.length; i++)
        {
            temp.append (tmp[i]);
        }

        return temp.toString();
    }

    public boolean linuxDependency(String str)
    {
        dependWarning = setup_App.OK;
        return false;
    }

    public void unInstall()
    {
        uninstallWinApp(m_strUninstallString);
    }
}
