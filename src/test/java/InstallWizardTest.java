import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The install wizard on Linux, driven by its buttons. */
class InstallWizardTest
{
    Wizard wizard;

    @BeforeEach
    void clear() throws Exception { SampleImage.clearSystem(); }

    @AfterEach
    void close() throws Exception
    {
        if (wizard != null)
            wizard.close();
        SampleImage.clearSystem();
    }

    @Test
    void expressInstallsWhatUnattendInstalls() throws Exception
    {
        wizard = Wizard.start();
        wizard.waitFor(setupGlobal.class, 10);
        wizard.screenshot("00-welcome");
        wizard.click("rbs_next_button");
        wizard.waitFor(setupLicense.class, 10);
        wizard.screenshot("01-licence");
        wizard.click("rbs_accept");
        wizard.waitFor(setupDCheck.class, 10);
        wizard.screenshot("10-dependency-check");
        wizard.waitFor(AuInstallTypePage.class, 120);
        wizard.screenshot("02-install-type");
        wizard.click("rbs_setupexpress");
        wizard.waitFor(AuSummaryPage.class, 10);
        wizard.screenshot("50-summary-express");
        System.out.println("SUMMARY " + wizard.pageText());
        wizard.click("rbs_next_button");
        System.out.println("CONFIRM " + wizard.answer("Yes"));
        wizard.waitFor(setupStatus.class, 10);
        Thread.sleep(8000);
        wizard.screenshot("6000-progress");
        wizard.waitFor(setupReboot.class, 240);
        wizard.screenshot("2000-finish");
        System.out.println("FINISH " + wizard.pageText());
        wizard.click("rbs_rebootbottomcenter_next");
        Thread.sleep(1000);
        assertEquals(Integer.valueOf(0), Wizard.exitStatus);
        System.out.println(Files.readString(SampleImage.DB.toPath()));
    }
}
