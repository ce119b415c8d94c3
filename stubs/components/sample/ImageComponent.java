/*
 * Stand-in for the component installers on the installation CD (the packages of a real image):
 * one installer class, packed into each component's jar with a sample-component.properties that
 * names the component's label and version. It copies the component's payload folder from the
 * image into the destination it is given, keeps its jar and a list of what it installed in the
 * uninstall folder, and records the component in the install database as the real installers do.
 * The image's sample.conf can make it report a failed install (FAIL_COMPONENT, FAIL_MSGID).
 */
package sample;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import tools.install.InstallInterface;

public class ImageComponent implements InstallInterface
{
    private final String label;
    private final String version;
    private int configured = 0;

    public ImageComponent() throws IOException
    {
        Properties info = new Properties();
        InputStream in = getClass().getResourceAsStream("/sample-component.properties");
        info.load(in);
        in.close();
        label = info.getProperty("label");
        version = info.getProperty("version");
    }

    public void configure(int installID)
    {
        configured = installID;
    }

    public void checkDependencies(String dependencyFile, String cdPath) throws IOException
    {
        append(new File(dependencyFile), label + ".status=0\n");
    }

    public void install(String cdPath, String destinationPath, String uninstallPath, String serverID) throws IOException
    {
        Properties settings = new Properties();
        FileInputStream in = new FileInputStream(new File(cdPath).getParentFile() + "/sample.conf");
        settings.load(in);
        in.close();

        File uninstallDir = new File(uninstallPath);
        List<File> installed = new ArrayList<File>();
        StringBuilder db = new StringBuilder(label + ".installedversion=" + version + "\n");
        if (label.equals(settings.getProperty("FAIL_COMPONENT"))) {
            db.append(label + ".installationresult=fail\n");
            db.append(label + ".installerrormsgid=" + settings.getProperty("FAIL_MSGID") + "\n");
        }
        else {
            copy(new File(cdPath, "payload"), new File(destinationPath), installed);
            if (configured != 0) {
                File options = new File(destinationPath, label + ".options");
                append(options, "configure=" + configured + "\n");
                installed.add(options);
            }
            db.append(label + ".installationresult=pass\n");
        }
        mkdirs(uninstallDir, installed);
        File jar = ownJar();
        File jarCopy = new File(uninstallDir, jar.getName());
        if (!jarCopy.equals(jar))
            Files.copy(jar.toPath(), jarCopy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        StringBuilder list = new StringBuilder();
        for (File f : installed)
            list.append(f.getPath()).append('\n');
        FileWriter w = new FileWriter(new File(uninstallDir, label + ".files"));
        w.write(list.toString());
        w.close();
        db.append(label + ".uninstallstring=" + jarCopy.getPath() + "|" + getClass().getName() + "\n");
        append(database(), db.toString());
    }

    /** Removes what install put in place, newest first, and its jar; the entries stay. */
    public void unInstall() throws IOException
    {
        File jar = ownJar();
        File list = new File(jar.getParentFile(), label + ".files");
        List<String> installed = new ArrayList<String>();
        if (list.exists()) {
            BufferedReader reader = new BufferedReader(new FileReader(list));
            String line;
            while ((line = reader.readLine()) != null)
                installed.add(line);
            reader.close();
        }
        for (int i = installed.size() - 1; i >= 0; i--)
            new File(installed.get(i)).delete();
        list.delete();
        jar.delete();
        jar.getParentFile().delete();
    }

    private File ownJar()
    {
        return new File(getClass().getProtectionDomain().getCodeSource().getLocation().getPath());
    }

    private static File database()
    {
        if (System.getProperty("os.name").equalsIgnoreCase("linux"))
            return new File("/etc/ominstal.db");
        return new File(System.getenv("windir"), "ominstal.db");
    }

    /** Creates the folder and the missing ones above it, noting each one created. */
    private static void mkdirs(File dir, List<File> installed)
    {
        if (dir.exists())
            return;
        mkdirs(dir.getAbsoluteFile().getParentFile(), installed);
        dir.mkdir();
        installed.add(dir);
    }

    private static void copy(File from, File to, List<File> installed) throws IOException
    {
        if (from.isDirectory()) {
            mkdirs(to, installed);
            String[] names = from.list();
            for (int i = 0; i < names.length; i++)
                copy(new File(from, names[i]), new File(to, names[i]), installed);
        }
        else if (from.isFile()) {
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            installed.add(to);
        }
    }

    private static void append(File file, String text) throws IOException
    {
        FileWriter w = new FileWriter(file, true);
        w.write(text);
        w.close();
    }
}
