/*
 * Host stand-in: an empty class of this name, which Robolectric's wallpaper shadow names but SDK 35's
 * android-all lacks, so that WallpaperManager loads under Robolectric.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
