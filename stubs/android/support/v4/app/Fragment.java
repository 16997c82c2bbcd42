// Stand-in for support-v4's Fragment (android.support.v4.app.Fragment), written for this project from its callers.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment whose lifecycle the manager {@link FragmentManagerImpl} drives. States: 0 none, 1 created, 2 view built (placed in its
 * container) and activity-created, 3 started, 4 resumed.
 */
public class Fragment
{
    public FragmentActivity mActivity;
    public View mView;
    public FragmentManagerImpl mFragmentManager;
    public Bundle mArguments;
    public Fragment mTarget;
    int state;
    boolean menu;
    boolean detached;
    String tag;
    /** The view container, or null for the activity's content_frame. */
    ViewGroup box;
    /** State saved by onSaveInstanceState(Bundle) before the activity was recreated. */
    Bundle saved;
    FragmentManagerImpl child;

    public void setArguments(Bundle arguments)
    {
        mArguments = arguments;
    }

    public Resources getResources()
    {
        // Before attach, mActivity is null and this throws NullPointerException. Support-v4 throws
        // IllegalStateException instead.
        return mActivity.getResources();
    }

    /** The manager of this fragment's own children (pager pages); they follow this fragment's state. */
    public FragmentManagerImpl getChildFragmentManager()
    {
        if (child == null)
        {
            child = new FragmentManagerImpl(mActivity, state);
        }
        return child;
    }

    /** Retain instance: a recreated activity gets its content fragment back from class, arguments and onSaveInstanceState(Bundle) state. */
    public void setRetainInstance()
    {
    }

    /** Has options menu: onCreateOptionsMenu(Menu) and onOptionsItemSelected(MenuItem) are dispatched while the view exists. */
    public void setHasOptionsMenu()
    {
        // Takes no flag and only marks the fragment. Support-v4's setHasOptionsMenu(boolean) also
        // has the activity rebuild its menu when the value changes.
        menu = true;
    }

    public String getString(int resId)
    {
        return mActivity.getString(resId);
    }

    public void startActivity(Intent intent)
    {
        mActivity.startActivity(intent);
    }

    public void onAttach(Activity activity)
    {
    }

    public void onCreate(Bundle savedInstanceState)
    {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState)
    {
    }

    public void onActivityCreated(Bundle savedInstanceState)
    {
    }

    public void onStart()
    {
    }

    public void onResume()
    {
    }

    public void onPause()
    {
    }

    public void onStop()
    {
    }

    public void onDestroyView()
    {
    }

    public void onDestroy()
    {
    }

    public void onDetach()
    {
    }

    public void onSaveInstanceState(Bundle outState)
    {
    }

    public void onCreateOptionsMenu(Menu menu)
    {
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        return false;
    }

    void move(int target)
    {
        while (state < target)
        {
            step(state + 1, true);
        }
        while (state > target)
        {
            step(state, false);
        }
    }

    /** Runs the hooks of one step up into state s, or down out of state s. */
    void step(int s, boolean up)
    {
        if (!up && child != null)
        {
            child.to(s - 1);
        }
        if (s == 1)
        {
            if (up)
            {
                onAttach(mActivity);
                onCreate(saved);
            }
            else
            {
                onDestroy();
                onDetach();
            }
        }
        else if (s == 2)
        {
            if (up)
            {
                ViewGroup parent = parent();
                mView = onCreateView(LayoutInflater.from(mActivity), parent, saved);
                if (mView != null)
                {
                    place(parent);
                    onViewCreated(mView, saved);
                }
                onActivityCreated(saved);
            }
            else
            {
                onDestroyView();
                if (mView != null && mView.getParent() != null)
                {
                    ((ViewGroup) mView.getParent()).removeView(mView);
                }
                mView = null;
            }
        }
        else if (s == 3)
        {
            if (up)
            {
                onStart();
            }
            else
            {
                onStop();
            }
        }
        else if (up)
        {
            onResume();
        }
        else
        {
            onPause();
        }
        state = up ? s : s - 1;
        if (up && child != null)
        {
            child.to(s);
        }
    }

    ViewGroup parent()
    {
        return box != null ? box
                : (ViewGroup) mActivity.findViewById(mActivity.getResources().getIdentifier("content_frame", "id", mActivity.getPackageName()));
    }

    void place(ViewGroup parent)
    {
        if (parent != null)
        {
            parent.addView(mView);
        }
    }
}
