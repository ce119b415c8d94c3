/*
 * Deletes files now, at exit, or with a whole folder tree through one shutdown hook shared by
 * every instance.
 */
import java.io.File;
import java.util.Vector;

/**
 * File removal for setup's clean-up.
 */
class AuUtility
{
    /**
     * Static and null until the first scheduled removal, so only one hook is ever registered.
     */
    private static Vector pending = null;

    /** Deletes the file; true when it was deleted. */
    boolean delete(String path)
    {
        return new File(path).delete();
    }

    /** Removes the file (the launch marker) when the program ends. */
    void deleteOnExit(String path)
    {
        new File(path).deleteOnExit();
    }

    /**
     * Schedules a file or a folder with everything in it for removal. This system has no removal
     * at the next reboot, so it happens when the program ends, after the uninstallers are done.
     */
    synchronized void deleteOnReboot(String path)
    {
        if (pending == null) {
            pending = new Vector();
            Runtime.getRuntime().addShutdownHook(new Thread() {
                public void run() {
                    for (int i = 0; i < pending.size(); i++)
                        removeTree(new File((String)pending.elementAt(i)));
                }
            });
        }
        pending.addElement(path);
    }

    private static void removeTree(File f)
    {
        // Children are removed first because File.delete fails on a non-empty folder; listFiles
        // gives null for a plain file, which is then deleted alone.
        File[] children = f.listFiles();
        if (children != null)
            for (int i = 0; i < children.length; i++)
                removeTree(children[i]);
        // A failed delete is ignored and the removal goes on.
        f.delete();
    }
}
