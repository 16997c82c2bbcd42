// Stand-in for material-dialogs' MaterialDialog.ListCallbackSingleChoice (com.afollestad.materialdialogs), written for this project.
package com.afollestad.materialdialogs;

/** Single-choice callback; returning true accepts the choice and lets the dialog close. */
public interface q
{
    boolean a(f dialog, int which);
}
