//define the Symbios CI app
class LSICI extends setup_App {
	
	LSICI(setupClass lc){
		m_sTreeDisplay = lc.getString("rbs_treemnlsici");
		dependWarning = DEPENDENCY;	
		label 	= "[LSI CI]";
		// Error-key prefix: a logged error ID of 5 resolves to key rbs_1119005 in InstallErrorLog.
		MsgTable = "rbs_1119";
		infPath = "[Symbios Agent]";
		runTime = 40;
		m_strLabelInSil = "sym";

		getAppInfoOnCD(lc);
		getAppInfoOnSystem(lc);
		getInfoFromSilFile(lc);		
	}
	
}
