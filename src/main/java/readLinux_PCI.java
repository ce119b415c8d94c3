/*
 * Every getVenIDDevID call reopens the file and scans it from the top. It counts only lines that
 * contain a four-hex:four-hex pair, returns the pair of the entry whose index equals the shared
 * position, and then advances the position. Walking the whole list therefore rereads the file once
 * per entry.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the PCI device list (/linpci.txt, written as "lspci -n" prints it: "bus class: vendor:device
 * (rev)") one entry at a time. The position is shared by all instances, because every call is
 * made on a new object; reset_counter starts the list again.
 */
class readLinux_PCI
{
    private static int position = 0;
    /**
     * Exactly four hex digits on each side, bounded by word edges, so bus ids such as "00:1f.0"
     * and class fields such as "0604:" do not match; "00:1f.0 0604: 8086:244e (rev 01)" yields
     * "8086:244e".
     */
    private static final Pattern ID = Pattern.compile("\\b([0-9a-fA-F]{4}):([0-9a-fA-F]{4})\\b");

    readLinux_PCI() throws IOException
    {
    }

    void reset_counter() throws IOException
    {
        position = 0;
    }

    /** The next "vendor:device" entry of the file, or null after the last one. */
    String getVenIDDevID(String fileName) throws IOException
    {
        BufferedReader reader = new BufferedReader(new FileReader(fileName));
        try {
            String line;
            int entry = 0;
            while ((line = reader.readLine()) != null) {
                Matcher m = ID.matcher(line);
                if (!m.find())
                    continue;
                // Only the first match on a line is used; a line without a match does not count as
                // an entry.
                if (entry++ == position) {
                    position++;
                    return m.group(1) + ":" + m.group(2);
                }
            }
            // At the end of the list the position stays where it is, so later calls keep returning
            // null until reset_counter.
            return null;
        }
        finally {
            reader.close();
        }
    }
}
