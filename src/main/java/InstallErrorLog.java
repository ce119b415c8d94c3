import java.io.IOException;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Vector;

// This class holds the info about apps being installed and supports
// the ability to add apps to a list and check 
// the install database for error messages.

public class InstallErrorLog extends LangClass{

	private Vector installApps;
	private Vector errorMsgs;
	private setupClass Autry;
	
	public InstallErrorLog(setupClass AutryClass, Locale locale) {
		super(locale);
		installApps = new Vector();
		errorMsgs = new Vector();
		Autry = AutryClass;
	}
	
	/**
	 * Null apps are ignored, so every stored entry can be dereferenced in checkForErrors.
	 */
	public void addAppToInstallLogMonitor(setup_App app) {
		if(app != null)
			installApps.add(app);
	}
	
	public int numApps() {
		return installApps.size();
	}
	
	public int numErrors() {
		return errorMsgs.size();
	}
	
	public String getErrorMsg(int i) {
		return (String)errorMsgs.elementAt(i);
	}
	
	//Check the log for any errors associated with the currently monitored apps.
	public void checkForErrors() {
		
		// Only apps whose installationresult is "fail" in any case and that have an
		// installerrormsgid add a message. Each call appends to errorMsgs.
		int size = installApps.size();
		System.out.println("InstallErrorLog.checkForErrors(): Number of Apps: " + size);
		
		try
		{
			// If the database cannot be opened, no message is recorded and the method still
			// returns normally.
			OMInstalDBManager oMInstalDBMgr = new OMInstalDBManager(Autry.OMDBFilePath);

			for(int i = 0; i < size; i++)
			{
				setup_App app = (setup_App)installApps.elementAt(i);
				System.out.println("InstallErrorLog.checkForErrors(): App label: " + app.label);
				String str = oMInstalDBMgr.getProperty(app.label, "installationresult");
				
				// Look for any failed installations.
				if ( str != null && str.equalsIgnoreCase("fail") )
				{
					// Resolve the error message ID and store it.
					str = oMInstalDBMgr.getProperty(app.label, "installerrormsgid");
					String strMsg = "";
					if ( str != null )
					{
						System.out.println("InstallErrorLog.checkForErrors(): App label: " + app.label + ": ErrorID: " + str);
						str = resolveMsgID(app, str);
						if(!str.equalsIgnoreCase(""))
							errorMsgs.add(str);
					}
				}
			}
		}
		catch (IOException ioe)
		{
			System.out.println("InstallErrorLog.checkForErrors(): Could not initialize tempOMDB with path: " + Autry.OMDBFilePath);
		}
		return;
	}
	
	/**
	 * The ID is "index" or "index;arg1;arg2...". For example, "7;C:;disk" with MsgTable "rbs_1010"
	 * reads key "rbs_1010007" and fills the first two "%s" with "C:" and "disk". The result ends
	 * in "\n"; a bad number or missing key yields "".
	 */
	private String resolveMsgID(setup_App app, String strErrorID)
	{
		int iStartPoint;
		int iEndPoint;
		int iSubStart;
		String strMsg = "";
		String strParm;
		String strMsgIndexStr;
		String strTemp;

		/*******************************************************************************************/
		/* Build the error message from the resource table		*/
		/*******************************************************************************************/
		try
		{
			if(strErrorID!=null)
			{
				// If an arguments is found, each argument will be substituted into the generic
				// error message found within the error library.
				//
				iStartPoint = strErrorID.indexOf(";");		// iStartPoint now points to the first argument

				// A leading ";" gives index 0, takes the else branch, and fails parseInt there, so
				// the result is "".
				if (iStartPoint > 0)
				{
					// get the index number of the message
					strMsgIndexStr = strErrorID.substring(0,iStartPoint);

					System.out.println("MsgIndexStr: "+strMsgIndexStr);

					int MsgIndex = 0;
					if ( strMsgIndexStr != null )
						MsgIndex = Integer.parseInt(strMsgIndexStr);

					// Get the generic error message for this error from the library.
					Integer MsgIndexInt = new Integer(MsgIndex);

					strTemp = getString(app.MsgTable + FixString(MsgIndexInt.toString(), 3));

					// perform substitution for all arguments
					iEndPoint = iStartPoint;		// iEndPoint now points to the first argument
					// The pass in which indexOf returns -1 handles the last argument and ends the
					// loop.
					while (iEndPoint > 0)
					{
						// point to the next argument
						iEndPoint = strErrorID.indexOf(";",iEndPoint+1);

						if (iEndPoint > 0)
						{
							// copy the current argument
							strParm = strErrorID.substring(iStartPoint+1,iEndPoint);
						}
						else
						{
							// if the argument is the last one or the only one, copy from 
							// current position to the end of the string
							strParm = strErrorID.substring(iStartPoint+1);
						}

						// substitute argument
						iSubStart = strTemp.indexOf("%s");
						// Arguments beyond the number of "%s" are dropped.
						if (iSubStart >= 0)
						{
							// replace the %s with the argument, keeping the rest of the message
							strTemp = strTemp.substring(0,iSubStart) + strParm + strTemp.substring(iSubStart+2);
						}
						// make current argument end point start point for next argument
						iStartPoint = iEndPoint;
					}
					// add the newly built error message to the existing list
					strMsg = strMsg + strTemp + "\n";

				}
				else
				{
					String strMsgTable = app.MsgTable;

					int MsgIndex = Integer.parseInt(strErrorID);

					Integer MsgIndexInt = new Integer(MsgIndex);

					strMsg = strMsg + getString(strMsgTable + FixString(MsgIndexInt.toString(), 3)) + "\n";

				}
			}
		}
		catch(MissingResourceException e)
		{
			System.out.println("InstallErrorPage:resolveMsgID: MissingResourceException: "+e);
		}
		catch(java.lang.NumberFormatException e)
		{
			System.out.println("InstallErrorPage:resolveMsgID: NumberFormatException: "+e);
		}
	
		

		return strMsg;

	}

	/**
	 * Left-pads with zeros up to width characters: ("7", 3) gives "007"; "1234" stays unchanged.
	 */
	private String FixString(String strSource, int width)
	{
		String newString = "";

		for(int i = strSource.length(); i < width; i++)
			 newString = newString + "0";

		newString = newString + strSource;
		return newString;
	}
}
