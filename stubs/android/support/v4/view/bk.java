// Stand-in for support-v4's ViewCompat under its obfuscated name (android.support.v4.view.bk), written for this project.
package android.support.v4.view;

import android.view.View;

public class bk
{
    /** postInvalidateOnAnimation */
    public static void d(View view)
    {
        view.postInvalidateOnAnimation();
    }
}
