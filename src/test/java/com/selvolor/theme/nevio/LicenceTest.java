/*
 * Checks MainActivity's licensed start. The What's new dialog appears only when the installed
 * build is newer than the stored one, and its content is checked. Quit, cancel and the buy
 * dialog's button must each end the activity. assertChangelog is shared with tests that open the
 * changelog in another theme.
 */
package com.selvolor.theme.nevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Beside StartTest: the licensed start with What's new, Quit, cancel and the buy dialog. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest
{
    @BeforeClass
    public static void startServer() throws Exception
    {
        server.StubServer.start();
    }

    @Test
    public void licensedStartShowsHomeAndWhatsNewOnlyForANewerBuild()
    {
        Context context = RuntimeEnvironment.getApplication();
        // An update is installed: its build is newer than the stored one (none yet, counted as 1).
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = 2;
        HomeDrawerTest.start();
        assertChangelog("dark");
        ShadowDialog.getLatestDialog().dismiss();
        ShadowDialog.reset();
        HomeDrawerTest.start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The changelog dialog shows the theme's page and the new icons, its spinner hidden. */
    static void assertChangelog(String theme)
    {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView page = dialog.findViewById(R.id.webview);
        assertEquals("file:///android_asset/changelog_" + theme + ".html", shadowOf(page).getLastLoadedUrl());
        GridView grid = dialog.findViewById(R.id.icon_grid);
        // The grid's adapter is awaited before counting. The grid needs one cell per entry of the
        // icon_pack_new array.
        TestSupport.await(() -> grid.getAdapter() != null);
        assertEquals(dialog.getContext().getResources().getStringArray(R.array.icon_pack_new).length, grid.getAdapter().getCount());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_progress).getVisibility());
    }

    @Test
    public void quitAndCancelFinishAndTheBuyDialogOpensTheStorePage()
    {
        MainActivity main = null;
        // Each pass uses a fresh MainActivity. BUTTON_NEGATIVE presses Quit, 0 matches no button
        // constant and stands for cancelling the dialog, and BUTTON_POSITIVE presses the buy
        // dialog's button. Every pass must end with the activity finishing.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, 0, AlertDialog.BUTTON_POSITIVE})
        {
            // Reset first so the wait below can only see this pass's dialog.
            ShadowAlertDialog.reset();
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            if (button == AlertDialog.BUTTON_POSITIVE)
                main.showDialog(0); // the dialog for a refusal code other than 291
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (button == 0)
                dialog.cancel();
            else
                dialog.getButton(button).performClick();
            TestSupport.await(main::isFinishing);
        }
        // After the loop, the latest dialog is the buy dialog from the last pass. Its positive
        // button opens the store page for this package.
        AlertDialog buy = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(buy.getContext().getString(R.string.buy_button), buy.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("http://market.android.com/details?id=" + main.getPackageName(), HomeDrawerTest.opened(main));
    }
}
