package com.selvolor.theme.nevio.licensing;

import android.content.Context;

/**
 * Records the last response of the licensing service.
 */
public final class LicensePolicy
{

    /** The service could not be reached or gave no answer that can be trusted. */
    public static final int RETRY = 0x123;

    final Context context;
    final LicenseObfuscator obfuscator;
    /**
     * Starts as RETRY, so reading it before any check gives the same value a refusal records.
     */
    int lastResponse = RETRY;

    public LicensePolicy(Context context, LicenseObfuscator obfuscator)
    {
        this.context = context;
        this.obfuscator = obfuscator;
    }

    /**
     * Keeps only the latest response; earlier ones are overwritten.
     */
    void processServerResponse(int response)
    {
        lastResponse = response;
    }
}
