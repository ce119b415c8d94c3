/*
 * Writes a status log: a header with the host name and start time, one "label = status" line per
 * product, then an END time line. writeStatus drives the whole run. It loads the registry
 * properties file and opens the output through InitOutFile, which calls CreateFile to pick a
 * default path and create its directory. It then works out each product's status, writes the lines
 * through writeLine and closes the file with CloseFile. The static fields m_fileName, fout,
 * endOfLine and m_fileCreated carry state between these calls, so setFileName has to come before
 * InitOutFile for a custom path to apply.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Date;
import java.util.Properties;

/* This class writes name-value pairs ("label = status") for the products,
 * depending on the installation results in the registry file and on the
 * isSelected values in the descriptor objects. A pair is written only for
 * products that have (isAppIncluded() == true).
 */


public class OmstatusLog
{
  /**
   * Output path; it stays null until setFileName is called, and in that case CreateFile fills in a
   * platform default. Every static method shares it, so the last value set is the one the next
   * InitOutFile opens.
   */
  public static String     m_fileName   = null;
  /**
   * Stream opened by InitOutFile and used by writeLine and CloseFile; it stays null until
   * InitOutFile has run.
   */
  static FileOutputStream    fout;


  /**
   * Takes effect only when called before InitOutFile, because CreateFile keeps any non-null name
   * and computes a default only when the name is null.
   */
  public static void setFileName(String strFileName)
  {
    m_fileName  =   new String(strFileName);
  }

/* endOfLine is initialized to "\r\n" for Windows. */

  static String     endOfLine   =   "\r\n";
  /**
   * Starts true and is set false only in InitOutFile's IOException handler; writeStatus checks it
   * to return 99 before any product line is written.
   */
  static boolean    m_fileCreated   =   true;

  /**
   * Chooses the line ending and default path by platform and creates the parent directory. Any
   * os.name other than "linux" (case ignored) takes the second branch and keeps "\r\n".
   */
  private static void CreateFile()
  {
    int i;

    if (System.getProperty("os.name").equalsIgnoreCase("linux"))
    {
      endOfLine   =   "\n";
      if (m_fileName == null)
      {
        m_fileName  =   new String("/tmp/omstatus.log");
      }

/* Get the directory of m_fileName. */
      for (i = (m_fileName.length()-1); ((i>0) && (m_fileName.charAt(i) != '/')); i--);

      // The loop above stops at the last '/' or at index 0, so i > 0 means a directory part
      // exists. For "/tmp/omstatus.log", i is 4 and filePath is "/tmp"; a name with no separator,
      // or whose only '/' is at index 0, creates nothing.
      if (i > 0)
      {
/* This means we found the directory. */
        String                              filePath  =   new String(m_fileName.substring(0, i));
        File                                fp        =   new File(filePath);
        if (fp.exists() == false)
        {
          if (fp.mkdirs() == false)
          {
/* The directory could not be created.
 * Opening the file will report the failure.
 */
          }
        }
      }
    }
    else
    {
      String      path    =   System.getProperty("user.home");
      // The first two characters of the home directory are taken as the drive root, so
      // "C:\Users\name" gives "C:" and the default name "C:\temp\omstatus.log".
      String      driveRoot   =   path.substring(0, 2);

      if (m_fileName == null)
      {
        m_fileName = new String((new StringBuffer()).append(driveRoot).append("\\temp\\omstatus.log").toString());
      }

/* Get the directory of m_fileName. */
      for (i = (m_fileName.length()-1); ((i>0) && (m_fileName.charAt(i) != '/') && (m_fileName.charAt(i) != '\\')); i--);

      // Both separators count here; for "C:\temp\omstatus.log" the scan stops at index 7 and
      // filePath is "C:\temp".
      if (i > 0)
      {
/* This means we found the directory. */
        String                              filePath  =   new String(m_fileName.substring(0, i));
        File                                fp        =   new File(filePath);
        if (fp.exists() == false)
        {
          if (fp.mkdirs() == false)
          {
/* The directory could not be created.
 * Opening the file will report the failure.
 */
          }
        }
      }
    }
  }


  /**
   * Opens m_fileName for writing, replacing any earlier content, and writes the two header lines.
   * It has to run before writeLine or CloseFile, since it is the only place fout is assigned.
   */
  public static void InitOutFile()
  {
    CreateFile();

    try
    {
      File f = new File(m_fileName);
      fout = new FileOutputStream(f);
      String    header   =   (new String("")).concat("HOST = ");

    /* The header holds the host name and the start time. */
      String      text   =   "";
    // The host lookup has its own handler, so a failure leaves text empty and the header line
    // reads just "HOST = ". The rest of the file is still written.
    try
    {
      text = InetAddress.getLocalHost().getHostName();
    }
    catch (Exception e)
    {
      System.out.println("OmstatusLog: Get Hostname threw an exception");
    }
      text   =   header.concat(text);

    /* header is updated. */
    header   =   text.concat(endOfLine);
    text   =   header.concat("START = ");
    // sStartTime from setupClass is appended as it is, giving the second header line "START =
    // <time>" followed by endOfLine.
    header   =   (new StringBuffer()).append(text).append(setupClass.sStartTime).toString();

      text   =   header.concat(endOfLine);
      // getBytes uses the platform default charset, as every write in this class does.
      fout.write(text.getBytes());
    }
    catch(IOException e)
    {
      System.out.println((new StringBuffer()).append("OmstatusLog: failed to create file ").append(m_fileName).toString());
      // Any IOException from opening the file or writing the header lands here. The stream is
      // closed, and writeStatus returns 99 because of this flag.
      m_fileCreated   =   false;
      try { if (fout != null) fout.close(); } catch(IOException e2) { }
    }
  }

  /**
   * Looks up "<label>.installationresult". Only a value equal to "pass", in any case, counts as
   * success, and a missing key counts as failure. For label "JRE", "JRE.installationresult=PASS"
   * gives true, while "fail" or no entry gives false and prints "JRE installation failed.".
   */
  private static boolean checkComponentInstallResult(Properties regProperty, String strFeatureLabel)
  {
    boolean bSuccess = true;

    String    installationResult    =   regProperty.getProperty((new StringBuffer()).append(strFeatureLabel).append(".installationresult").toString());

    if (installationResult != null)
    {
      if (installationResult.equalsIgnoreCase("pass") == false)
      {
        bSuccess      = false;
      }
    }
    else
    {
/* The registry file holds no result for this component. */
      bSuccess      = false;
    }

    if (bSuccess == false)
    {
      System.out.println((new StringBuffer()).append(strFeatureLabel).append(" installation failed.").toString());
    }

    return bSuccess;
  }

  /**
   * Write errors are ignored here, so a lost product line neither stops the remaining lines nor
   * changes what writeStatus returns.
   */
  private static void writeLine(String strLine)
  {
    try
    {
      fout.write(strLine.getBytes());
    }
    catch (IOException e)
    {
    }
  }


/* Status values: "0" installed, "-1" some components failed, "1" not installed.
 * Returns 99 if the status file could not be created or a product failed, else 0.
 */
  public static int writeStatus(setupClass lc)
  {
    // Set by any product whose components fail. It decides the 99 return only after every product
    // line and the END line have been written.
    boolean               bInstallFailed  =   false;

    // Registry file path, built from the setupClass fields OMDBFilePath, fileSeparator and
    // OMDBFileName.
    String                fileName  =   (new StringBuffer()).append(lc.OMDBFilePath).append(lc.fileSeparator).append(lc.OMDBFileName).toString();

    Properties            omRegProperty   =   null;
    boolean               bRegistryFilePresent  =   false;

    try
    {
        File    regFile   =   new File(fileName);

        if (regFile.exists() == true)
        {
            System.out.println("OmstatusLog.writeStatus(): db file exists");
          /* Read regFile for registry properties. */
          omRegProperty       =   new Properties();
          try (FileInputStream regIn = new FileInputStream(regFile))
          {
            omRegProperty.load(regIn);
          }

          // Set only after load completes. If load throws, the flag stays false and every
          // registry-based product below reports "1".
          bRegistryFilePresent    =   true;
        }
      }
      catch (Exception e)
      {
          System.out.println((new StringBuffer()).append("OmstatusLog.writeStatus(): file ").append(fileName).append(" does not exist.").toString());
      }

    // The registry is read before the output file is opened, and the opening has to come before
    // any writeLine because it assigns fout.
    InitOutFile();

    if (m_fileCreated == false)
    {
      return 99;
    }

    // Each product block builds "<label> = " from getSilFileLabel, appends "0", "-1" or "1" and
    // then endOfLine, and writes the line only when isAppIncluded() is true.
    String    labelString   =   (new StringBuffer()).append(lc.nodeDisney_Instance.getSilFileLabel()).append(" = ").toString();

    String  statusString;

    // Status "1" covers both a missing registry file and a setupStatus flag that is false; the
    // components are checked only when both conditions hold.
    if (bRegistryFilePresent && setupStatus.disneyInLeftColumn)
    {
      boolean bProductInstalled = true;
      boolean bProductFound =  true;

/* Every component is checked, so that each failure gets reported. */
      boolean bSuccess = checkComponentInstallResult(omRegProperty, lc.nodeOMA_Instance.JRE_Node.label);
      // Example: JRE passes, IWS fails and the rest pass. bSuccess ends false, the line ends in
      // "-1", and writeStatus later returns 99.
      if (checkComponentInstallResult(omRegProperty, lc.nodeOMA_Instance.IWS_Node.label) == false)
      {
        bSuccess      =   false;
      }
      if (checkComponentInstallResult(omRegProperty, lc.nodeOMA_Instance.label) == false)
      {
        bSuccess      =   false;
      }
      if (checkComponentInstallResult(omRegProperty, lc.nodeOMA_Instance.OMHIP_Node.label) == false)
      {
        bSuccess      =   false;
      }
      if (checkComponentInstallResult(omRegProperty, lc.nodeDisney_Instance.label) == false)
      {
        bSuccess      =   false;
      }
      if (checkComponentInstallResult(omRegProperty, lc.nodeUninstall_Instance.label) == false)
      {
        bSuccess      =   false;
      }
      // Two more components are checked only when isLinux() is false.
      if (lc.isLinux() == false)
      {
        if (checkComponentInstallResult(omRegProperty, lc.nodeLocalUpdate_Instance.label) == false)
        {
          bSuccess      =   false;
        }
        if (checkComponentInstallResult(omRegProperty, lc.nodeOMA_Instance.OMAM_Node.label) == false)
        {
          bSuccess      =   false;
        }
      }

      if (bSuccess)
      {
        statusString  =   labelString.concat("0");
      }
      else
      {
        OminstalLog.write("Error occured while installing Server Administrator. Some components not installed properly.");
        bInstallFailed  =   true;
        statusString  =   labelString.concat("-1");
      }
    }
    else
    {
      statusString  =   labelString.concat("1");
    }

    statusString  =   statusString.concat(endOfLine);

    // The status is worked out before this test, so a failed product sets bInstallFailed and leads
    // to 99 even when its line is not written.
    if (lc.nodeDisney_Instance.isAppIncluded())
    {
      writeLine(statusString);
    }

    labelString   =   (new StringBuffer()).append(lc.nodeDrac3_Instance.getSilFileLabel()).append(" = ").toString();

    if (bRegistryFilePresent && setupStatus.installingNodePieceOfDrac3)
    {
      boolean bProductInstalled = true;
      boolean bProductFound = true;

      // OMDRSC_Node is checked on every platform. Linux adds label, and other platforms add label1
      // and label2.
      boolean bSuccess = checkComponentInstallResult(omRegProperty, lc.nodeDrac3_Instance.OMDRSC_Node.label);
      if (lc.isLinux() == true)
      {
        if (checkComponentInstallResult(omRegProperty, lc.nodeDrac3_Instance.label) == false)
        {
          bSuccess      =   false;
        }
      }
      else
      {
        if (checkComponentInstallResult(omRegProperty, lc.nodeDrac3_Instance.label1) == false)
        {
          bSuccess      =   false;
        }
        if (checkComponentInstallResult(omRegProperty, lc.nodeDrac3_Instance.label2) == false)
        {
          bSuccess      =   false;
        }
      }

      if (bSuccess)
      {
        statusString  =   labelString.concat("0");
      }
      else
      {
        OminstalLog.write("Error occured while installing Remote Access. Some components not installed properly.");
        bInstallFailed  =   true;
        statusString  =   labelString.concat("-1");
      }
    }
    else
    {
      statusString  =   labelString.concat("1");
    }

    statusString  =   statusString.concat(endOfLine);

    if (lc.nodeDrac3_Instance.isAppIncluded())
    {
      writeLine(statusString);
    }


    labelString   =   (new StringBuffer()).append(lc.stationOld_Instance.getSilFileLabel()).append(" = ").toString();

    if (bRegistryFilePresent && setupStatus.oldInLeftColumn)
    {
      boolean bProductFound = true;

      // A single component decides this product, so its result maps straight to "0" or "-1".
      if (checkComponentInstallResult(omRegProperty, lc.stationOld_Instance.label))
      {
        statusString  =   labelString.concat("0");
      }
      else
      {
        OminstalLog.write("Error occured while installing Diagnostic Service. Some components not installed properly.");
        bInstallFailed  =   true;
        statusString  =   labelString.concat("-1");
      }
    }
    else
    {
      statusString  =   labelString.concat("1");
    }

    statusString  =   statusString.concat(endOfLine);

    if (lc.stationOld_Instance.isAppIncluded())
    {
      writeLine(statusString);
    }

    labelString   =   (new StringBuffer()).append(lc.nodeMarble_Instance.getSilFileLabel()).append(" = ").toString();

    if (bRegistryFilePresent && setupStatus.installingNodePieceOfMarble)
    {
      boolean bProductFound = true;

      if (checkComponentInstallResult(omRegProperty, lc.nodeMarble_Instance.label))
      {
        statusString  =   labelString.concat("0");
      }
      else
      {
        OminstalLog.write("Error occured while installing Array Manager. Some components not installed properly.");
        bInstallFailed  =   true;
        statusString  =   labelString.concat("-1");
      }
    }
    else
    {
      statusString  =   labelString.concat("1");
    }

    statusString  =   statusString.concat(endOfLine);

    if (lc.nodeMarble_Instance.isAppIncluded())
    {
      writeLine(statusString);
    }

    labelString   =   (new StringBuffer()).append(lc.nodeDrac_Instance.getSilFileLabel()).append(" = ").toString();
    statusString  =   (new String("")).concat(labelString);

    // From here on, the status comes from the setupStatus flag and isSelected, not from the
    // registry: "0" when both are true, otherwise "1". These products never produce "-1" and never
    // set bInstallFailed.
    if (setupStatus.dracInLeftColumn && lc.nodeDrac_Instance.isSelected(lc))
    {
        statusString  =   statusString.concat("0");
    }
    else
    {
        statusString  =   statusString.concat("1");
    }
    statusString  =   statusString.concat(endOfLine);

    if (lc.nodeDrac_Instance.isAppIncluded())
    {
      writeLine(statusString);
    }

        labelString   =   (new StringBuffer()).append(lc.Ihv_Instance.lsiLogicCIM.getSilFileLabel()).append(" = ").toString();
        statusString    =   (new StringBuffer()).append(labelString).toString();

        // The five Ihv_Instance entries below share setupStatus.nodeIhvInLeftColumn. They differ
        // only in which object supplies the label, the selection and the isAppIncluded test.
        if (setupStatus.nodeIhvInLeftColumn && lc.Ihv_Instance.lsiLogicCIM.isSelected(lc))
        {
            statusString    =   (new StringBuffer()).append(statusString).append("0").toString();
        }
        else
        {
            statusString    =   (new StringBuffer()).append(statusString).append("1").toString();
        }

        statusString  =   statusString.concat(endOfLine);

        if (lc.Ihv_Instance.lsiLogicCIM.isAppIncluded())
        {
          writeLine(statusString);
        }

        labelString   =   (new StringBuffer()).append(lc.Ihv_Instance.intelAgent.getSilFileLabel()).append(" = ").toString();
        statusString    =   (new StringBuffer()).append(labelString).toString();

        if (setupStatus.nodeIhvInLeftColumn && lc.Ihv_Instance.intelAgent.isSelected(lc))
        {
            statusString    =   (new StringBuffer()).append(statusString).append("0").toString();
        }
        else
        {
            statusString    =   (new StringBuffer()).append(statusString).append("1").toString();
        }

        statusString  =   statusString.concat(endOfLine);

        if (lc.Ihv_Instance.intelAgent.isAppIncluded())
        {
          writeLine(statusString);
        }

        labelString   =   (new StringBuffer()).append(lc.Ihv_Instance.brcmAgent.getSilFileLabel()).append(" = ").toString();
        statusString    =   (new StringBuffer()).append(labelString).toString();

        if (setupStatus.nodeIhvInLeftColumn && lc.Ihv_Instance.brcmAgent.isSelected(lc))
        {
            statusString    =   (new StringBuffer()).append(statusString).append("0").toString();
        }
        else
        {
            statusString    =   (new StringBuffer()).append(statusString).append("1").toString();
        }

        statusString  =   statusString.concat(endOfLine);

        if (lc.Ihv_Instance.brcmAgent.isAppIncluded())
        {
          writeLine(statusString);
        }

        labelString   =   (new StringBuffer()).append(lc.Ihv_Instance.ibmAgent.getSilFileLabel()).append(" = ").toString();
        statusString    =   (new StringBuffer()).append(labelString).toString();

        if (setupStatus.nodeIhvInLeftColumn && lc.Ihv_Instance.ibmAgent.isSelected(lc))
        {
            statusString    =   (new StringBuffer()).append(statusString).append("0").toString();
        }
        else
        {
            statusString    =   (new StringBuffer()).append(statusString).append("1").toString();
        }

        statusString  =   statusString.concat(endOfLine);

        if (lc.Ihv_Instance.ibmAgent.isAppIncluded())
        {
          writeLine(statusString);
        }

        labelString   =   (new StringBuffer()).append(lc.Ihv_Instance.lsiCI.getSilFileLabel()).append(" = ").toString();
        statusString    =   (new StringBuffer()).append(labelString).toString();

        if (setupStatus.nodeIhvInLeftColumn && lc.Ihv_Instance.lsiCI.isSelected(lc))
        {
            statusString    =   (new StringBuffer()).append(statusString).append("0").toString();
        }
        else
        {
            statusString    =   (new StringBuffer()).append(statusString).append("1").toString();
        }

        statusString  =   statusString.concat(endOfLine);

        if (lc.Ihv_Instance.lsiCI.isAppIncluded())
        {
          writeLine(statusString);
        }

    // CloseFile writes the END line and closes the stream before the result is returned, so the
    // file is closed whether the result is 0 or 99.
    CloseFile();
    if (bInstallFailed)
    {
      return 99;
    }

    return 0;
  }

  /**
   * Appends "END = " with Date.toString() of the current time, then closes the stream. When the
   * write fails, the failure is printed and the stream is still closed.
   */
  public static void CloseFile()
  {
    // Needs fout from a successful InitOutFile: when fout is null, the write throws
    // NullPointerException, which the IOException handler does not catch. The line uses endOfLine,
    // so its ending matches the header's.
    Date        d         =   new Date();
    String      time      =   new String();
    time          =   time.concat("END = ");
    time          =   time.concat(d.toString());
    time          =   time.concat(endOfLine);

    try
    {
      fout.write(time.getBytes());
      fout.close();
    }
    catch(IOException e)
    {
      System.out.println((new StringBuffer()).append("OmstatusLog: failed to write file ").append(m_fileName).toString());
      try { fout.close(); } catch(IOException e2) { }
    }

  }

}
