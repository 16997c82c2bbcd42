// Stand-in for support-v4's DialogFragment (android.support.v4.app.DialogFragment), written for this project.
package android.support.v4.app;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A fragment shown as a dialog: onCreateDialog() builds it before the view, the view becomes its content, it shows while the
 * fragment is started and is dismissed with the view. Dismissing the dialog removes the fragment.
 */
public class DialogFragment extends Fragment
{
    /** Style (0 normal, 1 no title, 2 no frame, 3 no input) and theme. */
    public int mStyle;
    public int mTheme;
    public Dialog mDialog;

    public Dialog onCreateDialog()
    {
        Dialog dialog = new Dialog(mActivity, mTheme);
        // Any nonzero style only removes the title. Support-v4 also makes a style 3 window
        // unfocusable and untouchable.
        if (mStyle != 0)
        {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    public void show(FragmentManager manager, String tag)
    {
        FragmentManagerImpl fm = (FragmentManagerImpl) manager;
        fm.post(() -> fm.add(this, tag, null));
    }

    /** Dismisses the dialog and removes the fragment. */
    public void dismissInternal(boolean allowStateLoss)
    {
        if (mFragmentManager != null)
        {
            mFragmentManager.drop(this);
        }
    }

    @Override
    void step(int s, boolean up)
    {
        if (up && s == 2)
        {
            mDialog = onCreateDialog();
            mDialog.setOnDismissListener(dialog -> dismissInternal(true));
        }
        super.step(s, up);
        if (s == 3)
        {
            if (up)
            {
                mDialog.show();
            }
            else
            {
                mDialog.hide();
            }
        }
        else if (s == 2 && !up)
        {
            mDialog.dismiss();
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
        mDialog.setContentView(mView);
    }
}
