/*
 * Stand-in for the outside install library (tools.install.engines), which cannot be had here:
 * stops the secure-port web server (IWS) service before an upgrade or an uninstall. The web
 * server of the sample installation image runs no service, so there is nothing to stop.
 */
package tools.install.engines;

public class OMAInstallUtils
{
    public OMAInstallUtils()
    {
    }

    public void stopIWSService() throws Exception
    {
        System.out.println("OMAInstallUtils: no web server service runs; nothing to stop.");
    }
}
