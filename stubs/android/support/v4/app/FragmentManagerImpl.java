// Stand-in for support-v4's FragmentManager implementation (android.support.v4.app.FragmentManagerImpl), written for this project.
package android.support.v4.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Holds an activity's (or a fragment's child) fragments and moves them to the state its host allows. Transactions
 * run on the main thread: a commit is posted to the main looper, and pending ones also run when the host changes
 * state (the activity's onStart runs those committed in onCreate, once its content view exists).
 */
public class FragmentManagerImpl extends FragmentManager
{
    final FragmentActivity mActivity;
    int state;
    final ArrayList<Fragment> list = new ArrayList<>();
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    FragmentManagerImpl(FragmentActivity host, int state)
    {
        mActivity = host;
        this.state = state;
    }

    @Override
    public FragmentTransaction beginTransaction()
    {
        return new FragmentTransaction(this);
    }

    @Override
    public Fragment findFragmentByTag(String tag)
    {
        for (int i = list.size() - 1; i >= 0; i--)
        {
            if (list.get(i).tag != null && list.get(i).tag.equals(tag))
            {
                return list.get(i);
            }
        }
        return null;
    }

    void post(Runnable op)
    {
        pending.add(op);
        main.post(this::exec);
    }

    void exec()
    {
        if (pending.isEmpty())
        {
            return;
        }
        while (!pending.isEmpty())
        {
            pending.remove(0).run();
        }
        mActivity.invalidateOptionsMenu();
    }

    /** The host reached state s; fragments in a view container (pages) go when the container's view goes. */
    void to(int s)
    {
        state = s;
        exec();
        for (Fragment f : new ArrayList<>(list))
        {
            if (s < 2 && f.box != null)
            {
                drop(f);
            }
            else
            {
                f.move(f.detached ? Math.min(s, 1) : s);
            }
        }
    }

    void add(Fragment f, String tag, ViewGroup box)
    {
        f.tag = tag;
        f.box = box;
        f.mFragmentManager = this;
        f.mActivity = mActivity;
        list.add(f);
        f.move(state);
    }

    void drop(Fragment f)
    {
        if (list.remove(f))
        {
            f.move(0);
        }
    }

    /** Shows f in the content frame in place of the fragments there; dialogs and pages stay. */
    void replace(Fragment f, String tag)
    {
        for (Fragment old : new ArrayList<>(list))
        {
            if (old.box == null && !(old instanceof DialogFragment))
            {
                drop(old);
            }
        }
        add(f, tag, null);
    }

    void menu(Menu m)
    {
        for (Fragment f : list)
        {
            if (f.menu && f.state > 1)
            {
                f.onCreateOptionsMenu(m);
            }
        }
    }

    boolean item(MenuItem item)
    {
        for (Fragment f : list)
        {
            if (f.menu && f.state > 1 && f.onOptionsItemSelected(item))
            {
                return true;
            }
        }
        return false;
    }

    /** Saves the content fragment (class, tag, arguments, onSaveInstanceState(Bundle) state) so a recreated activity shows it again. */
    void save(Bundle out)
    {
        for (Fragment f : list)
        {
            if (f.box == null && !(f instanceof DialogFragment))
            {
                Bundle state = new Bundle();
                f.onSaveInstanceState(state);
                // The keys are single, so only the last content fragment is kept, while the real
                // manager saves every fragment.
                out.putString("support:fragment", f.getClass().getName());
                out.putString("support:tag", f.tag);
                out.putBundle("support:arguments", f.mArguments);
                out.putBundle("support:state", state);
            }
        }
    }

    void restore(Bundle in)
    {
        if (in == null || in.getString("support:fragment") == null)
        {
            return;
        }
        try
        {
            Fragment f = (Fragment) Class.forName(in.getString("support:fragment")).getDeclaredConstructor().newInstance();
            f.mArguments = in.getBundle("support:arguments");
            f.saved = in.getBundle("support:state");
            // This is posted, so findFragmentByTag finds the fragment only after the looper runs
            // it, while the real manager restores it within onCreate.
            post(() -> replace(f, in.getString("support:tag")));
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
