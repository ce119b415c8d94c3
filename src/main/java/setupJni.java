/**
 * Native functions of setup on Windows. Uses the setupjni JNI library of the operating system.
 */
public class setupJni
{
    static
    {
        try
        {
            // A load failure is only printed. Reboot then throws.
            System.loadLibrary("setupjni");
        }
        catch (UnsatisfiedLinkError e)
        {
            System.out.println("Failed to load library UnsatisfiedLinkError: " + e);
        }
    }

    /**
     * Returns 0 on success, as Reboot reads it.
     */
    private native int rebootNative();

    public setupJni()
    {
    }

    /** Restarts Windows. */
    public void Reboot() throws Exception
    {
        int result;
        try
        {
            // If the library failed to load, this call throws UnsatisfiedLinkError, which is
            // turned into a checked Exception for the caller.
            result = rebootNative();
        }
        catch (UnsatisfiedLinkError e)
        {
            throw new Exception("Reboot is not available: " + e);
        }
        // A nonzero native result is reported with its value in the message.
        if (result != 0)
            throw new Exception("Reboot failed: " + result);
    }
}
