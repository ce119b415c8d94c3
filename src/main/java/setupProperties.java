/*
 * Holds a Properties table loaded from the named file on demand. setProperties must run before
 * getProp can return file values, and setProp adds or overrides single entries in memory only. The
 * stream is closed even when loading fails.
 */
import java.io.FileInputStream;
import java.util.Properties;

/**
 * The "key=value" system description written by the system identification tool (/prop.txt).
 */
class setupProperties
{
    private String fileName;
    private Properties prop = new Properties();

    setupProperties(String fileName)
    {
        this.fileName = fileName;
    }

    void setProperties() throws Exception
    {
        FileInputStream in = new FileInputStream(fileName);
        try {
            prop.load(in);
        }
        finally {
            in.close();
        }
    }

    void setProp(String key, String value)
    {
        prop.setProperty(key, value);
    }

    String getProp(String key)
    {
        return prop.getProperty(key);
    }
}
