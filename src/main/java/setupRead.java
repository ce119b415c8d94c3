/*
 * Reads plain-text setup files made of section-header lines followed by key lines, and loads
 * localized messages from the Train resource bundle. readStatus, Readini and ReadDestPath each
 * scan a file for a header and fall back to a default result when nothing matches or reading
 * fails. Readinf finds the section named by the application object's label and parses its Status
 * line and any error lines after it. It then writes the outcome into that object's warning,
 * selection, control-code and message fields. Message lookups go through getString, which needs
 * the bundle loaded by the locale constructor.
 */
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
*  Read the status from the setup.ini file.
*/

public class setupRead
{
  String language;
  Locale locale;
  /**
   * Readinf reads the label, the message table prefix and the flags from this application object
   * and writes its results back to it; the no-argument constructor leaves it null.
   */
  private setup_App AutryObject; 
  ResourceBundle table;

  public setupRead()
  {
	  AutryObject=null;
  }

  public setupRead(setup_App obj)
  {
	AutryObject=obj;
  }

  /**
   * Only this constructor loads the bundle, so getString works only on objects built with it; the
   * system property translate.properties, when set, replaces the locale's language code.
   */
  public setupRead(setup_App obj,Locale locale)
    {
	AutryObject=obj;
        this.locale=locale;
        language = System.getProperty("translate.properties", this.locale.getLanguage());
        getTable(locale);
    }


  /**
   * Returns true when some line, trimmed, equals matchServerName ignoring case. It returns false
   * after reaching the end without a match, and true when the file cannot be opened or read.
   */
  public boolean readStatus(String fileName,String matchServerName)
  {
  try {
      RandomAccessFile r=new RandomAccessFile(new File(fileName),"r");
      String s;
      while((s=r.readLine())!=null)
	  {
        if((s.trim()).equalsIgnoreCase(matchServerName)) 
	        {
          break;
            }
        }
      if(s==null) { r.close(); return false; }
     
     r.close();
     return true;
   }
   catch(IOException ex)
   { return true; }
  
  }
  //end status

 public String Readini(String fileName,String serverName,String matchVer)
 {
  // rstr keeps this default when the header or version line is absent or reading fails.
  String s1=null,rstr="DellServer";
  try {
      RandomAccessFile w=new RandomAccessFile(new File(fileName),"r");
      while((s1=w.readLine())!=null)
       {
          if((s1.substring(0,s1.length()).trim()).equalsIgnoreCase(serverName))
           {
             // After each matching header, the next line is consumed and checked. Later matches
             // overwrite earlier ones. The first 9 characters are dropped, so "123456789X.Y"
             // yields "X.Y". A line shorter than matchVer does not match.
             if(((s1=w.readLine())!=null)&&s1.regionMatches(true,0,matchVer,0,matchVer.length()))
             rstr=s1.substring(9,s1.length());
           }
       }
      w.close();
   }
  catch(IOException e1)
  { return rstr; }
  return rstr;
 }

 public String ReadDestPath(String fileName,String productTag,String matchItem)
 {
  String s = null;
  // Default destination, returned unchanged unless the item is found after the product header; a
  // read failure also returns it.
  String dest="\\Program Files\\Dell\\OpenManage";
   try {

      RandomAccessFile r=new RandomAccessFile(new File(fileName),"r");

        // Find the product section, then scan the following lines for the item.
        String fileData = "";
        boolean keyFound = false;
        while((s=r.readLine())!=null && !keyFound)
        {
            fileData = s.substring(0,s.length()).trim();
            if (fileData.equalsIgnoreCase(productTag))
            {
                // This loop does not stop at the next section header. It keeps scanning until the
                // item matches or the file ends. A line shorter than matchItem does not match.
                while((s=r.readLine())!=null && !keyFound)
                {
                    System.out.println("Matched label: " + productTag);
                    System.out.println("Searching for value: " + matchItem);
                    System.out.println("line substr: " + s.substring(0,Math.min(s.length(),matchItem.length())));

                    if(s.regionMatches(true,0,matchItem,0,matchItem.length())) 
                    {
                        keyFound = true;
                        // One character after the item name is skipped as the separator: with
                        // matchItem InstallPath, the line InstallPath=C:\App yields C:\App.
                        dest = s.substring(matchItem.length() + 1, s.length());
                        System.out.println("Found match for: " + matchItem);
                    }
                }
            }
        }
      r.close();
   }
   catch(IOException ex)
   { 
   System.out.println("setupRead.ReadDestPath(): IOException: " + ex);
   }

 return dest;
 }


/**
 * Only the first label section whose next line starts with Status= is processed, and the loop
 * breaks after it. If the line after a label is not a Status line, both that label and the
 * consumed line are passed over.
 */
public void Readinf(String fileName)
{ 	String s1=null; 
 	RandomAccessFile w=null;
 try {
     String b1,strval,strtemp;
     int controlCode=0;
     w=new RandomAccessFile(new File(fileName),"r");
     
     while((s1=w.readLine())!=null)
      {
         if((s1.substring(0,s1.length()).trim()).equalsIgnoreCase(AutryObject.label)) 
	  {
		if(((b1=w.readLine())!=null)&&b1.regionMatches(true,0,"Status=",0,7))
	  	{
			// Status=1;2; gives strval 1 and controlCode 2, taken from the digits between the
			// first and second semicolons. Without a semicolon the status is treated as 0 with
			// control code -1.
			if ((b1.indexOf(";"))>0)
			{
                        strval=(b1.substring(7,b1.indexOf(";")));
			strtemp=b1.substring(b1.indexOf(";")+1);
			if ((strtemp.indexOf(";")) == -1)
				{controlCode=intValueReturn(strtemp);
				}
				else
					{
					strtemp=strtemp.substring(0,strtemp.indexOf(";"));
					controlCode=intValueReturn(strtemp);
					}

			if(AutryObject.infPath=="[IT Assistant]")
			{
			System.out.println("ITA Msg# = "+strval);
                        System.out.println("ITA Msg ID / Control Code = "+ controlCode);
			}
			}
			else
			{ 
				controlCode=-1;
				strval="0";
			}
                        
			// A nonzero status marks the component unselected: status 1 sets WARNING and any other
			// nonzero value sets DEPENDENCY. controlCode then counts the message lines that
			// follow.
			if(!strval.equalsIgnoreCase("0"))
			{
				if (strval.equalsIgnoreCase("1"))	//Error
				{
					AutryObject.dependWarning=setup_App.WARNING;
	    				AutryObject.setCurrentSelection(false);
		    			AutryObject.setDefaultSelection(false);
					AutryObject.dependencyError="";
					for (int i=0;i<controlCode;i++)
					{	
						// If the file has fewer message lines than controlCode, the loop ends
						// early at end of file.
						b1=w.readLine();
						if (b1==null) break;
						int errnum=0;
						if ((b1.indexOf(";"))>0)
						{
						int minLen=0;
						int position = 0;
					       	// The first field is the message number, zero-padded to three digits
					       	// and appended to MsgTable: 12;C:;x looks up MsgTable plus 012 and
					       	// fills its first two %s with C: and x.
					       	strval=(b1.substring(position,b1.indexOf(";")));	
                                               	position=b1.indexOf(";");
                                               	errnum=intValueReturn(strval);
						Integer number = new Integer(errnum); 
						String msgstr=getString(AutryObject.MsgTable+FixString(number.toString(),3));
						strval=null;
						strtemp=null;
						// Substitute each ';'-separated argument into the next "%s" of the message
						while (position > 0)
						{
						int pos=b1.indexOf(";",position+1);
						if ( pos > 0)
							strval=b1.substring(position+1,pos);
						else
							strval=b1.substring(position+1);
						// Arguments left over once no "%s" remains are dropped.
						int start_place=msgstr.indexOf("%s");
                                                if(start_place>=0)
						{
							strtemp=msgstr.substring(0,start_place);
							strtemp=strtemp+strval;
							strval=msgstr.substring(start_place+2);
							strtemp=strtemp+strval;
							msgstr=strtemp;
						}
						position=pos;
						}
						AutryObject.dependencyError=AutryObject.dependencyError+msgstr+"\n";
						}
						else
						{	
							int position = 0;
					       		// A line without a semicolon, or one starting with it, is read as
					       		// a bare message number with no arguments.
					       		strval=(b1.substring(position,b1.length()));	
                                               		position=b1.length();
                                               		errnum=intValueReturn(strval);
                                              		Integer number = new Integer(errnum);         
						AutryObject.dependencyError=AutryObject.dependencyError+getString(AutryObject.MsgTable+FixString(number.toString(),3))+"\n";
						}
					}
				} 
				else	         
				{
					AutryObject.dependWarning=setup_App.DEPENDENCY;
	    				AutryObject.setCurrentSelection(false);
		    			AutryObject.setDefaultSelection(false);
					AutryObject.dependencyError="";
					for (int i=0;i<controlCode;i++)
					{
						// Same parsing as the error branch above; only the warning level differs.
						b1=w.readLine();
						if (b1==null) break;
						int errnum=0;
						if ((b1.indexOf(";"))>0)
						{
						int minLen=0;
						int position = 0;
					       	strval=(b1.substring(position,b1.indexOf(";")));	
                                               	position=b1.indexOf(";");
                                               	errnum=intValueReturn(strval);
						Integer number = new Integer(errnum); 
						String msgstr=getString(AutryObject.MsgTable+FixString(number.toString(),3));
						strval=null;
						strtemp=null;
						while (position > 0)
						{
						int pos=b1.indexOf(";",position+1);
						if ( pos > 0)
							strval=b1.substring(position+1,pos);
						else
							strval=b1.substring(position+1);
						int start_place=msgstr.indexOf("%s");
                                                if(start_place>=0)
						{
							strtemp=msgstr.substring(0,start_place);
							strtemp=strtemp+strval;
							strval=msgstr.substring(start_place+2);
							strtemp=strtemp+strval;
							msgstr=strtemp;
						}
						position=pos;
						}
						AutryObject.dependencyError=AutryObject.dependencyError+msgstr+"\n";
						}
						else
						{	
							int position = 0;
					       		strval=(b1.substring(position,b1.length()));	
                                               		position=b1.length();
                                               		errnum=intValueReturn(strval);
                                              		Integer number = new Integer(errnum);         
						AutryObject.dependencyError=AutryObject.dependencyError+getString(AutryObject.MsgTable+FixString(number.toString(),3))+"\n";
						}
					}
                                }
			}
			else
			{ 
                               // Status 0 marks the component selected with an OK result; -1 means
                               // the Status line gave no control code.
                               if (controlCode==-1 )
			        {
					AutryObject.dependencyError="";
					AutryObject.setCurrentSelection(true);
					AutryObject.setDefaultSelection(true);
					AutryObject.dependWarning=setup_App.OK;
                                        AutryObject.controlCode=-1;
				}
				else
			        {
				AutryObject.dependencyError="";
				AutryObject.dependWarning=setup_App.OK;
	    			AutryObject.setCurrentSelection(true);
		    		AutryObject.setDefaultSelection(true);
				AutryObject.controlCode=controlCode;
				// A control code other than 1 stores the Status line minus its first 12 characters
				// as the reinstall directory. It also lowers the result to WARNING with the
				// component unselected.
				if (AutryObject.controlCode != 1)
				{
                                AutryObject.reinstallDir = b1.substring(12);
                                AutryObject.dependencyError="";
        		        AutryObject.dependWarning=setup_App.WARNING;
            			AutryObject.setCurrentSelection(false);
            			AutryObject.setDefaultSelection(false);
				}
				}
			}

		    break;           
		}
		
	 }
      }
      w.close();
   }
   catch(IOException e1)
   {  
   }
   finally
   {
     // Closing again here covers paths that leave the try early through an exception; a second
     // close of an already closed file does no harm.
     try { if (w!=null) w.close(); } catch(IOException e2) { }
   }
}

   /**
    * Left-pads with zeros to min characters, so 7 with min 3 gives 007; a string already at least
    * min long is returned as is.
    */
   private String FixString(String strval,int min)
   {
	String strtmp="";
	int currect=strval.length();
	int strlen=min;
	if (currect < strlen)
	   for (int i=currect;i<strlen;i++)
		strtmp=strtmp+"0";
	return strtmp+strval;
   }

   /**
    * Keeps only the ASCII digits in order and ignores everything else, so 1a2 gives 12, -5 gives 5
    * and an empty string gives 0; very long digit runs overflow silently.
    */
   private int intValueReturn(String string) {
      int result = 0;
      for (int i=0; i<string.length(); i++) {
         if (string.charAt(i)>='0' && string.charAt(i)<='9') {
            int digit = Character.getNumericValue(string.charAt(i));
            result = 10*result + digit;
         }
      }
      return result;
   }
	protected void getTable(Locale l){
        table = ResourceBundle.getBundle( "Train",l );
    	}

    	/**
    	 * A missing key returns the text resource mistake and prints the lookup error instead of
    	 * throwing.
    	 */
    	String getString(String key) {
        String s;
        try {
            s = table.getString(key);
        }
        catch (MissingResourceException mre) {
            s = "resource mistake";
            System.out.println(mre.getMessage());
        }
        return s ;
    }


 }
