// Stand-in for support-v4's FragmentActivity (android.support.v4.app.FragmentActivity), written for this project.
package android.support.v4.app;

/** The same class as {@link q} under its plain name. */
public class FragmentActivity extends q
{
}
