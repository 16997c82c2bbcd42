/*
 * Checks the icon pack through MainActivity under Robolectric: the icon load at startup (sections,
 * icon list and names), the icon grid reached from drawer entry 4, returning a picked icon to a
 * launcher, and the search suggestions served by the icon content provider. Most tests go through
 * start, which waits for IconBase.loadTask to finish so that grids and queries see the loaded
 * data. Grid taps go through tap. The picker test and the search test share assertReturned for the
 * result a launcher receives. The main looper is idled after clicks so that posted fragment and
 * dialog work has run before anything is asserted.
 */
package com.selvolor.theme.nevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.GridView;

import com.selvolor.theme.nevio.core.icon.IconBase;
import com.selvolor.theme.nevio.core.icon.IconDatabase;
import com.selvolor.theme.nevio.fragment.drawer.NavDrawerActivity;
import com.selvolor.theme.nevio.fragment.icons.DialogFlag;
import com.selvolor.theme.nevio.fragment.icons.FlagStore;
import com.selvolor.theme.nevio.util.SettingsPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Icons: the load at start, the tabbed grid from the drawer, names, picking for a launcher and search. */
@RunWith(RobolectricTestRunner.class)
public class IconsTest
{
    /**
     * Base URI of the search provider. Tests append "search_suggest_query/<text>" for suggestion
     * queries and "icon/<id>" for the VIEW intents that a chosen suggestion sends.
     */
    private static final String ICON_URI = "content://com.selvolor.theme.nevio.IconSearchProvider/";

    @BeforeClass
    public static void startServer() throws Exception
    {
        server.StubServer.start();
    }

    /** Licensed start once the app's icon load is over; picker mode is off unless the intent asks for it. */
    private static ActivityController<MainActivity> start(Intent intent)
    {
        SettingsPrefs.setLicensed(RuntimeEnvironment.getApplication(), true);
        // The activity is built only after the icon load task reports FINISHED, so its grids and
        // name lookups work on complete lists.
        TestSupport.await(() -> IconBase.loadTask.getStatus() == AsyncTask.Status.FINISHED);
        FlagStore.applyMode = false;
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * Waits until the grid has a child at position, since getChildAt returns null before layout
     * reaches it. Then clicks that child's overlay view and idles the main looper so work posted
     * by the click, such as the name dialog or the picker result, has run.
     */
    private static void tap(GridView grid, int position)
    {
        TestSupport.await(() -> grid.getChildCount() > position);
        grid.getChildAt(position).findViewById(R.id.overlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadAtStartFillsSectionsAndNames()
    {
        // Same wait as in start, because this test reads IconBase directly without starting an
        // activity.
        TestSupport.await(() -> IconBase.loadTask.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals(Arrays.asList(R.drawable.ic_browser, R.drawable.ic_camera, R.drawable.ic_mail, R.drawable.ic_music), IconBase.SECTION_1);
        assertEquals(29, IconBase.icons.size());
        // Name lookup by drawable id: the cursor's suggest_text_1 column carries the resource
        // entry name, here ic_maps.
        Cursor c = IconDatabase.queryIcon(R.drawable.ic_maps);
        assertEquals("ic_maps", c.getString(c.getColumnIndex("suggest_text_1")));
        assertTrue(DialogFlag.iconsLoaded);
    }

    @Test
    public void drawerIconsShowsLoadingThenSixTabsTapShowsNameAndAllListsEveryIcon()
    {
        MainActivity main = start(null).get();
        // With iconsLoaded cleared, drawer entry 4 first shows LoadingFragment. After two seconds
        // of looper time, IconsFrag is in place with its six tabs.
        DialogFlag.iconsLoaded = false;
        NavDrawerActivity.drawerList.performItemClick(null, 4, 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("LoadingFragment"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("IconsFrag"));
        assertEquals(Arrays.asList("New", "Google", "System", "Social", "Games", "All"), TestSupport.texts(main.findViewById(R.id.sliding_tabs)));
        GridView grid = main.findViewById(R.id.icons_grid);
        // Position 1 of the first tab is ic_camera (SECTION_1 runs browser, camera, mail, music).
        // The grid holds those four icons, its pending view is gone, and the dialog names the
        // tapped icon.
        tap(grid, 1);
        assertEquals(4, grid.getChildCount());
        assertEquals(View.GONE, ((View) grid.getParent()).findViewById(R.id.pending).getVisibility());
        assertTrue(TestSupport.dialogTexts().contains("ic_camera"));

        // The last tab lists every icon of the pack.
        TestSupport.withText(main.findViewById(R.id.sliding_tabs), "All").performClick();
        // Idling lets the tab switch replace the grid, so icons_grid is looked up again rather
        // than reused.
        shadowOf(Looper.getMainLooper()).idle();
        GridView all = main.findViewById(R.id.icons_grid);
        assertEquals(12, all.getAdapter().getCount());
    }

    @Test
    public void pickerReturnsTappedIconAndFinishes()
    {
        // The launcher's pick action makes a tap return the icon. Position 2 is ic_mail in
        // SECTION_1, and applyMode stays off afterwards.
        MainActivity main = start(new Intent("org.adw.launcher.icons.ACTION_PICK_ICON")).get();
        tap(main.findViewById(R.id.icons_grid), 2);
        assertReturned(main, "ic_mail");
        assertFalse(FlagStore.applyMode);
    }

    /**
     * Checks what a launcher gets back: the activity is finishing with RESULT_OK, and the intent
     * carries the bitmap under "icon" plus a ShortcutIconResource named
     * "<package>:drawable/<name>", for example "<package>:drawable/ic_mail" in the picker test.
     */
    private static void assertReturned(Activity main, String name)
    {
        assertTrue(main.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
        Intent result = shadowOf(main).getResultIntent();
        assertNotNull((Bitmap) result.getParcelableExtra("icon"));
        Intent.ShortcutIconResource res = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        assertEquals(main.getPackageName() + ":drawable/" + name, res.resourceName);
    }

    /** Robolectric's SearchManager has no searchables; this one reads the activity's searchable meta-data as the platform does. */
    @Implements(SearchManager.class)
    public static class ShadowSearchables
    {
        /**
         * Reads the activity's meta-data with GET_META_DATA, opens its android.app.searchable XML
         * as a parser, and passes it to SearchableInfo's static getActivityMetaData through
         * reflection. setAccessible is needed because that method is not public.
         */
        @Implementation
        protected SearchableInfo getSearchableInfo(ComponentName name) throws Exception
        {
            Context context = RuntimeEnvironment.getApplication();
            ActivityInfo activity = context.getPackageManager().getActivityInfo(name, PackageManager.GET_META_DATA);
            Method read = SearchableInfo.class.getDeclaredMethod("getActivityMetaData", Context.class, XmlPullParser.class, ComponentName.class);
            read.setAccessible(true);
            return (SearchableInfo) read.invoke(null, context, activity.loadXmlMetaData(context.getPackageManager(), "android.app.searchable"), name);
        }
    }

    @Test
    @Config(shadows = ShadowSearchables.class)
    public void oneLetterInTheSearchFieldListsTheIconsHoldingIt()
    {
        // Once the icons screen is open (drawer entry 4, then two seconds of looper time), the
        // options menu holds the search item, whose action view contains the platform search
        // field.
        ActivityController<MainActivity> controller = start(null);
        NavDrawerActivity.drawerList.performItemClick(null, 4, 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MenuItem search = shadowOf(controller.get()).getOptionsMenu().findItem(R.id.search);
        search.expandActionView();
        AutoCompleteTextView field = search.getActionView().findViewById(R.id.search_src_text);
        field.requestFocus();
        field.setText("g");
        // The drop-down's rows (Robolectric reports the window as gone, so the drop-down itself does not open).
        TestSupport.await(() -> ((CursorAdapter) field.getAdapter()).getCursor() != null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < field.getAdapter().getCount(); i++)
        {
            Cursor row = (Cursor) field.getAdapter().getItem(i);
            names.add(row.getString(row.getColumnIndex("suggest_text_1")));
        }
        // Only names containing "g" are expected, in exactly this order.
        assertEquals(Arrays.asList("ic_games", "ic_messages", "ic_settings"), names);
    }

    @Test
    public void searchFindsIconByPartOfNameAndViewShowsOrReturnsIt()
    {
        ActivityController<MainActivity> controller = start(null);
        // Queries the provider directly with "alcul", a middle part of a name; it matches exactly
        // one icon.
        Cursor c = controller.get().getContentResolver().query(Uri.parse(ICON_URI + "search_suggest_query/alcul"), null, null, null, null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("ic_calculator", c.getString(c.getColumnIndex("suggest_text_1")));
        // The chosen suggestion arrives as VIEW of content://…/icon/<suggest_intent_data_id>.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(ICON_URI + "icon/" + c.getString(c.getColumnIndex("suggest_intent_data_id"))));
        // newIntent hands the VIEW to the running activity. After idling, the name dialog lists
        // ic_calculator.
        controller.newIntent(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.dialogTexts().contains("ic_calculator"));

        // Id 1 has no icon name, so a toast shows instead of a dialog.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(ICON_URI + "icon/1")));
        assertEquals("No name for this icon!", ShadowToast.getTextOfLatestToast());

        // Once the pick action has put the running activity into picker mode, the same VIEW
        // returns ic_calculator to the caller and finishes.
        controller.newIntent(new Intent("org.adw.launcher.icons.ACTION_PICK_ICON"));
        controller.newIntent(view);
        assertReturned(controller.get(), "ic_calculator");
    }
}
