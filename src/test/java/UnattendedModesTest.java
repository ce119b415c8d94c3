/*
 * Runs the start command against the sample image in each unattended mode and checks what it
 * leaves behind: the status log, the database, files under /opt/sample and the logs under /tmp.
 * PER_CLASS lets the BeforeAll and AfterAll method be an instance method. The Order annotations
 * fix the sequence, because tests 2 to 4 depend on what the test before them left: first the
 * install, then its database, then nothing. Tests 5 to 7 use image copies with changed settings.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * The unattended modes on the sample image, run as a user runs them, in the order a user would:
 * install, check again, uninstall, uninstall with nothing left. The failing checks start clean.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class UnattendedModesTest
{
    /**
     * The two copies go to different folders, tmp/cd and tmp/versions/cd, so the copying in
     * copyWith never meets a file that already exists.
     */
    @TempDir File tmp;
    SampleImage setup = new SampleImage();

    /**
     * Runs before the first test and after the last, so the sequence starts from, and leaves, a
     * system with no database, flag file or install folder.
     */
    @BeforeAll @AfterAll
    void clear() throws Exception { SampleImage.clearSystem(); }

    @Test @Order(1)
    void unattendInstallsTheExpressSetAndReportsIt() throws Exception
    {
        File status = new File(tmp, "status.log");
        // logfile names the status log; nosnmpwrite is expected to put AllowSNMPSets=FALSE into
        // the instrumentation configuration, which is checked below.
        assertEquals(0, setup.run(SampleImage.BUILT, "unattend", "logfile=" + status, "nosnmpwrite"), setup.output);

        assertTrue(setup.output.contains("Installation Finished."), setup.output);
        String db = Files.readString(SampleImage.DB.toPath());
        for (String label : new String[] { "Java", "IWS", "OMACORE", "OMHIP", "Instrumentation", "RAC", "OMDRSC", "oldiags", "Uninstall" })
            assertTrue(db.contains(label + ".installationresult=pass\n"), label + "\n" + db);
        // The version, the empty drive and /opt/sample are expected as three consecutive lines.
        assertTrue(db.contains("omsa.installedversion=1.0\nomsa.installdrive=\nomsa.installpath=/opt/sample\n"), db);
        assertTrue(new File("/opt/sample/iws/iws.txt").isFile());
        assertTrue(new File("/opt/sample/uninstall/omacore.jar").isFile());
        assertEquals("AllowSNMPSets=FALSE\n", Files.readString(new File("/opt/sample/instrumentation/instrumentation.conf").toPath()));
        String log = Files.readString(status.toPath());
        // A successful install is expected to report 0 for each of sa, rac and old.
        assertTrue(log.contains("\nsa = 0\nrac = 0\nold = 0\n"), log);
        // The flag file is expected to be gone once the install ends.
        assertFalse(SampleImage.FLAG.exists());
    }

    @Test @Order(2)
    void checkOnlyAfterTheInstallPassesAndChangesNothing() throws Exception
    {
        // Read before the run so it can be compared afterwards: a check-only run must leave the
        // database unchanged.
        String db = Files.readString(SampleImage.DB.toPath());
        File status = new File(tmp, "check.log");
        assertEquals(0, setup.run(SampleImage.BUILT, "unattendcheckonly", "logfile=" + status), setup.output);

        String log = Files.readString(status.toPath());
        assertTrue(log.contains("\nsa = 0\nrac = 0\nold = 0\n"), log);
        assertEquals(db, Files.readString(SampleImage.DB.toPath()));
        assertTrue(new File("/tmp/ominschk.log").isFile());
    }

    @Test @Order(3)
    void unatuninRemovesEveryComponentAndTheDatabase() throws Exception
    {
        // Relies on the install from test 1 still being recorded.
        assertEquals(0, setup.run(SampleImage.BUILT, "unatunin"), setup.output);

        assertFalse(SampleImage.DB.exists());
        assertFalse(SampleImage.DEST.exists(), "the emptied install folder is removed when setup ends");
        String log = Files.readString(new File("/tmp/omuninst.log").toPath());
        assertTrue(log.contains("Finished Uninstalling Server Administrator."), log);
        assertTrue(log.contains("Finished Uninstalling DRACIII."), log);
    }

    @Test @Order(4)
    void unatuninWithNothingInstalledSaysSo() throws Exception
    {
        // Test 3 removed the database, so there is nothing left to uninstall.
        assertEquals(0, setup.run(SampleImage.BUILT, "unatunin"), setup.output);

        String log = Files.readString(new File("/tmp/omuninst.log").toPath());
        assertTrue(log.contains("Setup was unable to uninstall any applications on this system."), log);
    }

    @Test @Order(5)
    void failingDependencyCheckInstallsNothingAndLogsTheReason() throws Exception
    {
        // With INSTRUMENTATION_STATUS set to 2 in the copy, the run is expected to exit 99, log
        // the missing library and install nothing.
        File image = SampleImage.copyWith(tmp, "INSTRUMENTATION_STATUS", "2");
        assertEquals(99, setup.run(image, "unattend"), setup.output);

        assertTrue(setup.output.contains("Installation failed : "), setup.output);
        assertTrue(Files.readString(new File("/tmp/ominstal.log").toPath()).contains("missing on this system: libsample.so"));
        assertFalse(SampleImage.DB.exists());
        assertFalse(SampleImage.DEST.exists());

        File status = new File(tmp, "check.log");
        assertEquals(99, setup.run(image, "unattendcheckonly", "logfile=" + status), setup.output);
        // Check-only on the same failing image is expected to report -1 for sa.
        assertTrue(Files.readString(status.toPath()).contains("\nsa = -1\n"));
        assertFalse(SampleImage.DB.exists());
    }

    @Test @Order(6)
    void unatuninWithAnUnreadableDatabaseRemovesNothingAndSaysSo() throws Exception
    {
        // mkdir fails when something already exists at DB, so this also confirms that the earlier
        // tests left no database.
        assertTrue(SampleImage.DB.mkdir(), "a folder in place of the database: reading it fails");
        try {
            assertEquals(0, setup.run(SampleImage.BUILT, "unatunin"), setup.output);
        }
        finally {
            // Removes the empty folder even if the run fails, so later runs find no folder in the
            // database's place.
            SampleImage.DB.delete();
        }
        String log = Files.readString(new File("/tmp/omuninst.log").toPath());
        assertTrue(log.contains("Setup was unable to uninstall any applications on this system."), log);
    }

    @Test @Order(7)
    void unattendUpgradesAnOlderRecordedVersionAndRefusesADowngrade() throws Exception
    {
        // Starts with no database, so the first install records 1.9 from scratch.
        SampleImage.clearSystem();
        // An empty FAIL_COMPONENT is set in this copy, under tmp/versions.
        File image = SampleImage.copyWith(new File(tmp, "versions"), "FAIL_COMPONENT", "");
        File versions = new File(image, "sadm13/omsaver.inf");
        // The test expects 1.10 to count as newer than 1.9, although comparing them as plain text
        // would rank 1.9 higher.
        Files.writeString(versions.toPath(), "omsa=1.9\nosia=1.9\n");
        assertEquals(0, setup.run(image, "unattend"), setup.output);
        Files.writeString(versions.toPath(), "omsa=1.10\nosia=1.10\n");
        assertEquals(0, setup.run(image, "unattend"), setup.output);
        String db = Files.readString(SampleImage.DB.toPath());
        assertTrue(db.contains("osia.installedversion=1.10\n") && db.contains("omsa.installedversion=1.10\n") && !db.contains("=1.9\n"), db);

        Files.writeString(versions.toPath(), "omsa=1.9\nosia=1.9\n");
        // Going back to 1.9 must be refused with exit code 99 and leave the database exactly as
        // the 1.10 install wrote it.
        assertEquals(99, setup.run(image, "unattend"), setup.output);
        assertTrue(setup.output.contains("Setup cannot install an older version"), setup.output);
        assertEquals(db, Files.readString(SampleImage.DB.toPath()));
        // Clears the system here as well, so the installed 1.10 state does not remain after this
        // test.
        SampleImage.clearSystem();
    }
}
