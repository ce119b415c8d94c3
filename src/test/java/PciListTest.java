/*
 * Tests LinuxRead and ReadPCI of setupDell against a PCI list written to the fixed path
 * /linpci.txt and a small setup.inf in a temporary folder. Each test replaces that system-wide
 * list, so saveList copies any existing list aside before every test and restoreList puts it back,
 * or deletes the test's list, afterwards. Each inf section names a vendor ID and a semicolon-ended
 * list of device IDs, and the tests show which list lines count as a match.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The PCI device list (/linpci.txt) as setupDell.LinuxRead walks it through readLinux_PCI. */
class PciListTest
{
    /**
     * This absolute path lies outside the temporary folder, so the tests write a file that the
     * rest of the system can also see.
     */
    static final File LIST = new File("/linpci.txt");
    @TempDir File tmp;
    File saved;
    File inf;

    @BeforeEach
    void saveList() throws Exception
    {
        saved = new File(tmp, "saved");
        // The list is copied only when one exists, so restoreList can use saved.exists() to decide
        // between putting a list back and removing the one the test wrote.
        if (LIST.exists())
            Files.copy(LIST.toPath(), saved.toPath());
        inf = new File(tmp, "setup.inf");
        // The sections give the vendor in lower case and in upper case; the first test expects
        // ABCD to match the lower-case abcd in the list.
        Files.writeString(inf.toPath(), "[PCI_DRAC]\nVendorID=abcd\nDeviceId=01;0001;\n"
            + "[PCI_DRAC3]\nVendorID=ABCD\nDeviceId=02;0012;0013;\n");
    }

    @AfterEach
    void restoreList() throws Exception
    {
        if (saved.exists())
            Files.copy(saved.toPath(), LIST.toPath(), StandardCopyOption.REPLACE_EXISTING);
        else
            LIST.delete();
    }

    @Test
    void eachSectionWalksTheWholeListFromItsStart() throws Exception
    {
        Files.writeString(LIST.toPath(), "00:00.0 0600: abcd:0001 (rev 02)\n00:01.0 0101: 1234:0013\n"
            + "01:04.0 0880: abcd:0013 (rev 01)\n");
        setupDell dell = new setupDell(SetupFixture.linuxSetup(tmp, tmp));

        // Device 0013 appears twice in the list: first under vendor 1234, which must not count,
        // and then under abcd in the third entry, which does.
        assertTrue(dell.LinuxRead(inf.getPath(), "[PCI_DRAC3]"), "device of the right vendor, third entry");
        assertTrue(dell.LinuxRead(inf.getPath(), "[PCI_DRAC]"), "the next section starts again at the first entry");

        Files.writeString(LIST.toPath(), "00:01.0 0101: 1234:0013\n");
        // The same device ID under vendor 1234 alone gives false, so both the vendor and the
        // device must match.
        assertFalse(dell.LinuxRead(inf.getPath(), "[PCI_DRAC3]"), "device id of another vendor");
        LIST.delete();
        assertFalse(dell.LinuxRead(inf.getPath(), "[PCI_DRAC3]"), "no list");
    }

    @Test
    void blankLineAfterASectionHeaderListsNoDevice() throws Exception
    {
        // A blank line directly follows [PCI_DRAC], so that section has no VendorID or DeviceId
        // entries.
        Files.writeString(inf.toPath(), "[PCI_DRAC]\n\n[PCI_DRAC3]\nVendorID=ABCD\nDeviceId=02;0012;0013;\n");
        Files.writeString(LIST.toPath(), "01:04.0 0880: abcd:0013 (rev 01)\n");
        setupDell dell = new setupDell(SetupFixture.linuxSetup(tmp, tmp));

        assertFalse(dell.ReadPCI(inf.getPath(), "[PCI_DRAC]"));
        assertFalse(dell.LinuxRead(inf.getPath(), "[PCI_DRAC]"));
        assertTrue(dell.LinuxRead(inf.getPath(), "[PCI_DRAC3]"), "the next section is still read");
    }
}
