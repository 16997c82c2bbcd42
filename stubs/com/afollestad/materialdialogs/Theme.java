// Stand-in for material-dialogs' Theme (com.afollestad.materialdialogs), written for this project.
package com.afollestad.materialdialogs;

/** Dialog themes handed to Builder.theme(int): LIGHT and DARK (platform Material dialog themes). */
public class Theme
{
    /**
     * These are plain int fields here; in material-dialogs, Theme is an enum.
     */
    public static int LIGHT = android.R.style.Theme_Material_Light_Dialog_Alert;
    public static int DARK = android.R.style.Theme_Material_Dialog_Alert;
}
