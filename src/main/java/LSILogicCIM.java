/*
 * Sets this app's selection and dependency state on Linux from whether the CIMLSIBrowser file
 * exists under /usr/local/bin/LSICim: absent means selected by default with status OK, present
 * means deselected with a WARNING and the rbs_1010801 message. Apps not included are left
 * untouched.
 */
import java.io.File;

//define the LSI Logic CIM application
class LSILogicCIM extends setup_App {
	
	LSILogicCIM(setupClass lc){
		m_sTreeDisplay = lc.getString("rbs_ihvmnodechk_lsicim");
		infPath			= "[LSI Logic CIM]";
		dependWarning	= DEPENDENCY;
		label 			= "[LSI Logic CIM]"; //no dot [.]
		MsgTable = "rbs_1011";
		runTime = 20;
		m_strLabelInSil = "lsicim";
		getAppInfoOnCD(lc);
		getAppInfoOnSystem(lc);
		getInfoFromSilFile(lc);
	}
	
	public void checkDependency_linux(setupClass lc) {

		//only check apps that are included
		if (!isAppIncluded())
	  	  return;

                System.out.println("LSILogicCIM: checking Dependency");
	        String sFileName= "/usr/local/bin/LSICim/" + "CIMLSIBrowser";
	        // Both branches set current and default selection together.
	        if (!(new File(sFileName)).exists()) {
                        System.out.println ("LSILogicCIM:checkDependency_linux: File " + sFileName + " not found");
	                setCurrentSelection(true);
	                setDefaultSelection(true);
	                dependWarning = OK;
		} 

	     else {
	        dependWarning = WARNING;
	        dependencyError = lc.getString("rbs_1010801");
	        setCurrentSelection(false);
	     	setDefaultSelection(false);
		 		
	     }
	        return;
	     			
	}
}
