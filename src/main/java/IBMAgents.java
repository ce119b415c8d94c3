// define the IBM Agent application
class IBMAgents extends setup_App {

	IBMAgents(setupClass lc){
		m_sTreeDisplay	= lc.getString("rbs_treemnibm");
		infPath			= "[IBM Agent]";
		// Starts in the DEPENDENCY state, as the Broadcom agent does; OmDependencyStatusLog
		// reports that state as -1.
		dependWarning	= DEPENDENCY;
		label			= "[IBM Agent]";				//no dot [.]
		// Error ID 1 for this app resolves to key "rbs_1011001".
		MsgTable = "rbs_1011";
		runTime = 20;
		m_strLabelInSil	= "ibm";
		getAppInfoOnCD(lc);
		getAppInfoOnSystem(lc);
		getInfoFromSilFile(lc);
	}
}
