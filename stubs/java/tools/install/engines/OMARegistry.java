/*
 * Stand-in for the outside install library (tools.install.engines), which cannot be had here:
 * access to the Windows registry and services. This machine has neither, so both are kept in a
 * store of this stand-in's own, held for the run: keys and values set through it, and services
 * known to it (none at first). The environment is the process's own.
 */
package tools.install.engines;

import java.util.HashMap;
import java.util.Map;

public class OMARegistry
{
    /** "hive\key" -> (value name -> value). */
    private static final Map<String, Map<String, String>> KEYS = new HashMap<String, Map<String, String>>();
    /** service name -> 1 stopped, 4 running. */
    private static final Map<String, Integer> SERVICES = new HashMap<String, Integer>();

    private Map<String, String> key;

    public OMARegistry()
    {
    }

    /** Opens an existing key; a missing key throws. */
    public OMARegistry(int hive, String keyPath) throws Exception
    {
        synchronized (KEYS) {
            key = KEYS.get(hive + "\\" + keyPath.toLowerCase());
        }
        if (key == null)
            throw new Exception("Registry key not found: " + keyPath);
    }

    /** Opens the key, creating it when it is missing. */
    public OMARegistry(int hive, String keyPath, String unused)
    {
        synchronized (KEYS) {
            String name = hive + "\\" + keyPath.toLowerCase();
            key = KEYS.get(name);
            if (key == null) {
                key = new HashMap<String, String>();
                KEYS.put(name, key);
            }
        }
    }

    public String getEnv(String name)
    {
        return System.getenv(name);
    }

    public String getWindowsDir()
    {
        return getEnv("windir");
    }

    public String getStringValue(String valueName) throws Exception
    {
        synchronized (KEYS) {
            String value = key.get(valueName.toLowerCase());
            if (value == null)
                throw new Exception("Registry value not found: " + valueName);
            return value;
        }
    }

    public void setValue(String name, String value) throws Exception
    {
        synchronized (KEYS) {
            key.put(name.toLowerCase(), value);
        }
    }

    public void deleteValue(String name) throws Exception
    {
        synchronized (KEYS) {
            if (key.remove(name.toLowerCase()) == null)
                throw new Exception("Registry value not found: " + name);
        }
    }

    /** 1 stopped, -1 not present, another value running. */
    public int getServiceStatus(String service, String displayName, boolean unused)
    {
        synchronized (SERVICES) {
            Integer status = SERVICES.get(service.toLowerCase());
            return status == null ? -1 : status.intValue();
        }
    }

    /** Stops the service; -1 when it is not present. */
    public int stopService(String service, String displayName, boolean unused1, boolean unused2)
    {
        synchronized (SERVICES) {
            if (!SERVICES.containsKey(service.toLowerCase()))
                return -1;
            SERVICES.put(service.toLowerCase(), Integer.valueOf(1));
            return 0;
        }
    }
}
