package com.selvolor.theme.nevio;

import com.selvolor.theme.nevio.core.wallpaper.WallpaperManifestParser;
import com.selvolor.theme.nevio.core.wallpaper.WallpaperStore;

import org.json.JSONObject;

/**
 * Receives the wallpaper manifest; failures are ignored, leaving the previous wallpaper list in
 * place.
 */
final class WallpaperManifestHandler extends com.loopj.android.http.JsonHttpResponseHandler {

    @Override
    public final void onFailure(int statusCode) {
    }

    @Override
    public final void onSuccess(JSONObject response) {
        // Use contents to initialise our loaded wallpaper object
        // Replaces the global wallpaper list with the parsed result.
        WallpaperStore.list = WallpaperManifestParser.parse(response);
    }
}
