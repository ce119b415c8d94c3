import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * IWS specific application object.
 */
class setup_IWS_Node extends setup_App
{

    /** Install location of IWS. */
    public String IWSPath;

    /** When false, the installer is configured before installing. */
    public boolean WebServerUponReboot = true;


    /**
     * Default - Creates a new instance of setup_IWS_Node
     * @param sClass reference to the current set up class (to get input from the user)
     */
    public setup_IWS_Node(setupClass sClass)
    {
        infPath = "[IWS]";
        label = "IWS";
        IWSPath = "iws";
        runTime = 40;
        MsgTable = "rbs_iws";
        dependWarning = OK;
        WebServerUponReboot = true;
        m_strLabelInSil = "sa";

        getAppInfoOnCD(sClass);
        getAppInfoOnSystem(sClass);
        getInfoFromSilFile(sClass);
    }

    /** Marks IWS as included */
    public void setSelected()
    {
        // Sets isIncluded to INCLUDED and changes nothing else.
        isIncluded = INCLUDED;
    }


    /**
     * Install IWS
     * @param sClass reference to the set up class
     */
    public void installIWS(setupClass sClass)
    {
        String classname, jarfile;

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

        JavaInstaller jinst = new JavaInstaller("file:///" + jarfilePath, classname);

        // configure the installer when the web server is not needed upon reboot
        if (WebServerUponReboot == false)
        {
            // Configuring must happen before install to affect this run. It is skipped unless
            // WebServerUponReboot was set false after construction.
            jinst.configure(1);
        }

        // The target folder joins IWSPath with the system's separator.
        jinst.install(sClass.AutryCD + Path, sClass.AutryDrive + sClass.AutryPath + sClass.fileSeparator +
                        IWSPath, sClass.AutryDrive + sClass.AutryPath + "/uninstall",
                        sClass.AutryServerIDStr);

        System.out.println("===========================================");
        System.out.println("finished installing installIWS");
        System.out.println("===========================================");
    }


    /** Java style uninstall */
    public void unInstall()
    {
        uninstallJavaApp();
    }

    /**
     * Java style check for dependencies
     * @param sClass reference to the set up class
     * @param action the action to check dependencies for
     */
    public void checkDependencies(setupClass sClass, String action)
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
