/*
 * Answers drive questions through java.io.File and the java.nio FileStore: usable space in
 * kilobytes and a drive type code. Both methods build the root by appending the separator, so "C:"
 * becomes "C:\", and both answer a missing root before anything else.
 */
import java.io.File;
import java.io.IOException;
import java.nio.file.FileStore;
import java.nio.file.Files;

/**
 * Drive checks of the destination page (Windows drives such as "C:").
 */
class DepCheck
{
    /** Free space of the drive in K, or -1 when it cannot be read. */
    int spaceReq(String drive)
    {
        File root = new File(drive + File.separator);
        if (!root.exists())
            return -1;
        // Bytes become K by integer division, so 5000 bytes gives 4; the cap keeps a drive over 2
        // TiB of free space from wrapping to a negative int.
        long free = root.getUsableSpace() / 1024;
        return free > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int)free;
    }

    /**
     * Type of the drive: 1 no root folder, 3 fixed, 4 remote, 5 CD-ROM (read-only), 0 unknown.
     */
    int isNetworkDrive(String drive)
    {
        File root = new File(drive + File.separator);
        if (!root.exists())
            return 1;
        try {
            FileStore store = Files.getFileStore(root.toPath());
            String type = store.type().toLowerCase();
            // A network store is known by its type name alone, and this test runs before the
            // read-only test, so a read-only share reports 4, not 5.
            if (type.indexOf("nfs") >= 0 || type.indexOf("cifs") >= 0 || type.indexOf("smb") >= 0)
                return 4;
            if (store.isReadOnly())
                return 5;
            return 3;
        }
        catch (IOException e) {
            // A store that cannot be queried is reported as 0, the unknown type.
            return 0;
        }
    }
}
