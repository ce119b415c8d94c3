/*
 * Runs setup inside the test JVM and drives its Swing window by reading the current page and
 * clicking buttons by their shown text. start() runs the identification script, resets exitStatus
 * and the browser log, and constructs setupClass with the arguments plus autrydebug. Every later
 * look-up reads the static setupClass.autryFrame on the event dispatch thread through onEdt. The
 * security manager turns System.exit calls made by AuExit or OSDepCode into a noted exitStatus and
 * an exception, so finish() can check the status while the test JVM keeps running.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Drives the real setup window in this process, as a user would: setup is started from the
 * image's launch folder (the tests' working folder) after the identification step of the start
 * command, and buttons are found by their text and clicked. Setup's exits are caught and noted.
 */
class Wizard
{
    /**
     * Written on whichever thread calls System.exit and read by the test thread, hence volatile;
     * null means setup has not exited since the last start().
     */
    static volatile Integer exitStatus;
    setupClass setup;

    static {
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) { }
            public void checkPermission(Permission perm, Object context) { }
            public void checkExit(int status) {
                // The stack is searched for a frame of AuExit or OSDepCode. An exit from any other
                // caller falls through and is allowed. One from setup is noted and stopped with a
                // SecurityException, which unwinds setup's thread instead of ending the JVM.
                for (StackTraceElement e : new Throwable().getStackTrace())
                    if (e.getClassName().equals("AuExit") || e.getClassName().equals("OSDepCode")) {
                        exitStatus = status;
                        throw new SecurityException("setup exits with " + status);
                    }
            }
        });
    }

    static final java.util.ResourceBundle TEXTS = java.util.ResourceBundle.getBundle("Train", java.util.Locale.ENGLISH);

    /** The text of a key as the pages show it. */
    static String text(String key)
    {
        return TEXTS.getString(key).trim();
    }

    /** Starts setup with the arguments (autrydebug keeps its output on the terminal). */
    static Wizard start(String... args) throws Exception
    {
        // The script gets the built image's folder and shares this process's console; it is only
        // waited for, and its exit code is not checked.
        Process p = new ProcessBuilder(new File(SetupFixture.BASE, "stubs/identify.sh").getPath(),
            SampleImage.BUILT.getPath()).inheritIO().start();
        p.waitFor();
        // Clearing it keeps an exit noted in an earlier test from satisfying finish(); deleting
        // the log keeps browserLog() to this run.
        exitStatus = null;
        new File("/tmp/sample-browser.log").delete();
        String[] all = new String[args.length + 1];
        System.arraycopy(args, 0, all, 0, args.length);
        // The arguments are copied into an array one longer, e.g. {"uninstall", "/opt/sample",
        // image} becomes those three followed by autrydebug.
        all[args.length] = "autrydebug";
        Wizard w = new Wizard();
        w.setup = new setupClass(all);
        return w;
    }

    void close()
    {
        if (setupClass.autryFrame != null)
            setupClass.autryFrame.dispose();
        for (Window win : Window.getWindows())
            win.dispose();
    }

    Component page()
    {
        // The current page is the first child of m_JPanel; an empty panel gives null, which
        // matches no page class in waitFor.
        Container host = setupClass.autryFrame.m_JPanel;
        return host.getComponentCount() == 0 ? null : host.getComponent(0);
    }

    /** Waits until the page of the class is shown. */
    <T> T waitFor(Class<T> pageClass, int seconds) throws Exception
    {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            Component c = onEdt(this::page);
            if (pageClass.isInstance(c))
                return pageClass.cast(c);
            Thread.sleep(200);
        }
        throw new AssertionError("no " + pageClass.getName() + " after " + seconds + " s; shown: " + page());
    }

    /** Clicks the showing button of the page or of an open dialog whose text is the text. */
    void click(String key) throws Exception
    {
        // Keys starting with rbs_ and the words Yes and No are looked up in the bundle; any other
        // key is used as the literal button text.
        String text = key.startsWith("rbs_") || key.equals("Yes") || key.equals("No") ? text(key) : key;
        // Only windows that are not JDialogs are searched, and a disabled button is waited for
        // until it turns enabled, for up to 10 s.
        AbstractButton b = find(text, 10, false);
        // The click runs later on the event thread; the 300 ms pause gives it time to act, but
        // nothing confirms that it has finished.
        SwingUtilities.invokeLater(b::doClick);
        Thread.sleep(300);
    }

    /** Clicks the showing button whose icon is the image file (the logo has no text). */
    AbstractButton clickIcon(String image) throws Exception
    {
        // A button without an icon yields the string "null". No wait is made: with no match, b is
        // null and b::doClick throws NullPointerException at once.
        AbstractButton b = onEdt(() -> find(setupClass.autryFrame, x -> String.valueOf(x.getIcon()).endsWith(image)));
        SwingUtilities.invokeLater(b::doClick);
        Thread.sleep(500);
        return b;
    }

    /** The finish page (2000) with the text of the key; Finish must end setup with 0. */
    void finish(String key, String shots) throws Exception
    {
        waitFor(setupReboot.class, 240);
        screenshot(shots + "2000-finish");
        if (!pageText().contains(text(key)))
            throw new AssertionError(pageText());
        click("rbs_rebootbottomcenter_next");
        Thread.sleep(1000);
        // Integer.valueOf(0).equals(null) is false, so this also fails when setup has not exited
        // within the second after the click.
        if (!Integer.valueOf(0).equals(exitStatus))
            throw new AssertionError("Finish exits with " + exitStatus);
    }

    /** The addresses the browser stand-in was asked to show. */
    static String browserLog() throws Exception
    {
        // The pause gives a just-clicked link time to reach the log; with no log file the result
        // is an empty string.
        Thread.sleep(1000);
        File log = new File("/tmp/sample-browser.log");
        return log.exists() ? java.nio.file.Files.readString(log.toPath()) : "";
    }

    /** Waits for a dialog and answers it with the button of the text; returns its message. */
    String answer(String key) throws Exception
    {
        String text = key.startsWith("rbs_") || key.equals("Yes") || key.equals("No") ? text(key) : key;
        AbstractButton b = find(text, 30, true);
        // The text is read on the event thread before the click closes the dialog; it is the list
        // form of all the dialog's texts, buttons included, e.g. "[message, OK]".
        String message = onEdt(() -> {
            Window w = SwingUtilities.getWindowAncestor(b);
            return w instanceof JDialog ? texts(w).toString() : "";
        });
        SwingUtilities.invokeLater(b::doClick);
        Thread.sleep(300);
        return message;
    }

    /** The showing button of the text; with 0 seconds at once, enabled or not. */
    AbstractButton find(String text, int seconds, boolean inDialog) throws Exception
    {
        long end = System.currentTimeMillis() + seconds * 1000L;
        // A do-while, so even with 0 seconds the windows are searched once.
        do {
            AbstractButton b = onEdt(() -> {
                for (Window w : Window.getWindows()) {
                    if (!w.isShowing() || inDialog != (w instanceof JDialog))
                        continue;
                    // Only the first showing button with the text in each window is taken; if that
                    // one is disabled outside a dialog and seconds is not 0, a later enabled one
                    // in the same window is not looked at.
                    AbstractButton found = find(w, x -> text.equals(x.getText().trim()));
                    if (found != null && (inDialog || found.isEnabled() || seconds == 0))
                        return found;
                }
                return null;
            });
            if (b != null)
                return b;
            Thread.sleep(200);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("no button " + text);
    }

    private static AbstractButton find(Container c, java.util.function.Predicate<AbstractButton> which)
    {
        // Depth-first in component order: a child is tested before its own children, and every
        // container, buttons included, is searched into.
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && child.isShowing() && which.test((AbstractButton)child))
                return (AbstractButton)child;
            if (child instanceof Container) {
                AbstractButton b = find((Container)child, which);
                if (b != null)
                    return b;
            }
        }
        return null;
    }

    /** The texts of the labels, buttons and text areas under the component. */
    static List<String> texts(Container c)
    {
        List<String> all = new ArrayList<String>();
        for (Component child : c.getComponents()) {
            // Skips both the hidden child and everything under it.
            if (!child.isShowing())
                continue;
            if (child instanceof javax.swing.JLabel)
                all.add(((javax.swing.JLabel)child).getText());
            else if (child instanceof AbstractButton)
                all.add(((AbstractButton)child).getText().trim());
            else if (child instanceof javax.swing.text.JTextComponent)
                all.add(((javax.swing.text.JTextComponent)child).getText());
            else if (child instanceof javax.swing.JTree) {
                javax.swing.JTree t = (javax.swing.JTree)child;
                // getRowCount counts only the rows the tree shows, so items under collapsed nodes
                // are not listed.
                for (int i = 0; i < t.getRowCount(); i++)
                    all.add(String.valueOf(t.getPathForRow(i).getLastPathComponent()));
            }
            if (child instanceof Container)
                all.addAll(texts((Container)child));
        }
        return all;
    }

    String pageText() throws Exception
    {
        return onEdt(() -> texts(setupClass.autryFrame.getContentPane()).toString());
    }

    /** Saves a picture of the window's content as target/screenshots/NAME.png. */
    void screenshot(String name) throws Exception
    {
        Thread.sleep(500);
        java.awt.image.BufferedImage image = onEdt(() -> {
            javax.swing.JRootPane pane = setupClass.autryFrame.getRootPane();
            // The image takes the root pane's current size; a pane of zero width or height makes
            // this constructor throw IllegalArgumentException.
            java.awt.image.BufferedImage i = new java.awt.image.BufferedImage(pane.getWidth(), pane.getHeight(),
                java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = i.getGraphics();
            pane.printAll(g);
            g.dispose();
            return i;
        });
        File dir = new File(SetupFixture.BASE, "target/screenshots");
        dir.mkdirs();
        ImageIO.write(image, "png", new File(dir, name + ".png"));
    }

    static <T> T onEdt(java.util.concurrent.Callable<T> c) throws Exception
    {
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> failure = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(() -> {
            // Every Exception, runtime ones included, is caught here and rethrown on the caller's
            // thread below; an Error instead reaches invokeAndWait, which wraps it in an
            // InvocationTargetException.
            try { result.set(c.call()); } catch (Exception e) { failure.set(e); }
        });
        if (failure.get() != null)
            throw failure.get();
        return result.get();
    }
}
