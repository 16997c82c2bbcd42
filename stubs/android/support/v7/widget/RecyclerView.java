// Stand-in for recyclerview-v7's RecyclerView (android.support.v7.widget.RecyclerView), written for this project.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A scrolling list that builds a view for every item of its adapter, in rows of as many columns as its layout
 * manager has. Views are not recycled.
 */
public class RecyclerView extends ScrollView
{
    private final LinearLayout rows;
    private LayoutManager layout;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Only a hint for the real list's layout passes. */
    public void setHasFixedSize(boolean fixedSize)
    {
    }

    public void setLayoutManager(LayoutManager layoutManager)
    {
        layout = layoutManager;
        fill();
    }

    public void setAdapter(Adapter newAdapter)
    {
        adapter = newAdapter;
        // A null adapter throws here, while the real RecyclerView accepts null.
        adapter.view = this;
        fill();
    }

    void fill()
    {
        rows.removeAllViews();
        if (adapter == null || layout == null)
        {
            return;
        }
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++)
        {
            if (i % layout.span == 0)
            {
                row = new LinearLayout(getContext());
                row.setWeightSum(layout.span);
                rows.addView(row);
            }
            // The view type is always 0 because getItemViewType is never asked, unlike in the real
            // RecyclerView.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            row.addView(holder.itemView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public abstract static class Adapter
    {
        RecyclerView view;

        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public final void notifyDataSetChanged()
        {
            if (view != null)
            {
                view.fill();
            }
        }
    }

    public abstract static class ViewHolder
    {
        public final View itemView;

        public ViewHolder(View itemView)
        {
            this.itemView = itemView;
        }
    }

    /** Lays the items out in rows of span columns. */
    public abstract static class LayoutManager
    {
        int span = 1;
    }
}
