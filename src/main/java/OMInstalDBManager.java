/*
 * Keeps ominstal.db as raw text lines, so that edits rewrite only the touched lines and keep
 * comments and other entries exactly as written. Lookups parse the whole list with Properties on
 * every call, while edits find their lines by parsing each line on its own with keyOf. Changes
 * stay in memory until writeToFile overwrites the file with the list; deleteDBFile empties the
 * list and removes the file.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;
import java.util.Vector;

/**
 * The install database ominstal.db in the folder it is given: "label.key=value" lines written by
 * the component installers. The lines are held in memory as written; removals and result changes
 * take effect in the file with writeToFile. A missing file is an empty database.
 */
public class OMInstalDBManager
{
    private File dbFile;
    /**
     * Raw lines in file order; only setInstallResultEntry adds lines and only removeAppEntry and
     * deleteDBFile remove them.
     */
    private Vector lines = new Vector();

    public OMInstalDBManager(String dbDirectory) throws IOException
    {
        File folder = new File(dbDirectory);
        if (!folder.isDirectory())
            throw new IOException("No folder " + dbDirectory);
        dbFile = new File(folder, "ominstal.db");
        if (dbFile.exists()) {
            BufferedReader reader = new BufferedReader(new FileReader(dbFile));
            String line;
            while ((line = reader.readLine()) != null)
                lines.addElement(line);
            reader.close();
        }
    }

    /** The key of a line as Properties reads it, or null for a blank or comment line. */
    private static String keyOf(String line)
    {
        Properties p = new Properties();
        try {
            p.load(new StringReader(line));
        }
        catch (IOException e) {
            return null;
        }
        if (p.isEmpty())
            return null;
        // One line yields at most one key, so the first key is the line's key; "[LSI\ Logic\
        // CIM].installationresult=pass" gives "[LSI Logic CIM].installationresult", with the
        // escapes removed.
        return (String)p.keys().nextElement();
    }

    /** Value of "label.key", or null when absent. */
    public String getProperty(String label, String key) throws IOException
    {
        // Rejoins the lines with newlines so Properties sees the whole file; when a key appears
        // twice, the later value wins because load overwrites earlier entries.
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < lines.size(); i++)
            text.append((String)lines.elementAt(i)).append('\n');
        Properties p = new Properties();
        p.load(new StringReader(text.toString()));
        return p.getProperty(label + "." + key);
    }

    /** Drops every entry of the label ("label.anything"). */
    public void removeAppEntry(String label)
    {
        // Walks backwards so that removing an element does not shift lines that are still to be
        // checked.
        for (int i = lines.size() - 1; i >= 0; i--) {
            String key = keyOf((String)lines.elementAt(i));
            // The trailing dot keeps label "OMA" from matching "OMACORE.x"; because keys are
            // compared after parsing, an escaped-space line matches a label written with plain
            // spaces.
            if (key != null && key.startsWith(label + "."))
                lines.removeElementAt(i);
        }
    }

    /** Sets "label.installationresult" to the result, adding the entry when it is absent. */
    public void setInstallResultEntry(String label, String result)
    {
        String entry = label + ".installationresult";
        // Spaces in the key are escaped so the line reads back as the same key: label "[LSI Logic
        // CIM]" gives "[LSI\ Logic\ CIM].installationresult=fail". The result value is not
        // escaped.
        String line = entry.replaceAll(" ", "\\\\ ") + "=" + result;
        for (int i = 0; i < lines.size(); i++) {
            // Only the first line with this key is replaced, and it matches whether it was written
            // escaped or plain.
            if (entry.equals(keyOf((String)lines.elementAt(i)))) {
                lines.setElementAt(line, i);
                return;
            }
        }
        lines.addElement(line);
    }

    public void writeToFile()
    {
        try {
            FileWriter writer = new FileWriter(dbFile);
            for (int i = 0; i < lines.size(); i++)
                writer.write((String)lines.elementAt(i) + System.getProperty("line.separator"));
            writer.close();
        }
        catch (IOException e) {
            // A write failure is only printed; the lines in memory are kept.
            System.out.println("OMInstalDBManager.writeToFile(): " + e);
        }
    }

    /** Deletes the database file; the os name is only reported. */
    public void deleteDBFile(String os)
    {
        System.out.println("OMInstalDBManager.deleteDBFile(" + os + "): " + dbFile);
        lines.removeAllElements();
        if (dbFile.exists() && !dbFile.delete())
            System.out.println("OMInstalDBManager.deleteDBFile(): cannot delete " + dbFile);
    }
}
