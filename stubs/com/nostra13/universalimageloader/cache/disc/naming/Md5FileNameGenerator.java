// Stand-in for Universal Image Loader's Md5FileNameGenerator, written for this project.
package com.nostra13.universalimageloader.cache.disc.naming;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5FileNameGenerator
{
    public String generate(String uri)
    {
        try
        {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(uri.getBytes(StandardCharsets.UTF_8));
            // Names are hex here; the library writes the MD5 in base 36.
            return String.format("%032x", new BigInteger(1, md5));
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
