// Stand-in for material-dialogs' MaterialDialog (com.afollestad.materialdialogs), written for this project.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * A platform dialog showing the builder's title, content, custom view, single-choice items and
 * buttons as plain views. A button or an accepted choice runs the callback, then dismisses.
 */
public class f extends Dialog
{
    private final k builder;
    private View custom;
    private int selected;

    f(k b)
    {
        super(b.context, b.theme);
        builder = b;
        selected = b.selected;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * c.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        if (b.title != null)
        {
            TextView title = new TextView(c);
            title.setText(b.title);
            title.setTextSize(20);
            root.addView(title);
        }
        if (b.content != null)
        {
            TextView content = new TextView(c);
            content.setText(b.content);
            root.addView(content);
        }
        if (b.layout != 0)
        {
            custom = LayoutInflater.from(c).inflate(b.layout, root, false);
            root.addView(custom);
        }
        if (b.items != null)
        {
            RadioGroup group = new RadioGroup(c);
            for (int i = 0; i < b.items.length; i++)
            {
                final int index = i;
                RadioButton item = new RadioButton(c);
                item.setText(b.items[i]);
                item.setOnClickListener(v -> choose(index));
                group.addView(item);
                if (i == selected)
                    group.check(item.getId());
            }
            root.addView(group);
        }
        LinearLayout buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.END);
        addButton(buttons, b.negative, b.negativeColor, false);
        addButton(buttons, b.positive, b.positiveColor, true);
        root.addView(buttons);
        setContentView(root);
        setCancelable(b.cancelable);
    }

    private void addButton(LinearLayout row, String text, int color, final boolean positive)
    {
        if (text == null)
            return;
        Button button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        if (color != 0)
            button.setTextColor(color);
        button.setOnClickListener(v -> press(positive));
        row.addView(button);
    }

    /** An item click selects it; without a positive button it is handed on at once. */
    private void choose(int index)
    {
        selected = index;
        if (builder.positive == null && builder.choice.a(this, index))
            dismiss();
    }

    private void press(boolean positive)
    {
        if (positive && builder.choice != null && selected >= 0)
            builder.choice.a(this, selected);
        if (builder.callback != null)
        {
            if (positive)
                builder.callback.a(this);
            else
                builder.callback.b(this);
        }
        dismiss();
    }

    /** The view inflated from k.c(int), or null. */
    public final View g()
    {
        return custom;
    }
}
