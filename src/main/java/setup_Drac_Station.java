/** Class to hold the information of DRAC II Station **/
class setup_Drac_Station extends setup_Drac
{
    public boolean StationUpgrade = false;

    setup_Drac_Station(setupClass sClass)
    {
    	m_sTreeDisplay = sClass.getString("rbs_treemgmtdrac");
        infPath         = "[Drac II Web Console]";
        dependWarning   = DEPENDENCY;
        label           = "[Drac]";
        runTime         = 80;
        getAppInfoOnCD(sClass);
        getAppInfoOnSystem(sClass);
    }


    /** Check for previous version of DRAC II Management Station **/
    public void checkForPreviousVersion_Windows()
    {
        // Only sets StationUpgrade and never clears it, so an earlier true result stays.
        if (new AuRegistry(
            4,
            "SOFTWARE\\American Megatrends Inc.\\DRAC II Web Console").keyExists())
        {
            StationUpgrade = true;
            System.out.println("DRAC2 Management Station piece is already installed.");
        }
    }
}
