/*
 * Checks the Muzei side of the app. MuzeiSettings is opened from MainActivity's menu; its
 * connection and check rows save to ConnectionPrefs and show again on a fresh screen. The interval
 * picker dialog is driven through its keypad. ArtSource, on each next-artwork command, publishes
 * the wallpaper after the current one and schedules the next command. The art source test swaps
 * WallpaperStore.list for a parsed two-wallpaper list and restores the loaded list in a finally
 * block.
 */
package com.selvolor.theme.nevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.google.android.apps.muzei.api.MuzeiHost;
import com.selvolor.theme.nevio.core.wallpaper.WallpaperManifestParser;
import com.selvolor.theme.nevio.core.wallpaper.WallpaperStore;
import com.selvolor.theme.nevio.muzei.ArtSource;
import com.selvolor.theme.nevio.muzei.ConnectionPrefs;
import com.selvolor.theme.nevio.muzei.MuzeiPickerDialog;
import com.selvolor.theme.nevio.muzei.MuzeiSettings;
import com.selvolor.theme.nevio.util.SettingsPrefs;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;

/** Muzei: the settings screen from the main menu, the interval picker, and the art source on ThemeApp's command. */
@RunWith(RobolectricTestRunner.class)
public class MuzeiTest
{
    @BeforeClass
    public static void startServer() throws Exception
    {
        server.StubServer.start();
    }

    /**
     * Marks the app licensed, builds MainActivity, clicks the Muzei menu item and builds
     * MuzeiSettings from the intent that click started, the way a user reaches the screen.
     */
    private static MuzeiSettings openFromMenu()
    {
        SettingsPrefs.setLicensed(RuntimeEnvironment.getApplication(), true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menu_item_muzeisettings);
        Intent started = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(MuzeiSettings.class, started).setup().get();
    }

    @Test
    public void connectionAndCheckToggleSaveAndShowOnReopen() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        MuzeiSettings settings = openFromMenu();
        TextView connection = settings.findViewById(R.id.muzei_connection);
        CheckedTextView check = settings.findViewById(R.id.muzei_check);
        // Fresh defaults: all connections allowed and the check on.
        assertEquals(context.getString(R.string.config_connection_all), connection.getText().toString());
        assertTrue(check.isChecked());

        // One click on each row flips it: the connection becomes Wi-Fi only, stored as 0, and the
        // check turns off, stored as false.
        connection.performClick();
        check.performClick();
        assertEquals(context.getString(R.string.config_connection_wifi), connection.getText().toString());
        assertFalse(check.isChecked());
        assertEquals(0, ConnectionPrefs.getConnection(context));
        assertFalse(ConnectionPrefs.getCheckedState(context));

        // Muzei opens the screen named by the source's settingsActivity meta-data: it shows the stored values.
        assertEquals(MuzeiSettings.class.getName(), context.getPackageManager().getServiceInfo(new ComponentName(context, ArtSource.class),
                PackageManager.GET_META_DATA).metaData.getString("settingsActivity"));
        // Built without an intent, as Muzei opens it, the screen reads the stored values back.
        MuzeiSettings again = Robolectric.buildActivity(MuzeiSettings.class).setup().get();
        assertEquals(context.getString(R.string.config_connection_wifi),
                ((TextView)again.findViewById(R.id.muzei_connection)).getText().toString());
        assertFalse(((CheckedTextView)again.findViewById(R.id.muzei_check)).isChecked());

        ((TextView)again.findViewById(R.id.muzei_connection)).performClick();
        // Another click flips the connection back to all, stored as 1, so the row toggles between
        // 0 and 1.
        assertEquals(1, ConnectionPrefs.getConnection(context));
        assertEquals(context.getString(R.string.config_connection_all),
                ((TextView)again.findViewById(R.id.muzei_connection)).getText().toString());
    }

    @Test
    public void pickerEntrySetsIntervalOnScreenAndCancelKeepsIt()
    {
        Context context = RuntimeEnvironment.getApplication();
        MuzeiSettings settings = openFromMenu();
        TextView interval = settings.findViewById(R.id.muzei_interval);
        // The default interval shows as 03:00:00.
        assertTrue(interval.getText().toString().contains("03:00:00"));

        View root = openPicker(settings);
        View set = root.findViewById(R.id.set_button);
        // Set and Cancel lie inside the dialog's window, so they can be tapped.
        int[] at = new int[2];
        set.getLocationInWindow(at);
        // The Set button has a height, and its bottom edge, taken from its window location, lies
        // within the decor view's height.
        assertTrue(set.getHeight() > 0 && at[1] + set.getHeight() <= root.getHeight());
        // Set stays disabled until the typed digits form a valid time.
        assertFalse(set.isEnabled());
        press(root, "7", "5");                       // 75 seconds is no valid entry
        assertFalse(set.isEnabled());
        // Two DELs clear 7 and 5. The digits 1 3 0 4 5 then read as 1h 30m 45s, which enables Set.
        press(root, "DEL", "DEL", "1", "3", "0", "4", "5");
        assertTrue(TestSupport.texts(root).contains("01h 30m 45s"));
        assertTrue(set.isEnabled());
        set.performClick();
        TestSupport.await(() -> settings.getSupportFragmentManager().findFragmentByTag("muzei_picker_dialog") == null);
        // The interval is stored in seconds: 3600 + 1800 + 45 = 5445.
        assertEquals(3600 + 30 * 60 + 45, ConnectionPrefs.getInterval(context));
        assertTrue(interval.getText().toString().contains("01:30:45"));

        // A second opening with 9 typed and Cancel pressed leaves the shown interval at 01:30:45.
        root = openPicker(settings);
        press(root, "9");
        root.findViewById(R.id.cancel_button).performClick();
        TestSupport.await(() -> settings.getSupportFragmentManager().findFragmentByTag("muzei_picker_dialog") == null);
        assertTrue(interval.getText().toString().contains("01:30:45"));
    }

    /**
     * Clicks the interval row and waits for the fragment tagged muzei_picker_dialog, then for its
     * dialog to be showing. Returns that window's decor view for text lookups.
     */
    private static View openPicker(MuzeiSettings settings)
    {
        settings.findViewById(R.id.muzei_interval).performClick();
        TestSupport.await(() -> settings.getSupportFragmentManager().findFragmentByTag("muzei_picker_dialog") != null);
        MuzeiPickerDialog dialog = (MuzeiPickerDialog)settings.getSupportFragmentManager().findFragmentByTag("muzei_picker_dialog");
        TestSupport.await(() -> dialog.mDialog != null && dialog.mDialog.isShowing());
        return dialog.mDialog.getWindow().getDecorView();
    }

    private static void press(View root, String... keys)
    {
        // Taps each key in the order given, finding each by its label text.
        for (String key : keys)
            TestSupport.withText(root, key).performClick();
    }

    @Test
    public void nextArtworkCommandPublishesAnotherWallpaperAndHonoursWifiOnly() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        // Let ThemeApp's own manifest load land first; each command then runs on a list of two categories ("All" comes first).
        WallpaperStore.list = null;
        // The reloaded list is kept in loaded so the finally block can put it back whatever the
        // assertions do.
        TestSupport.await(() -> WallpaperStore.list != null);
        ArrayList loaded = WallpaperStore.list;
        // Two categories with one wallpaper each, Forest and Ocean.
        twoSets = WallpaperManifestParser.parse(new JSONObject("{'wallpapers':{'category':["
                + "{'name':'A','wallpaper':[{'name':'Forest','author':'Nevio','url':'http://w/forest.png','thumbUrl':'t'}]},"
                + "{'name':'B','wallpaper':[{'name':'Ocean','author':'Selvolor','url':'http://w/ocean.png','thumbUrl':'t'}]}]}}"));
        try
        {
            MuzeiHost.lastArtwork = null;
            MuzeiHost.subscribe(app);
            ConnectionPrefs.setInterval(app, 600);
            // Forest is marked current, so the first command must move on to Ocean.
            ConnectionPrefs.setCurrentUrl(app, "http://w/forest.png");
            Intent command = shadowOf(app).getNextStartedService();
            // After subscribe and the two settings, the next started service carries command id
            // 1001.
            assertEquals(1001, command.getIntExtra("com.google.android.apps.muzei.api.extra.COMMAND_ID", 0));

            runCommand(command);
            assertEquals("Ocean", MuzeiHost.lastArtwork.getString("title"));
            assertEquals("Selvolor", MuzeiHost.lastArtwork.getString("byline"));
            assertEquals("http://w/ocean.png", MuzeiHost.lastArtwork.getString("imageUri"));
            ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
            long delay = alarm.getTriggerAtMs() - System.currentTimeMillis();
            // With a 600-second interval the alarm lies at most 600000 ms ahead. The 540000 ms
            // floor leaves room for time spent before the check.
            assertTrue(delay > 540000 && delay <= 600000);
            // The alarm's PendingIntent repeats command 1001. Run from Ocean, it goes back to
            // Forest, so with two wallpapers the source alternates.
            Intent next = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(1001, next.getIntExtra("com.google.android.apps.muzei.api.extra.COMMAND_ID", 0));
            runCommand(next);
            assertEquals("Forest", MuzeiHost.lastArtwork.getString("title"));

            // Wi-Fi only on a mobile connection: nothing is published, the next change is still scheduled.
            ConnectionPrefs.setConnection(app, 0);
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
            MuzeiHost.lastArtwork = null;
            // The earlier alarm is cancelled so the later peek can only find an alarm scheduled by
            // this run.
            app.getSystemService(AlarmManager.class).cancel(alarm.operation);
            runCommand(next);
            assertNull(MuzeiHost.lastArtwork);
            assertNotNull(shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
            // Back on Wi-Fi, the same command publishes Ocean after Forest.
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            runCommand(next);
            assertEquals("Ocean", MuzeiHost.lastArtwork.getString("title"));
        }
        finally
        {
            // Restores the loaded list even when an assertion fails.
            WallpaperStore.list = loaded;
        }
    }

    /**
     * Parsed two-category list, set by the test and put into WallpaperStore before each command.
     */
    private static ArrayList twoSets;

    private static void runCommand(Intent intent)
    {
        // Setting the list before every run makes each command work on the two-category list. The
        // service is then built with the intent, created, and given the command with start id 1.
        WallpaperStore.list = twoSets;
        Robolectric.buildService(ArtSource.class, intent).create().startCommand(0, 1);
        TestSupport.await(() -> true);
    }
}
