/*
 * Tests OMInstalDBManager on a hand-written ominstal.db in a JUnit temporary folder, then checks
 * the results through the classes that read the database: setup_OMA_Node and its OMHIP_Node,
 * setup_Disney_Node and InstallErrorLog. The first test shows that edits stay in memory until
 * writeToFile, the second covers a missing file, reloading and deleting, and the third covers
 * failed components.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** OMInstalDBManager as setupStatus, uninstallStatus and InstallErrorLog use it. */
class InstallDatabaseTest
{
    @TempDir File tmp;

    private File db() { return new File(tmp, "ominstal.db"); }

    @Test
    void removedEntriesAreGoneAfterTheRewriteAndTheOthersStay() throws Exception
    {
        // The content includes an escaped-space key and a comment line, so the rewrite is checked
        // for both.
        Files.writeString(db().toPath(),
            "OMACORE.installationresult=pass\nOMACORE.uninstallstring=/opt/u/omacore.jar|a.B\n"
            + "OMHIP.installationresult=pass\nOMHIP.uninstallstring=/opt/u/omhip.jar|a.B\n"
            + "Instrumentation.installationresult=pass\n[LSI\\ Logic\\ CIM].installationresult=pass\n"
            + "# comment\n");
        setupClass lc = SetupFixture.linuxSetup(SetupFixture.IMAGE_SOURCE, tmp);
        OMInstalDBManager omdb = new OMInstalDBManager(tmp.getPath());
        omdb.removeAppEntry("OMACORE");
        omdb.removeAppEntry("[LSI Logic CIM]");
        omdb.setInstallResultEntry("Instrumentation", "upgrading");
        // The removals so far live only in omdb's memory, so OMACORE must still count as
        // installed.
        assertTrue(new setup_OMA_Node(lc).isInstalled(), "nothing changes before writeToFile");
        omdb.writeToFile();

        setup_OMA_Node oma = new setup_OMA_Node(lc);
        assertFalse(oma.isInstalled());
        assertEquals("", oma.getUninstallString());
        assertTrue(oma.OMHIP_Node.isInstalled());
        assertEquals("/opt/u/omhip.jar|a.B", oma.OMHIP_Node.getUninstallString());
        // Instrumentation was changed to upgrading, not removed, and the Disney node must still
        // report installed.
        assertTrue(new setup_Disney_Node(lc).isInstalled(), "upgrading still counts as installed");
        String text = Files.readString(db().toPath());
        assertTrue(text.contains("Instrumentation.installationresult=upgrading"));
        // The label was removed with plain spaces, yet the escaped-space line is gone too, because
        // keys are compared after parsing.
        assertFalse(text.contains("LSI"));
        // Comment lines survive the rewrite because only matching keys are touched.
        assertTrue(text.contains("# comment"));
    }

    @Test
    void missingDatabaseIsEmptyAndAMissingFolderFails() throws Exception
    {
        OMInstalDBManager omdb = new OMInstalDBManager(tmp.getPath());
        omdb.setInstallResultEntry("Instrumentation", "upgrading");
        omdb.writeToFile();
        // A second manager reads the file afresh, which shows that the entry reached disk even
        // though no file existed at the start.
        assertEquals("upgrading", new OMInstalDBManager(tmp.getPath()).getProperty("Instrumentation", "installationresult"));
        omdb.deleteDBFile("Linux");
        assertFalse(db().exists());
        // The constructor rejects a folder that does not exist.
        assertThrows(IOException.class, () -> new OMInstalDBManager(new File(tmp, "none").getPath()));
    }

    @Test
    void installErrorLogFindsFailedComponentsAndTheirMessages() throws Exception
    {
        Files.writeString(db().toPath(),
            "OMHIP.installationresult=fail\nOMHIP.installerrormsgid=2;disk full\n"
            + "OMACORE.installationresult=pass\nOMACORE.installerrormsgid=1\n");
        setupClass lc = SetupFixture.linuxSetup(SetupFixture.IMAGE_SOURCE, tmp);
        setup_OMA_Node oma = new setup_OMA_Node(lc);
        InstallErrorLog log = new InstallErrorLog(lc, Locale.ENGLISH);
        log.addAppToInstallLogMonitor(oma);
        log.addAppToInstallLogMonitor(oma.OMHIP_Node);
        log.checkForErrors();

        assertEquals(1, log.numErrors());
        assertTrue(log.getErrorMsg(0).contains("disk full"), log.getErrorMsg(0));
        // No leftover %s means the message text was filled into the template.
        assertFalse(log.getErrorMsg(0).contains("%s"), log.getErrorMsg(0));
    }
}
