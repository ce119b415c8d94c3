/*
 * Installs, uninstalls and checks dependencies for one setup component by handing the work to
 * JavaInstaller. The constructor sets the component's descriptive values, then calls
 * getAppInfoOnCD and getAppInfoOnSystem. install and checkDependencies both split appRunNT into a
 * jar name and an entry class, and point JavaInstaller at that jar inside the CD folder. unInstall
 * goes through the inherited uninstallJavaApp.
 */
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

class AuKickstart extends setup_App
{
	public String KickstartPath;
	public AuKickstart(setupClass sa)
	{
		infPath 	= "[Kickstart]";
		label 		= "KickStart";
		KickstartPath 	= "Kickstart";
		runTime 	= 600;
		MsgTable 	= "rbs_kic";
		dependWarning 	= OK;
		uninstallTime	= 200;
		getAppInfoOnCD(sa);
		getAppInfoOnSystem(sa);
	}
	public void setSelected()
	{
		// Always leaves this component included, whatever was selected before.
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
            // A missing token becomes an empty string instead of an exception: appRunNT "k.jar"
            // gives jar "k.jar" and entry class "", and an empty appRunNT leaves both empty.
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
		JI.install(
				sa.AutryCD+Path,
				sa.AutryDrive+sa.AutryPath,
				sa.AutryDrive+sa.AutryPath+"/uninstall",
				sa.AutryServerIDStr
		);
		System.out.println("\n=======================================");
		System.out.println("Finished Install Kickstart");
		System.out.println("=======================================\n");
	}
	public void unInstall()
	{
		uninstallJavaApp();
	}
	public void checkDependencies(setupClass sa, String installPath)
	{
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
