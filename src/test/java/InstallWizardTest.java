/*
 * Drives the whole setup wizard through its buttons with the Wizard and SampleImage helpers, then
 * checks the install database, the status log and the written configuration files. Each test
 * starts from a cleared system, and close tidies up the wizard, any changed image setting and the
 * static SNMP flag, so no test leaks state into the next. toSetupType and install are the shared
 * page sequences that the tests combine.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The install wizard on Linux, driven by its buttons; screenshots go to target/screenshots. */
class InstallWizardTest
{
    Wizard wizard;
    /**
     * Holds what SampleImage.changeBuilt returned so close can restore the image; it stays null
     * when a test changes nothing.
     */
    String conf;

    @BeforeEach
    void clear() throws Exception { SampleImage.clearSystem(); }

    @AfterEach
    void close() throws Exception
    {
        if (wizard != null)
            wizard.close();
        if (conf != null)
            SampleImage.restoreBuilt(conf);
        // dis_SNMP is static and one test changes it, so it is reset here for the tests that
        // follow.
        setup_Disney_Node.dis_SNMP = true;
        // The system is cleared both before and after each test.
        SampleImage.clearSystem();
    }

    /** Welcome, licence, dependency check, then the page the check leads to. */
    private void toSetupType(Class<?> page, String shots) throws Exception
    {
        wizard = Wizard.start();
        wizard.waitFor(setupGlobal.class, 10);
        wizard.screenshot(shots + "00-welcome");
        wizard.click("rbs_next_button");
        wizard.waitFor(setupLicense.class, 10);
        wizard.screenshot(shots + "01-licence");
        wizard.click("rbs_accept");
        wizard.waitFor(setupDCheck.class, 10);
        wizard.screenshot(shots + "10-check");
        // The check page can take a while before it moves on, so this wait is longer; which page
        // follows is the caller's choice, such as the install type page on a clean system or the
        // system type page when something is already installed.
        wizard.waitFor(page, 120);
        wizard.screenshot(shots + "02-type");
    }

    /** Summary, confirmation, progress, then the finish or the error page. */
    private void install(String shots) throws Exception
    {
        wizard.waitFor(AuSummaryPage.class, 10);
        wizard.screenshot(shots + "50-summary");
        wizard.click("rbs_next_button");
        // Confirms the install in the dialog that Next opens on the summary page.
        wizard.answer("Yes");
        wizard.waitFor(setupStatus.class, 10);
        // A fixed pause lets the progress screenshot catch the install while it runs; the
        // screenshot name records the delay.
        Thread.sleep(6000);
        wizard.screenshot(shots + "6000-progress");
    }

    @Test
    void expressInstallsWhatUnattendInstallsAndASecondStartOffersTheSystemType() throws Exception
    {
        toSetupType(AuInstallTypePage.class, "express-");
        wizard.click("rbs_setupexpress");
        install("express-");
        String summary = wizard.pageText();
        wizard.finish("rbs_statusfinished", "express-");

        String db = Files.readString(SampleImage.DB.toPath());
        // Each label must be followed by exactly "pass" and a newline, so any other result fails
        // the check.
        for (String label : new String[] { "Java", "IWS", "OMACORE", "OMHIP", "Instrumentation", "RAC", "OMDRSC", "oldiags", "Uninstall" })
            assertTrue(db.contains(label + ".installationresult=pass\n"), label + "\n" + db);
        // The status log must list sa, rac and old with status 0, on consecutive lines in that
        // order.
        assertTrue(Files.readString(new File("/tmp/omstatus.log").toPath()).contains("\nsa = 0\nrac = 0\nold = 0\n"));
        wizard.close();

        // A second start on the now installed system must land on the system type page and offer
        // uninstall.
        toSetupType(AuSystemTypePage.class, "installed-");
        assertTrue(wizard.pageText().contains(Wizard.text("rbs_uninbtn")), wizard.pageText());
    }

    @Test
    void expressSummaryTellsWhatWillNotBeInstalledAndWhy() throws Exception
    {
        // Changes one setting of the built image so that the express summary has something it will
        // not install; conf lets close undo the change.
        conf = SampleImage.changeBuilt("INSTRUMENTATION_STATUS", "1");
        toSetupType(AuInstallTypePage.class, "warning-");
        wizard.click("rbs_setupexpress");
        wizard.waitFor(AuSummaryPage.class, 10);
        wizard.screenshot("warning-50-summary");
        // Finds the tree drawn by AuRendererNotInstalled, reading the components on the event
        // thread.
        javax.swing.JTree tree = Wizard.onEdt(() -> {
            for (javax.swing.JTree t : trees(setupClass.autryFrame.getContentPane()))
                if (t.getCellRenderer() instanceof AuRendererNotInstalled)
                    return t;
            return null;
        });
        // Row 2 is the first row that TreeMouseMotionListener marks with the hand, and the next
        // assertion expects it to hold the Disney node.
        java.awt.Rectangle row = Wizard.onEdt(() -> tree.getRowBounds(2));
        assertEquals(wizard.setup.nodeDisney_Instance, Wizard.onEdt(() ->
            ((javax.swing.tree.DefaultMutableTreeNode)tree.getPathForRow(2).getLastPathComponent()).getUserObject()));
        // Asks for the tooltip 5 pixels inside the row; it must name the missing library.
        String tip = Wizard.onEdt(() -> tree.getToolTipText(new java.awt.event.MouseEvent(tree, 0, 0, 0, row.x + 5, row.y + 5, 0, false)));
        assertTrue(tip.contains("libsample.so"), tip);
        Wizard.onEdt(() -> {
            // A synthetic move over the row must switch the cursor to the hand.
            tree.dispatchEvent(new java.awt.event.MouseEvent(tree, java.awt.event.MouseEvent.MOUSE_MOVED, 0, 0, row.x + 5, row.y + 5, 0, false));
            return null;
        });
        assertEquals(java.awt.Cursor.HAND_CURSOR, tree.getCursor().getType());
        // The press is queued with invokeLater rather than run and awaited on the event thread, so
        // the test thread stays free to answer the dialog the press opens.
        javax.swing.SwingUtilities.invokeLater(() -> tree.dispatchEvent(
            new java.awt.event.MouseEvent(tree, java.awt.event.MouseEvent.MOUSE_PRESSED, 0, 0, row.x + 5, row.y + 5, 1, false)));
        assertTrue(wizard.answer("rbs_ok").contains("libsample.so"));

        wizard.click("rbs_next_button");
        // Next with nothing to install shows the rbs_nothing_select_express message; only its
        // first line is compared, and no database must exist afterward.
        assertTrue(wizard.answer("rbs_ok").contains(Wizard.text("rbs_nothing_select_express").split("\\n")[0]));
        assertFalse(SampleImage.DB.exists());
    }

    /**
     * Collects trees depth-first through nested containers; the children of a JTree are not
     * searched.
     */
    static java.util.List<javax.swing.JTree> trees(java.awt.Container c)
    {
        java.util.List<javax.swing.JTree> all = new java.util.ArrayList<javax.swing.JTree>();
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof javax.swing.JTree)
                all.add((javax.swing.JTree)child);
            else if (child instanceof java.awt.Container)
                all.addAll(trees((java.awt.Container)child));
        }
        return all;
    }

    @Test
    void customSelectionAndSettingsDecideWhatIsInstalled() throws Exception
    {
        toSetupType(AuInstallTypePage.class, "custom-");
        wizard.click("rbs_setupcustom");
        wizard.waitFor(AuNodePage.class, 10);
        wizard.screenshot("custom-05-node");
        // Unchecking this box leaves nothing selected, so Next must show rbs_nothing_select
        // instead of moving on.
        wizard.click("rbs_checkboxOpen");
        wizard.click("rbs_next_button");
        assertTrue(wizard.answer("rbs_ok").contains(Wizard.text("rbs_nothing_select")));
        wizard.click("rbs_checkboxDiag");
        wizard.click("rbs_autrymnodebtn_den");
        wizard.waitFor(omsa.class, 10);
        wizard.screenshot("custom-13000-settings");
        // The SNMP change is made twice: leaving with Next must drop it, and leaving with Back
        // must keep it.
        wizard.click("rbs_instrumentationsnmp");
        wizard.click("rbs_instrumentationbottomcenter_next");
        wizard.waitFor(AuNodePage.class, 10);
        assertTrue(setup_Disney_Node.dis_SNMP, "the other button drops the change");
        wizard.click("rbs_autrymnodebtn_den");
        wizard.waitFor(omsa.class, 10);
        wizard.click("rbs_instrumentationsnmp");
        wizard.click("rbs_instrumentationbottomcenter_back");
        wizard.waitFor(AuNodePage.class, 10);
        assertFalse(setup_Disney_Node.dis_SNMP, "Back stores the change");
        wizard.click("rbs_next_button");
        install("custom-");
        wizard.finish("rbs_statusfinished", "custom-");

        String db = Files.readString(SampleImage.DB.toPath());
        assertTrue(db.contains("Instrumentation.installationresult=pass\n"), db);
        assertTrue(db.contains("oldiags.installationresult=pass\n"), db);
        // The remote access pieces were not chosen, so the database must have no lines for RAC or
        // OMDRSC.
        assertFalse(db.contains("RAC."), db);
        assertFalse(db.contains("OMDRSC."), db);
        // With SNMP turned off, the configuration file must contain exactly this line.
        assertEquals("AllowSNMPSets=FALSE\n", Files.readString(new File("/opt/sample/instrumentation/instrumentation.conf").toPath()));
    }

    @Test
    void failedComponentIsListedOnTheInstallErrorPage() throws Exception
    {
        // Makes OMHIP fail in the built image, so the install must end on the error page with its
        // message.
        conf = SampleImage.changeBuilt("FAIL_COMPONENT", "OMHIP");
        toSetupType(AuInstallTypePage.class, "errors-");
        wizard.click("rbs_setupexpress");
        install("errors-");
        // The error page may appear only after the whole install, hence the long wait.
        wizard.waitFor(InstallErrorPage.class, 240);
        wizard.screenshot("errors-17000-errors");
        assertTrue(wizard.pageText().contains("No space left on device"), wizard.pageText());
        wizard.click("rbs_next_button");
        wizard.finish("rbs_statusfinished", "errors-");
        // After the error page, the database still records OMHIP as failed.
        assertTrue(Files.readString(SampleImage.DB.toPath()).contains("OMHIP.installationresult=fail\n"));
    }

    @Test
    void headerButtonsHelpInfoLogoSetupAndExit() throws Exception
    {
        wizard = Wizard.start();
        wizard.waitFor(setupGlobal.class, 10);
        wizard.click("rbs_next_button");
        wizard.waitFor(setupLicense.class, 10);
        String cd = SampleImage.BUILT.getCanonicalPath();
        wizard.click("rbs_help");
        // Help and info open local files under the image's app/help/en; the browser log records
        // each address and whether it was found.
        assertTrue(Wizard.browserLog().contains("file:///" + cd + "/app/help/en/licensehelpframe.htm (found)"), Wizard.browserLog());
        wizard.click("rbs_info");
        assertTrue(Wizard.browserLog().contains("file:///" + cd + "/app/help/en/qig.htm (found)"), Wizard.browserLog());
        javax.swing.AbstractButton logo = wizard.clickIcon("logo.gif");
        // The logo must be visible with a nonzero size so there is an area to click.
        assertTrue(Wizard.onEdt(() -> logo.isShowing() && logo.getWidth() > 0 && logo.getHeight() > 0), "the logo is an area to click");
        assertTrue(Wizard.browserLog().contains("http://www.vendor.example (remote)"), Wizard.browserLog());
        // Help, info and logo must leave the wizard on the licence page.
        assertTrue(wizard.page() instanceof setupLicense, "help, info and logo leave the page as it is");

        // Declining and then resuming, and answering No to Exit, must both keep the wizard running
        // with no exit status.
        wizard.click("rbs_decline");
        wizard.answer("rbs_resume");
        wizard.click("rbs_exit");
        wizard.answer("No");
        assertNull(Wizard.exitStatus);
        wizard.click("rbs_accept");
        wizard.waitFor(AuInstallTypePage.class, 120);
        wizard.click("rbs_setupcustom");
        wizard.waitFor(AuNodePage.class, 10);
        // Unchecking remote access clears its selection; the Setup button must go back to the
        // install type page with the default selections restored.
        wizard.click("rbs_checkboxRemote");
        assertFalse(wizard.setup.nodeDrac3_Instance.isCurrentSelected());
        wizard.click("rbs_setup");
        wizard.waitFor(AuInstallTypePage.class, 10);
        assertTrue(wizard.setup.nodeDrac3_Instance.isCurrentSelected(), "Setup restores the default selections");
        wizard.click("rbs_exit");
        wizard.answer("rbs_resume");
        assertNull(Wizard.exitStatus);
        // A confirmed Exit must end with status 0; the short sleep gives the exit time to happen.
        wizard.click("rbs_exit");
        wizard.answer("rbs_exit");
        Thread.sleep(500);
        assertEquals(Integer.valueOf(0), Wizard.exitStatus);
        wizard.close();

        wizard = Wizard.start();
        wizard.waitFor(setupGlobal.class, 10);
        wizard.click("rbs_next_button");
        wizard.waitFor(setupLicense.class, 10);
        // A second start checks that a decline confirmed in the dialog also exits with status 0.
        wizard.click("rbs_decline");
        wizard.answer("rbs_decline");
        Thread.sleep(500);
        assertEquals(Integer.valueOf(0), Wizard.exitStatus, "a confirmed decline exits");
    }
}
