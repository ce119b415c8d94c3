import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** "unattend" on the sample image, run as a user runs it. */
class UnattendedInstallTest
{
    @TempDir File tmp;
    SampleImage setup = new SampleImage();

    @BeforeEach @AfterEach
    void clear() throws Exception { SampleImage.clearSystem(); }

    @Test
    void installsTheExpressSetAndReportsIt() throws Exception
    {
        File status = new File(tmp, "status.log");
        assertEquals(0, setup.run(SampleImage.BUILT, "unattend", "logfile=" + status, "nosnmpwrite"), setup.output);

        assertTrue(setup.output.contains("Installation Finished."), setup.output);
        String db = Files.readString(SampleImage.DB.toPath());
        for (String label : new String[] { "Java", "IWS", "OMACORE", "OMHIP", "Instrumentation", "RAC", "OMDRSC", "oldiags", "Uninstall" })
            assertTrue(db.contains(label + ".installationresult=pass\n"), label + "\n" + db);
        assertTrue(db.contains("omsa.installedversion=1.0\nomsa.installdrive=\nomsa.installpath=/opt/sample\n"), db);
        assertTrue(new File("/opt/sample/iws/iws.txt").isFile());
        assertTrue(new File("/opt/sample/uninstall/omacore.jar").isFile());
        assertEquals("AllowSNMPSets=FALSE\n", Files.readString(new File("/opt/sample/instrumentation/instrumentation.conf").toPath()));
        String log = Files.readString(status.toPath());
        assertTrue(log.contains("\nsa = 0\nrac = 0\nold = 0\n"), log);
        assertFalse(SampleImage.FLAG.exists());
    }

    @Test
    void failingDependencyCheckInstallsNothingAndLogsTheReason() throws Exception
    {
        File image = SampleImage.copyWith(tmp, "INSTRUMENTATION_STATUS", "2");
        assertEquals(99, setup.run(image, "unattend"), setup.output);

        assertTrue(setup.output.contains("Installation failed : "), setup.output);
        assertTrue(Files.readString(new File("/tmp/ominstal.log").toPath()).contains("missing on this system: libsample.so"));
        assertFalse(SampleImage.DB.exists());
        assertFalse(SampleImage.DEST.exists());
    }
}
