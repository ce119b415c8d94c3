/*
 * Loads the Train bundle for the given locale once, and looks up every key in that bundle.
 */
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Base of the classes that read texts from the Train bundle. A missing key throws
 * MissingResourceException to the caller.
 */
public class LangClass
{
    private ResourceBundle table;

    public LangClass(Locale locale)
    {
        // getBundle falls back through the locale's parents to the base bundle and throws when no
        // bundle is found.
        table = ResourceBundle.getBundle("Train", locale);
    }

    String getString(String key)
    {
        return table.getString(key);
    }
}
