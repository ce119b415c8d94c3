/*
 * Builds application objects on a fixture setupClass that points at stubs/image, then checks the
 * values they read from its setup.inf and how a sil file excludes components. It also checks how
 * setupRead treats a blank line inside a section. Each test uses its own temporary folder as the
 * database folder, so no installed record is found.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** setup.inf and sil-file reading by the application objects (setup_App). */
class SetupInfTest
{
    @TempDir File tmp;

    @Test
    void applicationObjectsReadTheirSectionsOfTheSampleImage() throws Exception
    {
        // The temporary folder is the database folder and holds no ominstal.db, which the
        // isInstalled assertion at the end relies on.
        setupClass lc = SetupFixture.linuxSetup(SetupFixture.IMAGE_SOURCE, tmp);
        setup_OMA_Node oma = new setup_OMA_Node(lc);
        setup_Disney_Node instrumentation = new setup_Disney_Node(lc);
        setup_Marble_Node arrayManager = new setup_Marble_Node(lc);

        assertTrue(oma.isAppIncluded());
        assertEquals("/omacore", oma.Path);
        assertEquals("omacore.jar|sample.ImageComponent", oma.appRunNT);
        assertEquals("/jre", oma.JRE_Node.Path);
        assertEquals("sa48/linux/RunLinux", instrumentation.appRunLinux);
        assertEquals("sa48/linux/acheckLX", instrumentation.appcheckLX);
        assertFalse(arrayManager.isAppIncluded(), "a section missing from setup.inf is not included");
        assertFalse(oma.isInstalled(), "nothing installed without a database");
    }

    @Test
    void silFileExcludesOnlyTheLabelsItSaysNoTo() throws Exception
    {
        File sil = new File(tmp, "sil.txt");
        // The lines mix spacing and case and use both no and n. The assertions below expect the
        // Disney, OMA and OlD objects to be excluded, and expect Drac3 to stay included under
        // rac=yes.
        Files.writeString(sil.toPath(), "x=no\n sa = No\nold=n\nrac=yes\n");
        setupClass lc = SetupFixture.linuxSetup(SetupFixture.IMAGE_SOURCE, tmp);
        // Both fields are set before any application object is constructed, because the assertions
        // expect the sil file to take effect on objects created afterwards.
        lc.b_SilFilePresented = true;
        lc.strSilFile = sil.getPath();

        assertFalse(new setup_Disney_Node(lc).isAppIncluded());
        assertFalse(new setup_OMA_Node(lc).isAppIncluded());
        setup_OlD diags = new setup_OlD(lc);
        assertFalse(diags.isAppIncluded());
        assertTrue(new setup_Drac3_Node(lc).isAppIncluded(), "yes keeps what setup.inf includes");

        File dep = new File(tmp, "omdepchk.db");
        Files.writeString(dep.toPath(), "oldiags.status=0\n");
        // Readinf takes the dependency results from omdepchk.db. Even with a passed oldiags
        // status, the object left out by the sil file must stay unselected.
        new setupReadEx(diags, lc.AutryLocale).Readinf(dep.getPath());
        assertFalse(diags.isSelected(lc), "a passed check does not select what the sil file left out");
    }

    @Test
    void blankLineInsideASectionBeforeItsItem() throws Exception
    {
        File inf = new File(tmp, "setup.inf");
        // The blank line between the header and its item checks that ReadDestPath still finds the
        // item further down in the section.
        Files.writeString(inf.toPath(), "[DestinationPath]\n\nLinux.DestPath=/opt/other\n");
        assertEquals("/opt/other", new setupRead().ReadDestPath(inf.getPath(), "[DestinationPath]", "Linux.DestPath"));
    }
}
