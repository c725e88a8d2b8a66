/*
 * Holder for one page cell. The static recyclerView is overwritten by each new holder, so it
 * refers to the page created last, tagged "0".
 */
package app.launcher.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;

import com.welrovan.ios.R;

public final class PageViewHolder extends d1_2 {
    public static RecyclerView recyclerView;
    public final View itemView;
  public PageViewHolder(View view) {
      super(view);
      this.itemView = view;
        recyclerView = view.findViewById(R.id.recyclerPage);
        recyclerView.setTag("0");
  }
}
