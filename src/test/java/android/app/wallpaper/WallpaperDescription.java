package android.app.wallpaper;

/** Robolectric 4.18.1's wallpaper shadow names this class, which SDK 35 lacks; tests give it an empty one. */
public final class WallpaperDescription
{
}
