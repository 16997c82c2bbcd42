// Stand-in for SnackBar's SnackbarType (com.nispok.snackbar.enums), written for this project.
package com.e.a.a;

/** Message line mode; MULTI_LINE messages stay on screen longer. */
public enum a_2
{
    MULTI_LINE
}
