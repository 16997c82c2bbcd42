/*
 * Builds a keypad view in code: a display row, then four rows of three cells. Each key press edits
 * a digit buffer and calls update(). update() reformats the display and enables the attached set
 * button only for a usable time. Hours, minutes and seconds are each read back from the same
 * buffer by integer arithmetic.
 */
package com.selvolor.theme.nevio.muzei;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Hours, minutes and seconds picker: digits typed on its keypad shift in from the right, at most
 * six of them (hhmmss); DEL removes the last one.
 */
public final class MuzeiPicker extends LinearLayout implements View.OnClickListener
{

    /**
     * Digits are kept exactly as typed, right-aligned as hhmmss. For example, "130" means 1 minute
     * 30 seconds.
     */
    private final StringBuilder digits = new StringBuilder();
    private final TextView display;
    /**
     * Slots 0 to 9 hold the digit keys and slot 10 holds DEL. The constructor fills all eleven,
     * and setTheme depends on that.
     */
    private final Button[] keys = new Button[11];
    private Button setButton;

    public MuzeiPicker(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(VERTICAL);
        display = new TextView(context);
        display.setTextSize(36);
        display.setGravity(android.view.Gravity.CENTER);
        display.setTypeface(TypefaceCache.getTypeface(context, "Roboto-Light.ttf"));
        addView(display);
        // Twelve cells make four rows of three. The blank at index 9 puts 0 in the middle of the
        // bottom row, and '<' becomes DEL.
        String labels = "123456789 0<";
        LinearLayout row = null;
        for (int i = 0; i < labels.length(); i++)
        {
            if (i % 3 == 0)
            {
                row = new LinearLayout(context);
                addView(row);
            }
            char c = labels.charAt(i);
            View key = c == ' ' ? new View(context) : new Button(context);
            if (c != ' ')
            {
                Button button = (Button)key;
                button.setText(c == '<' ? "DEL" : String.valueOf(c));
                button.setTag(Character.valueOf(c));
                button.setOnClickListener(this);
                // The expression c - '0' turns a digit character into its slot, so '7' goes to
                // keys[7].
                keys[c == '<' ? 10 : c - '0'] = button;
            }
            // The blank cell has no height of its own, so each row is as tall as its buttons.
            row.addView(key, new LayoutParams(0, c == ' ' ? 0 : LayoutParams.WRAP_CONTENT, 1));
        }
        // With no digits entered, the display starts at 00h 00m 00s.
        update();
    }

    @Override
    public final void onClick(View view)
    {
        // The tag is the Character that the constructor stored on each button.
        char c = ((Character)view.getTag()).charValue();
        if (c == '<')
        {
            if (digits.length() > 0)
                digits.deleteCharAt(digits.length() - 1);
        } else if (digits.length() < 6)
        {
            // Once six digits are held, further digit presses are ignored; DEL still works.
            digits.append(c);
        }
        update();
    }

    private int value()
    {
        // An empty buffer counts as zero. Six digits at most means the largest value is 999999,
        // which fits in an int.
        return digits.length() == 0 ? 0 : Integer.parseInt(digits.toString());
    }

    public final int getHours()
    {
        // For example, the digits "13045" give value 13045, so hours = 13045/10000 = 1, minutes =
        // 130 % 100 = 30 and seconds = 45. Minutes and seconds can reach 99 because each is just
        // two typed digits.
        return value() / 10000;
    }

    public final int getMinutes()
    {
        return value() / 100 % 100;
    }

    public final int getSeconds()
    {
        return value() % 100;
    }

    private void update()
    {
        display.setText(TimeFormatter.formatTwoDigits(getHours()) + "h " + TimeFormatter.formatTwoDigits(getMinutes()) + "m "
                + TimeFormatter.formatTwoDigits(getSeconds()) + "s");
        // Valid when something other than zero is entered and minutes and seconds stay below 60.
        if (setButton != null)
            setButton.setEnabled(value() > 0 && getMinutes() < 60 && getSeconds() < 60);
    }

    public final void setSetButton(Button button)
    {
        setButton = button;
        // Refreshing right away makes the new button's enabled state match the digits already
        // typed.
        update();
    }

    /**
     * Colors the keys and the display from a BetterPickers style; -1 keeps the defaults.
     */
    public final void setTheme(int styleResId)
    {
        if (styleResId == -1)
            return;
        TypedArray array = getContext().obtainStyledAttributes(styleResId, com.selvolor.theme.nevio.Styleables.BetterPickersDialogFragment);
        // Both key values are read before recycle() on the line below, which invalidates the
        // array.
        ColorStateList text = array.getColorStateList(com.selvolor.theme.nevio.R.styleable.BetterPickersDialogFragment_bpKeyTextColor);
        int background = array.getResourceId(com.selvolor.theme.nevio.R.styleable.BetterPickersDialogFragment_bpKeyBackground, 0);
        // The display colour changes only when the style defines bpTextColor.
        if (array.getColorStateList(com.selvolor.theme.nevio.R.styleable.BetterPickersDialogFragment_bpTextColor) != null)
            display.setTextColor(array.getColorStateList(com.selvolor.theme.nevio.R.styleable.BetterPickersDialogFragment_bpTextColor));
        array.recycle();
        // The blank grid cell is a plain View that is not stored in keys, so it is never
        // recoloured.
        for (Button key : keys)
        {
            if (text != null)
                key.setTextColor(text);
            // A background of 0 means the style gave none, so the key keeps its default
            // background.
            if (background != 0)
                key.setBackgroundResource(background);
        }
    }
}
