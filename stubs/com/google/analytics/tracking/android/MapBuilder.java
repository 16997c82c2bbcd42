// Stand-in for Google Analytics v3's MapBuilder (com.google.analytics.tracking.android), written for this project.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

/** Builds a hit's parameter map. */
public class MapBuilder
{
    private final Map<String, String> map = new HashMap<String, String>();

    /** A screen view hit. */
    public static MapBuilder createAppView()
    {
        return new MapBuilder().set("&t", "appview");
    }

    /** An event hit. */
    public static MapBuilder createEvent(String category, String action, String label)
    {
        // Takes three arguments; v3's createEvent also takes a Long value.
        return new MapBuilder().set("&t", "event").set("&ec", category).set("&ea", action).set("&el", label);
    }

    public MapBuilder set(String key, String value)
    {
        map.put(key, value);
        return this;
    }

    public Map<String, String> build()
    {
        return new HashMap<String, String>(map);
    }
}
