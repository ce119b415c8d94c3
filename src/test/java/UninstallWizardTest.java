/*
 * Installs the sample image unattended before each test and clears the system after it, so every
 * test starts from the same installed state. Two tests drive setup's window through Wizard. One
 * reaches the uninstall page by way of the welcome, license and system-type pages; the other
 * starts setup with uninstall arguments. Both judge the outcome by the install database and the
 * files left under the destination. The third test calls setup_Drac3_Node.unInstallMN directly and
 * only checks that the command it holds gets run.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The uninstall wizard after an install of the sample image, from both of its starts. */
class UninstallWizardTest
{
    /**
     * Set only by the tests that start setup; in the third test it stays null, so close() just
     * clears the system.
     */
    Wizard wizard;

    @BeforeEach
    void install() throws Exception
    {
        // Clearing first removes whatever a failed earlier run left behind, so the install below
        // starts from an empty system.
        SampleImage.clearSystem();
        SampleImage setup = new SampleImage();
        assertEquals(0, setup.run(SampleImage.BUILT, "unattend"), setup.output);
    }

    @AfterEach
    void close() throws Exception
    {
        if (wizard != null)
            wizard.close();
        SampleImage.clearSystem();
    }

    /** Summary, confirmation, progress and the finish page, which exits. */
    private void uninstall(String shots) throws Exception
    {
        wizard.waitFor(AuUninstallSumPage.class, 10);
        wizard.screenshot(shots + "11000-summary");
        wizard.click("rbs_next_button");
        // Next on the summary opens a confirmation dialog, answered with the bundle's Yes text;
        // only after that does the progress page appear.
        wizard.answer("Yes");
        wizard.waitFor(uninstallStatus.class, 10);
        wizard.screenshot(shots + "12000-progress");
        wizard.finish("rbs_uninstalllinux", shots);
    }

    @Test
    void fromTheSystemTypePageRemovesOnlyWhatIsTicked() throws Exception
    {
        wizard = Wizard.start();
        wizard.waitFor(setupGlobal.class, 10);
        wizard.click("rbs_next_button");
        wizard.waitFor(setupLicense.class, 10);
        wizard.click("rbs_accept");
        wizard.waitFor(AuSystemTypePage.class, 120);
        wizard.screenshot("partial-03-system-type");
        wizard.click("rbs_uninbtn");
        wizard.waitFor(AuUninstallPage.class, 10);
        // One click toggles this box; the assertions below fix what the resulting selection must
        // remove: RAC., OMDRSC. and oldiags. entries go, and the six others keep their
        // installationresult=pass line.
        wizard.click("rbs_checkboxOpen");
        wizard.screenshot("partial-9000-choose");
        wizard.click("rbs_next_button");
        uninstall("partial-");

        String db = Files.readString(SampleImage.DB.toPath());
        for (String label : new String[] { "RAC.", "OMDRSC.", "oldiags." })
            assertFalse(db.contains(label), label + "\n" + db);
        for (String label : new String[] { "Instrumentation", "OMACORE", "IWS", "Java", "OMHIP", "Uninstall" })
            assertTrue(db.contains(label + ".installationresult=pass"), label + "\n" + db);
        assertFalse(new File("/opt/sample/rac").exists());
        assertFalse(new File("/opt/sample/oldiags/oldiags.txt").exists());
        assertTrue(new File("/opt/sample/omacore/omacore.txt").exists());
    }

    @Test
    void fromTheCommandLineRemovesEverything() throws Exception
    {
        wizard = Wizard.start("uninstall", "/opt/sample", SampleImage.BUILT + "/app/image/");
        wizard.waitFor(AuUninstallPage.class, 10);
        assertFalse(wizard.pageText().contains(Wizard.text("rbs_back_button")), "no Back from the command line");
        // These three clicks leave nothing selected, so Next must bring up a dialog whose message
        // holds the rbs_nothing_select_uninstall text, dismissed with OK.
        wizard.click("rbs_checkboxOpen");
        wizard.click("rbs_checkboxRemote");
        wizard.click("rbs_checkboxDiag");
        wizard.click("rbs_next_button");
        assertTrue(wizard.answer("rbs_ok").contains(Wizard.text("rbs_nothing_select_uninstall")));
        wizard.click("rbs_checkboxOpen");
        wizard.screenshot("all-9000-choose");
        // A wait of 0 seconds returns the Remote box even though it is disabled, which a normal
        // wait would never return.
        assertFalse(wizard.find(Wizard.text("rbs_checkboxRemote"), 0, false).isEnabled(), "the main component locks what depends on it");
        wizard.click("rbs_next_button");
        uninstall("all-");

        // Removing everything also deletes the database file itself; folders may remain under the
        // destination, because only regular files are counted.
        assertFalse(SampleImage.DB.exists());
        try (java.util.stream.Stream<java.nio.file.Path> left = Files.walk(SampleImage.DEST.toPath())) {
            assertEquals(0, left.filter(Files::isRegularFile).count(), "no component file is left");
        }
    }

    @Test
    void racNodeUninstallerStartsWhenThePathVariableIsNamedInAnotherCase(@TempDir File tmp) throws Exception
    {
        // Environment names are case-sensitive on Linux, so this asserts that the process has no
        // variable spelt Path beside PATH.
        assertNull(System.getenv("Path"), "the path variable is PATH here");
        setupClass lc = SetupFixture.linuxSetup(SetupFixture.IMAGE_SOURCE, tmp);
        setup_Drac3_Node node = new setup_Drac3_Node(lc);
        File ran = new File(tmp, "ran");
        node.m_racmnUninstallString = "touch " + ran;
        node.unInstallMN(lc);
        // The command may still be running after unInstallMN returns, so the test polls up to 100
        // times, 100 ms apart (about 10 s), for the marker file.
        for (int i = 0; i < 100 && !ran.exists(); i++)
            Thread.sleep(100);
        assertTrue(ran.exists(), "the uninstaller was started");
    }
}
