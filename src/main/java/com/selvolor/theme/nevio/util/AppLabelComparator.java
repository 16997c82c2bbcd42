/*
 * Sorts resolved launcher activities alphabetically by the label each one shows.
 */
package com.selvolor.theme.nevio.util;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders resolved activities by their label.
 */
public final class AppLabelComparator implements Comparator<ResolveInfo>
{
    private final PackageManager packageManager;
    /**
     * Collator compares in the default locale's order rather than by raw character codes.
     */
    private final Collator collator = Collator.getInstance();

    public AppLabelComparator(PackageManager packageManager)
    {
        this.packageManager = packageManager;
    }

    @Override
    public int compare(ResolveInfo a, ResolveInfo b)
    {
        // Both labels are loaded from the PackageManager again on every comparison.
        return collator.compare(a.loadLabel(packageManager).toString(), b.loadLabel(packageManager).toString());
    }
}
