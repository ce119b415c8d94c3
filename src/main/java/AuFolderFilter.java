/*
 * Filters directory listings by name prefix only; the match is case-sensitive and the containing
 * directory is never looked at.
 */
import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the entries whose names start with the prefix; an empty prefix accepts every entry.
 */
class AuFolderFilter implements FilenameFilter
{
    private String prefix;

    AuFolderFilter(String prefix)
    {
        this.prefix = prefix;
    }

    public boolean accept(File dir, String name)
    {
        return name.startsWith(prefix);
    }
}
