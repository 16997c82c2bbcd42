package com.selvolor.theme.nevio.licensing;

/**
 * Receives the result of a licence check on the main thread.
 */
public interface LicenseCheckerCallback
{

    /**
     * LicenseChecker answers only through dontAllow, posted on the main thread.
     */
    void allow();

    /**
     * The reason is the policy's response code, for example LicensePolicy.RETRY (291).
     */
    void dontAllow(int reason);

    void applicationError(int code);
}
