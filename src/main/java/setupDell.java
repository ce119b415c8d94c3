/*
 * Detects supported add-in cards by matching PCI vendor and device IDs against sections of a setup
 * INF file, and sets the findPCI flag on the matching node in setupClass. On Windows, PCIEnumerate
 * gathers PCI data, retrying on failure. For each device it stores the IDs in the shared fields
 * and runs every set method, and each of those calls ReadPCI against the fields. On Linux,
 * LinuxPCIEnumerate checks only the two DRAC sections through LinuxRead, which takes candidate IDs
 * from /linpci.txt and writes any matching pair into the fields.
 */
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class setupDell
{
    /**
     * Holds the device under test: PCIEnumerate sets it before each round of set calls, ReadPCI
     * compares against it, and LinuxRead overwrites it on a match.
     */
    private String deviceID;
    /**
     * Device IDs of the current entry's second and third functions, handed to the DRAC3 node when
     * that card is found.
     */
    private String deviceIDforFunction2, deviceIDforFunction3;
    private String vendorID;
    private setupClass Autry;
    public setupDell(setupClass lc)
    {
    	Autry=lc;
    }

    /**
     * Returns false only when all 10 collection attempts throw; otherwise it checks every
     * enumerated device and returns true even if nothing matches.
     */
    public boolean PCIEnumerate() 
    {
        PCIInfo       aPCIinfo = new PCIInfo();
        boolean success = false;
        int attempts = 0;

        // collect the PCI information, retrying up to 10 times
        while( attempts < 10 && success == false )
        {
            try
            {
                aPCIinfo.collectPCIInfo();
                success = true;
            }
            catch(Exception e)
            {
                System.out.println("Exception in PCI Enumerate...will try again in 5 seconds.");
                // A failed attempt waits 5 seconds and retries with a fresh PCIInfo, so 10
                // failures take about 50 seconds; if the sleep is interrupted, the old PCIInfo is
                // kept for the next try.
                try
                {
                    Thread.sleep( 5000 );
                    aPCIinfo = new PCIInfo();
                }
                catch(InterruptedException ie)
                {
                }
            }
            attempts++;
        }
        if( success == false )
        {
            return false;
        }

		// The fields must be set before the set calls below, because ReadPCI reads them instead of
		// taking parameters; once a card type's flag is true, later devices no longer look it up.
		for (int i=0 ; i<aPCIinfo.PCI_vector.size() ; i++)
		{
			PCI pci = (PCI)aPCIinfo.PCI_vector.elementAt(i);
			deviceID = pci.getPCIDeviceID();
			deviceIDforFunction2 = pci.getPCIDeviceID1();
			deviceIDforFunction3 = pci.getPCIDeviceID2();
			vendorID = pci.getPCIVendorIDD();

			System.out.println("Device ID:"+deviceID + " Vendor ID:"+vendorID +" has been detected."+"\n");
			setDRAC();
			setDRAC3();
			setIBM();
			setINTEL();
			setLSI();
			setBRCM();
		}
        return true;
    }



    /**
     * Uses no PCIInfo and checks only the DRAC and DRAC3 sections.
     */
    public void LinuxPCIEnumerate()
    {
        System.out.println("Start of Linux PCI");

	LinuxsetDRAC();
	LinuxsetDRAC3();

    }


    public void setDRAC()
    {
        // Looks up the current device in the [PCI_DRAC] section
        if( (Autry.nodeDrac_Instance.findPCI == false) &&
		(ReadPCI(Autry.AutryCD + "\\app\\Setup.inf", "[PCI_DRAC]") == true) )
        {
        	// Once set, later devices skip the file scan for this card.
        	Autry.nodeDrac_Instance.findPCI = true;
        	System.out.println("Device ID:"+deviceID);
        	System.out.println("Vendor ID:"+vendorID);
        	System.out.println("Drac Card has been found ");
        }

    }

    public void setDRAC3()
    {
        // Looks up the current device in the [PCI_DRAC3] section
        if( (Autry.nodeDrac3_Instance.findPCI == false) &&
		(ReadPCI(Autry.AutryCD + "\\app\\Setup.inf", "[PCI_DRAC3]") == true ))
        {
            Autry.nodeDrac3_Instance.findPCI = true;
            System.out.println("Device ID:"+deviceID);
            System.out.println("Vendor ID:"+vendorID);
            System.out.println("Drac3 Card has been found ");

            // Functions 1 to 3 take the entry's main, second and third device IDs, in that order.
            Autry.nodeDrac3_Instance.setpciDeviceIDFunction(1,deviceID);
			System.out.println("Function 1:" + Autry.nodeDrac3_Instance.getpciDeviceIDFunction(1) );
			Autry.nodeDrac3_Instance.setpciDeviceIDFunction(2,deviceIDforFunction2);
			System.out.println("Function 2:" + Autry.nodeDrac3_Instance.getpciDeviceIDFunction(2) );
			Autry.nodeDrac3_Instance.setpciDeviceIDFunction(3,deviceIDforFunction3);
			System.out.println("Function 3:" + Autry.nodeDrac3_Instance.getpciDeviceIDFunction(3) );
        }
    }

    public void setINTEL()
    {
        // Looks up the current device in the Intel sections
        // findPCI = true if the card is there
        if( Autry.Ihv_Instance.intelAgent.findPCI == false)
        {
            // The dual-port section is read only when [PCI_INTEL] gives no match; either one sets
            // the same Intel flag.
            if( (ReadPCI(Autry.AutryCD + "\\app\\Setup.inf", "[PCI_INTEL]") == true) )
            {
                Autry.Ihv_Instance.intelAgent.findPCI = true;
	            System.out.println("Device ID:"+deviceID);
	            System.out.println("Vendor ID:"+vendorID);
	            System.out.println("Intel Card has been found ");

            }
            else if(ReadPCI(Autry.AutryCD + "\\app\\Setup.inf", "[PCI_INTEL_DUALPORT]") )
            {
                Autry.Ihv_Instance.intelAgent.findPCI = true;
	            System.out.println("Device ID:"+deviceID);
	            System.out.println("Vendor ID:"+vendorID);
	            System.out.println("Intel dual port Card has been found ");

            }
	}
    }

    public void setIBM()
    {
        // Looks up the current device in the [PCI_IBM] section
        // findPCI = true if the card is there
        if( (Autry.Ihv_Instance.ibmAgent.findPCI==false) &&  (
                ReadPCI(Autry.AutryCD + "\\app\\Setup.inf", "[PCI_IBM]") == true) )
        {
            Autry.Ihv_Instance.ibmAgent.findPCI = true;
	        System.out.println("Device ID:"+deviceID);
	        System.out.println("Vendor ID:"+vendorID);
	        System.out.println("IBM Card has been found ");
        }
    }

    public void setLSI()
    {
        // Looks up the current device in the [PCI_LSI] section
        // findPCI = true if the card is there
        if( (Autry.Ihv_Instance.lsiCI.findPCI==false) &&   (
                ReadPCI(Autry.AutryCD + "\\app\\Setup.inf", "[PCI_LSI]") == true) )
        {
            Autry.Ihv_Instance.lsiCI.findPCI = true;
	        System.out.println("Device ID:"+deviceID);
	        System.out.println("Vendor ID:"+vendorID);
	        System.out.println("LSI & SYMBIOS Card has been found ");

        }
    }

    public void setBRCM()
    {
        // Looks up the current device in the [PCI_BRCM_NIC] section
        // findPCI = true if the card is there
        if( (Autry.Ihv_Instance.brcmAgent.findPCI==false) &&  (
                ReadPCI(Autry.AutryCD + "\\app\\Setup.inf", "[PCI_BRCM_NIC]") == true) )
        {
            Autry.Ihv_Instance.brcmAgent.findPCI = true;
	        System.out.println("Device ID:"+deviceID);
	        System.out.println("Vendor ID:"+vendorID);
	        System.out.println("BRCM_NIC Card has been found ");

        }
    }



    /**
     * Finds the first line that equals NodeName after trimming, ignoring case, and expects the
     * next two lines to be VendorID= and DeviceId=. It returns true only when the vendor and one
     * listed ID equal the fields, ignoring case; an IOException is printed and gives false.
     */
    public boolean ReadPCI(String FileName, String NodeName)
    {
        RandomAccessFile in = null;
        try
        {
			String tempVendorID = "";

			in = new RandomAccessFile(new File(FileName),"r");
            String line;

            while ((line = in.readLine()) != null )
            {
				if (line.substring(0, line.length()).trim().equalsIgnoreCase(NodeName))
                {
		        line = in.readLine();
				// If this line is not VendorID=, it is consumed anyway and tempVendorID stays
				// empty, which then matches only an empty vendorID.
				if ((line != null)&& line.regionMatches(true, 0, "VendorID=", 0, 9))
				{
					// As in LinuxRead, trailing blanks are trimmed from the vendor ID.
					tempVendorID = line.substring(9, line.length()).trim();

				}
				line = in.readLine();
				// Without a DeviceId line, scanning goes on for a later section with the same
				// name; with one, this section's answer is final.
				if ((line != null)&& line.regionMatches(true, 0, "DeviceId=", 0, 9))
                {
                    // number of device IDs listed on the DeviceId line
                    int idCount = intValueReturn(line.substring(9 ,11));

                    // The two characters after "DeviceId=" hold the ID count, parsed by
                    // intValueReturn, so this line must be at least 11 characters long.
                    int p =11;
					// Each ID sits between semicolons and the last one must also end with one:
					// "DeviceId=02;A1B2;C3D4;" gives count 2, then first=11 and second=16 give
					// "A1B2", then p=16 and second=21 give "C3D4".
					for(int k =0;k<idCount;k++)
                    {
						int first = line.indexOf(";",p);
						int second = line.indexOf(";",first+1);

						if( (line.substring(p+1,second).equalsIgnoreCase(deviceID))&&(tempVendorID.equalsIgnoreCase(vendorID)))
                        {

                            in.close();
                            return true;

                        }
						 p=second;
                    }

                    in.close();
                    return false;
                }
                }

            }
            in.close();
            return false;
        }
        catch(IOException  op)
        {
            System.out.println("setupDell: cannot read " + FileName + ": " + op);
            return false;

        }
        finally
        {
            // Closes the file on every path, including those that already closed it.
            try { if (in != null) in.close(); } catch(IOException e) { }
        }


    }

    public void LinuxsetDRAC()
    {
        // Reads ../setup.inf relative to the working directory, not the CD path used by setDRAC.
        if ((Autry.nodeDrac_Instance.findPCI == false) && (LinuxRead("../setup.inf", "[PCI_DRAC]") == true) )
        {
            Autry.nodeDrac_Instance.findPCI = true;
            System.out.println("Device ID:"+deviceID);
            System.out.println("Vendor ID:"+vendorID);
            System.out.println("Drac Card has been found ");
        }

    }

    public void LinuxsetDRAC3()
    {
        if ((Autry.nodeDrac3_Instance.findPCI == false) && (LinuxRead("../setup.inf", "[PCI_DRAC3]") == true) )
        {
            Autry.nodeDrac3_Instance.findPCI = true;
            System.out.println("Device ID:"+deviceID);
            System.out.println("Vendor ID:"+vendorID);
            System.out.println("Drac3 Card has been found ");
        }

    }


    /**
     * Uses the same section layout as ReadPCI, but the IDs tested come from /linpci.txt entries
     * rather than from the fields, and the DeviceId count is parsed only when a vendor matches.
     */
    public boolean LinuxRead(String FileName, String NodeName)
    {
        RandomAccessFile in = null;
        try
        {
			String tempVendorID = "";
			boolean VendorOK = false;
			boolean DeviceOK = false;
			in = new RandomAccessFile(new File(FileName),"r");
            String line;

            while ((line = in.readLine()) != null )
            {
				if (line.substring(0, line.length()).trim().equalsIgnoreCase(NodeName))
                {
					// read linux pci
					new readLinux_PCI().reset_counter();
					String pciEntry = null;


					String fName = "/linpci.txt"; // file containing vendor id and device id
					line = in.readLine();
					if ((line != null)&& line.regionMatches(true, 0, "VendorID=", 0, 9))
					{
						tempVendorID = line.substring(9, line.length()).trim();
						VendorOK = true;
						System.out.println("Vendor id from setup.inf: " + tempVendorID);
					}

					line = in.readLine();
					if ((line != null)&& line.regionMatches(true, 0, "DeviceId=", 0, 9))
					{
						DeviceOK = true;
					}

					// If either section line is malformed, the section is reported as not well
					// formed and false is returned without searching later sections.
					if ((VendorOK == true) && (DeviceOK == true))
					{
						// Reads entries through getVenIDDevID until it returns null, testing each
						// one against this section's vendor and ID list.
						while ((pciEntry = new readLinux_PCI().getVenIDDevID(fName)) != null)
						{
							// An entry such as "8086:1229" gives vendor 8086 and device 1229; a
							// missing part becomes an empty string.
							StringTokenizer st = new StringTokenizer(pciEntry, ":");
							String vendorIDlinux, deviceIDlinux;
							try	// you don't know if token exists
							{
								vendorIDlinux = st.nextToken().trim();
							}
							catch (NoSuchElementException nsee)
							{
								vendorIDlinux = "";
							}

							try
							{
								deviceIDlinux = st.nextToken().trim();
							}
							catch (NoSuchElementException nsee1)
							{
								deviceIDlinux = "";
							}



							if (tempVendorID.equalsIgnoreCase(vendorIDlinux))
							{
								// line still holds the DeviceId line here, because both section
								// lines are read before this loop.
								// number of device IDs listed on the DeviceId line
								int idCount = intValueReturn(line.substring(9 ,11));
								System.out.println("Numberof: " + idCount);
								int p =11;	// starting point of first " ;" -- after the two-digit count
								for(int k =0;k<idCount;k++)
								{
									int first = line.indexOf(";",p);  // p = 11 for first iteration
									// first = next ";"
									int second = line.indexOf(";",first+1);
									// compare the entry after p up to second with the linux device id
									if(deviceIDlinux.equalsIgnoreCase(line.substring(p+1,second)))
									{
										// Only a match writes the fields, so the print lines in
										// LinuxsetDRAC and LinuxsetDRAC3 show this pair.
										deviceID = deviceIDlinux;
										vendorID = vendorIDlinux;
										System.out.println("Found Card for label " + NodeName);
										in.close();
										return true;
									}

									p=second;
								}
							}
						}
						// Every entry was tried without a match, so this section answers false.
						in.close();
						return false;

					}
					else
					{
						System.out.println("setupDell.java: LinuxRead() setup.inf is not wellformed for label " + NodeName);
						in.close();
						return false;
					}


                }

            }
            in.close();
            return false;
        }
        catch(IOException  op)
        {
            System.out.println("setupDell: cannot read " + FileName + ": " + op);
            return false;

        }
        finally
        {
            try { if (in != null) in.close(); } catch(IOException e) { }
        }


    }

  // parses the decimal digits of str, skipping any other characters
  private int intValueReturn(String str)
  {

   // Non-digits are skipped rather than rejected: "12" gives 12, "1a" gives 1, and "xy" or ""
   // gives 0.
   int l =0;

   for(int i=0;i<str.length();i++)
   {
    if((str.charAt(i)>='0')&&(str.charAt(i)<='9'))
     l=(l*10)+ (str.charAt(i)-'0') ;
   }

   return(l);
  }

}
