/*
 * Fills its three rows from ConnectionPrefs in refreshSettings(). It hands each row's clicks to a
 * listener object built with this activity. onTimeSet saves a picked interval and then redraws the
 * rows, so the rows always show the stored values.
 */
package com.selvolor.theme.nevio.muzei;

import android.content.Context;
import android.os.Bundle;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.util.ThemeManager;

/**
 * Muzei source settings: connection mode, automatic change and the change interval.
 */
public class MuzeiSettings extends android.support.v7.app.AppCompatActivity implements TimeSetListener
{

    Context context;
    TextView connectionText;
    private CheckedTextView checkView;
    private TextView intervalText;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        ThemeManager.applyTheme(this);
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.muzei_settings);
        connectionText = (TextView)findViewById(R.id.muzei_connection);
        checkView = (CheckedTextView)findViewById(R.id.muzei_check);
        intervalText = (TextView)findViewById(R.id.muzei_interval);
        connectionText.setOnClickListener(new ConnectionToggleListener(this));
        checkView.setOnClickListener(new CheckToggleListener(this));
        intervalText.setOnClickListener(new OpenPickerClickListener(this));
        // The rows show the stored values as soon as the activity opens.
        refreshSettings();
    }

    /**
     * The state of the check option, as CheckToggleListener saves it.
     */
    static boolean isChecked(MuzeiSettings settings)
    {
        return settings.checkView.isChecked();
    }

    void refreshSettings()
    {
        // A stored 0 shows the Wi-Fi label; any other value shows the any-connection label.
        connectionText.setText(ConnectionPrefs.getConnection(this) == 0 ? R.string.config_connection_wifi : R.string.config_connection_all);
        checkView.setChecked(ConnectionPrefs.getCheckedState(this));
        int seconds = ConnectionPrefs.getInterval(this);
        // For example, 10800 seconds becomes 03:00:00. Hours are not wrapped, so 90000 seconds
        // shows 25 as the hours part.
        intervalText.setText(getString(R.string.muzei_interval, TimeFormatter.formatTwoDigits(seconds / 3600) + ":"
                + TimeFormatter.formatTwoDigits(seconds / 60 % 60) + ":" + TimeFormatter.formatTwoDigits(seconds % 60)));
    }

    @Override
    public void onTimeSet(int hours, int minutes, int seconds)
    {
        // For example, 1h 30m 45s is stored as 3600 + 1800 + 45 = 5445 seconds.
        ConnectionPrefs.setInterval(this, hours * 3600 + minutes * 60 + seconds);
        refreshSettings();
    }
}
