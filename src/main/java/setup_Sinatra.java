/**
 * Base component that fixes size at 133000 and lets callers set upgradeDir.
 */
class setup_Sinatra extends setup_App
{
    setup_Sinatra()
    {
        size                = 133000;
    }
    public void setPath(String path) {
        this.upgradeDir = path;
    }
}
