/*
 * Builds a setupClass for tests without running its constructor and fills in, with Linux values,
 * the fields the application objects read. The cd argument points at the image to read, and
 * dbFolder points at where the database is looked for.
 */
import java.io.File;
import java.lang.reflect.Field;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A setupClass for tests of single parts, made without its constructor (which runs the whole
 * program): the fields that the application objects read are set as setup() sets them on Linux.
 */
class SetupFixture
{
    static final File BASE = new File(System.getProperty("basedir", "."));
    static final File IMAGE_SOURCE = new File(BASE, "stubs/image");

    static setupClass linuxSetup(File cd, File dbFolder) throws Exception
    {
        Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        // Unsafe.allocateInstance creates the object without calling any constructor, so every
        // field not set below keeps its default of null, zero or false.
        setupClass lc = (setupClass)((sun.misc.Unsafe)f.get(null)).allocateInstance(setupClass.class);
        lc.AutryOS = "Linux";
        lc.AutryLocale = Locale.ENGLISH;
        lc.Autrylang = "en";
        // Loads the Train resource bundle for English from the class path.
        lc.table = ResourceBundle.getBundle("Train", Locale.ENGLISH);
        lc.fileSeparator = "/";
        lc.AutryCD = cd.getPath();
        lc.AutryDrive = "";
        lc.AutryPath = "/opt/sample";
        lc.OMDBFilePath = dbFolder.getPath();
        lc.OMDBFileName = "ominstal.db";
        lc.strSilFile = "sil.txt";
        lc.AutryOEM = "Sample";
        lc.AutryisServer = true;
        return lc;
    }
}
