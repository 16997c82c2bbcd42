/*
 * Robolectric tests of the Apply and Help screens, both reached by clicking rows of the navigation
 * drawer of a licensed MainActivity. The open helper fakes installed packages, starts the
 * activity, waits for Home, clicks a drawer row and waits for that screen's view. The tests read
 * launcher cards out of the recycler view and tap them. They then check the resulting started
 * activity, broadcast, toast or dialog, and they find and press dialog buttons by their visible
 * text.
 */
package com.selvolor.theme.nevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.selvolor.theme.nevio.fragment.drawer.NavDrawerActivity;
import com.selvolor.theme.nevio.util.LauncherThemer;
import com.selvolor.theme.nevio.util.SettingsPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Apply list (LauncherFragment) and the Help screen, opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest
{
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs once for the class, so the stub server is up before any test builds an activity.
     */
    @BeforeClass
    public static void startServer() throws Exception
    {
        server.StubServer.start();
    }

    /**
     * Registers each named package with the shadow package manager, then marks the app licensed
     * and builds and resumes MainActivity. It waits for the home fragment and clicks drawer row
     * drawerRow. Row 2 waits for R.id.recycler_view; any other row waits for R.id.help_title,
     * which only fits row 6 as used here.
     */
    private MainActivity open(int drawerRow, String... installed)
    {
        for (String name : installed)
        {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        // Set before the activity is built, so MainActivity starts in its licensed state.
        SettingsPrefs.setLicensed(app, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer row is clicked only after Home is in place.
        TestSupport.await(() -> main.getSupportFragmentManager().findFragmentByTag("home") != null);
        NavDrawerActivity.drawerList.performItemClick(null, drawerRow, drawerRow);
        TestSupport.await(() -> main.findViewById(drawerRow == 2 ? R.id.recycler_view : R.id.help_title) != null);
        return main;
    }

    /** The Apply list's cards, in list order. */
    private static List<View> cards(MainActivity main)
    {
        // The recycler_view view is expected to hold one child whose children are rows, each
        // wrapping its card as child 0. A different nesting would make these casts fail or return
        // the wrong view.
        ViewGroup rows = (ViewGroup) ((ViewGroup) main.findViewById(R.id.recycler_view)).getChildAt(0);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++)
            out.add(((ViewGroup) rows.getChildAt(i)).getChildAt(0));
        return out;
    }

    private static String text(View card, int id)
    {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static Dialog tap(View card)
    {
        // Clears the dialog record first, so the wait below sees only a dialog opened by this
        // click and not one left from an earlier tap.
        ShadowDialog.reset();
        card.performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void press(Dialog dialog, String button)
    {
        // Clicks the view in the dialog's window that shows this text, then waits until the dialog
        // is no longer showing.
        TestSupport.withText(dialog.getWindow().getDecorView(), button).performClick();
        TestSupport.await(() -> !dialog.isShowing());
    }

    @Test
    public void applyListsInstalledFirstAndTapSendsIntentBroadcastAndSnackbar()
    {
        // Three packages are installed, so the first three cards must be those launchers, in array
        // order, ahead of every uninstalled one.
        MainActivity main = open(2, "com.teslacoilsw.launcher", "home.solo.launcher.free", "ginlemon.flowerfree");
        List<View> cards = cards(main);
        String[] names = app.getResources().getStringArray(R.array.launchers);
        assertEquals(names.length, cards.size());
        List<String> titles = new ArrayList<>();
        for (View card : cards)
            titles.add(text(card, R.id.launcher_title));
        // Installed ones first (in array order), then the rest in array order.
        List<String> expected = new ArrayList<>(Arrays.asList("Nova", "Solo", "Smart"));
        // Appends the rest of R.array.launchers in order and skips the ones already placed. For
        // example, array [A, X, B, Y] with X and Y installed gives [X, Y, A, B].
        for (String name : names)
            if (!expected.contains(name))
                expected.add(name);
        assertEquals(expected, titles);
        // Index 2 is the last installed card and index 3 the first uninstalled one, so these two
        // checks sit on the boundary.
        assertEquals("Installed", text(cards.get(2), R.id.launcher_installed));
        assertEquals("Not Installed", text(cards.get(3), R.id.launcher_installed));
        // Each header has its launcher's colour; Smart's is not left to the recycled view.
        int[] colours = {R.color.Nova, R.color.Solo, R.color.Smart, R.color.Action};
        // Checks the first four header colours, which include the first uninstalled card
        // (R.color.Action).
        for (int i = 0; i < colours.length; i++)
            assertEquals(app.getColor(colours[i]),
                    ((ColorDrawable) cards.get(i).findViewById(R.id.card_header).getBackground()).getColor());

        // Nova: an activity intent with this package, and Nova's snackbar.
        cards.get(0).performClick();
        // The first card's click must start an activity aimed at its launcher's package, with this
        // app's package in the icon-theme extra, and must show that launcher's toast.
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", sent.getAction());
        assertEquals("com.teslacoilsw.launcher", sent.getPackage());
        assertEquals(app.getPackageName(), sent.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));
        assertEquals(app.getString(R.string.applynovatoast), ShadowToast.getTextOfLatestToast());

        // Solo: a broadcast with this package and the app's name.
        cards.get(1).performClick();
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // Only the newest broadcast, the last in the list, is checked, so earlier broadcasts do
        // not affect the result.
        Intent cast = broadcasts.get(broadcasts.size() - 1);
        assertEquals("home.solo.launcher.free.APPLY_THEME", cast.getAction());
        assertEquals(app.getPackageName(), cast.getStringExtra("EXTRA_PACKAGENAME"));
        assertEquals(app.getString(R.string.applysolotoast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingLauncherDialogInstallOpensItsStorePageAndCancelDismisses()
    {
        // No packages are installed, so every card reads Not Installed and each tap opens the
        // missing-launcher dialog.
        MainActivity main = open(2);
        String[] names = app.getResources().getStringArray(R.array.launchers);
        // launchersPackages is indexed like launchers, so packages[i] gives the store id for
        // names[i].
        String[] packages = app.getResources().getStringArray(R.array.launchersPackages);
        List<View> cards = cards(main);
        for (int i = 0; i < names.length; i++)
        {
            assertEquals("Not Installed", text(cards.get(i), R.id.launcher_installed));
            Dialog dialog = tap(cards.get(i));
            List<String> shown = TestSupport.texts(dialog.getWindow().getDecorView());
            assertEquals(app.getString(R.string.launcher_notfound), shown.get(0));
            // The launcher named by R.string.launcher_cm12 has no store page. Its dialog offers
            // only OKAY, and pressing it starts nothing.
            if (names[i].equals(app.getString(R.string.launcher_cm12)))
            {
                // No store page: only a message and OKAY.
                assertFalse(shown.contains("INSTALL"));
                assertTrue(shown.get(1).contains("cannot be downloaded"));
                press(dialog, "OKAY");
                assertNull(shadowOf(app).getNextStartedActivity());
                continue;
            }
            assertEquals("Do you want to visit the " + names[i] + " Play Store Page?", shown.get(1));
            // INSTALL must start an ACTION_VIEW intent holding the Play Store details URL for the
            // matching package. names[i] is passed as the assertion message, so a failure names
            // the launcher.
            press(dialog, "INSTALL");
            Intent store = shadowOf(app).getNextStartedActivity();
            assertEquals(names[i], Intent.ACTION_VIEW, store.getAction());
            assertEquals(names[i], "https://play.google.com/store/apps/details?id=" + packages[i], store.getDataString());
        }
        // A final CANCEL on the first card's dialog must start no activity.
        press(tap(cards.get(0)), "CANCEL");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void helpSpinnerFillsCardFabAppliesPickedLauncherAndLeavingRestoresTitle()
    {
        // Row 6 opens Help. LauncherThemer.themerPackageName is installed, so the FAB below takes
        // its apply path.
        MainActivity main = open(6, LauncherThemer.themerPackageName);
        Spinner spinner = main.findViewById(R.id.spinner_nav);
        ActionBar bar = main.getActionBar();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // While Help shows, its spinner stands in for the action bar title, so the title flag is
        // off.
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
        String[] names = app.getResources().getStringArray(R.array.launchers);
        assertEquals(names.length, spinner.getAdapter().getCount());

        // Position of the launcher_themer entry in R.array.launchers; the help detail arrays use
        // the same index.
        int themer = Arrays.asList(names).indexOf(app.getString(R.string.launcher_themer));
        spinner.setSelection(themer);
        // The card is filled once the selection is handled, so the test waits for the title before
        // reading the other fields.
        TestSupport.await(() -> "Themer".contentEquals(((TextView) main.findViewById(R.id.help_title)).getText()));
        assertEquals(app.getResources().getStringArray(R.array.launchersDetails_help)[themer],
                ((TextView) main.findViewById(R.id.help_content)).getText().toString());
        assertEquals(app.getResources().getStringArray(R.array.launchersDetails_help_icons)[themer],
                ((TextView) main.findViewById(R.id.help_content_icon)).getText().toString());
        assertEquals(R.drawable.launcher_themer,
                shadowOf(((ImageView) main.findViewById(R.id.help_icon)).getDrawable()).getCreatedFromResId());

        // The FAB applies for Themer: its confirmation dialog, with the platform's OK and Cancel, whose OK asks Themer to apply this package.
        ShadowDialog.reset();
        main.findViewById(R.id.fab1).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(TestSupport.dialogTexts().containsAll(Arrays.asList(app.getString(android.R.string.ok), app.getString(android.R.string.cancel))));
        press(ShadowDialog.getLatestDialog(), app.getString(android.R.string.ok));
        // OK must start an activity with LauncherThemer.themerIntentAction and this app's package
        // in the packageName extra.
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals(LauncherThemer.themerIntentAction, sent.getAction());
        assertEquals(app.getPackageName(), sent.getStringExtra("packageName"));

        // Leaving Help hides the spinner and brings the title back.
        NavDrawerActivity.drawerList.performItemClick(null, 1, 1);
        TestSupport.await(() -> main.findViewById(R.id.help_title) == null);
        assertEquals(View.GONE, spinner.getVisibility());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE) != 0);
    }
}
