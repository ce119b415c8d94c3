/**
 * The one way out of setup: closes the install log and ends the process with the code.
 */
class AuExit
{
    /** The running setup; set once the rights check has passed, so it may still be null. */
    static setupClass Autry;

    static void exit(int code)
    {
        System.out.println("AuExit: exit code " + code);
        // The log is closed first because System.exit never returns; exit then runs the shutdown
        // hooks, such as AuUtility's pending removals.
        OminstalLog.CloseFile();
        System.exit(code);
    }
}
