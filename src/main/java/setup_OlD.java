/*
 * Describes a component with its display tree entry, size, timings and table. It installs and
 * checks dependencies through a jar-based installer on the CD. The constructor sets Path before
 * loading CD, system and sil data. install and checkDependencies both split appRunNT into a jar
 * name and a class name, then load that class from the jar.
 */
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

class setup_OlD extends setup_App
{
    public String DiagPath;
    public String OLDiagPath;

    setup_OlD(setupClass setup)
    {
        m_sTreeDisplay    = setup.getString("rbs_treemgmtold");
        infPath     = "[O_L_Diags]";
        label       = "oldiags";
        // Path is set ahead of the lookups below. install and checkDependencies join it to AutryCD
        // to find the installer jar and pass it as the source folder.
        Path        = "OLDiags";
        OLDiagPath   = "OLDiags";
        size = 50000;
        runTime = 150;
        runTimeMisc = 0;
        uninstallTime = 100;
        MsgTable    = "rbs_diag";
        m_strLabelInSil = "old";

        getAppInfoOnCD(setup);
        getAppInfoOnSystem(setup);
        getInfoFromSilFile(setup);
    }

    public void setSelected() {
        isIncluded = INCLUDED;
    }

    public void install ( setupClass setup)
    {
        StringTokenizer st = new StringTokenizer(appRunNT, "|");
        String jarfileName, className;
        try { jarfileName = st.nextToken(); } catch (NoSuchElementException nsee) { jarfileName = ""; }
        try { className = st.nextToken(); } catch (NoSuchElementException nsee) { className = ""; }
        String jarfilePath = setup.AutryCD + Path + "/" + jarfileName;
        JavaInstaller olDiags = new JavaInstaller("file:///" + jarfilePath, className);
        // The installer gets the CD folder as its source and the target drive and path as its
        // destination. It also gets a folder named uninstall inside that target, and the server
        // ID.
        olDiags.install( setup.AutryCD + Path, setup.AutryDrive + setup.AutryPath ,setup.AutryDrive + setup.AutryPath+"/uninstall" , setup.AutryServerIDStr);
        System.out.println("Installed OLDiags");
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
        JavaInstaller olDiags = new JavaInstaller("file:///" + jarfilePath, className);
        // Unlike install, this passes the caller's path rather than AutryDrive plus AutryPath as
        // the location to check.
        olDiags.checkDependencies( path, setup.AutryCD + Path );
    }

}
