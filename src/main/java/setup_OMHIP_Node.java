/*
 * Wraps the component that the composite OMA node selects, removes and checks for dependencies.
 * installOMHIP and checkDependencies both derive the installer from appRunNT in the same way, jar
 * name first and class name second. Each loads the installer as a file URL under the component
 * folder on the CD.
 */
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

class setup_OMHIP_Node extends setup_App
{
    public setup_OMHIP_Node (setupClass setup)
    {
        infPath     = "[OMHIP]";
        label       = "OMHIP";
        runTime     = 40;
        MsgTable    = "rbs_omhp";
        dependWarning = OK;
        m_strLabelInSil = "sa";

        getAppInfoOnCD(setup);
        getAppInfoOnSystem(setup);
        getInfoFromSilFile(setup);
    }

    /**
     * Sets isIncluded to INCLUDED; OMA_Node also calls this from its own setSelected.
     */
    public void setSelected() {
        isIncluded = INCLUDED;
    }

    public void installOMHIP(setupClass setup)
    {
        StringTokenizer st = new StringTokenizer(appRunNT, "|");
        String jarfileName, className;
        try { jarfileName = st.nextToken(); } catch (NoSuchElementException nsee) { jarfileName = ""; }
        try { className = st.nextToken(); } catch (NoSuchElementException nsee) { className = ""; }
        String jarfilePath = setup.AutryCD + Path + "/" + jarfileName;
        JavaInstaller omhip = new JavaInstaller("file:///" + jarfilePath, className);
        omhip.install( setup.AutryCD + Path, setup.AutryDrive + setup.AutryPath ,setup.AutryDrive + setup.AutryPath+"/uninstall", setup.AutryServerIDStr);
        System.out.println("In install OMHIP");
    }

    public void unInstall()
    {
        uninstallJavaApp();
    }

    public void checkDependencies (setupClass setup, String path) {

        StringTokenizer st = new StringTokenizer(appRunNT, "|");
        String jarfileName, className;
        try { jarfileName = st.nextToken(); } catch (NoSuchElementException nsee) { jarfileName = ""; }
        try { className = st.nextToken(); } catch (NoSuchElementException nsee) { className = ""; }
        String jarfilePath = setup.AutryCD + Path + "/" + jarfileName;
        
        System.out.println("OMAHIP =new JavaInstaller(jarfilepath,classname)= " + jarfilePath + ", " + className);
        JavaInstaller OMAHIP = new JavaInstaller("file:///" + jarfilePath, className);
        // path is the caller's target location, which the OMA node passes unchanged to each child.
        // The second argument points the installer at this component's CD folder.
        OMAHIP.checkDependencies( path, setup.AutryCD + Path );
    }
}
