package com.selvolor.theme.nevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.List;

/**
 * The app's start, as a launcher does it: ThemeApp, then LauncherActivity from its MAIN/LAUNCHER
 * intent, which opens MainActivity. No licence is set, so the licence screen and then the retry
 * dialog show. Prints the texts on screen and saves target/start.png (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest
{
    @BeforeClass
    public static void startServer() throws Exception
    {
        // Runs once before any test in this class, ahead of the app's start.
        server.StubServer.start();
    }

    @Test
    public void unlicensedStartEndsOnRetryDialogAndRetryChecksAgain() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        // Robolectric records a started activity but does not launch it, so the test builds
        // MainActivity from that intent itself.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        // The dialog appears only after work off the main thread, so poll rather than assert
        // straight away.
        TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<String> screen = TestSupport.texts(main.getWindow().getDecorView());
        // The dialog has its own window outside the activity's decor view, so its texts are added
        // separately.
        screen.addAll(TestSupport.dialogTexts());
        System.out.println("On screen: " + screen);
        TestSupport.savePng(new File("target/start.png"), main.getWindow().getDecorView(), dialog.getWindow().getDecorView());

        assertEquals(context.getString(R.string.retry_button), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(context.getString(R.string.quit_button), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertTrue(screen.contains(context.getString(R.string.unlicensed_dialog_retry_body)));

        // Retry shows the licence screen again, which is refused again.
        ShadowAlertDialog.reset();
        // The latest dialog was reset just above, so the wait below can only see the dialog the
        // retry shows, not this one.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("license"));
    }
}
