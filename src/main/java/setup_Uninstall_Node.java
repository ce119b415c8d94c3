/*
 * Describes a component that is handled like the other jar-based parts. The constructor loads its
 * CD, system and sil data. install runs the installer class named in appRunNT, checkDependencies
 * asks that same installer to check a target path, and unInstall delegates to uninstallJavaApp.
 */
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

class setup_Uninstall_Node extends setup_App
{
    public String UninstallPath;

    public setup_Uninstall_Node(setupClass setup)
    {
        infPath     = "[UNINSTALL]";
        label       = "Uninstall";
        runTime     = 15;
        MsgTable    = "rbs_unin";
        UninstallPath = "Uninstall";
        dependWarning = OK;

        getAppInfoOnCD(setup);
        getAppInfoOnSystem(setup);
        getInfoFromSilFile(setup);

    }

    public void setSelected() {
        isIncluded = INCLUDED;
    }

    public void install ( setupClass setup)
    {
         // Tokens are read in order, jar then class. An appRunNT with no '|' yields the whole
         // string as the jar name and "" as the class. An empty appRunNT yields "" for both,
         // giving a jar path that ends in '/'.
         StringTokenizer st = new StringTokenizer(appRunNT, "|");
        String jarfileName, className;
        try { jarfileName = st.nextToken(); } catch (NoSuchElementException nsee) { jarfileName = ""; }
        try { className = st.nextToken(); } catch (NoSuchElementException nsee) { className = ""; }
        String jarfilePath = setup.AutryCD + Path + "/" + jarfileName;
        JavaInstaller uninst = new JavaInstaller("file:///" + jarfilePath, className);
        uninst.install( setup.AutryCD + Path, setup.AutryDrive + setup.AutryPath ,setup.AutryDrive + setup.AutryPath+"/uninstall" , setup.AutryServerIDStr);
        System.out.println("Installed uninstall");
    }

    public void unInstall ()
    {
        uninstallJavaApp();
    }

    public void checkDependencies (setupClass setup, String path) {

        StringTokenizer st = new StringTokenizer(appRunNT, "|");
        String jarfileName, className;
        try { jarfileName = st.nextToken(); } catch (NoSuchElementException nsee) { jarfileName = ""; }
        try { className = st.nextToken(); } catch (NoSuchElementException nsee) { className = ""; }
        String jarfilePath = setup.AutryCD + Path + "/" + jarfileName;
        // The check runs against the caller's path, with this component's CD folder as the
        // installer source.
        System.out.println("uninst = new JavaInstaller(jarfilepath,classname)= " + jarfilePath + ", " + className);
        JavaInstaller uninst = new JavaInstaller("file:///" + jarfilePath, className);
        uninst.checkDependencies( path, setup.AutryCD + Path );
    }

}
