/*
 * Stand-in for the outside install library (tools.install.engines), which cannot be had here:
 * a log file that the file utilities append their steps to.
 */
package tools.install.engines;

import java.io.FileWriter;
import java.io.IOException;

public class InstallLog
{
    private String logFilePath;

    public InstallLog(String logFilePath)
    {
        this.logFilePath = logFilePath;
    }

    void write(String line) throws IOException
    {
        FileWriter w = new FileWriter(logFilePath, true);
        w.write(line + System.getProperty("line.separator"));
        w.close();
    }
}
