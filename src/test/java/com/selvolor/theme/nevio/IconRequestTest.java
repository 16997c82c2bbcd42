/*
 * Robolectric tests of the icon request feature, run in a custom application. Before the normal
 * start, that application empties the app's static app and appfilter lists and registers three
 * launcher activities. One test feeds the appfilter parser inline XML through an overridden
 * Resources. The others open the request screen from drawer row 5, change which cards are checked
 * and send from the menu. They then inspect the chooser's mail intent, the zip written to
 * iconRequestFolder and the forms the stub server received.
 */
package com.selvolor.theme.nevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.selvolor.theme.nevio.core.icon.IconBase;
import com.selvolor.theme.nevio.fragment.IconRequestFragment;
import com.selvolor.theme.nevio.fragment.drawer.NavDrawerActivity;
import com.selvolor.theme.nevio.util.AppFilterParser;
import com.selvolor.theme.nevio.util.AppLoader;
import com.selvolor.theme.nevio.util.SettingsPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.stream.Collectors;

/**
 * Icon request: appfilter parsing, the list of launchable apps without an appfilter entry, and sending
 * (zip, chooser, upload). Each test's app is a fresh process that sees three launchable apps from its
 * start on: Settings, which res/raw/appfilter.xml lists, and Clock and Notes, which it does not. Clock's icon
 * is a plain colour, a drawable with no size of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = IconRequestTest.AppWithLaunchables.class)
public class IconRequestTest
{
    public static class AppWithLaunchables extends ThemeApp
    {
        @Override
        public void onCreate()
        {
            // The app's lists are static: empty them as a new process would have them.
            AppLoader.getApps().clear();
            AppFilterParser.componentNames.clear();
            // Settings and Notes get an 8×8 bitmap icon. Clock gets a ColorDrawable, which has no
            // intrinsic size.
            Drawable bitmap = new BitmapDrawable(getResources(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
            install("com.android.settings", "com.android.settings.Settings", "Settings", bitmap);
            install("com.example.notes", "com.example.notes.NotesActivity", "Notes", bitmap);
            install("com.example.clock", "com.example.clock.ClockActivity", "Clock", new ColorDrawable(Color.BLUE));
            super.onCreate();
        }

        /**
         * Registers one launcher activity by adding a ResolveInfo for the MAIN/LAUNCHER intent,
         * then sets that package's icon.
         */
        private void install(String pkg, String activity, String label, Drawable icon)
        {
            ShadowPackageManager pm = shadowOf(getPackageManager());
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = pkg;
            info.activityInfo.name = activity;
            info.nonLocalizedLabel = label;
            pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
            pm.setApplicationIcon(pkg, icon);
        }
    }

    @BeforeClass
    public static void startServer() throws Exception
    {
        server.StubServer.start();
    }

    @Test
    public void appFilterKeepsGoodItemsAndSkipsMalformedOne()
    {
        // Waits for the start-up load task to finish before componentNames is cleared, so the list
        // read at the end holds only this XML's entries.
        TestSupport.await(() -> IconBase.loadTask.getStatus() == AsyncTask.Status.FINISHED);
        Context app = RuntimeEnvironment.getApplication();
        // The second item's component has no slash and must be dropped. The fourth uses open and
        // close tags instead of a self-closing one and must still be kept.
        String xml = "<resources>\n<item component=\"ComponentInfo{a.b/a.b.Main}\" drawable=\"ab\"/>\n"
                + "<item component=\"ComponentInfo{broken}\" drawable=\"x\"/>\n"
                + "<item component=\"ComponentInfo{c.d/c.d.Start}\" drawable=\"cd\"/>\n"
                + "<item component=\"ComponentInfo{e.f/e.f.Go}\" drawable=\"ef\"></item>\n</resources>";
        // This Resources returns the XML for any raw id and reaches the parser through the
        // ContextWrapper below.
        Resources res = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(), app.getResources().getConfiguration())
        {
            @Override
            public InputStream openRawResource(int id)
            {
                return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
            }
        };
        AppFilterParser.componentNames.clear();
        AppFilterParser.loadAppFilter(new ContextWrapper(app)
        {
            @Override
            public Resources getResources()
            {
                return res;
            }
        });
        // Good entries stay in document order, with the ComponentInfo{...} wrapper removed.
        assertEquals(Arrays.asList("a.b/a.b.Main", "c.d/c.d.Start", "e.f/e.f.Go"), AppFilterParser.getComponentNames());
    }

    private static ListView openRequests()
    {
        // Marks the app licensed, waits for the icon load, opens drawer row 5, and waits until the
        // request list has at least one child.
        SettingsPrefs.setLicensed(RuntimeEnvironment.getApplication(), true);
        TestSupport.await(() -> IconBase.loadTask.getStatus() == AsyncTask.Status.FINISHED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavDrawerActivity.drawerList.performItemClick(null, 5, 5);
        TestSupport.await(() -> main.findViewById(R.id.icon_request_card_listview) != null
                && ((ListView) main.findViewById(R.id.icon_request_card_listview)).getChildCount() > 0);
        return main.findViewById(R.id.icon_request_card_listview);
    }

    @Test
    public void listShowsOnlyAppsMissingFromAppFilter()
    {
        // Settings is listed in res/raw/appfilter.xml, so only Clock and Notes appear, in this
        // order even though Notes was installed first.
        assertEquals(Arrays.asList("Clock", "Notes"), TestSupport.texts(openRequests()));
    }

    /** Taps every card (all start checked), then the cards named again. */
    private static void uncheckAllThenCheck(ListView list, String... labels)
    {
        // Clicking a card toggles it; every card starts checked, so this loop leaves all of them
        // unchecked.
        for (int i = 0; i < list.getChildCount(); i++)
            list.getChildAt(i).performClick();
        // Finds the label's text view and clicks its parent card to check it again.
        for (String label : labels)
            ((View) TestSupport.withText(list, label).getParent()).performClick();
    }

    /** Sends from the menu; checks the progress dialog is gone, the chooser, and that every launcher activity was uploaded. */
    private static Intent send()
    {
        MainActivity main = (MainActivity) MainActivity.instance;
        // Earlier posts are cleared, so the count of four below covers only this send.
        server.StubServer.posts.clear();
        shadowOf(main).clickMenuItem(R.id.menu_send);
        // Waits until an activity has started and exactly four posts have arrived.
        TestSupport.await(() -> shadowOf(main).peekNextStartedActivity() != null && server.StubServer.posts.size() == 4);
        // The first ProgressDialog shown must already be dismissed when the chooser starts.
        assertFalse(ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).findFirst().get().isShowing());
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Icon Request for " + main.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(Arrays.asList(main.getString(R.string.app_email)), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        return mail;
    }

    private static File zip()
    {
        // The zip name is Build.DEVICE, a dash, the release and .zip, inside iconRequestFolder.
        return new File(IconRequestFragment.iconRequestFolder, Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip");
    }

    @Test
    public void checkedAppIsSentAsZipAndUploaded() throws Exception
    {
        ListView list = openRequests();
        uncheckAllThenCheck(list, "Notes");
        Intent mail = send();
        assertEquals(Uri.fromFile(zip()), mail.getParcelableExtra(Intent.EXTRA_STREAM));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body must end with the checked app's label, its component and its store URL,
        // followed by blank lines.
        assertTrue(text, text.endsWith(":\n\nNotes\ncom.example.notes/com.example.notes.NotesActivity\n"
                + "https://play.google.com/store/apps/details?id=com.example.notes\n\n\n"));
        try (ZipFile zip = new ZipFile(zip()))
        {
            // The zip holds only files/appfilter.xml and one PNG for the checked app.
            assertEquals(Arrays.asList("files/appfilter.xml", "files/notes.png"), zip.stream().map(ZipEntry::getName).sorted().collect(Collectors.toList()));
            assertEquals("<!-- Notes -->\n<item component=\"ComponentInfo{com.example.notes/com.example.notes.NotesActivity}\" drawable=\"notes\"/>\n",
                    new String(zip.getInputStream(zip.getEntry("files/appfilter.xml")).readAllBytes(), StandardCharsets.UTF_8));
        }
        // The files staging folder must be gone once the zip exists.
        assertFalse(new File(IconRequestFragment.iconRequestFolder, "files").exists());

        // Each launcher activity's form, sent over TLS, holds its own fields only.
        server.StubServer.Post post = server.StubServer.posts.stream().filter(p -> p.form.get("name").contains("Notes")).findFirst().get();
        assertEquals("/usericons.php", post.path);
        assertTrue(post.secure);
        String[] fields = {"name", "Notes", "class", "com.example.notes.NotesActivity", "activity", "com.example.notes", "device", Build.DEVICE,
                "version", Build.VERSION.RELEASE, "theme", RuntimeEnvironment.getApplication().getString(R.string.app_name)};
        // fields holds key and value pairs, so i steps by 2.
        for (int i = 0; i < fields.length; i += 2)
            assertEquals(fields[i], Arrays.asList(fields[i + 1]), post.form.get(fields[i]));
        // The date must be two digits, a dash, three word characters, a dash and four digits.
        assertTrue(post.form.get("date").get(0).matches("\\d\\d-\\w{3}-\\d{4}"));
    }

    @Test
    public void nothingCheckedSendsOnlyHeaderAndNoZip()
    {
        ListView list = openRequests();
        // No labels are given, so every card ends unchecked.
        uncheckAllThenCheck(list);
        // Deletes any zip left by an earlier test, so the final check proves that none was
        // written.
        zip().delete();
        String text = send().getStringExtra(Intent.EXTRA_TEXT);
        // With nothing checked, the body is only the header, ending with the version line and the
        // request sentence.
        assertTrue(text, text.endsWith("version " + Build.VERSION.RELEASE + "\n\nPlease add these apps to your list of request :\n\n"));
        assertFalse(zip().exists());
    }

    @Test
    public void iconWithoutSizeShowsInCardAndIsSentAsPng() throws Exception
    {
        ListView list = openRequests();
        ViewGroup clock = (ViewGroup) TestSupport.withText(list, "Clock").getParent();
        // The Clock card's first child must hold a BitmapDrawable with a bitmap, so the sizeless
        // colour icon is still shown.
        assertNotNull(((BitmapDrawable) ((ImageView) clock.getChildAt(0)).getDrawable()).getBitmap());
        uncheckAllThenCheck(list, "Clock");
        send();
        try (ZipFile zip = new ZipFile(zip()))
        {
            assertNotNull(zip.getEntry("files/clock.png"));
        }
    }

    /** A retained fragment gets onActivityCreated again on rotation; the stand-in manager makes a new one, so the test calls it. */
    @Test
    public void activityCreatedAgainSendsOnlyTheCheckedApp()
    {
        ListView list = openRequests();
        ((IconRequestFragment) ((MainActivity) MainActivity.instance).getSupportFragmentManager().findFragmentByTag("iconrequest")).onActivityCreated(null);
        // Waits for layout to settle with exactly two cards, so the second call has not duplicated
        // the list.
        TestSupport.await(() -> !list.isLayoutRequested() && list.getChildCount() == 2);
        uncheckAllThenCheck(list, "Notes");
        String text = send().getStringExtra(Intent.EXTRA_TEXT);
        // Only the Notes entry ends the body, so after the reload Clock is neither left checked
        // nor listed twice.
        assertTrue(text, text.endsWith(":\n\nNotes\ncom.example.notes/com.example.notes.NotesActivity\n"
                + "https://play.google.com/store/apps/details?id=com.example.notes\n\n\n"));
    }
}
