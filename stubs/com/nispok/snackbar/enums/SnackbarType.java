// Stand-in for SnackBar's SnackbarType (com.nispok.snackbar.enums), written for this project.
package com.nispok.snackbar.enums;

/** Message line mode; MULTI_LINE messages stay on screen longer. */
public enum SnackbarType
{
    MULTI_LINE
}
