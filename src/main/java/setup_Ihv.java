/** Class to hold the information of IHV Software **/
class setup_Ihv
{
    /**
     * The constructor builds both the station and node records. The static agent fields are shared
     * by every instance and are not assigned in this class.
     */
    Ihv_Station Ihv_Station;
    Ihv_Node Ihv_Node;
    static LSILogicCIM lsiLogicCIM;
    static IntelAgents intelAgent;
    static IBMAgents ibmAgent;
    static BroadcomAgents brcmAgent;
    static LSICI lsiCI;
    static LSIDMIBrowser lsiDmiBrowser;
    boolean isSelectedNode          = false;
    boolean isSelectedStation       = false;

    setup_Ihv(setupClass sClass)
    {
    	Ihv_Station = new Ihv_Station(sClass);
        Ihv_Node = new Ihv_Node(sClass);
    }

}
