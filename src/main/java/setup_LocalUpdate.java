import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * LocalUpdate specific application object
 */
class setup_LocalUpdate extends setup_App
{
    /**
     * Creates a new instance of setup_LocalUpdate
     * @param sClass reference to the current set up class (to get input from the user)
     */
    public setup_LocalUpdate(setupClass sClass)
    {
        infPath = "[LOCALUPDATE]";
        label = "LU";
        // Set before the CD lookup. The jar path becomes AutryCD followed by "\localupdate/" and
        // the jar name.
        Path = "\\localupdate";

        dependWarning   = OK;
        runTime = 100;
        MsgTable = "rbs_omlu";
        m_strLabelInSil = "sa";

        getAppInfoOnCD(sClass);
        getAppInfoOnSystem(sClass);
        getInfoFromSilFile(sClass);
    }


    /** Marks Local Update as included */
    public void setSelected()
    {
        isIncluded = INCLUDED;
    }


    /**
     * Java style install
     * @param sClass reference to the set up class
     */
    public void install(setupClass sClass)
    {
        String     classname, jarfile;

        // Read the class name and the jar filename to install
        StringTokenizer strToken = new StringTokenizer(appRunNT, "|");

        try
        {
            jarfile = strToken.nextToken();
        }
        catch(NoSuchElementException e)
        {
            jarfile = "";
        }
        try
        {
            classname = strToken.nextToken();
        }
        catch(NoSuchElementException e)
        {
            classname = "";
        }

        String jarfilePath = sClass.AutryCD + Path + "/" + jarfile;

			        JavaInstaller jinst = new JavaInstaller(
			"file:///" + jarfilePath,classname );

        // Installs directly into AutryPath with no subfolder, unlike the JRE and IWS installs.
        jinst.install(sClass.AutryCD + Path, sClass.AutryDrive + sClass.AutryPath,
			sClass.AutryDrive + sClass.AutryPath + "/uninstall",
			sClass.AutryServerIDStr);

        System.out.println("Installed Local Update");
    }


    /** Java style uninstall */
    public void unInstall()
    {
        uninstallJavaApp();
    }


    /**
     * Make this a dependency with the passed error message
     * @param m dependency error message
     */
    public void Dependency(String m)
    {
        // Level 2 is not reset by noDependency, so the error stays once set.
        dependWarning = DEPENDENCY;
        dependencyError = m;
    }


    /** No Dependency Errors - unless already set */
    public void noDependency()
    {
        // Only a level other than 2 is reset to 0.
        if(dependWarning != DEPENDENCY)
        {
            dependWarning = OK;
        }
    }


    /**
     * Check for dependencies
     * @param sClass reference to the set up class
     * @param action the action to check dependencies for
     */
    public void checkDependencies(setupClass sClass,  String action)
    {
        String     classname, jarfile;

        // Read the class name and the jar filename to install
        StringTokenizer strToken = new StringTokenizer(appRunNT, "|");

        try
        {
            jarfile = strToken.nextToken();
        }
        catch(NoSuchElementException e)
        {
            jarfile = "";
        }
        try
        {
            classname = strToken.nextToken();
        }
        catch(NoSuchElementException e)
        {
            classname = "";
        }

        String jarfilePath = sClass.AutryCD + Path + "/" + jarfile;

        JavaInstaller chkdep = new JavaInstaller("file:///" + jarfilePath, classname);
        chkdep.checkDependencies(action,sClass.AutryCD+ Path);
    }
}
