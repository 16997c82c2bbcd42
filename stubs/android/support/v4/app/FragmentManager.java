// Stand-in for support-v4's FragmentManager (android.support.v4.app.FragmentManager), written for this project.
package android.support.v4.app;

/** The manager's public face; {@link FragmentManagerImpl} is the implementation. */
public abstract class FragmentManager
{
    /** Begins a transaction. */
    public abstract FragmentTransaction beginTransaction();

    /** Finds an added fragment (content, page or dialog) by tag. */
    public abstract Fragment findFragmentByTag(String tag);
}
