// Stand-in for SnackBar's Snackbar (com.nispok.snackbar), written for this project.
package com.e.a;

import android.content.Context;

/** A message to show: a = line mode, b = text. s.a(i) shows it. */
public class i
{
    public com.e.a.a.a_2 a;
    public String b;
    final Context context;

    private i(Context context)
    {
        this.context = context;
    }

    public static i a(Context context)
    {
        return new i(context);
    }
}
