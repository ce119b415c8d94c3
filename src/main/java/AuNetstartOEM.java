/*
 * Holds a setup component with the IP address choices vIP and the chosen Ipaddress; it installs
 * nothing and uninstalls through uninstallWinApp.
 */
import java.util.Vector;

class AuNetstartOEM extends setup_App
{
	public String NetstartoemPath;
	public String Ipaddress = new String("0.0.0.0");
    public Vector vIP;
    public static char [] Password = new char[256];
	public AuNetstartOEM(setupClass sa)
	{
		infPath 			= "[Netstart OEM]";
		label 				= "NetStartOEM";
		NetstartoemPath		= "NetstartOEM";
		runTime 			= 600;
		MsgTable 			= "rbs_noem";
		dependWarning 		= OK;
		uninstallTime		= 200;
		getAppInfoOnCD(sa);
		getAppInfoOnSystem(sa);

	}
	public void setSelected()
	{
		isIncluded = INCLUDED;
	}
	
	public void installNetstartoem()
	{
	}

	public void unInstall()
	{
		uninstallWinApp(m_strUninstallString);
	}
	public void checkDependencies()
	{
	}
}
