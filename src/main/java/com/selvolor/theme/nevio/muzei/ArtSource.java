package com.selvolor.theme.nevio.muzei;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import com.selvolor.theme.nevio.core.wallpaper.WallpaperItem;
import com.selvolor.theme.nevio.core.wallpaper.WallpaperSet;
import com.selvolor.theme.nevio.core.wallpaper.WallpaperStore;

import java.util.ArrayList;
import java.util.Random;

/**
 * Muzei art source. On the next-artwork command it publishes a random wallpaper of the loaded list
 * other than the current one, as a broadcast carrying title, byline and image URI (nothing
 * happens when Muzei is not listening), then schedules the next command after the stored interval
 * while automatic changes are on.
 */
public class ArtSource extends Service
{

    /**
     * These names must match the Muzei API exactly, or commands are ignored and broadcasts go
     * unheard.
     */
    static final String ACTION_HANDLE_COMMAND = "com.google.android.apps.muzei.api.action.HANDLE_COMMAND";
    static final String EXTRA_COMMAND_ID = "com.google.android.apps.muzei.api.extra.COMMAND_ID";
    static final String ACTION_PUBLISH = "com.google.android.apps.muzei.api.action.PUBLISH_UPDATE";
    static final int COMMAND_NEXT_ARTWORK = 1001;

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Any other intent, including a null one, only stops the service.
        if (intent != null && ACTION_HANDLE_COMMAND.equals(intent.getAction())
                && intent.getIntExtra(EXTRA_COMMAND_ID, 0) == COMMAND_NEXT_ARTWORK)
        {
            // Wi-Fi only (0) skips this change on other connections; the next one is still scheduled.
            if (ConnectionPrefs.getConnection(this) != 0 || isWifi())
                publish(pick());
            // Scheduling does not depend on publishing, so a skipped or empty change still sets
            // the next alarm.
            if (ConnectionPrefs.getCheckedState(this))
                schedule();
        }
        // Stops by startId, so a command delivered meanwhile keeps the service running.
        stopSelf(startId);
        // Not restarted after being killed; the alarm delivers the next command.
        return START_NOT_STICKY;
    }

    private boolean isWifi()
    {
        // getActiveNetworkInfo gives null with no network, which counts as not Wi-Fi.
        NetworkInfo info = ((ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Returns null when the list is not loaded or holds nothing but the current wallpaper.
     */
    private WallpaperItem pick()
    {
        ArrayList<WallpaperItem> candidates = new ArrayList<WallpaperItem>();
        String current = ConnectionPrefs.getCurrentUrl(this);
        // The first set holds every wallpaper: the "All" set when there are several categories.
        if (WallpaperStore.list != null)
            for (WallpaperItem item : ((WallpaperSet)WallpaperStore.list.get(0)).data)
                if (item.url != null && !item.url.equals(current))
                    candidates.add(item);
        // With two wallpapers, one of them current, the other is always picked.
        return candidates.isEmpty() ? null : candidates.get(new Random().nextInt(candidates.size()));
    }

    private void publish(WallpaperItem item)
    {
        // Nothing to publish; the stored current URL stays as it was.
        if (item == null)
            return;
        sendBroadcast(new Intent(ACTION_PUBLISH).putExtra("title", item.name).putExtra("byline", item.author)
                .putExtra("imageUri", item.url));
        // Saved after the broadcast, so the next pick skips this image whether or not Muzei
        // received it.
        ConnectionPrefs.setCurrentUrl(this, item.url);
    }

    private void schedule()
    {
        Intent next = new Intent(this, ArtSource.class).setAction(ACTION_HANDLE_COMMAND).putExtra(EXTRA_COMMAND_ID, COMMAND_NEXT_ARTWORK);
        // Same request code and FLAG_UPDATE_CURRENT give one PendingIntent, so each call replaces
        // the earlier alarm instead of adding one.
        PendingIntent pending = PendingIntent.getService(this, 0, next, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager)getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC,
                System.currentTimeMillis() + ConnectionPrefs.getInterval(this) * 1000L, pending);
    }
}
