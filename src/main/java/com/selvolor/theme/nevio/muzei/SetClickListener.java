/*
 * Handles the picker's set button by sending the chosen hours, minutes and seconds to every
 * interested listener, then closing the dialog. Listeners registered in the dialog's vector are
 * called first, in vector order. After them comes the hosting activity if it implements
 * TimeSetListener; otherwise the target fragment is used if it does. At most one of those two is
 * called. Each call reads the values from the picker afresh.
 */
package com.selvolor.theme.nevio.muzei;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

final class SetClickListener
    implements android.view.View.OnClickListener
{

    final MuzeiPickerDialog dialog;

    SetClickListener(MuzeiPickerDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        java.util.Iterator iterator = dialog.listeners.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            TimeSetListener listener = (TimeSetListener)iterator.next();
            listener.onTimeSet(dialog.timePicker.getHours(), dialog.timePicker.getMinutes(), dialog.timePicker.getSeconds());
        } while(true);
        FragmentActivity activity = dialog.mActivity;
        Fragment fragment = dialog.mTarget;
        if(activity instanceof TimeSetListener)
        {
            TimeSetListener listener = (TimeSetListener)activity;
            listener.onTimeSet(dialog.timePicker.getHours(), dialog.timePicker.getMinutes(), dialog.timePicker.getSeconds());
        } else
        if(fragment instanceof TimeSetListener)
        {
            TimeSetListener listener = (TimeSetListener)fragment;
            listener.onTimeSet(dialog.timePicker.getHours(), dialog.timePicker.getMinutes(), dialog.timePicker.getSeconds());
        }
        // Dismissal comes last, so all listeners see the picker while it is still present.
        dialog.dismissInternal(false);
    }
}
