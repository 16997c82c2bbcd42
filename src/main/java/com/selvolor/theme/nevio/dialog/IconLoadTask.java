/*
 * Loads the icon list in the background and fills a dialog's grid with it. doInBackground resolves
 * each name in the icon_pack_new string array to a drawable id in the activity's package.
 * onPostExecute then hides the dialog's progress view and sets a grid adapter over those ids. The
 * public activity field must be set before execute is called.
 */
package com.selvolor.theme.nevio.dialog;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.widget.GridView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selvolor.theme.nevio.R;

import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {

    public Activity activity;
    public ArrayList icons;
    private final String tag = "AsyncTaskIconsNew";
    private GridView gridView;
    private MaterialDialog dialog;

    @Override
    protected final void onPreExecute() {
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        icons = new ArrayList();
        String[] stringArray = activity.getResources().getStringArray(R.array.icon_pack_new);
        int length = stringArray.length;
        for (int i = 0; i < length; i++) {
            int identifier = this.activity.getResources().getIdentifier("drawable/" + stringArray[i], null, this.activity.getPackageName());
            // getIdentifier returns 0 for a name with no matching drawable, so such names are
            // skipped.
            if (identifier != 0) {
                this.icons.add(Integer.valueOf(identifier));
            }
        }
        return this.icons;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        this.dialog.getCustomView().findViewById(R.id.dialog_progress).setVisibility(View.GONE);
        this.gridView.setAdapter(new IconGridAdapter(this.activity, arrayList));
    }

    @Override
    protected final void onProgressUpdate(Object[] objArr) {
    }

    public IconLoadTask(GridView gridView, MaterialDialog dialog) {
        this.gridView = gridView;
        this.dialog = dialog;
    }
}
