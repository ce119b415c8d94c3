/*
 * Compares the running kernel's os.version with a fixed list of version prefixes; on a match it
 * logs an alert, shows it on standard error or in a dialog, and ends setup with exit code 99.
 */
import java.util.Locale;

import javax.swing.JOptionPane;

/**
 * Stops the Linux OpenManage setup when the running kernel is one of the unsupported versions.
 */
public class readKernel extends LangClass  
{
	readKernel( Locale current_Local ) { super ( current_Local ); 
	}
   
 	public void BlockLinuxKernel(setupClass  theAutry) 
 	{
 		String kernelVersion = System.getProperty( "os.version" );     
 		boolean FoundKernel = false;
 		String Kernel_2_2_16, Kernel_2_2_17_8, Kernel_2_2_17_14, RH22xKernel, RH23xKernel, RH26xKernel, RH_SAS73_Kernel;
 		int Kernel_2_2_16_length, Kernel_2_2_17_8_length, Kernel_2_2_17_14_length, RH22x_length, RH23x_length, RH26x_length, RH_SAS73_length;
 		Kernel_2_2_16 = "2.2.16-22";
 		Kernel_2_2_16_length = Kernel_2_2_16.length();
 		Kernel_2_2_17_8 = "2.2.17-8";
 		Kernel_2_2_17_8_length = Kernel_2_2_17_8.length();
 		Kernel_2_2_17_14 = "2.2.17-14";
 		Kernel_2_2_17_14_length = Kernel_2_2_17_14.length();
 		RH22xKernel = "2.2.19-6.2.7";
 		RH_SAS73_Kernel = "2.4.18-3";
 		RH22x_length = RH22xKernel.length();
 		RH_SAS73_length = RH_SAS73_Kernel.length();
 		RH23xKernel     = "2.2.19-6.2.10";
		RH23x_length = RH23xKernel.length();
 		RH26xKernel     = "2.2.19-6.2.12";
		RH26x_length = RH26xKernel.length();

		// Each test is a case-insensitive prefix match against the start of os.version:
		// "2.2.16-22smp" matches "2.2.16-22", but "2.2.16-2" is too short to match.
		if ((kernelVersion.regionMatches(true,0,Kernel_2_2_16,0,Kernel_2_2_16_length)) ||
 		   (kernelVersion.regionMatches(true,0,Kernel_2_2_17_8,0,Kernel_2_2_17_8_length))||
 		   (kernelVersion.regionMatches(true,0,Kernel_2_2_17_14,0,Kernel_2_2_17_14_length))||
 		   (kernelVersion.regionMatches(true,0,RH22xKernel,0,RH22x_length))||
 		   (kernelVersion.regionMatches(true,0,RH23xKernel,0,RH23x_length))||
		   (kernelVersion.regionMatches(true,0,RH26xKernel,0,RH26x_length))||
		   (kernelVersion.regionMatches(true,0,RH_SAS73_Kernel,0,RH_SAS73_length)))
 		{
		   	FoundKernel = true;
 		}

		if (FoundKernel)
 		{
 			String sErrMessage = "";

 			// The 2.4.18-3 prefix gets its own message with no version in it; every other match
 			// uses rbs_2000001 with the version inserted.
 			if (kernelVersion.regionMatches(true,0,RH_SAS73_Kernel,0,RH_SAS73_length))
 			{
 				sErrMessage = getString("rbs_linux73_msg");
 			}
 			else
 			{
 				sErrMessage = getString("rbs_2000001");

 				// insert the kernel version in place of "%s"
 				int nIndex = sErrMessage.indexOf("%s");
 				// Only the first "%s" is replaced, and only when it is not at index 0: "Kernel %s
 				// unsupported" with 2.2.17-8 becomes "Kernel 2.2.17-8 unsupported".
 				if (nIndex>0)
 				{
 					sErrMessage = sErrMessage.substring(0, nIndex)+ kernelVersion + sErrMessage.substring(nIndex+2);
 				}
 			}
  
 			OminstalLog.write(sErrMessage);
  
 			// Unattended runs print to standard error instead of opening a dialog; both paths have
 			// already written the log.
 			if(theAutry.unAttend == true)
 			{
 				System.err.println(sErrMessage);
 			}
 			else
 			{

                                JOptionPane.showMessageDialog(setupClass.autryFrame,
                                                                sErrMessage,
                                                                getString("rbs_alert"),
                                                                JOptionPane.ERROR_MESSAGE);
 			}


   			System.out.println(kernelVersion+" kernel is not supported by Dell OpenManage Setup. \n");
 			
 			// Setup ends here with status 99 after the console line above.
 			AuExit.exit(99);
 		}
		else
		{
			System.out.println(kernelVersion+" kernel is supported by Dell OpenManage Setup. \n");
 		}
 	}
}
