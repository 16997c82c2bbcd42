package com.selvolor.theme.nevio.core.icon;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Icon names by drawable id, in the search-suggestion columns: _id and suggest_icon_1 hold the
 * drawable id, suggest_text_1 the name. Filled by IconLoadTask.
 */
public class IconDatabase extends SQLiteOpenHelper
{
    static final String TABLE = "icons";
    private static IconDatabase instance;
    private final Context context;

    public IconDatabase(Context context)
    {
        super(context.getApplicationContext(), "icons.db", null, 1);
        this.context = context.getApplicationContext();
        // Each new helper replaces instance, which the static queries below read.
        instance = this;
    }

    public static IconDatabase getInstance(Context context)
    {
        // The last helper is reused only for the same application context. Otherwise a new helper
        // becomes the instance.
        return instance != null && instance.context == context.getApplicationContext() ? instance : new IconDatabase(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, suggest_text_1 TEXT, suggest_icon_1 INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // A version change discards the table, and IconLoadTask refills the rows on every run.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * The row of one drawable id, with the cursor already on it (empty when the id has no name).
     */
    public static Cursor queryIcon(int id)
    {
        // instance must already exist, so getInstance has to be called first, as
        // IconSearchProvider does.
        Cursor cursor = instance.getReadableDatabase().query(TABLE, null, "_id = ?", new String[]{String.valueOf(id)}, null, null, null);
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * Search suggestions whose name contains part; choosing one appends its id to the intent data.
     */
    public static Cursor searchIcons(String part)
    {
        // part is bound as an argument, not spliced into the SQL, but any % or _ in it still acts
        // as a LIKE wildcard.
        return instance.getReadableDatabase().query(TABLE, new String[]{"_id", "suggest_text_1", "suggest_icon_1",
                "_id AS suggest_intent_data_id"}, "suggest_text_1 LIKE ?", new String[]{"%" + part + "%"}, null, null, "suggest_text_1");
    }
}
