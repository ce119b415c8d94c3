/*
 * Copies every environment variable into a new Properties that callers can change without
 * affecting the environment.
 */
import java.util.Map;
import java.util.Properties;

/**
 * The environment of the setup process.
 */
class ReadEnv
{
    static Properties getEnvVars()
    {
        Properties p = new Properties();
        for (Map.Entry<String, String> e : System.getenv().entrySet())
            p.setProperty(e.getKey(), e.getValue());
        return p;
    }
}
