import java.util.NoSuchElementException;
import java.util.StringTokenizer;

class setup_JRE_Node extends setup_App
{
    public String JrePath;


    /**
     * Default - Creates a new instance of setup_JRE_Node
     * @param sClass reference to the current set up class (to get input from the user)
     */
    public setup_JRE_Node(setupClass sClass)
    {
        infPath = "[JAVA]";
        label = "Java";
        JrePath = "jre";
        runTime = 40;
        MsgTable = "rbs_jre";
        dependWarning = OK;
        m_strLabelInSil = "sa";

        getAppInfoOnCD(sClass);
        getAppInfoOnSystem(sClass);
        getInfoFromSilFile(sClass);
    }

    /** Marks the JRE as included */
    public void setSelected()
    {
        isIncluded = INCLUDED;
    }


    /**
     * Install JRE
     * @param sClass reference to the set up class
     */
    public void installJRE(setupClass sClass)
    {
        String classname, jarfile;

        // Read the class name and the jar filename to install
		appRunNT = "javainst.jar|tools.install.JavaInstall";

        StringTokenizer strToken = new StringTokenizer(appRunNT, "|");

        System.out.println("setup_App inside installJRE appRunNT-->"+appRunNT);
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

        // Example: AutryCD "E:" with Path "\java" gives "E:\java/javainst.jar".
        String jarfilePath = sClass.AutryCD + Path + "/" + jarfile;

        System.out.println("Jarfile: " + jarfilePath);
        System.out.println("Classname: " + classname);

        JavaInstaller jinst = new JavaInstaller("file:///" + jarfilePath, classname);

        System.out.println("Autry.Drive: " + sClass.AutryDrive);
        System.out.println("Dest Path: " + sClass.AutryDrive + sClass.AutryPath + "/" +
                         JrePath);

        // With the default JrePath the target is AutryPath followed by "/jre".
        jinst.install(sClass.AutryCD + Path,
                        sClass.AutryDrive + sClass.AutryPath + "/" + JrePath,
			   sClass.AutryDrive + sClass.AutryPath + "/uninstall",
			   sClass.AutryServerIDStr);

        System.out.println("===========================================");
        System.out.println("Finished installJRE");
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
