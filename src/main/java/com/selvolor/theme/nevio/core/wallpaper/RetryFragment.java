package com.selvolor.theme.nevio.core.wallpaper;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvolor.theme.nevio.MainActivity;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;

/**
 * Shown when the wallpaper list is not loaded. Retry fetches the manifest again and opens the
 * wallpaper screen as soon as the list is there, checking every 250 ms for up to 10 seconds.
 */
public final class RetryFragment extends Fragment implements View.OnClickListener, Runnable
{
    private final Handler handler = new Handler();
    private int checks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.wall_retry, container, false);
        view.findViewById(R.id.wall_retry_button).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v)
    {
        ThemeApp.loadWallpaperManifest();
        // Restarting the count and removing any pending check keeps repeated taps from running
        // parallel polls. 40 checks of 250 ms give the 10 seconds.
        checks = 0;
        handler.removeCallbacks(this);
        handler.postDelayed(this, 250);
    }

    @Override
    public void run()
    {
        // Stops once this screen has been left and its view torn down.
        if (mView == null)
            return;
        // A found list ends the polling, so the screen is switched only once.
        if (WallpaperStore.list != null)
            ((MainActivity) mActivity).selectItemById(103);
        else if (++checks < 40)
            handler.postDelayed(this, 250);
    }
}
