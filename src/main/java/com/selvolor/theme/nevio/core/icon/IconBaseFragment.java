/*
 * Inflates the shared icon grid layout and keeps its GridView, so that subclasses fill it through
 * setGridAdapter once their data is ready.
 */
package com.selvolor.theme.nevio.core.icon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.selvolor.theme.nevio.R;

/**
 * A fragment showing a grid, with a spinner (R.id.pending) until the subclass hides it.
 */
public abstract class IconBaseFragment extends Fragment
{
    private GridView grid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.icons_grid_base, container, false);
        grid = (GridView) view.findViewById(R.id.icons_grid);
        return view;
    }

    public GridView getGridView()
    {
        return grid;
    }

    /**
     * Valid only after onCreateView has run, because grid is assigned there and is null before
     * that.
     */
    public void setGridAdapter(ListAdapter adapter)
    {
        grid.setAdapter(adapter);
    }
}
