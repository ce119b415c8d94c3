/**
 * Groups three setup components, built in the constructor, and forwards calls to them. setSelected
 * and setUninstallSelection reach all three. install and unInstall cover only the UI and Kickstart
 * components, and the OEM one is uninstalled separately through unInstallOEM. Install runs UI
 * first, then Kickstart; uninstall runs Kickstart first, then UI. The installed and
 * uninstall-selected state comes from the UI component alone.
 */
class AuNetstartStation extends setup_App
{
	public AuNetstartUI auNetstartUI;
	public AuKickstart auKickstart;
	public AuNetstartOEM auNetstartOEM;
public AuNetstartStation(setupClass sa)
	{
		m_sTreeDisplay 	= sa.getString("rbs_treemgmtnet");
		infPath 				= "[Netstart Station]";
		label 					= "NetStart";
		runTime 				= 600;
		MsgTable 				= "rbs_net";
		dependWarning 		= OK;
		uninstallTime		= 200;

		auNetstartUI = new AuNetstartUI(sa);
		auKickstart = new AuKickstart(sa);
		auNetstartOEM = new AuNetstartOEM(sa);
		
		getAppInfoOnCD(sa);
		getAppInfoOnSystem(sa);
	}
	public void setSelected()
	{
		isIncluded = INCLUDED;
		auNetstartUI.setSelected();
		auKickstart.setSelected();
		auNetstartOEM.setSelected();
	}
	public void install(setupClass sa)
	{		

		auNetstartUI.install(sa);
		auKickstart.install(sa);
	}
	public void unInstallOEM()
	{
		auNetstartOEM.unInstall();
	}
	public void unInstall()
	{
		auKickstart.unInstall();
		auNetstartUI.unInstall();
	}
	public boolean isInstalled()
	{
		return auNetstartUI.isInstalled();
	}
	public boolean isUninstallSelected()
	{
		return auNetstartUI.isUninstallSelected();
	}
	public void setUninstallSelection(boolean uninstall)
	{
		auNetstartUI.setUninstallSelection(uninstall);
		auKickstart.setUninstallSelection(uninstall);
		auNetstartOEM.setUninstallSelection(uninstall);
	}
}
