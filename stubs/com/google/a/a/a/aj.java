// Stand-in for Google Analytics v3's GAUsage.Field (com.google.analytics.tracking.android), written for this project.
package com.google.a.a.a;

/** Analytics usage fields. */
public enum aj
{
    SET_DRY_RUN, SET_APP_OPT_OUT
}
