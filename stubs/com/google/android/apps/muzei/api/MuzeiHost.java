// Stand-in for the Muzei host app (net.nurik.roman.muzei), which is not part of this project; written for this project.
package com.google.android.apps.muzei.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

/**
 * Does Muzei's part of a plain protocol: an art source broadcasts
 * com.google.android.apps.muzei.api.action.PUBLISH_UPDATE with the extras "title", "byline" and
 * "imageUri"; a subscribed host keeps the last artwork it received.
 */
public final class MuzeiHost extends BroadcastReceiver
{

    public static final String ACTION_PUBLISH = "com.google.android.apps.muzei.api.action.PUBLISH_UPDATE";

    /** The extras of the last published artwork, or null. */
    public static Bundle lastArtwork;

    public static MuzeiHost subscribe(Context context)
    {
        MuzeiHost host = new MuzeiHost();
        context.registerReceiver(host, new IntentFilter(ACTION_PUBLISH), Context.RECEIVER_EXPORTED);
        return host;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        lastArtwork = intent.getExtras();
    }
}
