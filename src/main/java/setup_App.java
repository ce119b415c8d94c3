/*
 * Models one installable component of a setup program: its inclusion, selection flags, dependency
 * status and the settings used to install and uninstall it. Three loaders fill this state from
 * outside files. getAppInfoOnCD reads the infPath section of app/setup.inf on the CD.
 * getAppInfoOnSystem reads install status keyed by label from a properties file on the system.
 * getInfoFromSilFile can switch inclusion off from a silent file keyed by m_strLabelInSil, so
 * these names must be set before the loaders run. The dependency and inclusion methods set
 * dependWarning, usually together with both selection flags, and install, postInstall and
 * unInstall are empty hooks for subclasses.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Properties;

public class setup_App {
   /**
    * INCLUDED and NOTINCLUDED are values of isIncluded, while OK, DEPENDENCY and WARNING are
    * values of dependWarning, so INCLUDED and OK share the value 0 but belong to different fields.
    */
   public final static int INCLUDED = 0;
   public final static int NOTINCLUDED = 1;
   public final static int OK = 0;
   public final static int DEPENDENCY = 2;
   public final static int WARNING = 3;

   public int size = 0;
   public int runTime = 0;
   public int runTimeLinux = 0;
   public int runTime95 = 0;
   public int runTimeMisc = 0;
   public int uninstallTime = 0;

   public boolean finishOK = false;

   String dependencyError = "";
   /**
    * Starts as NOTINCLUDED; in this class only getAppInfoOnCD, setIncluded and setNotIncluded
    * change it.
    */
   protected int isIncluded = NOTINCLUDED;
   public int controlCode = -1;
   public String reinstallDir = "";
   public String upgradeDir = "";
   public boolean desktopicon = true;

   public int dependWarning = OK;
   public String MsgTable = "";
   public String label = "<NOTSET>";
   public boolean upgrade = false;
   public int unInstallFlag = 0;
   public int ucheckboxselected = 0;

   public localUpdateArg upgradeArg = new localUpdateArg();


   public String Path = "";
   public String infPath = "";
   public String appRunType = ""; // if NT or Linux os both can be run file
   public String appRunNT = "";    // if not empty it is the run file of NT
   public String appRunLinux = "";   // if not empty it is the run file of Linux
   public String appcheckLX = "";
   public String appArgNT = "";
   public String appcheckNT = "";
   public boolean findPCI = false;
   public boolean forcedUpgrade = false;

   protected String m_sTreeDisplay = "<NOT SET>";
   protected boolean m_bDefaultSelection = false;
   protected boolean m_bCurrentSelection = false;
   protected boolean m_bUninstallSelection = false;
   protected boolean m_bIsInstalled = false;
   protected boolean m_bSilFileSaysYes = true;
   protected String m_strInstalledVersion = new String("");
   protected String m_strUninstallString = new String("");
   protected String m_strUninstallDisplayName = new String("");
   protected String m_strInstallationResult = new String("");
   protected String m_strUninstallType = new String("");
   protected String m_strLabelInSil = new String("");


   public String toString() {
      return m_sTreeDisplay;
   }


   public String getSilFileLabel()
   {
       return m_strLabelInSil;
   }

   public String getInstalledVersion()
   {
      return m_strInstalledVersion;
   }


   public String getUninstallString()
   {
      return m_strUninstallString;
   }


   public boolean isDefaultSelected() {
      return m_bDefaultSelection;
   }


   public void setDefaultSelection(boolean selected) {
      m_bDefaultSelection = selected;
   }


   public boolean isCurrentSelected() {
      return m_bCurrentSelection;
   }


   public void setUninstallSelection(boolean selected) {
      m_bUninstallSelection = selected;
   }


   public boolean isUninstallSelected() {
      return m_bUninstallSelection;
   }




   /**
    * Which flag counts depends on lc.AutryExpressCustom: with 1 the current selection decides,
    * with 0 the default selection decides, and any other value gives false. For example, current
    * true and default false yields true only when AutryExpressCustom is 1.
    */
   public boolean isSelected(setupClass lc)
   {
      boolean temp = false;
      if(isCurrentSelected() == true && lc.AutryExpressCustom == 1)
         temp = true;
      else if(isDefaultSelected() == true && lc.AutryExpressCustom == 0)
         temp = true;
      return temp;
   }


   public void setCurrentSelection(boolean selected) {
      m_bCurrentSelection = selected;
   }


   public void install(setupClass lc) {
   }



   /**
    * The return value reports a failed dependency. With findPCI true it clears the warning,
    * selects the component and returns false; otherwise it marks DEPENDENCY, deselects the
    * component and returns true.
    */
   public boolean HWCheck(String str) {
      if(findPCI == true) {
         dependWarning = OK;
         setCurrentSelection(true);
         setDefaultSelection(true);
         return false;
      }
      dependWarning = DEPENDENCY;
      setCurrentSelection(false);
      setDefaultSelection(false);
      return true;
   }

   /**
    * Replaces dependencyError rather than appending to it, and leaves both selection flags as they
    * are.
    */
   public void Win95Dependency(String str) {
      dependWarning = DEPENDENCY;
      dependencyError = str;
   }

   public void noWin95Dependency() {
      dependWarning = OK;
   }

   /**
    * Passes only when b is true and str is "Windows NT" or "Windows 2000", ignoring case. (true,
    * "windows 2000") sets OK and returns false, while (true, "Windows XP") or any call with b
    * false sets DEPENDENCY and returns true. When b is false, str is not read, so it may then be
    * null.
    */
   public boolean Dependency(boolean b, String str) {
      if(b == false || (str.equalsIgnoreCase("Windows NT") == false && str.equalsIgnoreCase("Windows 2000") == false)) {
         dependWarning = DEPENDENCY;
         return true;
      }
      dependWarning = OK;
      return false;
   }


   /**
    * The base version always fails the check; a subclass that supports Linux overrides it, as
    * setup_Disney_Node does.
    */
   public boolean linuxDependency(String str) {
      dependWarning = DEPENDENCY;
      return true;
   }

   public boolean SBS2000Dependency(String str) {
      dependWarning = DEPENDENCY;
      return true;
   }


   public void demo() {
      dependWarning = OK;
   }

   /**
    * Appends, so repeated calls accumulate messages in dependencyError; clearSetMsg below replaces
    * the message instead and also clears forcedUpgrade.
    */
   public void setErrorMsg(String str) {
      dependWarning = DEPENDENCY;
      dependencyError = dependencyError + str;
      setCurrentSelection(false);
      setDefaultSelection(false);
   }

   public void clearSetMsg(String str) {
      dependWarning = DEPENDENCY;
      dependencyError = str;
      setCurrentSelection(false);
      setDefaultSelection(false);
      forcedUpgrade = false;
   }

   public void setNotIncluded() {
      isIncluded = NOTINCLUDED;
      setCurrentSelection(false);
      setDefaultSelection(false);
   }

   /**
    * Also resets dependWarning to OK, whereas setNotIncluded leaves dependWarning unchanged.
    */
   public void setIncluded() {
      isIncluded = INCLUDED;
      setCurrentSelection(true);
      setDefaultSelection(true);
      dependWarning = OK;
   }

   public boolean isAppIncluded() {
      if(isIncluded == INCLUDED)
         return true;
      return false;
   }

   public void postInstall(setupClass lc) { }


   public void unInstall() { }


   public boolean isInstalled() {
      return m_bIsInstalled;
   }


   public void uninstallJavaApp() {
      if(m_strUninstallString.length() > 0) {
         System.out.println("--------------------------------------------------------------");
         System.out.println("uninstallJavaApp -- " + label);
         System.out.println("UninstallString  -- " + m_strUninstallString);
         System.out.println("--------------------------------------------------------------");

         java.util.StringTokenizer st = new java.util.StringTokenizer(m_strUninstallString, "|");
         String jarfile;
         try
         {
             jarfile = st.nextToken();
         }
         catch(java.util.NoSuchElementException nsee)
         {
             jarfile = "";
         }

         String className;
         try
         {
             className = st.nextToken();
         }
         catch(java.util.NoSuchElementException nsee)
         {
             className = "";
         }

         // A NullPointerException thrown while building or running the installer is caught and
         // ignored.
         try
         {
           if(jarfile != null && className != null) {
              System.out.println("jarfile    -- " + jarfile);
              System.out.println("className  -- " + className);
              JavaInstaller ji = new JavaInstaller("file:///" + jarfile, className);
              ji.unInstall();
           }
         }
         catch(NullPointerException npe) {
         }

      }
   }


   /**
    * Runtime.exec(String) splits the command on whitespace and does not wait for the started
    * process, so this returns while the uninstaller may still be running. An IOException from
    * starting it is only printed.
    */
   public void uninstallWinApp(String uninstallString) {
      if(uninstallString.length() > 0) {
         System.out.println("--------------------------------------------------------------");
         System.out.println("uninstallWinApp    -- " + label);
         System.out.println("UninstallString    -- " + uninstallString);
         System.out.println("--------------------------------------------------------------");

         try {
            Runtime.getRuntime().exec(uninstallString);
         }
         catch(IOException ioe) {
            System.out.println("IOException: " + ioe);
         }
      }
   }


   /**
    * Scans every line of <AutryCD>/app/setup.inf. When a trimmed line equals infPath, ignoring
    * case, the next eight lines are read in a fixed order, and each is assigned only if it starts
    * with its expected key.
    */
   protected void getAppInfoOnCD(setupClass lc) {
      String sFileName = new String("");

      sFileName = lc.AutryCD + lc.fileSeparator + "app" + lc.fileSeparator +"setup.inf";
      System.out.println(sFileName);

      RandomAccessFile raf = null;
      try {
         File inputFile = new File(sFileName);
         raf = new RandomAccessFile(inputFile, "r");

         String str;
         // The loop does not stop after the first match, so a later section with the same header
         // overwrites values read earlier.
         while((str = raf.readLine()) != null) {
            // The whole line is trimmed and compared ignoring case, so "  [instrumentation] "
            // matches an infPath of "[Instrumentation]".
            if(str.substring(0, str.length()).trim().equalsIgnoreCase(infPath) == true) {
               //We've found the section inside INF file.
               String nextline = null;
               // Each check consumes a line even when its key does not match, so a missing or
               // reordered key leaves that field and the ones after it unset. The value is the
               // rest of the line: "Included=included" gives INCLUDED, and any other text gives
               // NOTINCLUDED.
               if((nextline = raf.readLine()) != null && nextline.substring(0, 9).equalsIgnoreCase("Included=")) {
                  isIncluded = (nextline.substring(9, nextline.length()).equalsIgnoreCase("INCLUDED")) ? INCLUDED : NOTINCLUDED;
               }

               if((nextline = raf.readLine()) != null && nextline.substring(0, 5).equalsIgnoreCase("Path=")) {
                  Path = nextline.substring(5, nextline.length());
               }

               if((nextline = raf.readLine()) != null && nextline.substring(0, 11).equalsIgnoreCase("appRunType=")) {
                  appRunType = nextline.substring(11, nextline.length());
               }

               if((nextline = raf.readLine()) != null && nextline.substring(0, 9).equalsIgnoreCase("appRunNT=")) {
                  appRunNT = nextline.substring(9, nextline.length());
               }

               if((nextline = raf.readLine()) != null && nextline.substring(0, 9).equalsIgnoreCase("appArgNT=")) {
                  appArgNT = nextline.substring(9, nextline.length());
               }

               // The keys in the file are acheckNT, RunLinux and acheckLX, and they fill
               // appcheckNT, appRunLinux and appcheckLX.
               if((nextline = raf.readLine()) != null && nextline.substring(0, 9).equalsIgnoreCase("acheckNT=")) {
                  appcheckNT = nextline.substring(9, nextline.length());
               }

               if((nextline = raf.readLine()) != null && nextline.substring(0, 9).equalsIgnoreCase("RunLinux=")) {
                  appRunLinux = nextline.substring(9, nextline.length());
               }

               if((nextline = raf.readLine()) != null && nextline.substring(0, 9).equalsIgnoreCase("acheckLX=")) {
                  appcheckLX = nextline.substring(9, nextline.length());
               }

            }
         }

         raf.close();

         System.out.println("----------------------------------------------------");
         if(infPath.length() > 0)
            System.out.println("infPath = " + infPath);
         System.out.println("isIncluded = " + isIncluded);
         if(Path.length() > 0)
            System.out.println("Path = " + Path);
         if(appRunType.length() > 0)
            System.out.println("appRunType = " + appRunType);
         if(appRunNT.length() > 0)
            System.out.println("appRunNT = " + appRunNT);
         if(appArgNT.length() > 0)
            System.out.println("appArgNT = " + appArgNT);
         if(appcheckNT.length() > 0)
            System.out.println("appcheckNT = " + appcheckNT);
         if(appRunLinux.length() > 0)
            System.out.println("appRunLinux = " + appRunLinux);
         if(appcheckLX.length() > 0)
            System.out.println("appcheckLX = " + appcheckLX);

      }
      catch(IOException ioe) {
         System.out.println("getAppInfoOnCD(): IOException: " + ioe);
      }
      finally {
         // A read error or a short line (substring throws) skips the close above.
         try { if(raf != null) raf.close(); } catch(IOException ioe) { }
      }
   }


   /**
    * Reads <OMDBFilePath>/<OMDBFileName> only if it exists. Properties are looked up as label plus
    * a suffix, so label "Instrumentation" reads "Instrumentation.installedversion"; absent keys
    * leave those fields null.
    */
   protected void getAppInfoOnSystem(setupClass lc) {
      String sFileName = new String("");

      sFileName = lc.OMDBFilePath + lc.fileSeparator + lc.OMDBFileName;
      try {
         File file = new File(sFileName);
         if(file.exists() == true) {
            Properties p = new Properties();
            try (FileInputStream in = new FileInputStream(file)) { p.load(in); }

            // The uninstall string comes from getUninstallString's raw line scan, so backslashes
            // stay as written instead of going through the escape processing that Properties.load
            // applies.
            m_strUninstallString = getUninstallString(sFileName, label + ".uninstallstring");
            m_strInstalledVersion = p.getProperty(label + ".installedversion");
            m_strInstallationResult = p.getProperty(label + ".installationresult");
            m_strUninstallDisplayName = p.getProperty(label + ".uninstallDisplayName");
            m_strUninstallType = p.getProperty(label + ".uninstalltype");

            // A result starting with pass, upgrading or fail counts as installed and preselects
            // the component for uninstall. This method only sets these flags and never clears
            // them.
            if(m_strInstallationResult != null &&
               (m_strInstallationResult.startsWith("pass") == true ||
               m_strInstallationResult.startsWith("upgrading") == true ||
               m_strInstallationResult.startsWith("fail") == true)) {
               m_bIsInstalled = true;
               m_bUninstallSelection = true;
            }
         }
      }
      catch(IOException ioe) {
         System.out.println("IOException getAppInfoOnSystem: label = " + label);
      }

      System.out.println("m_bIsInstalled = " + m_bIsInstalled);
      System.out.println("m_bUninstallSelection = " + m_bUninstallSelection);
   }



    /*
     * Reads the sil file and looks for the line whose label matches m_strLabelInSil.
     * If its value is "no" or "n", the application is not included.
     * The label in the sil file and the label in the OmDb file can be different, for eg;
     *
     * m_strLabelInSil = "MDMR"; // it was Lable in the Sil file.
     * label = "mdmr_D"; // it was Lable in the OmDb file.
     */

    protected void getInfoFromSilFile(setupClass lc)
    {
      System.out.println("Inside getInfoFromSilFile for Lable = " + m_strLabelInSil);

      // Nothing happens unless a silent file was given. The first line whose key matches ends the
      // scan, and only a value of no or n changes anything, so a missing label leaves inclusion as
      // the CD set it.
      if(lc.b_SilFilePresented == true) // if silent fits is not used then do ignore.
      {
          try
          {
              File aFile = new File(lc.strSilFile);
              if(aFile.exists() == true)
              {
                  RandomAccessFile raf = new RandomAccessFile(aFile, "r");
                  String str;
                  boolean bFoundInSil = false;

                  while((str = raf.readLine()) != null && bFoundInSil == false)
                  {
                      int nIndexEqualTo = str.indexOf('=');
                      // Requires '=' at index 2 or later, so at least two characters must come
                      // before it. "sa = N" splits into "sa" and "N" and turns the component off,
                      // while "a=no" is reported as not well formed.
                      if( nIndexEqualTo > 1)
                      {
                        String strLeft = str.substring(0,nIndexEqualTo);
                        String strRight = str.substring(nIndexEqualTo + 1, str.length());

                        strLeft = strLeft.trim();
                        strRight = strRight.trim();

                        // check whether Label is matching.
                         if(strLeft.equalsIgnoreCase(m_strLabelInSil) == true)
                         {
                            if(strRight.equalsIgnoreCase("no") == true || strRight.equalsIgnoreCase("n") == true)
                            {
                                System.out.println("Lable " + m_strLabelInSil + " will NOT be included. Silfile says 'NO'.");
                                setNotIncluded();
                                m_bSilFileSaysYes = false;
                            }
                            else
                            {
                                System.out.println("Lable " + m_strLabelInSil + " will be included.");
                            }

                            bFoundInSil = true;
                         }

                      }
                      else
                      {
                        System.out.println("Line = " + str + " in sil file " + lc.strSilFile + " is not wellformed.");
                      }
                  }
                  raf.close();

              }
         } catch(IOException ioe){     System.out.println("IOException getAppInfoOnSystem: label = " + label); }
         catch(Exception ex){   System.out.println("Exception getAppInfoOnSystem: label = " + label);  }
      }
   }


   /**
    * Returns the text after the first '=' on the first line longer than 10 characters that
    * contains key anywhere in it. Returns "" if there is no such line.
    */
   protected String getUninstallString(String sFileName, String key) {
      boolean found = false;
      // A missing file makes the RandomAccessFile constructor throw FileNotFoundException, which
      // is an IOException, so the method returns "".
      File inputFile = new File(sFileName);
      String value = "";

      try {
         RandomAccessFile raf = new RandomAccessFile(inputFile, "r");

         String str;
         while((str = raf.readLine()) != null && found == false) {
            String readVal = (str + "\n").trim();

            if(readVal.length() > 10) {
               if(readVal.indexOf(key) > -1) {
                  value = readVal.substring(readVal.indexOf('=') + 1, readVal.length());
                  found = true;
               }
            }
         }
         raf.close();
      }
      catch(IOException ioe) {
         System.out.println("IOException getUninstallString label = " + key + " value = " + value);
      }

      return value;
   }
}
