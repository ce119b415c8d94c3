/*
 * Builds the unattended installation set on a worker thread while the page shows a progress bar.
 * The constructor starts run, which copies the CD into the destination, writes the sil file and
 * then moves to the finish page, or back to the destination page on an I/O error. Progress reaches
 * 99 at most during the copy and 100 only after the sil file is written.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Prepare-unattended page (page 8000), reached from AuNodePage in prepUnattend mode. It writes the
 * unattended installation set into AutryDrive + AutryPath: a copy of the installation CD (its
 * layout kept, so setup runs from the copy) and the sil file SIL_FILE, which excludes each
 * included component left unticked on page 5. Then it goes to page 2000.
 */
class AuUnattendPage extends setupPage1 implements Runnable
{
	static final String SIL_FILE = "sil.txt";

	private JProgressBar progressBar;

	public AuUnattendPage(setupClass autry)
	{
		super(autry);
		autry.setCurrentPage(setupClass.PAGE_UNATTEND);

		TopCenter_Setup.setEnabled(false);
		TopCenter_Print.setEnabled(false);
		BottomCenter_Back.setVisible(false);
		BottomCenter_Next.setVisible(false);
		BottomCenter_Cancel.setVisible(false);
		Left.setVisible(false);
		if (!autry.isLinux() && !autry.Autrylang.equalsIgnoreCase("zh") && !autry.Autrylang.equalsIgnoreCase("ja"))
			CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
		CenterTop_Welcome.setText(getString("rbs_unattendhead"));

		// The "%s" in the message is replaced with the destination path.
		JLabel statusinfo = new JLabel("<html><strong><font color=blue>"
			+ getString("rbs_unattendcopy").replace("%s", autry.AutryDrive + autry.AutryPath));
		progressBar = new JProgressBar(0, 100);
		progressBar.setStringPainted(true);

		JPanel panel = new JPanel(new GridBagLayout());
		JPanel progressPanel = new JPanel(new GridLayout(3, 0));
		progressPanel.setBackground(Color.white);
		progressPanel.add(statusinfo);
		progressPanel.add(new JLabel(""));
		progressPanel.add(progressBar);
		panel.setBackground(Color.white);
		GridBagAdder.add(panel, progressPanel, 1, 1, 3, 1, 100, 100, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
		Center.add(panel, BorderLayout.CENTER);

		// The work runs off the event thread, where AutryFrame builds this page, so the page can
		// be shown and the bar can move; the later Page calls wait for the event thread
		// themselves.
		new Thread(this).start();
	}

	/**
	 * Copies and writes the set; a failure is shown and leads back to the destination page. The
	 * full bar stays a moment before the finish page, as after an install.
	 */
	public void run()
	{
		String dest = Autry.AutryDrive + Autry.AutryPath;
		try {
			// The separator makes the CD root a directory path, such as the root of a drive
			// letter.
			copyImage(new File(Autry.AutryCD + Autry.fileSeparator).toPath(), new File(dest).toPath());
			writeSilFile(new File(dest, SIL_FILE));
		}
		catch (IOException e) {
			OminstalLog.write("Unattended set not written to " + dest + ": " + e);
			JOptionPane.showMessageDialog(setupClass.autryFrame, getString("rbs_unattendfailed") + e.getMessage(),
				getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
			// Leaving the page here means no finish page and no full bar after a failed copy or
			// write.
			Autry.Page(setupClass.PAGE_DESTPATH);
			return;
		}
		OminstalLog.write("Unattended set written to " + dest);
		progressBar.setValue(100);
		try {
			Thread.sleep(3000);
		}
		catch (InterruptedException e) {
		}
		Autry.Page(setupClass.PAGE_REBOOT);
	}

	/** Copies every folder and file of the CD; the destination is left out when it lies inside it. */
	private void copyImage(Path cd, Path dest) throws IOException
	{
		// Both paths are made absolute and normalized so that startsWith below compares like with
		// like.
		Path from = cd.toAbsolutePath().normalize();
		Path to = dest.toAbsolutePath().normalize();
		List<Path> all;
		try (Stream<Path> walk = Files.walk(from)) {
			// Without this filter a destination inside the CD would be copied into itself while it
			// grows.
			all = walk.filter(p -> !p.startsWith(to)).collect(Collectors.toList());
		}
		for (int i = 0; i < all.size(); i++) {
			Path p = all.get(i);
			// The first walked entry is the CD root: relativize gives an empty path and the target
			// is the destination itself, which is created first; Files.walk lists each folder
			// before its contents, so parents always exist before a copy.
			Path target = to.resolve(from.relativize(p).toString());
			if (Files.isDirectory(p))
				Files.createDirectories(target);
			else
				Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
			// The bar stops below 99: with 200 entries the last one, i = 199, gives 199 * 99 / 200
			// = 98.
			progressBar.setValue(i * 99 / all.size());
		}
	}

	/**
	 * One "label=no" line (setup_App.getInfoFromSilFile) for each included component of page 5 that
	 * is not ticked. AutryExpressCustom stays 0 in this mode, so the ticks are the current
	 * selections, not isSelected.
	 */
	private void writeSilFile(File sil) throws IOException
	{
		setup_App[] apps = { Autry.nodeDisney_Instance, Autry.nodeDrac3_Instance, Autry.nodeMarble_Instance,
			Autry.stationOld_Instance, Autry.nodeDrac_Instance, Autry.auNetstartNode,
			Autry.Ihv_Instance.lsiLogicCIM, Autry.Ihv_Instance.intelAgent, Autry.Ihv_Instance.ibmAgent,
			Autry.Ihv_Instance.brcmAgent, Autry.Ihv_Instance.lsiCI };
		// FileWriter throws when the file cannot be created, which reaches run's catch;
		// PrintWriter itself swallows write errors.
		PrintWriter out = new PrintWriter(new FileWriter(sil));
		for (int i = 0; i < apps.length; i++)
			if (apps[i].isAppIncluded() && !apps[i].isCurrentSelected())
				out.println(apps[i].getSilFileLabel() + "=no");
		out.close();
		// checkError reports any error swallowed while writing or closing, turned into an
		// IOException for run.
		if (out.checkError())
			throw new IOException("cannot write " + sil);
	}
}
