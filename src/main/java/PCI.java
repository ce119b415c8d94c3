/*
 * Holds the identifiers of one PCI device as strings: a maximum function value, three device IDs,
 * vendor, subsystem and vendor-subsystem IDs, and a device name. The constructor sets every field
 * except the name, setters replace some of them, and equals(PCI, PCI) compares two records on four
 * of the IDs.
 */
import java.util.Objects;

class   PCI
{
private String NumFunction;
  private String  PCIDeviceID;
    private String PCIDeviceID1;
    private String PCIDeviceID2;

    private String  PCIVendorID;
    private String  PCISubsystemID;
    private String PCIVendorSubsystemID;
    /**
     * Not set by the constructor, so it stays null until setdeviceName is called.
     */
    private String  deviceName;

    public PCI(String MF, String Dev, String Dev1, String Dev2, String V,String Sub, String VS)
    {
      NumFunction= MF;
      PCIDeviceID=Dev;
      PCIDeviceID1=Dev1;
      PCIDeviceID2 = Dev2;
      PCIVendorID=V;
      PCISubsystemID=Sub;
      PCIVendorSubsystemID=VS;
    }
  public String getMaxFunction() {return NumFunction;}
    public String getPCIDeviceID() { return PCIDeviceID;}
    public String getPCIDeviceID1(){return PCIDeviceID1;}
  public String getPCIDeviceID2(){return PCIDeviceID2;}
    public String getPCIVendorIDD() { return PCIVendorID;}
    public String getPCISubsystemID() { return PCISubsystemID;}
    public String getVendorSubsystemID() { return PCIVendorSubsystemID;}
    public String getdeviceName() {return deviceName;}

    public void setPCIDeviceID(String DeviceID) { PCIDeviceID = DeviceID;}
    public void setPCIVendorIDD(String VendorID) { PCIVendorID = VendorID;}
    public void setPCISubsystemID(String SubsystemID) { PCISubsystemID = SubsystemID;}
    public void setVendorSubsystemID(String VenSubID) { PCIVendorSubsystemID = VenSubID;}
    public void setdeviceName(String devicename) { deviceName = devicename;}

  /**
   * Compares A and B, not this object, on the device, subsystem, vendor and vendor-subsystem IDs;
   * Objects.equals treats two nulls as equal. This method overloads Object.equals instead of
   * overriding it, so collections never call it.
   */
  public boolean equals(PCI A, PCI B)
  {
    if (Objects.equals(A.PCIDeviceID, B.PCIDeviceID) &&
        Objects.equals(A.PCISubsystemID, B.PCISubsystemID) && Objects.equals(A.PCIVendorID, B.PCIVendorID)
        && Objects.equals(A.PCIVendorSubsystemID, B.PCIVendorSubsystemID))
      return true;
    else
      return false;
  }

  /**
   * Prints seven of the fields; deviceName is not among them.
   */
  public void printStr()
  {
    System.out.println("Max Function: " + NumFunction);
    System.out.println("DeviceID: " + PCIDeviceID);
 System.out.println("DeviceID1: " + PCIDeviceID1);
    System.out.println("DeviceID2: " + PCIDeviceID2);
    System.out.println("VendorID: " + PCIVendorID);
    System.out.println("SubsystemID: " + PCISubsystemID);
    System.out.println("VendorSubsystemID: " + PCIVendorSubsystemID);
  }
}
