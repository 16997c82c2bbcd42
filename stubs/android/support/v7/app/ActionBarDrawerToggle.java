// Stand-in for appcompat-v7's ActionBarDrawerToggle (android.support.v7.app.ActionBarDrawerToggle), written for this project.
package android.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

/** The Toolbar's navigation button (and the home item) opens and closes the start drawer. */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener
{
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openDescription;
    private final int closeDescription;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescription,
            int closeDescription)
    {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
        // No hamburger or arrow icon is put on the Toolbar, unlike the library's toggle, which
        // draws one and animates it.
        toolbar.setNavigationOnClickListener(view -> toggle());
    }

    /** The navigation button tells what a tap does. */
    public void syncState()
    {
        toolbar.setNavigationContentDescription(drawerLayout.isDrawerOpen(Gravity.START) ? closeDescription : openDescription);
    }

    public void onConfigurationChanged(Configuration newConfig)
    {
        syncState();
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() != android.R.id.home)
        {
            return false;
        }
        toggle();
        return true;
    }

    @Override
    public void onDrawerOpened(View drawerView)
    {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView)
    {
        syncState();
    }

    private void toggle()
    {
        if (drawerLayout.isDrawerOpen(Gravity.START))
        {
            drawerLayout.closeDrawer(Gravity.START);
        }
        else
        {
            drawerLayout.openDrawer(Gravity.START);
        }
    }
}
