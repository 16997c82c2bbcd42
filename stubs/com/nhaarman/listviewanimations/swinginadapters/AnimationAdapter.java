// Stand-in for ListViewAnimations' AnimationAdapter (com.nhaarman.listviewanimations), written for this project.
package com.nhaarman.listviewanimations.swinginadapters;

import android.animation.Animator;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/** Wraps an adapter and animates each row the first time it appears in the list set with setAbsListView(AbsListView). */
public abstract class AnimationAdapter extends BaseAdapter
{
    private final BaseAdapter adapter;
    private AbsListView list;
    private int lastAnimated = -1;

    protected AnimationAdapter(BaseAdapter adapter)
    {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver()
        {
            @Override
            public void onChanged()
            {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated()
            {
                notifyDataSetInvalidated();
            }
        });
    }

    public void setAbsListView(AbsListView list)
    {
        this.list = list;
    }

    /** The animation that brings a row in. */
    protected abstract Animator getAnimator(View row);

    @Override
    public int getCount()
    {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position)
    {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position)
    {
        return adapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = adapter.getView(position, convertView, parent);
        // Without a list set, rows here just show unanimated, while the library's adapter throws
        // IllegalStateException until setAbsListView is called; this stub also has no delay
        // between successive rows.
        if (list != null && position > lastAnimated)
        {
            lastAnimated = position;
            Animator animator = getAnimator(row);
            animator.setDuration(300);
            animator.start();
        }
        return row;
    }
}
