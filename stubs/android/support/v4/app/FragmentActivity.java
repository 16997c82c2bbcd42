// Stand-in for support-v4's FragmentActivity (android.support.v4.app.FragmentActivity), written for this project.
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

/** An activity whose fragments follow its lifecycle and take part in its options menu. */
public class FragmentActivity extends Activity
{
    private FragmentManagerImpl fm;

    /** Usable from constructors. */
    public FragmentManagerImpl getSupportFragmentManager()
    {
        if (fm == null)
        {
            fm = new FragmentManagerImpl(this, 0);
        }
        return fm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().to(1);
        // Only the content fragment comes back here, while the real activity restores every
        // fragment it held.
        fm.restore(savedInstanceState);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        fm.to(3);
    }

    @Override
    protected void onPostResume()
    {
        super.onPostResume();
        fm.to(4);
    }

    @Override
    protected void onPause()
    {
        fm.to(3);
        super.onPause();
    }

    @Override
    protected void onStop()
    {
        fm.to(2);
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        fm.to(0);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        fm.save(outState);
    }

    /** Fragment items are added after the activity's own, so a subclass that clears the menu first keeps them. */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        boolean show = super.onPrepareOptionsMenu(menu);
        fm.menu(menu);
        return show;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return super.onOptionsItemSelected(item) || fm.item(item);
    }
}
