/*
 * Keeps the log file name and the line ending in statics. The first write made without a prior
 * SetOutputFile picks the install log and starts it. Every write opens the file for appending,
 * writes one line and closes it again. The END line is written once per SetOutputFile.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Date;

/**
 * The install log (/tmp/ominstal.log on Linux, <drive>\temp\ominstal.log elsewhere), or the
 * uninstall log beside it (omuninst.log) for the uninstall modes. Each run starts it anew; every
 * line is appended at once, so the log stays readable after a crash or an exit.
 */
public class OminstalLog
{
    private static String m_fileName = null;
    private static String endOfLine = "\r\n";
    private static boolean closed = false;

    /**
     * Also sets endOfLine, so every caller of folder refreshes the line ending for the platform.
     */
    private static String folder()
    {
        if (System.getProperty("os.name").equalsIgnoreCase("linux")) {
            endOfLine = "\n";
            return "/tmp/";
        }
        endOfLine = "\r\n";
        return System.getProperty("user.home").substring(0, 2) + "\\temp\\";
    }

    /** Chooses the install log, or the uninstall log when uninstall is true, and empties it. */
    public static void SetOutputFile(boolean uninstall)
    {
        m_fileName = folder() + (uninstall ? "omuninst.log" : "ominstal.log");
        closed = false;
        // Creates the folder if it is missing, such as "C:\temp" on Windows.
        new File(m_fileName).getParentFile().mkdirs();
        try {
            // Opening without append truncates an earlier log to zero bytes.
            new FileOutputStream(m_fileName).close();
        }
        catch (IOException e) {
            System.out.println("OminstalLog: cannot create " + m_fileName + ": " + e);
        }
        // m_fileName is already set at this point, so this write does not call SetOutputFile
        // again.
        write("START = " + new Date());
    }

    public static void write(String message)
    {
        // SetOutputFile sets the name before its own write, so this nested call happens at most
        // once.
        if (m_fileName == null)
            SetOutputFile(false);
        try {
            FileWriter w = new FileWriter(m_fileName, true);
            w.write(message + endOfLine);
            w.close();
        }
        catch (IOException e) {
            System.out.println("OminstalLog: cannot write " + m_fileName + ": " + e);
        }
    }

    /**
     * One line with the dependency state of an application after the check; the first call of a
     * check starts its section.
     */
    public static void writeDependencyMsg(setup_App app, boolean first)
    {
        if (first)
            write("Dependency check results:");
        String state;
        // The order of checks matters: a product that is not included says so whatever its
        // dependency state, and DEPENDENCY outranks WARNING.
        if (!app.isAppIncluded())
            state = "not included";
        else if (app.dependWarning == setup_App.DEPENDENCY)
            state = "error";
        else if (app.dependWarning == setup_App.WARNING)
            state = "warning";
        else
            state = "ok";
        // Produces a line such as "<name> ([IBM Agent]): error, not selected: <trimmed dependency
        // text>"; the text part is added only when dependencyError is not empty.
        String line = app.toString() + " (" + app.label + "): " + state
            + (app.isDefaultSelected() ? ", selected" : ", not selected");
        if (app.dependencyError.length() > 0)
            line = line + ": " + app.dependencyError.trim();
        write(line);
    }

    /** Marks the end of the log; later lines are still appended. */
    public static void CloseFile()
    {
        // The closed flag stops a second END line; only SetOutputFile resets it.
        if (m_fileName != null && !closed)
            write("END = " + new Date());
        closed = true;
    }

    /** Keeps the log of a check-only run under a name of its own (ominschk.log beside it). */
    public static void CopyFileForDependecyCheckOnly()
    {
        // Nothing is copied when no log has been started; folder also refreshes endOfLine here.
        if (m_fileName != null)
            CopyFile(m_fileName, folder() + "ominschk.log");
    }

    public static void CopyFile(String source, String destination)
    {
        try {
            Files.copy(new File(source).toPath(), new File(destination).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        catch (IOException e) {
            // A failed copy is recorded in the log itself.
            write("Cannot copy " + source + " to " + destination + ": " + e);
        }
    }
}
