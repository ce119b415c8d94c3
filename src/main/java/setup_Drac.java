/**
 * Common base of the remote access controller applications (node and station pieces).
 */
abstract class setup_Drac extends setup_App
{
}
