// Stand-in for SnackBar's SnackbarManager (com.nispok.snackbar), written for this project.
package com.e.a;

import android.widget.Toast;

/** Shows a message as a platform Toast (long for multi-line messages). */
public class s
{
    public static void a(i message)
    {
        Toast.makeText(message.context, message.b, message.a != null ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
