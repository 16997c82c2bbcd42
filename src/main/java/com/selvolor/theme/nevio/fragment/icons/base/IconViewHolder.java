/*
 * Caches one icon cell's thumbnail, tap overlay and progress bar, and is stored as the cell view's
 * tag.
 */
package com.selvolor.theme.nevio.fragment.icons.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

final class IconViewHolder {

    ImageView thumb;
    View overlay;
    ProgressBar progress;

    IconViewHolder() {
    }

}
