// Stand-in for Google Analytics v3's Logger.LogLevel (com.google.analytics.tracking.android), written for this project.
package com.google.a.a.a;

/** Analytics log level. */
public enum ap
{
    INFO
}
