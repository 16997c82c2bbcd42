/*
 * Hosts the theme app's screens and routes incoming intents. onCreate applies the theme, then
 * shows only the license fragment when unlicensed. Otherwise a first creation runs the build
 * check, which on result 0 clears image caches and opens a changelog dialog, and then shows Home;
 * a recreation restores selectedWallpaper from saved state. handleIntent serves both the launching
 * intent and onNewIntent, covering icon-search VIEW results, SET_WALLPAPER and four icon-pick
 * actions. Drawer clicks reach selectItemById by the ids set in createNavConfig, and each swaps
 * the content through the one fragmentManager. The export callbacks show a progress dialog, then
 * mail the icon request zip.
 */
package com.selvolor.theme.nevio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.webkit.WebView;
import android.widget.GridView;

import com.afollestad.materialdialogs.Theme;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.nevio.core.icon.IconApplier;
import com.selvolor.theme.nevio.core.icon.IconBase;
import com.selvolor.theme.nevio.core.wallpaper.ConnectionChecker;
import com.selvolor.theme.nevio.core.wallpaper.RetryFragment;
import com.selvolor.theme.nevio.core.wallpaper.WallpaperSet;
import com.selvolor.theme.nevio.core.wallpaper.WallpaperStore;
import com.selvolor.theme.nevio.dialog.IconLoadTask;
import com.selvolor.theme.nevio.dialog.IconNameDialog;
import com.selvolor.theme.nevio.dialog.ProgressDialogFragment;
import com.selvolor.theme.nevio.fragment.AboutFragment;
import com.selvolor.theme.nevio.fragment.ContactFragment;
import com.selvolor.theme.nevio.fragment.ExportCallback;
import com.selvolor.theme.nevio.fragment.HelpFragment;
import com.selvolor.theme.nevio.fragment.HomeFragment;
import com.selvolor.theme.nevio.fragment.IconsFragment;
import com.selvolor.theme.nevio.fragment.LauncherFragment;
import com.selvolor.theme.nevio.fragment.LoadingFragment;
import com.selvolor.theme.nevio.fragment.SettingsFragment;
import com.selvolor.theme.nevio.fragment.WallpaperFragment;
import com.selvolor.theme.nevio.fragment.IconRequestFragment;
import com.selvolor.theme.nevio.fragment.drawer.NavDrawerAdapter;
import com.selvolor.theme.nevio.fragment.drawer.NavDrawerConfig;
import com.selvolor.theme.nevio.fragment.drawer.NavHeaderItem;
import com.selvolor.theme.nevio.fragment.drawer.NavIconItem;
import com.selvolor.theme.nevio.fragment.drawer.NavItem;
import com.selvolor.theme.nevio.fragment.drawer.NavSectionItem;
import com.selvolor.theme.nevio.fragment.drawer.NavSubItem;
import com.selvolor.theme.nevio.fragment.icons.DialogFlag;
import com.selvolor.theme.nevio.fragment.icons.FlagStore;
import com.selvolor.theme.nevio.util.BuildNumberChecker;
import com.selvolor.theme.nevio.util.SettingsPrefs;
import com.selvolor.theme.nevio.util.ThemeManager;
import com.selvolor.theme.nevio.util.state.WallpaperPickFlag;

import java.util.ArrayList;

public class MainActivity extends com.selvolor.theme.nevio.fragment.drawer.NavDrawerActivity implements ExportCallback
{
	/**
	 * Bundle key under which onSaveInstanceState stores selectedWallpaper and onCreate reads it
	 * back after recreation.
	 */
	private final String listCacheKey = "list_cache";
	/**
	 * Also sent as the screen name of the view reported in onStart.
	 */
	private final String tag = "MainActivity";
	public ArrayList wallpapers;
	FragmentManager fragmentManager;
	private Handler handler;
	/**
	 * Static, so it outlives any one instance; it holds the set picked by the last wallpaper
	 * navigation or the one restored from saved state.
	 */
	public static WallpaperSet selectedWallpaper;
	public static Handler uiHandler;

	/**
	 * fragmentManager is taken once here and reused for every fragment transaction in this class.
	 */
	public MainActivity()
	{
		this.fragmentManager = getSupportFragmentManager();
		// Bound to the looper of the thread that builds the activity; selectItemById posts the
		// delayed icons fragment on it.
		this.handler = new Handler();
	}

	public static Activity instance;

	public void onCreate(Bundle savedInstanceState)
	{
		// The theme is applied before super.onCreate so any views the superclass inflates pick it
		// up.
		ThemeManager.applyAppTheme(this);
		super.onCreate(savedInstanceState);

		com.crashlytics.android.Crashlytics.start(this);

		// Overwritten on each creation, so it refers to the most recently created MainActivity.
		instance = this;

		// uiHandler is assigned only on this path, so getHandler() returns null for a licensed
		// run unless it is set elsewhere.
		if (!SettingsPrefs.isLicensed(this))
		{
			// Without a valid license only the license fragment is shown
			uiHandler = new Handler();
			com.selvolor.theme.nevio.fragment.LicenseFragment licenseFragment = new com.selvolor.theme.nevio.fragment.LicenseFragment();
			fragmentManager.beginTransaction().replace(licenseFragment, "LicenseFrag").commit();
		}
		else if (savedInstanceState == null)
		{
			// If savedInstanceState is null, it's first run. Otherwise, screen rotated, etc.
			int code = BuildNumberChecker.checkAndUpdateBuild(this, getSharedPreferences(getResources().getString(R.string.theme_title), MODE_PRIVATE));
			// if it's a new version, show what's new dialog
			if (code == 0)
			{
				// Both image caches are emptied on result 0, so images are fetched again rather
				// than served from cache.
				ImageLoader imageLoader = ImageLoader.getInstance();
				imageLoader.clearDiskCache();
				imageLoader.clearMemoryCache();

				com.afollestad.materialdialogs.MaterialDialog whatsNew = new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
						.noTitle()
						.customView(R.layout.dialog_changelog)
						.positiveText(getResources().getString(R.string.close))
						.theme(getDialogTheme()).build();

				// The changelog page loads into the dialog's WebView over a transparent
				// background; theme 0 picks the light page and any other value the dark one.
				WebView webView = (WebView) whatsNew.getCustomView().findViewById(R.id.webview);
				int theme = ThemeManager.getTheme(this);
				webView.setBackgroundColor(getResources().getColor(R.color.transparent));
				if (theme == 0)
					webView.loadUrl("file:///android_asset/changelog_light.html");
				else
					webView.loadUrl("file:///android_asset/changelog_dark.html");

				// A grid view presenting the icons.
				GridView gridView = (GridView) whatsNew.getCustomView().findViewById(R.id.icon_grid);
				// Column count comes from an integer resource, and columns stretch to fill the
				// grid width.
				gridView.setNumColumns(getResources().getInteger(R.integer.column_count_icon_dialog));
				gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);

				// Start an async task to load the icons into the grid.
				IconLoadTask iconLoadTask = new IconLoadTask(gridView, whatsNew);
				// The task's activity field is set before execute so it is available when the task
				// runs.
				iconLoadTask.activity = this;
				iconLoadTask.execute();

				whatsNew.show();
			}

			// Position 1 is marked as Home, the same position onBackPressed treats as Home;
			// position 0 is the header entry.
			fragmentManager.beginTransaction().replace(new HomeFragment(), "home").commit();
			drawerList.setItemChecked(1, true);
		}
		else
		{
			// May yield null, since onSaveInstanceState stores the wallpaper only when one was
			// selected.
			selectedWallpaper = (WallpaperSet) savedInstanceState.get(listCacheKey);
		}

		// Handle the launching intent
		handleIntent(getIntent());
	}

    // Report the screen view to the tracker

	public void onStart()
	{
		super.onStart();
		// The tag is set as the &cd field, the screen name of the app view sent to the tracker.
		ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", tag).build());
	}

	private int getDialogTheme()
	{
		// A result of 0 from applyTheme gives light dialogs; any other value gives dark ones.
		return ThemeManager.applyTheme(this) == 0 ?
				Theme.LIGHT : Theme.DARK;
	}

	protected void onNewIntent(Intent intent)
	{
		// An intent delivered to a running instance goes through the same routing as the launching
		// one.
		handleIntent(intent);
	}

	private void handleIntent(Intent intent)
	{
		// Read once for the wallpaper and icon-picker checks below; null skips both.
		String action = intent.getAction();

		if ("android.intent.action.VIEW".equals(intent.getAction()))
		{
			Uri data = intent.getData();

			// managedQuery hands the cursor's lifecycle to the activity; the URI comes straight
			// from the intent data.
			Cursor c = managedQuery(data, null, null, null, null);

			// FlagStore.applyMode is set by the icon-picker branch below; when set, the chosen icon is
			// handed to IconApplier instead of showing its name.
			if (FlagStore.applyMode)
			{
				if (c != null)
				{
					// Only the first row is read, and getColumnIndexOrThrow throws if the icon
					// column is missing; nothing in this branch catches it.
					c.moveToFirst();
					Integer drawableInt = c.getInt((c.getColumnIndexOrThrow("suggest_icon_1")));

					IconApplier.apply(this, drawableInt);
				}
			}
			else
			{
				// Any failure here, including a null or empty cursor or a missing column, ends in
				// a snackbar instead of the name dialog.
				try
				{
					c.moveToFirst();
					Integer drawableInt = c
							.getInt((c.getColumnIndexOrThrow("suggest_icon_1")));

					String iconName = c.getString(c.getColumnIndex("suggest_text_1"));

					new IconNameDialog(drawableInt, iconName).show(getSupportFragmentManager(), "Dialog");
				}
				catch (Exception e)
				{
					com.nispok.snackbar.Snackbar alertToast = com.nispok.snackbar.Snackbar.with(this);
					alertToast.mText = "No name for this icon!";
					com.nispok.snackbar.SnackbarManager.show(alertToast);
				}
			}
		}

		// Reset on every intent; only the wallpaper branch below sets it back to true.
		WallpaperPickFlag.active = false;

		// Set Wallpaper

		if (action != null)
		{
			if (action.equalsIgnoreCase("android.intent.action.SET_WALLPAPER"))
			{
				// Without a connection a dialog is shown; with a connection but no loaded list,
				// the retry fragment is shown; otherwise the first wallpaper set opens.
				if (!ConnectionChecker.isConnected(this))
				{
					new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
							.title(getString(R.string.noconnection))
							.content(getString(R.string.noconnection_msg))
							.positiveText("Okay")
							.positiveColor(getResources().getColor(R.color.theme))
							.callback(new NoInternetApplyCallback(this))
							.theme(getDialogTheme())
							.build().show();
				}
				else if (WallpaperStore.list == null)
				{
					// Server refresh error
					RetryFragment retry = new RetryFragment();
					fragmentManager.beginTransaction().replace(retry, "retry").commit();
				}
				else
				{
					WallpaperPickFlag.active = true;
					Fragment fragment = new WallpaperFragment();
					Bundle bundle = new Bundle();

					wallpapers = WallpaperStore.list;
					// The list must be non-empty here, since get(0) takes the first set as the
					// selection.
					selectedWallpaper = (WallpaperSet) wallpapers.get(0);
					// Only the set's data goes to the fragment, under the key WallpaperFrag_data;
					// the whole set stays in the static field.
					bundle.putSerializable("WallpaperFrag_data", selectedWallpaper.data);
					fragment.setArguments(bundle);
					fragmentManager.beginTransaction().replace(fragment, "wallpaper").commit();
				}
			}
		}


		// Icon Picker

		if (action != null)
		{
			// Four pick actions are matched ignoring case, and all of them open the same icons
			// screen.
			if (action.equalsIgnoreCase("android.intent.action.GET_CONTENT")
					|| action.equalsIgnoreCase("android.intent.action.PICK")
					|| action.equalsIgnoreCase("org.adw.launcher.icons.ACTION_PICK_ICON")
					|| action.equalsIgnoreCase("com.novalauncher.THEME"))
			{
				// Both branches do the same work, so the result does not depend on whether
				// IconBase.icons is loaded.
				if (IconBase.icons == null)
				{
					IconsFragment iconsFragment = new IconsFragment();
					fragmentManager.beginTransaction().replace(iconsFragment, "icons").commit();
					setTitle(getResources().getString(R.string.icon_title));
					// Position 4 is the Icons entry's index in createNavConfig's item array.
					drawerList.setItemChecked(4, true);
					// applyMode stays true afterwards; no code in this class clears it.
					FlagStore.setApplyMode(true);
				}
				else
				{
					IconsFragment iconsFragment = new IconsFragment();
					fragmentManager.beginTransaction().replace(iconsFragment, "icons").commit();
					setTitle(getResources().getString(R.string.icon_title));
					drawerList.setItemChecked(4, true);
					FlagStore.setApplyMode(true);
				}
			}
		}
	}

	public void onSaveInstanceState(Bundle outState)
	{
		if (selectedWallpaper != null)
			outState.putSerializable(listCacheKey, selectedWallpaper);

		super.onSaveInstanceState(outState);
	}

	/**
	 * Builds the configuration of the navigation drawer: layout ids, items and adapter.
	 */
	@Override
	public final NavDrawerConfig createNavConfig()
	{
		// The header's title is a fixed string and the section divider has an empty title.
		NavHeaderItem headerItem = new NavHeaderItem();
		headerItem.title = "Header";
		NavSectionItem sectionItem = new NavSectionItem();
		sectionItem.title = "";

		// Order matters: index 0 is the header, so Home lands at 1 and Icons at 4, the positions
		// this class checks. Ids 101 to 106 and 201, 204 and 205 match cases in selectItemById;
		// cases 202 and 203 have no entry here.
		NavItem[] items = new NavItem[]{
				headerItem,
				NavIconItem.create(101, "Home", com.selvolor.theme.nevio.util.ThemeManager.getIconHome(), this),
				NavIconItem.create(102, "Apply", com.selvolor.theme.nevio.util.ThemeManager.getIconApply(), this),
				NavIconItem.create(103, "Wallpaper", com.selvolor.theme.nevio.util.ThemeManager.getIconWallpaper(), this),

				NavIconItem.create(104, "Icons", com.selvolor.theme.nevio.util.ThemeManager.getIconIcons(), this),
				NavIconItem.create(105, "Request Icons", com.selvolor.theme.nevio.util.ThemeManager.getIconRequest(), this),
				NavIconItem.create(106, "Help", com.selvolor.theme.nevio.util.ThemeManager.getIconHelp(), this),
				sectionItem,
				NavSubItem.create(201, "Contact", true),
				NavSubItem.create(204, "Rate Theme", false),
				NavSubItem.create(205, "More Themes", false)};

		NavDrawerConfig config = new NavDrawerConfig();
		config.layoutId = R.layout.activity_drawer;
		config.drawerLayoutId = R.id.drawer_layout;
		config.listViewId = R.id.left_drawer;
		config.items = items;
		config.shadowResId = R.drawable.app_drawer_shadow;
		// Both the open and close descriptions use the theme title string.
		config.openDrawerDescResId = R.string.theme_title;
		config.closeDrawerDescResId = R.string.theme_title;
		// The adapter is built from the same array stored in config.items.
		config.adapter = new NavDrawerAdapter(this, items);
		return config;
	}


	@Override
	public final void selectItemById(int itemId)
	{
		// The options menu is invalidated first so it is rebuilt for the newly chosen screen.
		invalidateOptionsMenu();

		// Ids with no matching case change nothing.
		switch (itemId)
		{
			case 101:
				Fragment fragment = new com.selvolor.theme.nevio.fragment.HomeFragment();
				fragmentManager.beginTransaction().replace(fragment, "home").commit();
				break;

			case 102:
				Fragment launcher = new LauncherFragment();
				fragmentManager.beginTransaction().replace(launcher, "launcher").commit();
				break;

			case 103:

				// Same three-way check as the SET_WALLPAPER path in handleIntent, but with a
				// different dialog callback class.
				if (!ConnectionChecker.isConnected(this))
				{
					com.afollestad.materialdialogs.MaterialDialog.Builder dialogWrapper = new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
							.title(getString(R.string.noconnection))
							.content(getString(R.string.noconnection_msg))
							.positiveText("Okay")
							.positiveColor(getResources().getColor(R.color.theme))
							.callback(new NoInternetApplyDialogCallback(this))
							.theme(getDialogTheme());
					dialogWrapper.build().show();
				}
				else if (WallpaperStore.list == null)
				{
					// Server error, the wallpaper list is missing
					RetryFragment retry = new RetryFragment();
					fragmentManager.beginTransaction().replace(retry, "retry").commit();
				}
				else
				{
					// Reuses the fragment variable declared under case 101, since all cases share
					// one scope.
					fragment = new WallpaperFragment();
					Bundle bundle = new Bundle();

					wallpapers = WallpaperStore.list;
					selectedWallpaper = (WallpaperSet) wallpapers.get(0);
					bundle.putSerializable("WallpaperFrag_data", selectedWallpaper.data);
					fragment.setArguments(bundle);
					fragmentManager.beginTransaction().replace(fragment, "wallpaper").commit();
				}

				break;

			case 104:

				// When DialogFlag.iconsLoaded is false, a loading fragment is shown and the icons
				// fragment replaces it after 2000 ms.
				if (DialogFlag.iconsLoaded)
				{
					// Tagged IconsFrag here, while handleIntent uses the tag icons for the same
					// fragment class.
					fragmentManager.beginTransaction().replace(new IconsFragment(), "IconsFrag").commit();
				}
				else
				{
					// Initiate a fragment transaction with the loading fragment.
					fragmentManager.beginTransaction().replace(new LoadingFragment(), "LoadingFragment").commit();

					// Initiate a runnable to show the icons.
					handler.postDelayed(new ShowIconsFragmentTask(this), 2000);
				}
				break;

			case 105:
				Fragment iconRequest = new IconRequestFragment();
				fragmentManager.beginTransaction().replace(iconRequest, "iconrequest").commit();
				break;

			case 106:
				Fragment help = new HelpFragment();
				fragmentManager.beginTransaction().replace(help, "help").commit();
				break;

			case 201:
				Fragment contact = new ContactFragment();
				fragmentManager.beginTransaction().replace(contact, "contact").commit();
				break;

			case 202:
				Fragment about = new AboutFragment();
				fragmentManager.beginTransaction().replace(about, "about").commit();
				break;

			case 203:
				Fragment settings = new SettingsFragment();
				fragmentManager.beginTransaction().replace(settings, "settings").commit();
				break;

			case 204:
				// The market: scheme opens this package's store listing; with no app to handle it,
				// startActivity throws and a snackbar is shown.
				Intent intent = new Intent(Intent.ACTION_VIEW)
						.setData(Uri.parse("market://details?id=" + getPackageName()));
				try
				{
					startActivity(intent);
				}
				catch (android.content.ActivityNotFoundException anfe)
				{
					com.nispok.snackbar.Snackbar alertToast = com.nispok.snackbar.Snackbar.with(this);
					alertToast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
					alertToast.mText = "Cannot Find Play Store to open";
					com.nispok.snackbar.SnackbarManager.show(alertToast);
				}

				break;
			case 205:
				// Opens the developer page named by play_store_dev_name, with the same fallback as
				// case 204.
				Intent intent2 = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.play_store_dev_name)));
				try
				{
					startActivity(intent2);
				}
				catch (android.content.ActivityNotFoundException anfe)
				{
					com.nispok.snackbar.Snackbar alertToast = com.nispok.snackbar.Snackbar.with(this);
					alertToast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
					alertToast.mText = "Cannot Find Play Store to open";
					com.nispok.snackbar.SnackbarManager.show(alertToast);
				}
				break;
		}
	}

	public void onResume()
	{
		// The theme is applied again on each resume, after super.onResume.
		super.onResume();

		// Set theme
		ThemeManager.applyAppTheme(this);
	}

	@Override
	public void onBackPressed()
	{
		// Close drawer if opened
		if (drawerLayout.isDrawerOpen(Gravity.LEFT))
		{
			// An open drawer consumes the back press and nothing else happens.
			drawerLayout.closeDrawer(Gravity.LEFT);
			return;
		}

		// Another item than Home is selected, so go back to Home.
		if (drawerList.getCheckedItemPosition() != 1)
		{
			// Any screen other than position 1 goes back to Home, and the toolbar title is set by
			// hand here.
			fragmentManager.beginTransaction().replace(new HomeFragment(), "home").commit();
			drawerList.setItemChecked(1, true);
			toolbar.setTitle("Home");
		}
		// Home is selected, so leave using the super class.
		else
		{
			// Only from Home does back fall through to the default handling.
			super.onBackPressed();
		}
	}

	public static Handler getHandler()
	{
		return uiHandler;
	}

	protected Dialog onCreateDialog(int id)
	{
		// Id 1 builds the retry variant of the dialog; any other id builds the buy variant, with
		// its own message and positive button.
		final boolean bRetry = id == 1;
		return new AlertDialog.Builder(this)
				.setTitle(R.string.unlicensed_dialog_title)
				.setIcon(R.drawable.theme_icon)
				.setMessage(bRetry ? R.string.unlicensed_dialog_retry_body
						: R.string.unlicensed_dialog_body)
				.setPositiveButton(bRetry ? R.string.retry_button : R.string.buy_button,
						new LicenseDialogClickListener(this, bRetry))
				.setNegativeButton(R.string.quit_button, new FinishOnClickListener(this))
				.setOnCancelListener(new FinishOnCancelListener(this)).create();
	}

	@Override
	public final void onExportStarted()
	{
		ProgressDialogFragment dialogFragment = new ProgressDialogFragment();
		// DialogFragment.show commits asynchronously, so mDialog may not exist yet, and the check
		// avoids using it before it is created. The tag DIALOG_ICON is what onExportReady looks
		// up.
		dialogFragment.show(fragmentManager, "DIALOG_ICON");

		if (dialogFragment.mDialog != null)
			dialogFragment.mDialog.setCanceledOnTouchOutside(false);
	}

	@Override
	public final void onExportReady(StringBuilder iconPackBody)
	{
		//Close dialog
		ProgressDialogFragment progress = (ProgressDialogFragment) fragmentManager.findFragmentByTag("DIALOG_ICON");
		// The lookup returns null if the dialog was never added or is already gone, and then
		// nothing is dismissed.
		if (progress != null)
		{
			progress.progressDialog.dismiss();
		}

		String subj = "Icon Request for " + getString(R.string.app_name);
		// For example, a device named abc on release 4.4 gives abc-4.4.zip inside
		// iconRequestFolder.
		String zipName = Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip";
		String uri = "file://" + IconRequestFragment.iconRequestFolder + "/" + zipName;
		Uri defaultRequestUri = Uri.parse(uri);
		String[] defaultEmailAddress = {getString(R.string.app_email)};

		// The zip is attached as a stream, with the request body as text, addressed to app_email.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("application/zip");
		intent.putExtra(Intent.EXTRA_STREAM, defaultRequestUri);
		intent.putExtra(Intent.EXTRA_EMAIL, defaultEmailAddress);
		intent.putExtra(Intent.EXTRA_SUBJECT, subj);
		intent.putExtra(Intent.EXTRA_TEXT, iconPackBody.toString());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		try
		{
			// If no app can send it, the exception is logged to Crashlytics and a snackbar is
			// shown.
			startActivity(Intent.createChooser(intent, "Send mail..."));

		}
		catch (android.content.ActivityNotFoundException ex)
		{
			com.crashlytics.android.Crashlytics.logException(ex);
			com.nispok.snackbar.Snackbar alertToast = com.nispok.snackbar.Snackbar.with(this);
			alertToast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
			alertToast.mText = "There are no email clients installed.";
			com.nispok.snackbar.SnackbarManager.show(alertToast);
		}
	}

}
