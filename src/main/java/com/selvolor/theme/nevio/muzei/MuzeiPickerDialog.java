/*
 * Shows a time picker in a support dialog fragment, styled from a theme resource id passed through
 * its arguments. newInstance puts a reference key and a style id into the argument bundle.
 * onCreate reads them back and resolves text colors, button background, divider color and dialog
 * background, falling back to built-in resources. onCreateView inflates the layout, applies those
 * values and wires the set and cancel buttons. SetClickListener and CancelClickListener hold the
 * fragment and read its timePicker and listeners fields once the view exists.
 */
package com.selvolor.theme.nevio.muzei;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.Vector;

public final class MuzeiPickerDialog extends android.support.v4.app.DialogFragment {

    /**
     * Stays -1 unless the arguments carry a reference key.
     */
    int referenceKey = -1;
    /**
     * Assigned in onCreateView, so it is null until the view is built. SetClickListener reads
     * hours, minutes and seconds from it.
     */
    MuzeiPicker timePicker;
    /**
     * Raw Vector of TimeSetListener objects. SetClickListener notifies each of them before the
     * activity or target fragment.
     */
    Vector listeners = new Vector();
    /**
     * -1 means no style was given, which keeps the default colors and backgrounds chosen in
     * onCreate.
     */
    private   int themeResId = -1;
    private   Button setButton;
    private   Button cancelButton;
    private   ColorStateList textColors;
    private   int buttonBackground;
    private   int themeColor;
    private   int dialogBackground;
    private   View divider1;
    private   View divider2;

    public static MuzeiPickerDialog newInstance(int referenceKey, int themeResId)
    {
        MuzeiPickerDialog dialog = new MuzeiPickerDialog();
        Bundle bundle = new Bundle();
        // These keys match the ones read in onCreate. Fragment arguments survive recreation, so
        // both values come back without saved instance state.
        bundle.putInt("MuzeiPickerDialog_ReferenceKey", referenceKey);
        bundle.putInt("MuzeiPickerDialog_ThemeResIdKey", themeResId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The parameter is replaced by the argument bundle, so the values come from newInstance
        // and not from saved state.
        bundle = mArguments;
        if(bundle != null && bundle.containsKey("MuzeiPickerDialog_ReferenceKey"))
            referenceKey = bundle.getInt("MuzeiPickerDialog_ReferenceKey");
        if(bundle != null && bundle.containsKey("MuzeiPickerDialog_ThemeResIdKey"))
            themeResId = bundle.getInt("MuzeiPickerDialog_ThemeResIdKey");
        // Style 1 is the platform's no-title dialog style.
        mStyle = 1;
        if(mStyle == 2 || mStyle == 3)
            mTheme = android.R.style.Theme_Panel;
        // These are the defaults used when no style id is given or the style omits an attribute.
        // The two background values are resource ids, while the colors are resolved values.
        textColors = getResources().getColorStateList(com.selvolor.theme.nevio.R.color.muzei_dialog_text_color_holo_dark);
        buttonBackground = com.selvolor.theme.nevio.R.drawable.muzei_button_background;
        themeColor = getResources().getColor(com.selvolor.theme.nevio.R.color.theme);
        dialogBackground = com.selvolor.theme.nevio.R.drawable.app_dialog_full_holo_dark;
        if(themeResId != -1)
        {
            // Reads the style's attributes through the activity's application context, so the
            // fragment must already be attached, as it is during onCreate.
            TypedArray array = mActivity.getApplicationContext().obtainStyledAttributes(themeResId, com.selvolor.theme.nevio.Styleables.BetterPickersDialogFragment);
            // Unlike the other reads this has no fallback, so a style lacking bpTextColor replaces
            // the default text colors.
            textColors = array.getColorStateList(com.selvolor.theme.nevio.R.styleable.BetterPickersDialogFragment_bpTextColor);
            buttonBackground = array.getResourceId(com.selvolor.theme.nevio.R.styleable.BetterPickersDialogFragment_bpButtonBackground, buttonBackground);
            themeColor = array.getColor(com.selvolor.theme.nevio.R.styleable.BetterPickersDialogFragment_bpDividerColor, themeColor);
            dialogBackground = array.getResourceId(com.selvolor.theme.nevio.R.styleable.BetterPickersDialogFragment_bpDialogBackground, dialogBackground);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Inflated with no parent because the returned view becomes the dialog's content.
        View view = layoutinflater.inflate(com.selvolor.theme.nevio.R.layout.muzei_picker_dialog, null);
        setButton = (Button)view.findViewById(com.selvolor.theme.nevio.R.id.set_button);
        cancelButton = (Button)view.findViewById(com.selvolor.theme.nevio.R.id.cancel_button);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        timePicker = (MuzeiPicker)view.findViewById(com.selvolor.theme.nevio.R.id.hms_picker);
        timePicker.setSetButton(setButton);
        setButton.setOnClickListener(new SetClickListener(this));
        divider1 = view.findViewById(com.selvolor.theme.nevio.R.id.divider_1);
        divider2 = view.findViewById(com.selvolor.theme.nevio.R.id.divider_2);
        // Both dividers take the resolved divider color, either the default or the one from the
        // style.
        divider1.setBackgroundColor(themeColor);
        divider2.setBackgroundColor(themeColor);
        setButton.setTextColor(textColors);
        setButton.setBackgroundResource(buttonBackground);
        cancelButton.setTextColor(textColors);
        cancelButton.setBackgroundResource(buttonBackground);
        // The picker receives the raw style id, which is -1 when none was given.
        timePicker.setTheme(themeResId);
        // Uses the fragment's dialog window, so this works only when the fragment is shown as a
        // dialog and that dialog already exists.
        mDialog.getWindow().setBackgroundDrawableResource(dialogBackground);
        return view;
    }
}
