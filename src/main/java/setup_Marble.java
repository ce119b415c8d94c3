/** Class to hold the information of Marble  **/
class setup_Marble extends setup_App
{
    public String marbleCheckPath = "";
    public boolean pathIsSet = false;

    /** Sets up the path to the marble check drectory **/
    public void setMarbleCheckPath()
    {
        // The folder is everything before the last backslash of appcheckNT. pathIsSet is left
        // unchanged either way.
        int pos = appcheckNT.lastIndexOf('\\');
        if (pos > 0)
        {
            marbleCheckPath = appcheckNT.substring(0, pos);
        }
        else
        {
            System.out.println("Marble AMCHECKSDK folder is not set!!");
        }
    }
}
