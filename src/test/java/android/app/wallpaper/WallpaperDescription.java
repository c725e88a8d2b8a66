// For the host only: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class in its
// method signatures, so on SDK 35 it fails to load without it. Nothing uses it.
package android.app.wallpaper;

/**
 * Only its fully qualified name has to resolve; it has no members to keep in step.
 */
public final class WallpaperDescription {
}
