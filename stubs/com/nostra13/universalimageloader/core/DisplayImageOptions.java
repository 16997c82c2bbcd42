// Stand-in for Universal Image Loader's DisplayImageOptions, written for this project; built by its Builder.
package com.nostra13.universalimageloader.core;

import android.graphics.BitmapFactory;

public final class DisplayImageOptions
{
    final int imageResOnFail;
    final boolean resetViewBeforeLoading, cacheInMemory, cacheOnDisk;
    final BitmapFactory.Options decodingOptions;

    /**
     * Drops imageResForEmptyUri and imageScaleType; UIL applies both.
     */
    DisplayImageOptions(Builder builder)
    {
        imageResOnFail = builder.imageResOnFail;
        resetViewBeforeLoading = builder.resetViewBeforeLoading;
        cacheInMemory = builder.cacheInMemory;
        cacheOnDisk = builder.cacheOnDisk;
        decodingOptions = builder.decodingOptions;
    }

    public static class Builder
    {
        /** Image for an empty URI, image on failure (resource ids, 0 = none). */
        public int imageResForEmptyUri, imageResOnFail;
        /** Reset the view before loading, cache in memory, cache on disk. */
        public boolean resetViewBeforeLoading, cacheInMemory, cacheOnDisk;
        public com.nostra13.universalimageloader.core.assist.ImageScaleType imageScaleType = com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE;
        public BitmapFactory.Options decodingOptions = new BitmapFactory.Options();

        public DisplayImageOptions build()
        {
            return new DisplayImageOptions(this);
        }
    }
}
