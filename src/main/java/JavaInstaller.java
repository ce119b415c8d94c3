/*
 * Loads an installer object from a jar URL by class name and forwards install, configure,
 * uninstall and dependency calls to it. Each forwarding method catches any exception, writes a
 * line to OminstalLog and standard output, and returns normally. If loading failed, installer
 * stays null and every call ends in a caught NullPointerException that is logged the same way.
 */
import java.net.MalformedURLException;
import java.net.URL;

import tools.install.InstallInterface;

public class JavaInstaller {

    private InstallInterface installer;
    public String sJarFile;

    /**
     * Loads a specific installer based on the jar file it receives.  Allows us
     * to use any class from any jar file for an installer.
     */
    public JavaInstaller(String sJarFile, String strClassName)
	{
        URL[] jarUrls = new URL[1];
        try
        {
            this.sJarFile = sJarFile;
            // The string must be a full URL such as file:/path/x.jar; without a protocol this
            // throws MalformedURLException and installer stays null.
            jarUrls[0] = new URL(sJarFile);

            // Each instance gets its own class loader, and load returns null if the class cannot
            // be found or instantiated.
            installer = (new InstallClassLoader(jarUrls)).load(strClassName);
        }
        catch (MalformedURLException e){
			System.out.println("JavaInstaller(String,String): MalformedURLException"+e);
		}
		catch (Exception e) {
			System.out.println("JavaInstaller(String,String): Exception"+e);
		}
    }

    public void configure(int nInstallID) {
		try {
			installer.configure(nInstallID);
		}
		catch (Exception e) {
			OminstalLog.write("Exception: configure(int) " + sJarFile + " threw an Exception.");
			System.out.println("Exception: configure(int) " + sJarFile + "threw an Exception.");
		}
    }

    public void install(String sInstallOp, String sCDPath, String sDestinationPath, String sLanguage) {
		System.out.println("In JavaInstaller.install()");
		try {
			installer.install(sInstallOp, sCDPath, sDestinationPath, sLanguage);
		}
		catch (Exception e) {
			OminstalLog.write("Exception: install() " + sJarFile + " threw an Exception.");
			System.out.println("Exception: install() " + sJarFile + "threw an Exception.");
		}
    }

    public void unInstall() {
		try {
			installer.unInstall();
		}
		catch (Exception e) {
			OminstalLog.write("Exception: unInstall() " + sJarFile + " threw an Exception.");
			System.out.println("Exception: unInstall() " + sJarFile + "threw an Exception.");
		}
    }

    public void checkDependencies(String sDevice, String sInstallFlag) {
		try {
			installer.checkDependencies(sDevice, sInstallFlag);
		}
		catch (Exception e) {
			OminstalLog.write("Exception: checkDependencies()" + sJarFile + " threw an Exception.");
			System.out.println("Exception: checkDependencies()" + sJarFile + "threw an Exception.");
		}
    }
}
