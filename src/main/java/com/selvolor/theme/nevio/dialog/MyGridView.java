/*
 * Grid view that, with a wrap_content height, measures tall enough to lay out all its rows. Any
 * other height is measured as usual.
 */
package com.selvolor.theme.nevio.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // With wrap_content height, measure against a very large bound so every row is laid out.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams params = getLayoutParams();
        int i;
        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Shifting right by 2 keeps the size within the bits a measure spec leaves for size,
            // since its top two bits hold the mode.
            i = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        } else {
            i = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, i);
    }
}
