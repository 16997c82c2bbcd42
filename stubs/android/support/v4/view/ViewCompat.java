// Stand-in for support-v4's ViewCompat (android.support.v4.view.ViewCompat), written for this project.
package android.support.v4.view;

import android.view.View;

public class ViewCompat
{
    /** getLayoutDirection */
    public static int getLayoutDirection(View view)
    {
        return view.getLayoutDirection();
    }

    /** postInvalidateOnAnimation */
    public static void postInvalidateOnAnimation(View view)
    {
        view.postInvalidateOnAnimation();
    }
}
