/*
 * Lets a Swing file chooser list only directories, hiding plain files, and labels the filter with
 * the given description.
 */
import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filter of the folder chooser: shows folders.
 */
class AuFileFilter extends FileFilter
{
    private String description;

    AuFileFilter(String description)
    {
        this.description = description;
    }

    public boolean accept(File f)
    {
        return f.isDirectory();
    }

    public String getDescription()
    {
        return description;
    }
}
