/*
 * Stand-in for the outside native interface to the install database (dcominst.tools), which
 * cannot be had here. Setup creates it before an uninstall and uses nothing of it; the database
 * itself is handled by OMInstalDBManager.
 */
package dcominst.tools;

public class OMDBJIntf
{
    public OMDBJIntf()
    {
    }
}
