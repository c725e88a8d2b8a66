/*
 * Adapter that passes every overridden call straight to wrappedAdapter, so the pager shows the
 * wrapped adapter's data and holders, and adds one step of its own after each bind. For l, m and n
 * it calls its own super method first and then the wrapped adapter's, so both receive the same
 * argument. The constructor copies the wrapped adapter's b value through m, which hands the value
 * back to the wrapped adapter as well.
 */
package app.launcher.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;
import androidx.recyclerview.widget.w0;

import com.welrovan.ios.RecyclerViewPager;

public final class WrappingAdapter extends androidx.recyclerview.widget.f0_2 {
    public final RecyclerViewPager pager;
    public final androidx.recyclerview.widget.f0_2 wrappedAdapter;

  public WrappingAdapter(RecyclerViewPager recyclerViewPager, androidx.recyclerview.widget.f0_2 adapter) {
      super();
      this.wrappedAdapter = adapter;
      this.pager = recyclerViewPager;
      if (this.wrappedAdapter != null) {
          m(this.wrappedAdapter.b);
      }
  }

  @Override

  public final int a() {
        return this.wrappedAdapter.a();
    }

  @Override

  public final long b(int i) {
        return this.wrappedAdapter.b(i);
    }

  @Override

  public final int c(int i) {
        return this.wrappedAdapter.c(i);
    }

  @Override

  public final void d(RecyclerView recyclerView) {
        this.wrappedAdapter.d(recyclerView);
    }

  @Override

 public final d1_2 f(RecyclerView recyclerView, int i) {
        return this.wrappedAdapter.f(recyclerView, i);
    }

  // Binds through the wrapped adapter, then stretches the item along the pager's scroll axis
  @Override
  public final void e(d1_2 holder, int i) {
        this.wrappedAdapter.e(holder, i);
        View view = holder.a;
        ViewGroup.LayoutParams casted;
        // A view with no layout params gets MATCH_PARENT on both axes. Otherwise only one axis is
        // changed, chosen by the layout manager's e(): width when it returns true, height when it
        // returns false.
        if (view.getLayoutParams() == null) {
            casted = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            casted = view.getLayoutParams();
            if (this.pager.getLayoutManager().e()) {
                casted.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                casted.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
        // The params are set back on the view in both branches, so a changed width or height takes
        // effect.
        view.setLayoutParams(casted);
    }

  @Override

  public final void g(RecyclerView recyclerView) {
        this.wrappedAdapter.g(recyclerView);
    }

  @Override

  public final boolean h(d1_2 holder) {
        return this.wrappedAdapter.h(holder);
    }

  @Override

  public final void i(d1_2 holder) {
        this.wrappedAdapter.i(holder);
    }

  @Override

  public final void j(d1_2 holder) {
        this.wrappedAdapter.j(holder);
    }

  @Override

  public final void k(d1_2 holder) {
        this.wrappedAdapter.k(holder);
    }

  @Override

  public final void l(w0 observer) {
        // The observer is registered both with this adapter and with the wrapped one.
        super.l(observer);
        this.wrappedAdapter.l(observer);
    }

  @Override

  public final void m(boolean z) {
        super.m(z);
        this.wrappedAdapter.m(z);
    }

  @Override

  public final void n(w0 observer) {
        super.n(observer);
        this.wrappedAdapter.n(observer);
    }
}
