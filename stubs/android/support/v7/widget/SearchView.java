// Stand-in for appcompat-v7's SearchView (android.support.v7.widget.SearchView), written for this project.
package android.support.v7.widget;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;

/**
 * A query field (id search_src_text of the app) offering the searchable's suggestions; picking one starts the
 * searchable activity with the suggestion's intent action and data.
 */
public class SearchView extends LinearLayout
{
    private final SearchAutoComplete query;

    public SearchView(Context context)
    {
        super(context);
        query = new SearchAutoComplete(context);
        query.setId(getResources().getIdentifier("search_src_text", "id", context.getPackageName()));
        // Submitting the field starts no search, unlike the library, which sends the query to the
        // searchable activity.
        query.setSingleLine();
        addView(query, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setSearchableInfo(SearchableInfo info)
    {
        if (info == null)
        {
            return;
        }
        if (info.getHintId() != 0)
        {
            query.setHint(info.getHintId());
        }
        SearchManager searchManager = (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);
        SimpleCursorAdapter suggestions = new SimpleCursorAdapter(getContext(), android.R.layout.simple_list_item_1, null,
                new String[] {SearchManager.SUGGEST_COLUMN_TEXT_1}, new int[] {android.R.id.text1}, 0);
        suggestions.setFilterQueryProvider(text -> searchManager.getSuggestions(info, text == null ? "" : text.toString()));
        suggestions.setCursorToStringConverter(c -> c.getString(c.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
        query.setAdapter(suggestions);
        query.setThreshold(info.getSuggestThreshold());
        query.setOnItemClickListener((parent, view, position, id) ->
        {
            Cursor c = suggestions.getCursor();
            c.moveToPosition(position);
            String data = column(c, SearchManager.SUGGEST_COLUMN_INTENT_DATA, info.getSuggestIntentData());
            String dataId = column(c, SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID, null);
            if (data != null && dataId != null)
            {
                data += "/" + Uri.encode(dataId);
            }
            // No query extras are added, unlike the library, which passes the typed query along.
            Intent intent = new Intent(column(c, SearchManager.SUGGEST_COLUMN_INTENT_ACTION,
                    info.getSuggestIntentAction() != null ? info.getSuggestIntentAction() : Intent.ACTION_SEARCH));
            intent.setComponent(info.getSearchActivity());
            if (data != null)
            {
                intent.setData(Uri.parse(data));
            }
            getContext().startActivity(intent);
        });
    }

    private static String column(Cursor c, String name, String fallback)
    {
        int index = c.getColumnIndex(name);
        return index < 0 || c.isNull(index) ? fallback : c.getString(index);
    }

    public static class SearchAutoComplete extends AutoCompleteTextView
    {
        public SearchAutoComplete(Context context)
        {
            super(context);
        }
    }
}
