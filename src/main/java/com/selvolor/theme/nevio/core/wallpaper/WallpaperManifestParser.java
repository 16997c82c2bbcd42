package com.selvolor.theme.nevio.core.wallpaper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the manifest into wallpaper sets. Layout:
 * {"wallpapers":{"category":[{"name":..,"wallpaper":[{"name","author","url","thumbUrl"}]}]}}
 */
public final class WallpaperManifestParser
{
    /**
     * Returns null when the JSON does not have this layout or holds no category. With more than
     * one category an "All" set holding every wallpaper comes first, because the wallpaper screen
     * opens the first set.
     */
    public static ArrayList<WallpaperSet> parse(JSONObject json)
    {
        ArrayList<WallpaperSet> sets = new ArrayList<>();
        WallpaperSet all = new WallpaperSet();
        all.name = "All";
        try
        {
            // A missing key or a wrong type throws JSONException, so one bad wallpaper discards
            // the whole manifest.
            JSONArray categories = json.getJSONObject("wallpapers").getJSONArray("category");
            for (int i = 0; i < categories.length(); i++)
            {
                JSONObject category = categories.getJSONObject(i);
                WallpaperSet set = new WallpaperSet();
                set.name = category.getString("name");
                JSONArray wallpapers = category.getJSONArray("wallpaper");
                for (int j = 0; j < wallpapers.length(); j++)
                {
                    JSONObject w = wallpapers.getJSONObject(j);
                    WallpaperItem item = new WallpaperItem();
                    item.name = w.getString("name");
                    item.url = w.getString("url");
                    item.thumbUrl = w.getString("thumbUrl");
                    // author is optional. name, url and thumbUrl are required.
                    item.author = w.optString("author");
                    set.data.add(item);
                }
                sets.add(set);
                // all holds the same item objects as the category sets, not copies.
                all.data.addAll(set.data);
            }
        }
        catch (JSONException e)
        {
            return null;
        }
        // A single category gets no All set, since it would only repeat that set.
        if (sets.size() > 1)
            sets.add(0, all);
        return sets.isEmpty() ? null : sets;
    }
}
