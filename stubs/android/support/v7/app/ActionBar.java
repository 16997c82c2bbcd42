// Stand-in for appcompat-v7's ActionBar (android.support.v7.app.ActionBar), written for this project.
package android.support.v7.app;

import android.content.Context;

/** Hands on to the platform action bar (for a Toolbar, its title shows on the Toolbar). */
public class ActionBar
{
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar platformBar)
    {
        bar = platformBar;
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled)
    {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setHomeButtonEnabled(boolean enabled)
    {
        bar.setHomeButtonEnabled(enabled);
    }

    public void setTitle(CharSequence title)
    {
        bar.setTitle(title);
    }

    public void setDisplayShowTitleEnabled(boolean show)
    {
        bar.setDisplayShowTitleEnabled(show);
    }

    public Context getThemedContext()
    {
        return bar.getThemedContext();
    }
}
