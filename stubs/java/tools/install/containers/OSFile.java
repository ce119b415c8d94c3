/*
 * Stand-in for the outside install library (tools.install.containers), which cannot be had here:
 * a file that can be removed at the next reboot. This system has no removal at reboot, so the
 * file is removed when the program ends.
 */
package tools.install.containers;

import java.io.File;

public class OSFile
{
    private File file;

    public OSFile(String path)
    {
        file = new File(path);
    }

    public void deleteOnReboot()
    {
        file.deleteOnExit();
    }
}
