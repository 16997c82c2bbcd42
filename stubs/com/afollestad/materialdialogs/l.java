// Stand-in for material-dialogs' MaterialDialog.ButtonCallback (com.afollestad.materialdialogs), written for this project.
package com.afollestad.materialdialogs;

/** Button callback: a = positive button, b = negative button. Both do nothing by default. */
public abstract class l
{
    public void a(f dialog)
    {
    }

    public void b(f dialog)
    {
    }
}
