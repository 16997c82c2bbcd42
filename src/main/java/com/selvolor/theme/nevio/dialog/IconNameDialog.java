/*
 * Dialog fragment that shows one icon with its name in a themed material dialog with a Close
 * button. The constructor stores the icon resource and the name. onCreateDialog builds the dialog,
 * finds the icon and name views in its custom layout, and fills them in.
 */
package com.selvolor.theme.nevio.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.Theme;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selvolor.theme.nevio.MainActivity;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.util.ThemeManager;

public final class IconNameDialog extends DialogFragment {

    final String tag = "ChangelogDialog";
    private Activity activity;
    public ImageView iconView;
    public int iconRes;
    public String iconName;
    private TextView nameView;

    public IconNameDialog() {
        // The no-argument constructor leaves the icon resource at 0 and the name null.
        this.activity = MainActivity.instance;
    }

    @SuppressLint({"ValidFragment"})
    public IconNameDialog(int icon, String name) {
        this.iconRes = icon;
        this.iconName = name;
        this.activity = MainActivity.instance;
    }

    @Override
    public final Dialog onCreateDialog() {
        int theme;
        // A theme value of 0 selects the light dialog theme, and any other value selects the dark
        // one.
        if (ThemeManager.applyTheme(this.mActivity) == 0) {
            theme = Theme.LIGHT;
        } else {
            theme = Theme.DARK;
        }
        // The callback dismisses the dialog when Close is pressed.
        MaterialDialog dialog = new MaterialDialog.Builder(this.mActivity).customView(R.layout.dialog_icon).theme(theme).positiveText("Close").callback(new DismissClickListener(this)).build();
        View view = dialog.getCustomView();
        this.nameView = (TextView) view.findViewById(R.id.icon_name);
        this.iconView = (ImageView) view.findViewById(R.id.icon);
        this.nameView.setText(this.iconName);
        this.iconView.setImageResource(this.iconRes);
        return dialog;
    }
}
