/*
 * Plain holder for one launcher row: title, icon resource id, description text and status string,
 * all read by LauncherAdapter when it binds the row.
 */
package com.selvolor.theme.nevio.fragment.adapter;

public final class LauncherItem {
    String title;
    int iconRes;
    String content;
    String status;

    public LauncherItem(String title, int iconRes, String content, String status) {
        super();
        this.title = title;
        this.iconRes = iconRes;
        this.content = content;
        this.status = status;
    }
}
