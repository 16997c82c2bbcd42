// Stand-in for SnackBar's SnackbarManager (com.nispok.snackbar), written for this project.
package com.nispok.snackbar;

import android.widget.Toast;

/** Shows a message as a platform Toast (long for multi-line messages). */
public class SnackbarManager
{
    public static void show(Snackbar message)
    {
        Toast.makeText(message.context, message.mText, message.mType != null ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
