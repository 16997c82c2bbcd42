/*
 * Shows an icon's name when its grid cell is tapped outside apply mode. The name comes from the
 * "suggest_text_1" column of the row that IconDatabase.queryIcon returns for the icon's resource
 * id.
 */
package com.selvolor.theme.nevio.fragment.icons.base;

import android.database.Cursor;
import android.view.View;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.selvolor.theme.nevio.core.icon.IconDatabase;
import com.selvolor.theme.nevio.dialog.IconNameDialog;

final class IconNameListener implements View.OnClickListener {
    final IconGridFragment fragment;
    final Integer icon;

    IconNameListener(IconGridFragment iconGridFragment, Integer num) {
        fragment = iconGridFragment;
        icon = num;
    }

    @Override
    public final void onClick(View view) {
        // An IconDatabase is created for the activity before the static query, and the instance is
        // not kept.
        new IconDatabase(fragment.mActivity);
        Cursor cursor = IconDatabase.queryIcon(icon);
        try {
            String name = cursor.getString(cursor.getColumnIndex("suggest_text_1"));
            new IconNameDialog(icon, name).show(fragment.mFragmentManager, "Dialog");
        } catch (Exception e) {
            Snackbar message = Snackbar.with(fragment.mActivity);
            message.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
            message.mText = "No name for this icon!";
            SnackbarManager.show(message);
        } finally {
            cursor.close();
        }
    }
}
