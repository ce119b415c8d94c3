/*
 * Stops the SNMP service through OMARegistry and records success, meaning any result other than
 * -1, in a field the starting code can read once the thread has ended.
 */
import tools.install.engines.OMARegistry;

/**
 * Stops the SNMP service on a thread of its own (Windows).
 */
class SNMPStopper implements Runnable
{
    boolean bSNMPStoppedSuccessfully = false;

    public void run()
    {
        OMARegistry reg = new OMARegistry();
        bSNMPStoppedSuccessfully = reg.stopService("SNMP", "SNMP Service", false, false) != -1;
    }
}
