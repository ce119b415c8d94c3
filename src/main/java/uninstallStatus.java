/*
 * Drives the uninstall progress page. The constructor lists each installed, selected application
 * as a disabled checkbox, sizes the progress steps from their count, and starts a worker thread
 * whose run method calls runJavaUninstall. runJavaUninstall removes the applications one at a
 * time. After each one it waits with appWatch (a fixed delay), appWatchWait (until a file holds a
 * line starting with a label) or appWatchWaitLinux (until the database file no longer holds one),
 * then drops that application's entries from the install database. All waits share the static
 * percent and progressBarNextLimit: they raise the bar one point per tick without passing the
 * current limit, and setProgressBar jumps it to that limit after each application. Afterwards the
 * database is written back or deleted, leftover files and folders are queued for deletion on
 * reboot, and run either exits or moves to the reboot page.
 */
import dcominst.tools.OMDBJIntf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSplitPane;

import tools.install.engines.OMAInstallUtils;

/**
 * Runs on its own thread. Almost all state is static, so the static uninstall and wait methods can
 * reach the widgets, counters and setup object without an instance.
 */
public class uninstallStatus extends setupPage1 implements Runnable
{
    /**
     * mythread is created and started as the last step of the constructor and runs this page's run
     * method.
     */
    public Thread mythread, GUIThread;
    /**
     * totalUntime starts at 1 and adds the uninstallTime of each listed app; it is only printed.
     */
    private int totalUntime = 1, loopCount = 0, sleeptime;
    /**
     * startTime is reset at the start of each file-watching wait and is the base for both its tick
     * test and its timeout test.
     */
    private static long startTime, elapsedTime;

    private JSplitPane splitPane;
    /**
     * Static so static code can update it; it is built only by the constructor.
     */
    private static JLabel statusinfo;
    public static JProgressBar progressBar;

    private static JCheckBox Chk_OpenManage;
    private static JCheckBox Chk_ArrayManager;
    private static JCheckBox Chk_Diags;
    private static JCheckBox Chk_Remote;
    private static JCheckBox Chk_RemoteStation;
    private static JCheckBox Chk_NetstartNode;
    private static JCheckBox Chk_NetstartStation;

    /**
     * Holds the first checkbox added to the left column; the whole-uninstall step highlights it
     * while that step runs.
     */
    private static JCheckBox firstCheckBoxInLeftColumn = null;
    /**
     * Count of checkboxes added. Zero makes run exit at once in GUI mode and makes the constructor
     * choose the 99-point interval.
     */
    private static int numberOfAppsInLeftColumn;
    /**
     * Ceiling that the waiting loops may raise percent to; setProgressBar moves it up by
     * progressBarInterval after each app, capped at 99.
     */
    private static int progressBarNextLimit;
    private static int progressBarInterval;
    /**
     * Current bar value shared by every wait and by setProgressBar. It never decreases within a
     * run, because each change either adds one point below the limit or jumps to the limit.
     */
    private static int percent;
    /**
     * Milliseconds per one-point tick in appWatch. The file-watching waits double it, so with 1192
     * they tick about every 2.4 seconds.
     */
    public static int progressBarAdj = 1192;

    /**
     * When true, every progress bar, checkbox and status label write is skipped, so the removal
     * logic runs without touching the widgets.
     */
    public static boolean noGUI = false;
    /**
     * Set by the constructor; the static code reads every app instance, path and flag from it.
     */
    public static setupClass Autry = null;

    /**
     * Set by each app block once it finishes. It decides the reboot, the failure dialog, the final
     * log line and the reboot marker file.
     */
    public static boolean unInstalledAnApp = false;

    setup_App appObject;
    static setupJni AutryJNI;
    static OMDBJIntf AutryDBIntf;
    /**
     * Install database manager, reused from Autry.OMDB when present so every edit goes through one
     * object.
     */
    static OMInstalDBManager omi;

    /**
     * Called after each app completes. Example with three apps: the interval is 33 and the limit
     * starts at 33. The three calls set percent to 33, 66 and 99 while the limit grows to 66, 99
     * and then 132, which is clamped to 99.
     */
    private static void setProgressBar()
    {
        percent = progressBarNextLimit;
        if (!noGUI) progressBar.setValue(percent);
        progressBarNextLimit += progressBarInterval;
        // Clamped so that only appWatchfinal ever shows 100.
        if (progressBarNextLimit > 99)
            progressBarNextLimit = 99;
        System.out.println("Next Progress Bar Limit = " + progressBarNextLimit);
    }


    public void run()
    {
    	// If there are no apps in the left coloum , donot carry out anything further ony click of Next Button
    	// and destroy autry in case of gui mode.
    	if((numberOfAppsInLeftColumn==0) && (Autry.UnattendUninstall == false))
    			{
    				AuExit.exit(0);
    			}
    	
        // Blocks this worker thread for the whole removal, so the branches below see the final
        // unInstalledAnApp.
        runJavaUninstall();
        if (Autry.UnattendUninstall)
        {
            // Reboot happens only when something was removed. rebootSystem reads
            // setupStatus.Autry, so it is assigned first, and the log file is closed before the
            // call.
            if (Autry.b_autoReboot && unInstalledAnApp ) // autoReboot
            {
                OminstalLog.CloseFile();
                setupStatus.Autry = Autry;
                setupStatus.rebootSystem();
            }
            // With nothing removed in unattended mode, the message goes to the log and console and
            // a dialog appears. Its only button comes from the single supplied option, not from
            // the option type.
            if (!unInstalledAnApp) 
            {
		        OminstalLog.write("Setup was unable to uninstall any applications on this system.");
		        System.out.println("Setup was unable to uninstall any applications on this system.");
		        Object[] options = {getString("rbs_ok")};		
		 		JOptionPane.showOptionDialog(	setupClass.autryFrame, 
		 								"Setup was unable to uninstall any applications on this system.", 
		 								getString("rbs_application"), 	JOptionPane.YES_NO_OPTION, 
		 								JOptionPane.INFORMATION_MESSAGE, 	null, 
		 								options, 						options[0]);	
       	    }
            // The unattended path ends the process here once the steps above return.
            AuExit.exit(0);
        }
        else
        {
            // In GUI mode control moves to the reboot page instead of exiting.
            Autry.Page(setupClass.PAGE_REBOOT);
        }
    }


    /**
     * Builds the page and starts the uninstall. The thread is started last so that every static
     * the worker reads is already set, and Thread.start makes those writes visible to the new
     * thread.
     */
    public uninstallStatus(setupClass setup)
    {
        super(setup);
        Autry = setup;
        // percent is static, so it is reset for every new page.
        percent = 0;
        // The window's close handler is detached for the rest of the uninstall.
        setupClass.autryFrame.removeWindowListener(setupClass.autryFrame.winClose);

        // Reset because the static counter would otherwise carry over from an earlier page.
        numberOfAppsInLeftColumn = 0;

        // The tool buttons are disabled and the navigation buttons and left panel hidden, so the
        // page offers no way to leave mid-uninstall.
        TopCenter_Setup.setEnabled(false);
        TopCenter_Qig.setEnabled(false);
        TopCenter_Pref.setEnabled(false);
        TopCenter_Print.setEnabled(false);
        TopCenter_Info.setEnabled(false);
        TopCenter_Exit.setEnabled(false);

        BottomCenter_Back.setVisible(false);
        BottomCenter_Next.setVisible(false);
        BottomCenter_Cancel.setVisible(false);
        Left.setVisible(false);

        // The bold Arial heading is applied only off Linux and when the language is neither zh nor
        // ja; otherwise the inherited font stays.
        if (!setup.isLinux() &&
                !setup.Autrylang.equalsIgnoreCase("zh") &&
                !setup.Autrylang.equalsIgnoreCase("ja"))
        {
            CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
        }

        CenterTop_Welcome.setText(getString("rbs_uninbtn"));

        Container c = new JPanel();
        JPanel leftPane = new JPanel();
        JPanel rightPane = new JPanel();
        JPanel statusAndProgressbar = new JPanel();

        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                true, leftPane, rightPane);

        c.setLayout(new BorderLayout());
        // Nine rows leave room for the spacer and all seven checkboxes.
        leftPane.setLayout(new GridLayout(9, 0));
        rightPane.setLayout(new GridLayout(3, 0));
        splitPane.setDividerLocation(310);
        rightPane.setBackground(Color.white);
        statusAndProgressbar.setLayout(new GridLayout(3, 0));

        JLabel initspacer = new JLabel("");
        JLabel statusSpacer = new JLabel("");

        statusinfo = new JLabel(" ");
        // The HTML prefix renders the status text bold and blue.
        statusinfo.setText("<html><strong><font color=blue>  " +
                getString("rbs_statusuninstall"));


        // The range is 0 to 100, but the waits keep the value at or below 99 until appWatchfinal.
        progressBar = new JProgressBar(0, 100);
        progressBar.setValue(0);
        progressBar.setStringPainted(true);

        // Every checkbox is disabled, so it serves only as an indicator; runJavaUninstall ticks
        // each one as its app completes.
        Chk_OpenManage = new JCheckBox(getString("rbs_Open"));
        Chk_OpenManage.setEnabled(false);

        Chk_ArrayManager = new JCheckBox(getString("rbs_checkboxArray"));
        Chk_ArrayManager.setEnabled(false);

        Chk_Diags = new JCheckBox(getString("rbs_statusold"));
        Chk_Diags.setEnabled(false);

        Chk_Remote = new JCheckBox(getString("rbs_checkboxRemote"));
        Chk_Remote.setEnabled(false);

        Chk_RemoteStation = new JCheckBox(getString("rbs_autrymgmtstchk_drac3"));
        Chk_RemoteStation.setEnabled(false);

        Chk_NetstartNode = new JCheckBox(getString("rbs_treemnodenet"));
        Chk_NetstartNode.setEnabled(false);

        Chk_NetstartStation = new JCheckBox(getString("rbs_treemgmtnet"));
        Chk_NetstartStation.setEnabled(false);

        initspacer.setBackground(Color.white);
        initspacer.setForeground(Color.white);
        Chk_OpenManage.setBackground(Color.white);
        Chk_OpenManage.setForeground(Color.black);
        Chk_ArrayManager.setBackground(Color.white);
        Chk_ArrayManager.setForeground(Color.black);
        Chk_Diags.setBackground(Color.white);
        Chk_Diags.setForeground(Color.black);
        Chk_Remote.setBackground(Color.white);
        Chk_Remote.setForeground(Color.black);
        Chk_RemoteStation.setBackground(Color.white);
        Chk_RemoteStation.setForeground(Color.black);
        Chk_NetstartStation.setBackground(Color.white);
        Chk_NetstartStation.setForeground(Color.black);
        Chk_NetstartNode.setBackground(Color.white);
        Chk_NetstartNode.setForeground(Color.black);

        leftPane.setBorder(BorderFactory.createLineBorder(Color.darkGray, 2));
        leftPane.setBackground(Color.white);
        leftPane.setForeground(Color.white);
        statusSpacer.setBorder(BorderFactory.createRaisedBevelBorder());
        statusinfo.setBorder(BorderFactory.createRaisedBevelBorder());

        rightPane.setBackground(Color.white);
        rightPane.setForeground(Color.white);
        statusinfo.setBackground(Color.black);
        statusinfo.setForeground(Color.blue);
        Center.setBackground(Color.white);
        Center.setForeground(Color.white);
        statusAndProgressbar.setBackground(Color.white);

        // The spacer goes first so the checkboxes start on the second grid row.
        leftPane.add(initspacer);

        // Reset because the field is static.
        firstCheckBoxInLeftColumn = null;

        // Each block adds an app only if it is installed and chosen for removal. The blocks follow
        // the same order as the removal blocks in runJavaUninstall, so the checkboxes appear in
        // removal order.
        if ((setup.nodeDrac3_Instance.isInstalled()) &&
                (setup.nodeDrac3_Instance.isUninstallSelected()))
        {
            totalUntime += setup.nodeDrac3_Instance.uninstallTime;
            numberOfAppsInLeftColumn++;
            leftPane.add(Chk_Remote);
            if (firstCheckBoxInLeftColumn == null)
                firstCheckBoxInLeftColumn = Chk_Remote;
        }

        if ((setup.stationDrac3_Instance.isInstalled()) &&
        		(setup.stationDrac3_Instance.isUninstallSelected()))
        {
        	totalUntime += setup.stationDrac3_Instance.uninstallTime;
        	numberOfAppsInLeftColumn++;
        	leftPane.add(Chk_RemoteStation);
        	if (firstCheckBoxInLeftColumn == null)
        		firstCheckBoxInLeftColumn = Chk_RemoteStation;
        }

        if ((setup.stationOld_Instance.isInstalled()) &&
                (setup.stationOld_Instance.isUninstallSelected()))
        {
            totalUntime += setup.stationOld_Instance.uninstallTime;
            numberOfAppsInLeftColumn++;
            leftPane.add(Chk_Diags);
            if (firstCheckBoxInLeftColumn == null)
                firstCheckBoxInLeftColumn = Chk_Diags;
        }

        if ((setup.nodeMarble_Instance.isInstalled()) &&
                (setup.nodeMarble_Instance.isUninstallSelected()))
        {
            totalUntime += setup.nodeMarble_Instance.uninstallTime;
            numberOfAppsInLeftColumn++;
            leftPane.add(Chk_ArrayManager);
            if (firstCheckBoxInLeftColumn == null)
                firstCheckBoxInLeftColumn = Chk_ArrayManager;
        }


        if ((setup.auNetstartStation.isInstalled()) &&
                (setup.auNetstartStation.isUninstallSelected()))
        {
            totalUntime += setup.auNetstartStation.uninstallTime;
            numberOfAppsInLeftColumn++;
            leftPane.add(Chk_NetstartStation);
            if (firstCheckBoxInLeftColumn == null)
                firstCheckBoxInLeftColumn = Chk_NetstartStation;
        }

        if ((setup.auNetstartNode.isInstalled()) &&
                (setup.auNetstartNode.isUninstallSelected()))
        {
            totalUntime += setup.auNetstartNode.uninstallTime;
            numberOfAppsInLeftColumn++;
            leftPane.add(Chk_NetstartNode);
            if (firstCheckBoxInLeftColumn == null)
                firstCheckBoxInLeftColumn = Chk_NetstartNode;
        }

        // This entry is listed when nodeDisney_Instance is installed and nodeOMA_Instance is
        // selected, the same test the last block of runJavaUninstall uses; its time comes from
        // nodeOMA_Instance.
        if ((setup.nodeDisney_Instance.isInstalled()) &&
                (setup.nodeOMA_Instance.isUninstallSelected()))
        {
            totalUntime += setup.nodeOMA_Instance.uninstallTime;
            numberOfAppsInLeftColumn++;
            leftPane.add(Chk_OpenManage);
            if (firstCheckBoxInLeftColumn == null)
                firstCheckBoxInLeftColumn = Chk_OpenManage;
        }

        // Splits 100 points by integer division. Seven apps give 14 per app, so the last
        // setProgressBar shows 98 before appWatchfinal jumps to 100. Zero or one app uses a single
        // 99-point step.
        if (numberOfAppsInLeftColumn > 1)
         progressBarInterval = 100 / numberOfAppsInLeftColumn;
        else progressBarInterval = 99;
        progressBarNextLimit = progressBarInterval;
        System.out.println("Number of Apps In Left Column = " + numberOfAppsInLeftColumn);
        System.out.println("Progress Bar Interval = " + progressBarInterval);
        System.out.println("Progress Bar Next Limit = " + progressBarNextLimit);

        System.out.println("uninstallStatus(): Total uninstall time: " + totalUntime);

        // The blank first row of the right pane pushes the status label and bar downward.
        rightPane.add(new JLabel(""));
        statusAndProgressbar.add(statusinfo);
        statusAndProgressbar.add(new JLabel(""));
        statusAndProgressbar.add(progressBar);
        rightPane.add(statusAndProgressbar);

        c.add(splitPane);

        Center.add(c, "Center");

        // The worker starts at once; the constructor returns without waiting for it.
        mythread = new Thread(this, "Uninstall");

        mythread.start();
    }


    /**
     * Waits a fixed timeOut seconds without checking anything. It sleeps one second per loop and
     * adds one point each time another interval milliseconds have passed. With timeOut 20 and
     * interval 1192 that is about 16 points, still capped at progressBarNextLimit and 99.
     */
    public static void appWatch(int timeOut, int interval)
    {
        System.out.println("setupStatus inside appwatch(int) timeOut = " + timeOut );
        long s = System.currentTimeMillis();
        int i = 1;
        // The do-while gives at least one sleep even when timeOut is 0.
        do
        {
            try
            {
                Thread.sleep(1000);
                System.out.println("not ready");

                // Advance the progress bar
                if (System.currentTimeMillis() - s >= i * interval)
                {
                    // At most one point per loop, because i advances only once per match even if
                    // several intervals have passed.
                    percent += 1;
                    if (percent > progressBarNextLimit) percent = progressBarNextLimit;
                    if (percent > 99) percent = 99;

                    // Don't let it exceed the progressBarNextLimit
                    if (!noGUI) progressBar.setValue(percent);
                    i++;
                }
            }
            catch (InterruptedException e)
            {
                // An interrupt is only logged; the loop keeps running until the timeout.
                System.out.println("Exception in appWatch(int)" + e);
            }
        } while ((System.currentTimeMillis() - s) < (timeOut * 1000));
        System.out.println("ready");
    }

    /**
     * Waits until the file holds no line starting with label, or until timeOut seconds pass. Ticks
     * need 2*i*interval milliseconds, twice the spacing appWatch uses.
     */
    private static void appWatchWaitLinux(int timeOut, String file,
                                          String label,
                                          int interval)
    {
        System.out.println("Appwatchwait: timeout: " + timeOut + "\tfile: " + file +
                "\tlabel: " + label);
        String s = noGUI ? "" : "<html><Strong><font color=blue>" +
                statusinfo.getText();
 
        startTime = System.currentTimeMillis();
        int i = 1;
        // Tested before the first sleep, so an already clean file returns with no delay.
        while (!DataBaseIsClean(file,label))
        {
        	try
        	{
        		Thread.sleep(1000); //wait one second
        		if (System.currentTimeMillis() - startTime >= (2 * i * interval)) //advance the progress bar
        		{
        			percent += 1;
        			if (percent > progressBarNextLimit) percent = progressBarNextLimit;
        			if (percent > 99) percent = 99;
        			// Don't let it exceed the progressBarNextLimit
        			if (!noGUI) progressBar.setValue(percent);
        			i++;
        		}
        	}
        	catch (InterruptedException e)
        	{
        		System.out.println("Exception in appWatchWaith()");
        	}
			// The timeout is checked after each sleep. For 100 seconds with interval 1192, the
			// loop allows about 41 points before it breaks.
			if (System.currentTimeMillis() - startTime >= (timeOut * 1000)) break; //exit while loop
		}
    }
    
    /**
     * The file counts as clean when it is missing or when no trimmed line begins, ignoring case,
     * with label. A read error counts as not clean, so the caller keeps waiting until its timeout.
     */
    private static boolean DataBaseIsClean(String file, String label)
    {
    	try
    	{
    		File inputFile = new File(file); // install database file
    		if (!inputFile.exists())  // file doesn't exist, ready to be removed from database
    		{
    			System.out.println(" ready..");
    			return true;
    		}
    		RandomAccessFile raFile = new RandomAccessFile(inputFile,  "r");
			String line;
			while ((line = raFile.readLine()) != null)
			{
				line = line.trim();
				// Prefix match ignoring case: label "abc" matches the line "  ABC.path=x" once
				// trimmed.
				if (line.regionMatches(true, 0, label, 0, label.length()))
				{
					raFile.close();
					System.out.println(" not ready..");
					return false;
				}
			}
			raFile.close();
			System.out.println(" ready..");
			return true;
		}
      	catch (IOException e)
       	{
       		System.out.println(" IOException in DataBaseIsClean() method " + e);
       		System.out.println(" not ready..");
       		return false;
       	}
    }

    /**
     * Polls the file once per second until some line begins with label, or until timeOut seconds
     * pass. When ready, it pauses five seconds and then deletes the watched file, so a later wait
     * on the same path starts from a missing file.
     */
    private static void appWatchWait(int timeOut,
                                     String file,
                                     String label,
                                     int interval)
    {
        System.out.println("uninstallStatus.java: Appwatchwait(): timeout: " + timeOut +
                "\tfile: " + file +
                "\tlabel: " + label);

        String text = "";
        if (!noGUI)
        {
            String s = "<html><Strong><font color=blue>" +
                    statusinfo.getText();
        }

        startTime = System.currentTimeMillis();
        int i = 1;
        do
        {
            // Readiness is tested before each sleep, so a file that is already ready returns on
            // the first pass.
            if (isProcessReady(file, label))
            {
                try
                {
                    Thread.sleep(5000);
                    DeleteFileonExit(file);
                }
                catch (InterruptedException e)
                {
                    System.out.println("uninstallStatus.java: appWatchWait() : InterruptedException 2");
                }
                return;
            }
            try
            {
                Thread.sleep(1000);
                // Uses the same doubled tick spacing as the Linux wait: with interval 1192, a
                // point roughly every 2.4 seconds.
                if (System.currentTimeMillis() - startTime >= (2 * i * interval))
                {
                    percent += 1;
                    if (percent > progressBarNextLimit) percent = progressBarNextLimit;
                    if (percent > 99) percent = 99;
                    // Don't let it exceed the progressBarNextLimit
                    if (!noGUI) progressBar.setValue(percent);
                    i++;
                }
            }
            catch (InterruptedException e)
            {
                System.out.println("uninstallStatus.java: appWatchWait() : InterruptedException 1");
            }
        } while ((System.currentTimeMillis() - startTime) < (timeOut * 1000));
    }


    /**
     * Shows 100 and holds it for a second; percent itself is left unchanged.
     */
    private static void appWatchfinal()
    {
        try
        {
            if (!noGUI) progressBar.setValue(100);
            Thread.sleep(1000);
        }
        catch (InterruptedException e)
        {
            System.out.println("The Exception" + e);
        }
    }

    /**
     * Removes the file immediately if it exists. The boolean result of delete is not checked.
     */
    private static void DeleteFileonExit(String inputFile)
    {
        File tempFile = new File(inputFile);
        if (tempFile.exists())
        {
            //delete on exit
            System.out.println("Delete on exit");
            tempFile.delete();
        }
    }

    /**
     * True once any line, trimmed and stripped of non-printable characters, begins with label
     * ignoring case. Example: "ResultCode=0" matches "ResultCode=". A missing file or a read error
     * gives false, so callers keep polling.
     */
    private static boolean isProcessReady(String inputfile, String label)
    {
        System.out.println("isProcessReady() inputfile = " + inputfile + " Label = " + label);
        try
        {

            File inputFile = new File(inputfile);
            if (!inputFile.exists())
            {
                System.out.println("File " + inputfile + " does not exist yet! ");
                return false;
            }

            RandomAccessFile raFile = new RandomAccessFile(inputFile,  "r");
            System.out.println("File " + inputfile + " opened successfully! ");
            String line;
            while ((line = raFile.readLine()) != null)
            {
                // Characters outside printable ASCII (32 to 126) are dropped before matching, so
                // control bytes in the file don't break the prefix test. Unused slots at the end
                // of printable stay '\0', which a prefix match ignores.
                line = line.trim();
                // keep only printable ASCII characters
                char[] printable = new char[line.length()];
                int x = 0;
                for (int y = 0; y < line.length(); y++)
                {
                    if (line.charAt(y) >= 32 && line.charAt(y) <= 126)
                    {
                        printable[x] = line.charAt(y);
                        x++;
                    }
                }
                String str = new String(printable);
                // If label is longer than the text compared, regionMatches returns false.
                if (str.regionMatches(true, 0, label, 0, label.length()))
                {
                    raFile.close();
                    System.out.println(" ready..");
                    return true;
                }
            }
            raFile.close();
            System.out.println(" Not ready..");
            return false;
        }
        catch (IOException e)
        {
            System.out.println("uninstallStatus.isProcessReady(): IOException: " + e);
            System.out.println(" Not ready..");
            return false;
        }
    }

    /**
     * Removes every installed, selected app in a fixed order. Each block highlights its checkbox,
     * starts the removal, waits, drops the database entries, then ticks the box and advances the
     * bar. The whole-uninstall step runs first and the database and file cleanup runs last.
     */
    public static void runJavaUninstall()
    {
		OMAInstallUtils installUtils = new OMAInstallUtils();
		// A failure to stop the service is logged and ignored, and removal continues.
		try{
			installUtils.stopIWSService();
			System.out.println("Secure Port Service stopped successfully.");
		}catch(Exception e){
			System.out.println("Unable to stop the Secure Port Service");
		}
        String OMDBFilePath = Autry.OMDBFilePath;
        System.out.println("The OMdbPath = " + OMDBFilePath);

        // The native helper is created only off Linux.
        if (!Autry.isLinux())
        {
            AutryJNI = new setupJni();
        }
        AutryDBIntf = new OMDBJIntf();
        try
        {
            // Reuses a manager that another page may already have loaded; otherwise it loads one
            // from OMDBFilePath and stores it back on Autry.
            if (Autry.OMDB == null)
            {
                omi = new OMInstalDBManager(OMDBFilePath);
                Autry.OMDB = omi;
            }
            else
            {
                omi = Autry.OMDB;
            }
        }
        catch (IOException ioe)
        {
            // Without the database no removal can be recorded, so nothing is uninstalled.
            System.out.println("IOException: " + ioe);
            return;
        }

		/* Set up to retain a reference to the openmanage folder where the apps
		 * are installed.  This will be used if the bUninstallEverything flag is set.
		 */
		 boolean OMdbFound = false;
		 String installPath = "";

        try
        {
        	// Reads the database as a properties file to find the uninstall string of
        	// nodeUninstall_Instance. A missing file or key leaves OMdbFound false, which later
        	// skips the folder cleanup.
        	File omdbFile = new File(Autry.OMDBFilePath + Autry.fileSeparator + Autry.OMDBFileName);
        	Properties omdbProperties = new Properties();
        	try (FileInputStream omdbIn = new FileInputStream(omdbFile)) { omdbProperties.load(omdbIn); }

			installPath = omdbProperties.getProperty(Autry.nodeUninstall_Instance.label + ".uninstallstring");			
			
			if(installPath != null)
			{
				// Lower-cased before searching, so the derived path is lower case too. Example:
				// "C:\Apps\Suite\Uninstall\run.exe" becomes "c:\apps\suite\", everything before
				// the first "uninstall".
				installPath = installPath.toLowerCase();
				int uninstallOffset = installPath.indexOf("uninstall");
				// A string without "uninstall" keeps the whole lower-cased value but leaves
				// OMdbFound false.
				if(uninstallOffset >= 0){
					OMdbFound = true;
					installPath = installPath.substring(0, uninstallOffset);
				}
				System.out.println("installationDirectoryPath = " +  installPath);

			}
        }
        catch (FileNotFoundException fnfe)
        {
        	System.out.println("uninstallStatus.java: runJavaUninstall(): FileNotFoundException: " + fnfe );
        }
        catch (SecurityException se)
        {
        	System.out.println("uninstallStatus.java: runJavaUninstall(): SecurityException: " + se );
        }
        catch (IOException ioe)
        {
        	System.out.println("uninstallStatus.java: runJavaUninstall(): IOException: " + ioe );
        }

        // The whole-uninstall step waits a fixed 20 seconds, then drops its own entry and the
        // fixed "osia" entry.
        if (Autry.bUninstallEverything &&
                Autry.nodeUninstall_Instance.isInstalled())
        {
            // Highlights whichever checkbox was added first.
            if (!noGUI) firstCheckBoxInLeftColumn.setBackground(Color.lightGray);
            System.out.println("Uninstalling uninstall folder");
            Autry.nodeUninstall_Instance.unInstall();
            appWatch(20, progressBarAdj);
            omi.removeAppEntry(Autry.nodeUninstall_Instance.label);
            omi.removeAppEntry("osia");
        }
        
		// The entries removed depend on platform: label on Linux, label1 and label2 otherwise.
		if (Autry.nodeDrac3_Instance.isInstalled() && Autry.nodeDrac3_Instance.isUninstallSelected())
		{
			if (!noGUI)
			{
				Chk_Remote.setBackground(Color.lightGray);
				if (Autry.UnattendUninstall)
					labelUnattend.setText("Uninstalling " + Autry.getString("rbs_statusdrac3"));
			}
			System.out.println("Uninstalling DRAC III");
			
			if (Autry.isLinux())
            {
				Autry.nodeDrac3_Instance.unInstallForLinux();
				// Waits on the database file for a line starting with the label passed; if no such
				// line appears, the full 10 seconds elapse.
				appWatchWait(10, Autry.OMDBFilePath + Autry.fileSeparator + Autry.OMDBFileName, "notfoundvaluewait", progressBarAdj);	
				omi.removeAppEntry(Autry.nodeDrac3_Instance.label);
            }
            else
            {
            	Autry.nodeDrac3_Instance.unInstallMN(Autry);
            	appWatchWait(10, Autry.OMDBFilePath + Autry.fileSeparator + Autry.OMDBFileName, "notfoundvaluewait", progressBarAdj);
            	Autry.nodeDrac3_Instance.unInstallVNC();
            	appWatchWait(10, Autry.OMDBFilePath + Autry.fileSeparator + Autry.OMDBFileName, "notfoundvaluewait", progressBarAdj);
		        omi.removeAppEntry(Autry.nodeDrac3_Instance.label1);
		        omi.removeAppEntry(Autry.nodeDrac3_Instance.label2);
            }
			// The OMDRSC_Node piece is removed and its entry dropped on both platforms.
			Autry.nodeOMA_Instance.OMDRSC_Node.unInstall();
			omi.removeAppEntry(Autry.nodeOMA_Instance.OMDRSC_Node.label);				
			
			if (!noGUI)
			{
				Chk_Remote.setSelected(true);
				Chk_Remote.setBackground(Color.white);
				// setProgressBar runs only in GUI mode, so without a GUI the limit keeps its first
				// value for the whole run.
				setProgressBar();
			}
    		unInstalledAnApp = true;
			OminstalLog.write("Finished Uninstalling DRACIII.");
			System.out.println("Finished Uninstalling DRACIII.");
		}
		
		if (Autry.stationDrac3_Instance.isInstalled() && Autry.stationDrac3_Instance.isUninstallSelected())
		{
			if (!noGUI)
			{
				Chk_RemoteStation.setBackground(Color.lightGray);
				if (Autry.UnattendUninstall)
					labelUnattend.setText("Uninstalling " + Autry.getString("rbs_statusmsdrac3"));
			}
			System.out.println("Uninstalling DRAC III Station");
			Autry.stationDrac3_Instance.unInstall();
			appWatchWait(10, Autry.OMDBFilePath + Autry.fileSeparator + Autry.OMDBFileName, "notfoundvaluewait", progressBarAdj);
			omi.removeAppEntry(Autry.stationDrac3_Instance.label);				
			
			if (!noGUI)
			{
				Chk_RemoteStation.setSelected(true);
				Chk_RemoteStation.setBackground(Color.white);
				setProgressBar();
			}
    		unInstalledAnApp = true;
			OminstalLog.write("Finished Uninstalling DRACIII station piece.");
			System.out.println("Finished Uninstalling DRACIII station piece.");
		}

        if (Autry.stationOld_Instance.isInstalled() && Autry.stationOld_Instance.isUninstallSelected())
        {
            if (!noGUI)
            {
                Chk_Diags.setBackground(Color.lightGray);
                if (Autry.UnattendUninstall)
                    labelUnattend.setText("Uninstalling " + Autry.getString("rbs_statusold"));
            }
            // This block waits a fixed 10 seconds instead of watching a file.
            Autry.stationOld_Instance.unInstall();
            appWatch(10, progressBarAdj);
            omi.removeAppEntry(Autry.stationOld_Instance.label);
            
            if (!noGUI)
            {
                Chk_Diags.setSelected(true);
                Chk_Diags.setBackground(Color.white);
                setProgressBar();
            }
    		unInstalledAnApp = true;
			OminstalLog.write("Finished Uninstalling Online Diagnostics.");
			System.out.println("Finished Uninstalling Online Diagnostics.");


        }

        // Skipped on Linux.
        if (!Autry.isLinux() &&
                Autry.nodeMarble_Instance.isInstalled() &&
                Autry.nodeMarble_Instance.isUninstallSelected())
        {
            if (!noGUI)
            {
                Chk_ArrayManager.setBackground(Color.lightGray);
                if (Autry.UnattendUninstall)
                    labelUnattend.setText("Uninstalling " +
                                          Autry.getString("rbs_statusmarble"));
            }

            // The old flag file is deleted first, so the wait below sees only what the new removal
            // writes; a leftover line starting with ResultCode= would otherwise end the wait at
            // once.
            File flagFile1 = new File(Autry.AutryDrive + Autry.AutryTempDir +
                "\\flag.txt");
            if (flagFile1.exists())
            {
                // delete the old flag file.
                flagFile1.delete();
            }

            Autry.nodeMarble_Instance.unInstall();
            System.out.println();
            // Waits up to 200 seconds for a line beginning with ResultCode=, which deletes the
            // flag file once seen, then adds a fixed 20-second wait.
            appWatchWait( 200,  Autry.AutryDrive + Autry.AutryTempDir + "\\flag.txt", "ResultCode=", progressBarAdj);
            appWatch(20, progressBarAdj);

            omi.removeAppEntry(Autry.nodeMarble_Instance.label);

            if (!noGUI)
            {
                Chk_ArrayManager.setSelected(true);
                Chk_ArrayManager.setBackground(Color.white);
                setProgressBar();
            }
			unInstalledAnApp = true;
			OminstalLog.write("Finished Uninstalling Storage Management.");
			System.out.println("Finished Uninstalling Storage Management.");
        }


        if (Autry.auNetstartStation.isInstalled() &&
                Autry.auNetstartStation.isUninstallSelected())
        {
            if (!noGUI)
            {
                Chk_NetstartStation.setBackground(Color.lightGray);
                if (Autry.UnattendUninstall)
                    labelUnattend.setText("Uninstalling " + Autry.getString("rbs_statusnetstart"));
            }
            // Two-stage removal. The OEM part comes first and is watched through nsuninst.txt for
            // ResultCode= for up to 200 seconds, then the main part follows with a fixed 20-second
            // wait.
            Autry.auNetstartStation.unInstallOEM();
            appWatchWait(200, Autry.AutryDrive + Autry.AutryTempDir + "\\" + "nsuninst.txt", "ResultCode=", progressBarAdj);
            Autry.auNetstartStation.unInstall();
            appWatch(20, progressBarAdj);

            // When nodeDisney_Instance is not installed, the nodeOMA_Instance pieces are removed
            // here with keep flag false, and its JRE, IWS and own entries are dropped.
            if (!(Autry.nodeDisney_Instance.isInstalled()))  //OMSA not installed
            {
              	Autry.nodeOMA_Instance.unInstall(false);
				omi.removeAppEntry(Autry.nodeOMA_Instance.JRE_Node.label);
				omi.removeAppEntry(Autry.nodeOMA_Instance.IWS_Node.label);
				omi.removeAppEntry(Autry.nodeOMA_Instance.label);
				OminstalLog.write("Finished Uninstalling OMSA.");
				System.out.println("Finished Uninstalling OMSA.");
            }

            //Clean up Database file
			omi.removeAppEntry(Autry.auNetstartStation.auKickstart.label);
			omi.removeAppEntry(Autry.auNetstartStation.auNetstartOEM.label);
			omi.removeAppEntry(Autry.auNetstartStation.auNetstartUI.label);
			
            if (!noGUI)
            {
                Chk_NetstartStation.setSelected(true);
                Chk_NetstartStation.setBackground(Color.white);
                setProgressBar();
            }
    		unInstalledAnApp = true;
			OminstalLog.write("Finished Uninstalling Remote Install.");
			System.out.println("Finished Uninstalling Remote Install.");
        }

        if (Autry.auNetstartNode.isInstalled() &&
                Autry.auNetstartNode.isUninstallSelected())
        {
            if (!noGUI)
            {
                Chk_NetstartNode.setBackground(Color.lightGray);
                if (Autry.UnattendUninstall)
                    labelUnattend.setText("Uninstalling " +
                                          Autry.getString("rbs_treemnodenet"));
            }
            // A fixed 20-second wait, then only this app's own entry is dropped.
            Autry.auNetstartNode.unInstall();
            appWatch(20, progressBarAdj);

            //Clean up Database file
            omi.removeAppEntry(Autry.auNetstartNode.label);

            if (!noGUI)
            {
                Chk_NetstartNode.setSelected(true);
                Chk_NetstartNode.setBackground(Color.white);
                setProgressBar();
            }
    		unInstalledAnApp = true;
			OminstalLog.write("Finished Uninstalling Remote Install Agent.");
			System.out.println("Finished Uninstalling Remote Install Agent.");
        }

        // Removes nodeLocalUpdate_Instance first, then nodeOMA_Instance, and nodeDisney_Instance
        // last with a watched wait.
        if ((Autry.nodeDisney_Instance.isInstalled()) && (Autry.nodeOMA_Instance.isUninstallSelected()))
        {
            if (!noGUI)
            {
                Chk_OpenManage.setBackground(Color.lightGray);
                if (Autry.UnattendUninstall)
                    labelUnattend.setText("Uninstalling " +
                                          Autry.getString("rbs_statusoma"));
            }

            Autry.nodeLocalUpdate_Instance.unInstall();
            omi.removeAppEntry(Autry.nodeLocalUpdate_Instance.label);
            // keepOMA is true only when auNetstartStation stays installed, meaning installed but
            // not selected. Then the JRE, IWS and own entries of nodeOMA_Instance stay in the
            // database, while the OMHIP, OMAM, OMDRSC and "omsa" entries are dropped in both
            // cases.
            boolean keepOMA = false;
            if (	Autry.auNetstartStation.isInstalled() &&
            		!(Autry.auNetstartStation.isUninstallSelected()))
            {
            	keepOMA = true;
            }
            
            Autry.nodeOMA_Instance.unInstall(keepOMA);
			if ( ! keepOMA )
			{
				omi.removeAppEntry(Autry.nodeOMA_Instance.JRE_Node.label);
				omi.removeAppEntry(Autry.nodeOMA_Instance.IWS_Node.label);
				omi.removeAppEntry(Autry.nodeOMA_Instance.label);
			}
            omi.removeAppEntry(Autry.nodeOMA_Instance.OMHIP_Node.label);
            omi.removeAppEntry(Autry.nodeOMA_Instance.OMAM_Node.label);
            omi.removeAppEntry(Autry.nodeOMA_Instance.OMDRSC_Node.label);
            omi.removeAppEntry("omsa");
            
 
            Autry.nodeDisney_Instance.unInstall();
            // On Linux the wait ends when the database file has no line starting with
            // nodeDisney_Instance.label, up to 100 seconds. Otherwise it ends when the log on the
            // first two characters of AutryDrive, such as "C:", gets the logging-stopped line, up
            // to 120 seconds, after which that log is deleted.
            if (Autry.isLinux())
            {
				appWatchWaitLinux(100, Autry.OMDBFilePath + Autry.fileSeparator + Autry.OMDBFileName, Autry.nodeDisney_Instance.label, progressBarAdj);
            }
			else
            {
				appWatchWait(120, Autry.AutryDrive.substring(0, 2) + "\\DOMSA_UNINSTALL.LOG", "=== Verbose logging stopped", progressBarAdj);
            }
			
	        omi.removeAppEntry(Autry.nodeDisney_Instance.label);        


            if (!noGUI)
            {
                Chk_OpenManage.setSelected(true);
                Chk_OpenManage.setBackground(Color.white);
                setProgressBar();
            }
    		unInstalledAnApp = true;
			OminstalLog.write("Finished Uninstalling Server Administrator.");
			System.out.println("Finished Uninstalling Server Administrator.");
        }


        // Fills the bar to 100 whether or not anything was removed.
        appWatchfinal();
        if (unInstalledAnApp)
        {
    		OminstalLog.write("Finished Uninstalling.");
    		System.out.println("Finished Uninstalling.");
    	}

        if (!Autry.isLinux() && unInstalledAnApp)
        {
            // write a file in the OMDB folder and mark it for deletion on reboot.
                createFileAndMarkForDeleteOnReboot( Autry.OMDBFilePath, "uninstall");

        }

        // Without bUninstallEverything the edited database is written back. Otherwise it is
        // deleted and, off Linux, the temp logs and progress path are queued for deletion on
        // reboot.
        if (Autry.bUninstallEverything == false){
            //write back the Database file
            System.out.println("uninstallStatus: DB File has entries left, so writing it back.");    	
            Autry.OMDB.writeToFile();
        }
        else {
        	
        	// Skipped unless the uninstall string was read and holds the uninstall folder.
        	if(OMdbFound)
        		CleanupDellOMFolder(installPath);
        	
            // The folder check above uses only installPath, read before the database is deleted
            // here.
            System.out.println("uninstallStatus: DB File has no entries left, so deleting it.");
            Autry.OMDB.deleteDBFile (Autry.AutryOS);
            if (!Autry.isLinux())
            {
            	AuUtility au = new AuUtility();
				// Paths are joined with backslashes, since this branch runs only off Linux.
				String filePath = Autry.SystemDrive + "\\temp\\omprog";
				au.deleteOnReboot(filePath);
				filePath = Autry.SystemDrive + "\\temp\\ominstal.log";
				au.deleteOnReboot(filePath);
				filePath = Autry.SystemDrive + "\\temp\\omstatus.log";
				au.deleteOnReboot(filePath);
				filePath = Autry.SystemDrive + "\\DOMSA_SETUP.LOG";
				au.deleteOnReboot(filePath);
				filePath = Autry.SystemDrive + "\\DOMSA_UNINSTALL.LOG";
				au.deleteOnReboot(filePath);
				
            }
        }
    }

    /**
     * Queues installFolder for deletion on reboot only if its listing holds nothing but uninstall
     * and jre directories. It queues the parent folder too only if the install folder qualified
     * and the parent holds only the single directory name compared in the first loop. Both flags
     * start at 1, and any disqualifying entry clears one.
     */
    private static void CleanupDellOMFolder(String installFolder)
    {
    	System.out.println("inside CleanupDellOMFolder()");
    	AuUtility au = new AuUtility();
		int deleteInstallFolder = 1;
		int deleteDellFolder = 1;
		String installationDellDir = new String();
		
		// The parent is the text before the marker, minus the separator just ahead of it. Example:
		// for "c:\x\" followed by the marker, the marker is at index 5 and substring(0, 4) gives
		// "c:\x". A marker at index 0 or a missing marker leaves the parent as an empty string.
		int openManageIndex =  installFolder.indexOf("openmanage");
		if(openManageIndex > 0)
		{
			installationDellDir = installFolder.substring(0, openManageIndex-1);
			System.out.println("installationAcmeDir = " + installationDellDir);
		}
        
		File installationDirFileObj = new File(installFolder);
        File DellDirFileObj = new File(installationDellDir);
        AuFolderFilter folderFilter = new AuFolderFilter("");
        
        // File.list returns null for a path that is not a directory; the else branch then skips
        // the checks and leaves the flag at 1.
        String [] fileList = DellDirFileObj.list(new AuFolderFilter(""));

        if ( fileList != null )
        {
	        for (int i = 0; i < fileList.length; i++) 
	        {
				File subFileObj = new File(installationDellDir + Autry.fileSeparator + fileList[i]);
				System.out.println(fileList[i]);
	        	// Any plain file, or any directory with a different name compared ignoring case,
	        	// blocks deleting the parent.
	        	if(subFileObj.isDirectory())
	        	{
	        		if(!fileList[i].equalsIgnoreCase("OpenManage"))
	        		{
	        			System.out.println("There is a folder other than OpenManage, don't delete Acme folder");
	        			deleteDellFolder = 0;
	        		}
	        	}
	        	else
	        	{
	        		System.out.println("There is a file, don't delete Acme folder");
	        		deleteDellFolder = 0;
	        	}

	        }
        }
        else
        {
        	System.out.println("There is nothing under Acme folder");
        }
        
        fileList = installationDirFileObj.list(folderFilter);
        if ( fileList != null )
        {
	        for (int i = 0; i < fileList.length; i++) 
	        {
				File subFileObj = new File(installFolder + Autry.fileSeparator + fileList[i]);
				System.out.println(fileList[i]);
	        	if(subFileObj.isDirectory())
	        	{
	        		// Directory names are compared ignoring case, so "Uninstall" and "JRE" also
	        		// qualify.
	        		if(!fileList[i].equalsIgnoreCase("uninstall") && !fileList[i].equalsIgnoreCase("jre")) 
	        		{
	        			System.out.println("There is a folder other than uninstall and jre, don't delete install folder");
	        			deleteInstallFolder = 0;
	        		}
	        	}
	        	else
	        	{
	        		System.out.println("There is a file, don't delete install folder");
	        		deleteInstallFolder = 0;
	        	}
	
	        }
        }
        else
        {
        	System.out.println("There is nothing under OpenManage folder");
        }
		
		if(deleteInstallFolder != 0)
		{
			au.deleteOnReboot(installFolder);
			System.out.println("Delete OpenManage folder");
		}
		// Parent deletion also requires the install folder to qualify, so a kept install folder
		// keeps its parent as well.
		if(deleteDellFolder !=0 && deleteInstallFolder != 0 )
		{
			au.deleteOnReboot(installationDellDir);
			System.out.println("Delete Acme Folder");
		}
    }
    
    /**
     * Writes message into omreboot.txt under directory, replacing any earlier content, then queues
     * that file for deletion on reboot. On an IOException only a console line is printed and
     * nothing is queued.
     */
    public static void createFileAndMarkForDeleteOnReboot( String directory, String message)
    {
        // Joined with a backslash; runJavaUninstall calls this only off Linux.
        String filename = directory + "\\" + "omreboot.txt";
        File fileObj;
    	try{	       
    		fileObj = new File(filename); 

			FileOutputStream fileOutputStream = new FileOutputStream(fileObj);
			fileOutputStream.write(message.getBytes());        
	        fileOutputStream.close();     				
    		AuUtility um = new AuUtility(); 
    		um.deleteOnReboot(filename);						
   }
   catch(IOException IOexp)
   {
   	System.out.println("Error occured while creating file omreboot.txt");
   }          
   	
    }
    

}
