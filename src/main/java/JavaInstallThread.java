/**
 * Runs the install of an application on a thread of its own; the caller watches the install
 * database for the result.
 */
class JavaInstallThread implements Runnable
{
    private setup_App manager;
    private setupClass autry;

    JavaInstallThread(setup_App manager, setupClass autry)
    {
        this.manager = manager;
        this.autry = autry;
    }

    public void run()
    {
        // An exception from install is not caught here and ends just this thread, without reaching
        // the thread that started it.
        manager.install(autry);
    }
}
