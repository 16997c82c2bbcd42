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
public class MaterialDialog extends Dialog
{
    private final Builder builder;
    private View custom;
    private int selected;

    MaterialDialog(Builder b)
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
        if (builder.positive == null && builder.choice.onSelection(this, index))
            dismiss();
    }

    private void press(boolean positive)
    {
        if (positive && builder.choice != null && selected >= 0)
            builder.choice.onSelection(this, selected);
        if (builder.callback != null)
        {
            if (positive)
                builder.callback.onPositive(this);
            else
                builder.callback.onNegative(this);
        }
        dismiss();
    }

    /** The view inflated from Builder.customView(int), or null. */
    public final View getCustomView()
    {
        return custom;
    }

    /**
     * Collects the dialog's parts; build() builds the dialog without showing it (every caller shows it).
     * The no-argument setters stand for the library's setters whose argument the code hides: noTitle() and
     * noContent() set no text, defaultPositiveText() and defaultNegativeText() show the positive and negative
     * buttons with the platform's labels, notCancelable() makes the dialog not cancelable.
     */
    public static class Builder
    {
        final Context context;
        String title, content, positive, negative;
        String[] items;
        int positiveColor, negativeColor, layout, theme = Theme.LIGHT, selected = -1;
        boolean cancelable = true;
        ButtonCallback callback;
        ListCallbackSingleChoice choice;

        public Builder(Context context)
        {
            this.context = context;
        }

        public Builder title(String title)
        {
            this.title = title;
            return this;
        }

        public Builder content(String content)
        {
            this.content = content;
            return this;
        }

        public Builder positiveText(String text)
        {
            positive = text;
            return this;
        }

        public Builder negativeText(String text)
        {
            negative = text;
            return this;
        }

        public Builder positiveColor(int color)
        {
            positiveColor = color;
            return this;
        }

        public Builder negativeColor(int color)
        {
            negativeColor = color;
            return this;
        }

        public Builder customView(int layoutRes)
        {
            layout = layoutRes;
            return this;
        }

        public Builder theme(int theme)
        {
            this.theme = theme;
            return this;
        }

        public Builder callback(ButtonCallback callback)
        {
            this.callback = callback;
            return this;
        }

        public Builder items(String[] items)
        {
            this.items = items;
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selected, ListCallbackSingleChoice callback)
        {
            this.selected = selected;
            choice = callback;
            return this;
        }

        public Builder noTitle()
        {
            return this;
        }

        public Builder noContent()
        {
            return this;
        }

        public Builder defaultPositiveText()
        {
            return positiveText(context.getString(android.R.string.ok));
        }

        public Builder defaultNegativeText()
        {
            return negativeText(context.getString(android.R.string.cancel));
        }

        public Builder notCancelable()
        {
            cancelable = false;
            return this;
        }

        public MaterialDialog build()
        {
            return new MaterialDialog(this);
        }
    }

    /** Button callback: onPositive and onNegative buttons. Both do nothing by default. */
    public static abstract class ButtonCallback
    {
        public void onPositive(MaterialDialog dialog)
        {
        }

        public void onNegative(MaterialDialog dialog)
        {
        }
    }

    /** Single-choice callback; returning true accepts the choice and lets the dialog close. */
    public interface ListCallbackSingleChoice
    {
        boolean onSelection(MaterialDialog dialog, int which);
    }
}
