/*
 * Stand-in for the outside install library (tools.install.engines), which cannot be had here:
 * the failure of a step that the install cannot go on without.
 */
package tools.install.engines;

public class InstallCriticalException extends Exception
{
    public InstallCriticalException(String message)
    {
        super(message);
    }
}
