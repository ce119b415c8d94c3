/*
 * Redirects standard output to omdebug.log with autoflush, in /tmp on Linux and in the temp folder
 * of the home drive elsewhere, and shows an error both on standard output and in a modal dialog
 * over the setup frame.
 */
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import javax.swing.JOptionPane;

/**
 * Debug output. Without the autrydebug argument the console output goes to a debug file in the
 * temp folder instead of the terminal; errors stay on the terminal.
 */
class Debug
{
    static void SetDebugToFile()
    {
        // On Windows the first two characters of user.home, such as "C:" from "C:\Users\x", give
        // the drive.
        String name = System.getProperty("os.name").equalsIgnoreCase("linux")
            ? "/tmp/omdebug.log"
            : System.getProperty("user.home").substring(0, 2) + "\\temp\\omdebug.log";
        try {
            // Autoflush makes each println reach the file at once; if the file cannot be opened,
            // for example because the temp folder does not exist, output stays on the console.
            System.setOut(new PrintStream(new FileOutputStream(name), true));
        }
        catch (IOException e) {
            System.err.println("Debug: cannot write " + name + ": " + e);
        }
    }

    static void showErrorMessage(String message)
    {
        System.out.println(message);
        JOptionPane.showMessageDialog(setupClass.autryFrame, message, "Debug", JOptionPane.ERROR_MESSAGE);
    }
}
