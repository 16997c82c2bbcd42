package com.selvolor.theme.nevio;

/**
 * Attribute arrays for obtainStyledAttributes, declared in res/values/attrs.xml. aapt sorts each
 * array by attribute id, so the indexes the callers read follow the declaration order there.
 */
public final class Styleables
{
    /** 0 insetForeground. */
    public static final int[] ScrimInsetsView = R.styleable.ScrimInsetsView;

    /** 0 text colors, 5 button background, 7 divider color, 9 dialog background. */
    public static final int[] BetterPickersDialogFragment = R.styleable.BetterPickersDialogFragment;

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private Styleables()
    {
    }
}
