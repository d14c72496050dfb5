// Test-side shim for the host: Robolectric 4.18.1's ShadowWallpaperManager declares methods that take
// this SDK 36 class, which SDK 35 lacks, so WallpaperManager could not load at all under SDK 35.
package android.app.wallpaper;

public final class WallpaperDescription {
}
