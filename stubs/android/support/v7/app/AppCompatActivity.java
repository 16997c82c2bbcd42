// Stand-in for appcompat-v7's AppCompatActivity (android.support.v7.app.AppCompatActivity), written for this project.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

/** The Toolbar becomes the platform action bar (the theme must have no window action bar). */
public class AppCompatActivity extends FragmentActivity
{
    public void setSupportActionBar(Toolbar toolbar)
    {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar()
    {
        android.app.ActionBar bar = getActionBar();
        // Each call makes a new wrapper, unlike appcompat's single instance.
        return bar == null ? null : new ActionBar(bar);
    }
}
