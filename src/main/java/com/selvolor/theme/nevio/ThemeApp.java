/*
 * Application subclass that sets up process-wide services once at startup and hands them out
 * through static accessors. onCreate stores the application context in a static field first,
 * because loadWallpaperManifest, getDatabase, currentContext and the storage helpers all read it.
 * It then picks an image cache folder, registers typefaces, configures analytics and the tracking
 * preference listener, requests the wallpaper manifest, sends a command to the Muzei art source,
 * configures the image loader on the cache folder and starts the icon load task. The remaining
 * static methods measure or delete the wallpaper, icon-request and cache folders, whose paths are
 * built from the same string resources under external storage.
 */
package com.selvolor.theme.nevio;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.analytics.tracking.android.GAUsage;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.Tracker;
import com.selvolor.theme.nevio.core.icon.IconBase;
import com.selvolor.theme.nevio.core.icon.IconDatabase;
import com.selvolor.theme.nevio.core.icon.IconLoadTask;
import com.selvolor.theme.nevio.muzei.ArtSource;
import com.selvolor.theme.nevio.util.SettingsPrefs;
import com.selvolor.theme.nevio.util.Typefaces;

import java.io.File;

public class ThemeApp extends Application
{
    private final String logTag = "ThemeApp";
    /**
     * Shared image loader singleton; onCreate configures it only when it is not yet initialised.
     */
    protected static ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Set in onCreate; every static helper below dereferences it, so they depend on the
     * application having been created.
     */
    private static Context appContext;
    /**
     * Created in onCreate and returned by getTracker; null before that.
     */
    private static Tracker tracker;

    private static final Logger.LogLevel logLevel = Logger.LogLevel.INFO;
    
    private File cacheDirectory;

    // Shared preferences only keep weak references to their listeners
    private TrackingPreferenceListener trackingListener;
    
    /**
     * Called when the application is starting, before any other application objects have been created.
     * Overriding this method is totally optional!
     */
    @Override
    public void onCreate()
    {
        super.onCreate();
        // Stored before anything else because the helpers called later in this method read the
        // static context.
        ThemeApp.appContext = getApplicationContext();

        // Image cache folder on external storage, falling back to the internal cache directory
        String cachePath = ThemeApp.appContext.getResources().getString(R.string.main_external_storage_folder) + "/"
                + ThemeApp.appContext.getResources().getString(R.string.theme_external_storage_folder) + "/"
                + ThemeApp.appContext.getResources().getString(R.string.cache_external_storage_folder);
        // The external folder is considered only when storage is mounted and the app holds the
        // external storage permission.
        File cacheFolder = null;
        if ("mounted".equals(Environment.getExternalStorageState()) && com.nostra13.universalimageloader.utils.StorageUtils.hasExternalStoragePermission(ThemeApp.appContext))
        {
            cacheFolder = new File(Environment.getExternalStorageDirectory(), cachePath);
        }
        // Falls back to the internal cache dir when no external folder was chosen, or when the
        // folder is missing and mkdirs fails; an existing folder is used as is. For example, with
        // storage unmounted cacheFolder stays null and getCacheDir() is used.
        cacheDirectory = cacheFolder == null || !cacheFolder.exists() && !cacheFolder.mkdirs()
                ? ThemeApp.appContext.getCacheDir() : cacheFolder;

        // Calls Typefaces.get for each system font family name with a Roboto file: Regular for
        // DEFAULT_BOLD, Light for the others.
        Typefaces.get(this, "DEFAULT", "Roboto-Light.ttf");
        Typefaces.get(this, "DEFAULT_BOLD", "Roboto-Regular.ttf");
        Typefaces.get(this, "MONOSPACE", "Roboto-Light.ttf");
        Typefaces.get(this, "SANS_SERIF", "Roboto-Light.ttf");
        Typefaces.get(this, "SERIF", "Roboto-Light.ttf");

        // Initialize the Analytics instance.
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);

        // Create the tracker.
        String rollupTracker = "UA-XXXXXXXX-X";
        String secondaryTracker = "UA-XXXXXXXX-X";
        // This tracker is what getTracker returns to the dialog callbacks and the wallpaper
        // activity.
        ThemeApp.tracker = analytics.getTracker(rollupTracker, secondaryTracker);
        
        com.google.analytics.tracking.android.GAServiceManager.getInstance().setLocalDispatchPeriod();

        // Set the logging verbosity to INFO.
        analytics.mLogger.setLogLevel(ThemeApp.logLevel);

        // Records the dry-run usage field and turns dry run off, so hits are dispatched.
        GAUsage.getInstance().setUsage(GAUsage.Field.SET_DRY_RUN);
        analytics.mDryRun = false;

        // Set the opt out flag when user updates a tracking preference.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Only changes made after registration reach the listener; the current preference value is
        // not applied here.
        trackingListener = new TrackingPreferenceListener(this);
        preferences.registerOnSharedPreferenceChangeListener(trackingListener);
        
        // Starts an asynchronous download and returns at once; the wallpaper list is filled in
        // later by the response handler.
        loadWallpaperManifest();
        Boolean licensed = SettingsPrefs.isLicensed(ThemeApp.appContext);
        // Sends the Muzei art source a handle-command intent carrying command id 1001 through
        // startService.
        Intent i = new Intent(this, ArtSource.class);
        i.setAction("com.google.android.apps.muzei.api.action.HANDLE_COMMAND");
        i.putExtra("com.google.android.apps.muzei.api.extra.COMMAND_ID", 1001);
        startService(i);

        // The readable icon database is opened only for unlicensed installs; the returned handle
        // is not kept.
        if (!licensed)
        {
            getDatabase();
        }
        
        Context c = getApplicationContext();
        // Skips configuration when the singleton loader was already initialised, so its first
        // configuration stays in effect.
        if (!imageLoader.isInited())
        {
            // Default display options: reset the view before loading, cache in memory and on disk,
            // decode without scaling as ARGB_8888, and show the wallpaper item drawable for an
            // empty URI or a failed load.
            DisplayImageOptions.Builder defaultOptions = new DisplayImageOptions.Builder();
            defaultOptions.resetViewBeforeLoading = true;
            defaultOptions.cacheInMemory = true;
            defaultOptions.cacheOnDisk = true;
            defaultOptions.imageScaleType = com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE;
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            if (config == null)
            {
                throw new IllegalArgumentException("bitmapConfig can't be null");
            }
            defaultOptions.decodingOptions.inPreferredConfig = config;
            defaultOptions.imageResForEmptyUri = R.drawable.app_ic_wallpaper_item_image;
            defaultOptions.imageResOnFail = R.drawable.app_ic_wallpaper_item_image;
            
            com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder ilconfig = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(c);
            // Each L.w check logs an overlap warning only if a conflicting executor or disk
            // setting is already present on this new builder, before the matching field is
            // written.
            if (ilconfig.taskExecutor != null || ilconfig.taskExecutorForCachedImages != null)
                com.nostra13.universalimageloader.utils.L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap "
                        + "taskExecutor() and taskExecutorForCachedImages() calls.");
            // Three loader threads, run at thread priority 3, with tasks taken first in, first
            // out.
            ilconfig.threadPoolSize = 3;
            if (ilconfig.taskExecutor != null || ilconfig.taskExecutorForCachedImages != null)
                com.nostra13.universalimageloader.utils.L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap "
                        + "taskExecutor() and taskExecutorForCachedImages() calls.");
            ilconfig.threadPriority = 3;
            
            // Unlimited disk cache rooted at cacheDirectory, with MD5 hashes of the image URIs as
            // file names.
            com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache cache = new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache(cacheDirectory);
            if (ilconfig.diskCacheSize > 0 || ilconfig.diskCacheFileCount > 0)
                com.nostra13.universalimageloader.utils.L.w("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
            if (ilconfig.diskCacheFileNameGenerator != null)
                com.nostra13.universalimageloader.utils.L.w("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            ilconfig.diskCache = cache;
            
            com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator generator = new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator();
            if (ilconfig.diskCache != null)
                com.nostra13.universalimageloader.utils.L.w("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            ilconfig.diskCacheFileNameGenerator = generator;
            
            int priority = com.nostra13.universalimageloader.core.assist.QueueProcessingType.FIFO;
            if (ilconfig.taskExecutor != null || ilconfig.taskExecutorForCachedImages != null)
                com.nostra13.universalimageloader.utils.L.w("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap "
                        + "taskExecutor() and taskExecutorForCachedImages() calls.");
            ilconfig.tasksProcessingType = priority;
            ilconfig.writeLogs = true;
            ilconfig.defaultDisplayImageOptions = defaultOptions.build();
            
            // Later displayImage calls made without their own options use the defaults built here.
            imageLoader.init(ilconfig.build());
        }

        // The context is assigned before execute so it is in place when the task starts running.
        Context context = ThemeApp.currentContext();
        IconBase.loadTask = new IconLoadTask();
        IconBase.loadTask.context = context;
        IconBase.loadTask.execute(new Void[0]);
    }

    /**
     * Issues an asynchronous GET for the xxhdpi wallpaper manifest URL. WallpaperManifestHandler
     * replaces WallpaperStore.list with the parsed JSON on success and does nothing on failure.
     */
    public static void loadWallpaperManifest()
    {
        // Http client config
        String url = ThemeApp.appContext.getResources().getString(R.string.config_wallpaper_manifest_url_xxhdpi);
        com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
        com.loopj.android.http.ResponseHandlerInterface handler = new WallpaperManifestHandler();
        
        // Perform async get request
        client.get(null, url, handler);
    }

    /**
     * Returns a readable handle from the IconDatabase singleton built on the application context.
     */
    public static SQLiteDatabase getDatabase()
    {
        return IconDatabase.getInstance(appContext).getReadableDatabase();
    }

    /**
     * Returns the application context stored by onCreate, or null before it runs.
     */
    public static Context currentContext()
    {
        return ThemeApp.appContext;
    }

    public static Tracker getTracker()
    {
        return tracker;
    }

    /**
     * Deletes the wallpaper and icon-request folders under external storage, each only if it
     * exists as a directory. Any exception is logged to Crashlytics and swallowed, so a failure on
     * the first folder also skips the second.
     */
    public static void clearWallpaperFolders()
    {
        try {
            File wallpaperFolder = new File(Environment.getExternalStorageDirectory(), appContext.getResources().getString(R.string.main_external_storage_folder) + "/"
                    + appContext.getResources().getString(R.string.theme_external_storage_folder) + "/"
                    + appContext.getResources().getString(R.string.wallpaper_external_storage_folder));

            if (wallpaperFolder.isDirectory()) {
                deleteRecursively(wallpaperFolder);
            }   

            File iconRequestFolder = new File(Environment.getExternalStorageDirectory(), appContext.getResources().getString(R.string.main_external_storage_folder) + "/"
                    + appContext.getResources().getString(R.string.theme_external_storage_folder) + "/"
                    + appContext.getResources().getString(R.string.iconrequest_external_storage_folder));

            if (iconRequestFolder.isDirectory()) {
                deleteRecursively(iconRequestFolder);
            }
        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
    }
    
    /**
     * Sums the byte lengths of the direct children of the wallpaper and icon-request folders;
     * subfolders are not walked. A missing folder makes listFiles return null and adds nothing.
     * For example, files of 100 and 250 bytes in the wallpaper folder and no icon-request folder
     * give 350.
     */
    public static long getWallpaperStorageSize()
    {
        
        long size = 0;
        long fileSize = 0;
        File wallpaperFolder = new File(Environment.getExternalStorageDirectory(), appContext.getResources().getString(R.string.main_external_storage_folder) + "/"
                + appContext.getResources().getString(R.string.theme_external_storage_folder) + "/"
                + appContext.getResources().getString(R.string.wallpaper_external_storage_folder));

        File iconRequestFolder = new File(Environment.getExternalStorageDirectory(), appContext.getResources().getString(R.string.main_external_storage_folder) + "/"
                + appContext.getResources().getString(R.string.theme_external_storage_folder) + "/"
                + appContext.getResources().getString(R.string.iconrequest_external_storage_folder));

        File[] files = wallpaperFolder.listFiles();

        if (files != null) {
            fileSize = 0;
            for (File f : files) {
                fileSize += f.length();
            }   
            size += fileSize;
        }

        files = iconRequestFolder.listFiles();

        if (files != null) {
            // Reset so this block adds only this folder's total.
            fileSize = 0;
            for (File f : files) {
                fileSize += f.length();
            }
            size += fileSize;
        }

        return size;
        
    }
    
    /**
     * Deletes the app's internal cache dir and the external cache folder, then clears the image
     * loader's memory and disk caches if the loader is initialised. Deletion errors are logged to
     * Crashlytics, and the loader caches are still cleared afterwards.
     */
    public static void clearCache(Context context)
    {
        try
        {
            File cacheFile = context.getCacheDir();

            if (cacheFile != null && cacheFile.isDirectory())
            {
                deleteRecursively(cacheFile);
            }

            File externalCacheFolder = new File(Environment.getExternalStorageDirectory(), context.getResources().getString(R.string.main_external_storage_folder) + "/"
                    + context.getResources().getString(R.string.theme_external_storage_folder) + "/"
                    + context.getResources().getString(R.string.cache_external_storage_folder));
            if (externalCacheFolder.isDirectory())
            {
                deleteRecursively(externalCacheFolder);
            }
        }
        catch (Exception e)
        {
            com.crashlytics.android.Crashlytics.logException(e);
        }

        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
        }
    }

    /**
     * Sums the direct children of the internal cache dir and of the external cache folder, in the
     * same way as getWallpaperStorageSize.
     */
    public static long getCacheStorageSize()
    {
        File[] files;
        long size = 0;
        long fileSize = 0;
        files = appContext.getCacheDir().listFiles();
        for (File f : files) {
            fileSize += f.length();
        }
        
        size += fileSize;
        files = new File(Environment.getExternalStorageDirectory(), appContext.getResources().getString(R.string.main_external_storage_folder) + "/"
                + appContext.getResources().getString(R.string.theme_external_storage_folder) + "/"
                + appContext.getResources().getString(R.string.cache_external_storage_folder)).listFiles();

        if (files != null) {
            fileSize = 0;
            for (File f : files) {
                fileSize += f.length();
            }   
            size += fileSize;
        }
        
        return size;
        
    }
        /**
         * Deletes a file or directory tree depth first, removing children before their parent
         * because a non-empty directory cannot be deleted. It stops at the first child that fails
         * and returns false without deleting the directory itself. For a plain file it returns the
         * result of delete.
         */
        private static boolean deleteRecursively(File dir) {
            boolean success = true;
            
            if(dir != null && dir.isDirectory()) {
                for(String dirFile : dir.list())
                    if(! (success = deleteRecursively(new File(dir, dirFile))))
                        break;
            }
            
            return success && dir.delete();
        }
}
