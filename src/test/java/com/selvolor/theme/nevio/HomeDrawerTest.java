/*
 * Robolectric tests of a licensed MainActivity's navigation drawer, Back handling and Home screen.
 * Shared static helpers start the activity, click drawer rows and advance the main looper, and
 * read the data of the next started activity. They also wait until the fragment with a given tag
 * has its view directly inside content_frame. The tests check that each drawer row shows its
 * screen or opens a store page, that Back returns to Home and then finishes, and that Home's
 * cards, links, FAB and scrolling behave.
 */
package com.selvolor.theme.nevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;

import com.selvolor.theme.nevio.core.wallpaper.WallpaperStore;
import com.selvolor.theme.nevio.fragment.drawer.NavDrawerActivity;
import com.selvolor.theme.nevio.util.ScrimInsetsFrameLayout;
import com.selvolor.theme.nevio.util.SettingsPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The drawer, Back and Home of a licensed MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest
{
    /**
     * Toast text expected when no activity can handle a store or web link; checkActivities(true)
     * makes that happen in these tests.
     */
    static final String NO_STORE = "Cannot Find Play Store to open";

    @BeforeClass
    public static void startServer() throws Exception
    {
        server.StubServer.start();
    }

    /** A licensed start (the test's own licence call), once Home shows. */
    static MainActivity start()
    {
        // Set before the activity is built, so it starts licensed.
        SettingsPrefs.setLicensed(RuntimeEnvironment.getApplication(), true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(main, "home");
        return main;
    }

    /** Waits until the fragment with this tag is the one in content_frame; returns its view. */
    static View await(MainActivity main, String tag)
    {
        TestSupport.await(() -> shown(main, tag) != null);
        // Returns the view only after the wait, so it is non-null at this point.
        return shown(main, tag).mView;
    }

    private static Fragment shown(MainActivity main, String tag)
    {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment counts as shown only when its view exists and is a direct child of
        // content_frame. A fragment still found by tag but detached or replaced returns null.
        return f != null && f.mView != null && f.mView.getParent() == main.findViewById(R.id.content_frame) ? f : null;
    }

    static void click(int row)
    {
        NavDrawerActivity.drawerList.performItemClick(null, row, row);
        // Advances the main looper by 2 seconds of virtual time, so delayed work posted by the
        // click runs before the caller's checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }

    static String opened(MainActivity main)
    {
        // Consumes the next started activity; if none was started, this throws a
        // NullPointerException.
        return shadowOf(main).getNextStartedActivity().getDataString();
    }

    /** Each link on the screen opens its page. */
    static void assertOpens(MainActivity main, View screen, int[] links, String... pages)
    {
        // links and pages are paired by index, so pages needs at least as many entries as links.
        for (int i = 0; i < links.length; i++)
        {
            screen.findViewById(links[i]).performClick();
            assertEquals(pages[i], opened(main));
        }
    }

    static int cardColour(View screen, int card)
    {
        return ((ColorDrawable) screen.findViewById(card).getBackground()).getColor();
    }

    @Test
    public void drawerRowsShowTheirScreenOrStorePage()
    {
        // Waits until WallpaperStore.list is set before the Wallpaper row is opened.
        TestSupport.await(() -> WallpaperStore.list != null);
        MainActivity main = start();
        // Help shows its spinner in the toolbar in place of a title.
        Object[][] rows = {{2, "launcher", "Apply"}, {3, "wallpaper", "Wallpaper"}, {4, "IconsFrag", "Icons"},
                {5, "iconrequest", "Request Icons"}, {6, "help", ""}, {8, "contact", "Contact"}, {1, "home", "Home"}};
        // Each row holds {drawer position, fragment tag, toolbar title}. Help's title is empty,
        // and Home comes last so the loop ends back on Home.
        for (Object[] row : rows)
        {
            // The drawer is opened first, so the last check proves that the row click closed it.
            NavDrawerActivity.drawerLayout.openDrawer(Gravity.START);
            click((Integer) row[0]);
            await(main, (String) row[1]);
            assertEquals(row[0], NavDrawerActivity.drawerList.getCheckedItemPosition());
            assertEquals(row[2], NavDrawerActivity.toolbar.getTitle().toString());
            assertFalse(NavDrawerActivity.drawerLayout.isDrawerOpen(Gravity.START));
        }
        // Rows 9 and 10 open store pages instead of screens. Row 9 opens this app's market details
        // URI, and row 10 a URI whose id query is the developer name.
        click(9);
        assertEquals("market://details?id=" + main.getPackageName(), opened(main));
        click(10);
        assertEquals(main.getString(R.string.play_store_dev_name), shadowOf(main).getNextStartedActivity().getData().getQueryParameter("id"));
        // From here on, starting an activity with no handler fails, so clicking row 9 again must
        // show the NO_STORE toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(9);
        assertEquals(NO_STORE, ShadowToast.getTextOfLatestToast());

        // The drawer's scrim panel tells its insets callback of new system-window insets.
        Rect[] told = new Rect[1];
        // The drawer list's parent is the scrim panel. Insets with a 24-pixel top must reach its
        // callback as Rect(0, 24, 0, 0).
        ScrimInsetsFrameLayout panel = (ScrimInsetsFrameLayout) NavDrawerActivity.drawerList.getParent();
        panel.setOnInsetsCallback(insets -> told[0] = insets);
        panel.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build());
        assertEquals(new Rect(0, 24, 0, 0), told[0]);
    }

    @Test
    public void backReturnsToHomeAndFromHomeLeaves()
    {
        MainActivity main = start();
        click(6);
        await(main, "help");
        // The first Back, from Help, returns to Home and re-checks row 1 without finishing; the
        // second Back, on Home, finishes the activity.
        main.onBackPressed();
        await(main, "home");
        assertEquals(1, NavDrawerActivity.drawerList.getCheckedItemPosition());
        assertEquals("Home", NavDrawerActivity.toolbar.getTitle().toString());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeCardsBannerLinksFabAndScrolling()
    {
        MainActivity main = start();
        View home = await(main, "home");
        assertEquals(main.getResources().getColor(R.color.cardview_dark_background), cardColour(home, R.id.cardview5));
        View icon = home.findViewById(R.id.home_icon_4);
        // home_icon_4 starts invisible and must become visible within 500 ms of looper time.
        assertEquals(View.INVISIBLE, icon.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, icon.getVisibility());

        // Scrolling down hides the FAB, scrolling up shows it.
        View fab = home.findViewById(R.id.fab1);
        // Dragging from y 600 to 300 scrolls down and must hide the FAB. After one second,
        // dragging back from 300 to 600 must show it again.
        drag(home.findViewById(R.id.scrollView1), 600, 300);
        assertEquals(View.GONE, fab.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        drag(home.findViewById(R.id.scrollView1), 300, 600);
        assertEquals(View.VISIBLE, fab.getVisibility());

        String store = "https://play.google.com/store/apps/";
        // button2 to button4 open Play Store pages and button5 opens a web profile URL; all are
        // built from string resources.
        assertOpens(main, home, new int[]{R.id.button2, R.id.button3, R.id.button4, R.id.button5}, store + "details?id=net.nurik.roman.muzei",
                store + "developer?id=" + main.getString(R.string.play_store_dev_name),
                store + "details?id=" + main.getString(R.string.card4_package_name), "http://plus.google.com/" + main.getString(R.string.card5_package_name));
        // With activity checking on, button5's link finds no handler, so the NO_STORE toast
        // appears.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.button5).performClick();
        assertEquals(NO_STORE, ShadowToast.getTextOfLatestToast());

        // The description link and the FAB open Apply and check its row.
        for (int id : new int[]{R.id.description1, R.id.fab1})
        {
            // Returns to Home before each click, because the previous pass moved to Apply.
            click(1);
            await(main, "home").findViewById(id).performClick();
            await(main, "launcher");
            assertEquals(2, NavDrawerActivity.drawerList.getCheckedItemPosition());
        }
    }

    private static void drag(View view, float from, float to)
    {
        // Sends DOWN at y from, then ten MOVE events stepping evenly to y to, then UP, all at x
        // 100. For example, 600 to 300 passes 570, 540 and so on down to 300, at event times 10 to
        // 100 ms, with UP at 110 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 10; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 110, MotionEvent.ACTION_UP, 100, to, 0));
    }
}
