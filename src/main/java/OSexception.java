/**
 * Thrown for an operating system that setup does not support.
 */
class OSexception extends Exception
{
    /**
     * The message becomes the exception's detail message, returned by getMessage.
     */
    OSexception(String message)
    {
        super(message);
    }
}
