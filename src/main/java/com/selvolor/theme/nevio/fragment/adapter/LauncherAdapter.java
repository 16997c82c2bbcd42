/*
 * RecyclerView adapter that shows LauncherItem rows as cards. Callers fill the public items list,
 * and its size is the item count. Each bind sets a click listener carrying the row's position and
 * picks a light or dark card background from ThemeManager.applyTheme. It also fills the texts and
 * icon, and colours the header by matching the title against the launcher-name string resources.
 * The status text turns the installed colour only for the exact string "Installed". A running mark
 * of the highest position bound so far chooses the animation: a new, higher position plays a
 * one-second BounceInUp, and any rebind plays a half-second FadeIn.
 */
package com.selvolor.theme.nevio.fragment.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;
import com.selvolor.theme.nevio.util.ThemeManager;

import java.util.ArrayList;

public final class LauncherAdapter extends RecyclerView.Adapter {
    /**
     * Raw list, and each element is cast to LauncherItem when bound, so any other type fails with
     * ClassCastException.
     */
    public final ArrayList items;
    /**
     * Can be set or replaced after rows are bound, because ItemClickListener reads it on each
     * click.
     */
    public OnItemClickListener itemClickListener;
    Context context;
    /**
     * Starts at -1 so that position 0 counts as new on its first bind.
     */
    private int lastAnimatedPosition = -1;

    public LauncherAdapter(Context context) {
        super();
        this.context = context;
        this.items = new ArrayList();
    }


    @Override
    public final int getItemCount() {
        return items.size();
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        LauncherViewHolder mHolder = (LauncherViewHolder) holder;

        // A new listener on every bind, holding the position given to this bind.
        mHolder.itemView.setOnClickListener(new ItemClickListener(this, position));

        // A theme value of 0 gives the light card background; any other value gives the dark one.
        if (ThemeManager.applyTheme(context) == 0) {
            mHolder.cardView.setCardBackgroundColor(
                    context.getResources().getColor(R.color.cardview_light_background));
        } else {
            mHolder.cardView.setCardBackgroundColor(
                    context.getResources().getColor(R.color.cardview_dark_background));
        }

        mHolder.titleView.setText(((LauncherItem) items.get(position)).title);
        mHolder.iconView.setImageResource(((LauncherItem) items.get(position)).iconRes);
        mHolder.contentView.setText(((LauncherItem) items.get(position)).content);
        mHolder.installedView.setText(((LauncherItem) items.get(position)).status);

        // Launcher names are read from ThemeApp.currentContext() resources, while colours come
        // from this adapter's context. A title that matches no name leaves the header colour as it
        // was.
        Resources res = context.getResources();
        if (((LauncherItem) items.get(position)).title.equals(
                ThemeApp.currentContext().getResources().getString(R.string.launcher_action))) {
            mHolder.headerView.setBackgroundColor(res.getColor(R.color.Action));
        } else if (((LauncherItem) items.get(position)).title.equals(
                ThemeApp.currentContext().getResources().getString(R.string.launcher_adw))) {
            mHolder.headerView.setBackgroundColor(res.getColor(R.color.ADW));
        } else if (((LauncherItem) items.get(position)).title.equals(
                ThemeApp.currentContext().getResources().getString(R.string.launcher_adwex))) {
            mHolder.headerView.setBackgroundColor(res.getColor(R.color.ADWEX));
        } else if (((LauncherItem) items.get(position)).title.equals(
                ThemeApp.currentContext().getResources().getString(R.string.launcher_apex))) {
            mHolder.headerView.setBackgroundColor(res.getColor(R.color.Apex));
        } else if (((LauncherItem) items.get(position)).title.equals(
                ThemeApp.currentContext().getResources().getString(R.string.launcher_atom))) {
            mHolder.headerView.setBackgroundColor(res.getColor(R.color.Atom));
        } else if (((LauncherItem) items.get(position)).title.equals(
                ThemeApp.currentContext().getResources().getString(R.string.launcher_aviate))) {
            mHolder.headerView.setBackgroundColor(res.getColor(R.color.Aviate));
        } else if (((LauncherItem) items.get(position)).title.equals(
                ThemeApp.currentContext().getResources().getString(R.string.launcher_cm12))) {
            mHolder.headerView.setBackgroundColor(res.getColor(R.color.CM12));
        } else if (((LauncherItem) items.get(position)).title.equals(
                ThemeApp.currentContext().getResources().getString(R.string.launcher_go))) {
            mHolder.headerView.setBackgroundColor(res.getColor(R.color.GO));
        } else if (((LauncherItem) items.get(position)).title.equals(
                ThemeApp.currentContext().getResources().getString(R.string.launcher_inspire))) {
            mHolder.headerView.setBackgroundColor(res.getColor(R.color.Inspire));
        } else if (((LauncherItem) items.get(position)).title.equals(
                ThemeApp.currentContext().getResources().getString(R.string.launcher_kklauncher))) {
            mHolder.headerView.setBackgroundColor(res.getColor(R.color.KK));
        } else if (((LauncherItem) items.get(position)).title.equals(
                ThemeApp.currentContext().getResources().getString(R.string.launcher_lucid))) {
            mHolder.headerView.setBackgroundColor(res.getColor(R.color.Lucid));
        } else if (((LauncherItem) items.get(position)).title.equals(
                ThemeApp.currentContext().getResources().getString(R.string.launcher_next))) {
            mHolder.headerView.setBackgroundColor(res.getColor(R.color.Next));
        } else if (((LauncherItem) items.get(position)).title.equals(
                ThemeApp.currentContext().getResources().getString(R.string.launcher_nine))) {
            mHolder.headerView.setBackgroundColor(res.getColor(R.color.Nine));
        } else if (((LauncherItem) items.get(position)).title.equals(
                ThemeApp.currentContext().getResources().getString(R.string.launcher_nova))) {
            mHolder.headerView.setBackgroundColor(res.getColor(R.color.Nova));
        } else if (((LauncherItem) items.get(position)).title.equals(
                ThemeApp.currentContext().getResources().getString(R.string.launcher_solo))) {
            mHolder.headerView.setBackgroundColor(res.getColor(R.color.Solo));
        } else if (((LauncherItem) items.get(position)).title.equals(
                ThemeApp.currentContext().getResources().getString(R.string.launcher_smart))) {
            mHolder.headerView.setBackgroundColor(res.getColor(R.color.Smart));
        } else if (((LauncherItem) items.get(position)).title.equals(
                ThemeApp.currentContext().getResources().getString(R.string.launcher_themer))) {
            mHolder.headerView.setBackgroundColor(res.getColor(R.color.Themer));
        } else if (((LauncherItem) items.get(position)).title.equals(
                ThemeApp.currentContext().getResources().getString(R.string.launcher_tsf))) {
            mHolder.headerView.setBackgroundColor(res.getColor(R.color.TSF));
        } else if (((LauncherItem) items.get(position)).title.equals(
                ThemeApp.currentContext().getResources().getString(R.string.launcher_unicon))) {
            mHolder.headerView.setBackgroundColor(res.getColor(R.color.Unicon));
        }

        // Case-sensitive match on the literal "Installed". Any other status gets the not-installed
        // colour.
        if (((LauncherItem) items.get(position)).status.equals("Installed")) {
            mHolder.installedView.setTextColor(res.getColor(R.color.applycards_installed));
        } else {
            mHolder.installedView.setTextColor(res.getColor(R.color.applycards_notinstalled));
        }

        View view = mHolder.cardView;
        // Example: binding positions 0, 1 and 2 bounces each one and raises the mark to 2.
        // Scrolling back to 1 then only fades it in.
        if (position > lastAnimatedPosition) {
            YoYo.AnimationComposer animator =
                    YoYo.with(Techniques.BounceInUp);
            animator.duration = 1000L;
            animator.playOn(view);
            lastAnimatedPosition = position;
        } else {
            YoYo.AnimationComposer animator =
                    YoYo.with(Techniques.FadeIn);
            animator.duration = 500L;
            animator.playOn(view);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so every row uses the same item layout.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout
                .fragment_launcher_list_item, null);
        return new LauncherViewHolder(v);
    }

}
