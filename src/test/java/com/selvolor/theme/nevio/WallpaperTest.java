/*
 * Robolectric tests that drive the wallpaper feature through its screens: the manifest handler
 * filling the static WallpaperStore.list, the drawer entry that opens the list, the Columns
 * dialog, applying from a card, retry, the no-connection paths, the full view with save and apply
 * through the crop screen, and cancelled or failed downloads. WallpaperStore.list is shared static
 * state across tests, so most tests first call start(), which waits until the list is loaded
 * before building MainActivity. The list helpers read the recycler view as rows of cards.
 * Asynchronous work is awaited by polling with the main looper idled between checks.
 */
package com.selvolor.theme.nevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.selvolor.theme.nevio.core.wallpaper.RetryFragment;
import com.selvolor.theme.nevio.core.wallpaper.WallpaperItem;
import com.selvolor.theme.nevio.core.wallpaper.WallpaperSet;
import com.selvolor.theme.nevio.core.wallpaper.WallpaperStore;
import com.selvolor.theme.nevio.core.wallpaper.crop.CropImageActivity;
import com.selvolor.theme.nevio.fragment.drawer.NavDrawerActivity;
import com.selvolor.theme.nevio.util.SettingsPrefs;
import com.selvolor.theme.nevio.util.state.WallpaperPickFlag;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/** Wallpapers: manifest, list, Columns, retry, no connection, apply from the list, full view, save and apply, a cancelled or failed download. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest
{
    /**
     * The application context, used for settings, system services, strings and resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs once, before the first test in the class.
     */
    @BeforeClass
    public static void startServer() throws Exception
    {
        server.StubServer.start();
    }

    @Test
    public void manifestFillsListFailuresKeepItAndOtherLayoutEmptiesIt() throws Exception
    {
        // The handler is fed bytes directly, so parsing is tested without any network fetch.
        WallpaperManifestHandler handler = new WallpaperManifestHandler();
        handler.sendResponseMessage(200, Files.readAllBytes(new File("stubs/server/data/manifest.json").toPath()));
        // Kept so the failure cases below can check that the very same list object survives.
        List<?> list = WallpaperStore.list;
        // Two categories: an "All" set of the five first, then each category with its items in order.
        assertEquals(3, list.size());
        assertEquals(5, firstSet().size());
        // Index 1 is the first category, since index 0 is the "All" set.
        WallpaperSet nature = (WallpaperSet) list.get(1);
        WallpaperItem ocean = nature.data.get(1);
        // The fields are joined with spaces so one assertion reports every mismatch at once.
        assertEquals("Nature Ocean Nevio http://wallpapers.nevio.invalid/full/ocean.png http://wallpapers.nevio.invalid/thumbs/ocean.png",
                String.join(" ", nature.name, ocean.name, ocean.author, ocean.url, ocean.thumbUrl));

        // A body that is no JSON is a failure and keeps the list; a manifest of another layout leaves it "not loaded".
        handler.sendResponseMessage(200, "{not json".getBytes());
        // Status 0 with a null body is another failure; assertSame proves the list object was not
        // replaced, not merely that equal content was rebuilt.
        handler.sendResponseMessage(0, null);
        assertSame(list, WallpaperStore.list);
        // Valid JSON whose "wallpapers" object is empty resets the list to null.
        handler.sendResponseMessage(200, "{\"wallpapers\":{}}".getBytes());
        assertNull(WallpaperStore.list);
    }

    @Test
    public void drawerWallpaperShowsTintedListAndColumnsRebuildIt()
    {
        // Set before the activity opens, so the list is first built two cards per row.
        SettingsPrefs.setColumns(context, 2);
        MainActivity main = openList();
        assertEquals(2, columns(main));
        // Each card: the spinner gone, its title, and the bar in its thumbnail's colour.
        TestSupport.await(() -> cards(main).stream().allMatch(c -> barColor(c) != 0x99000000));
        List<View> cards = cards(main);
        assertEquals(firstSet().size(), cards.size());
        for (int i = 0; i < cards.size(); i++)
        {
            View card = cards.get(i);
            // The top-left pixel of each card's thumbnail must equal its bar colour.
            Bitmap thumb = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.wall_image)).getDrawable()).getBitmap();
            // texts() skips hidden and empty text views, so the card's first text is its title.
            assertEquals(firstSet().get(i).name, TestSupport.texts(card).get(0));
            assertEquals(View.GONE, card.findViewById(R.id.progress).getVisibility());
            assertEquals(thumb.getPixel(0, 0), barColor(card));
        }

        // A PopupMenu with no anchor only supplies a Menu to prepare; selecting the columns item
        // opens the choice dialog.
        Menu menu = new PopupMenu(main, null).getMenu();
        main.onPrepareOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(R.id.menu_item_columns));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestSupport.withText(dialog, "3").performClick();
        TestSupport.withText(dialog, "Choose").performClick();
        // The rebuild happens on the looper, so the test polls until the first row holds three
        // cards.
        TestSupport.await(() -> columns(main) == 3);
        // The choice is persisted in settings and the card count stays the same.
        assertEquals(3, SettingsPrefs.getColumns(context));
        assertEquals(firstSet().size(), cards(main).size());
    }

    @Test
    public void applyFromListDownloadsAndSetsWallpaper()
    {
        MainActivity main = openList();
        WallpaperItem first = firstSet().get(0);
        cards(main).get(0).findViewById(R.id.apply).performClick();
        // The toast is the signal that the download and set have finished; await keeps idling the
        // looper until it appears.
        TestSupport.await(() -> ("Wallpaper " + first.name + " has been applied").equals(ShadowToast.getTextOfLatestToast()));
        Bitmap set = shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The expected image is the file named by the last segment of the item's url; width and
        // one pixel are compared rather than whole bitmaps.
        Bitmap full = BitmapFactory.decodeFile("stubs/server/data/full/" + new File(first.url).getName());
        assertEquals(full.getWidth(), set.getWidth());
        assertEquals(full.getPixel(5, 5), set.getPixel(5, 5));
    }

    @Test
    public void retryFetchesAgainAndOpensList()
    {
        // Let the app's own start fetch land first, then lose the list.
        WallpaperStore.list = null;
        // start() blocks until a fetch refills the list, so the app's own start fetch has landed
        // before the list is cleared again.
        MainActivity main = start(null);
        WallpaperStore.list = null;
        // Position 3 is the wallpaper entry; with no list loaded, it shows the "retry" fragment
        // instead.
        NavDrawerActivity.drawerList.performItemClick(null, 3, 3);
        TestSupport.await(() -> main.getSupportFragmentManager().findFragmentByTag("retry") != null);
        ((RetryFragment) main.getSupportFragmentManager().findFragmentByTag("retry")).mView.findViewById(R.id.wall_retry_button).performClick();
        TestSupport.await(() -> WallpaperStore.list != null);
        // The main looper's clock does not advance on its own, so it is moved 250 ms ahead to run
        // any step posted with a delay of up to that before waiting for the list fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        TestSupport.await(() -> main.getSupportFragmentManager().findFragmentByTag("wallpaper") != null);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("retry"));
    }

    @Test
    public void setWallpaperIntentOpensListAndWithoutConnectionDialogsShow()
    {
        // The current network is kept so that it can be restored; a null active network reads as
        // no connection.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Three entry points each show the no-connection dialog: the set-wallpaper intent, the
        // drawer entry and the full view.
        MainActivity main = start(new Intent(Intent.ACTION_SET_WALLPAPER));
        assertNoConnectionDialog();
        NavDrawerActivity.drawerList.performItemClick(null, 3, 3);
        assertNoConnectionDialog();
        Intent open = new Intent(context, WallpaperFullActivity.class).putExtra("wallpaper_activity_data", firstSet().get(0));
        WallpaperFullActivity full = Robolectric.buildActivity(WallpaperFullActivity.class, open).setup().get();
        assertNoConnectionDialog();
        // With no connection the full view finishes itself, and no list fragment has been added.
        assertTrue(full.isFinishing());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("wallpaper"));

        shadowOf(cm).setActiveNetworkInfo(network);
        // With the network back, the same intent opens the list and raises WallpaperPickFlag.
        main.onNewIntent(new Intent(Intent.ACTION_SET_WALLPAPER));
        TestSupport.await(() -> main.getSupportFragmentManager().findFragmentByTag("wallpaper") != null);
        assertTrue(WallpaperPickFlag.active);
        assertEquals(firstSet().size(), cards(main).size());
    }

    @Test
    public void cardOpensFullViewThatSavesPngAndAppliesThroughCrop()
    {
        MainActivity main = openList();
        // The click only records the start of WallpaperFullActivity; the test builds that activity
        // itself from the recorded intent.
        cards(main).get(1).performClick();
        WallpaperFullActivity full = Robolectric.buildActivity(WallpaperFullActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View save = full.findViewById(R.id.fab_save);
        // The save button's background turns into a GradientDrawable once the image is loaded,
        // tinted from pixel (3, 3) of savedBitmap.
        TestSupport.await(() -> save.getBackground() instanceof GradientDrawable);
        assertEquals(full.savedBitmap.getPixel(3, 3), ((GradientDrawable) save.getBackground()).getColor().getDefaultColor());
        // The file is named after the item's title; it is deleted first so that the checks read
        // the file written in this run.
        File png = new File(Environment.getExternalStorageDirectory(), "Selvolor/Nevio/Wallpapers/" + firstSet().get(1).name + ".png");
        png.delete();
        save.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains(png.toString()));
        assertEquals(full.savedBitmap.getPixel(3, 3), BitmapFactory.decodeFile(png.getPath()).getPixel(3, 3));

        // Apply: the crop screen gets the target size as aspect and maximum; Done sets the wallpaper.
        full.findViewById(R.id.fab_apply).performClick();
        // Apply works asynchronously; peek waits for the crop screen's intent without consuming
        // it.
        TestSupport.await(() -> shadowOf(full).peekNextStartedActivity() != null);
        Intent crop = shadowOf(full).getNextStartedActivity();
        assertTrue(full.isFinishing());
        String size = full.targetWidth + "x" + full.targetHeight;
        // Both aspect and maximum equal the target size; for example, a 1080 by 1920 target gives
        // "1080x1920 1080x1920".
        assertEquals(size + " " + size, crop.getIntExtra("aspect_x", 0) + "x" + crop.getIntExtra("aspect_y", 0)
                + " " + crop.getIntExtra("max_x", 0) + "x" + crop.getIntExtra("max_y", 0));
        // Done on the crop screen sets the wallpaper, which must come out at exactly the target
        // size.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        cropper.findViewById(R.id.wall_crop_done).performClick();
        TestSupport.await(cropper::isFinishing);
        Bitmap set = shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(size, set.getWidth() + "x" + set.getHeight());
    }

    @Test
    @Config(qualifiers = "large-xhdpi")
    public void fullViewShowsDownloadInKbAndFitsTheScreenTier()
    {
        // firstSet() reads the loaded list, so the test waits for it first.
        TestSupport.await(() -> WallpaperStore.list != null);
        // Both caches are cleared so the image is really downloaded and the progress dialog counts
        // bytes.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearDiskCache();
        WallpaperItem item = firstSet().get(2);
        WallpaperFullActivity full = Robolectric.buildActivity(WallpaperFullActivity.class,
                new Intent(context, WallpaperFullActivity.class).putExtra("wallpaper_activity_data", item)).setup().get();
        TestSupport.await(() -> full.cachedBitmap != null);
        // Not cached, so the progress dialog counted the download in units of 1000 bytes.
        long bytes = new File("stubs/server/data" + Uri.parse(item.url).getPath()).length();
        assertEquals(bytes / 1000 + " KB", ((TextView) full.dialog.getCustomView().findViewById(R.id.total)).getText().toString());
        // A large xhdpi screen takes the large size, and the bitmap is scaled to cover it and cropped to it.
        String large = context.getResources().getInteger(R.integer.wall_large_width) + "x" + context.getResources().getInteger(R.integer.wall_large_height);
        assertEquals(large + " " + large, full.targetWidth + "x" + full.targetHeight + " " + full.cachedBitmap.getWidth() + "x" + full.cachedBitmap.getHeight());
    }

    @Test
    public void fullDownloadCancelledOrFailedLeavesNoDialogOrWallpaper()
    {
        // From the list: Cancel while the full image downloads, and it is neither applied nor being applied.
        MainActivity main = openList();
        // Clearing the caches forces a download, so a progress dialog with Cancel appears.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearDiskCache();
        cards(main).get(0).findViewById(R.id.apply).performClick();
        TestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cancel").performClick();
        // Waiting for every loader task means a late result would already have been delivered
        // before the checks run.
        idleLoader();
        assertEquals(List.of(), TestSupport.dialogTexts());
        // A null toast shows that nothing was applied or reported in this test.
        assertNull(ShadowToast.getTextOfLatestToast());

        // In the full view: a download that fails closes its dialog and the view, with a message.
        WallpaperItem missing = new WallpaperItem();
        missing.url = "http://wallpapers.nevio.invalid/full/missing.png";
        WallpaperFullActivity full = Robolectric.buildActivity(WallpaperFullActivity.class,
                new Intent(context, WallpaperFullActivity.class).putExtra("wallpaper_activity_data", missing)).setup().get();
        idleLoader();
        // The failure must close the dialog, clear the loading flag and finish the view, all
        // together.
        assertTrue(!full.dialog.isShowing() && !full.loadingDialogShown && full.isFinishing());
        assertEquals("Something Went Wrong, Please Try Again!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Marks the app licensed and waits for a loaded list, then builds MainActivity through create,
     * start and resume.
     */
    private MainActivity start(Intent intent)
    {
        SettingsPrefs.setLicensed(context, true);
        TestSupport.await(() -> WallpaperStore.list != null);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Opens the drawer's position 3 and waits for the fragment tagged "wallpaper".
     */
    private MainActivity openList()
    {
        MainActivity main = start(null);
        NavDrawerActivity.drawerList.performItemClick(null, 3, 3);
        TestSupport.await(() -> main.getSupportFragmentManager().findFragmentByTag("wallpaper") != null);
        return main;
    }

    /** Waits until the image loader's downloads are done and their results delivered. */
    private static void idleLoader()
    {
        // The engine's task executor is cast to read its counts; when completed equals scheduled
        // no download is running or queued, and the final idle delivers the results that were
        // posted.
        ThreadPoolExecutor loads = (ThreadPoolExecutor) com.nostra13.universalimageloader.core.ImageLoader.getInstance().engine.taskExecutor;
        TestSupport.await(() -> loads.getCompletedTaskCount() == loads.getTaskCount());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<WallpaperItem> firstSet()
    {
        // The "All" set at index 0; this throws if the list is not loaded.
        return ((WallpaperSet) WallpaperStore.list.get(0)).data;
    }

    private void assertNoConnectionDialog()
    {
        // Waits for a showing dialog with the message, then closes it with Okay so that a later
        // check sees a new dialog.
        TestSupport.await(() -> TestSupport.dialogTexts().contains(context.getString(R.string.noconnection_msg)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestSupport.withText(dialog.getWindow().getDecorView(), "Okay").performClick();
        assertTrue(!dialog.isShowing());
    }

    private static int columns(MainActivity main)
    {
        // The recycler view's first child holds one group per row and each row holds its cards;
        // five cards in two columns give rows of 2, 2 and 1, and this returns 2, or 0 when there
        // are no rows.
        ViewGroup rows = (ViewGroup) ((ViewGroup) main.findViewById(R.id.recycler_view)).getChildAt(0);
        return rows.getChildCount() == 0 ? 0 : ((ViewGroup) rows.getChildAt(0)).getChildCount();
    }

    private static List<View> cards(MainActivity main)
    {
        List<View> out = new ArrayList<>();
        // Cards are flattened row by row, which matches the order of firstSet().
        ViewGroup rows = (ViewGroup) ((ViewGroup) main.findViewById(R.id.recycler_view)).getChildAt(0);
        for (int r = 0; r < rows.getChildCount(); r++)
            for (int i = 0; i < ((ViewGroup) rows.getChildAt(r)).getChildCount(); i++)
                out.add(((ViewGroup) rows.getChildAt(r)).getChildAt(i));
        return out;
    }

    private static int barColor(View card)
    {
        // The bar background is expected to be a ColorDrawable.
        return ((ColorDrawable) card.findViewById(R.id.wall_bar).getBackground()).getColor();
    }
}
