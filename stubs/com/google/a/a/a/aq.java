// Stand-in for Google Analytics v3's MapBuilder (com.google.analytics.tracking.android), written for this project.
package com.google.a.a.a;

import java.util.HashMap;
import java.util.Map;

/** Builds a hit's parameter map. */
public class aq
{
    private final Map<String, String> map = new HashMap<String, String>();

    /** A screen view hit. */
    public static aq b()
    {
        return new aq().a("&t", "appview");
    }

    /** An event hit. */
    public static aq a(String category, String action, String label)
    {
        return new aq().a("&t", "event").a("&ec", category).a("&ea", action).a("&el", label);
    }

    public aq a(String key, String value)
    {
        map.put(key, value);
        return this;
    }

    public Map<String, String> a()
    {
        return new HashMap<String, String>(map);
    }
}
