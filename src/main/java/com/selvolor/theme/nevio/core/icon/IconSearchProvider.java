package com.selvolor.theme.nevio.core.icon;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

/**
 * Icon search over IconDatabase: search_suggest_query/<part> gives the suggestions, icon/<id>
 * (the data of a chosen suggestion) gives that icon's row.
 */
public class IconSearchProvider extends ContentProvider
{
    @Override
    public boolean onCreate()
    {
        // Nothing to open here. The database is opened on the first query.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        // Creates the shared helper if needed, because the static IconDatabase queries read
        // instance.
        IconDatabase.getInstance(getContext());
        List<String> path = uri.getPathSegments();
        // icon/<id>: an id that is not numeric makes parseInt throw NumberFormatException.
        if (path.size() == 2 && "icon".equals(path.get(0)))
        {
            return IconDatabase.queryIcon(Integer.parseInt(path.get(1)));
        }
        if (!path.isEmpty() && SearchManager.SUGGEST_URI_PATH_QUERY.equals(path.get(0)))
        {
            // The typed text is the last path segment, or the selection argument when the
            // searchable names a suggestion selection.
            String part = path.size() > 1 ? path.get(1) : selectionArgs != null && selectionArgs.length > 0 ? selectionArgs[0] : "";
            return IconDatabase.searchIcons(part);
        }
        // Any other path is rejected rather than answered with an empty cursor.
        throw new IllegalArgumentException("Unknown Uri: " + uri);
    }

    @Override
    public String getType(Uri uri)
    {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        throw new UnsupportedOperationException();
    }
}
