package com.selvolor.theme.nevio.core.icon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

/**
 * Answers a launcher's icon pick: the icon as bitmap and as resource, then closes the activity.
 */
public final class IconApplier
{
    /**
     * Returns the pick in three forms: a bitmap extra, a shortcut icon resource and an
     * android.resource URI.
     */
    public static void apply(Activity activity, int drawableId)
    {
        Intent intent = new Intent();
        intent.putExtra("icon", BitmapFactory.decodeResource(activity.getResources(), drawableId));
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(activity, drawableId));
        intent.setData(Uri.parse("android.resource://" + activity.getPackageName() + "/" + drawableId));
        // setResult has to come before finish, or the result does not reach the caller.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
