// Empty placeholder for an API 36 class that Robolectric's wallpaper shadow loads at SDK 35.
package android.app.wallpaper;

/**
 * The package and simple name must match exactly, because the shadow looks the class up by that
 * name.
 */
public final class WallpaperDescription {
}
