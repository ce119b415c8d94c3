import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * Opens the vendor's web address, shown as the logo's tooltip, in a browser as Info opens help.
 */
class logo
{
    static final String VENDOR_ADDRESS = "http://www.vendor.example";

    logo(setupClass lc)
    {
        String browser = lc.isLinux() ? "mozilla " : lc.AutryCD + "\\app\\start1.exe ";
        try {
            Runtime.getRuntime().exec(browser + VENDOR_ADDRESS);
        }
        catch (IOException e) {
            if (!lc.isLinux())
                return;
            try {
                Runtime.getRuntime().exec("netscape " + VENDOR_ADDRESS);
            }
            catch (IOException e1) {
                JOptionPane.showMessageDialog(setupClass.autryFrame, lc.getString("rbs_netscape_needed"), lc.getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
            }
        }
    }
}
