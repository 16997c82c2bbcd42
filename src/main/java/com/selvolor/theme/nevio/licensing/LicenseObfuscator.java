package com.selvolor.theme.nevio.licensing;

/**
 * Holds what ties stored licence data to this app and device: the salt, the package name and the
 * device id.
 */
public final class LicenseObfuscator
{

    /**
     * Stored as given; the salt array is not copied, so later changes to it show here.
     */
    final byte[] salt;
    final String packageName;
    final String deviceId;

    public LicenseObfuscator(byte[] salt, String packageName, String deviceId)
    {
        this.salt = salt;
        this.packageName = packageName;
        this.deviceId = deviceId;
    }
}
