/**
 * Configures a station component flagged with dependWarning DEPENDENCY: it sets its display entry,
 * label, upgrade-file data and run times, then loads CD and system data. The static fields are
 * class-wide defaults for connection, service, language and account settings, including two
 * 256-character password buffers. They are shared by every instance rather than held per object.
 */
class setup_Sinatra_Station extends setup_Sinatra
{

    setup_Sinatra_Station (setupClass setup)
    {
        m_sTreeDisplay    = setup.getString("rbs_treemgmtita");
        infPath     = "[IT Assistant]";
        dependWarning = DEPENDENCY;
        label = "[ITAssistant]";
        MsgTable    = "rbs_1002";
        upgradeArg.fileName = "r.sys";
        upgradeArg.version  = "6.0";
        upgradeArg.size     = "123699";
        upgradeArg.chksum   = "7D";
        runTime              = 2000;
        runTime95              = 1300;

        getAppInfoOnCD(setup);
        getAppInfoOnSystem(setup);
    }

  static boolean isUiSelected = true; 
  static String hostName = new String("ExampleServer");
  static String uiConnection = new String("2607");
  static boolean isServicesSelected = true;
  static String servicesConnection = new String("2607");
  static String servicesMonitor  = new String("2606");
  static boolean isLangEng = false;
  static boolean isCimSelected = false;
  static boolean isWinmgmt  = true;
  static boolean isDcomSelected  =false;
  static char Password[]  = new char[256];
    static char Repassword[] = new char[256];
    static String Strpassword = "";
    static String domain = new String("");
    static String user = new String("LocalSystem");
}
