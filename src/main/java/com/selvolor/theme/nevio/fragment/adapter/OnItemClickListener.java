/*
 * Callback that receives the adapter position of a clicked launcher row.
 */
package com.selvolor.theme.nevio.fragment.adapter;

public interface OnItemClickListener {
    void onItemClick(int position);
}
