/*
 * Handles a setup component whose installer is a Java jar. install and checkDependencies each
 * parse appRunNT into a jar file name and an entry class, build a file URL to that jar inside the
 * CD folder, and pass the work to JavaInstaller. The constructor assigns the component's values
 * before loading its CD and system information, and unInstall uses the inherited uninstallJavaApp.
 */
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

class AuNetstartUI extends setup_App
{
	public String NetstartUIPath;
public AuNetstartUI(setupClass sa)
	{
		infPath 			= "[Netstart UI]";
		label 				= "ns";
		NetstartUIPath 		= "NetstartUI";
		runTime 			= 600;
		MsgTable 			= "rbs_nui";
		dependWarning 		= OK;
		uninstallTime		= 200;
		getAppInfoOnCD(sa);
		getAppInfoOnSystem(sa);
	}
	public void setSelected()
	{
		// Always leaves this component included.
		isIncluded = INCLUDED;
	}
	public void install(setupClass sa)
	{
		// appRunNT holds the installer jar and its entry class, separated by '|'
		StringTokenizer st = new StringTokenizer(appRunNT, "|");
        String jarfileName;
        String entryClass;
        try
        {
            jarfileName = st.nextToken();
        }
        catch(NoSuchElementException ex)
        {
            jarfileName = "";
        }
        try
        {
            entryClass = st.nextToken();
        }
        catch(NoSuchElementException ex)
        {
            entryClass = "";
        }
		String jarPath = sa.AutryCD+Path+"/"+jarfileName;
		JavaInstaller JI = new JavaInstaller("file:///" + jarPath, entryClass);
		// The arguments are the CD source folder, the target folder built from drive plus path, an
		// uninstall folder beneath the target, and the server ID string.
		JI.install(
				sa.AutryCD+Path,
				sa.AutryDrive+sa.AutryPath,
				sa.AutryDrive+sa.AutryPath+"/uninstall",
				sa.AutryServerIDStr
		);
		System.out.println("====================================");
		System.out.println("finished Install NetstartUI");
		System.out.println("====================================");
	}
	public void unInstall()
	{
		uninstallJavaApp();		
	}
	public void checkDependencies(setupClass sa, String installPath)
	{
		// Parsed the same way as in install, so the dependency check looks at the same jar and
		// entry class that would be installed.
		StringTokenizer st = new StringTokenizer(appRunNT, "|");
        String jarfileName;
        String entryClass;
        try
        {
            jarfileName = st.nextToken();
        }
        catch(NoSuchElementException ex)
        {
            jarfileName = "";
        }
        try
        {
            entryClass = st.nextToken();
        }
        catch(NoSuchElementException ex)
        {
            entryClass = "";
        }
		String jarPath = sa.AutryCD+Path+"/"+jarfileName;
		JavaInstaller JI = new JavaInstaller("file:///" + jarPath, entryClass);
		JI.checkDependencies(installPath, sa.AutryCD+Path);
	}
}
