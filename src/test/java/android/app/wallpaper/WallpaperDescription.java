package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow names this SDK 36 class, which SDK 35 lacks; an empty one
 * lets that shadow load.
 */
public class WallpaperDescription {
}
