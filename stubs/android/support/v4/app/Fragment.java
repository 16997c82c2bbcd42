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
 * A fragment whose lifecycle the manager {@link v} drives. States: 0 none, 1 created, 2 view built (placed in its
 * container) and activity-created, 3 started, 4 resumed. Obfuscated and plain hook names are both dispatched.
 */
public class Fragment
{
    public q D;
    public View S;
    public v C;
    public Bundle r;
    public Fragment s;
    int state;
    boolean menu;
    boolean detached;
    String tag;
    /** The view container, or null for the activity's content_frame. */
    ViewGroup box;
    /** State saved by d(Bundle) before the activity was recreated. */
    Bundle saved;
    v child;

    public void e(Bundle arguments)
    {
        r = arguments;
    }

    public Resources f()
    {
        return D.getResources();
    }

    public Resources getResources()
    {
        return D.getResources();
    }

    /** The manager of this fragment's own children (pager pages); they follow this fragment's state. */
    public v g()
    {
        if (child == null)
        {
            child = new v(D, state);
        }
        return child;
    }

    /** Retain instance: a recreated activity gets its content fragment back from class, arguments and d(Bundle) state. */
    public void j()
    {
    }

    /** Has options menu: a(Menu) and a(MenuItem) are dispatched while the view exists. */
    public void k()
    {
        menu = true;
    }

    public String a(int resId)
    {
        return D.getString(resId);
    }

    public void a(Intent intent)
    {
        D.startActivity(intent);
    }

    public void a(Activity activity)
    {
    }

    public void onAttach(Activity activity)
    {
    }

    public void a(Bundle savedInstanceState)
    {
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState)
    {
    }

    public void c(Bundle savedInstanceState)
    {
    }

    public void c()
    {
    }

    public void n()
    {
    }

    public void o()
    {
    }

    public void d()
    {
    }

    public void e()
    {
    }

    public void p()
    {
    }

    public void a()
    {
    }

    public void d(Bundle outState)
    {
    }

    public void a(Menu menu)
    {
    }

    public boolean a(MenuItem item)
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
                a(D);
                onAttach(D);
                a(saved);
            }
            else
            {
                p();
                a();
            }
        }
        else if (s == 2)
        {
            if (up)
            {
                ViewGroup parent = parent();
                S = a(LayoutInflater.from(D), parent, saved);
                if (S != null)
                {
                    place(parent);
                    onViewCreated(S, saved);
                }
                c(saved);
            }
            else
            {
                e();
                if (S != null && S.getParent() != null)
                {
                    ((ViewGroup) S.getParent()).removeView(S);
                }
                S = null;
            }
        }
        else if (s == 3)
        {
            if (up)
            {
                c();
            }
            else
            {
                d();
            }
        }
        else if (up)
        {
            n();
        }
        else
        {
            o();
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
                : (ViewGroup) D.findViewById(D.getResources().getIdentifier("content_frame", "id", D.getPackageName()));
    }

    void place(ViewGroup parent)
    {
        if (parent != null)
        {
            parent.addView(S);
        }
    }
}
