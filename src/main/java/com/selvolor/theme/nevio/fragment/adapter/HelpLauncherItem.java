package com.selvolor.theme.nevio.fragment.adapter;

/**
 * One launcher of the help spinner: name, small and large icon, and the two help texts.
 */
public final class HelpLauncherItem
{
    public String title;
    public int icon;
    public int iconLarge;
    public String details;
    public String iconDetails;

    /**
     * A plain holder whose fields are all public and mutable.
     */
    public HelpLauncherItem(String title, int icon, int iconLarge, String details, String iconDetails)
    {
        this.title = title;
        this.icon = icon;
        this.iconLarge = iconLarge;
        this.details = details;
        this.iconDetails = iconDetails;
    }
}
