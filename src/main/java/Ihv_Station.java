/**
 * The management station software of the hardware vendors; setup_Ihv reaches the same object.
 */
class Ihv_Station
{
    static LSIDMIBrowser lsiDmiBrowser;

    /**
     * Builds a new browser object and stores it in both static fields, replacing any earlier one.
     */
    Ihv_Station(setupClass sClass)
    {
        setup_Ihv.lsiDmiBrowser = lsiDmiBrowser = new LSIDMIBrowser(sClass);
    }
}
