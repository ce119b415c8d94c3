/**
 * Sets its section and label to "[DCHAPI]" and its run time, then loads CD and system info.
 */
class setup_Hapi_Node extends setup_App
{
    setup_Hapi_Node(setupClass sClass)
    {
        infPath = "[DCHAPI]";
        label = "[DCHAPI]";
        runTime = 50;
        getAppInfoOnCD(sClass);
        getAppInfoOnSystem(sClass);
    }
}
