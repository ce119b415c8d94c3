/*
 * Builds the whole log text in memory (host, start time, one line per included product, end time)
 * and writes it in one go, after creating the parent folder. The file name is a shared static:
 * setFileName must run before writeStatus to take effect, and a default chosen by writeStatus
 * stays for later calls.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Date;

/* Writes the result of a check-only run: one "label = status" line per included product, from
 * its dependency state after the check:
 *   0  it would be installed (no error, selected),
 *   1  it would not be installed (a warning, or not selected),
 *  -1  its dependency check failed.
 * writeStatus returns the exit code: 0 when an unattended install would install the express
 * node set, 99 when it would refuse.
 */
public class OmDependencyStatusLog
{
  public static String m_fileName = null;

  public static void setFileName(String strFileName)
  {
    m_fileName = new String(strFileName);
  }

  private static String statusOf(setup_App app, setupClass lc)
  {
    // The error state outranks selection, so a selected product whose check failed is still
    // reported as -1.
    if (app.dependWarning == setup_App.DEPENDENCY)
      return "-1";
    if (app.isSelected(lc))
      return "0";
    return "1";
  }

  public static int writeStatus(setupClass lc)
  {
    // Lines end in CRLF except on Linux.
    String endOfLine = "\r\n";
    if (System.getProperty("os.name").equalsIgnoreCase("linux"))
    {
      endOfLine = "\n";
      if (m_fileName == null)
        m_fileName = "/tmp/omdepstatus.log";
    }
    else if (m_fileName == null)
    {
      // The drive letter comes from user.home, such as "C:", giving "C:\temp\omdepstatus.log".
      m_fileName = System.getProperty("user.home").substring(0, 2) + "\\temp\\omdepstatus.log";
    }
    // getAbsoluteFile gives a bare name like "dep.log" a parent folder that can be created.
    File parent = new File(m_fileName).getAbsoluteFile().getParentFile();
    if (parent != null && !parent.exists())
      parent.mkdirs();

    int exitCode = 0;
    // Any one of these gives 99: a run that is not a server install, a failed check for the Disney
    // or OMA node, or an express node set that is not valid.
    if (!lc.AutryisServer
        || lc.nodeDisney_Instance.dependWarning == setup_App.DEPENDENCY
        || lc.nodeOMA_Instance.dependWarning == setup_App.DEPENDENCY
        || !AuInstallTypePage.nodeExpressInstallIsValid(lc))
      exitCode = 99;

    // The array fixes the order of the product lines; products that are not included are skipped
    // when the lines are written.
    setup_App[] products = { lc.nodeDisney_Instance, lc.nodeDrac3_Instance, lc.stationOld_Instance,
        lc.nodeMarble_Instance, lc.nodeDrac_Instance, lc.Ihv_Instance.lsiLogicCIM, lc.Ihv_Instance.intelAgent,
        lc.Ihv_Instance.brcmAgent, lc.Ihv_Instance.ibmAgent, lc.Ihv_Instance.lsiCI };

    StringBuffer text = new StringBuffer();
    String host = "";
    try
    {
      // A failed host lookup leaves HOST empty instead of stopping the log.
      host = InetAddress.getLocalHost().getHostName();
    }
    catch (Exception e)
    {
      System.out.println("OmDependencyStatusLog: Get Hostname threw an exception");
    }
    text.append("HOST = ").append(host).append(endOfLine);
    text.append("START = ").append(setupClass.sStartTime).append(endOfLine);
    for (int i = 0; i < products.length; i++)
    {
      if (products[i].isAppIncluded())
        text.append(products[i].getSilFileLabel()).append(" = ").append(statusOf(products[i], lc)).append(endOfLine);
    }
    text.append("END = ").append(new Date()).append(endOfLine);

    try
    {
      FileOutputStream fout = new FileOutputStream(m_fileName);
      fout.write(text.toString().getBytes());
      fout.close();
    }
    catch (IOException e)
    {
      System.out.println("OmDependencyStatusLog: failed to create file " + m_fileName);
      // A file that cannot be written returns 99, whatever exitCode was.
      return 99;
    }
    return exitCode;
  }
}
