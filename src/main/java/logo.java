/**
 * Opens the vendor's web address, shown as the logo's tooltip, in a browser as Info opens help.
 */
class logo
{
    static final String VENDOR_ADDRESS = "http://www.vendor.example";

    /**
     * The browser opens in the constructor, so each new logo object opens it once.
     */
    logo(setupClass lc)
    {
        AutryFrame.openBrowser(lc, VENDOR_ADDRESS);
    }
}
