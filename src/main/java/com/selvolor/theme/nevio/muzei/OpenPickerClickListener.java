/*
 * Opens the time picker dialog from the settings screen, styled light or dark to match the stored
 * app theme. The light style is chosen when applyTheme returns 0, which covers stored value 0 and
 * any unknown value; stored 1 gives the dark style. applyTheme also calls setTheme on the settings
 * context as a side effect. The builder gets the screen's support fragment manager before show is
 * called.
 */
package com.selvolor.theme.nevio.muzei;

import android.view.View;

import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.util.ThemeManager;

final class OpenPickerClickListener
    implements android.view.View.OnClickListener
{

    final MuzeiSettings settings;

    OpenPickerClickListener(MuzeiSettings settings)
    {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view)
    {
        if(ThemeManager.applyTheme(settings.context) == 0)
        {
            ThemeDialogBuilder builder = new ThemeDialogBuilder();
            builder.fragmentManager = settings.getSupportFragmentManager();
            builder.setStyleResId(R.style.BetterPickersDialogFragment_light).show();
        } else
        {
            ThemeDialogBuilder builder = new ThemeDialogBuilder();
            builder.fragmentManager = settings.getSupportFragmentManager();
            builder.setStyleResId(R.style.BetterPickersDialogFragment_dark).show();
        }
    }
}
