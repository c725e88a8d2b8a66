/*
 * Keeps the launcher's app list in SharedPreferences in step with package broadcasts. The list is
 * two parallel comma-separated strings, "package" and "name", whose entries share positions.
 * onReceive drops an entry when a package is removed together with its data. Otherwise it saves
 * the app's icon as a PNG named after the package in the files directory and appends the package
 * and its label. While the launcher is in the foreground it then updates the live adapter or
 * repopulates the grid, and every exception inside onReceive is swallowed.
 */
package com.welrovan.ios;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

import app.launcher.ui.AppsAdapter;
import app.launcher.ui.PageAdapter;

public class AppListenerStatus extends BroadcastReceiver {
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    public final String prefsName = "launcher";
    /**
     * Position to drop from the foreground adapter on the next removal broadcast; -1 means none,
     * and it is reset to -1 once used.
     */
    public static int removedIndex = -1;
    public static void saveBitmapToFile(Bitmap bitmap, String name, String path) {

        File fileDir = new File(path);
        String fileName = name.concat(".png");
        File file = new File(fileDir, fileName);
        // An older icon with the same name is deleted first; errors while writing are printed and
        // otherwise ignored.
        if (file.exists()) file.delete();
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG,100,fileOutputStream);
            fileOutputStream.flush();
        } catch(Exception e ) {
            e.printStackTrace();
        }
    }
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable bitmapDrawable) {
            // A BitmapDrawable's own bitmap is returned as it is, without a copy.
            if(bitmapDrawable.getBitmap() != null) { return bitmapDrawable.getBitmap(); }
        }
        Bitmap bitmap;
        // Drawables with no intrinsic size, such as a color drawable that reports -1, are drawn
        // into a 1x1 bitmap instead.
        if(drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) { bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); } else { bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888); }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        prefsEditor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        try {
            // The data URI has the form package:<name>, so the scheme-specific part is the package
            // name; concatenating with "" turns a null into the text "null".
            String packageName = intent.getData().getEncodedSchemeSpecificPart() + "";
            // Any broadcast where EXTRA_DATA_REMOVED is false or missing takes the install path
            // below.
            if (intent.getExtras().getBoolean(Intent.EXTRA_DATA_REMOVED, false)) {
                //app removed
                Log.d("App", "Uninstalled");
                // Example: "a,b,c," splits into [a, b, c] because split drops trailing empty
                // strings; removing b rewrites the list as "a,c,".
                String[] itemPackage = prefs.getString("package", "").split(",");
                String[] itemName = prefs.getString("name", "").split(",", -1);
                String packages = "";
                String names = "";
                // Rebuilding both strings in one pass keeps them aligned, so a package and the
                // name at the same index are kept or dropped together.
                for(int i = 0; i < itemPackage.length; i++)  {
                    if(!(itemPackage[i].equals(packageName))) {
                        packages += itemPackage[i] + ",";
                        names += itemName[i] + ",";
                    }
                }
                prefsEditor.putString("package",packages);
                prefsEditor.putString("name",names);
                prefsEditor.commit();

                // While the launcher is in the foreground this branch always returns before the
                // grid rebuild at the end, and only a pending removedIndex with a live adapter
                // changes the list on screen. In the background it falls through to
                // populateAppGrid.
                if(MainActivityLauncher.isInForeground) {
                    if(removedIndex != -1) {
                        AppsAdapter appsAdapter = PageAdapter.pageAdapter;
                        if(appsAdapter != null) {
                            int index = removedIndex;
                            appsAdapter.apps.remove(index);
                            // The item leaves the adapter's list before a.d is called with its old
                            // position, and removedIndex goes back to -1 so that it is used only
                            // once.
                            appsAdapter.a.d(index);
                            removedIndex = -1;
                            Log.d("notifyItemRemoved", index + "");
                            return;
                        }
                    }
                    return;
                }
            }
            //app installed; these packages are not added to the list
            else if (packageName.equals("com.whatsapp.wallpaper")
                    || packageName.equals("com.facebook.orca")
                    || packageName.equals("com.facebook.katana")
                    || packageName.equals("com.google.android.youtube")
                    || packageName.equals("com.google.android.gm")
                    || packageName.equals("com.google.android.gm")
                    || packageName.equals("com.android.vending")
                    || packageName.equals("com.google.android.apps.maps")
                    || packageName.equals("com.samsung.android.contacts")
                    || packageName.equals("com.android.contacts")
                    || packageName.equals("com.android.calendar")
                    || packageName.equals("com.huawei.himovie.overseas")
                    || packageName.equals("com.samsung.android.messaging")
                    || packageName.equals("com.sec.android.app.camera")
                    || packageName.equals("com.samsung.android.calendar")
                    || packageName.equals("com.google.android.gm")
                    || packageName.equals("com.android.hwmirror")
                    || packageName.equals("com.google.android.apps.photos")
                    || packageName.equals("com.android.settings")
                    || packageName.equals("com.huawei.gameassistant")
                    || packageName.equals("com.sec.android.app.clockpackage")
                    || packageName.equals("com.android.calculator2")
                    || packageName.equals("com.android.stk")
                    || packageName.equals("com.hicloud.android.clone")
                    || packageName.equals("com.hicloud.android.clone")
                    || packageName.equals("com.huawei.android.hwouc")
                    || packageName.equals("com.huawei.android.thememanager")
                    || packageName.equals("com.huawei.appmarket")
                    || packageName.equals("com.android.documentsui")
                    || packageName.equals("com.huawei.systemmanager")
                    || packageName.equals("com.huawei.camera")
                    || packageName.equals("com.example.android.notepad")
                    || packageName.equals("com.touchtype.swiftkey")
                    || packageName.equals("com.android.mms")
                    || packageName.equals("com.android.mms")
                    || packageName.equals("com.android.chrome")
                    || packageName.equals("com.huawei.android.tips")
                    || packageName.equals("com.android.deskclock")
                    || packageName.equals("com.android.email")
                    || packageName.equals("com.android.gallery3d")) {
                // Excluded packages change neither the preferences nor the grid.
                return;
            } else {
                Log.d("App", "installed");

                String itemPackage = prefs.getString("package", "");
                String itemName = prefs.getString("name", "");
                PackageManager pm = context.getApplicationContext().getPackageManager();
                // A package that cannot be found throws NameNotFoundException; the outer catch
                // swallows it, so nothing is saved.
                final ApplicationInfo ai =
                        pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                // A comma in the label would split it into two entries of the name list.
                String name = pm.getApplicationLabel(ai).toString().replace(",", "");
                Drawable icon = pm.getApplicationIcon(pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA));
                Bitmap bitmap = drawableToBitmap(icon);
                // The icon file is written before the list check, so a package that is already
                // listed still gets its icon rewritten.
                saveBitmapToFile(bitmap, packageName, context.getApplicationContext().getFilesDir() + "/");

                // The new entry is appended at the end of both lists, unless an update finds it
                // there already.
                if (!("," + itemPackage).contains("," + packageName + ",")) {
                    prefsEditor.putString("package",itemPackage + packageName + ",");
                    prefsEditor.putString("name", itemName + name + ",");
                }
                // commit writes synchronously before the grid is rebuilt.
                prefsEditor.commit();
                // In the background an install stops here; the grid is rebuilt only while the
                // launcher is visible.
                if(!MainActivityLauncher.isInForeground) return;
            }
            // Reached after an install in the foreground, or after a removal while the launcher is
            // in the background.
            MainActivityLauncher.populateAppGrid(context);
        } catch(Exception ignored) {}
    }
}
