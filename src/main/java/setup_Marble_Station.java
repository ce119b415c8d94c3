/**
 * Configures a station component's display entry, table, label and run time, then loads CD and
 * system data and sets its check path.
 */
class setup_Marble_Station extends setup_Marble
{
    public setup_Marble_Station (setupClass setup)
    {
        m_sTreeDisplay    = setup.getString("rbs_checkboxArray");

        MsgTable  = "rbs_1001";
        dependWarning = OK;
        runTime         = 60;
        label           = "[Array Manager]";
        infPath         = "[Array Manager]";


        getAppInfoOnCD(setup);
        getAppInfoOnSystem(setup);
        setMarbleCheckPath();
    }

}
