package com.selvolor.theme.nevio.licensing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Asks the store's licensing service about this app. A signed answer could only be trusted with
 * the app's public key, which this build does not hold, so every outcome (no service, failed
 * binding, or any answer) is recorded as RETRY and reported through dontAllow on the main thread.
 */
public final class LicenseChecker implements ServiceConnection
{

    private final Context context;
    private final LicensePolicy policy;
    /**
     * Bound to the main looper, so dontAllow runs on the main thread whichever thread binds or
     * connects.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LicenseCheckerCallback callback;
    private boolean bound;

    public LicenseChecker(Context context, LicensePolicy policy, String base64PublicKey)
    {
        this.context = context;
        this.policy = policy;
    }

    /**
     * Replaces any earlier callback. A bind that returns false or throws SecurityException is
     * refused at once.
     */
    public synchronized void checkAccess(LicenseCheckerCallback callback)
    {
        this.callback = callback;
        Intent intent = new Intent("com.android.vending.licensing.ILicensingService").setPackage("com.android.vending");
        try
        {
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        }
        catch (SecurityException e)
        {
            bound = false;
        }
        // With no binding, onServiceConnected never runs. Refusing here is the only way the
        // callback hears back.
        if (!bound)
            refuse();
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder service)
    {
        // The service is not queried. Any connection is refused, and the binding stays until
        // onDestroy.
        refuse();
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name)
    {
    }

    private void refuse()
    {
        policy.processServerResponse(LicensePolicy.RETRY);
        // Cleared before posting, so one callback is answered at most once even if refuse runs
        // again.
        final LicenseCheckerCallback target = callback;
        callback = null;
        if (target != null)
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // lastResponse is read when the post runs, not when it was queued.
                    target.dontAllow(policy.lastResponse);
                }
            });
    }

    public synchronized void onDestroy()
    {
        callback = null;
        // Drops a dontAllow still queued, so no callback fires after destroy.
        handler.removeCallbacksAndMessages(null);
        // Unbinds only after a successful bind. Unbinding a connection that was never bound throws
        // IllegalArgumentException.
        if (bound)
        {
            context.unbindService(this);
            bound = false;
        }
    }
}
