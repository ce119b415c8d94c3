// define the Intel Agent application
class IntelAgents extends setup_App {
    
	IntelAgents(setupClass lc){
		m_sTreeDisplay	= lc.getString("rbs_treemnintel");
		infPath			= "[Intel Agent]";
		dependWarning	= DEPENDENCY;
		label			= "[Intel Agent]";				//no dot [.]
		// Prefix that InstallErrorLog joins with a zero-padded message number, so error ID 7
		// resolves to key rbs_1010007.
		MsgTable = "rbs_1010";
		runTime = 20;
		runTimeMisc = 15;
		m_strLabelInSil	= "intc";
		getAppInfoOnCD(lc);
		getAppInfoOnSystem(lc);
		getInfoFromSilFile(lc);			
	}
}
