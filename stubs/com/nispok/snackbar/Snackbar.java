// Stand-in for SnackBar's Snackbar (com.nispok.snackbar), written for this project.
package com.nispok.snackbar;

import android.content.Context;

/** A message to show: its line mode and text. SnackbarManager.show(snackbar) shows it. */
public class Snackbar
{
    public com.nispok.snackbar.enums.SnackbarType mType;
    public String mText;
    final Context context;

    private Snackbar(Context context)
    {
        this.context = context;
    }

    public static Snackbar with(Context context)
    {
        return new Snackbar(context);
    }
}
