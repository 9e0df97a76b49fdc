package android.app.wallpaper;

/**
 * Host shim: Robolectric 4.18.1's shadow of WallpaperManager names this class, which the SDK 35
 * jar lacks, so the lock screen would die with NoClassDefFoundError at WallpaperManager.getInstance.
 */
public class WallpaperDescription {
}
