package com.selvolor.theme.nevio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helpers: waiting on the main looper and background work, reading and drawing what is on screen. */
public final class TestSupport
{
    private TestSupport()
    {
    }

    /** Runs the main looper until the condition holds, giving background threads time; fails after 15 s. */
    public static void await(BooleanSupplier condition)
    {
        // A 15 s deadline. It is checked after the condition, so a condition that already holds
        // never times out.
        long end = System.currentTimeMillis() + 15000;
        while (true)
        {
            // Idling first delivers posted results before the check. The sleep below gives other
            // threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("condition not met in time");
            try
            {
                Thread.sleep(20);
            }
            catch (InterruptedException e)
            {
                // An interrupt fails the test rather than silently cutting the wait short.
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown text views under root, in layout order. */
    public static List<String> texts(View root)
    {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out)
    {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Empty texts are left out, so a blank label adds no entry.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** The texts of every dialog that is showing. */
    public static List<String> dialogTexts()
    {
        List<String> out = new ArrayList<>();
        // The list can hold dialogs that are no longer showing, so isShowing filters them out.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing())
                out.addAll(texts(d.getWindow().getDecorView()));
        return out;
    }

    /** Finds the shown view under root whose text equals text. */
    public static View withText(View root, String text)
    {
        if (root.getVisibility() != View.VISIBLE)
            return null;
        // contentEquals accepts any CharSequence, so spanned text matches too. The first match in
        // depth-first order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()))
            return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
            {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Draws the views one over the other (each centred) into a PNG file. */
    public static void savePng(File file, View... views) throws Exception
    {
        // The first view sets the bitmap size and is drawn at the top. max(1, ...) keeps a view
        // that was never laid out from giving a zero size, which createBitmap rejects.
        View base = views[0];
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View v : views)
        {
            canvas.save();
            // Other views are centred both ways. For example, a 1080x1920 base and a 900x600
            // dialog give an offset of (90, 660). The base itself gets 0 both ways.
            canvas.translate((base.getWidth() - v.getWidth()) / 2f, v == base ? 0 : (base.getHeight() - v.getHeight()) / 2f);
            v.draw(canvas);
            canvas.restore();
        }
        // A file with no parent folder gives a null parent here and fails.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
