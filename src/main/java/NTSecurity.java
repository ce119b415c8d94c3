import javax.naming.AuthenticationException;

/** Provides an interface to useful Native functions, Used in Windows/NT Versions.
 * Uses the lusecmod JNI library.
 */

public class NTSecurity
{
  static
  {
    try
    {
      // A load failure is only printed. The first native call then throws UnsatisfiedLinkError.
      System.loadLibrary("lusecmod");
    }
    catch(UnsatisfiedLinkError e)
    {
      System.out.println("Failed to load library "+"UnsatisfiedLinkError: "+e);
    }
  }

  private native String windowsDirectoryNative();
  private native int isAdministratorNative();
  private native int isNetworkDriveNative(String drive);
  private native String windowsShortFileName(String filePath);

  public NTSecurity()
  {
    // error is static, so creating any instance clears the text shared by all instances.
    error = new String();
  }

  ////////////////////////////////////////////////////////////////
  // isAdministrator
  //
  /**
  * Checks whether user has administrator privileges
  *
  * @return		true or false
  */

  public boolean isAdministrator() throws AuthenticationException
  {

    int result = isAdministratorNative();
    System.out.println("Result of isAdministratorNative: "+result);
    // Native codes: 0 means administrator, 1 means not, 2 means a JNI failure; any other code
    // throws with the collected error text.
    if(result == 0)
      return true;
    else if(result == 1)
      return false;
    else if(result == 2)
      throw new AuthenticationException("Java - C++ Connection Error");
    else
      throw new AuthenticationException(error);
  }

  /**
  * Checks whether the drive is a network drive e.g. a mapped drive
  *
  * @return		true or false
  */

  public boolean isNetworkDrive(String drive)
  {
    System.out.println("Entering Method isNetworkDrive");
    int result = isNetworkDriveNative(drive);
    // Codes other than 0 and 1 are reported as false, not as an error.
    if(result == 0)
      return true;
    else if(result == 1)
      return false;
    else
    {
      System.out.println("Error occured in function isNetworkDrive");

      return false;
    }
  }

  /**
  * Returns the Windows Directory e.g. C:\WINDOWS
  *
  * @return		Windows Directory Path
  */

  public String windowsDirectory()
  {
    return windowsDirectoryNative();
  }

  /**
  * Returns the Windows Short File Name e.g. C:\Archive\perfstat to C:\Archive\perfst~1
  *
  * @return		Short File Name
  */

  public String getWindowsShortFileName(String filePath)
  {
    return windowsShortFileName(filePath);
  }

  /**
  * Adds an Error Message to the Error String
  */

  private void adderror(String newerror)
  {
    // Each message is appended after a single space, so the text starts with a space.
    error = error+" "+newerror;
  }

  private static String error;
}
