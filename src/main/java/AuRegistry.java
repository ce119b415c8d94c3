/*
 * Checks whether a registry key exists under a hive number by trying to open it with OMARegistry
 * and treating failure as absence.
 */
import tools.install.engines.OMARegistry;

/**
 * One key of the Windows registry; hive 4 is HKEY_LOCAL_MACHINE, 2 HKEY_CURRENT_USER.
 */
class AuRegistry
{
    private int hive;
    private String keyPath;

    AuRegistry(int hive, String keyPath)
    {
        this.hive = hive;
        this.keyPath = keyPath;
    }

    /** True when the key exists: opening an existing key is the only way that succeeds. */
    boolean keyExists()
    {
        try {
            new OMARegistry(hive, keyPath);
            return true;
        }
        catch (Exception e) {
            // Every exception, whatever its cause, is reported as false.
            return false;
        }
    }
}
