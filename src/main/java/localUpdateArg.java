/**
 * Describes the update file of an application.
 */
class localUpdateArg
{
    /**
     * All four fields start as empty strings, not null, so they can be concatenated or compared
     * before they are set.
     */
    String fileName = "";
    String version = "";
    String size = "";
    String chksum = "";
}
