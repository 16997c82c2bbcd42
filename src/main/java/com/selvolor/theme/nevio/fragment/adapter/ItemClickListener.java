/*
 * Click handler tied to one row position. On click it passes that position to the adapter's
 * itemClickListener, which is read at click time. If no listener is set, it does nothing.
 */
package com.selvolor.theme.nevio.fragment.adapter;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final LauncherAdapter adapter;
    final int position;

    ItemClickListener(LauncherAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position);
        }
    }
}
