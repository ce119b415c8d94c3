import java.net.URL;
import java.net.URLClassLoader;

import tools.install.InstallInterface;

/**
 * Loads one installer class from the given URLs and creates it through its no-argument
 * constructor.
 */
class InstallClassLoader extends URLClassLoader {

    InstallInterface installer = null;

    public InstallClassLoader(URL[] urls) {
        super(urls);
    }
    
    public InstallInterface load(String strClassName) {
        Class c = null;
        try
        {
			// findClass searches only this loader's URLs, without asking the parent loader first.
			c = findClass(strClassName);
			installer = (InstallInterface)c.newInstance();
		}
		catch (ClassNotFoundException e) {
			System.out.println("InstallClassLoader:load(String): ClassNotFoundException: "+e);
		}
		catch (InstantiationException e) {
			System.out.println("InstallClassLoader:load(String): InstantiationException: "+e);
		}
		catch (IllegalAccessException e) {
			System.out.println("InstallClassLoader:load(String): IllegalAccessException"+e);
		}
		catch (Exception e) {
			System.out.println("InstallClassLoader:load(String): Exception"+e);
		}
		// installer is a field, so a failed later call returns the instance from an earlier
		// successful call, or null if there was none.
		return installer;
    }
}
