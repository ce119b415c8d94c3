/*
 * Stand-in for the installer interface of the outside install library (tools.install), which
 * cannot be had here. Every component installer on the installation image implements it; setup
 * loads them from the image's jars (InstallClassLoader) and drives them through JavaInstaller.
 */
package tools.install;

public interface InstallInterface
{
    /** Switches an option of the install off before install(): 1 = no desktop icon / no start on reboot. */
    void configure(int installID) throws Exception;

    /** Installs from the component's folder on the image into the destination folder. */
    void install(String cdPath, String destinationPath, String uninstallPath, String serverID) throws Exception;

    void unInstall() throws Exception;

    /** Appends the component's "<label>.status=..." answer to the dependency file. */
    void checkDependencies(String dependencyFile, String cdPath) throws Exception;
}
