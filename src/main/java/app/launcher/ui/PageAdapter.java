/*
 * RecyclerView adapter with two modes sharing the items list. In mode 0 each item is a whole page.
 * Binding page i fills its inner recyclerPage list with copies of the launcher's appItems whose
 * position equals i, then installs a new AppsAdapter. In any other mode the items are AppIconList
 * shortcuts, shown with a phone or tablet layout picked from the screen diagonal. The page's cells
 * and adapter live in static fields that each mode-0 bind overwrites, so they hold the page bound
 * last.
 */
package app.launcher.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;
import androidx.recyclerview.widget.o0_2;

import com.welrovan.ios.MainActivityLauncher;
import com.welrovan.ios.R;
import com.welrovan.ios.SpannedGridLayoutManager;

import java.util.ArrayList;

public final class PageAdapter extends androidx.recyclerview.widget.f0_2 {
    /**
     * Rebuilt on every mode-0 bind, so this holds the cells of whichever page was bound last.
     */
    public static ArrayList pageCells;
    public static AppsAdapter pageAdapter;
    public final int mode;
    public final Context context;
    public final ArrayList items;
  public PageAdapter(Context context, ArrayList arrayList, int i) {
super();
this.mode = i;
      this.context = context;
this.items = arrayList;
  }

  @Override

  public final int a() {
      return this.items.size();
  }

  @Override

  public final int c(int i) {
      // Mode 0 returns the adapter position itself; other modes return the item's own position
      // field, e.g. an item at index 3 whose position is 1 gives 1.
      switch (mode) {
          case 0:
              return i;

          default:
              return ((AppIconList) this.items.get(i)).position;
      }
  }

  @Override
  public final d1_2 f(RecyclerView recyclerView, int i) {
      switch (mode) {
          case 0: {
              View inflate = LayoutInflater.from(context).inflate(R.layout.page_cell, null, false);
              // MATCH_PARENT on both axes, so each page fills the pager.
              inflate.setLayoutParams(new o0_2(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
              return new PageViewHolder(inflate);
          }
          default: {
              // Screens with a diagonal of at least 6 inches get the tablet layout
              boolean isPhone ;
              try{
                  DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                  // Pixels divided by dots per inch gives inches per axis. For example, 1080 px at
                  // 400 dpi is 2.7 in and 2340 px at 400 dpi is 5.85 in, a diagonal of about 6.44
                  // in, so isPhone is false.
                  float f = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
                  float f2 = (float) displayMetrics.heightPixels / displayMetrics.ydpi;
                  isPhone=!(Math.sqrt(Math.pow(f,2) + Math.pow(f2, 2)) >= 6);
              }catch (Throwable t){
                  // If the metrics cannot be read or the maths throws, the phone layout is used.
                  isPhone = true;
              }
              LayoutInflater from = LayoutInflater.from(context);
              View inflate = from.inflate(isPhone?R.layout.notifi_layout_app:R.layout.notifi_layout_app_tablet, recyclerView, false);
              inflate.setTag("0");
              return new AppShortcutViewHolder(this, inflate);
          }
      }
  }

  @Override
  public final void e(d1_2 holder, int i) {
      switch (mode) {
          case 0:
              PageViewHolder pageViewHolder = (PageViewHolder) holder;
              // These calls act on the bound page's own list.
              RecyclerView recyclerView = pageViewHolder.itemView.findViewById(R.id.recyclerPage);
              recyclerView.setHasFixedSize(true);
              // Keeps up to 200 off-screen item views for this page's list.
              recyclerView.setItemViewCacheSize(200);
              recyclerView.setDrawingCacheEnabled(true);
              recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
              // Page 0 gets the spanned grid with a callback on this adapter; every other page
              // gets a GridLayoutManager built with 4.
              if (i == 0) {

                  recyclerView.setLayoutManager(new SpannedGridLayoutManager(new callbacks.OwnerCallback(this)));
              } else {
                  recyclerView.setLayoutManager(new GridLayoutManager(4));
              }
              Log.d("addPage", i+"");
              // Collects the launcher items that belong to this page
              pageCells = new ArrayList();
              // Walks every index of appItems, since toArray().length equals its size. Entries
              // that are not AppFolder, or that throw, are skipped by the empty catch.
              for (int i2 = 0; i2 <= MainActivityLauncher.appItems.toArray().length - 1; i2++) {
                  try {
                      if (((AppFolder) MainActivityLauncher.appItems.get(i2)).position == i) {
                          // Copies position, label, icon and packageName into a new AppFolder
                          // instead of adding the stored object.
                          AppFolder appFolder = new AppFolder();
                          appFolder.position =  i;
                          appFolder.label = (((AppFolder) MainActivityLauncher.appItems.get(i2)).label);
                          appFolder.icon = (((AppFolder) MainActivityLauncher.appItems.get(i2)).icon);
                          appFolder.packageName = (((AppFolder) MainActivityLauncher.appItems.get(i2)).packageName);
                          pageCells.add(appFolder);
                      }
                  } catch (Exception e) {
                  }
              }
              pageAdapter = new AppsAdapter(context, pageCells);
              pageAdapter.a.b();
              // With no item animator, changes to this page's list show without animation.
              recyclerView.setItemAnimator(null);
              recyclerView.setAdapter(pageAdapter);
              return;
          default:
              AppShortcutViewHolder appShortcutViewHolder = (AppShortcutViewHolder) holder;
              // The "1" tag marks the icon as filled; each bind, a recycled holder's too, shows
              // this item's label and icon.
              appShortcutViewHolder.appIcon.setTag("1");
              appShortcutViewHolder.appTitle.setText(((AppIconList) this.items.get(i)).label);
              appShortcutViewHolder.appIcon.setImageDrawable(((AppIconList) this.items.get(i)).icon);
      }
  }
}
