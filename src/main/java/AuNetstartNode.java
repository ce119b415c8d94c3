/**
 * Holds a setup component that records a configuration flag, which the node configuration page
 * sets and reads back. Its install and dependency check do nothing, and unInstall runs the
 * inherited uninstallWinApp with m_strUninstallString.
 */
class AuNetstartNode extends setup_App
{
	private boolean m_bIsConfig;
	
	public AuNetstartNode(setupClass sa)
	{
		m_sTreeDisplay	= sa.getString("rbs_treemnodenet");
		infPath 			= "[Netstart Node]";
		label 				= "NETSTARTAGENTS";
		runTime 			= 60;
		MsgTable 			= "rbs_nsnode";
		m_strLabelInSil 	= "ria";
		dependWarning 		= OK;
		uninstallTime		= 60;
		
		getAppInfoOnCD(sa);
		getAppInfoOnSystem(sa);
		getInfoFromSilFile(sa);
	}
	public void setSelected()
	{
		isIncluded = INCLUDED;
	}
	public void setConfig(boolean config)
	{
		m_bIsConfig = config;
	}
	public boolean isConfig()
	{
		return m_bIsConfig;
	}

	public void install(setupClass sa)
	{
	}	
	public void unInstall()
	{
        uninstallWinApp(m_strUninstallString);
	}
	public void checkDependencies(setupClass sa, String installPath)
	{
	}
}
