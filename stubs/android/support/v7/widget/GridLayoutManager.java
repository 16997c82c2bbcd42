// Stand-in for recyclerview-v7's GridLayoutManager (android.support.v7.widget.GridLayoutManager), written for this project.
package android.support.v7.widget;

import android.content.Context;

/** spanCount items a row. */
public class GridLayoutManager extends LinearLayoutManager
{
    public GridLayoutManager(Context context, int spanCount)
    {
        super(context);
        span = spanCount;
    }
}
