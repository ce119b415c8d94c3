/*
 * Generates the answer files that unattended installers read, one method per component, each
 * writing a fixed series of bracketed sections and key=value lines to the path it is given. Each
 * method deletes any file already at that path, opens it with RandomAccessFile, writes with
 * writeBytes, and prints any IOException to standard error instead of passing it on. Values come
 * from the shared setupClass held in Autry (drive, path, language, OEM flag, per-component
 * instance paths) and from static fields on setup_Sinatra_Station, setup_Disney_Node, Ihv_Station
 * and Ihv_Node. Those fields must be filled in before a method is called, because each method
 * reads them at the moment it writes. The methods share no state with one another, except that
 * Ita_ManagementStation writes upgradeDir and a trimmed reinstallDir back into
 * Autry.stationSinatra_Instance.
 */
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class setupISS
{
	/**
	 * Shared setup state that every path-building method reads. Ita_ManagementStation also writes
	 * into its stationSinatra_Instance, so a caller can see the changed upgradeDir after that
	 * method runs.
	 */
	setupClass Autry;
	/**
	 * Start-menu folder line, including its key and a trailing newline. Only Mgmtst_Lsi reads it,
	 * and it appends another "\n", so an empty line follows the folder entry.
	 */
	String m_strStartMenu;
        	

	/**
	 * Stores the shared setup object and fixes the folder line once. Because the choice is made
	 * here, a later change to the OEM flag does not reach Mgmtst_Lsi.
	 */
	public setupISS( setupClass autry)
	{
		Autry = autry;
		// An OEM build gets the generic folder name; any other build gets the branded one.
		if (Autry.isOemVersion())
			m_strStartMenu = "szFolder=" + "Systems Management Applications \n";
		else
			m_strStartMenu = "szFolder=" + "Dell OpenManage Applications \n";
	}

    /**
     * Writes the response file for the station component whose layout depends on which parts the
     * user picked. Side effect: it recomputes stationSinatra_Instance.upgradeDir and trims
     * reinstallDir in place.
     */
    public void Ita_ManagementStation(String destinationISSPath)
    {
    // Sets the default install directory by plain concatenation. For example, "C:" + "/Apps/" +
    // "ITA" gives "C:/Apps/ITA". No separator is added, so AutryPath must carry its own slashes.
    Autry.stationSinatra_Instance.upgradeDir = Autry.AutryDrive + Autry.AutryPath + Autry.stationSinatra_Instance.Path;
	File issFile;

	// The trimmed value is stored back, so the comparison below and any later reader see it
	// without surrounding spaces.
	Autry.stationSinatra_Instance.reinstallDir = Autry.stationSinatra_Instance.reinstallDir.trim();

	// The empty if-branch keeps the default when the trimmed reinstall directory is empty or
	// equals the default, ignoring case. Otherwise the earlier install location wins. For example,
	// reinstallDir "  D:\Old\ITA " becomes "D:\Old\ITA" and replaces "C:/Apps/ITA".
	if((Autry.stationSinatra_Instance.reinstallDir.equalsIgnoreCase(Autry.AutryDrive + Autry.AutryPath + Autry.stationSinatra_Instance.Path))||(Autry.stationSinatra_Instance.reinstallDir.equals("")))
	{
	}
	else
	{
		Autry.stationSinatra_Instance.upgradeDir = Autry.stationSinatra_Instance.reinstallDir;
	}

	// The installer expects backslash paths, so "C:/Apps/ITA" becomes "C:\Apps\ITA". Only szDir
	// below uses this converted copy; the stored upgradeDir keeps its forward slashes.
	String destinationDir = Autry.stationSinatra_Instance.upgradeDir.replace('/','\\');
	boolean isComb=false;
	RandomAccessFile  randomFile = null;
	{
		// Both static selection flags must be true for the combined layout. The braces around this
		// assignment only form a block and have no other effect.
		isComb = (setup_Sinatra_Station.isServicesSelected &&
			setup_Sinatra_Station.isUiSelected);
	}
	try
	{
	    // RandomAccessFile in "rw" mode does not truncate an existing file, so shorter new content
	    // would leave old bytes at the end. Deleting first means writing starts from an empty
	    // file. If neither part is selected, no branch writes anything and an empty file is left
	    // at the path.
	    issFile = new File(destinationISSPath);
	    if (issFile.exists())
		issFile.delete();
	    randomFile = new RandomAccessFile(issFile, "rw");

	    // The combined case has to be tested first. Otherwise the UI-only or services-only test
	    // would also match and write the wrong layout.
	    if(isComb==true)//Services and UI are selected
	    {
		/* Write the line. */
		String sissLine = "[InstallShield Silent] \nVersion=v5.00.000 \nFile=Response File \n";
		// writeBytes keeps only the low eight bits of each char, so the file is single-byte text.
		// Characters outside that range, for example in a path or host name, do not survive.
		randomFile.writeBytes(sissLine);
		sissLine = "[File Transfer] \nOverwriteReadOnly=NoToAll \n";
		randomFile.writeBytes(sissLine );

		// Count=9 matches Dlg0 to Dlg8, and a section with each listed name follows below. Adding
		// or removing a dialog means changing Count, the DlgN numbering and the matching section
		// together.
		sissLine = "[DlgOrder] \nDlg0=SdShowInfoList-0 \nCount=9 \nDlg1=SdLicense-0 \nDlg2=SdComponentDialogAdv-0 \nDlg3=SdOptionsButtons-0 \nDlg4=SdShowDlgEdit2-0 \nDlg5=SdShowDlgEdit2-1 \nDlg6=SdStartCopy-0 \nDlg7=SdFinish-0 \nDlg8=RebootDialog-0 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[SdShowInfoList-0] \nResult=1 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[SdLicense-0] \nResult=1 \n";
		randomFile.writeBytes(sissLine);

		// Component-count=3 matches Component-0 to Component-2. The per-component lists name one
		// subfolder each for the two main parts. The UI-only and services-only branches keep the
		// same structure with fewer entries.
		sissLine = "[SdComponentDialogAdv-0] \nszDir=" + destinationDir + "\n"
		+ "IT Assistant Services-type=string \n"
		+ "IT Assistant Services-count=1 \n"
		+ "IT Assistant Services-0=IT Assistant Services\\Dell Support Files \n"
		+ "Web Browser User Interface Component-type=string \n"
		+ "Web Browser User Interface Component-count=1 \n"
		+ "Web Browser User Interface Component-0=Web Browser User Interface Component\\Dell Support Files \n"
		+ "Component-type=string \n"
		+ "Component-count=3 \n"
		+ "Component-0=IT Assistant Services \n"
		+ "Component-1=OCX_INST \n"
		+ "Component-2=Web Browser User Interface Component \n"
		+ "Result=1 \n";
		randomFile.writeBytes(sissLine);

		sissLine = "[SdOptionsButtons-0] \nResult=102 \n";
		randomFile.writeBytes(sissLine);

		// The two edit dialogs are answered from static fields. The first gets the services
		// connection and monitor values, the second the host name and UI connection. A value
		// containing a newline would split its key=value line.
		sissLine = "[SdShowDlgEdit2-0] \nszEdit1="+ setup_Sinatra_Station.servicesConnection+ "\n"+ "szEdit2=" + setup_Sinatra_Station.servicesMonitor +"\n"+ "Result=1 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[SdShowDlgEdit2-1] \nszEdit1="+setup_Sinatra_Station.hostName+"\n"+ "szEdit2=" +  setup_Sinatra_Station.uiConnection +"\n"+ "Result=1 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[SdStartCopy-0] \nResult=1 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[Application] \nName=Dell OpenManage IT Assistant \nVersion=6.1.2.6 \nCompany=Dell Computer Corporation \n";
		randomFile.writeBytes(sissLine);
		// When isLangEng is true, Lang=0009 is written. Otherwise Autrylang is compared
		// case-insensitively against six codes, so "FR" gives Lang=040c. A code outside the six
		// writes no Lang line at all, and [Application] then has none.
		if (!setup_Sinatra_Station.isLangEng)
		{
			if(Autry.Autrylang.equalsIgnoreCase( "zh"))
			{
				sissLine = "Lang=0804 \n";
				randomFile.writeBytes(sissLine);
			}

			else if (Autry.Autrylang.equalsIgnoreCase("ja"))
			{
				sissLine = "Lang=0011 \n";
				randomFile.writeBytes(sissLine);

			}
			else if (Autry.Autrylang.equalsIgnoreCase( "de"))
			{
				sissLine = "Lang=0007 \n";
				randomFile.writeBytes(sissLine);
			}
			else if (Autry.Autrylang.equalsIgnoreCase("fr"))
			{
				sissLine = "Lang=040c \n";
				randomFile.writeBytes(sissLine);
			}
			else if (Autry.Autrylang.equalsIgnoreCase("es"))
			{
				sissLine = "Lang=000a \n";
				randomFile.writeBytes(sissLine);
			}
			else if (Autry.Autrylang.equalsIgnoreCase("en"))
			{
				sissLine = "Lang=0009 \n";
				randomFile.writeBytes(sissLine);
			}

		}
		else
		{
			sissLine = "Lang=0009 \n";
			randomFile.writeBytes(sissLine);
		}
		// The finish and reboot answers come after [Application], closing the nine sections named
		// in the dialog list.
		sissLine = "[SdFinish-0] \nResult=1 \nbOpt1=0 \nbOpt2=0 \n";
			    randomFile.writeBytes(sissLine);
		sissLine = "[RebootDialog-0] \nResult=0 \nChoice=0 \n";
			    randomFile.writeBytes(  sissLine );
	    }

	    else if(setup_Sinatra_Station.isUiSelected)//only UI is selected
	    {
		/* Write the line. */
		String sissLine = "[InstallShield Silent] \nVersion=v5.00.000 \nFile=Response File \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[File Transfer] \nOverwriteReadOnly=NoToAll \n";
		randomFile.writeBytes(sissLine );

		// With the UI only, there is one edit dialog, so the list drops to eight entries, Dlg0 to
		// Dlg7, and Count=8.
		sissLine = "[DlgOrder] \nDlg0=SdShowInfoList-0 \nCount=8 \nDlg1=SdLicense-0 \nDlg2=SdComponentDialogAdv-0 \nDlg3=SdOptionsButtons-0 \nDlg4=SdShowDlgEdit2-0 \nDlg5=SdStartCopy-0 \nDlg6=SdFinish-0 \nDlg7=RebootDialog-0 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[SdShowInfoList-0] \nResult=1 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[SdLicense-0] \nResult=1 \n";
		randomFile.writeBytes(sissLine);

		// Two components, a helper and the browser interface, so Component-count=2 with indexes 0
		// and 1.
		sissLine = "[SdComponentDialogAdv-0] \nszDir=" + destinationDir + "\n"
		+ "Web Browser User Interface Component-type=string \n"
		+ "Web Browser User Interface Component-count=1 \n"
		+ "Web Browser User Interface Component-0=Web Browser User Interface Component\\Dell Support Files \n"
		+ "Component-type=string \n"
		+ "Component-count=2 \n"
		+ "Component-0=OCX_INST \n"
		+ "Component-1=Web Browser User Interface Component \n"
		+ "Result=1 \n";
		randomFile.writeBytes(sissLine);

		sissLine = "[SdOptionsButtons-0] \nResult=102 \n";
		randomFile.writeBytes(sissLine);

		// The single edit dialog takes the same host name and UI connection values as the second
		// edit dialog in the combined branch.
		sissLine = "[SdShowDlgEdit2-0] \nszEdit1="+ setup_Sinatra_Station.hostName+ "\n"+ "szEdit2=" + setup_Sinatra_Station.uiConnection +"\n"+ "Result=1 \n";
		randomFile.writeBytes(sissLine);

		sissLine = "[SdStartCopy-0] \nResult=1 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[Application] \nName=Dell OpenManage IT Assistant \nVersion=6.1.2.6 \nCompany=Dell Computer Corporation \n";
		randomFile.writeBytes(sissLine);
		// The same language mapping as the combined branch and Ita_ManagementStation9x. All copies
		// must be changed together to keep the generated files consistent.
		if (!setup_Sinatra_Station.isLangEng)
		{
			if(Autry.Autrylang.equalsIgnoreCase( "zh"))
			{
				sissLine = "Lang=0804 \n";
				randomFile.writeBytes(sissLine);
			}

			else if (Autry.Autrylang.equalsIgnoreCase("ja"))
			{
				sissLine = "Lang=0011 \n";
				randomFile.writeBytes(sissLine);

			}
			else if (Autry.Autrylang.equalsIgnoreCase( "de"))
			{
				sissLine = "Lang=0007 \n";
				randomFile.writeBytes(sissLine);
			}
			else if (Autry.Autrylang.equalsIgnoreCase("fr"))
			{
				sissLine = "Lang=040c \n";
				randomFile.writeBytes(sissLine);
			}
			else if (Autry.Autrylang.equalsIgnoreCase("es"))
			{
				sissLine = "Lang=000a \n";
				randomFile.writeBytes(sissLine);
			}
			else if (Autry.Autrylang.equalsIgnoreCase("en"))
			{
				sissLine = "Lang=0009 \n";
				randomFile.writeBytes(sissLine);
			}

		}
		else
		{
			sissLine = "Lang=0009 \n";
			randomFile.writeBytes(sissLine);
		}
		sissLine = "[SdFinish-0] \nResult=1 \nbOpt1=0 \nbOpt2=0 \n";
			    randomFile.writeBytes(sissLine);
		sissLine = "[RebootDialog-0] \nResult=0 \nChoice=0 \n";
			    randomFile.writeBytes(  sissLine );
	    }
	    else if(setup_Sinatra_Station.isServicesSelected)//only services is selected
	    {
		/* Write the line. */
		String sissLine = "[InstallShield Silent] \nVersion=v5.00.000 \nFile=Response File \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[File Transfer] \nOverwriteReadOnly=NoToAll \n";
		randomFile.writeBytes(sissLine );

		// With services only, there is still one edit dialog, but SdDisplayTopics-0 is added
		// before SdStartCopy-0, so Count is 9 again.
		sissLine = "[DlgOrder] \nDlg0=SdShowInfoList-0 \nCount=9 \nDlg1=SdLicense-0 \nDlg2=SdComponentDialogAdv-0 \nDlg3=SdOptionsButtons-0 \nDlg4=SdShowDlgEdit2-0 \nDlg5=SdDisplayTopics-0 \nDlg6=SdStartCopy-0 \nDlg7=SdFinish-0 \nDlg8=RebootDialog-0 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[SdShowInfoList-0] \nResult=1 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[SdLicense-0] \nResult=1 \n";
		randomFile.writeBytes(sissLine);

		// Only the services component is listed, so Component-count=1.
		sissLine = "[SdComponentDialogAdv-0] \nszDir=" + destinationDir + "\n"
		+ "IT Assistant Services-type=string \n"
		+ "IT Assistant Services-count=1 \n"
		+ "IT Assistant Services-0=IT Assistant Services\\Dell Support Files \n"
		+ "Component-type=string \n"
		+ "Component-count=1 \n"
		+ "Component-0=IT Assistant Services \n"
		+ "Result=1 \n";
		randomFile.writeBytes(sissLine);

		sissLine = "[SdOptionsButtons-0] \nResult=102 \n";
		randomFile.writeBytes(sissLine);

		// The services edit dialog gets the connection and monitor values, as the first edit
		// dialog does in the combined branch.
		sissLine = "[SdShowDlgEdit2-0] \nszEdit1="+ setup_Sinatra_Station.servicesConnection+ "\n"+ "szEdit2=" + setup_Sinatra_Station.servicesMonitor +"\n"+ "Result=1\n";
		randomFile.writeBytes(sissLine);
		// The section for the extra topics dialog, which only this branch lists.
		sissLine = "[SdDisplayTopics-0] \nResult=1 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[SdStartCopy-0] \nResult=1 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[Application] \nName=Dell OpenManage IT Assistant \nVersion=6.1.2.6 \nCompany=Dell Computer Corporation \n";
		randomFile.writeBytes(sissLine);
		// The same six-code language mapping as the other branches. An unmatched code again writes
		// no Lang line.
		if (!setup_Sinatra_Station.isLangEng)
		{
			if(Autry.Autrylang.equalsIgnoreCase( "zh"))
			{
				sissLine = "Lang=0804 \n";
				randomFile.writeBytes(sissLine);
			}

			else if (Autry.Autrylang.equalsIgnoreCase("ja"))
			{
				sissLine = "Lang=0011 \n";
				randomFile.writeBytes(sissLine);

			}
			else if (Autry.Autrylang.equalsIgnoreCase( "de"))
			{
				sissLine = "Lang=0007 \n";
				randomFile.writeBytes(sissLine);
			}
			else if (Autry.Autrylang.equalsIgnoreCase("fr"))
			{
				sissLine = "Lang=040c \n";
				randomFile.writeBytes(sissLine);
			}
			else if (Autry.Autrylang.equalsIgnoreCase("es"))
			{
				sissLine = "Lang=000a \n";
				randomFile.writeBytes(sissLine);
			}
			else if (Autry.Autrylang.equalsIgnoreCase("en"))
			{
				sissLine = "Lang=0009 \n";
				randomFile.writeBytes(sissLine);
			}

		}
		else
		{
			sissLine = "Lang=0009 \n";
			randomFile.writeBytes(sissLine);
		}
		sissLine = "[SdFinish-0] \nResult=1 \nbOpt1=0 \nbOpt2=0 \n";
			    randomFile.writeBytes(sissLine);
		sissLine = "[RebootDialog-0] \nResult=0 \nChoice=0 \n";
			    randomFile.writeBytes(  sissLine );
	    }
	}
	catch (IOException e)
	{
	    // The caller gets no signal of failure. The file may be missing or only partly written.
	    System.err.println(e);
	}
	finally
	{
	    // Closing in finally releases the file handle after both success and failure. A failure to
	    // close is only printed.
	    try { if (randomFile != null) randomFile.close(); } catch (IOException e) { System.err.println(e); }
	}
    }

    /**
     * Writes the UI-only layout without checking the selection flags or the reinstall directory.
     * Callers pick this method instead of Ita_ManagementStation when only the interface applies.
     */
    public void Ita_ManagementStation9x(String destinationISSPath)
    {
	File issFile;

	try
	{
	    issFile = new File(destinationISSPath);
	    if (issFile.exists())
		issFile.delete();
	    // Opened after the delete, so writing starts from an empty file, as in the other methods.
	    RandomAccessFile  randomFile = new RandomAccessFile(issFile, "rw");

		/* Write the line. */
		String sissLine = "[InstallShield Silent] \nVersion=v5.00.000 \nFile=Response File \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[File Transfer] \nOverwriteReadOnly=NoToAll \n";
		randomFile.writeBytes(sissLine );
		sissLine = "[DlgOrder] \nDlg0=SdShowInfoList-0 \nCount=8 \nDlg1=SdLicense-0 \nDlg2=SdComponentDialogAdv-0 \nDlg3=SdOptionsButtons-0 \nDlg4=SdShowDlgEdit2-0 \nDlg5=SdStartCopy-0 \nDlg6=SdFinish-0 \nDlg7=RebootDialog-0 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[SdShowInfoList-0] \nResult=1 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[SdLicense-0] \nResult=1 \n";
		randomFile.writeBytes(sissLine);

		// szDir is the raw concatenation, for example "C:" + "/Apps/" + "ITA" gives "C:/Apps/ITA".
		// Unlike Ita_ManagementStation, it does no slash conversion and ignores reinstallDir.
		sissLine = "[SdComponentDialogAdv-0] \nszDir=" + Autry.AutryDrive + Autry.AutryPath + Autry.stationSinatra_Instance.Path + "\n"
		+ "Web Browser User Interface Component-type=string \n"
		+ "Web Browser User Interface Component-count=1 \n"
		+ "Web Browser User Interface Component-0=Web Browser User Interface Component\\Dell Support Files \n"
		+ "Component-type=string \n"
		+ "Component-count=2 \n"
		+ "Component-0=OCX_INST \n"
		+ "Component-1=Web Browser User Interface Component \n"
		+ "Result=1 \n";
		randomFile.writeBytes(sissLine);

		sissLine = "[SdOptionsButtons-0] \nResult=102 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[SdShowDlgEdit2-0] \nszEdit1="+setup_Sinatra_Station.hostName+"\n"+ "szEdit2=" +  setup_Sinatra_Station.uiConnection +"\n"+ "Result=1 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[SdStartCopy-0] \nResult=1 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[Application] \nName=Dell OpenManage IT Assistant \nVersion=6.1.2.6 \nCompany=Dell Computer Corporation \n";
		randomFile.writeBytes(sissLine);
		// The same language mapping as Ita_ManagementStation. An unmatched non-English code writes
		// no Lang line.
		if (!setup_Sinatra_Station.isLangEng)
		{
			if(Autry.Autrylang.equalsIgnoreCase( "zh"))
			{
				sissLine = "Lang=0804 \n";
				randomFile.writeBytes(sissLine);
			}

			else if (Autry.Autrylang.equalsIgnoreCase("ja"))
			{
				sissLine = "Lang=0011 \n";
				randomFile.writeBytes(sissLine);

			}
			else if (Autry.Autrylang.equalsIgnoreCase( "de"))
			{
				sissLine = "Lang=0007 \n";
				randomFile.writeBytes(sissLine);
			}
			else if (Autry.Autrylang.equalsIgnoreCase("fr"))
			{
				sissLine = "Lang=040c \n";
				randomFile.writeBytes(sissLine);
			}
			else if (Autry.Autrylang.equalsIgnoreCase("es"))
			{
				sissLine = "Lang=000a \n";
				randomFile.writeBytes(sissLine);
			}
			else if (Autry.Autrylang.equalsIgnoreCase("en"))
			{
				sissLine = "Lang=0009 \n";
				randomFile.writeBytes(sissLine);
			}

		}
		else
		{
			sissLine = "Lang=0009 \n";
			randomFile.writeBytes(sissLine);
		}
		sissLine = "[SdFinish-0] \nResult=1 \nbOpt1=0 \nbOpt2=0 \n";
			    randomFile.writeBytes(sissLine);
		sissLine = "[RebootDialog-0] \nResult=0 \nChoice=0 \n";
			    randomFile.writeBytes(  sissLine );
	    // The close happens only on the success path here, not in a finally block.
	    randomFile.close();
	}
	catch (IOException e)
	{
	    System.err.println(e);
	}
    }

/**
 * Writes a plain key=value settings file with one section instead of the dialog-answer layout. It
 * reads the protocol choices from static setup_Disney_Node fields.
 */
public void Instrumentation_ManagedNode(String destinationISSPath)
{
	File issFile;

	// The install path is wrapped in double quotes. For example, "C:" + "/OM/" + "Node" gives
	// "\"C:/OM/Node\"" including the quote characters.
	String quotedInstallPath = "\"" + Autry.AutryDrive + Autry.AutryPath + Autry.nodeDisney_Instance.Path + "\"";


	String insDir = new String("");

	System.out.println(quotedInstallPath);
	// quotedInstallPath is built by string concatenation just above, so this test always takes
	// the first branch.
	if ( quotedInstallPath != null )
	{
		System.out.println("Inside Instrumentation ISS Creation: Install path is not NULL");
		// The quotes are kept and slashes are converted, so the example becomes "C:\OM\Node" still
		// wrapped in quotes, and INSTALLDIR receives it that way.
		insDir = quotedInstallPath.replace('/', '\\');
	}
	else
		System.out.println("Inside Instrumentation ISS Creation: Install path is NULL");

	try
	{
	    issFile = new File(destinationISSPath);
	    if (issFile.exists())
		issFile.delete();
	    RandomAccessFile  randomFile = new RandomAccessFile(issFile, "rw");

		String sissLine = "[Agent Protocol Support]\n";
		randomFile.writeBytes(sissLine);
		sissLine = "DMI=TRUE\n";
		randomFile.writeBytes(sissLine);
		sissLine = "SNMP=TRUE\n";
		randomFile.writeBytes(sissLine );
		// DMI and SNMP are fixed to TRUE, while CIM takes Java's string form of dis_CIM, so its
		// spelling follows that field rather than the uppercase literals above.
		sissLine = "CIM="+setup_Disney_Node.dis_CIM + "\n";
		randomFile.writeBytes(sissLine);
		sissLine = "INSTALLDIR="+insDir + "\n";
		randomFile.writeBytes(sissLine);

		// AllowSNMPSets appears only when dis_SNMP is false. When it is true, the key is left out
		// entirely rather than written as YES.
		if(setup_Disney_Node.dis_SNMP==false)
		{
			sissLine = "AllowSNMPSets=NO\n";
			randomFile.writeBytes(sissLine);
		}
	    randomFile.close();

	}
	catch (IOException e)
	{
	    System.err.println(e);
	}
    }


/**
 * Writes the node-side answers for the array component. Every dialog key carries the same braced
 * prefix, and the console state depends on the user's choice.
 */
public void ArrayManager_ManagedNode(String destinationISSPath)
{
	File issFile;

	try
	{
	    issFile = new File(destinationISSPath);
	    if (issFile.exists())
		issFile.delete();

	    // -1001 is written when getMarbleConsoleSelection() returns true and -1002 otherwise. It
	    // is computed before the file is opened, and the other three states stay fixed.
	    String mStationState = ((Autry.getMarbleConsoleSelection()) ? "nConsoleState=-1001 \n" : "nConsoleState=-1002 \n");

	    RandomAccessFile  randomFile = new RandomAccessFile(issFile, "rw");
		String sissLine = "[InstallShield Silent] \nVersion=v6.00.000 \nFile=Response File \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[File Transfer] \nOverwrittenReadOnly=NoToAll \n";
		randomFile.writeBytes(sissLine);
	    // Count=4 matches Dlg0 to Dlg3, and a prefixed section for each follows. The prefix must
	    // be identical in the list and in the section headers.
	    sissLine = "[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-DlgOrder] \nDlg0={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-Custom_DIALOG-0 \nCount=4 \nDlg1={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-CheckReq_DIALOG-0 \nDlg2={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdAskDestPath-0 \nDlg3={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdFinish-0 \n";
			randomFile.writeBytes(sissLine);
		// On the node, nWinNodeState is -1001, whereas ArrayManager_Mgmtst writes -1002 for it and
		// a fixed -1001 console state.
		sissLine = "[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-Custom_DIALOG-0] \n"+mStationState+"nWinNodeState=-1001 \n"+"nNWNodeState=-1002 \n"+"nHelpState=-1001 \n"+"Result=1 \n";
		randomFile.writeBytes(sissLine);

		sissLine="[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-CheckReq_DIALOG-0] \nResult=1 \n";
		randomFile.writeBytes(sissLine);
		// szdir is the instance Path alone, with no drive or path prefix and no slash conversion,
		// unlike most other methods here.
		sissLine="[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdAskDestPath-0] \nszdir="+Autry.nodeMarble_Instance.Path+"\n"+"Result=1 \n";
		randomFile.writeBytes(sissLine);
		// [Application] goes between the destination and finish sections, with Lang fixed to 0009
		// regardless of Autrylang.
		sissLine = "[Application] \nName=Dell OpenManage Array Manager \nVersion=3.1.1 \nCompany=VERITAS \nLang=0009 \n";
		randomFile.writeBytes(sissLine);
		sissLine="[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdFinish-0] \nResult=1 \nbOpt1=0 \nbOpt2=0\t \n";
		randomFile.writeBytes(sissLine);
        randomFile.close();
	}
	catch (IOException e)
	{
	    System.err.println(e);
	}
}


/**
 * The station-side counterpart of ArrayManager_ManagedNode. It has the same dialog list but fixed
 * state values, and takes its path from stationMarble_Instance.
 */
public void ArrayManager_Mgmtst(String destinationISSPath)
{
	File issFile;

	try
	{
	    issFile = new File(destinationISSPath);
	    if (issFile.exists())
		issFile.delete();

	    RandomAccessFile  randomFile = new RandomAccessFile(issFile, "rw");
		String sissLine = "[InstallShield Silent] \nVersion=v6.00.000 \nFile=Response File \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[File Transfer] \nOverwrittenReadOnly=NoToAll \n";
		randomFile.writeBytes(sissLine);
	    sissLine = "[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-DlgOrder] \nDlg0={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-Custom_DIALOG-0 \nCount=4 \nDlg1={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-CheckReq_DIALOG-0 \nDlg2={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdAskDestPath-0 \nDlg3={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdFinish-0 \n";
	    randomFile.writeBytes(sissLine);

		// All four states are constants here. The console selection is not consulted.
		sissLine = "[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-Custom_DIALOG-0] \n"+"nConsoleState=-1001 \n"+"nWinNodeState=-1002 \n"+"nNWNodeState=-1002 \n"+"nHelpState=-1001 \n"+"Result=1 \n";
		randomFile.writeBytes(sissLine);
		sissLine="[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-CheckReq_DIALOG-0] \nResult=1 \n";
		randomFile.writeBytes(sissLine);
		// As on the node, szdir is the bare instance Path without the drive and path prefix.
		sissLine="[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdAskDestPath-0] \nszdir="+Autry.stationMarble_Instance.Path+"\n"+"Result=1 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[Application] \nName=Dell OpenManage Array Manager \nVersion=3.1.1 \nCompany=VERITAS \nLang=0009 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdFinish-0] \nResult=1 \nbOpt1=0 \nbOpt2=0\t \n";
        randomFile.writeBytes(sissLine);
        randomFile.close();
	}
	catch (IOException e)
	{
	    System.err.println(e);
	}
}



/**
 * Writes a five-dialog answer file whose destination comes from a static Ihv_Station entry and
 * whose start-menu folder comes from the constructor's OEM choice.
 */
public void Mgmtst_Lsi(String destinationISSPath)
{
	File issFile;

	try
	{
	    issFile = new File(destinationISSPath);
	    if (issFile.exists())
		issFile.delete();
	    RandomAccessFile  randomFile = new RandomAccessFile(issFile, "rw");
		String sissLine = "[InstallShield Silent] \nVersion=v5.00.000 \nFile=Response File \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[File Transfer] \nOverwriteReadOnly=NoToAll \n";
		randomFile.writeBytes(sissLine);
		// Count=5 matches SdWelcome-0 through SdFinish-0, and each has a section below.
		sissLine = "[DlgOrder] \nDlg0=SdWelcome-0 \nCount=5 \nDlg1=SdAskDestPath-0 \nDlg2=SdComponentDialog2-0 \nDlg3=SdSelectFolder-0 \nDlg4=SdFinish-0 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[SdWelcome-0] \nResult=1 \n";
		randomFile.writeBytes(sissLine);
		// Destination is drive + path + the static lsiDmiBrowser Path, concatenated without slash
		// conversion.
		sissLine = "[SdAskDestPath-0] \nszDir="+Autry.AutryDrive+Autry.AutryPath+ Ihv_Station.lsiDmiBrowser.Path+"\n"+"Result=1 \n";
		randomFile.writeBytes(sissLine);
		// Component-count=2 matches Component-0 and Component-1. The sub-list under the first
		// component names one subfolder.
		sissLine = "[SdComponentDialog2-0] \nLSI DMI Browser-type=string \nLSI DMI Browser-count=1 \nLSI DMI Browser-0=LSI DMI Browser\\GIF \nComponent-type=string \nComponent-count=2 \nComponent-0=LSI DMI Browser \nComponent-1=LSI RPC Proxy \nResult=1 \n";
		randomFile.writeBytes(sissLine);
		// m_strStartMenu already ends with "\n", so this extra "\n" leaves an empty line before
		// Result=1.
		sissLine = "[SdSelectFolder-0] \n" + m_strStartMenu + "\n" + "Result=1 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[Application] \nName=LSI DMI Browser \nVersion=2.03.03 \nCompany=LSI LOGIC \nLang=0009 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[SdFinish-0] \nResult=1 \nbOpt1=0 \nbOpt2=0 \n";
        randomFile.writeBytes(sissLine);
        randomFile.close();
	}
	catch (IOException e)
	{
	    System.err.println(e);
	}
}

/**
 * Fixed content with no paths or settings: only a welcome and a finish dialog, Count=2, and
 * [Application] between them.
 */
public void Mnode_Lsi(String destinationISSPath)
{
	File issFile;

	try
	{
	    issFile = new File(destinationISSPath);
	    if (issFile.exists())
		issFile.delete();
	    RandomAccessFile  randomFile = new RandomAccessFile(issFile, "rw");
		String sissLine = "[InstallShield Silent] \nVersion=v5.00.000 \nFile=Response File \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[File Transfer] \nOverwriteReadOnly=NoToAll \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[DlgOrder] \nDlg0=SdWelcome-0 \nCount=2 \nDlg1=SdFinish-0 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[SdWelcome-0] \nResult=1 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[Application] \nName=LSI Component Instrumentation \nVersion=2.09.03 \nCompany=LSI Logic; Inc. \nLang=0009 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[SdFinish-0] \nResult=1 \nbOpt1=0 \nbOpt2=0 \n";
		randomFile.writeBytes(sissLine);
		randomFile.close();
	}
	catch (IOException e)
	{
	    System.err.println(e);
	}
}
/**
 * Writes a one-dialog answer file with \r\n line endings. Its destination comes from
 * nodeDrac_Instance.
 */
public void Mnode_Drac(String destinationISSPath)
{
	File issFile;

	// Built and converted before the try. For example, "C:" + "/OM/" + "Drac" becomes
	// "C:\OM\Drac".
	String dracDir = (Autry.AutryDrive + Autry.AutryPath + Autry.nodeDrac_Instance.Path).replace('/','\\');

	try
	{
	    issFile = new File(destinationISSPath);
	    if (issFile.exists())
		issFile.delete();
	    RandomAccessFile  randomFile = new RandomAccessFile(issFile, "rw");
		String sissLine = "[InstallShield Silent] \r\nVersion=v6.00.000 \r\nFile=Response File \r\n";
		randomFile.writeBytes(sissLine);
		sissLine = "[File Transfer] \r\nOverwrittenReadOnly=NoToAll \r\n";
		randomFile.writeBytes(sissLine);
		// Count=1, and the single destination dialog is answered by the next section.
		sissLine = "[{C7A45D5C-879E-4284-8551-BCEBD8FDA6D5}-DlgOrder] \r\nDlg0={C7A45D5C-879E-4284-8551-BCEBD8FDA6D5}-SdAskDestPath-0 \r\nCount=1 \r\n";
		randomFile.writeBytes(sissLine);
		sissLine = "[{C7A45D5C-879E-4284-8551-BCEBD8FDA6D5}-SdAskDestPath-0] \r\nszDir="+dracDir+"\r\nResult=1 \r\n";
		randomFile.writeBytes(sissLine);
		sissLine = "[Application] \r\nName=DRAC Server Agents \r\nVersion=2.5.0.0 \r\nCompany=American Megatrends Inc. \r\nLang=0009 \r\n";
		randomFile.writeBytes(sissLine);
		randomFile.close();
	}
	catch (IOException e)
	{
	    System.err.println(e);
	}
}

/**
 * Writes a maintenance-mode answer file with no destination path, since the component is already
 * installed. Its only output besides the file is a console message.
 */
public void Mnode_DracUpgrade( String destinationISSPath )
{
	File iss;
	System.out.println( "Generationg setup.iss for DRACII Managed Node UPGRADE" );

	try
	{
	    iss = new File( destinationISSPath );
	    if ( iss.exists() )
		iss.delete();

	    RandomAccessFile  rfile = new RandomAccessFile( iss, "rw" );

	    // One writeBytes call per line. The byte content is the same as building longer strings,
	    // with \r\n endings throughout.
	    rfile.writeBytes( "[InstallShield Silent] \r\n" );
	    rfile.writeBytes( "Version=v6.00.000 \r\n" );
	    rfile.writeBytes( "File=Response File \r\n" );
	    rfile.writeBytes( "[File Transfer] \r\n" );
	    rfile.writeBytes( "OverwrittenReadOnly=NoToAll \r\n" );
	    rfile.writeBytes( "[{C7A45D5C-879E-4284-8551-BCEBD8FDA6D5}-DlgOrder] \r\n" );
	    rfile.writeBytes( "Dlg0={C7A45D5C-879E-4284-8551-BCEBD8FDA6D5}-SdWelcomeMaint-0 \r\n" );
	    rfile.writeBytes( "Count=1 \r\n" );
	    rfile.writeBytes( "[{C7A45D5C-879E-4284-8551-BCEBD8FDA6D5}-SdWelcomeMaint-0]\r\n" );
	    // The recorded answer for the maintenance welcome dialog is written as given, with no
	    // other dialogs listed.
	    rfile.writeBytes( "Result=302 \r\n" );
	    rfile.writeBytes( "[Application] \r\n" );
	    rfile.writeBytes( "Name=DRAC Server Agents \r\n" );
	    rfile.writeBytes( "Version=2.5.0.0 \r\n" );
	    rfile.writeBytes( "Company=American Megatrends Inc. \r\n" );
	    rfile.writeBytes( "Lang=0009 \r\n" );
		rfile.close();
	}
	catch( IOException e )
	{
	    System.err.println( e );
	}
}

/**
 * The station counterpart of Mnode_Drac. It has three dialogs, and its path comes from
 * stationDrac_Instance, slash-converted.
 */
public void Mgmtst_Drac(String destinationISSPath)
{
	File issFile;

	// Same conversion as Mnode_Drac. For example, "C:" + "/OM/" + "Web" becomes "C:\OM\Web".
	String dracDir = (Autry.AutryDrive + Autry.AutryPath + Autry.stationDrac_Instance.Path).replace('/','\\');

	try
	{
	    issFile = new File(destinationISSPath);
	    if (issFile.exists())
		issFile.delete();
	    RandomAccessFile  randomFile = new RandomAccessFile(issFile, "rw");
		String sissLine = "[InstallShield Silent] \r\nVersion=v6.00.000 \r\nFile=Response File \r\n";
		randomFile.writeBytes(sissLine);
		sissLine = "[File Transfer] \r\nOverwrittenReadOnly=NoToAll \r\n";
		randomFile.writeBytes(sissLine);
		// Count=3 matches Dlg0 to Dlg2. Their sections are written in a different order from the
		// list, with [Application] between them.
		sissLine = "[{317693F4-B375-44ED-9CDE-4FDDA8E19B00}-DlgOrder] \r\nDlg0={317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SdAskDestPath-0 \r\nCount=3 \r\nDlg1={317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SelectFolder-0 \r\nDlg2={317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SprintfBox-0 \r\n";
		randomFile.writeBytes(sissLine);
		sissLine = "[{317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SdAskDestPath-0] \r\nszDir="+dracDir+"\r\nResult=1 \r\n";
		randomFile.writeBytes(sissLine);
		sissLine = "[Application] \r\nName=DRAC II Web Console \r\nVersion=2.5.0.0 \r\nCompany=American Megatrends Inc. \r\nLang=0009 \r\n";
		randomFile.writeBytes(sissLine);
		// The folder name is fixed text here, so the OEM choice made in the constructor does not
		// affect it.
		sissLine = "[{317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SelectFolder-0] \r\nResult=1 \r\nszResultFolder=Dell OpenManage Applications \r\n";
		randomFile.writeBytes(sissLine);
		sissLine = "[{317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SprintfBox-0] \r\nResult=1 \r\n";
		randomFile.writeBytes(sissLine);
		randomFile.close();
	}
	catch (IOException e)
	{
	    System.err.println(e);
	}
}

/**
 * The station counterpart of Mnode_DracUpgrade, with a message box added after the maintenance
 * welcome.
 */
public void Mgmtst_DracUpgrade( String destinationISSPath )
{
	File iss;
	System.out.println("Generationg setup.iss for DRACII Management Station UPGRADE");

	try
	{
	    iss = new File( destinationISSPath );
	    if ( iss.exists() )
		iss.delete();

	    RandomAccessFile  rfile = new RandomAccessFile( iss, "rw" );

	    rfile.writeBytes( "[InstallShield Silent] \r\n" );
	    rfile.writeBytes( "Version=v6.00.000 \r\n" );
	    rfile.writeBytes( "File=Response File \r\n" );
	    rfile.writeBytes( "[File Transfer] \r\n" );
	    rfile.writeBytes( "OverwrittenReadOnly=NoToAll \r\n" );
	    rfile.writeBytes( "[{317693F4-B375-44ED-9CDE-4FDDA8E19B00}-DlgOrder] \r\n" );
	    rfile.writeBytes( "Dlg0={317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SdWelcomeMaint-0 \r\n" );
	    // Count=2 covers SdWelcomeMaint-0 and MessageBox-0. The MessageBox section is written
	    // last, after [Application].
	    rfile.writeBytes( "Count=2 \r\n" );
	    rfile.writeBytes( "Dlg1={317693F4-B375-44ED-9CDE-4FDDA8E19B00}-MessageBox-0 \r\n" );
	    rfile.writeBytes( "[{317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SdWelcomeMaint-0] \r\n" );
	    rfile.writeBytes( "Result=302 \r\n" );
	    rfile.writeBytes( "[Application] \r\n" );
	    rfile.writeBytes( "Name=DRAC II Web Console\r\n" );
	    rfile.writeBytes( "Version=2.5.0.0 \r\n" );
	    rfile.writeBytes( "Company=American Megatrends Inc. \r\n" );
	    rfile.writeBytes( "Lang=0009 \r\n" );
	    rfile.writeBytes( "[{317693F4-B375-44ED-9CDE-4FDDA8E19B00}-MessageBox-0] \r\n" );
	    rfile.writeBytes( "Result=1 \r\n" );
		rfile.close();
	}
	catch ( IOException e )
	{
	    System.err.println( e );
	}
}

/**
 * Writes a three-dialog answer file that ends with a reboot-finish dialog. The destination is a
 * subfolder under nodeDrac3_Instance.Path.
 */
public void Mnode_Drac3(String destinationISSPath)
{
	File issFile;

	try
	{
	    issFile = new File(destinationISSPath);
	    if (issFile.exists())
		issFile.delete();
	    RandomAccessFile  randomFile = new RandomAccessFile(issFile, "rw");
		String sissLine = "[InstallShield Silent] \nVersion=v6.00.000 \nFile=Response File \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[File Transfer] \nOverwrittenReadOnly=NoToAll \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[{0E1CAC58-A9CF-11D4-88FF-00C04F22A4CC}-DlgOrder] \nDlg0={0E1CAC58-A9CF-11D4-88FF-00C04F22A4CC}-SdWelcome-0 \nCount=3 \nDlg1={0E1CAC58-A9CF-11D4-88FF-00C04F22A4CC}-SdAskDestPath-0 \nDlg2={0E1CAC58-A9CF-11D4-88FF-00C04F22A4CC}-SdFinishReboot-0 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[{0E1CAC58-A9CF-11D4-88FF-00C04F22A4CC}-SdWelcome-0] \nResult=1 \n";
		randomFile.writeBytes(sissLine);
		// The "\\MN" suffix puts this part in a subfolder. For example, "C:" + "\OM\" + "RSC"
		// gives "C:\OM\RSC\MN", a sibling of the VNC folder written by Mnode_Drac3VNC.
		sissLine = "[{0E1CAC58-A9CF-11D4-88FF-00C04F22A4CC}-SdAskDestPath-0] \nszDir="+Autry.AutryDrive+Autry.AutryPath+Autry.nodeDrac3_Instance.Path+"\\MN" +" \n"+"Result=1 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[Application] \nName=Dell Remote Service Card Managed Node \nVersion=1.2 \nCompany=Dell \nLang=0009 \n";
		randomFile.writeBytes(sissLine);
		// BootOption=0 is the answer recorded for the reboot-finish dialog, the third entry in the
		// list.
		sissLine = "[{0E1CAC58-A9CF-11D4-88FF-00C04F22A4CC}-SdFinishReboot-0] \nResult=1 \nBootOption=0 \n";
		randomFile.writeBytes(sissLine);
		randomFile.close();
	}
	catch (IOException e)
	{
	    System.err.println(e);
	}
}

/**
 * Uses the same structure as Mnode_Drac3 under a different braced prefix and application entry. It
 * installs into a VNC subfolder of the same instance path.
 */
public void Mnode_Drac3VNC(String destinationISSPath)
{
	File issFile;

	try
	{
	    issFile = new File(destinationISSPath);
	    if (issFile.exists())
		issFile.delete();
	    RandomAccessFile  randomFile = new RandomAccessFile(issFile, "rw");
		String sissLine = "[InstallShield Silent] \nVersion=v6.00.000 \nFile=Response File \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[File Transfer] \nOverwrittenReadOnly=NoToAll \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[{A44C5710-A0B2-11D4-88FC-00C04F22A4CC}-DlgOrder] \nDlg0={A44C5710-A0B2-11D4-88FC-00C04F22A4CC}-SdWelcome-0 \nCount=3 \nDlg1={A44C5710-A0B2-11D4-88FC-00C04F22A4CC}-SdAskDestPath-0 \nDlg2={A44C5710-A0B2-11D4-88FC-00C04F22A4CC}-SdFinishReboot-0 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[{A44C5710-A0B2-11D4-88FC-00C04F22A4CC}-SdWelcome-0] \nResult=1 \n";
		randomFile.writeBytes(sissLine);
		// With the example above, this gives "C:\OM\RSC\VNC". Both methods read
		// nodeDrac3_Instance.Path, so changing it moves both folders.
		sissLine = "[{A44C5710-A0B2-11D4-88FC-00C04F22A4CC}-SdAskDestPath-0] \nszDir="+Autry.AutryDrive+Autry.AutryPath+Autry.nodeDrac3_Instance.Path+"\\VNC" +" \n"+"Result=1 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[Application] \nName=Dell VNC Remote Service \nVersion=1.0 \nCompany=Dell \nLang=0009 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[{A44C5710-A0B2-11D4-88FC-00C04F22A4CC}-SdFinishReboot-0] \nResult=1 \nBootOption=0 \n";
		randomFile.writeBytes(sissLine);
		randomFile.close();
	}
	catch (IOException e)
	{
	    System.err.println(e);
	}
}

/**
 * The station counterpart of Mnode_Drac3. It reads stationDrac3_Instance and uses a plain finish
 * dialog instead of the reboot variant.
 */
public void Mgmtst_Drac3(String destinationISSPath)
{
	File issFile;

	try
	{
	    issFile = new File(destinationISSPath);
	    if (issFile.exists())
		issFile.delete();
	    RandomAccessFile  randomFile = new RandomAccessFile(issFile, "rw");
		String sissLine = "[InstallShield Silent] \nVersion=v6.00.000 \nFile=Response File \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[File Transfer] \nOverwrittenReadOnly=NoToAll \n";
		randomFile.writeBytes(sissLine);
		// The third dialog is SdFinish-0 with bOpt answers, where the node-side methods use
		// SdFinishReboot-0 with BootOption.
		sissLine = "[{0E1CAC62-A9CF-11D4-88FF-00C04F22A4CC}-DlgOrder] \nDlg0={0E1CAC62-A9CF-11D4-88FF-00C04F22A4CC}-SdWelcome-0 \nCount=3 \nDlg1={0E1CAC62-A9CF-11D4-88FF-00C04F22A4CC}-SdAskDestPath-0 \nDlg2={0E1CAC62-A9CF-11D4-88FF-00C04F22A4CC}-SdFinish-0 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[{0E1CAC62-A9CF-11D4-88FF-00C04F22A4CC}-SdWelcome-0] \nResult=1 \n";
		randomFile.writeBytes(sissLine);
		// The dialog list names three dialogs, and a section follows for each of them. The path is
		// concatenated without '/' conversion.
		sissLine = "[{0E1CAC62-A9CF-11D4-88FF-00C04F22A4CC}-SdAskDestPath-0] \nszDir="+Autry.AutryDrive+Autry.AutryPath+Autry.stationDrac3_Instance.Path + "\n"+"Result=1 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[Application] \nName=Dell Remote Service Card Middle Tier \nVersion=1.2 \nCompany=Dell \nLang=0009 \n";
		randomFile.writeBytes(sissLine);
		sissLine = "[{0E1CAC62-A9CF-11D4-88FF-00C04F22A4CC}-SdFinish-0] \nResult=1 \nbOpt1=0 \nbOpt2=0 \n";
		randomFile.writeBytes(sissLine);
		randomFile.close();
	}
	catch (IOException e)
	{
	    System.err.println(e);
	}
}

/**
 * Writes a five-dialog answer file one line per call with \r\n endings. Its destination comes from
 * the static Ihv_Node.brcmAgent entry.
 */
public void BroadComAgent(String destinationISSPath)
{
	File issFile;

    try
    {
        issFile = new File(destinationISSPath);
        if (issFile.exists())
        issFile.delete();
        RandomAccessFile  randomFile = new RandomAccessFile(issFile, "rw");
        String sissLine = "[InstallShield Silent] \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "Version=v6.00.000 \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "File=Response File \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "[File Transfer] \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "OverwrittenReadOnly=NoToAll \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "[{750DFF5E-C559-11D4-A441-00B0D0436EE7}-DlgOrder] \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "Dlg0={750DFF5E-C559-11D4-A441-00B0D0436EE7}-SdWelcome-0 \r\n";
        randomFile.writeBytes(sissLine);
        // Count=5 matches Dlg0 to Dlg4, and each has a section below. Count is written between
        // Dlg0 and Dlg1, as in the other dialog lists.
        sissLine = "Count=5 \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "Dlg1={750DFF5E-C559-11D4-A441-00B0D0436EE7}-SdLicense-0 \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "Dlg2={750DFF5E-C559-11D4-A441-00B0D0436EE7}-SdComponentTree-0 \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "Dlg3={750DFF5E-C559-11D4-A441-00B0D0436EE7}-AskYesNo-0 \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "Dlg4={750DFF5E-C559-11D4-A441-00B0D0436EE7}-MessageBox-0 \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "[{750DFF5E-C559-11D4-A441-00B0D0436EE7}-SdWelcome-0] \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "Result=1 \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "[{750DFF5E-C559-11D4-A441-00B0D0436EE7}-SdLicense-0] \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "Result=1 \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "[{750DFF5E-C559-11D4-A441-00B0D0436EE7}-SdComponentTree-0] \r\n";
        randomFile.writeBytes(sissLine);
		// Destination is drive + path + the static Path, concatenated without slash conversion.
		// Ihv_Node.brcmAgent must be set before the call.
		sissLine = "szDir="+Autry.AutryDrive+Autry.AutryPath+Ihv_Node.brcmAgent.Path+"\r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "Component-type=string \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "Component-count=1 \r\n";
        randomFile.writeBytes(sissLine);
        // Component-count=1 matches the single Component-0 entry.
        sissLine = "Component-0=Control Suite \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "Result=1 \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "[Application] \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "Name=Broadcom Management Programs \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "Version=4.0.0 \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "Company=Broadcom \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "Lang=0009 \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "[{750DFF5E-C559-11D4-A441-00B0D0436EE7}-AskYesNo-0] \r\n";
        randomFile.writeBytes(sissLine);
        // The yes/no dialog is answered with 0, while the license, welcome and message box dialogs
        // get 1.
        sissLine = "Result=0 \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "[{750DFF5E-C559-11D4-A441-00B0D0436EE7}-MessageBox-0] \r\n";
        randomFile.writeBytes(sissLine);
        sissLine = "Result=1 \r\n";
        randomFile.writeBytes(sissLine);
        // As in most methods here, the close happens only when every write succeeds. Any
        // IOException before it is printed below.
        randomFile.close();
    }
    catch (IOException e)
    {
        System.err.println(e);
    }
 }
}
