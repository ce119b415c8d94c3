//define the LSI DMI Browser application
class LSIDMIBrowser extends setup_App {
	
	LSIDMIBrowser(setupClass lc){
		m_sTreeDisplay = lc.getString("rbs_treemgmtihvlsi");
		infPath = "[LSI DMI Browser]";
		dependWarning = DEPENDENCY;	
		label = "[LSI DMI Browser]";				//no dot [.]
		MsgTable = "rbs_1019";
		runTime = 30;
		m_strLabelInSil = "sym";
		getAppInfoOnCD(lc);
		getAppInfoOnSystem(lc);
	}
	
	public void checkDependency(setupClass lc){
		//look in the registry for:
  		//SOFTWARE\LSI LOGIC\LSI DMI Browser\2.03.03
  		AuRegistry reg = new AuRegistry(4, "SOFTWARE\\LSI LOGIC\\LSI DMI Browser\\2.03.03");
  		// If the key exists, the app gets message rbs_brcm801 and dependWarning 3; otherwise
  		// dependWarning stays 2.
	 	if (reg.keyExists()){
				clearSetMsg(lc.getString("rbs_brcm801"));
				dependWarning = WARNING;
	 	}
 	}
}
