/*
 * Wraps a component installed from a jar on the CD. Unlike its siblings, its constructor reads
 * only CD and system data, not the sil file. installOMDRSC splits appRunNT into a jar name and a
 * class name, logs both and runs that installer; unInstall delegates to uninstallJavaApp.
 */
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

class setup_OMDRSC extends setup_App
{
    public setup_OMDRSC (setupClass setup)
    {
        infPath     = "[OMDRSC]";
        label       = "OMDRSC";
        runTime     = 20;
        MsgTable    = "rbs_omdrsc";
        dependWarning = OK;
        m_strLabelInSil = "rac";

        getAppInfoOnCD(setup);
        getAppInfoOnSystem(setup);
    }

    public void setSelected() {
        isIncluded = INCLUDED;
    }

    public void installOMDRSC(setupClass setup)
    {
        System.out.println("installing OMDRSC" + appRunNT);
        StringTokenizer st = new StringTokenizer(appRunNT, "|");
        String jarfileName, className;
        try { jarfileName = st.nextToken(); } catch (NoSuchElementException nsee) { jarfileName = ""; }
        try { className = st.nextToken(); } catch (NoSuchElementException nsee) { className = ""; }
        String jarfilePath = setup.AutryCD + Path + "/" + jarfileName;
        System.out.println("jar file: " + jarfilePath);
        System.out.println("classname: " + className);
        JavaInstaller omdrsc = new JavaInstaller("file:///" + jarfilePath, className);
        // The arguments are the component folder on the CD, the target drive plus path, an
        // uninstall folder under that target, and the server ID string.
        omdrsc.install( setup.AutryCD + Path, setup.AutryDrive + setup.AutryPath ,setup.AutryDrive + setup.AutryPath+"/uninstall", setup.AutryServerIDStr);
        System.out.println("In install OMDRSC");
    }

    public void unInstall()
    {
        uninstallJavaApp();
    }
}
