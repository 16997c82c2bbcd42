// Stand-in for support-v4's FragmentTransaction (android.support.v4.app.ag), written for this project.
package android.support.v4.app;

import java.util.ArrayList;

/** Collects operations; c() commits them to run on the main thread (see {@link v}). */
public class ag
{
    private final v m;
    private final ArrayList<Runnable> ops = new ArrayList<>();

    ag(v manager)
    {
        m = manager;
    }

    /** Shows the fragment in the activity's content_frame, in place of the one there. */
    public ag b(Fragment f, String tag)
    {
        ops.add(() -> m.replace(f, tag));
        return this;
    }

    /** Detach: the view is destroyed, the fragment stays created. */
    public void b(Fragment f)
    {
        ops.add(() ->
        {
            f.detached = true;
            f.move(Math.min(m.state, 1));
        });
    }

    /** Attach: the view is built again. */
    public void c(Fragment f)
    {
        ops.add(() ->
        {
            f.detached = false;
            f.move(m.state);
        });
    }

    public void c()
    {
        m.post(() ->
        {
            for (Runnable op : ops)
            {
                op.run();
            }
        });
    }
}
