// Stand-in for support-v4's FragmentTransaction (android.support.v4.app.FragmentTransaction), written for this project.
package android.support.v4.app;

import java.util.ArrayList;

/** Collects operations; commit() runs them on the main thread (see {@link FragmentManagerImpl}). */
public class FragmentTransaction
{
    private final FragmentManagerImpl mManager;
    private final ArrayList<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManagerImpl manager)
    {
        mManager = manager;
    }

    /** Shows the fragment in the activity's content_frame, in place of the one there. */
    public FragmentTransaction replace(Fragment f, String tag)
    {
        // There is no container id here, while the real replace takes one.
        ops.add(() -> mManager.replace(f, tag));
        return this;
    }

    /** Detach: the view is destroyed, the fragment stays created. */
    public void detach(Fragment f)
    {
        ops.add(() ->
        {
            f.detached = true;
            f.move(Math.min(mManager.state, 1));
        });
    }

    /** Attach: the view is built again. */
    public void attach(Fragment f)
    {
        ops.add(() ->
        {
            f.detached = false;
            f.move(mManager.state);
        });
    }

    public void commit()
    {
        mManager.post(() ->
        {
            for (Runnable op : ops)
            {
                op.run();
            }
        });
    }
}
