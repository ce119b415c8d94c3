/*
 * Fills PCI_vector with PCI records through the native getSystemPCIInfo, from the library loaded
 * in the static block, and main prints them with their slot index. A nonzero native result makes
 * collectPCIInfo throw, and main then exits with status 1.
 */
import java.util.Vector;

public class    PCIInfo
{
  public      Vector    PCI_vector  =   new Vector();

  public PCIInfo()
  {
  }

  private native int getSystemPCIInfo();

  /**
   * Appends one record, with its arguments in the PCI constructor's order.
   */
  private void AddPCI(String MF, String Dev, String Dev1, String Dev2, String V, String Sub, String VS)
  {
    PCI_vector.addElement(new PCI(MF, Dev, Dev1, Dev2, V, Sub, VS));
  }

  public void collectPCIInfo() throws Exception
  {
    int     result    =   getSystemPCIInfo();

    if (result != 0)
    {
      throw new Exception();
    }
  }

  private void printInfo()
  {
    int     i     =   0;
    PCI     pci   =   null;

    for (i = 0; i < PCI_vector.size(); i++)
    {
      pci   =   (PCI)PCI_vector.elementAt(i);
      System.out.println("The PCI Info at slot " + i + " is:");
      pci.printStr();
    }
  }

  public static void main(String[] args)
  {
    PCIInfo     p   =   new PCIInfo();

    try
    {
      p.collectPCIInfo();
      p.printInfo();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      System.exit(1);
    }
  }

  static
  {
    System.loadLibrary("MyPCIInfo");
  }
}
