// Stand-in for support-v4's DialogFragment (android.support.v4.app.m), written for this project.
package android.support.v4.app;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A fragment shown as a dialog: b() builds it before the view, the view becomes its content, it shows while the
 * fragment is started and is dismissed with the view. Dismissing the dialog removes the fragment.
 */
public class m extends Fragment
{
    /** Style (0 normal, 1 no title, 2 no frame, 3 no input) and theme. */
    public int a;
    public int b;
    public Dialog f;

    public Dialog b()
    {
        Dialog dialog = new Dialog(D, b);
        if (a != 0)
        {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    public void a(FragmentManager manager, String tag)
    {
        v fm = (v) manager;
        fm.post(() -> fm.add(this, tag, null));
    }

    /** Dismisses the dialog and removes the fragment. */
    public void a(boolean allowStateLoss)
    {
        if (C != null)
        {
            C.drop(this);
        }
    }

    @Override
    void step(int s, boolean up)
    {
        if (up && s == 2)
        {
            f = b();
            f.setOnDismissListener(dialog -> a(true));
        }
        super.step(s, up);
        if (s == 3)
        {
            if (up)
            {
                f.show();
            }
            else
            {
                f.hide();
            }
        }
        else if (s == 2 && !up)
        {
            f.dismiss();
        }
    }

    @Override
    ViewGroup parent()
    {
        return null;
    }

    @Override
    void place(ViewGroup parent)
    {
        f.setContentView(S);
    }
}
