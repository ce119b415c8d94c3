/*
 * Stand-in for the Java runtime installer on the installation CD, whose jar and class name
 * (javainst.jar|tools.install.JavaInstall) setup_JRE_Node fixes; it works as every other
 * component stand-in does.
 */
package tools.install;

import java.io.IOException;

public class JavaInstall extends sample.ImageComponent
{
    public JavaInstall() throws IOException
    {
        super();
    }
}
