/*
 * Works in two phases. doInBackground turns each section's drawable names into ids, rewrites the
 * icon name table in one transaction and then loads the request-screen data. onPostExecute then
 * runs on the main thread, publishes the six sections and their concatenation to IconBase, and
 * raises the loaded flag. Readers of IconBase therefore see either null or complete lists.
 */
package com.selvolor.theme.nevio.core.icon;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.fragment.icons.DialogFlag;
import com.selvolor.theme.nevio.util.AppFilterParser;
import com.selvolor.theme.nevio.util.AppLoader;

import java.util.ArrayList;

/**
 * Loads the icon sections named in R.array.icon_section1..6 into IconBase and the icon name
 * database, then the app lists of the icon request screen. context must be set before execute.
 */
public final class IconLoadTask extends AsyncTask<Void, Void, ArrayList<ArrayList<Integer>>>
{
    public Context context;

    /**
     * This order fixes the section order: entry 0 becomes SECTION_1 and so on, and onPostExecute
     * reads exactly six entries.
     */
    private static final int[] sectionArrays = {R.array.icon_section1, R.array.icon_section2, R.array.icon_section3,
            R.array.icon_section4, R.array.icon_section5, R.array.icon_section6};

    public IconLoadTask()
    {
    }

    @Override
    protected ArrayList<ArrayList<Integer>> doInBackground(Void... params)
    {
        Resources res = context.getResources();
        ArrayList<ArrayList<Integer>> sections = new ArrayList<ArrayList<Integer>>();
        SQLiteDatabase db = IconDatabase.getInstance(context).getWritableDatabase();
        db.beginTransaction();
        try
        {
            // Old rows are cleared first, so names dropped from the arrays stop appearing as
            // search results.
            db.delete(IconDatabase.TABLE, null, null);
            for (int array : sectionArrays)
            {
                ArrayList<Integer> section = new ArrayList<Integer>();
                for (String name : res.getStringArray(array))
                {
                    // getIdentifier returns 0 when no drawable of that name exists in this
                    // package.
                    int id = res.getIdentifier("drawable/" + name, null, context.getPackageName());
                    // Names with no matching drawable are skipped, as in dialog.IconLoadTask.
                    if (id != 0)
                    {
                        section.add(id);
                        ContentValues values = new ContentValues();
                        values.put("_id", id);
                        values.put("suggest_text_1", name);
                        values.put("suggest_icon_1", id);
                        // With CONFLICT_REPLACE, a name listed in two sections yields one row,
                        // while its id still stays in both section lists.
                        db.insertWithOnConflict(IconDatabase.TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    }
                }
                sections.add(section);
            }
            db.setTransactionSuccessful();
        }
        finally
        {
            // endTransaction commits only if setTransactionSuccessful was reached; an exception
            // rolls back both the delete and the inserts, keeping the previous table.
            db.endTransaction();
        }
        // The icon request list needs the appfilter entries before the apps are compared with them.
        AppFilterParser.loadAppFilter(context);
        AppLoader.loadApps(context);
        return sections;
    }

    @Override
    protected void onPostExecute(ArrayList<ArrayList<Integer>> sections)
    {
        IconBase.SECTION_1 = sections.get(0);
        IconBase.SECTION_2 = sections.get(1);
        IconBase.SECTION_3 = sections.get(2);
        IconBase.SECTION_4 = sections.get(3);
        IconBase.SECTION_5 = sections.get(4);
        IconBase.SECTION_6 = sections.get(5);
        // icons is the sections joined in order, so positions count through SECTION_1 first and
        // SECTION_6 last.
        ArrayList<Integer> icons = new ArrayList<Integer>();
        for (ArrayList<Integer> section : sections)
        {
            icons.addAll(section);
        }
        IconBase.icons = icons;
        // Icons now opens without the loading screen.
        DialogFlag.iconsLoaded = true;
    }
}
