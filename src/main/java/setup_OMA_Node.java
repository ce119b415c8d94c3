/*
 * Models a composite component that builds five child components in its constructor and drives
 * them in a fixed order. setSelected marks itself plus IWS, JRE and OMHIP. install runs JRE, then
 * IWS, then the core installer. checkDependencies checks the core jar first, then OMHIP, IWS and
 * JRE. unInstall removes OMAM and OMHIP whenever they report installed, and removes the core, IWS
 * and JRE only when bCommon is false. Each installer is found by splitting appRunNT into a jar
 * name and a class name.
 */
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

class setup_OMA_Node extends setup_App
{
    public String OmaCorePath;
    public setup_IWS_Node IWS_Node;
    public setup_JRE_Node JRE_Node;
    public setup_OMHIP_Node OMHIP_Node;
    public setup_OMAM_Node OMAM_Node;
    public setup_OMDRSC OMDRSC_Node;

    private boolean InstallOnStation = false;

    public setup_OMA_Node (setupClass setup) 
    {
        infPath     = "[OMACORE]";
        label       = "OMACORE";
        OmaCorePath = "openmanage";
        runTime      = 600;
        MsgTable    = "rbs_omac";
        dependWarning = OK;
        uninstallTime       = 200;
        m_strLabelInSil     = "sa";

        // The children are built before this object's own lookups. Each one receives the same
        // setup and does its own CD and system reads in its constructor.
        IWS_Node = new setup_IWS_Node(setup);
        JRE_Node = new setup_JRE_Node(setup);
        OMHIP_Node = new setup_OMHIP_Node (setup);
        OMAM_Node = new setup_OMAM_Node(setup);
        OMDRSC_Node = new setup_OMDRSC(setup);
        getAppInfoOnCD(setup);
        getAppInfoOnSystem(setup);
        getInfoFromSilFile(setup);
    }

    /**
     * Marks this component and IWS, JRE and OMHIP as included; OMAM and OMDRSC are left as they are.
     */
    public void setSelected() {
        isIncluded = INCLUDED;
        IWS_Node.setSelected();
        JRE_Node.setSelected();
        OMHIP_Node.setSelected();
    }

    public void install (setupClass setup)
    {
        // OMHIP, OMAM and OMDRSC are not installed from here; callers that want them must call
        // those components' own install methods.
        JRE_Node.installJRE(setup);
        IWS_Node.installIWS(setup);
        installOMACore(setup);
    }

    public void unInstall (boolean bCommon)
    {

        if (OMAM_Node.isInstalled())
            OMAM_Node.unInstall();

        if (OMHIP_Node.isInstalled())
            OMHIP_Node.unInstall();

        // With bCommon true, the core, IWS and JRE stay in place and only the two components above
        // are removed. Otherwise removal runs core, then IWS, then JRE, the reverse of the install
        // order.
        if(!bCommon)
        {
            if (isInstalled())
                uninstallJavaApp();

            if (IWS_Node.isInstalled())
                IWS_Node.unInstall();

            if (JRE_Node.isInstalled())
                JRE_Node.unInstall();
        }
    }

    public void installOMACore(setupClass setup)
    {
        StringTokenizer st = new StringTokenizer(appRunNT, "|");
        String jarfileName, className;
        try { jarfileName = st.nextToken(); } catch (NoSuchElementException nsee) { jarfileName = ""; }
        try { className = st.nextToken(); } catch (NoSuchElementException nsee) { className = ""; }
        String jarfilePath = setup.AutryCD + Path + "/" + jarfileName;
        JavaInstaller omacore = new JavaInstaller("file:///" + jarfilePath, className);


        // configure(1) is applied before install so that the no-icon choice is in place when the
        // installer runs; with desktopicon true no configure call is made.
        if (!desktopicon)
        {
            omacore.configure(1);
            System.out.println("No icon on DeskTop");
        }

        omacore.install( setup.AutryCD + Path, setup.AutryDrive + setup.AutryPath ,setup.AutryDrive + setup.AutryPath+"/uninstall" ,  setup.AutryServerIDStr);
        System.out.println("=======================================");
        System.out.println("Finished Installing OMACore");
        System.out.println("=======================================");
    }


    public void checkDependencies (setupClass setup, String path) {

        StringTokenizer st = new StringTokenizer(appRunNT, "|");
		String jarfileName, className;
		try { jarfileName = st.nextToken(); } catch (NoSuchElementException nsee) { jarfileName = ""; }
        try { className = st.nextToken(); } catch (NoSuchElementException nsee) { className = ""; }
        String jarfilePath = setup.AutryCD + Path + "/" + jarfileName;
        System.out.println("nodeOMA_Instance.checkDependencies(), jarfilePath, classname= " + jarfilePath + ", " + className);
        JavaInstaller nodeOMA_Instance = new JavaInstaller("file:///" + jarfilePath, className);
        // The same caller path is passed to the core installer and then to each child, and each
        // child builds its installer from its own appRunNT and Path.
        nodeOMA_Instance.checkDependencies ( path, setup.AutryCD + Path );

        OMHIP_Node.checkDependencies(setup,path);
        IWS_Node.checkDependencies(setup,path);
        JRE_Node.checkDependencies(setup,path);
    }
}
