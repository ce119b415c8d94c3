/*
 * Hosts the setup wizard in one window and switches its content by page number. Page builds a new
 * page object through build and puts it into m_JPanel on the event thread, waiting when called
 * from another thread; the help and guide numbers open windows or a browser instead. winClose asks
 * before ending setup through AuExit and is attached by setFrameAttributes, and currentPage in
 * setupClass always holds the last page number requested.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The wizard window. It hosts one page at a time in m_JPanel; Page builds the page for a number
 * anew on every call.
 */
public class AutryFrame extends JFrame
{
    /**
     * Holds exactly one page at a time, placed in its center.
     */
    public JPanel m_JPanel = new JPanel(new BorderLayout());

    /** Asks before leaving setup; registered by setFrameAttributes, removed while work runs. */
    public WindowListener winClose;

    /** The closing handler a page stores for itself (welcome and finish pages). */
    public WindowListener winExit;

    private setupClass Autry;

    AutryFrame(setupClass autry)
    {
        Autry = autry;
        winClose = new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // Yes ends setup with code 0 through AuExit; No or closing the dialog keeps setup
                // running.
                Object[] options = { Autry.getString("Yes"), Autry.getString("No") };
                int ret = JOptionPane.showOptionDialog(AutryFrame.this, Autry.getString("Do_you_want_to_Exit"),
                    Autry.getString("rbs_application"), JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
                if (ret == JOptionPane.YES_OPTION) AuExit.exit(0);
            }
        };
    }

    /**
     * Closing the window does nothing by itself: the listeners decide, and while an install or
     * uninstall runs none is registered.
     */
    public void setFrameAttributes()
    {
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(winClose);
    }

    public void screenSizeLocation()
    {
        // Example: a 1024 x 768 screen and a 640 x 480 window give (192, 144); a window larger
        // than the screen is clamped to 0.
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = getSize();
        setLocation(Math.max(0, (screen.width - size.width) / 2), Math.max(0, (screen.height - size.height) / 2));
    }

    /**
     * Shows an address in a browser as Info shows help: mozilla, else netscape, on Linux; the
     * CD's start program on Windows.
     */
    static void openBrowser(setupClass lc, String address)
    {
        String browser = lc.isLinux() ? "mozilla " : lc.AutryCD + "\\app\\start1.exe ";
        try {
            Runtime.getRuntime().exec(browser + address);
        }
        catch (IOException e) {
            // A failure on Windows ends silently; the netscape fallback and its message are only
            // for Linux.
            if (!lc.isLinux())
                return;
            try {
                Runtime.getRuntime().exec("netscape " + address);
            }
            catch (IOException e1) {
                JOptionPane.showMessageDialog(setupClass.autryFrame, lc.getString("rbs_netscape_needed"), lc.getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Shows the page for the number. Help (100) only opens the help file of the current page, Info
     * (200) the quick-install guide of the CD. The page is built and swapped on the event thread;
     * a caller on another thread waits for it.
     */
    public void Page(final int pageNumber)
    {
        System.out.println("AutryFrame.Page(" + pageNumber + ")");
        // Help and the guide neither change currentPage nor replace the shown page.
        if (pageNumber == setupClass.PAGE_INFO) {
            new Info(Autry);
            return;
        }
        if (pageNumber == setupClass.PAGE_QIG) {
            String sep = Autry.fileSeparator;
            // Example on Windows: a CD at "D:" with language "en" gives "D:\app\help\en\qig.htm",
            // handed to the CD's start program.
            openBrowser(Autry, (Autry.isLinux() ? "file:///" : "") + Autry.AutryCD + sep + "app" + sep + "help"
                + sep + Autry.Autrylang + sep + "qig.htm");
            return;
        }
        // Set before the page is built, even for a number that build does not know.
        Autry.currentPage = pageNumber;
        Runnable swap = new Runnable() {
            public void run() {
                // Page constructors create Swing components, so they run here on the event thread.
                JPanel page = build(pageNumber);
                if (page == null) {
                    System.out.println("AutryFrame.Page: no page " + pageNumber);
                    return;
                }
                // After the children of a shown container change, revalidate and repaint make the
                // new page appear.
                m_JPanel.removeAll();
                m_JPanel.add(page, BorderLayout.CENTER);
                m_JPanel.revalidate();
                m_JPanel.repaint();
            }
        };
        // invokeAndWait throws an Error when called from the event thread, so that case runs
        // directly.
        if (SwingUtilities.isEventDispatchThread()) {
            swap.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(swap);
        }
        catch (InterruptedException e) {
            // The interrupt flag is restored; the page may not have been swapped.
            Thread.currentThread().interrupt();
        }
        catch (java.lang.reflect.InvocationTargetException e) {
            // An exception from a page constructor is printed and the previous page stays shown,
            // since removeAll is never reached.
            e.getCause().printStackTrace();
        }
    }

    /**
     * Every call makes a new page object, so each visit reloads stored values; an unknown number
     * gives null.
     */
    private JPanel build(int pageNumber)
    {
        switch (pageNumber) {
            case setupClass.PAGE_GLOBAL: return new setupGlobal(Autry);
            case setupClass.PAGE_LICENCE: return new setupLicense(Autry);
            case setupClass.PAGE_INSTALLTYPE: return new AuInstallTypePage(Autry);
            case setupClass.PAGE_SYSTEMTYPE: return new AuSystemTypePage(Autry);
            // The same class serves two numbers, told apart by the flag.
            case setupClass.PAGE_DESTPATH: return new AuDestinationPage(Autry, true);
            case setupClass.PAGE_NODE: return new AuNodePage(Autry);
            case setupClass.PAGE_STATION: return new AuStationPage(Autry);
            case setupClass.PAGE_DEPENDENCY: return new setupDCheck(Autry);
            case setupClass.PAGE_SUMMARY: return new AuSummaryPage(Autry);
            case setupClass.PAGE_DESTINATION: return new AuDestinationPage(Autry, false);
            case setupClass.PAGE_IHVNODE: return new AuIHVNodePage(Autry);
            case setupClass.PAGE_IHVSTATION: return new AuIHVStationPage(Autry);
            case setupClass.PAGE_ITACONFIG2: return new AuITAConfig2(Autry);
            case setupClass.PAGE_REBOOT: return new setupReboot(Autry);
            case setupClass.PAGE_ITACONFIG1: return new AuITAConfig1(Autry);
            case setupClass.PAGE_NSSTATIONCONFIG: return new AuNetstartMSConfig(Autry);
            case setupClass.PAGE_NSNODECONFIG: return new AuNetstartMNConfig(Autry);
            // Both numbers are served by the same omsa page.
            case setupClass.PAGE_OMSACONFIG:
            case setupClass.PAGE_OMSALINUXCONFIG: return new omsa(Autry);
            case setupClass.PAGE_AMCONFIG: return new MarbleSettings(Autry);
            case setupClass.PAGE_STATUS: return new setupStatus(Autry);
            case setupClass.PAGE_UNATTEND: return new AuUnattendPage(Autry);
            case setupClass.PAGE_UNINSTALL: return new AuUninstallPage(Autry);
            case setupClass.PAGE_UNINSTALLSUM: return new AuUninstallSumPage(Autry);
            case setupClass.PAGE_UNINSTATUS: return new uninstallStatus(Autry);
            case 17000: return new InstallErrorPage(Autry);
            default: return null;
        }
    }
}
