/*
 * Base activity that builds a toolbar and a left navigation drawer from the NavDrawerConfig a
 * subclass supplies, and then handles the options menu. onCreate calls createNavConfig first,
 * because the adapter and every layout, list, shadow and description id come from it. The toolbar,
 * drawer layout and drawer list are static, so NavItemClickListener, DrawerCloser and
 * NavDrawerAdapter reach them without a reference, and each onCreate replaces them for all of
 * those classes. A row click runs through NavItemClickListener into selectItemById and setTitle,
 * followed by a delayed close of the drawer.
 */
package com.selvolor.theme.nevio.fragment.drawer;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;

import com.afollestad.materialdialogs.Theme;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.dialog.IconLoadTask;
import com.selvolor.theme.nevio.fragment.AboutFragment;
import com.selvolor.theme.nevio.fragment.SettingsFragment;
import com.selvolor.theme.nevio.muzei.MuzeiSettings;
import com.selvolor.theme.nevio.util.ThemeManager;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public abstract class NavDrawerActivity extends AppCompatActivity {

	public static Toolbar toolbar;
	public static DrawerLayout drawerLayout;
	/**
	 * Set to the activity title in onCreate; setTitle writes drawerTitle, not this field.
	 */
	public CharSequence title;
	public CharSequence drawerTitle;
	public static ListView drawerList;
	private ActionBarDrawerToggle drawerToggle;
	private FrameLayout contentFrame;
	private float drawerOffset = 0;

	/**
	 * Set once at the start of onCreate; NavItemClickListener reads its items array by row
	 * position.
	 */
	NavDrawerConfig config;

	/**
	 * Bound to the looper of the thread that constructs the activity, and used to post the delayed
	 * drawer close.
	 */
	Handler handler = new Handler();
	private FragmentManager fragmentManager = getSupportFragmentManager();
	final String logTag = "AbstractNavDrawer";

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come first: setContentView and every later lookup use ids from this config.
		config = createNavConfig();

		setContentView(config.layoutId);

		toolbar = (Toolbar) findViewById(R.id.toolbar);

		// Theme 0 gets a light popup menu; any other value gets a dark one.
		if (ThemeManager.getTheme(this) == 0) {
			toolbar.setPopupTheme(R.style.ThemeOverlay_AppCompat_Light);
		} else {
			toolbar.setPopupTheme(R.style.ThemeOverlay_AppCompat_Dark);
		}
		setSupportActionBar(toolbar);

		// Only on API 19 exactly: the status bar is made translucent and SystemBarTintManager
		// paints a tint view behind it.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			WindowManager.LayoutParams winParams = window.getAttributes();
			winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			window.setAttributes(winParams);

			SystemBarTintManager tintManager = new SystemBarTintManager(this);
			tintManager.enableTint();
			tintManager.applyTint();
		}

		title = drawerTitle = getTitle();
		drawerLayout = (DrawerLayout) findViewById(config.drawerLayoutId);
		// From API 21 the DrawerLayout itself draws the status bar background colour.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			drawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.statusbar_bg_lollipop));
		}


		contentFrame = (FrameLayout) findViewById(R.id.content_frame);

		drawerList = (ListView) findViewById(config.listViewId);
		// The adapter's rows must follow the order of config.items, because clicks are resolved by
		// position into that array.
		drawerList.setAdapter(config.adapter);
		drawerList.setOnItemClickListener(new NavItemClickListener(this));

		DrawerLayout drawerLayout = NavDrawerActivity.drawerLayout;
		Drawable shadowDrawable = drawerLayout.getResources().getDrawable(config.shadowResId);
		// The start gravity is resolved against the layout direction into an absolute left or
		// right gravity.
		int gravity = GravityCompat.getAbsoluteGravity(Gravity.START, ViewCompat.getLayoutDirection(drawerLayout));
		// The shadow is attached to whichever edge the start edge is on.
		if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
			drawerLayout.mShadowLeft = shadowDrawable;
			drawerLayout.invalidate();
		}
		if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
			drawerLayout.mShadowRight = shadowDrawable;
			drawerLayout.invalidate();
		}

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
		}
		// Links the toolbar's navigation icon to the drawer; the two ids are the accessibility
		// descriptions for open and close.
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, config.openDrawerDescResId, config.closeDrawerDescResId);
		drawerToggle.syncState();
		// The toggle receives slide and open/close events so its indicator follows the drawer.
		drawerLayout.setDrawerListener(drawerToggle);
	}

	/**
	 * Called once at the start of onCreate; the returned config must have every id and the adapter
	 * filled in.
	 */
	abstract public NavDrawerConfig createNavConfig();

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Synced again once restored state has been applied, so the indicator matches the drawer.
		drawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawerToggle.onConfigurationChanged(newConfig);
	}


	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Cleared before inflating so repeated preparation does not duplicate the menu items.
		menu.clear();
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Row 0 is marked checked for every selected menu item, before the switch, including items
		// passed on to super.
		drawerList.setItemChecked(0, true);
		switch (item.getItemId()) {
			case R.id.menu_item_about:
				fragmentManager.beginTransaction().replace(new AboutFragment(), "about").commit();
				return true;
			case R.id.menu_item_settings:
				fragmentManager.beginTransaction().replace(new SettingsFragment(), "settings").commit();
				return true;
			case R.id.menu_item_muzeisettings:
				drawerList.setItemChecked(0, true);
				super.startActivity(new Intent(this, MuzeiSettings.class));
				return true;
			case R.id.menu_item_changelog:
				// The dialog theme comes from ThemeManager.applyTheme (0 light, otherwise dark),
				// while the changelog page below is chosen by getTheme.
				com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
						.noTitle()
						.customView(R.layout.dialog_changelog)
						.positiveText(getResources().getString(R.string.close))
						.theme(ThemeManager.applyTheme(this) == 0 ? Theme.LIGHT : Theme.DARK)
						.build();

				WebView webview = (WebView) dialog.getCustomView().findViewById(R.id.webview);

				int theme = ThemeManager.getTheme(NavDrawerActivity.this);
				// Transparent so the dialog's themed background shows behind the HTML page.
				webview.setBackgroundColor(getResources().getColor(R.color.transparent));
				if (theme == 0) {
					webview.loadUrl("file:///android_asset/changelog_light.html");
				} else {
					webview.loadUrl("file:///android_asset/changelog_dark.html");
				}

				GridView iconGrid = (GridView) dialog.getCustomView().findViewById(R.id.icon_grid);
				iconGrid.setNumColumns(getResources().getInteger(R.integer.column_count_icon_dialog));
				iconGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
				// The task gets the grid and the dialog; its activity field is set before execute.
				IconLoadTask task = new IconLoadTask(iconGrid, dialog);
				task.activity = this;
				task.execute();

				dialog.show();
				return true;
			case android.R.id.home:
				// Opens or closes the drawer; the item counts as handled whatever the toggle
				// returns.
				drawerToggle.onOptionsItemSelected(item);
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Invoked by NavItemClickListener with the clicked item's id, before the row is checked and
	 * the title changed.
	 */
	abstract public void selectItemById(int id);

	/**
	 * Used by NavItemClickListener for items whose updatesTitle is true; stores the value in
	 * drawerTitle and shows it in the action bar, leaving title untouched.
	 */
	@Override
	public void setTitle(CharSequence title) {
		this.drawerTitle = title;
		getSupportActionBar().setTitle(drawerTitle);
	}
}
