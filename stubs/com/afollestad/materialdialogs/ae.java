// Stand-in for material-dialogs' Theme (com.afollestad.materialdialogs), written for this project.
package com.afollestad.materialdialogs;

/** Dialog themes handed to k.d(int): a = light, b = dark (platform Material dialog themes). */
public class ae
{
    public static int a = android.R.style.Theme_Material_Light_Dialog_Alert;
    public static int b = android.R.style.Theme_Material_Dialog_Alert;
}
