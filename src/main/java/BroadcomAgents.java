// define the Broadcom NIC Agent application
class BroadcomAgents extends setup_App {

	BroadcomAgents(setupClass lc){
		m_sTreeDisplay	= lc.getString("rbs_ihvmnodechk_brcm");
		infPath			= "[Broadcom Agent]";
		// Starts in the DEPENDENCY state, which OmDependencyStatusLog reports as -1 and
		// OminstalLog as error.
		dependWarning	= DEPENDENCY;
		label			= "[Broadcom Agent]";			//no dot [.]
		// Error ID 801 for this app resolves to key "rbs_brcm801".
		MsgTable = "rbs_brcm";
		runTime = 20;
		m_strLabelInSil	= "brcm";
		getAppInfoOnCD(lc);
		getAppInfoOnSystem(lc);
		getInfoFromSilFile(lc);
	}
}
