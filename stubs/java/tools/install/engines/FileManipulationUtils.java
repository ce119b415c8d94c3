/*
 * Stand-in for the outside install library (tools.install.engines), which cannot be had here:
 * copies files and logs each copy.
 */
package tools.install.engines;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileManipulationUtils
{
    private InstallLog log;

    public FileManipulationUtils(InstallLog log)
    {
        this.log = log;
    }

    /** Copies the file into the folder; a missing source is critical. */
    public void copyFile(String sourceFile, String destinationDir) throws InstallCriticalException, IOException
    {
        File source = new File(sourceFile);
        if (!source.isFile())
            throw new InstallCriticalException("No file " + sourceFile);
        File target = new File(destinationDir, source.getName());
        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        log.write("Copied " + sourceFile + " to " + target);
    }
}
