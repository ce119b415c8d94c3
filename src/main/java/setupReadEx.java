/*
 * Decides from setup files whether an application entry can be selected, and records why not.
 * readStatus, GetProfileString and ReadDestPath each scan a text file line by line with a
 * RandomAccessFile, match keys ignoring case, and fall back to a fixed value when nothing matches.
 * Readinf loads a properties file keyed by the entry's label and writes selection state, warning
 * level and message text back into the shared setup_App object. It builds message text from
 * numbered keys in the "Train" bundle, which only the two-argument constructor loads.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

/********************************************
 * setupReadEx.java
 * Used to read some setup status and dependency properties
 */
public class setupReadEx{

    /**
     * Entry whose label and MsgTable prefix Readinf reads and whose selection state and error text
     * it overwrites; the no-argument constructor leaves it null, so Readinf needs one of the other
     * constructors.
     */
    private setup_App AutryObject;
    Locale locale;
    String language;
    ResourceBundle table;

    
    public setupReadEx(){
        AutryObject = null;
    }

    public setupReadEx(setup_App oObject){
        AutryObject = oObject;
    }

    public setupReadEx(setup_App oObject, Locale locale) {
        AutryObject = oObject;
        this.locale = locale;
        // The system property translate.properties overrides the language code, but the bundle is
        // still loaded for the given locale.
        language = System.getProperty("translate.properties", this.locale.getLanguage() );
        getTable(locale);
    }

   /**
    * Only a whole trimmed line equal to sKeyTerm counts, so extra text on the line is no match. A
    * missing or unreadable file also returns true, the same answer as a match.
    */
   public boolean readStatus(String sProfile, String sKeyTerm)
    {
        File cFile = null;
        String sPart;
        RandomAccessFile cRFile;

        try {
            cFile = new File(sProfile);
            cRFile = new RandomAccessFile(cFile,"r");

            while ((sPart = cRFile.readLine()) != null) {
                sPart = sPart.trim();
                if ( sPart.equalsIgnoreCase(sKeyTerm)) {
                    cRFile.close();
                    return true;}
            }
            cRFile.close();
        } catch (IOException ex) {
            return true;
        }

        return false;
    }


    /**
     * Returns the text after the key and one separator character on the first trimmed line that
     * starts with sKeyTerm, ignoring case. For key "Port" and line "port=8080" the result is
     * "8080". "0" comes back both when nothing matches and when the file cannot be read.
     */
    public String GetProfileString(String sProfile, String sKeyTerm)
    {

        File    cFile = null;
        String  sPart;
        String  sBuffer = new String();
        RandomAccessFile cRFile;
        String sTerm = sKeyTerm ;


        try {
            cFile = new File(sProfile);
            cRFile = new RandomAccessFile(cFile,"r");

            while ((sBuffer = cRFile.readLine()) != null) {

                sBuffer = sBuffer.trim();

                // The line must be longer than the key, so a line holding only the key is skipped
                // and substring stays in range.
                if ((sBuffer.length() > sTerm.length()) && sBuffer.substring(0,sTerm.length()).equalsIgnoreCase(sTerm)) {
                    sPart = new String();
                    sPart = sBuffer.substring(sTerm.length() + 1); // skip the separator character after the key
                    cRFile.close();
                    return sPart;
                }
            }
            cRFile.close();

        } catch (IOException ex) {
            return "0";
        }

        return "0";

    }

    /**
     * Starts from the built-in default path. Scanning runs to the end of the file, so the last
     * qualifying key line wins.
     */
    public String ReadDestPath ( String sProfile, String sKeyTerm ,String sHas)
    {

        File    cFile = null;
        String  sPart;
        RandomAccessFile cRFile;
        String sTerm = sKeyTerm ;
        String sRes = "\\Program Files\\Dell\\OpenManage";

        try {
            cFile = new File(sProfile);
            cRFile = new RandomAccessFile(cFile,"r");
             while ((sPart = cRFile.readLine()) != null) {
                sPart = sPart.substring(0,sPart.length());
                sPart = sPart.trim();

                // The next line is read only after a key match. Because it is consumed here, it is
                // never itself tested as a key.
                if ( sPart.equalsIgnoreCase(sTerm) && (sPart = cRFile.readLine()) != null ) {
                     // The cut is always at index 9 whatever sHas is: the line "DestPath=D:\Apps"
                     // yields "D:\Apps".
                     if ( sPart.regionMatches(true,0,sHas,0,sHas.length())) {sRes = sPart.substring(9, sPart.length());}
                }
             }
            cRFile.close();
        } catch (IOException ex) {}

        return sRes;
        
    }


    /**
     * A status of 0 selects the entry and clears its error. A status of 1 deselects it as a
     * warning, and any other number deselects it as a dependency failure.
     */
    public void Readinf ( String sPath) {
                //only check apps that are included: a checker's answer does not select an app
                //that setup.inf or the sil file left out
                if (!AutryObject.isAppIncluded())
                    return;
                Properties config;
                int status = 0;
                int n = 0;
                FileInputStream fin = null;
                try{
                    fin = new FileInputStream(sPath);
                    config = new Properties();
                    config.load(fin);

                    String name = AutryObject.label + ".status";
                    System.out.println("name fromo props: "+name+" "+ config.getProperty(name));
                    // A missing status key makes parseInt throw NumberFormatException, which is
                    // only logged and leaves the entry unchanged.
                    status = Integer.parseInt(config.getProperty(name));
                    System.out.println("name fromo props: "+name+sPath+"result"+status);

                    String numofmsgs = config.getProperty(AutryObject.label + ".numofmsgs");
                    if (numofmsgs != null){
                        n = Integer.parseInt(numofmsgs);
                    }

                    if( status == 0 ) {
                        AutryObject.dependencyError = "";
                        AutryObject.setCurrentSelection(true);
                        AutryObject.setDefaultSelection(true);
                        AutryObject.dependWarning = setup_App.OK;
                        AutryObject.controlCode = -1;
                    } else if (status == 1 ) {
                        AutryObject.dependWarning = setup_App.WARNING;
                        AutryObject.setCurrentSelection(false);
                        AutryObject.setDefaultSelection(false);
                        AutryObject.dependencyError = "";
                        String propname = "";
                        String dependencyMsg ="";
                        int j=0;
						// The bound is inclusive: numofmsgs 2 reads msgid.0 to msgid.2. Without
						// numofmsgs only msgid.0 is tried, and absent keys are skipped.
						for(int i=0;i <=n ; i++){
                            propname = AutryObject.label +".msgid."+ i;
                            dependencyMsg = config.getProperty(propname);
							System.out.println("setupReadEx: propname: "+propname);
							System.out.println("setupReadEx: dependencyMsg: "+dependencyMsg);
							if(dependencyMsg != null){
									int n1=0,i2=0;
									String sMsg = "";
									// A value with a semicolon holds an index and then arguments.
									// For "12;C:;5" the key is MsgTable+"012", and "C:" then "5"
									// replace the first two %s in order. Arguments without a
									// matching %s are dropped.
									i2 = dependencyMsg.indexOf(";",j);
                                    if (i2 > 0){
									    String MsgIndexStr=dependencyMsg.substring(j,i2);
                                        System.out.println("MsgIndexStr: "+ MsgIndexStr);
									    if(MsgIndexStr != null){n1=Integer.parseInt(MsgIndexStr);}
                                        Integer  IntN1=  new Integer(n1);
										sMsg = getString(AutryObject.MsgTable+FixString(IntN1.toString(),3));
                                        j=i2+1;
										// Each pass takes the text up to the next semicolon, or
										// the rest of the value once none remains. The final
										// j=i2+1 with i2 of -1 sets j back to 0 for the next
										// message.
										while(i2 > 0){
											i2 = dependencyMsg.indexOf(";",j);
                                            String value = "";
                                            if (i2 > 0){
											    value = dependencyMsg.substring(j,i2);
                                            }else{
                                                value = dependencyMsg.substring(j);
                                            }
                                            j=i2+1;
											int k = sMsg.indexOf("%s",0);
											if (k >= 0){sMsg = sMsg.substring(0,k)+value+sMsg.substring(k+2);}
										}
										// For the RAC label, message index 3 replaces everything
										// gathered so far instead of being appended.
										if(((AutryObject.label.compareTo("RAC") == 0) ? true : false)&(n1 == 3)){
											AutryObject.dependencyError = sMsg + "\n";
										} else {
											AutryObject.dependencyError = AutryObject.dependencyError + sMsg + "\n";
										}
									}else{
									// Without a semicolon the whole value is the index, and its
									// text is used with no substitution.
									n1=Integer.parseInt(dependencyMsg);
									Integer  IntN1=  new Integer(n1);
									sMsg = AutryObject.MsgTable+FixString(IntN1.toString(),3);
									AutryObject.dependencyError = AutryObject.dependencyError + getString(sMsg) + "\n";
									}
							}
						}
                    }
                    else {
                        // Builds messages the same way as the warning branch but without the RAC
                        // case, and marks the entry with the DEPENDENCY level.
                        AutryObject.dependWarning = setup_App.DEPENDENCY;
                        AutryObject.setCurrentSelection(false);
                        AutryObject.setDefaultSelection(false);
                        AutryObject.dependencyError = "";
						String propname = "";
                        String dependencyMsg = "";
						int j=0;
						for(int i=0;i <=n ; i++)
						{
                            propname = AutryObject.label +".msgid."+ i;
                            dependencyMsg = config.getProperty(propname);
							System.out.println("setupReadEx: propname: "+propname);
							System.out.println("setupReadEx: dependencyMsg: "+dependencyMsg);
							if(dependencyMsg != null)
							{
									int n1=0,i2=0;
									String  MsgIndexStr;
									String sMsg = "";
									i2 = dependencyMsg.indexOf(";",j);
                                    if (i2 > 0){
									    MsgIndexStr=dependencyMsg.substring(j,i2);
										System.out.println("MsgIndexStr: "+ MsgIndexStr);
										if(MsgIndexStr != null){
										n1=Integer.parseInt(MsgIndexStr);
										}
                                        Integer  IntN1=  new Integer(n1);
										sMsg = getString(AutryObject.MsgTable+FixString(IntN1.toString(),3));
                                        j=i2+1;
										while(i2 > 0){
											i2 = dependencyMsg.indexOf(";",j);
                                            String value = "";
                                            if (i2 > 0){
											    value = dependencyMsg.substring(j,i2);
                                            }else{
                                                value = dependencyMsg.substring(j);
                                            }
                                            j=i2+1;
											int k = sMsg.indexOf("%s",0);
											if (k >= 0){sMsg = sMsg.substring(0,k)+value+sMsg.substring(k+2);}
										}
										AutryObject.dependencyError = AutryObject.dependencyError + sMsg + "\n";
									}else{
									n1=Integer.parseInt(dependencyMsg);
									Integer  IntN1=  new Integer(n1);
									sMsg = AutryObject.MsgTable+FixString(IntN1.toString(),3);
									AutryObject.dependencyError = AutryObject.dependencyError + getString(sMsg) + "\n";
									}
							}
						}
                    }
                }catch (NumberFormatException e){
                    System.out.println("NumberFormatException: "+e);
                }catch(FileNotFoundException e){
                    System.out.println("FileNotFoundException: "+e);
                }
                catch (IOException e){
                    System.out.println ("IOException: " + e);
                }
                // The stream is closed after the catches, so it is also released after a parse
                // failure. fin is still null if opening failed.
                try
                {
                    if (fin != null){
                        fin.close ();
                    }
                }
                catch (Exception e)
                {
                    System.out.println ("IOException: " + e);
                }

        }
		
		/**
		 * Left-pads with zeros to iLength, so "7" becomes "007". Longer values are returned
		 * unchanged.
		 */
		private String FixString(String s, int iLength){
        String sTemp = "";
        int iLenS = s.length();

        while (iLenS < iLength){
            sTemp = sTemp + "0";
            iLenS++;
        }

        sTemp = sTemp + s;
        return sTemp;
		}

        protected void getTable(Locale locale) {
            table = ResourceBundle.getBundle("Train",locale);
        }

        /**
         * A missing key is logged and yields "resource mistake", so a bad index shows in
         * dependencyError instead of stopping Readinf.
         */
        String getString(String key) {
            try {
                return table.getString(key);
            } catch (MissingResourceException e) {
                System.out.println (e.getMessage());
                return "resource mistake";
            }
        }
}
