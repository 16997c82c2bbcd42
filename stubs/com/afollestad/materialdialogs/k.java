// Stand-in for material-dialogs' MaterialDialog.Builder (com.afollestad.materialdialogs), written for this project.
package com.afollestad.materialdialogs;

import android.content.Context;

/**
 * Collects the dialog's parts; j() builds the dialog without showing it (every caller shows it).
 * The no-argument setters stand for the library's setters whose constant argument was folded away:
 * e() the changelog title, f() the Themer content, g()/h() positive/negative texts, i() not cancelable.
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
        return a("Changelog");
    }

    public k f()
    {
        return b("Apply this theme in Themer?");
    }

    public k g()
    {
        return c("APPLY");
    }

    public k h()
    {
        return d("CANCEL");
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
