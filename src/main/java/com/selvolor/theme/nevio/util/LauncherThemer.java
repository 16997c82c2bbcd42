/*
 * Checks whether a given launcher or theming package is installed and, if it is, asks that app to
 * take this app's icon theme, most often by passing this package name in an activity intent or
 * broadcast, and then often confirms with a snackbar; if it is not, it shows a material dialog
 * offering to visit the store page. Most apply methods first log a ui_action/apply_theme event
 * through ThemeApp's tracker. Every public method stores its Context argument in the shared static
 * context field and then reads that field rather than the parameter. Dialogs are built on
 * MainActivity.instance, so that activity must be set before any not-installed path runs.
 * getDialogTheme picks a light or dark dialog look from ThemeManager, and getInstallStatus gives a
 * string form of the same package lookup.
 */
package com.selvolor.theme.nevio.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.nevio.MainActivity;
import com.selvolor.theme.nevio.R;
import com.selvolor.theme.nevio.ThemeApp;

/**
 * All members are static, so callers use it through the class name; final blocks subclassing.
 */
public final class LauncherThemer {

    /**
     * Holds the last Context handed to any public method or to isPackageInstalled; each method
     * assigns it on entry, and every later intent launch, snackbar and string lookup in that call
     * goes through whichever context arrived most recently.
     */
    public static Context context;

    /**
     * Package name tested by applyThemerTheme; it is public and non-final, so a reassignment
     * elsewhere changes which app that method looks for.
     */
    public static String themerPackageName = "com.mycolorscreen.themer";
    public static String themerIntentAction = "com.mycolorscreen.themer.INTENT_APPLY_THEME";

    /**
     * Looks the package up through PackageManager and maps NameNotFoundException to false. The
     * returned PackageInfo is discarded, so GET_ACTIVITIES only affects what the lookup gathers,
     * not the answer. It also writes the shared context field, which leaves it unchanged for the
     * callers here because they all pass that same field in.
     */
    private static boolean isPackageInstalled(String packageName, Context context) {
        LauncherThemer.context = context;
        // Starts as true, so when getPackageManager returns null no lookup runs and the package is
        // reported as installed.
        boolean found = true;
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            try {
                packageManager.getPackageInfo(packageName,
                        PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException e) {
                // Only this exception flips the result; any other runtime exception from the
                // lookup escapes to the caller.
                found = false;
            }
        }
        return found;
    }


    /**
     * Same lookup as isPackageInstalled, but it returns a fixed English string instead of a
     * boolean: a package absent from the device yields "Not Installed" and a present one
     * "Installed".
     */
    public static String getInstallStatus(Context context, String packageName) {
        LauncherThemer.context = context;
        PackageManager packageManager = context.getPackageManager();
        try {
            // The null check sits inside the try, so a missing PackageManager skips the lookup and
            // still falls through to the Installed return.
            if (packageManager != null) {
                packageManager.getPackageInfo(packageName,
                        PackageManager.GET_ACTIVITIES);
            }
            // Reached when the lookup succeeded or was skipped because packageManager was null.
            return "Installed";
        } catch (PackageManager.NameNotFoundException e) {
            return "Not Installed";
        }
    }

    /**
     * Maps ThemeManager.applyTheme to a material-dialog theme: a result of 0 gives Theme.LIGHT,
     * and any other value, e.g. 1, gives Theme.DARK. Every not-installed and confirm dialog below
     * passes the stored context through here.
     */
    private static int getDialogTheme(Context context) {
        if (ThemeManager.applyTheme(context) == 0) {
            return com.afollestad.materialdialogs.Theme.LIGHT;
        } else {
            return com.afollestad.materialdialogs.Theme.DARK;
        }
    }

    /**
     * Opens the package's default launch activity with the extra apply_icon_pack set to this app's
     * package name, then shows the applyactiontoast snackbar. Unlike the other installed paths,
     * startActivity is not wrapped in a try, so an ActivityNotFoundException propagates to the
     * caller and no snackbar appears.
     */
    public static void applyActionLauncherTheme(Context context) {
        LauncherThemer.context = context;
        // Analytics event with category ui_action, action apply_theme and a label naming the
        // target. It is sent before the install check, so it is logged whether or not anything is
        // applied.
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action","apply_theme", "action")
                .build());
        // The package lookup reads the field assigned two lines above, so that assignment has to
        // come first.
        if ((isPackageInstalled("com.actionlauncher.playstore",
                LauncherThemer.context))) {
            // getLaunchIntentForPackage resolves the package's main launcher activity, so no
            // theme-specific action string is used here.
            Intent intent = LauncherThemer.context.getPackageManager()
                    .getLaunchIntentForPackage("com.actionlauncher.playstore");
            intent.putExtra("apply_icon_pack", LauncherThemer.context.getPackageName());
            LauncherThemer.context.startActivity(intent);
            // The snackbar is built with the stored context, its text is set through the public
            // mText field, and only then does SnackbarManager.show queue it; mType is left as
            // built here, unlike most later methods.
            com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
            toast.mText = LauncherThemer.context.getString(R.string.applyactiontoast);
            com.nispok.snackbar.SnackbarManager.show(toast);
        } else {
            // Not-installed path. The builder takes MainActivity.instance rather than the stored
            // context, and the INSTALL button colour is read from that activity's resources, so
            // the static activity reference must be non-null. The title is launcher_notfound, the
            // message is assembled around a launcher-name string resource, and
            // ActionLauncherInstallListener receives the INSTALL and CANCEL clicks.
            new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.instance)
                    .title(LauncherThemer.context.getString(R.string.launcher_notfound))
                    .content("Do you want to visit the " + LauncherThemer.context.getString(R.string.launcher_action) + " Play Store Page?")
                    .theme(getDialogTheme(LauncherThemer.context))
                    .positiveText("INSTALL")
                    .positiveColor(MainActivity.instance.getResources().getColor(R.color.theme))
                    .negativeText("CANCEL")
                    .callback(new ActionLauncherInstallListener())
                    .build()
                    .show();
        }
    }

    /**
     * Starts the org.adw.launcher.SET_THEME activity intent naming this package, then confirms
     * with applyadwtoast. No analytics event is sent on this path, unlike most other apply
     * methods.
     */
    public static void applyAdwTheme(Context context) {
        LauncherThemer.context = context;
        if ((isPackageInstalled("org.adw.launcher",
                LauncherThemer.context))) {
            Intent i = new Intent("org.adw.launcher.SET_THEME");
            i.putExtra("org.adw.launcher.theme.NAME", LauncherThemer.context.getPackageName());
            // startActivity throws ActivityNotFoundException when no activity answers the action.
            // The catch shows an error snackbar and returns, so the success snackbar after the try
            // is skipped.
            try {
                LauncherThemer.context.startActivity(i);
            } catch (ActivityNotFoundException e) {
                // This error snackbar keeps the type it was built with, while applyAdwFreakTheme
                // and later methods set MULTI_LINE.
                com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
                toast.mText = "Cannot Find Play Store to open";
                com.nispok.snackbar.SnackbarManager.show(toast);
                return;
            }
            com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
            toast.mText = LauncherThemer.context.getString(R.string.applyadwtoast);
            com.nispok.snackbar.SnackbarManager.show(toast);
        } else {
            // Same not-installed dialog as the other methods, with the launcher_adw name and
            // AdwInstallListener handling the buttons.
            new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.instance)
                    .title(LauncherThemer.context.getString(R.string.launcher_notfound))
                    .content("Do you want to visit the " + LauncherThemer.context.getString(R.string.launcher_adw) + " Play Store Page?")
                    .theme(getDialogTheme(LauncherThemer.context))
                    .positiveText("INSTALL")
                    .positiveColor(MainActivity.instance.getResources().getColor(R.color.theme))
                    .negativeText("CANCEL")
                    .callback(new AdwInstallListener())
                    .build()
                    .show();
        }
    }

    /**
     * Checks for org.adwfreak.launcher but sends the same org.adw.launcher.SET_THEME action and
     * extra as applyAdwTheme, and reuses applyadwtoast. Only the package tested, the multi-line
     * snackbars, and the dialog's launcher_adwex name and AdwFreakInstallListener differ. Like
     * applyAdwTheme, it sends no analytics event.
     */
    public static void applyAdwFreakTheme(Context context) {
        LauncherThemer.context = context;
        if ((isPackageInstalled("org.adwfreak.launcher",
                LauncherThemer.context))) {
            Intent i = new Intent("org.adw.launcher.SET_THEME");
            i.putExtra("org.adw.launcher.theme.NAME", LauncherThemer.context.getPackageName());
            try {
                LauncherThemer.context.startActivity(i);
            } catch (ActivityNotFoundException e) {
                com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
                // MULTI_LINE selects the library's multi-line snackbar layout; it has to be set
                // before show, and the later methods repeat this for each snackbar they build.
                toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
                toast.mText = "Cannot Find Play Store to open";
                com.nispok.snackbar.SnackbarManager.show(toast);
                return;
            }
            com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
            toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
            toast.mText = LauncherThemer.context.getString(R.string.applyadwtoast);
            com.nispok.snackbar.SnackbarManager.show(toast);
        } else {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.instance)
                    .title(LauncherThemer.context.getString(R.string.launcher_notfound))
                    .content("Do you want to visit the " + LauncherThemer.context.getString(R.string.launcher_adwex) + " Play Store Page?")
                    .theme(getDialogTheme(LauncherThemer.context))
                    .positiveText("INSTALL")
                    .positiveColor(MainActivity.instance.getResources().getColor(R.color.theme))
                    .negativeText("CANCEL")
                    .callback(new AdwFreakInstallListener())
                    .build()
                    .show();
        }
    }

    /**
     * Starts com.anddoes.launcher.SET_THEME carrying this package under THEME_PACKAGE_NAME. A
     * missing handler shows the error snackbar and returns; otherwise applyapextoast follows.
     */
    public static void applyApexTheme(Context context) {
        LauncherThemer.context = context;
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action","apply_theme", "apex")
                .build());
        if ((isPackageInstalled("com.anddoes.launcher",
                LauncherThemer.context))) {
            // The action and the extra key both use the com.anddoes.launcher prefix, and the
            // extra's value is this app's package name.
            Intent i = new Intent("com.anddoes.launcher.SET_THEME");
            i.putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", LauncherThemer.context.getPackageName());
            try {
                LauncherThemer.context.startActivity(i);
            } catch (ActivityNotFoundException e) {
                com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
                toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
                toast.mText = "Cannot Find Play Store to open";
                com.nispok.snackbar.SnackbarManager.show(toast);
                return;
            }
            com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
            toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
            toast.mText = LauncherThemer.context.getString(R.string.applyapextoast);
            com.nispok.snackbar.SnackbarManager.show(toast);
        } else {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.instance)
                    .title(LauncherThemer.context.getString(R.string.launcher_notfound))
                    .content("Do you want to visit the " + LauncherThemer.context.getString(R.string.launcher_apex) + " Play Store Page?")
                    .theme(getDialogTheme(LauncherThemer.context))
                    .positiveText("INSTALL")
                    .positiveColor(MainActivity.instance.getResources().getColor(R.color.theme))
                    .negativeText("CANCEL")
                    .callback(new ApexInstallListener())
                    .build()
                    .show();
        }
    }

    /**
     * Opens the com.dlto.atom.launcher theme-settings action with this package under the plain key
     * packageName, then shows applyatomtoast. A missing handler ends the call after the error
     * snackbar.
     */
    public static void applyAtomTheme(Context context) {
        LauncherThemer.context = context;
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action","apply_theme", "atom")
                .build());
        if ((isPackageInstalled("com.dlto.atom.launcher",
                LauncherThemer.context))) {
            Intent i = new Intent("com.dlto.atom.launcher.intent.action.ACTION_VIEW_THEME_SETTINGS");
            i.putExtra("packageName", LauncherThemer.context.getPackageName());
            try {
                LauncherThemer.context.startActivity(i);
            } catch (ActivityNotFoundException e) {
                com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
                toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
                toast.mText = "Cannot Find Play Store to open";
                com.nispok.snackbar.SnackbarManager.show(toast);
                return;
            }
            com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
            toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
            toast.mText = LauncherThemer.context.getString(R.string.applyatomtoast);
            com.nispok.snackbar.SnackbarManager.show(toast);
        } else {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.instance)
                    .title(LauncherThemer.context.getString(R.string.launcher_notfound))
                    .content("Do you want to visit the " + LauncherThemer.context.getString(R.string.launcher_atom) + " Play Store Page?")
                    .theme(getDialogTheme(LauncherThemer.context))
                    .positiveText("INSTALL")
                    .positiveColor(MainActivity.instance.getResources().getColor(R.color.theme))
                    .negativeText("CANCEL")
                    .callback(new AtomInstallListener())
                    .build()
                    .show();
        }
    }

    /**
     * Starts com.tul.aviate.SET_THEME with this package under THEME_PACKAGE, then shows
     * applyaviatetoast.
     */
    public static void applyAviateTheme(Context context) {
        LauncherThemer.context = context;
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action","apply_theme", "aviate")
                .build());
        if ((isPackageInstalled("com.tul.aviate",
                LauncherThemer.context))) {
            Intent i = new Intent("com.tul.aviate.SET_THEME");
            i.putExtra("THEME_PACKAGE", LauncherThemer.context.getPackageName());
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the stored context is not an
            // Activity, for example an application context.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                LauncherThemer.context.startActivity(i);
            } catch (ActivityNotFoundException e) {
                com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
                toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
                toast.mText = "Cannot Find Play Store to open";
                com.nispok.snackbar.SnackbarManager.show(toast);
                return;
            }
            com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
            toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
            toast.mText = LauncherThemer.context.getString(R.string.applyaviatetoast);
            com.nispok.snackbar.SnackbarManager.show(toast);
        } else {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.instance)
                    .title(LauncherThemer.context.getString(R.string.launcher_notfound))
                    .content("Do you want to visit the " + LauncherThemer.context.getString(R.string.launcher_aviate) + " Play Store Page?")
                    .theme(getDialogTheme(LauncherThemer.context))
                    .positiveText("INSTALL")
                    .positiveColor(MainActivity.instance.getResources().getColor(R.color.theme))
                    .negativeText("CANCEL")
                    .callback(new AviateInstallListener())
                    .build()
                    .show();
        }
    }

    /**
     * Targets org.cyanogenmod.theme.chooser by explicit component rather than by action, passing
     * this package under pkgName, then shows applycm12toast.
     */
    public static void applyCm12Theme(Context context) {
        LauncherThemer.context = context;
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action","apply_theme", "cm12")
                .build());
        if ((isPackageInstalled("org.cyanogenmod.theme.chooser",
                LauncherThemer.context))) {
            Intent intent = new Intent("android.intent.action.MAIN");
            // With an explicit ComponentName, intent filters are not used to choose the target. If
            // that activity class is absent, ActivityNotFoundException is raised even though the
            // package itself is installed.
            intent.setComponent(new ComponentName("org.cyanogenmod.theme.chooser", "org.cyanogenmod.theme.chooser.ChooserActivity"));
            intent.putExtra("pkgName", LauncherThemer.context.getPackageName());
            try {
                LauncherThemer.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
                toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
                toast.mText = "Cannot Find Play Store to open";
                com.nispok.snackbar.SnackbarManager.show(toast);
                return;
            }
            com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
            toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
            toast.mText = LauncherThemer.context.getString(R.string.applycm12toast);
            com.nispok.snackbar.SnackbarManager.show(toast);
        } else {
            // Unlike the other not-installed dialogs, there is no INSTALL button: only an OKAY
            // negative button handled by DismissDialogCallback, matching the message that the
            // package comes with the ROM rather than from the store.
            new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.instance)
                    .title(LauncherThemer.context.getString(R.string.launcher_notfound))
                    .content("This cannot be downloaded from play store. You must install Cyanogen ROM")
                    .theme(getDialogTheme(LauncherThemer.context))
                    .negativeText("OKAY")
                    .callback(new DismissDialogCallback())
                    .build()
                    .show();
        }
    }

    /**
     * Sends a broadcast rather than an activity intent, with type set to the int 1 and this
     * package under pkgname, then shows applygotoast.
     */
    public static void applyGoTheme(Context context) {
        LauncherThemer.context = context;
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action","apply_theme", "go")
                .build());
        if ((isPackageInstalled("com.gau.go.launcherex",
                LauncherThemer.context))) {
            // This is a broadcast action, so delivery goes to any registered receivers and does
            // not depend on an activity existing.
            Intent intent = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");
            intent.putExtra("type", 1);
            intent.putExtra("pkgname", LauncherThemer.context.getPackageName());
            try {
                // The catch has no return, so if it runs, the success snackbar below still follows
                // the error one.
                LauncherThemer.context.sendBroadcast(intent);
            } catch (ActivityNotFoundException e) {
                com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
                toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
                toast.mText = "Cannot Find Play Store to open";
                com.nispok.snackbar.SnackbarManager.show(toast);
            }
            com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
            toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
            toast.mText = LauncherThemer.context.getString(R.string.applygotoast);
            com.nispok.snackbar.SnackbarManager.show(toast);
        } else {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.instance)
                    .title(LauncherThemer.context.getString(R.string.launcher_notfound))
                    .content("Do you want to visit the " + LauncherThemer.context.getString(R.string.launcher_go) + " Play Store Page?")
                    .theme(getDialogTheme(LauncherThemer.context))
                    .positiveText("INSTALL")
                    .positiveColor(MainActivity.instance.getResources().getColor(R.color.theme))
                    .negativeText("CANCEL")
                    .callback(new LauncherGoCallback())
                    .build()
                    .show();
        }
    }

    /**
     * Sends two broadcasts on the same ACTION_SET_THEME action, the first carrying this package as
     * theme_name and the second as icon_pack_name, then opens the launcher's own Launcher
     * activity. No success snackbar is shown on this path.
     */
    public static void applyInspireTheme(Context context) {
        LauncherThemer.context = context;
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action","apply_theme", "inspire")
                .build());
        if ((isPackageInstalled("com.bam.android.inspirelauncher",
                LauncherThemer.context))) {

            Intent intent1 = new Intent("com.bam.android.inspirelauncher.action.ACTION_SET_THEME");
            // The package name comes from MainActivity.instance here, and both broadcasts are sent
            // through it, so this path needs that activity set even when the package is installed.
            intent1.putExtra("theme_name", MainActivity.instance.getPackageName());
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MainActivity.instance.sendBroadcast(intent1);

            // A second intent on the same action carries icon_pack_name; it is sent after the
            // theme_name broadcast.
            Intent intent2 = new Intent("com.bam.android.inspirelauncher.action.ACTION_SET_THEME");
            intent2.putExtra("icon_pack_name", MainActivity.instance.getPackageName());
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MainActivity.instance.sendBroadcast(intent2);

            // A bare intent with only an explicit component and no action. A failure to start it
            // shows the error snackbar, and because nothing follows the catch, that ends the
            // method.
            Intent intent3= new Intent();
            intent3.setComponent(new ComponentName("com.bam.android.inspirelauncher", "com.bam.android.inspirelauncher.Launcher"));
            try {
                LauncherThemer.context.startActivity(intent3);
            } catch (ActivityNotFoundException e) {
                com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
                toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
                toast.mText = "Cannot Find Play Store to open";
                com.nispok.snackbar.SnackbarManager.show(toast);
            }

        } else {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.instance)
                    .title(LauncherThemer.context.getString(R.string.launcher_notfound))
                    .content("Do you want to visit the " + LauncherThemer.context.getString(R.string.launcher_inspire) + " Play Store Page?")
                    .theme(getDialogTheme(LauncherThemer.context))
                    .positiveText("INSTALL")
                    .positiveColor(MainActivity.instance.getResources().getColor(R.color.theme))
                    .negativeText("CANCEL")
                    .callback(new LauncherInspireCallback())
                    .build()
                    .show();
        }
    }

    /**
     * Starts com.kk.launcher.APPLY_ICON_THEME, limited by setPackage to that package, with the
     * name and package extras. There is no success snackbar on this path.
     */
    public static void applyKkLauncherTheme(Context context) {
        LauncherThemer.context = context;
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action","apply_theme", "kklauncher")
                .build());
        if ((isPackageInstalled("com.kk.launcher",
                LauncherThemer.context))) {
            Intent intent = new Intent("com.kk.launcher.APPLY_ICON_THEME");
            intent.setPackage("com.kk.launcher");
            // EXTRA_NAME receives R.string.app_name itself, an int resource id, not the resolved
            // text; applySoloTheme resolves app_name with getString instead.
            intent.putExtra("com.kk.launcher.theme.EXTRA_NAME", R.string.app_name);
            intent.putExtra("com.kk.launcher.theme.EXTRA_PKG", LauncherThemer.context.getPackageName());
            try {
                LauncherThemer.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
                toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
                toast.mText = "Cannot Find Play Store to open";
                com.nispok.snackbar.SnackbarManager.show(toast);
            }
        } else {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.instance)
                    .title(LauncherThemer.context.getString(R.string.launcher_notfound))
                    .content("Do you want to visit the " + LauncherThemer.context.getString(R.string.launcher_kklauncher) + " Play Store Page?")
                    .theme(getDialogTheme(LauncherThemer.context))
                    .positiveText("INSTALL")
                    .positiveColor(MainActivity.instance.getResources().getColor(R.color.theme))
                    .negativeText("CANCEL")
                    .callback(new KkLauncherInstallListener())
                    .build()
                    .show();
        }
    }

    /**
     * Accepts either of two package names, and the || short-circuits, so the second lookup runs
     * only when the first package is missing. For example, with only com.powerpoint45.launcherpro
     * present, the first check returns false, the second true, and the APPLY_THEME activity is
     * started.
     */
    public static void applyLucidTheme(Context context) {
        LauncherThemer.context = context;
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action","apply_theme", "lucid")
                .build());
        if ((isPackageInstalled("com.powerpoint45.launcher",
                LauncherThemer.context)) || (isPackageInstalled("com.powerpoint45.launcherpro",
                LauncherThemer.context))) {
            // An implicit intent with no package set, so any activity declaring
            // com.powerpoint45.action.APPLY_THEME may answer. This package goes in icontheme, and
            // no success snackbar follows.
            Intent intent = new Intent("com.powerpoint45.action.APPLY_THEME");
            intent.putExtra("icontheme", LauncherThemer.context.getPackageName());
            try {
                LauncherThemer.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
                toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
                toast.mText = "Cannot Find Play Store to open";
                com.nispok.snackbar.SnackbarManager.show(toast);
            }
        } else {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.instance)
                    .title(LauncherThemer.context.getString(R.string.launcher_notfound))
                    .content("Do you want to visit the " + LauncherThemer.context.getString(R.string.launcher_lucid) + " Play Store Page?")
                    .theme(getDialogTheme(LauncherThemer.context))
                    .positiveText("INSTALL")
                    .positiveColor(MainActivity.instance.getResources().getColor(R.color.theme))
                    .negativeText("CANCEL")
                    .callback(new LucidInstallListener())
                    .build()
                    .show();
        }
    }

    /**
     * Opens the package's ThemeManageActivity by explicit component without passing this app's
     * package, then shows applynexttoast. A failure returns after the error snackbar.
     */
    public static void applyNextTheme(Context context) {
        LauncherThemer.context = context;
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action","apply_theme", "next")
                .build());
        if ((isPackageInstalled("com.gtp.nextlauncher",
                LauncherThemer.context))) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setComponent(new ComponentName("com.gtp.nextlauncher", "com.gtp.nextlauncher.themeManager.ThemeManageActivity"));
            try {
                LauncherThemer.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
                toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
                toast.mText = "Cannot Find Play Store to open";
                com.nispok.snackbar.SnackbarManager.show(toast);
                return;
            }
            com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
            toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
            toast.mText = LauncherThemer.context.getString(R.string.applynexttoast);
            com.nispok.snackbar.SnackbarManager.show(toast);
        } else {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.instance)
                    .title(LauncherThemer.context.getString(R.string.launcher_notfound))
                    .content("Do you want to visit the " + LauncherThemer.context.getString(R.string.launcher_next) + " Play Store Page?")
                    .theme(getDialogTheme(LauncherThemer.context))
                    .positiveText("INSTALL")
                    .positiveColor(MainActivity.instance.getResources().getColor(R.color.theme))
                    .negativeText("CANCEL")
                    .callback(new NextInstallListener())
                    .build()
                    .show();
        }
    }

    /**
     * Only broadcasts com.gridappsinc.launcher.action.THEME with this package under iconpkg and
     * launch set to true. There is no try and no snackbar, and the broadcast goes out through
     * MainActivity.instance rather than the stored context.
     */
    public static void applyNineTheme(Context context) {
        LauncherThemer.context = context;
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action","apply_theme", "ninelauncher")
                .build());
        if ((isPackageInstalled("com.gridappsinc.launcher.free",
                LauncherThemer.context))) {
            Intent intent = new Intent("com.gridappsinc.launcher.action.THEME");
            intent.putExtra("iconpkg", MainActivity.instance.getPackageName());
            intent.putExtra("launch", true);
            MainActivity.instance.sendBroadcast(intent);
        } else {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.instance)
                    .title(LauncherThemer.context.getString(R.string.launcher_notfound))
                    .content("Do you want to visit the " + LauncherThemer.context.getString(R.string.launcher_nine) + " Play Store Page?")
                    .theme(getDialogTheme(LauncherThemer.context))
                    .positiveText("INSTALL")
                    .positiveColor(MainActivity.instance.getResources().getColor(R.color.theme))
                    .negativeText("CANCEL")
                    .callback(new NineInstallListener())
                    .build()
                    .show();
        }
    }

    /**
     * Follows the same pattern as applyKkLauncherTheme but adds a success snackbar:
     * APPLY_ICON_THEME is pinned by setPackage to com.teslacoilsw.launcher and carries this
     * package in ICON_THEME_PACKAGE.
     */
    public static void applyNovaTheme(Context context) {
        LauncherThemer.context = context;
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action","apply_theme", "nova")
                .build());
        if ((isPackageInstalled("com.teslacoilsw.launcher",
                LauncherThemer.context))) {
            Intent intent = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME");
            // setPackage restricts resolution to activities inside that one package, so another
            // app declaring the same action is not picked.
            intent.setPackage("com.teslacoilsw.launcher");
            intent.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", LauncherThemer.context.getPackageName());
            try {
                LauncherThemer.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
                toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
                toast.mText = "Cannot Find Play Store to open";
                com.nispok.snackbar.SnackbarManager.show(toast);
                return;
            }
            com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
            toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
            toast.mText = LauncherThemer.context.getString(R.string.applynovatoast);
            com.nispok.snackbar.SnackbarManager.show(toast);
        } else {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.instance)
                    .title(LauncherThemer.context.getString(R.string.launcher_notfound))
                    .content("Do you want to visit the " + LauncherThemer.context.getString(R.string.launcher_nova) + " Play Store Page?")
                    .theme(getDialogTheme(LauncherThemer.context))
                    .positiveText("INSTALL")
                    .positiveColor(MainActivity.instance.getResources().getColor(R.color.theme))
                    .negativeText("CANCEL")
                    .callback(new NovaInstallListener())
                    .build()
                    .show();
        }
    }

    /**
     * Installed means that either ginlemon.flowerfree or ginlemon.flowerpro is present, checked in
     * that order with a short-circuit ||.
     */
    public static void applySmartTheme(Context context) {
        LauncherThemer.context = context;
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action","apply_theme", "smart")
                .build());
        if ((isPackageInstalled("ginlemon.flowerfree", LauncherThemer.context))
                || (isPackageInstalled("ginlemon.flowerpro",
                LauncherThemer.context))) {
            try {
                // Builds and starts the intent inline. The success snackbar sits inside the same
                // try, so it is shown only when startActivity returned normally; the other methods
                // get the same outcome with a return in the catch.
                LauncherThemer.context.startActivity(new Intent().setAction("ginlemon.smartlauncher.setGSLTHEME").putExtra("package", LauncherThemer.context.getPackageName()));
                com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
                toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
                toast.mText = LauncherThemer.context.getString(R.string.applysmarttoast);
                com.nispok.snackbar.SnackbarManager.show(toast);
            } catch (ActivityNotFoundException e) {
                com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
                toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
                toast.mText = "Cannot Find Play Store to open";
                com.nispok.snackbar.SnackbarManager.show(toast);
            }
        } else {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.instance)
                    .title(LauncherThemer.context.getString(R.string.launcher_notfound))
                    .content("Do you want to visit the " + LauncherThemer.context.getString(R.string.launcher_smart) + " Play Store Page?")
                    .theme(getDialogTheme(LauncherThemer.context))
                    .positiveText("INSTALL")
                    .positiveColor(MainActivity.instance.getResources().getColor(R.color.theme))
                    .negativeText("CANCEL")
                    .callback(new SmartInstallListener())
                    .build()
                    .show();
        }
    }

    /**
     * Broadcasts home.solo.launcher.free.APPLY_THEME with this package and the resolved app_name
     * text, then shows applysolotoast. As in applyGoTheme, the catch does not return, so the
     * success snackbar follows in every installed case.
     */
    public static void applySoloTheme(Context context) {
        LauncherThemer.context = context;
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action","apply_theme", "solo")
                .build());
        if ((isPackageInstalled("home.solo.launcher.free",
                LauncherThemer.context))) {
            Intent intent = new Intent("home.solo.launcher.free.APPLY_THEME");
            intent.putExtra("EXTRA_PACKAGENAME", LauncherThemer.context.getPackageName());
            intent.putExtra("EXTRA_THEMENAME", LauncherThemer.context.getString(R.string.app_name));
            try {
                LauncherThemer.context.sendBroadcast(intent);
            } catch (ActivityNotFoundException e) {
                com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
                toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
                toast.mText = "Cannot Find Play Store to open";
                com.nispok.snackbar.SnackbarManager.show(toast);
            }
            com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
            toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
            toast.mText = LauncherThemer.context.getString(R.string.applysolotoast);
            com.nispok.snackbar.SnackbarManager.show(toast);
        } else {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.instance)
                    .title(LauncherThemer.context.getString(R.string.launcher_notfound))
                    .content("Do you want to visit the " + LauncherThemer.context.getString(R.string.launcher_solo) + " Play Store Page?")
                    .theme(getDialogTheme(LauncherThemer.context))
                    .positiveText("INSTALL")
                    .positiveColor(MainActivity.instance.getResources().getColor(R.color.theme))
                    .negativeText("CANCEL")
                    .callback(new SoloInstallListener())
                    .build()
                    .show();
        }
    }

    /**
     * When the package named by themerPackageName is installed, this only opens a confirm dialog
     * with the library's default button texts. Nothing is sent from this method; the chosen button
     * goes to ThemerApplyListener.
     */
    public static void applyThemerTheme(Context context) {
        LauncherThemer.context = context;
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action","apply_theme", "themer")
                .build());
        if ((isPackageInstalled(themerPackageName,
                LauncherThemer.context))) {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.instance)
                    .title(LauncherThemer.context.getString(R.string.applythemer_popup_title))
                    .noContent()
                    .theme(getDialogTheme(LauncherThemer.context))
                    .defaultPositiveText()
                    .positiveColor(MainActivity.instance.getResources().getColor(R.color.theme))
                    .defaultNegativeText()
                    .callback(new ThemerApplyListener())
                    .build()
                    .show();
        } else {
            // The install prompt for that package uses the launcher_themer name, and
            // ThemerInstallListener handles its buttons.
            new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.instance)
                    .title(LauncherThemer.context.getString(R.string.launcher_notfound))
                    .content("Do you want to visit the " + LauncherThemer.context.getString(R.string.launcher_themer) + " Play Store Page?")
                    .theme(getDialogTheme(LauncherThemer.context))
                    .positiveText("INSTALL")
                    .positiveColor(MainActivity.instance.getResources().getColor(R.color.theme))
                    .negativeText("CANCEL")
                    .callback(new ThemerInstallListener())
                    .build()
                    .show();
        }
    }

    /**
     * Starts com.tsf.shell's ShellActivity by explicit component, with no package extra, then
     * shows applytsftoast.
     */
    public static void applyTsfTheme(Context context) {
        LauncherThemer.context = context;
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action","apply_theme", "tsf")
                .build());
        if ((isPackageInstalled("com.tsf.shell",
                LauncherThemer.context))) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setComponent(new ComponentName("com.tsf.shell", "com.tsf.shell.ShellActivity"));
            try {
                LauncherThemer.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
                toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
                toast.mText = "Cannot Find Play Store to open";
                com.nispok.snackbar.SnackbarManager.show(toast);
            }
            // The loop runs for i = 0 and 1, so the same applytsftoast snackbar is queued twice.
            // Because the catch above has no return, both also follow an error snackbar.
            for (int i = 0; i < 2; i++) {
                com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
                toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
                toast.mText = LauncherThemer.context.getString(R.string.applytsftoast);
                com.nispok.snackbar.SnackbarManager.show(toast);
            }
        } else {
            new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.instance)
                    .title(LauncherThemer.context.getString(R.string.launcher_notfound))
                    .content("Do you want to visit the " + LauncherThemer.context.getString(R.string.launcher_tsf) + " Play Store Page?")
                    .theme(getDialogTheme(LauncherThemer.context))
                    .positiveText("INSTALL")
                    .positiveColor(MainActivity.instance.getResources().getColor(R.color.theme))
                    .negativeText("CANCEL")
                    .callback(new TsfInstallListener())
                    .build()
                    .show();
        }
    }

    /**
     * Launches the package's main entry: ACTION_MAIN with CATEGORY_LAUNCHER, narrowed by
     * setPackage to sg.ruqqq.IconThemer, then shows a fixed-text snackbar.
     */
    public static void applyUniconTheme(Context context) {
        LauncherThemer.context = context;
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action","apply_theme", "unicon")
                .build());
        if ((isPackageInstalled("sg.ruqqq.IconThemer",
                LauncherThemer.context))) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage("sg.ruqqq.IconThemer");
            // No try surrounds this call, so an ActivityNotFoundException reaches the caller and
            // the snackbar below is not shown.
            LauncherThemer.context.startActivity(intent);
            com.nispok.snackbar.Snackbar toast = com.nispok.snackbar.Snackbar.with(LauncherThemer.context);
            toast.mType = com.nispok.snackbar.enums.SnackbarType.MULTI_LINE;
            toast.mText = "You will now be taken to the Unicorn main interface.";
            com.nispok.snackbar.SnackbarManager.show(toast);
        } else {
            // Not-installed dialog named with launcher_unicon; UniconInstallListener handles
            // INSTALL and CANCEL.
            new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.instance)
                    .title(LauncherThemer.context.getString(R.string.launcher_notfound))
                    .content("Do you want to visit the " + LauncherThemer.context.getString(R.string.launcher_unicon) + " Play Store Page?")
                    .theme(getDialogTheme(LauncherThemer.context))
                    .positiveText("INSTALL")
                    .positiveColor(MainActivity.instance.getResources().getColor(R.color.theme))
                    .negativeText("CANCEL")
                    .callback(new UniconInstallListener())
                    .build()
                    .show();
        }
    }

}
