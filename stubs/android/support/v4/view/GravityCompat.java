// Stand-in for support-v4's GravityCompat (android.support.v4.view.GravityCompat), written for this project.
package android.support.v4.view;

import android.view.Gravity;

public class GravityCompat
{
    public static int getAbsoluteGravity(int gravity, int layoutDirection)
    {
        return Gravity.getAbsoluteGravity(gravity, layoutDirection);
    }
}
