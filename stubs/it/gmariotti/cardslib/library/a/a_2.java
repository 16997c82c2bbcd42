// Stand-in for cardslib's Card (it.gmariotti.cardslib.library.internal), written for this project.
package it.gmariotti.cardslib.library.a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A checkable card. i is its checked state; f shows it with its thumbnail, the app's inner layout
 * "icon_request_card_inner" (handed to a(ViewGroup, View)) and a check box.
 */
public class a_2
{
    public Context x;
    public boolean i;
    String id;
    p thumbnail;
    private d uncheck;
    private e check;

    public a_2(Context context)
    {
        x = context;
    }

    public void a(String id)
    {
        this.id = id;
    }

    /** The card's id as a number. */
    public int p()
    {
        return Integer.parseInt(id);
    }

    public void a(p thumbnail)
    {
        this.thumbnail = thumbnail;
    }

    public void a(d listener)
    {
        uncheck = listener;
    }

    public void a(e listener)
    {
        check = listener;
    }

    /** Fills the inner view; parent holds it. */
    public void a(ViewGroup parent, View view)
    {
    }

    void setChecked(boolean checked)
    {
        i = checked;
        if (checked && check != null)
            check.a(this);
        else if (!checked && uncheck != null)
            uncheck.a(this);
    }
}
