package com.selvolor.theme.nevio.core.wallpaper;

import java.io.Serializable;

/**
 * One wallpaper of the manifest: its title, the full image, the thumbnail and the author.
 */
public class WallpaperItem implements Serializable
{
    public String name;
    public String url;
    public String thumbUrl;
    /**
     * An empty string, not null, when the manifest gives no author.
     */
    public String author;
}
