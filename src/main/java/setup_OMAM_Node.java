/*
 * Wraps an optional component whose installer is a jar on the CD. The constructor loads CD, system
 * and sil data, installOMAM runs the jar's installer class, and unInstall delegates to
 * uninstallJavaApp.
 */
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

class setup_OMAM_Node extends setup_App
{
    public setup_OMAM_Node (setupClass setup)
    {
        infPath     = "[OMAM]";
        label       = "OMAM";
        runTime     = 200;
        MsgTable    = "rbs_omam";
        dependWarning = OK;
        m_strLabelInSil = "sa";

        getAppInfoOnCD(setup);
        getAppInfoOnSystem(setup);
        getInfoFromSilFile(setup);
    }

    /**
     * Only sets isIncluded to INCLUDED; nothing else is reset.
     */
    public void setSelected() {
        isIncluded = INCLUDED;
    }

    public void installOMAM(setupClass setup)
    {
        // appRunNT has the form jar|class: "a.jar|x.Main" gives jar a.jar and class x.Main. A
        // missing part becomes "". Because StringTokenizer skips empty tokens, "|x.Main" gives jar
        // x.Main and class "".
        StringTokenizer st = new StringTokenizer(appRunNT, "|");
        String jarfileName, className;
        try { jarfileName = st.nextToken(); } catch (NoSuchElementException nsee) { jarfileName = ""; }
        try { className = st.nextToken(); } catch (NoSuchElementException nsee) { className = ""; }
        String jarfilePath = setup.AutryCD + Path + "/" + jarfileName;
        JavaInstaller omam = new JavaInstaller("file:///" + jarfilePath, className);
        omam.install( setup.AutryCD + Path, setup.AutryDrive + setup.AutryPath ,setup.AutryDrive + setup.AutryPath+"/uninstall" , setup.AutryServerIDStr);
        System.out.println("In install OMAM");
    }

    public void unInstall()
    {
        uninstallJavaApp();
    }
}
