/**
 * The server agents of the hardware vendors, created once; setup_Ihv reaches the same objects.
 */
class Ihv_Node
{
    static LSILogicCIM lsiLogicCIM;
    static IntelAgents intelAgent;
    static IBMAgents ibmAgent;
    static BroadcomAgents brcmAgent;
    static LSICI lsiCI;

    /**
     * Every construction builds all five agents anew and stores each one in both its own static
     * field and setup_Ihv's, so a second Ihv_Node replaces the agents for both classes.
     */
    Ihv_Node(setupClass sClass)
    {
        setup_Ihv.lsiLogicCIM = lsiLogicCIM = new LSILogicCIM(sClass);
        setup_Ihv.intelAgent = intelAgent = new IntelAgents(sClass);
        setup_Ihv.ibmAgent = ibmAgent = new IBMAgents(sClass);
        setup_Ihv.brcmAgent = brcmAgent = new BroadcomAgents(sClass);
        setup_Ihv.lsiCI = lsiCI = new LSICI(sClass);
    }
}
