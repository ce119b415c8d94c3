/** Class to hold the information of IHV Software **/
class setup_Ihv
{
    Ihv_Station ihvStation;
    Ihv_Node ihvNode;
    boolean isSelectedNode          = false;
    boolean isSelectedStation       = false;

    /**
     * Both parts are built right away, and both selection flags start false.
     */
    setup_Ihv(setupClass sClass)
    {
    	ihvStation = new Ihv_Station(sClass);
        ihvNode = new Ihv_Node(sClass);
    }

}
