// Stand-in for material-dialogs' MaterialDialog.Builder (com.afollestad.materialdialogs), written for this project.
package com.afollestad.materialdialogs;

import android.content.Context;

/**
 * Collects the dialog's parts; j() builds the dialog without showing it (every caller shows it).
 * The no-argument setters stand for the library's setters whose argument the code hides: e() and f()
 * set no text, g()/h() show the positive/negative button with the platform's labels, i() not cancelable.
 */
public class k
{
    final Context context;
    String title, content, positive, negative;
    String[] items;
    int positiveColor, negativeColor, layout, theme = ae.a, selected = -1;
    boolean cancelable = true;
    l callback;
    q choice;

    public k(Context context)
    {
        this.context = context;
    }

    public k a(String title)
    {
        this.title = title;
        return this;
    }

    public k b(String content)
    {
        this.content = content;
        return this;
    }

    public k c(String text)
    {
        positive = text;
        return this;
    }

    public k d(String text)
    {
        negative = text;
        return this;
    }

    public k a(int color)
    {
        positiveColor = color;
        return this;
    }

    public k b(int color)
    {
        negativeColor = color;
        return this;
    }

    public k c(int layoutRes)
    {
        layout = layoutRes;
        return this;
    }

    public k d(int theme)
    {
        this.theme = theme;
        return this;
    }

    public k a(l callback)
    {
        this.callback = callback;
        return this;
    }

    public k a(String[] items)
    {
        this.items = items;
        return this;
    }

    public k a(int selected, q callback)
    {
        this.selected = selected;
        choice = callback;
        return this;
    }

    public k e()
    {
        return this;
    }

    public k f()
    {
        return this;
    }

    public k g()
    {
        return c(context.getString(android.R.string.ok));
    }

    public k h()
    {
        return d(context.getString(android.R.string.cancel));
    }

    public k i()
    {
        cancelable = false;
        return this;
    }

    public f j()
    {
        return new f(this);
    }
}
