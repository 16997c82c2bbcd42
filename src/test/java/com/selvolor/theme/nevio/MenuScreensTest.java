/*
 * Drives MainActivity's options menu and the screens it or the drawer opens: About, Settings,
 * Contact and the Muzei settings activity. Each screen is reached by a menu or drawer click
 * followed by a wait for the fragment with the given tag. Link rows are checked through the intent
 * each one starts. The settings test writes real files so that the shown sizes and the clear
 * buttons can be checked, and formatSize is checked on its own.
 */
package com.selvolor.theme.nevio;

import static com.selvolor.theme.nevio.HomeDrawerTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvolor.theme.nevio.fragment.SettingsFragment;
import com.selvolor.theme.nevio.fragment.drawer.NavDrawerActivity;
import com.selvolor.theme.nevio.muzei.MuzeiSettings;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The options menu, About, Contact and Settings. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest
{
    @BeforeClass
    public static void startServer() throws Exception
    {
        server.StubServer.start();
    }

    /**
     * Clicks the options item and returns the view of the fragment tagged tag once
     * HomeDrawerTest.await finds it.
     */
    static View menu(MainActivity main, int item, String tag)
    {
        shadowOf(main).clickMenuItem(item);
        return await(main, tag);
    }

    @Test
    public void menuOpensAboutSettingsAndMuzeiSettings()
    {
        MainActivity main = HomeDrawerTest.start();
        View about = menu(main, R.id.menu_item_about, "about");
        assertEquals("About", NavDrawerActivity.toolbar.getTitle().toString());
        // In the theme the start uses, the About card takes the dark card colour. The four row ids
        // and four addresses that follow pair up in order.
        assertEquals(main.getResources().getColor(R.color.cardview_dark_background), HomeDrawerTest.cardColour(about, R.id.cardview4));
        HomeDrawerTest.assertOpens(main, about, new int[]{R.id.visitbigdxblog, R.id.visitbigdxthemes, R.id.followbigdx, R.id.gplusbigdx},
                "http://www.exampledev.example/", "market://search?q=pub:ExampleDev", "http://www.twitter.com/exampledev",
                "https://plus.google.com/+SampleAuthor/posts");
        menu(main, R.id.menu_item_settings, "settings");
        assertEquals("Settings", NavDrawerActivity.toolbar.getTitle().toString());
        // The Muzei item starts MuzeiSettings as a separate activity, so it is checked through the
        // next started intent.
        shadowOf(main).clickMenuItem(R.id.menu_item_muzeisettings);
        assertEquals(MuzeiSettings.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void themeRowRestartsInTheChosenTheme()
    {
        MainActivity main = HomeDrawerTest.start();
        ((ListView) menu(main, R.id.menu_item_settings, "settings").findViewById(R.id.listview_theme_app)).performItemClick(null, 0, 0);
        choose("Light");
        assertTrue(main.isFinishing());
        MainActivity light = Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(light.getResources().getColor(R.color.cardview_light_background),
                HomeDrawerTest.cardColour(await(light, "home"), R.id.cardview1));
        shadowOf(light).clickMenuItem(R.id.menu_item_changelog);
        LicenceTest.assertChangelog("light");
    }

    /** Picks the item in the latest dialog and presses Choose. */
    private static void choose(String item)
    {
        // Both lookups search the latest dialog's decor view by text, first for the option and
        // then for the Choose button.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestSupport.withText(dialog, item).performClick();
        TestSupport.withText(dialog, "Choose").performClick();
    }

    @Test
    public void contactSendsTheTypedMessageAndRowsOpenPages()
    {
        MainActivity main = HomeDrawerTest.start();
        // Drawer entry 8 opens the contact screen.
        HomeDrawerTest.click(8);
        View contact = await(main, "contact");
        ((EditText) contact.findViewById(R.id.editText)).setText("More icons please");
        contact.findViewById(R.id.button).performClick();
        // The send button starts an intent that wraps the mail intent under EXTRA_INTENT. Its
        // address and subject come from app resources and its body is the typed text.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{main.getString(R.string.app_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Theme Support for " + main.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("More icons please", mail.getStringExtra(Intent.EXTRA_TEXT));
        HomeDrawerTest.assertOpens(main, contact, new int[]{R.id.web_chrome, R.id.social_gplus, R.id.social_twitter, R.id.web_blog},
                main.getString(R.string.app_website), main.getString(R.string.app_gplus), main.getString(R.string.app_twitter),
                main.getString(R.string.app_blog));
    }

    @Test
    public void settingsShowsAndClearsSizesAndHidesOrShowsTheLauncherIcon() throws Exception
    {
        MainActivity main = HomeDrawerTest.start();
        // 1500 bytes in the cache dir and 2500 in the external wallpaper folder show as "1.5 kB"
        // and "2.5 kB" in formatSize's decimal units.
        write(new File(main.getCacheDir(), "cached"), 1500);
        write(new File(Environment.getExternalStorageDirectory(), "Selvolor/Nevio/Wallpapers/wall.jpg"), 2500);
        View settings = menu(main, R.id.menu_item_settings, "settings");
        Object[][] rows = {{R.id.cachetext, R.id.cachebutton, "Cache", "1.5 kB"}, {R.id.appdirectorytext, R.id.appdirectorybutton, "Dir", "2.5 kB"}};
        // For each row, the size line shows the written size, its button clears it to "0 B", and a
        // toast confirms. The Dir row's toast says Temp.
        for (Object[] row : rows)
        {
            TextView size = settings.findViewById((Integer) row[0]);
            assertEquals("Current " + row[2] + " Size " + row[3], size.getText().toString());
            settings.findViewById((Integer) row[1]).performClick();
            assertEquals("Current " + row[2] + " Size 0 B", size.getText().toString());
            assertEquals((row[2] == "Dir" ? "Temp" : row[2]) + " Cleared Successfully", ShadowToast.getTextOfLatestToast());
        }
        ComponentName launcher = new ComponentName(main, LauncherActivity.class);
        String[] options = main.getResources().getStringArray(R.array.remove_options);
        // Pass 0 picks options[0] and expects state 2; pass 1 picks options[1] and expects state
        // 1, which is what 2 - i gives.
        for (int i = 0; i < 2; i++)
        {
            ((ListView) settings.findViewById(R.id.listview_remove)).performItemClick(null, 0, 0);
            choose(options[i]);
            // Hide disables LauncherActivity (state 2), Show enables it (state 1).
            assertEquals(2 - i, main.getPackageManager().getComponentEnabledSetting(launcher));
        }
    }

    /**
     * Creates the parent directories first, then writes the given number of zero bytes. Only the
     * file's length matters to the shown size.
     */
    private static void write(File file, int bytes) throws Exception
    {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file))
        {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void formatSizeUsesDecimalUnitsWithOneDecimal()
    {
        // Units step by 1000 with one decimal. 999 stays "999 B", 1000 becomes "1.0 kB", 2,500,000
        // becomes "2.5 MB", and Long.MAX_VALUE, about 9.22 × 10^18 bytes, becomes "9.2 EB".
        assertEquals("999 B", SettingsFragment.formatSize(999));
        assertEquals("1.0 kB", SettingsFragment.formatSize(1000));
        assertEquals("2.5 MB", SettingsFragment.formatSize(2500000));
        assertEquals("9.2 EB", SettingsFragment.formatSize(Long.MAX_VALUE));
    }
}
