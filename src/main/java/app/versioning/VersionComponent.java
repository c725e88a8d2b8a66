/*
 * The payload's type follows kind: a ValueExtractor for kind 0 and a Component for any other kind,
 * and a mismatch fails with ClassCastException in create. For kind 0, traceName doubles as the
 * LibraryVersion's libraryName. The extractor's own kind chooses which device or app value becomes
 * the version, with an empty string when that value is unavailable.
 */
package app.versioning;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Trace;

import androidx.appcompat.widget.o4_2;

import com.google.firebase.FirebaseCommonRegistrar;

import component.Component;
import component.ComponentFactory;

import extract.ValueExtractor;

/**
 * Component factory that either builds a {@link LibraryVersion} from the context
 * or runs another component's factory inside a trace section.
 */
public final class VersionComponent implements ComponentFactory {

  public final int kind;
  public final String traceName;
  public final Object payload;

  public VersionComponent(int tag, Object payload, String traceName) {
    this.kind = tag;
    this.traceName = traceName;
    this.payload = payload;
  }

  @Override
  public Object create(o4_2 container) {
    switch(kind) {
      case 0:
        {
          ValueExtractor extractor = (ValueExtractor) payload;

          Context context = (Context) container.a(Context.class);
          String version;
          switch (extractor.kind) {
            // Extractor kind 12 gives the target SDK level as a decimal string, or an empty string
            // if getApplicationInfo returns null.
            case 12: {
              ApplicationInfo applicationInfo = context.getApplicationInfo();
              if (applicationInfo != null) {
                version = String.valueOf(applicationInfo.targetSdkVersion);
              }
              else {
                version = "";
              }
            }
            break;
            case 13: {
              ApplicationInfo applicationInfo = context.getApplicationInfo();
              // ApplicationInfo.minSdkVersion was added in API 24, so older devices also get an
              // empty string.
              if (applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                version = String.valueOf(applicationInfo.minSdkVersion);
              }
              else {
                version = "";
              }
            }
            break;
            case 14: {
              int systemVersion = Build.VERSION.SDK_INT;
              // The first matching feature wins, so a device reporting both television and watch
              // features yields "tv". Each later check is gated at the API level that introduced
              // its feature constant.
              if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEVISION)) {
                version = "tv";
              }
              else if (systemVersion >= Build.VERSION_CODES.KITKAT_WATCH && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH)) {
                version = "watch";
              }
              else if (systemVersion >= Build.VERSION_CODES.M && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
                version = "auto";
              }
              else if (systemVersion >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_EMBEDDED)) {
                version = "embedded";
              }
              else {
                version = "";
              }
            }
            break;
            // Any other extractor kind gives the installer recorded for this app's own package,
            // passed through FirebaseCommonRegistrar.a, or an empty string when
            // getInstallerPackageName returns null.
            default: {
              PackageManager packageManager = context.getPackageManager();
              String installerPackageName = packageManager.getInstallerPackageName(context.getPackageName());
              if (installerPackageName != null) {
                version = FirebaseCommonRegistrar.a(installerPackageName);
              }
              else {
                version = "";
              }
            }
            break;
          }
          // A null traceName makes the LibraryVersion constructor throw NullPointerException.
          return new LibraryVersion(traceName, version);
        }
      default:
        {
          Component component = (Component) payload;
          try {
            Trace.beginSection(traceName);
            return component.factory.create(container);
          } finally {
            Trace.endSection();
          }
        }
      }
  }
}
