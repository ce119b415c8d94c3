/*
 * Drives the running wizard through the station selection, console settings part 2, the unattended
 * set, destination browse and several settings pages. Each page is opened directly with
 * setupClass.autryFrame.Page after the test sets the state a caller would leave. Components are
 * found by walking the content pane for showing buttons or fields matched by the text of a
 * resource key, and clicks are posted to the Swing event thread. setup_Sinatra_Station keeps its
 * account and option choices in static fields, so close resets them and clears the system after
 * every test; without that, one test's choices would carry into the next.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The pages of the Windows jobs (station selection 6, console settings part 2 500, unattended set
 * 8000), opened through AutryFrame.Page with the state their callers leave; screenshots go to
 * target/screenshots.
 */
class StationPagesTest
{
    /**
     * Set by each test once it starts the wizard; close only closes it when a test got that far.
     */
    Wizard wizard;

    /**
     * Removes any database, flag file and install folder left from another run, so installs start
     * from nothing.
     */
    @BeforeEach
    void clear() throws Exception { SampleImage.clearSystem(); }

    @AfterEach
    void close() throws Exception
    {
        if (wizard != null)
            wizard.close();
        setup_Sinatra_Station.user = "LocalSystem";
        // The chained assignment sets both domain and Strpassword to the empty string.
        setup_Sinatra_Station.domain = setup_Sinatra_Station.Strpassword = "";
        // These static flags outlive the wizard, so without this reset the console settings test
        // would leave its ticked options for the next test.
        setup_Sinatra_Station.isCimSelected = setup_Sinatra_Station.isDcomSelected = setup_Sinatra_Station.isLangEng = false;
        SampleImage.clearSystem();
    }

    /** The showing components of the type under the container, in layout order. */
    static <T> List<T> all(Container c, Class<T> type)
    {
        List<T> found = new ArrayList<T>();
        // Recurses depth first into every nested container, so a button inside a panel inside the
        // page is found too; only showing components are collected.
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && child.isShowing())
                found.add(type.cast(child));
            // A matching component that is also a container is both added and searched, so any
            // matches nested inside it come right after it.
            if (child instanceof Container)
                found.addAll(all((Container)child, type));
        }
        return found;
    }

    /** Clicks the n-th showing button of the page with the text of the key. */
    void click(String key, int n) throws Exception
    {
        // The lookup runs through Wizard.onEdt and returns its result. n counts only buttons whose
        // trimmed text equals the key's text, so an n of 1 picks the second of several identical
        // buttons; an n beyond the matches throws IndexOutOfBoundsException.
        AbstractButton b = Wizard.onEdt(() -> {
            List<AbstractButton> hits = new ArrayList<AbstractButton>();
            for (AbstractButton a : all(setupClass.autryFrame.getContentPane(), AbstractButton.class))
                if (a.getText().trim().equals(Wizard.text(key)))
                    hits.add(a);
            return hits.get(n);
        });
        // The click is posted with invokeLater, so this thread does not wait for it to be handled;
        // the fixed 300 ms pause is the only wait before the caller goes on.
        SwingUtilities.invokeLater(b::doClick);
        Thread.sleep(300);
    }

    @Test
    void stationPageSetsTheSelectionsAndOpensTheSettingsPages() throws Exception
    {
        wizard = Wizard.start();
        wizard.waitFor(setupGlobal.class, 10);
        setupClass s = wizard.setup;
        // As the Windows station check leaves them; the remote access II console keeps its error.
        for (setup_App a : new setup_App[] { s.stationSinatra_Instance, s.stationMarble_Instance, s.stationDrac_Instance,
                s.stationDrac3_Instance, s.auNetstartStation, s.Ihv_Instance.lsiDmiBrowser })
            a.setIncluded();
        s.stationDrac_Instance.setErrorMsg("");
        // A single address in vIP; a later assertion expects it to turn up as Ipaddress of the
        // same object.
        s.auNetstartStation.auNetstartOEM.vIP = new Vector<Object>(List.of("10.0.0.5"));
        // The station install type and an AutryExpressCustom of 1 are the state the station page
        // is opened with here.
        s.expNodeStation = setupClass.INSTALLTYPE_STATION;
        s.AutryExpressCustom = 1;
        setupClass.autryFrame.Page(setupClass.PAGE_STATION);
        wizard.waitFor(AuStationPage.class, 10);
        wizard.screenshot("station-6");
        // Opening the page alone is expected to select the IHV station component.
        assertTrue(s.Ihv_Instance.isSelectedStation);

        // Each key is clicked once, and the assertion below expects every one of these selections
        // to be cleared.
        for (String key : new String[] { "rbs_treemgmtita", "rbs_treemgmtmarble", "rbs_autrymgmtstchk_drac3", "rbs_treemgmtnet", "rbs_ihvmgmtstsetup" })
            wizard.click(key);
        assertFalse(s.stationSinatra_Instance.isCurrentSelected() || s.stationDrac3_Instance.isCurrentSelected()
            || s.Ihv_Instance.lsiDmiBrowser.isCurrentSelected() || s.Ihv_Instance.isSelectedStation);
        // With nothing selected, Next is expected to answer with the nothing-selected message
        // instead of moving on.
        wizard.click("rbs_next_button");
        assertTrue(wizard.answer("rbs_ok").contains(Wizard.text("rbs_nothing_select")));
        wizard.click("rbs_treemgmtita");
        wizard.click("rbs_ihvmgmtstsetup");
        assertTrue(s.stationSinatra_Instance.isCurrentSelected() && s.Ihv_Instance.isSelectedStation);
        // The more-information button is expected to answer that the choice has no Linux support.
        wizard.click("rbs_autrymoreinfo");
        assertTrue(wizard.answer("rbs_ok").contains(Wizard.text("rbs_nolinuxsupport")));

        // Several buttons share this text; index 0 opens console settings part 1, index 1 the
        // network start settings and index 2 the IHV station page, and each is expected to come
        // back to the station page.
        click("rbs_autrymnodebtn_den", 0);
        wizard.waitFor(AuITAConfig1.class, 10);
        wizard.click("rbs_denverbottomcenter_next");
        wizard.waitFor(AuStationPage.class, 10);
        click("rbs_autrymnodebtn_den", 1);
        wizard.waitFor(AuNetstartMSConfig.class, 10);
        wizard.click("rbs_denverbottomcenter_back");
        wizard.waitFor(AuStationPage.class, 10);
        // Going through the network start settings is expected to have set Ipaddress from the
        // single vIP entry.
        assertEquals("10.0.0.5", s.auNetstartStation.auNetstartOEM.Ipaddress);
        click("rbs_autrymnodebtn_den", 2);
        wizard.waitFor(AuIHVStationPage.class, 10);
        wizard.click("rbs_ihvmgmtstbottomcenter_back");
        wizard.waitFor(AuStationPage.class, 10);

        // Back leads to the install type page. Reopening the station page must keep the selections
        // made so far, so Next reaches a summary that lists the console.
        wizard.click("rbs_back_button");
        wizard.waitFor(AuInstallTypePage.class, 10);
        setupClass.autryFrame.Page(setupClass.PAGE_STATION);
        wizard.waitFor(AuStationPage.class, 10);
        wizard.click("rbs_next_button");
        wizard.waitFor(AuSummaryPage.class, 10);
        // pageText is passed as the message, so a failure shows what the summary holds.
        assertTrue(wizard.pageText().contains(Wizard.text("rbs_treemgmtita")), wizard.pageText());
    }

    @Test
    void consoleSettingsPartTwoStoresTheAccountAndOptionsOnlyWithOk() throws Exception
    {
        wizard = Wizard.start();
        wizard.waitFor(setupGlobal.class, 10);
        setupClass.autryFrame.Page(setupClass.PAGE_ITACONFIG1);
        wizard.waitFor(AuITAConfig1.class, 10);
        wizard.click("rbs_next_button");
        AuITAConfig2 page = wizard.waitFor(AuITAConfig2.class, 10);
        // Choosing the account option brings up four text fields. In layout order they take user,
        // domain, password and repeated password, as the stored values asserted below show.
        wizard.click("rbs_itassistantrb_account");
        String[] typed = { "operator", "lab", "secret", "other" };
        Wizard.onEdt(() -> {
            List<JTextField> fields = all(page, JTextField.class);
            for (int i = 0; i < typed.length; i++)
                fields.get(i).setText(typed[i]);
            return null;
        });
        wizard.screenshot("itaconfig2-500");
        // The password and its repeat differ, so leaving the page is expected to show the
        // instrumentation message and store nothing; user stays LocalSystem.
        wizard.click("rbs_denverbottomcenter_back");
        assertTrue(wizard.answer("rbs_ok").contains(Wizard.text("rbs_instrumentationmsg")));
        assertEquals("LocalSystem", setup_Sinatra_Station.user, "passwords that differ store nothing");
        // Once the repeat matches, the next press of the rbs_denverbottomcenter_back button stores
        // all four values and returns to part 1.
        Wizard.onEdt(() -> {
            all(page, JTextField.class).get(2).setText("secret");
            all(page, JTextField.class).get(3).setText("secret");
            return null;
        });
        // Only CIM and English are clicked, yet the assertion below expects DCOM to be stored as
        // selected as well.
        wizard.click("rbs_instrumentationcim");
        wizard.click("rbs_itassistantlangeng");
        wizard.click("rbs_denverbottomcenter_back");
        wizard.waitFor(AuITAConfig1.class, 10);
        assertEquals("operator|lab|secret|secret", setup_Sinatra_Station.user + "|" + setup_Sinatra_Station.domain + "|"
            + setup_Sinatra_Station.Strpassword + "|" + new String(setup_Sinatra_Station.Repassword));
        assertTrue(setup_Sinatra_Station.isCimSelected && setup_Sinatra_Station.isDcomSelected && setup_Sinatra_Station.isLangEng,
            "CIM ticked alone stores DCOM too");

        wizard.click("rbs_next_button");
        wizard.waitFor(AuITAConfig2.class, 10);
        // This time the default option is chosen and the page is left with
        // rbs_denverbottomcenter_next, which is expected to drop the change and keep the user
        // stored before.
        wizard.click("rbs_instrumentationrb_default");
        wizard.click("rbs_denverbottomcenter_next");
        wizard.waitFor(AuITAConfig1.class, 10);
        assertEquals("operator", setup_Sinatra_Station.user, "the other button drops the change");
    }

    @Test
    void unattendedSetInstallsJustTheTickedComponents(@TempDir File tmp) throws Exception
    {
        // Started with prepUnattend, the wizard opens on the license page.
        wizard = Wizard.start("prepUnattend");
        wizard.waitFor(setupLicense.class, 10);
        File set = new File(tmp, "unattend");
        // An empty drive and the set folder as path make the unattended set land in the temporary
        // folder.
        wizard.setup.AutryDrive = "";
        wizard.setup.AutryPath = set.getPath();
        setupClass.autryFrame.Page(setupClass.PAGE_NODE);
        wizard.waitFor(AuNodePage.class, 10);
        // Unticking the remote checkbox is expected to leave rac=no as the only line of the sil
        // file written for the set.
        wizard.click("rbs_checkboxRemote");
        wizard.click("rbs_next_button");
        wizard.waitFor(AuUnattendPage.class, 10);
        wizard.screenshot("unattend-8000");
        // Allows up to 60 seconds for the set to be written and for the reboot page to follow.
        wizard.waitFor(setupReboot.class, 60);
        // As a Windows host shows it (on Linux the page puts its own finished text in its place).
        wizard.setup.AutryOS = "Windows 2000";
        // The page is reopened after AutryOS is changed, so it shows the text that carries the
        // unattend command line.
        setupClass.autryFrame.Page(setupClass.PAGE_REBOOT);
        wizard.waitFor(setupReboot.class, 10);
        wizard.screenshot("unattend-2000");
        assertTrue(wizard.pageText().contains("unattend sil="), wizard.pageText());
        wizard.click("rbs_rebootbottomcenter_next");
        Thread.sleep(1000);
        // Finishing is expected to record exit status 0 within the second slept.
        assertEquals(Integer.valueOf(0), Wizard.exitStatus);

        File sil = new File(set, AuUnattendPage.SIL_FILE);
        assertEquals("rac=no\n", Files.readString(sil.toPath()));
        assertTrue(new File(set, "app/setup.inf").isFile());
        SampleImage copy = new SampleImage();
        // The prepared set then runs on its own as an image with its sil file; every component
        // except the remote access ones should be recorded as passed.
        assertEquals(0, copy.run(set, "unattend", "sil=" + sil.getPath()), copy.output);
        String db = Files.readString(SampleImage.DB.toPath());
        for (String label : new String[] { "Java", "IWS", "OMACORE", "OMHIP", "Instrumentation", "oldiags", "Uninstall" })
            assertTrue(db.contains(label + ".installationresult=pass\n"), label + "\n" + db);
        // Neither RAC nor OMDRSC records may appear, so the single rac=no line reached both.
        assertFalse(db.contains("RAC.") || db.contains("OMDRSC."), db);
    }

    @Test
    void destinationBrowseAnswersTheChosenFolderOnLinux(@TempDir File tmp) throws Exception
    {
        wizard = Wizard.start("prepUnattend");
        wizard.waitFor(setupLicense.class, 10);
        wizard.click("rbs_accept");
        wizard.waitFor(AuDestinationPage.class, 10);
        // The chooser opens in its own window, so the loop checks all showing windows for a
        // JFileChooser every 200 ms, up to 50 times, which is about ten seconds; after that
        // chooser can still be null.
        wizard.click("rbs_destbrowse");
        javax.swing.JFileChooser chooser = null;
        for (int i = 0; i < 50 && chooser == null; i++) {
            Thread.sleep(200);
            chooser = Wizard.onEdt(() -> {
                for (java.awt.Window w : java.awt.Window.getWindows())
                    if (w.isShowing() && !all(w, javax.swing.JFileChooser.class).isEmpty())
                        return all(w, javax.swing.JFileChooser.class).get(0);
                return null;
            });
        }
        javax.swing.JFileChooser picked = chooser;
        // The selection and approval are posted to the event thread, so this thread goes straight
        // on to wait for the answer dialog.
        SwingUtilities.invokeLater(() -> { picked.setSelectedFile(tmp); picked.approveSelection(); });
        // Linux folders have no drive letter, so the drive check finds no root folder for "/t".
        assertTrue(wizard.answer("rbs_ok").contains(Wizard.text("rbs_destinationnodir")));
    }

    @Test
    void consoleSettingsGoOnToPartTwoWithTheInterfaceAlone() throws Exception
    {
        wizard = Wizard.start();
        wizard.waitFor(setupGlobal.class, 10);
        setupClass.autryFrame.Page(setupClass.PAGE_ITACONFIG1);
        wizard.waitFor(AuITAConfig1.class, 10);
        // Unticking services leaves the interface as the only choice, and Next must still move on
        // to part 2.
        wizard.click("rbs_itassistantchk_services");
        try {
            wizard.click("rbs_next_button");
            wizard.waitFor(AuITAConfig2.class, 10);
            assertTrue(setup_Sinatra_Station.isUiSelected && !setup_Sinatra_Station.isServicesSelected);
        } finally {
            // close does not reset isServicesSelected, so this finally block puts back the ticked
            // state whether or not the assertion passed.
            setup_Sinatra_Station.isServicesSelected = true;
        }
    }

    @Test
    void arrayManagerCancelKeepsTheConsoleChoiceItWasOpenedWith() throws Exception
    {
        wizard = Wizard.start();
        wizard.waitFor(setupGlobal.class, 10);
        wizard.setup.nodeMarble_Instance.dependWarning = setup_App.OK;
        // One click and two clicks leave the checkbox in opposite states; in both cases the button
        // under rbs_instrumentationbottomcenter_next, which the assertion message calls Cancel, is
        // expected to keep the console selection as true.
        for (int clicks = 1; clicks <= 2; clicks++) {
            setupClass.autryFrame.Page(setupClass.PAGE_AMCONFIG);
            wizard.waitFor(MarbleSettings.class, 10);
            for (int i = 0; i < clicks; i++)
                wizard.click("rbs_checkboxArrayConsole");
            wizard.click("rbs_instrumentationbottomcenter_next");
            assertTrue(wizard.setup.getMarbleConsoleSelection(), clicks + " clicks, then Cancel");
        }
    }

    @Test
    void instrumentationPasswordsMustMatchInCase() throws Exception
    {
        wizard = Wizard.start();
        wizard.waitFor(setupGlobal.class, 10);
        // Set to a Windows name before the page opens, as on a Windows host.
        wizard.setup.AutryOS = "Windows 2000";
        setupClass.autryFrame.Page(setupClass.PAGE_OMSACONFIG);
        omsa page = wizard.waitFor(omsa.class, 10);
        Wizard.onEdt(() -> {
            List<javax.swing.JPasswordField> fields = all(page, javax.swing.JPasswordField.class);
            // The two passwords share their letters but differ in case, and the mismatch message
            // is expected, so the comparison counts case.
            fields.get(0).setText("Secret");
            fields.get(1).setText("secret");
            return null;
        });
        wizard.click("rbs_instrumentationbottomcenter_back");
        assertTrue(wizard.answer("rbs_ok").contains(Wizard.text("rbs_instrumentationmsg")));
    }

    @Test
    void unattendedStatusWindowExitsWith99OnADependencyError() throws Exception
    {
        // changeBuilt edits the built image itself; the finally block writes the old sample.conf
        // back so that later tests see the original setting.
        String conf = SampleImage.changeBuilt("INSTRUMENTATION_STATUS", "2");
        try {
            wizard = Wizard.start();
            wizard.waitFor(setupGlobal.class, 10);
            // As "unattend showgui" leaves it on Windows: the check page of the status window.
            wizard.setup.unAttend = true;
            setupClass.autryFrame.Page(setupClass.PAGE_DEPENDENCY);
            // Checks every 500 ms, up to 240 times (two minutes), until the wizard records an exit
            // status.
            for (int i = 0; i < 240 && Wizard.exitStatus == null; i++)
                Thread.sleep(500);
            assertEquals(Integer.valueOf(99), Wizard.exitStatus);
            // No database exists afterwards, so the failed check stopped before anything was
            // recorded.
            assertFalse(SampleImage.DB.exists());
        } finally {
            SampleImage.restoreBuilt(conf);
        }
    }
}
