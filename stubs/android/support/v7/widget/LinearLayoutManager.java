// Stand-in for recyclerview-v7's LinearLayoutManager (android.support.v7.widget.LinearLayoutManager), written for this project.
package android.support.v7.widget;

import android.content.Context;

/** One item a row. */
public class LinearLayoutManager extends RecyclerView.LayoutManager
{
    public LinearLayoutManager(Context context)
    {
    }
}
