/*
 * Flips the stored connection setting between 0 and 1 on each click, updates the label and
 * refreshes the settings.
 */
package com.selvolor.theme.nevio.muzei;

import android.view.View;

final class ConnectionToggleListener
    implements android.view.View.OnClickListener
{

    final MuzeiSettings settings;

    ConnectionToggleListener(MuzeiSettings settings)
    {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view)
    {
        int connection = ConnectionPrefs.getConnection(settings);
        // Stored 0 becomes 1 with the "all" label, and 1 becomes 0 with the "wifi" label. Any
        // other stored value changes nothing, but refreshSettings still runs.
        if(connection == 0)
        {
            settings.connectionText.setText(com.selvolor.theme.nevio.R.string.config_connection_all);
            ConnectionPrefs.setConnection(settings, 1);
        } else
        if(connection == 1)
        {
            settings.connectionText.setText(com.selvolor.theme.nevio.R.string.config_connection_wifi);
            ConnectionPrefs.setConnection(settings, 0);
        }
        settings.refreshSettings();
    }
}
