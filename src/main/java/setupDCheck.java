/*
 * Runs the setup program's system dependency check behind a status page with a progress bar. The
 * constructor builds the page and starts a worker thread. run first creates fresh result files
 * (PrepSystemDiscovery), then RunCheckSystem launches per-platform checker programs, reads their
 * output into the application objects held by Autry, and reconciles them in verifyAll and then
 * checkForOMSAUpgrade. Launches go through appRun, appRunDir and applinux, which store the child
 * in the shared appProcess. appWatch polls that child, appWatchWait polls a result file for a
 * token, and appWatchFake only animates; all three raise the shared percent, capped at 99. The
 * static state (Autry, the temp paths, sWinDir, amOldPath, bInstallHapiFromCD) is filled in that
 * order, so later steps rely on the earlier ones.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import tools.install.engines.OMARegistry;

/*
 * setupDCheck
 * System dependency checking class.
 */
public class setupDCheck extends setupPage1 implements Runnable {
	/**
	 * Worker started as the constructor's last step; it executes run(), so the page and the bar
	 * exist before any check touches them.
	 */
	private Thread runThread;
	private volatile boolean appFinished;
	/**
	 * Child most recently started by appRun, appRunDir or applinux; each successful launch
	 * replaces it, and appWatch polls only this one. A launch that fails or is skipped leaves the
	 * earlier process here.
	 */
	private static Process appProcess;
	/**
	 * Shared by the three watch loops: each resets startTime on entry and measures elapsedTime
	 * from it to decide when the next progress step is due.
	 */
	private static long startTime, elapsedTime;
	private static JLabel statusinfo;
	/**
	 * Static so the static helpers can update it; the constructor creates it before starting
	 * runThread, and the helpers skip setValue when noGUI is set.
	 */
	private static JProgressBar progressBar;
	/**
	 * Progress shared by every watch loop. It only grows: by 5 per step in appWatch and
	 * appWatchWait, by 10 in appWatchFake, and to at least 50 on one RunCheckSystem branch. It is
	 * capped at 99, so the bar shows 100 only after run's final setValue.
	 */
	private static int percent = 0;

	// milliseconds between progress bar updates
	private static int progressBarAdj = 1192;

	/**
	 * Result file paths. WinPrepSystemDiscovery sets all three, but LinuxPrepSystemDiscovery sets
	 * only nodeTempEx, so nodeTemp and stationTemp stay null in a Linux run. Checkers write into
	 * these files and the setupRead and setupReadEx readers parse them afterwards.
	 */
	private static String nodeTemp, stationTemp, nodeTempEx;
	/**
	 * Page that run opens in the interactive case; RunCheckSystem overwrites this default
	 * according to the platform, the role and what is already installed.
	 */
	private int NextPage = setupClass.PAGE_INSTALLTYPE;

	// set when HAPI has to be installed from the CD
	private static boolean bInstallHapiFromCD = false;

	/**
	 * Path read from the AMOLDPATH key by MgmtStationRunCheckSystem; verifyAll copies it to both
	 * marble instances only when it is non-empty.
	 */
	private static String amOldPath = "";

	/**
	 * When true, the launch helpers, the watch loops, the registry probe and HWinfo skip their
	 * dialogs or progress updates, logging or printing instead where they report at all.
	 */
	public static boolean noGUI = false;
	/**
	 * Shared setup context read by every static method here; the constructor stores it, so it must
	 * be set before any static helper runs.
	 */
	public static setupClass Autry;
	/**
	 * Directory read from the registry in MnNodeRunCheckSystem just before installHapi, which
	 * builds its target path from it; empty until then.
	 */
	public static String sWinDir = "";

	/**
	 * The run flag is not read here; the command starts whenever cmd is non-null. env is passed
	 * as the environment, and Runtime.exec then gives the child only those variables, so the
	 * LD_LIBRARY_PATH and CDROM_DIR entries from callers are its whole environment. The launch
	 * never waits.
	 */
	private static void applinux(String cmd, boolean run, String[] env) {
		if (cmd != null) {
			try {
				System.out.println("linux:" + cmd );
				// exec splits cmd on whitespace, so "sh", the script path and the result file
				// arrive as separate arguments, and env replaces the inherited environment.
				appProcess = Runtime.getRuntime().exec(cmd, env);
			} catch (IOException e) {
				// A failed launch records no new process, so the appWatchWait that follows each
				// call simply polls the result file until its token appears or its timeout ends.
				if ( !noGUI )
				JOptionPane.showMessageDialog(null,
						"Linux DependencyCheck Failed", Autry
								.getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * Launches cmd through NTRun.exe from the CD's app folder as one command string, which exec
	 * splits on whitespace. With run false nothing starts and appProcess keeps its previous
	 * process. With wait true the call blocks until the child exits, so a following appWatch
	 * returns at once.
	 */
	private static void appRun(String cmd, boolean run, boolean wait) {
		try {
			if (run) {
				appProcess = Runtime.getRuntime().exec(
						Autry.AutryCD + "\\app\\NTRun.exe " + cmd);
				if (wait)
					appProcess.waitFor();
			}
		} catch (IOException e) {
			// A launch failure shows a dialog unless noGUI is set and is always printed; setup
			// then goes on with the remaining checks.
			if ( !noGUI)
				JOptionPane
				  .showMessageDialog(setupClass.autryFrame,
						       "Error during your installation, please close your setup program.",
						       Autry.getString("rbs_alert"),
						       JOptionPane.ERROR_MESSAGE);
			System.out.println("setupDCheck.appRun() Error: " + e);
		} catch (InterruptedException e) {
			// Catching the interrupt clears the thread's interrupt status; the caller carries on
			// as if the wait had ended.
			System.out
					.println("appRun( String, int, boolean ): InterruptedException");
		}
	}

	/**
	 * Array form: each element is passed as one argument and the program starts directly, without
	 * NTRun.exe. Failures are only printed, never shown in a dialog, and run false starts nothing.
	 */
	private static void appRun(String[] cmd, boolean run, boolean wait) {
		try {
			if (run) {
				appProcess = Runtime.getRuntime().exec(cmd);
				if (wait)
					appProcess.waitFor();
			}
		} catch (IOException e) {
			System.out.println("setupDCheck.appRun() Error: " + e);
		} catch (InterruptedException e) {
			System.out
					.println("appRun( String[], int, boolean ): InterruptedException");
		}
	}

	/**
	 * Starts cmd with dir as the working directory and the inherited environment, but only when
	 * isWindowsNTOr2000 holds. On any other system nothing is launched or printed and appProcess
	 * is unchanged. There is no run flag, so every call on those systems launches.
	 */
	private static void appRun(String[] cmd, String dir, boolean wait) {
            if (Autry.isWindowsNTOr2000()) {
		System.out.println("setupStatus: Trying to run:");
		for (int i=0;i<cmd.length;i++)
			System.out.println(i + ": " + cmd[i]);

		File sdir = new File(dir);
		try {
			appProcess = Runtime.getRuntime().exec(cmd, null, sdir);
			if ( wait ) appProcess.waitFor();
		} catch (IOException e) {
		    if ( !noGUI )
			JOptionPane.showMessageDialog(setupClass.autryFrame,
					"Error during your installation, please close your setup program.",
					Autry.getString("rbs_alert"),
					JOptionPane.ERROR_MESSAGE);
		} catch (InterruptedException e) {
		    System.out.println("appRun( String[], String, boolean ): InterruptedException");
		}
            }
	}

	/**
	 * String form with a working directory, split on whitespace by exec. installHapi and
	 * uninstallHapi use it with the installer's own CD folder as dir.
	 */
	private static void appRunDir(String cmd, boolean run, String dir, boolean wait) {
		File sdir = new File(dir);
		try {
			if (run) {
				appProcess = Runtime.getRuntime().exec(cmd, null, sdir);
				if (wait)
					appProcess.waitFor();
			}
		} catch (IOException e) {
		    if ( !noGUI )
				JOptionPane
				  .showMessageDialog(setupClass.autryFrame,
						       "Error during your installation, please close your setup program.",
						       Autry.getString("rbs_alert"),
						       JOptionPane.ERROR_MESSAGE);
			System.out.println("setupDCheck.appRun() Error: " + e);
		} catch (InterruptedException e) {
			System.out
					.println("appRunDir( String[], int, String, boolean ): InterruptedException");
		}
	}

	/**
	 * Array form with a working directory; MnNodeRunCheckSystem uses it so the marble checker runs
	 * from its own folder on the CD.
	 */
	private static void appRunDir(String[] cmd, boolean run, String dir, boolean wait) {
		File sdir = new File(dir);
		try {
			if (run) {
				appProcess = Runtime.getRuntime().exec(cmd, null, sdir);
				if (wait)
					appProcess.waitFor();
			}
		} catch (IOException e) {
		    if ( !noGUI )
		    JOptionPane
		    .showMessageDialog(setupClass.autryFrame,
		    		"Error during your installation, please close your setup program.",
		    		Autry.getString("rbs_alert"),
		    		JOptionPane.ERROR_MESSAGE);
			System.out.println("setupDCheck.appRun() Error: " + e);
		} catch (InterruptedException e) {
			System.out
					.println("appRunDir( String[], int, String, boolean ): InterruptedException");
		}
	}

	/**
	 * Waits for appProcess to end, polling every 200 ms, for at most sec seconds; the timeout is
	 * silent and the child keeps running. The ready test comes before the first sleep, so an ended
	 * or absent process returns at once with no progress change. A step is added each time the
	 * elapsed time passes the next multiple of progressBarAdj. Example: appWatch(5) with a busy
	 * child crosses 1192, 2384, 3576 and 4768 ms, adding 4 steps, 20 points.
	 */
	private static void appWatch(int sec) {
		// Local Definitions
		int nextTime = 1;

		// Statement Section
		startTime = System.currentTimeMillis();

		// Update Loop
		while (!isProcessReady()) {
			try {
				Thread.sleep(200);
				elapsedTime = System.currentTimeMillis() - startTime;

				// too soon for update?
				if (elapsedTime < nextTime * progressBarAdj) {
					// NO
				} else {
					// Prepare for next update
					nextTime++;

					// Update the percent
					percent = percent + 5;

					// Have we reached the end?
					if (percent > 99) percent = 99;
					// Set the UI percent
					if ( !noGUI )
					progressBar.setValue(percent);
				}
			} catch (InterruptedException ie) {
			}

			// sec * 1000 is int arithmetic; the calls here pass at most 100, far from overflow.
			if ((System.currentTimeMillis() - startTime) >= (sec * 1000)) {
				break;
			}
		}
	}

	/**
	 * Waits until file has a line starting with token, for at most sec seconds. appProcess is
	 * never consulted, so this suits checkers whose completion shows only in what they write. The
	 * file is tested before each 1 s sleep. Because 1192 ms is a little longer than the poll,
	 * steps lag behind: ignoring read time, they land at 2, 3, 4, 5, 6, 8, 9 and 10 s, 8 steps or
	 * 40 points in ten seconds.
	 */
	private static void appWatchWait(int sec, String file, String token) {
		// Local Definitions
		int nextTime = 1;

                System.out.println("Appwatchwait: timeout: "+sec+"\tfile: "+file+"\tlabel: "+token);

		// Statement Section
		startTime = System.currentTimeMillis();

		// Update Loop
		while (true) {
			if ( isProcessReady( file, token ) ) {
                           System.out.println("ready..");
			   break;
                        }
                        System.out.println("not ready");

			try {
				Thread.sleep(1000);
				elapsedTime = System.currentTimeMillis() - startTime;

				// too soon for update?
				if (elapsedTime < nextTime * progressBarAdj) {
					// NO
				} else {
					// Prepare for next update
					nextTime++;

					// Update the percent
					percent = percent + 5;

					// Have we reached the end?
					if (percent > 99) percent = 99;
					// Set the UI percent
					if ( !noGUI )
					     progressBar.setValue(percent);
				}
			} catch (InterruptedException ie) {
			}

			// A timeout ends the wait without any error; callers then read whatever the file
			// holds.
			if ((System.currentTimeMillis() - startTime) >= (sec * 1000)) {
				break;
			}
		}
	}

	/**
	 * Only animates the bar: it ignores appProcess and always runs the full sec seconds, with at
	 * least one 200 ms sleep because the test is at the bottom. Steps are 10 points each, so
	 * appWatchFake(5) adds 4 steps (40 points), appWatchFake(3) two and appWatchFake(2) one.
	 */
	private static void appWatchFake(int sec, setupClass Autry) {
		// Local Definitions
		int nextTime = 1;
		String status = new StringBuffer()
				.append("<html><h1><font color=blue>")
				.append(Autry.getString("rbs_query")).toString();

		// Statement Section
		startTime = System.currentTimeMillis();

		// Update Loop
		do {

			try {
				Thread.sleep(200);
				elapsedTime = System.currentTimeMillis() - startTime;

				// too soon for update?
				if (elapsedTime < nextTime * progressBarAdj) {
					// NO
				} else {
					// Prepare for next update
					nextTime++;

					// Update the percent
					percent = percent + 10;

					// Have we reached the end?
					if (percent > 99) percent = 99;
					// Set the UI percent
					if ( !noGUI )
					     progressBar.setValue(percent);
				}
			} catch (InterruptedException ie) {
			}

		} while ((System.currentTimeMillis() - startTime) < (sec * 1000));
	}

	/**
	 * Reports whether the process in appProcess has ended, since exitValue throws
	 * IllegalThreadStateException while it still runs. Only the most recently started process is
	 * tracked, so after an appRun call with run false the watch applies to whatever process was
	 * started before it; with none started there is nothing to wait for.
	 */
	private static boolean isProcessReady() {
		if (appProcess == null) return true;
		try {
			int exitCode = appProcess.exitValue();
		} catch (IllegalThreadStateException e) {
			return false;
		}
		return true;
	}

       /**
        * Tests whether any line of file, trimmed of surrounding whitespace, begins with token,
        * ignoring case; for example token "Status=" matches the line "  status=0". A file that
        * does not exist yet gives false, so waiters keep polling until the checker creates it. An
        * IOException is printed and also gives false. RandomAccessFile.readLine turns each byte
        * into one char, so only single-byte text matches reliably.
        */
       private static boolean isProcessReady( String file, String token ) {
          try {
             String aStr;

             File f = new File(file);
             if (!f.exists()) return false;
             RandomAccessFile dis = new RandomAccessFile( f, "r");

             while ((aStr = dis.readLine()) != null) {
                // regionMatches returns false when the line is shorter than token, so a line
                // written only partway and still shorter than token is not taken.
                if ( aStr.trim().regionMatches( true, 0, token, 0, token.length() ) ) {
                   dis.close();
                   return true;
                }
             }
             dis.close();

             return false;
          } catch ( IOException e ) {
             System.out.print( "setupStatus.isProcessReady(): IOException: " + e );
          }

          return false;
       }

	/**
	 * Builds the status page and starts the check. The window listener is swapped and every top
	 * and bottom navigation button is disabled or hidden, so the page cannot be left through them
	 * while checks run. The static Autry is stored before runThread starts, because run and the
	 * static helpers read it.
	 */
	public setupDCheck(setupClass Autry) {
		super(Autry);
            this.Autry = Autry;
		// Swaps the frame's winExit listener for winClose; nothing in this class restores winExit.
		setupClass.autryFrame.removeWindowListener(setupClass.autryFrame.winExit);
		setupClass.autryFrame.addWindowListener(setupClass.autryFrame.winClose);

		setupPage1.labelUnattend.setText("Checking system.......");

		TopCenter_Setup.setEnabled(false);
		TopCenter_Qig.setEnabled(false);
		TopCenter_Pref.setEnabled(false);
		TopCenter_Print.setEnabled(false);
		TopCenter_Info.setEnabled(false);
		TopCenter_Exit.setEnabled(false);
		BottomCenter_Back.setVisible(false);
		BottomCenter_Next.setVisible(false);
		BottomCenter_Cancel.setVisible(false);
		BottomCenter_Back.setText(getString("rbs_statusbottomcenter_back"));
		Left.setBackground(Color.white);
		Left.setForeground(Color.white);
		// The relative image path resolves against the process working directory.
		Left_icon.setIcon(new ImageIcon("../image/white.jpg"));
		CenterTop.setVisible(false);

		// Local Definitions
		final Container main_panel = new JPanel();
		final JPanel status_panel = new JPanel();
		final JPanel progress_panel = new JPanel();
		final JPanel info_panel = new JPanel();
		final JPanel phWelcome = new JPanel();
		// Set the progress indicator
		progressBar = new JProgressBar(0, 100);
		progressBar.setValue(0);
		progressBar.setStringPainted(true);

		main_panel.setLayout(new BorderLayout());
		progress_panel.setLayout(new FlowLayout());
		info_panel.setLayout(new GridLayout(1, 0));
		phWelcome.setLayout(new GridLayout(3, 0));
		status_panel.setLayout(new FlowLayout());
		phWelcome.setBackground(Color.white);

		JLabel blankLine1 = new JLabel("");
		final JComponent phSecWelcome = new JLabel("");

		// Linux gets a smaller heading level in the HTML label; the text is the same rbs_query
		// string.
		if ( Autry.isLinux() ) {
			statusinfo = new JLabel(new StringBuffer().append(
					"<html><h2><font color=blue>").append(
					getString("rbs_query")).toString());
		} else {
			statusinfo = new JLabel(new StringBuffer().append(
					"<html><h1><font color=blue>").append(
					getString("rbs_query")).toString());
		}

		statusinfo.setBorder(BorderFactory.createLineBorder(Color.black, 2));

		Font font = new Font("Courier", Font.BOLD, 24);
		Font font1 = new Font("Times-Roman", Font.BOLD, 20);
		Font font2 = new Font("Times-Roman", Font.PLAIN, 18);
		Font font3 = new Font("Times-Roman", Font.ITALIC, 20);

		phSecWelcome
				.setBorder(BorderFactory.createRaisedBevelBorder());
		statusinfo.setBorder(BorderFactory.createCompoundBorder());

		statusinfo.setBackground(Color.white);
		statusinfo.setForeground(Color.blue);
		statusinfo.setEnabled(false);
		phWelcome.setBackground(Color.white);
		phWelcome.setForeground(Color.white);

		status_panel.setBackground(Color.white);
		status_panel.setForeground(Color.white);

		info_panel.setBackground(Color.white);

		progress_panel.setBackground(Color.white);

		Center.setBackground(Color.white);
		Center.setForeground(Color.white);
		info_panel.add(statusinfo);

		// Complete the ProgressBar panel
		progress_panel.add(progressBar);

		// Set a white spacer
		JLabel spacer_right = new JLabel();

		spacer_right.setIcon(new ImageIcon("../image/white.jpg"));
		progress_panel.add(spacer_right);

		// Complete the center panel
		Center.add(info_panel, BorderLayout.CENTER);

		// The status label fills the centre of Center and the bar sits along its bottom edge.
		Center.add(progress_panel, BorderLayout.SOUTH);

		// Create the thread
		runThread = new Thread(this, "status");
		// Started last so progressBar, statusinfo and Autry exist before run uses them; the
		// constructor returns while the checks proceed on this thread.
		runThread.start();
	}		// setupDCheck::Constructor

	/**
	 * Installs the helper from the CD only when MnNodeRunCheckSystem has set bInstallHapiFromCD.
	 * On isWindowsNET the installer starts directly, otherwise through NTRun.exe; either way it
	 * runs from its own CD folder with its target under sWinDir, so sWinDir must already be set.
	 * The launch does not wait; appWatch(100) then allows up to 100 seconds for it to end.
	 */
	public static void installHapi() {
		if (bInstallHapiFromCD) {
			System.out.println("Install Hapi from CD sWindir = " + sWinDir
					+ " Autry.AutryCD = " + Autry.AutryCD);

			// install hapint.exe from the CD
		    if ( Autry.isWindowsNET() ) {
				appRunDir( Autry.AutryCD + "\\common\\hapi_np\\hapint -k DOSETUP -q -p \"" + sWinDir +
						     "\\hapint.exe\"", true, Autry.AutryCD + "\\common\\hapi_np", false );
		    }  else {
				appRunDir( Autry.AutryCD + "\\app\\NTRun.exe " + Autry.AutryCD + "\\common\\hapi_np\\hapint -k DOSETUP -q -p \"" + sWinDir +
						     "\\hapint.exe\"", true, Autry.AutryCD + "\\common\\hapi_np", false );
		    }

			appWatch(100);
		}
	}

	/**
	 * Reverses installHapi under the same flag, adding -r to the arguments and always going
	 * through NTRun.exe, then waits up to 20 seconds. MnNodeRunCheckSystem calls it after every
	 * result has been read, and HWinfo calls it before exiting.
	 */
	public static void uninstallHapi() {
		if (bInstallHapiFromCD) {

			// We installed, so uninstall
			appRunDir( Autry.AutryCD + "\\app\\NTRun.exe " + Autry.AutryCD + "\\common\\hapi_np\\hapint -k DOSETUP -r -q -p \"" + sWinDir +
						     "\\hapint.exe\"", true, Autry.AutryCD + "\\common\\hapi_np", false );

			appWatch(20);
		}
	}

	/**
	 * Worker body: PrepSystemDiscovery must come first because it sets the result paths and
	 * creates the files the checkers fill. checkOnly writes the logs and exits with the code
	 * OmDependencyStatusLog.writeStatus returns. An unattended install needs a server, a valid
	 * node express install, no NT-without-SP6 condition and enough disk space; otherwise it logs
	 * and exits 99. An unattended uninstall needs node or station installed. Every other run opens
	 * NextPage.
	 */
	public void run() {
		// On Windows and Linux Prepare for System Discovery(Environment)
		PrepSystemDiscovery();

		// Check for which OS and which Applications to install
		RunCheckSystem();

		// Reached only after all checks, so the bar reaches 100 only here; the watch loops stop at
		// 99.
		progressBar.setValue(100);
		// Runs after RunCheckSystem, so it clears the selections checkForOMSAUpgrade may have
		// given auNetstartStation; its forcedUpgrade flag is left as set.
		Autry.auNetstartStation.setDefaultSelection(false);
		Autry.auNetstartStation.setCurrentSelection(false);

		// writeStatus decides this exit code; the unattended refusals below all use 99.
		if ( Autry.checkOnly ) {
			setupPage1.labelUnattend.setText("Finished Checking system.");
			appWatchFake( 3, Autry );
			OminstalLog.CloseFile();
			OminstalLog.CopyFileForDependecyCheckOnly();
			AuExit.exit(OmDependencyStatusLog.writeStatus( Autry ));
		}

		if ( Autry.unAttend ) {
			if ( Autry.AutryisServer ) {
				Autry.expNodeStation = setupClass.INSTALLTYPE_NODE;
				// Fixes the node install type and sets AutryExpressCustom to 0 before
				// nodeExpressInstallIsValid is given Autry.
				Autry.AutryExpressCustom = 0;
				if (!AuInstallTypePage.nodeExpressInstallIsValid( Autry ) )
					{
						OminstalLog.write("Setup cannot install/upgrade any applications.");
						AuExit.exit(99);
					}
				if (Autry.isNTwithoutSP6()) {
					OminstalLog.write("You must install Service Pack 6a for Windows NT before installing Managed Node software.");
					OminstalLog.write("Setup cannot install/upgrade any applications.");
					AuExit.exit(99);
				}
				// checkSpace decides between the status page and exit 99 with a disk space
				// message.
				if ( Autry.checkSpace() ) {
					Autry.Page(setupClass.PAGE_STATUS);
				} else {
					OminstalLog.write("Not enough diskspace for installing all the products. Install aborted.");
					AuExit.exit(99);
				}
			} else {
                OminstalLog.write("Unattended install is not supported on this system. Install aborted.");
                AuExit.exit(99);
			}
		} else if (Autry.UnattendUninstall) {
			// Uninstall needs at least one of node or station present; otherwise it logs and exits
			// 99.
			if (!Autry.isNodeInstalled() && !Autry.isStationInstalled() ) {
				OminstalLog.write("System Management Software is not install on this system. Uninstall aborted.");
				AuExit.exit(99);
		    } else {
				Autry.Page(setupClass.PAGE_UNINSTATUS);
			}
		} else {
			Autry.Page(NextPage);
		}
	}

	/**
	 * Reconciles the dependency results already read into the application objects. It returns the
	 * blocking error text, which is empty unless nodeDisney_Instance or nodeOMA_Instance has
	 * DEPENDENCY. The steps run in a fixed order: apply amOldPath, handle an older installed
	 * marble, pull in nodeDisney_Instance and nodeOMA_Instance for selected dependents, spread a
	 * WARNING when OMSAVersionOnHD is null, flag upgrade conflicts, spread a DEPENDENCY failure,
	 * and log each result on a server. Each clearSetMsg call is skipped when its target already
	 * has DEPENDENCY, so the first message is kept.
	 */
	public static String verifyAll() {

		// use the Array Manager path found on the system, if any
		if (amOldPath.length() != 0) {
			Autry.nodeMarble_Instance.Path = amOldPath;
			Autry.stationMarble_Instance.Path = amOldPath;
			Autry.nodeMarble_Instance.pathIsSet = true;
			Autry.stationMarble_Instance.pathIsSet = true;
		}

		// An older installed marble: if its own check found DEPENDENCY, nodeDisney_Instance gets
		// the marble failure message; otherwise marble is forced into the upgrade and selected
		// both ways. The outer if has no braces, so the else pairs with the inner if.
		if (Autry.nodeMarble_Instance.bInstalledVersionIsOlder)
			if (Autry.nodeMarble_Instance.dependWarning == setup_App.DEPENDENCY) {
				if (Autry.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY) {
					Autry.nodeDisney_Instance
							.clearSetMsg(Autry
									.getString("rbs_marbledependencyFailed"));
				}
			} else {
				Autry.nodeMarble_Instance.forcedUpgrade = true;
				Autry.nodeMarble_Instance.setCurrentSelection(true);
				Autry.nodeMarble_Instance.setDefaultSelection(true);
			}

		// Any of the three dependents selected by default pulls nodeDisney_Instance and
		// nodeOMA_Instance into the default selection, unless nodeDisney_Instance has DEPENDENCY;
		// the next block does the same for the current selection.
		if (Autry.nodeDrac3_Instance.isDefaultSelected()
				|| Autry.nodeMarble_Instance.isDefaultSelected()
				|| Autry.stationOld_Instance.isDefaultSelected()) {
			if (Autry.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY) {
				Autry.nodeDisney_Instance.setDefaultSelection(true);
				Autry.nodeOMA_Instance.setDefaultSelection(true);
			}
		}

		if (Autry.nodeDrac3_Instance.isCurrentSelected()
				|| Autry.nodeMarble_Instance.isCurrentSelected()
				|| Autry.stationOld_Instance.isCurrentSelected()) {
			if (Autry.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY) {
				Autry.nodeDisney_Instance.setCurrentSelection(true);
				Autry.nodeOMA_Instance.setCurrentSelection(true);
			}
		}

		// No OMSA on the system: pass a Disney/OMA warning on to the
		// dependent applications and deselect all of them
		if (Autry.OMSAVersionOnHD == null)
			if (Autry.nodeDisney_Instance.dependWarning == setup_App.WARNING
					|| Autry.nodeOMA_Instance.dependWarning == setup_App.WARNING) {
				// tmperr takes the message of whichever of the two has WARNING; when both do,
				// nodeOMA_Instance is assigned last and wins. The message is then copied to
				// whichever of the two is still OK, which also becomes WARNING, and all five
				// applications are deselected both ways.
				String tmperr = "";
				if (Autry.nodeDisney_Instance.dependWarning == setup_App.WARNING)
					tmperr = Autry.nodeDisney_Instance.dependencyError;
				if (Autry.nodeOMA_Instance.dependWarning == setup_App.WARNING)
					tmperr = Autry.nodeOMA_Instance.dependencyError;

				if (Autry.nodeOMA_Instance.dependWarning == setup_App.OK) {
					Autry.nodeOMA_Instance.dependencyError = tmperr;
					Autry.nodeOMA_Instance.dependWarning = setup_App.WARNING;
				}
				if (Autry.nodeDisney_Instance.dependWarning == setup_App.OK) {
					Autry.nodeDisney_Instance.dependencyError = tmperr;
					Autry.nodeDisney_Instance.dependWarning = setup_App.WARNING;
				}

				Autry.nodeDisney_Instance.setDefaultSelection(false);
				Autry.nodeOMA_Instance.setDefaultSelection(false);
				Autry.nodeDrac3_Instance.setDefaultSelection(false);
				Autry.nodeMarble_Instance.setDefaultSelection(false);
				Autry.stationOld_Instance.setDefaultSelection(false);
				Autry.nodeDisney_Instance.setCurrentSelection(false);
				Autry.nodeOMA_Instance.setCurrentSelection(false);
				Autry.nodeDrac3_Instance.setCurrentSelection(false);
				Autry.nodeMarble_Instance.setCurrentSelection(false);
				Autry.stationOld_Instance.setCurrentSelection(false);

				// The three dependents still at OK receive the message text, but their
				// dependWarning stays OK.
				if (Autry.nodeDrac3_Instance.dependWarning == setup_App.OK)
					Autry.nodeDrac3_Instance.dependencyError = tmperr;
				if (Autry.nodeMarble_Instance.dependWarning == setup_App.OK)
					Autry.nodeMarble_Instance.dependencyError = tmperr;
				if (Autry.stationOld_Instance.dependWarning == setup_App.OK)
					Autry.stationOld_Instance.dependencyError = tmperr;
			}

		// Stays empty unless the DEPENDENCY block below fills it; RunCheckSystem treats a
		// non-empty result as a failure in unattended mode.
		String dependencyError = "";

		// Upgrading OMSA: flag Disney when an installed application that
		// depends on it cannot be upgraded too
		if (Autry.newerOMSAVersionONCD) {
			// Only the first matching case sends a message, checked in order: nodeDrac3_Instance,
			// nodeMarble_Instance, stationOld_Instance. A case matches when that application is
			// installed and either has DEPENDENCY or is not included; an installed dependent that
			// passes lets the chain move on to the next.
			if (Autry.nodeDrac3_Instance.isInstalled()
					&& ((Autry.nodeDrac3_Instance.dependWarning == setup_App.DEPENDENCY)
						|| (!Autry.nodeDrac3_Instance.isAppIncluded()))) {
				if (Autry.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY) {
					Autry.nodeDisney_Instance
							.clearSetMsg(Autry
									.getString("rbs_drac3dependencyFailed"));
				}
			} else if (Autry.nodeMarble_Instance.isInstalled()
					&& ((Autry.nodeMarble_Instance.dependWarning == setup_App.DEPENDENCY)
						|| (!Autry.nodeMarble_Instance.isAppIncluded()))) {
				if (Autry.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY) {
					Autry.nodeDisney_Instance
							.clearSetMsg(Autry
									.getString("rbs_marbledependencyFailed"));
				}
			} else if (Autry.stationOld_Instance.isInstalled()) {
				if ((Autry.stationOld_Instance.dependWarning == setup_App.DEPENDENCY)
						|| (!Autry.stationOld_Instance.isAppIncluded())) {
					if (Autry.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY) {
						Autry.nodeDisney_Instance
								.clearSetMsg(Autry
										.getString("rbs_olddependencyFailed"));
					}
				}
			}
		}

		// On a Disney or OMA dependency error, report it once and flag
		// everything that depends on Disney.
		if ((Autry.nodeDisney_Instance.dependWarning == setup_App.DEPENDENCY)
				|| (Autry.nodeOMA_Instance.dependWarning == setup_App.DEPENDENCY)) {

			// When nodeOMA_Instance has DEPENDENCY, its message is returned and also passed to
			// nodeDisney_Instance through clearSetMsg; otherwise nodeDisney_Instance's own message
			// is returned. For example, OMA at DEPENDENCY with text E and Disney at WARNING
			// returns E and hands E to Disney.
			if (Autry.nodeOMA_Instance.dependWarning == setup_App.DEPENDENCY) {
				dependencyError = Autry.nodeOMA_Instance.dependencyError;
				if (Autry.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY) {
					Autry.nodeDisney_Instance
							.clearSetMsg(Autry.nodeOMA_Instance.dependencyError);
				}
			} else {
				dependencyError = Autry.nodeDisney_Instance.dependencyError;
			}

			// Every included dependent not already at DEPENDENCY is given the
			// rbs_disneydependencyFailed message.
			if (Autry.nodeDrac3_Instance.isAppIncluded()) {
				if (Autry.nodeDrac3_Instance.dependWarning != setup_App.DEPENDENCY) {
					Autry.nodeDrac3_Instance.clearSetMsg(Autry
							.getString("rbs_disneydependencyFailed"));
				}
			}
			if (Autry.nodeMarble_Instance.isAppIncluded()) {
				if (Autry.nodeMarble_Instance.dependWarning != setup_App.DEPENDENCY) {
					Autry.nodeMarble_Instance.clearSetMsg(Autry
							.getString("rbs_disneydependencyFailed"));
				}
			}
			if (Autry.stationOld_Instance.isAppIncluded()) {
				if (Autry.stationOld_Instance.dependWarning != setup_App.DEPENDENCY) {
					Autry.stationOld_Instance.clearSetMsg(Autry
							.getString("rbs_disneydependencyFailed"));
				}
			}
		}

		// Only on a server is each application's result written to the log; the true argument is
		// given only for nodeDisney_Instance.
		if (Autry.AutryisServer) {
			OminstalLog.writeDependencyMsg(Autry.nodeDisney_Instance, true);
			OminstalLog.writeDependencyMsg(Autry.nodeDrac3_Instance, false);
			OminstalLog.writeDependencyMsg(Autry.nodeMarble_Instance, false);
			OminstalLog.writeDependencyMsg(Autry.stationOld_Instance,
					false);
			OminstalLog.writeDependencyMsg(Autry.nodeDrac_Instance, false);
			OminstalLog.writeDependencyMsg(Autry.auNetstartNode, false);
			OminstalLog.writeDependencyMsg(Autry.Ihv_Instance.lsiLogicCIM,
					false);
			OminstalLog.writeDependencyMsg(Autry.Ihv_Instance.intelAgent,
					false);
            OminstalLog.writeDependencyMsg(Autry.Ihv_Instance.brcmAgent,
                        false);
            OminstalLog.writeDependencyMsg(Autry.Ihv_Instance.ibmAgent,
                        false);
            OminstalLog.writeDependencyMsg(Autry.Ihv_Instance.lsiCI,
                        false);
		}

		return dependencyError;
	}

	/**
	 * Chooses the result file layout by platform; on a system that is neither Windows nor Linux,
	 * no paths are set and no files are made.
	 */
	public void PrepSystemDiscovery() {
		if (Autry.isWindows()) {
			WinPrepSystemDiscovery();
		} else if (Autry.isLinux()) {
			LinuxPrepSystemDiscovery();
		}
	}

	/**
	 * Runs setupDell's Linux PCI enumeration for the current Autry.
	 */
	private void LinuxHWInfo() {
		new setupDell( Autry ).LinuxPCIEnumerate();
	}

	/**
	 * Sets the three Windows result paths from AutryDrive and AutryTempDir. omdepchk.db is deleted
	 * but not recreated, so appWatchWait and the open loop in MnNodeRunCheckSystem see only what
	 * this run's checkers write. station.txt and node.txt are recreated with a header by
	 * creatdepfile.
	 */
	public static void WinPrepSystemDiscovery() {
		stationTemp = Autry.AutryDrive + Autry.AutryTempDir + "\\station.txt";
		System.out.println("Debug line 000 : <Create station> " + stationTemp
				+ "</Create station>");
		nodeTemp = Autry.AutryDrive + Autry.AutryTempDir + "\\node.txt";
		nodeTempEx = Autry.AutryDrive + Autry.AutryTempDir + "\\omdepchk.db";

		// Delete omdepchk.db
		File tempEx = new File(nodeTempEx);
		if (tempEx.exists())
			tempEx.delete();

		System.out.println("Debug line 000 : <Create node> " + nodeTemp
				+ "</Create node>");
		// The directory has to exist before creatdepfile opens files inside it.
		Autry.createDir(Autry.AutryDrive + "\\" + Autry.AutryTempDir);

		creatdepfile(stationTemp);
		creatdepfile(nodeTemp);
	}

	/**
	 * Linux uses only omdepchk.db. It is deleted and then recreated with the header, so
	 * isProcessReady finds the file at once and waits only for the token lines the scripts append.
	 */
	public static void LinuxPrepSystemDiscovery() {
		Autry.createDir(Autry.AutryTempDir);
		System.out.println("AutryDrive: " + Autry.AutryDrive
				+ "\t Autry.AutryTempDir: " + Autry.AutryTempDir);
		nodeTempEx = Autry.AutryTempDir + "/omdepchk.db";

		// delete omdepchk.db
		File tempEx = new File(nodeTempEx);
		if (tempEx.exists())
			tempEx.delete();

		Autry.createDir(Autry.AutryTempDir);
		creatdepfile(nodeTempEx);
		System.out.println("Debug line 000 : <Create node> " + nodeTempEx
				+ "</Create node>");

	}

	/**
	 * Opens the install database at OMDBFilePath; on IOException the message is printed and
	 * Autry.OMDB keeps its previous value.
	 */
	public static void InitializeOMDB() {
		try {
			Autry.OMDB = new OMInstalDBManager(Autry.OMDBFilePath);
		} catch (IOException e1) {
			System.out
					.println("setupDCheck.setupSetup(): Node or Station not found in default install path");
		}
	}

	/******************************************************************************
	 * setupDCheck: RunCheckSystem
	 *  
	 ******************************************************************************/
	public void RunCheckSystem() {
		// Picks the checks for the platform and role and sets NextPage. It then calls verifyAll
		// and checkForOMSAUpgrade in that order, so forced upgrades see the reconciled
		// dependWarning values. Unsupported combinations show a dialog and exit 0; NT without the
		// service pack on the terminal server or rtdnode branch exits 99.
		InitializeOMDB();

		String dependencyError;

		// && binds tighter than ||, so this reads (not isTerminalServer and not rtdnode) or not a
		// server. The else branch is therefore a server that is a terminal server or an rtdnode.
		if (!Autry.isTerminalServer() && !Autry.rtdnode || !Autry.AutryisServer) {
			if (Autry.isTerminalServer() && !Autry.AutryisServer) {
				JOptionPane
				  .showMessageDialog(setupClass.autryFrame,
						       "You should install your Terminal Server on a Supported System.",
						       getString("rbs_alert"),
						       JOptionPane.ERROR_MESSAGE);
				AuExit.exit(0);
				return;
			}

			// NT or 2000 server with neither rtd flag: the interactive station check runs, then
			// the node check. percent is lifted to at least 50 between them.
			if (Autry.isWindowsNTOr2000() && Autry.AutryisServer && !Autry.rtdnode
					&& !Autry.rtdstation) {

				if (!Autry.unAttend && !Autry.UnattendUninstall) {
					MgmtStationRunCheckSystem();
				}

				if (percent < 50) {
					percent = 50;
					progressBar.setValue(percent);
				}

				MnNodeRunCheckSystem();

				NextPage = setupClass.PAGE_SYSTEMTYPE;

			} else if (Autry.isWindowsNTOr2000() && !Autry.rtdnode
					&& (!Autry.AutryisServer || Autry.rtdstation)) {

				if (!Autry.unAttend && !Autry.UnattendUninstall) {

					MgmtStationRunCheckSystem();
				}
				// Here AutryisServer is false or rtdstation is set, so MnNodeRunCheckSystem takes
				// its short branch and checks only nodeOMA_Instance.
				MnNodeRunCheckSystem();

				Autry.expNodeStation = setupClass.INSTALLTYPE_STATION; // we are specifically selecting
				// Mgmt Station

				if (Autry.isStationInstalled()) {
					NextPage = setupClass.PAGE_SYSTEMTYPE;
				} else {
					NextPage = setupClass.PAGE_INSTALLTYPE;
				}
			} else if (Autry.isWindows9x()) {
				// Windows 9x: an rtdnode package exits 0; otherwise only the station check runs
				// and the install type is fixed to station.
				if (Autry.rtdnode) {
					JOptionPane
					  .showMessageDialog(setupClass.autryFrame,
							       "This package is not supported on this Operating System.",
							       getString("rbs_alert"),
							       JOptionPane.ERROR_MESSAGE);
					AuExit.exit(0);
					return;
				}

				System.out.println("Autry.isWindows9x()");

				Win9XRunCheckSystem();

				Autry.expNodeStation = setupClass.INSTALLTYPE_STATION; // we are specifically selecting
				// Mgmt Station

				if (Autry.isStationInstalled()) {
					NextPage = setupClass.PAGE_SYSTEMTYPE;
				} else {
					NextPage = setupClass.PAGE_INSTALLTYPE;
				}
			} else if( Autry.isLinux() && Autry.AutryisServer ) { 
				// Linux server: either rtd flag exits 0; otherwise the Linux checks run and the
				// install type is fixed to node.
				if(  Autry.rtdnode || Autry.rtdstation ) { 
					JOptionPane.showMessageDialog( setupClass.autryFrame, 
								       "This package is not supported on Linux Operating System.",
								       getString("rbs_alert"),
								       JOptionPane.ERROR_MESSAGE);
					AuExit.exit(0);
					return;
				}

				LinuxRunCheckSystem();

				Autry.expNodeStation = setupClass.INSTALLTYPE_NODE; // we are specifically selecting
				// Node
				if (Autry.isNodeInstalled()) {
					NextPage = setupClass.PAGE_SYSTEMTYPE;
				} else {
					NextPage = setupClass.PAGE_INSTALLTYPE;
				}
			} else {
				JOptionPane.showMessageDialog( setupClass.autryFrame,
							       "Cannot install any applications on this system.",
							       getString("rbs_alert"),
							       JOptionPane.ERROR_MESSAGE);
				AuExit.exit(0);
                    return;
			}
		} else {
			// Server that is a terminal server or an RTD node
			MnNodeRunCheckSystem();

                // The node check runs before the station check here, the reverse of the NT server
                // branch. MgmtStationRunCheckSystem sets the NT4SP6a flag read just below, and
                // MnNodeRunCheckSystem may also set it on its server path.
                if (!Autry.unAttend && !Autry.UnattendUninstall) {
				MgmtStationRunCheckSystem();
			}

			// options1 holds one button, so only rbs_ok is shown; the answer is ignored and setup
			// exits 99.
			if (Autry.isNTwithoutSP6()) {
				Object[] options1 = { getString("rbs_ok") };
				JOptionPane
				  .showOptionDialog(setupClass.autryFrame,
						          getString("rbs_SP6NeededForNT"),
                                          getString("rbs_alert"),
                                          JOptionPane.YES_NO_OPTION,
                                          JOptionPane.ERROR_MESSAGE,
                                          null, options1, options1[0]);
				AuExit.exit(99);
			}
			Autry.expNodeStation = setupClass.INSTALLTYPE_NODE; // we are specifically selecting Node
			if (Autry.isNodeInstalled()) {
				NextPage = setupClass.PAGE_SYSTEMTYPE;
			} else {
				NextPage = setupClass.PAGE_INSTALLTYPE;
			}
		}

		// Must follow the platform checks, because it works on the dependWarning values they set.
		dependencyError = verifyAll();

		// An unattended install stops on any dependency error, logging it first, and exits with
		// 99 as its other refusals do.
		if (Autry.unAttend && dependencyError.length() > 0) {
			OminstalLog
					.write("Installation Failed. The following error occured.");
			OminstalLog.write(dependencyError);
			System.out
				.println("Installation Failed. The following error occured.\n\n"
						+ dependencyError + "\n\nSetup will now exit.");
			OminstalLog.CloseFile();
			AuExit.exit(99);
		}

		// Runs last so the forced upgrades are chosen from the final DEPENDENCY states.
		checkForOMSAUpgrade();
	}

	/******************************************************************************
	 * setupDCheck: MnNodeRunCheckSystem
	 *  
	 ******************************************************************************/
	public static void MnNodeRunCheckSystem() {
		// Node-side check. If the OMARegistry probe finds its key, setup stops with exit 99 after
		// a prompt or log line. On a server without rtdstation, it runs the external checkers and
		// installs the helper from the CD when the version in nodeTemp needs it. It then
		// enumerates hardware, checks each card and agent, waits for omdepchk.db, reads every
		// result and removes the helper again. Otherwise it only checks and reads
		// nodeOMA_Instance.
		OMARegistry omReg;

		int resolution_status = 0;
		omReg = new OMARegistry(4,
				"SOFTWARE\\Dell Computer Corporation\\OpenManage\\Resolution Assistant",
				null);
		try {
			// Only whether this read throws matters: any exception, including a missing key,
			// leaves resolution_status at 0 and setup continues; the value itself is not used.
			String version = omReg.getStringValue("CurrentVersion");
			System.out
					.println("MNNodeRunCheckSystem: Past the registry key check");
			System.out.println("MNNodeRunCheckSystem: omreg " + omReg);

			resolution_status = 1;
		} catch (Exception e) {
			System.out
					.println("MNNodeRunCheckSystem: Caught an exception");
		}

		if (resolution_status != 0) {
			// The confirm dialog's answer is not read; both the GUI and noGUI paths end in exit
			// 99.
			if (!noGUI)
			  JOptionPane.showConfirmDialog(setupClass.autryFrame,
			                                "Dell OpenManage Resolution Assistant is found on this system, please uninstall it manually.",
			                                Autry.getString("rbs_alert"),
			                                JOptionPane.YES_NO_OPTION);
			else
                                OminstalLog.write("Dell OpenManage Resolution Assistant is found on this system, please uninstall it manually.");
                        AuExit.exit(99);
		}

		// In unattended runs, whether the application's folder exists on the CD decides whether
		// its checks run or it is dropped.
		File omTestFile = new File(Autry.AutryCD
				+ Autry.nodeOMA_Instance.Path);

		if (Autry.AutryisServer && !Autry.rtdstation) {
			File omStTestFile = new File(Autry.AutryCD + Autry.stationOld_Instance.Path);

			File omMrbTestFile = new File(Autry.AutryCD + Autry.nodeMarble_Instance.appcheckNT);
			File omDrcTestFile = new File(Autry.AutryCD + Autry.nodeDrac_Instance.appcheckNT);
			File omDrc3TestFile = new File(Autry.AutryCD + Autry.nodeDrac3_Instance.appcheckNT);
			File omNetTestFile = new File(Autry.AutryCD + Autry.auNetstartNode.appcheckNT );

			// Unattended runs gate each check on its file being on the CD; the interactive path
			// below does not. ihvdep.exe is started here only in unattended runs; otherwise
			// MgmtStationRunCheckSystem starts it.
			if ( Autry.unAttend || Autry.UnattendUninstall ) {
				System.out.println("Debug line 000 : <ihvdep.exe>"
						+ Autry.AutryCD
						+ "\\ihv\\common\\ihvdep.exe</ihvdep.exe>");
				appRun( new String[] { Autry.AutryCD + "\\ihv\\common\\ihvdep.exe",
								    nodeTemp }, true, false );
				appWatch(5);

				if ( omTestFile.exists() ) {
					System.out.println("OMSA Path Exists: " + Autry.AutryCD
							+ Autry.nodeOMA_Instance.Path);

					Autry.nodeOMA_Instance.checkDependencies(Autry, nodeTempEx);
					if ( Autry.nodeLocalUpdate_Instance.isAppIncluded() ) {
						Autry.nodeLocalUpdate_Instance.checkDependencies	(Autry, nodeTempEx);
					}
					Autry.nodeUninstall_Instance.checkDependencies(Autry, nodeTempEx);
					// Passing isAppIncluded as run means an excluded nodeDisney_Instance launches
					// nothing. wait true blocks until the checker ends, so the following
					// appWatch(5) returns at once.
					appRun(new String[] {Autry.AutryCD + Autry.nodeDisney_Instance.appcheckNT, nodeTempEx}, Autry.nodeDisney_Instance.isAppIncluded(), true);

					appWatch(5);
				} else {
					System.out.println("OMSA Path NOT Exists: " );
					// Without the folder, nodeOMA_Instance and the five applications tied to it
					// here are marked not included.
					Autry.nodeOMA_Instance.setNotIncluded();
					Autry.nodeDisney_Instance.setNotIncluded();
					Autry.auNetstartStation.setNotIncluded();
					Autry.stationOld_Instance.setNotIncluded();
					Autry.nodeMarble_Instance.setNotIncluded();
					Autry.nodeDrac3_Instance.setNotIncluded();
				}

				if ( omStTestFile.exists() ) {
					if ( Autry.stationOld_Instance.isAppIncluded() ) {
						Autry.stationOld_Instance.checkDependencies(Autry, nodeTempEx);
						appWatch(5);
					}
				} else {
					System.out.println("OLD Path NOT Exists: " );
					Autry.stationOld_Instance.setNotIncluded();
				}
			} else {
				// On Server with UI
				Autry.nodeOMA_Instance.checkDependencies(Autry, nodeTempEx);
					if (Autry.stationOld_Instance.isAppIncluded())
							 Autry.stationOld_Instance.checkDependencies(Autry, nodeTempEx);


					if (Autry.nodeLocalUpdate_Instance.isAppIncluded())
							 Autry.nodeLocalUpdate_Instance.checkDependencies(Autry, nodeTempEx);

						Autry.nodeUninstall_Instance.checkDependencies(Autry, nodeTempEx);
						appRun(new String[] {Autry.AutryCD + Autry.nodeDisney_Instance.appcheckNT, nodeTempEx}, Autry.nodeDisney_Instance.isAppIncluded(), true);
			}

			// auNetstartNode's check goes through NTRun.exe as a command string; a missing check
			// file or an excluded application marks it not included.
			if ( (Autry.auNetstartNode.isAppIncluded() ) && omNetTestFile.exists() ) {
				appRun(Autry.AutryCD + Autry.auNetstartNode.appcheckNT + " " + nodeTempEx,
						Autry.auNetstartNode.isAppIncluded(), false);
				System.out.println("Netstart Node Check");
				appWatch(5);
			} else {
				System.out.println("NetStart Node not Included." );
				Autry.auNetstartNode.setNotIncluded();
			}

			// run the marble checks
			if ( Autry.unAttend || Autry.UnattendUninstall ) {
				// Allows up to 600 seconds for the marble checker to write its installed-version
				// line into nodeTempEx, then gives the process up to 5 more seconds to end.
				if ( (omMrbTestFile.exists()) && (Autry.nodeMarble_Instance.isAppIncluded()) ) {
					System.out.println("Marble Check File Exists: " + Autry.AutryCD + Autry.nodeMarble_Instance.appcheckNT);

					appRunDir(new String[] {Autry.AutryCD + Autry.nodeMarble_Instance.appcheckNT, nodeTempEx, "agent", "2x" }, Autry.nodeMarble_Instance.isAppIncluded(), Autry.AutryCD + Autry.nodeMarble_Instance.marbleCheckPath, false);
					appWatchWait(600, nodeTempEx, "ArrayManager.installedversion");
					appWatch(5);
				} else {
					System.out.println("Marble Check File NOT Exists: ");
					Autry.nodeMarble_Instance.setNotIncluded();
				}
			} else {
				// Interactive runs launch the marble check without testing for its file. With
				// marble excluded nothing starts, and appWatchWait waits for the line until its
				// timeout.
				System.out.println("setupDecheck inside !Autry.unAttend nodeTempEx" + nodeTempEx );
				appRunDir( new String[] {  Autry.AutryCD + Autry.nodeMarble_Instance.appcheckNT, nodeTempEx, "agent", "2x" }, Autry.nodeMarble_Instance.isAppIncluded(), Autry.AutryCD + Autry.nodeMarble_Instance.marbleCheckPath, false );
				appWatchWait(600, nodeTempEx, "ArrayManager.installedversion");
				appWatch(5);
			}

			// sWinDir must be read before installHapi below builds its target path from it.
			sWinDir = new OMARegistry().getWindowsDir();

			// check which HAPI version the dependency check found
			String hapiver;

			hapiver = new setupReadEx().GetProfileString(nodeTemp,
					"HAPI");
			System.out.println("HAPI Version: " + hapiver);

			// The version strings compare with String.compareTo, character by character. null or
			// "0" means install from the CD. "3.5" is below "4.0" and takes the removal path.
			// "4.2" is at least "4.0" but below "4.4", so it just installs. "4.4" or "5.0" needs
			// nothing.
			if (hapiver == null || hapiver.compareTo("0") == 0) {
				// HAPI not found: install it from the CD
				bInstallHapiFromCD = true;
				System.out.println("HAPI Version is 0");
			} else if (hapiver.compareTo("4.0") < 0) {
				System.out.println("HAPI Version is < 4.0");

				int answer = 0;
				if ( Autry.unAttend || Autry.UnattendUninstall ) {
					// Unattended runs take the removal path without asking.
					answer = JOptionPane.YES_OPTION; // unattend default
				} else {
					answer = JOptionPane.showConfirmDialog(setupClass.autryFrame,
						Autry.getString("rbs_HIP35"),
						Autry.getString("rbs_alert"),
						JOptionPane.YES_NO_OPTION);
				}

				if (answer == JOptionPane.YES_OPTION) {
					// Removal runs only on Windows; elsewhere a yes answer neither removes
					// anything nor sets the install flag.
					if ( Autry.isWindows() ) {
						System.out.println("Wipe Oue HIP");

						// dchipun goes through the three-argument appRun, so it starts only on NT
						// or 2000, with the CD's hipchk folder as working directory and
						// hipTempFile passed quoted after /t. Up to 600 s are then allowed for an
						// omhipchk line to appear in that file.
						appRun(new String[] {
								      Autry.AutryCD + "/hipchk/dchipun.exe",
								      "/t\"" + Autry.hipTempFile
										+ "\"" }, Autry.AutryCD
								      + "/hipchk", false);

						appWatchWait(600, Autry.hipTempFile,
								"omhipchk");

						// remove the temp file left after dchipun
						File fHip = new File(Autry.hipTempFile);
						// Deleting it means a later wait on hipTempFile cannot match the line this
						// run left.
						if (fHip.exists()) {
							fHip.delete();
						}

						bInstallHapiFromCD = true;
					}
				} else {
					// Declining the removal cancels setup with exit 99.
					AuExit.exit(99); // cancel setup
				}
			} else if (hapiver.compareTo("4.4") < 0) {
				System.out.println("HAPI Version is < 4.4");
				bInstallHapiFromCD = true;
			} else {
				System.out.println("HAPI Version is Nothing");
			}

			// Acts only if a branch above set bInstallHapiFromCD. HWinfo, next, may exit; on those
			// paths it calls uninstallHapi first.
			installHapi();

			HWinfo();

			System.out.println("After HWinfo()");

			// nodeDrac_Instance stops at the first reason to skip it: no check file on the CD
			// drops it, no system support or no card found gives a message, and only an included
			// application with a card present is checked.
			if ( !(omDrcTestFile.exists() ) ) {

				System.out.println("Drac2 Check File NOT Exists: ");
				Autry.nodeDrac_Instance.setNotIncluded();
			} else if ( !Autry.systemSupportsDrac2 ) {
						     System.out.println("System does not support DRAC2");

				Autry.nodeDrac_Instance.clearSetMsg( Autry.getString("rbs_dracagentnotsupported") );
			} else if ( !Autry.nodeDrac_Instance.findPCI ) {
						     System.out
					.println("DRAC2 card not present in the system");
				Autry.nodeDrac_Instance.clearSetMsg(Autry.getString("rbs_1017000"));
			} else if (Autry.nodeDrac_Instance.isAppIncluded()) {

				System.out.println("Drac2 Check File Exists: " + Autry.AutryCD
						+ Autry.nodeDrac_Instance.appcheckNT);
				appRun(new String[] { Autry.AutryCD
						+ Autry.nodeDrac_Instance.appcheckNT, nodeTemp, "agent" },
						Autry.nodeDrac_Instance.isAppIncluded(), false);

				appWatch(5);

				new setupRead(Autry.nodeDrac_Instance, Autry.AutryLocale).Readinf(nodeTemp);

				// Determine whether or not DRAC2 is installed and which
				// version it is.
				int drac2installed = Autry.nodeDrac_Instance
						.checkForPreviousVersion_Windows();

				// A result of 1 while only a WARNING is set clears the warning and selects the
				// application. A result of 2 without DEPENDENCY turns it into a WARNING with
				// rbs_brcm801 and deselects it. Any other result changes nothing.
				if ((drac2installed == 1)
						&& Autry.nodeDrac_Instance.dependWarning == setup_App.WARNING) {
					// clear the warning and select DRAC2
					Autry.nodeDrac_Instance.dependWarning = setup_App.OK;
					Autry.nodeDrac_Instance.dependencyError = "";
					Autry.nodeDrac_Instance.setCurrentSelection(true);
					Autry.nodeDrac_Instance.setDefaultSelection(true);
				} else if ((drac2installed == 2)
							&& Autry.nodeDrac_Instance.dependWarning != setup_App.DEPENDENCY) {
					Autry.nodeDrac_Instance.dependWarning = setup_App.WARNING;
					Autry.nodeDrac_Instance.dependencyError = Autry
							.getString("rbs_brcm801");

					Autry.nodeDrac_Instance.setCurrentSelection(false);
					Autry.nodeDrac_Instance.setDefaultSelection(false);

				}
			} else {
				Autry.nodeDrac_Instance.setNotIncluded();
			}

			// nodeDrac3_Instance: no card gives rbs_2000000. A check file plus inclusion runs the
			// checker through NTRun.exe and reads nodeTemp. A missing file drops it. A present
			// file with the application excluded leaves it as it is.
			if (!Autry.nodeDrac3_Instance.findPCI) {
				Autry.nodeDrac3_Instance.clearSetMsg(Autry
						.getString("rbs_2000000"));
			} else if ( (omDrc3TestFile.exists()) && (Autry.nodeDrac3_Instance.isAppIncluded()) ) {
				System.out.println("Drac3 Check File Exists: " + Autry.AutryCD
						+ Autry.nodeDrac3_Instance.appcheckNT);
				appRun(Autry.AutryCD + Autry.nodeDrac3_Instance.appcheckNT + " "
						+ nodeTemp + " agent", Autry.nodeDrac3_Instance
						.isAppIncluded(), false);
				appWatch(5);

				new setupReadEx(Autry.nodeDrac3_Instance, Autry.AutryLocale).Readinf(nodeTemp);

			} else if ( !(omDrc3TestFile.exists()) ) {

				System.out.println("Drac3 Check File NOT Exists: ");
				Autry.nodeDrac3_Instance.setNotIncluded();
			}

			File iTestFile;

			// Each of the four agents follows one rule: a missing setup file on the CD drops it.
			// For an included agent, HWCheck returning true sets its error message, while false
			// reads its result from nodeTemp.
			iTestFile = new File(Autry.AutryCD + Autry.Ihv_Instance.intelAgent.appRunNT);
			if (iTestFile.exists() == false) {
				final String warn = "Intel Agent setup file does not exist. Setup will not include this application.";
				System.out.println( warn);
						Autry.Ihv_Instance.intelAgent.setNotIncluded();
			}
			if ( Autry.Ihv_Instance.intelAgent.isAppIncluded() ) {
				if (Autry.Ihv_Instance.intelAgent.HWCheck(Autry.AutryOS)) {
					Autry.Ihv_Instance.intelAgent.setErrorMsg(Autry
							.getString("rbs_1010900"));
				} else {
					new setupRead(Autry.Ihv_Instance.intelAgent, Autry.AutryLocale).Readinf(nodeTemp);
				}
			}

			iTestFile = new File(Autry.AutryCD + Autry.Ihv_Instance.ibmAgent.appRunNT);
			if (iTestFile.exists() == false) {
				final String warn = "IBM Agent setup file does not exist. Setup will not include this application.";
				System.out.println( warn);
				Autry.Ihv_Instance.ibmAgent.setNotIncluded();
			}

			if ( (Autry.Ihv_Instance.ibmAgent.isAppIncluded()) ) {

				if ( Autry.Ihv_Instance.ibmAgent.HWCheck(Autry.AutryOS) ) {
					Autry.Ihv_Instance.ibmAgent.setErrorMsg(Autry
							.getString("rbs_1011001"));
				} else {
					new setupRead(Autry.Ihv_Instance.ibmAgent, Autry.AutryLocale).Readinf(nodeTemp);
				}

			}

			iTestFile = new File(Autry.AutryCD + Autry.Ihv_Instance.lsiCI.appRunNT);
			if ( iTestFile.exists() == false) {
				final String warn = "LSI CI Agent setup file does not exist. Setup will not include this application.";
				System.out.println( warn);
						Autry.Ihv_Instance.lsiCI.setNotIncluded();
			}

			if ( (Autry.Ihv_Instance.lsiCI.isAppIncluded()) ) {

				if ( Autry.Ihv_Instance.lsiCI.HWCheck(Autry.AutryOS) ) {
					Autry.Ihv_Instance.lsiCI.setErrorMsg(Autry
							.getString("rbs_1119001"));
				} else {
					new setupRead(Autry.Ihv_Instance.lsiCI, Autry.AutryLocale).Readinf(nodeTemp);
				}
			}

			// Broadcom agent
			iTestFile = new File(Autry.AutryCD + Autry.Ihv_Instance.brcmAgent.appRunNT);
			if ( iTestFile.exists() == false ) {
				final String warn = "Broadcom Agent setup file does not exist. Setup will not include this application.";
				System.out.println( warn);
					Autry.Ihv_Instance.brcmAgent.setNotIncluded();
			}

			if (Autry.Ihv_Instance.brcmAgent.isAppIncluded()) {
				if ( Autry.Ihv_Instance.brcmAgent.HWCheck( Autry.AutryOS ) ) {
					Autry.Ihv_Instance.brcmAgent
						.setErrorMsg(Autry
							.getString("rbs_brcmNotPresent"));
				} else {
					new setupRead(Autry.Ihv_Instance.brcmAgent, Autry.AutryLocale).Readinf(nodeTemp);
				}
			}

			// Skipped when nodeOMA_Instance is excluded; otherwise the loop retries every 2
			// seconds until omdepchk.db opens and a read is attempted. There is no limit on the
			// retries. An empty file counts, since read returns -1 rather than throwing.
			boolean TestIt = false;

			if (!Autry.nodeOMA_Instance.isAppIncluded())
				TestIt = true;

			// wait until the dependency file can be opened
			while (TestIt == false)
				try {
					FileInputStream fis;
					fis = new FileInputStream(nodeTempEx);
					fis.read();
					fis.close();
					TestIt = true;
					System.out.println("File " + nodeTempEx
							+ " opened successfully.");
				} catch (IOException e) {
					TestIt = false;
					System.out.println("Could not open file " + nodeTempEx
							+ " will try again in 2 seconds.");
					try {
						Thread.sleep(2000);
					} catch (InterruptedException ee) {
					}
				}

			// All remaining results come from nodeTempEx; nodeLocalUpdate_Instance and
			// stationOld_Instance are read only when included.
			new setupReadEx(Autry.nodeOMA_Instance, Autry.AutryLocale).Readinf(nodeTempEx);

			new setupReadEx(Autry.nodeOMA_Instance.IWS_Node, Autry.AutryLocale).Readinf(nodeTempEx);

			new setupReadEx(Autry.nodeOMA_Instance.JRE_Node, Autry.AutryLocale).Readinf(nodeTempEx);
			new setupReadEx(Autry.nodeOMA_Instance.OMHIP_Node, Autry.AutryLocale).Readinf(nodeTempEx);
			new setupReadEx(Autry.nodeUninstall_Instance, Autry.AutryLocale).Readinf(nodeTempEx);

                if (Autry.nodeLocalUpdate_Instance.isAppIncluded()) {
                new setupReadEx(Autry.nodeLocalUpdate_Instance,
                            Autry.AutryLocale).Readinf(nodeTempEx);
                }

                new setupReadEx(Autry.nodeDisney_Instance, Autry.AutryLocale).Readinf(nodeTempEx);

                new setupReadEx(Autry.nodeMarble_Instance, Autry.AutryLocale).Readinf(nodeTempEx);

                if (Autry.stationOld_Instance.isAppIncluded()) {
				      new setupReadEx(Autry.stationOld_Instance, Autry.AutryLocale).Readinf(nodeTempEx);
                }

			// Both passing selects both, current and default.
			if ((Autry.nodeOMA_Instance.dependWarning == setup_App.OK)
					&& (Autry.nodeDisney_Instance.dependWarning == setup_App.OK)) {
				Autry.nodeOMA_Instance.setCurrentSelection(true);
				Autry.nodeOMA_Instance.setDefaultSelection(true);
				Autry.nodeDisney_Instance.setCurrentSelection(true);
				Autry.nodeDisney_Instance.setDefaultSelection(true);
			}
			new setupRead(Autry.auNetstartNode, Autry.AutryLocale).Readinf(nodeTempEx);
			if (new setupReadEx().GetProfileString(nodeTemp,"NT4SP6a").equalsIgnoreCase("NO")) {
				Autry.setNT4withoutSP6(true);
			}

			// Comes after every read of the result files and every checker launch.
			uninstallHapi();

		} else {
			// Workstation or rtdstation: only nodeOMA_Instance is checked, with a 5 s watch, and
			// its parts are read. Without its CD folder, it and auNetstartStation are dropped.
			if (omTestFile.exists()) {
				Autry.nodeOMA_Instance.checkDependencies(Autry, nodeTempEx);
				appWatch(5);
				new setupReadEx(Autry.nodeOMA_Instance, Autry.AutryLocale).Readinf(nodeTempEx);

				new setupReadEx(Autry.nodeOMA_Instance.IWS_Node, Autry.AutryLocale).Readinf(nodeTempEx);
				new setupReadEx(Autry.nodeOMA_Instance.JRE_Node, Autry.AutryLocale).Readinf(nodeTempEx);
				new setupReadEx(Autry.nodeOMA_Instance.OMHIP_Node, Autry.AutryLocale).Readinf(nodeTempEx);
				new setupReadEx(Autry.nodeUninstall_Instance, Autry.AutryLocale).Readinf(nodeTempEx);
			} else {
				Autry.nodeOMA_Instance.setNotIncluded();
				Autry.auNetstartStation.setNotIncluded();
			}
		}
	}

	/******************************************************************************
	 * setupDCheck: Win9XRunCheckSystem
	 * 
	 ******************************************************************************/
	private void Win9XRunCheckSystem() {
		// OMSA and NetStart are not supported on win9X
		Autry.nodeOMA_Instance.setNotIncluded();
		Autry.nodeDisney_Instance.setNotIncluded();
		Autry.auNetstartStation.setNotIncluded();

		// The station checker writes stationTemp; appWatch allows it 5 seconds before the result
		// is read.
		appRun(
			   new String[] { Autry.AutryCD + Autry.stationSinatra_Instance.appcheckNT, stationTemp },
			   Autry.stationSinatra_Instance.isAppIncluded(), false);
		appWatch(5);

		new setupRead(Autry.stationSinatra_Instance, Autry.AutryLocale).Readinf(stationTemp);
	}

	/******************************************************************************
	 * setupDCheck: LinuxRunCheckSystem
	 * 
	 ******************************************************************************/
	public static void LinuxRunCheckSystem() {
		// Linux node check. The dependency checks write into nodeTempEx, then shell scripts from
		// the CD append their results. Because the scripts run detached, each is followed by
		// appWatchWait for its token. The file is then read for every application, and the
		// nodeDisney_Instance and nodeOMA_Instance states are reconciled.
		System.out.println("AutryCD=" + Autry.AutryCD);
		System.out.println("nodeTempEx= " + nodeTempEx);
		Autry.nodeOMA_Instance.checkDependencies(Autry, nodeTempEx);
		Autry.nodeUninstall_Instance.checkDependencies(Autry, nodeTempEx);
		Autry.stationOld_Instance.checkDependencies(Autry, nodeTempEx);
		System.out
				.println("seutpDCheck: Autry.stationOld_Instance.isIncluded: "
						+ Autry.stationOld_Instance.isAppIncluded());

		// A fixed 5 s animation: 4 steps of 10 points.
		appWatchFake(5, Autry);

           // nodeLocalUpdate_Instance is never offered on Linux.
           Autry.nodeLocalUpdate_Instance.setNotIncluded();

		// sLinuxFolderPath is appended to the CD path to give the script its CDROM_DIR.
		applinux("sh " + Autry.AutryCD + "/" + Autry.nodeDisney_Instance.appcheckLX + " " + nodeTempEx,
					 Autry.nodeDisney_Instance.isAppIncluded(), new String[] {
							 "LD_LIBRARY_PATH=" + Autry.AutryCD + "/app",
							 "CDROM_DIR=" + Autry.AutryCD
									 + Autry.nodeDisney_Instance.sLinuxFolderPath });

		// Allows up to 600 seconds for an Instrumentation line to appear in nodeTempEx.
		appWatchWait(600, nodeTempEx, "Instrumentation");

		new setupReadEx(Autry.nodeDisney_Instance, Autry.AutryLocale).Readinf(nodeTempEx);

		System.out.println("DRAC3 CARD: " + Autry.nodeDrac3_Instance.findPCI);
		// nodeDrac3_Instance's script runs only when its card was found; its result is read here
		// and read again unconditionally below.
		if (Autry.nodeDrac3_Instance.findPCI) {
			applinux("sh " + Autry.AutryCD + "/"
					+ Autry.nodeDrac3_Instance.appcheckLX + " " + nodeTempEx,
					 Autry.nodeDrac3_Instance.isAppIncluded(),
					 new String[] { "LD_LIBRARY_PATH=" + Autry.AutryCD + "/app" });

			appWatchWait(600, nodeTempEx, "RAC");

			new setupReadEx(Autry.nodeDrac3_Instance, Autry.AutryLocale).Readinf(nodeTempEx);
		}

                /****** check once whether the system supports DRAC2 *******/
                if(!Autry.systemSupportsDrac2)
                    {
						 System.out.println("System does not support DRAC2");
                        // Same order as on Windows: no system support, then no card, then a
                        // version check through checkForCurrentVersion_Linux.
                        Autry.nodeDrac_Instance.clearSetMsg(Autry.getString("rbs_dracagentnotsupported")) ;
                    }
                else if(!Autry.nodeDrac_Instance.findPCI)
                    {
						 System.out.println("DRAC2 card not present in the system");
                        Autry.nodeDrac_Instance.clearSetMsg( Autry.getString("rbs_1017000") );
                    }
            else
                    {
						 System.out.println("Drac2 Card present: ");
				         Autry.nodeDrac_Instance.checkForCurrentVersion_Linux(Autry); 
				    }
                    
                    Autry.Ihv_Instance.lsiLogicCIM.checkDependency_linux(Autry);

			if (Autry.auNetstartNode.isAppIncluded()) {
				applinux("sh " + Autry.AutryCD + "/"
						+ Autry.auNetstartNode.appcheckLX + " " + nodeTempEx,
						 Autry.auNetstartNode.isAppIncluded(), new String[] { "LD_LIBRARY_PATH="
								 + Autry.AutryCD + "/app" });

				// auNetstartNode's token is its own label, and the wait is limited to 30 s.
				appWatchWait(30, nodeTempEx, Autry.auNetstartNode.label);
			
				new setupReadEx(Autry.auNetstartNode, Autry.AutryLocale).Readinf(nodeTempEx);
			}

			new setupReadEx(Autry.nodeDrac3_Instance, Autry.AutryLocale).Readinf(nodeTempEx);

			new setupReadEx(Autry.nodeOMA_Instance, Autry.AutryLocale).Readinf(nodeTempEx);

			new setupReadEx(Autry.nodeUninstall_Instance,
								    Autry.AutryLocale).Readinf(nodeTempEx);

			new setupReadEx(Autry.stationOld_Instance,
								    Autry.AutryLocale).Readinf(nodeTempEx);

			System.out
				.println("Autry.nodeDisney_Instance.dependWarning = "
						     + Autry.nodeDisney_Instance.dependWarning);

			System.out.println("Autry.nodeOMA_Instance.dependWarning = "
							    + Autry.nodeOMA_Instance.dependWarning);

			// If nodeDisney_Instance passed and a newer version is on the CD, any non-DEPENDENCY
			// state of nodeOMA_Instance is reset to OK, so the next block cannot fire. Otherwise,
			// a WARNING still on nodeOMA_Instance is copied to nodeDisney_Instance, which is then
			// deselected.
			if (Autry.nodeDisney_Instance.dependWarning == setup_App.OK) {
				if (Autry.newerOMSAVersionONCD) {
					if (Autry.nodeOMA_Instance.dependWarning != setup_App.DEPENDENCY) {
						Autry.nodeOMA_Instance.dependWarning = setup_App.OK;
					}
				}
			}

			if (Autry.nodeDisney_Instance.dependWarning == setup_App.OK) {
				if (Autry.nodeOMA_Instance.dependWarning == setup_App.WARNING) {
					Autry.nodeDisney_Instance.dependencyError = Autry.nodeOMA_Instance.dependencyError;
					Autry.nodeDisney_Instance.dependWarning = setup_App.WARNING;
					Autry.nodeDisney_Instance.setCurrentSelection(false);
					Autry.nodeDisney_Instance.setDefaultSelection(false);
				}
			}

		// The closing 2 s animation adds one 10-point step.
		appWatchFake(2, Autry);
	}

	/**
	 * Replaces name with a file holding a header line and a blank line; writeBytes keeps only the
	 * low byte of each char. An IOException is printed to stderr, and the file may then be
	 * missing.
	 */
	private static void creatdepfile(String name) {
		try {
			File file_name = new File(name);
			if (file_name.exists())
				file_name.delete();
			RandomAccessFile raf = new RandomAccessFile(file_name, "rw");

			raf.writeBytes("Dell OpenManage Application \n\n");

			raf.close();
		} catch (IOException ioException) {
			System.err.println(ioException);
		}
	}

	/**
	 * Hardware gate for the server path. An rtdnode package on a non-server reports, removes the
	 * helper and exits 98 in checkOnly mode, 99 otherwise. rtdstation clears AutryisServer. On a
	 * server, a failed PCIEnumerate is logged. Unattended runs then exit the same way, while
	 * interactive runs warn and continue with AutryisServer false.
	 */
	private static void HWinfo() {

		setupDell pciCheck = new setupDell( Autry );

		if ((!Autry.AutryisServer) && (Autry.rtdnode)) {
			if (!noGUI)
			JOptionPane.showMessageDialog(setupClass.autryFrame,
						"You should install your Managed System Software on a supported Server",
						Autry.getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
			OminstalLog
					.write("You should install your Managed System Software on a supported Server");
			uninstallHapi();
			if ( Autry.checkOnly ) {
				OminstalLog.CloseFile();
				OminstalLog.CopyFileForDependecyCheckOnly();
				AuExit.exit(98);
			}
			AuExit.exit(99);
		}

		// Clearing AutryisServer here affects every later test of it, including the server-only
		// logging in verifyAll.
		if (Autry.rtdstation) {
			Autry.AutryisServer = false;
		}

		if (Autry.AutryisServer) { // only enumerate hardware on servers
			if (!pciCheck.PCIEnumerate()) {
				OminstalLog
						.write("Cannot install systems management applications because setup failed to detect any hardware on this system.");
				if (Autry.unAttend) {
					uninstallHapi();
					if ( Autry.checkOnly ) {
						OminstalLog.CloseFile();
						OminstalLog.CopyFileForDependecyCheckOnly();
						AuExit.exit(98);
					}
					AuExit.exit(99);
				} else {
					if (!noGUI)
					JOptionPane
							.showMessageDialog(
									setupClass.autryFrame,
									"Setup failed to detect any hardware on this system. Installation will continue but you will not be\n"
											+ "able to install any systems management applications on this system.\n\n"
											+ "To install systems management applications, exit and try to run setup again.",
									Autry.getString("rbs_alert"),
									JOptionPane.ERROR_MESSAGE);
				}
				// Setup continues with AutryisServer false for every later step.
				Autry.AutryisServer = false;
			}
		}
	}

	// ********************** checkForOMSAUpgrade *********************************
	//
	// When a newer OMSA is on the CD, force the upgrade of the installed
	// applications that depend on it, and of NetStart Station.
	//
	// ****************************************************************************
	public static void checkForOMSAUpgrade() {
		// Nothing happens unless a newer version is on the CD. nodeDisney_Instance is forced only
		// when it is included and installed and neither it nor nodeOMA_Instance has DEPENDENCY.
		// Inside that case, each installed and included dependent without DEPENDENCY is forced,
		// reset to OK and selected. auNetstartStation is judged on its own, even when the block
		// above is skipped.
		if (Autry.newerOMSAVersionONCD) {
			if ((Autry.nodeDisney_Instance.isAppIncluded())
					&& (Autry.nodeDisney_Instance.isInstalled())
					&& (Autry.nodeOMA_Instance.dependWarning != setup_App.DEPENDENCY)
					&& (Autry.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY)) {
				Autry.nodeOMA_Instance.setCurrentSelection(true);
				Autry.nodeOMA_Instance.setDefaultSelection(true);
				Autry.nodeDisney_Instance.setCurrentSelection(true);
				Autry.nodeDisney_Instance.setDefaultSelection(true);
				Autry.nodeDisney_Instance.forcedUpgrade = true;

				boolean drac3OK;
				boolean oldOK;
				boolean marbleOK;

				if (Autry.nodeDrac3_Instance.isInstalled() == true) {
					drac3OK = true;
				} else {
					drac3OK = false;
				}
				if (Autry.stationOld_Instance.isInstalled() == true) {
					oldOK = true;
				} else {
					oldOK = false;
				}
				if (Autry.nodeMarble_Instance.isInstalled() == true) {
					marbleOK = true;
				} else {
					marbleOK = false;
				}

				if ((drac3OK)
						&& (Autry.nodeDrac3_Instance.dependWarning != setup_App.DEPENDENCY)
						&& (Autry.nodeDrac3_Instance.isAppIncluded())) {
					System.out.println("Forced Upgrade -> DRAC3");

					Autry.nodeDrac3_Instance.forcedUpgrade = true;
					Autry.nodeDrac3_Instance.dependWarning = setup_App.OK;
					Autry.nodeDrac3_Instance.setCurrentSelection(true);
					Autry.nodeDrac3_Instance.setDefaultSelection(true);
				} else {
					// No reason is printed when the application is installed and passing but
					// excluded.
					if (Autry.nodeDrac3_Instance.dependWarning == setup_App.DEPENDENCY) {
						System.out
								.println("Won't force upgrade drac3 because dependency = ERROR");
					} else if (drac3OK == false) {
						System.out
								.println("Won't force upgrade drac3 because it is not installed.");
					}
				}

				if ((oldOK) && (Autry.stationOld_Instance.dependWarning != setup_App.DEPENDENCY)
						&& (Autry.stationOld_Instance.isAppIncluded())) {
					System.out.println("Forced Upgrade -> OLD");

					Autry.stationOld_Instance.forcedUpgrade = true;
					Autry.stationOld_Instance.dependWarning = setup_App.OK;
					Autry.stationOld_Instance.setCurrentSelection(true);
					Autry.stationOld_Instance.setDefaultSelection(true);
				} else {
					if (Autry.stationOld_Instance.dependWarning == setup_App.DEPENDENCY) {
						System.out
								.println("Won't force upgrade OLD because dependency = ERROR");
					} else if (oldOK == false) {
						System.out
								.println("Won't force upgrade OLD because it is not installed.");
					}
				}

				if ((marbleOK)
						&& (Autry.nodeMarble_Instance.dependWarning != setup_App.DEPENDENCY)
						&& (Autry.nodeMarble_Instance.isAppIncluded())) {
					System.out.println("Forced Upgrade -> MARBLE");

					Autry.nodeMarble_Instance.forcedUpgrade = true;
					Autry.nodeMarble_Instance.dependWarning = setup_App.OK;
					Autry.nodeMarble_Instance.setCurrentSelection(true);
					Autry.nodeMarble_Instance.setDefaultSelection(true);
				} else {
					if (Autry.nodeMarble_Instance.dependWarning == setup_App.DEPENDENCY) {
						System.out
								.println("Won't force upgrade MARBLE because dependency = ERROR");
					} else if (marbleOK == false) {
						System.out
								.println("Won't force upgrade MARBLE because it is not installed.");
					}
				}
			}

			// force the upgrade of an installed NetStart Station
			boolean netStartOK;
			if (Autry.auNetstartStation.isInstalled() == true) {
				netStartOK = true;
			} else {
				netStartOK = false;
			}

			if ((Autry.auNetstartStation.isAppIncluded()) && (netStartOK)
					&& (Autry.auNetstartStation.dependWarning != setup_App.DEPENDENCY)) {
				System.out.println("Forced Upgrade -> NetStart Station");

				Autry.auNetstartStation.forcedUpgrade = true;
				Autry.auNetstartStation.setCurrentSelection(true);
				Autry.auNetstartStation.setDefaultSelection(true);
			} else {
				if (Autry.auNetstartStation.dependWarning == setup_App.DEPENDENCY) {
					System.out
							.println("Won't force upgrade NetStart Station because dependency = ERROR");
				} else if (netStartOK == false) {
					System.out
							.println("Won't force upgrade NetStart Station because it is not installed.");
				}
			}
		}
	}

	/**
	 * Station check, and also where system facts are read from nodeTemp after ihvdep.exe runs:
	 * SNMP presence, IA64 (which exits 99), the NT4SP6a flag and amOldPath. For the station roles
	 * it then runs each station checker into stationTemp and reads their results. It also collects
	 * the IP list and host details, and resets lsiDmiBrowser before its dependency check.
	 */
	private void MgmtStationRunCheckSystem() {
		System.out.println("Debug line 000 : <ihvdep.exe>" + Autry.AutryCD + "\\ihv\\common\\ihvdep.exe</ihvdep.exe>");
		appRun(new String[] { Autry.AutryCD + "\\ihv\\common\\ihvdep.exe", nodeTemp }, true, false);

		appWatch(5);

		// set Autry.SNMPinstalled
		boolean found;
		// readStatus looks for the given line in nodeTemp; SNMPinstalled is set either way.
		found = new setupRead().readStatus(nodeTemp, "SNMP=YES");
		if ( found )
			{
				System.out.println("SNMP was installed on the system" );
				Autry.SNMPinstalled = true;
			}
		else
			{
				System.out.println("SNMP should be installed on this system, before using ManageNode." );
				Autry.SNMPinstalled = false;
			}

			// An IA64 processor stops setup with exit 99; otherwise the 32-bit constant is stored
			// after the previous value is printed.
			found = new setupRead().readStatus(nodeTemp, "Processor=IA64");
			if (found) {
				Autry.ProcessorArch = Autry.PROCESSOR_ARCH_64;
				System.out.println("This CD does not support 64 bits Architecture systems.");
				AuExit.exit(99);
			} else {
				System.out.println(" Processor Architecture is: "+ Autry.ProcessorArch +" bits"); 
			 	Autry.ProcessorArch = Autry.PROCESSOR_ARCH_32;
			}
			if (new setupReadEx().GetProfileString(
					nodeTemp, "NT4SP6a").equalsIgnoreCase("NO")) {
				Autry.setNT4withoutSP6(true);
			}

		// Empty when no AMOLDPATH value was found; verifyAll then leaves the marble paths alone.
		amOldPath = new setupReadEx().GetProfileString(nodeTemp,
				"AMOLDPATH");

		System.out.println("Array Manager Upgrade Path = " + amOldPath);

		// should station be visible?
		if ((!Autry.isTerminalServer() && (!Autry.rtdnode)) || (!Autry.AutryisServer)) {

			// Same role test as RunCheckSystem's outer condition, so these checks run for every
			// caller that reaches this line.
			System.out.println("Debug line 000 : <Marble Station>"
					+ Autry.AutryCD
					+ Autry.stationMarble_Instance.appcheckNT + " "
					+ stationTemp + " app");

			appRun( new String[] {
						       Autry.AutryCD + Autry.stationMarble_Instance.appcheckNT,
						       stationTemp, "app" },
						     Autry.stationMarble_Instance.isAppIncluded(), false);

			// Two waits of up to 600 s each: first for the section header line, then for a Status=
			// line, so the result is complete before it is read. appWatch then gives the checker 5
			// s to exit.
			appWatchWait(600, stationTemp, "[Array Manager]");
			System.out.println("Marble Station Dependency Check: found string [Array Manager]");

			appWatchWait(600, stationTemp, "Status=");
			System.out.println("Marble Station Dependency Check: found string Status=");

			appWatch(5);

		    appRun(
				 Autry.AutryCD
				      	+ Autry.stationDrac3_Instance.appcheckNT + " "
					+ stationTemp + " app",
				Autry.stationDrac3_Instance.isAppIncluded(), false);

			appWatch(5);

			System.out.println("Debug line 000 : <Drac Station>"
					+ Autry.AutryCD
					+ Autry.stationDrac_Instance.appcheckNT + " "
					+ stationTemp + " app");

			 appRun(new String[] {
						      Autry.AutryCD + Autry.stationDrac_Instance.appcheckNT, stationTemp, "app" }, 
					 Autry.stationDrac_Instance.isAppIncluded(), false);

			appWatch(10);

			String[] sinatraCheck = new String[] {
							    Autry.AutryCD + Autry.stationSinatra_Instance.appcheckNT,
							    stationTemp };
			// On isWindowsNET a "net" argument goes between the program and stationTemp.
			if ( Autry.isWindowsNET() ) {
				sinatraCheck = new String[] { sinatraCheck[0], "net", stationTemp };
			}

			System.out.println("Debug line 000 : <Sinatra Station>"
					+ Autry.AutryCD
					+ Autry.stationSinatra_Instance.appcheckNT + " "
					+ stationTemp);

			appRun( sinatraCheck, Autry.stationSinatra_Instance
							  .isAppIncluded(), false);

			// Allows up to 100 s for the Sinatra station checker to end.
			appWatch(100);

			System.out.println("Debug line 000 : <NetStart Station>"
					+ Autry.AutryCD
					+ Autry.auNetstartStation.appcheckNT + " "
					+ stationTemp);

			appRun(
					   Autry.AutryCD + Autry.auNetstartStation.appcheckNT + " "
						   + stationTemp, Autry.auNetstartStation
						   .isAppIncluded(), false);

			appWatch(10);

			 new setupReadEx(Autry.stationDrac3_Instance,
							     Autry.AutryLocale).Readinf(stationTemp);

			new setupRead(Autry.stationDrac_Instance, Autry.AutryLocale)
						       .Readinf(stationTemp);

			new setupRead(Autry.stationSinatra_Instance, Autry.AutryLocale).Readinf(stationTemp);

			new setupRead(Autry.stationMarble_Instance, Autry.AutryLocale).Readinf(stationTemp);

			new setupReadEx(Autry.auNetstartStation, Autry.AutryLocale).Readinf(stationTemp);

			// Both version checks are called for their effects on the instances; their return
			// values are not used here.
			Autry.stationDrac_Instance
					      .checkForPreviousVersion_Windows();
			Autry.stationDrac3_Instance.checkForPreviousVersion_Windows();

			// Store the IP addresses in the setup_NetstartOEM class so they
			// can be referenced later and/or passed in for silent installs.
			setupReadEx iniReader = new setupReadEx();

			// A count of 2, for example, reads the keys ending IP.0 and IP.1 into vIP and sets
			// Ipaddress from the first. A count of 0 leaves vIP empty and Ipaddress unchanged. A
			// missing or non-numeric count makes parseInt throw NumberFormatException, which is
			// not caught here.
			int totalIP = Integer.parseInt(iniReader.GetProfileString(
						     stationTemp, "NetStart.IPNumber"));

			System.out.println("Total IP number(int): " + totalIP);

			// A new Vector replaces any earlier list, so repeated checks do not accumulate
			// addresses.
			Autry.auNetstartStation.auNetstartOEM.vIP = new Vector();
			for (int i = 0; i < totalIP; i++) {
				String sIPKey = "NetStart.IP." + i;
				System.out.println("IP Address " + i + ": "
						   + iniReader.GetProfileString(stationTemp, sIPKey));
				Autry.auNetstartStation.auNetstartOEM.vIP
					  .add(iniReader.GetProfileString(stationTemp, sIPKey));
				if (i == 0) {
					Autry.auNetstartStation.auNetstartOEM.Ipaddress = iniReader
							   .GetProfileString(stationTemp, sIPKey);
				}
			}

			setup_Sinatra_Station.hostName = (new setupRead(
					      Autry.stationSinatra_Instance, Autry.AutryLocale)
					      .Readini(stationTemp, "[ITA-Host]", "Hostname"));
			// isWinmgmt is false only when the WinMgmt value under [ITA-CIM] equals "ALSE"
			// ignoring case; any other value sets it true.
			if ((new setupRead(Autry.stationSinatra_Instance, Autry.AutryLocale)
					      .Readini(stationTemp, "[ITA-CIM]",
							     "WinMgmt")).equalsIgnoreCase("ALSE")) {
				System.out.println("NO CIM");
				setup_Sinatra_Station.isWinmgmt = false;
			} else
				setup_Sinatra_Station.isWinmgmt = true;

			// The station side of the Ihv agents starts unselected: lsiDmiBrowser is deselected
			// both ways and set OK before checkDependency evaluates it again.
			Autry.Ihv_Instance.isSelectedStation = false;
			Autry.Ihv_Instance.lsiDmiBrowser.setCurrentSelection(false);
			Autry.Ihv_Instance.lsiDmiBrowser.setDefaultSelection(false);
			Autry.Ihv_Instance.lsiDmiBrowser.dependWarning = setup_App.OK;
			Autry.Ihv_Instance.lsiDmiBrowser.checkDependency(Autry);
			}
	}
}
