package app.carousel;

import android.view.View;

import androidx.annotation.LayoutRes;

import h.a.a.n_2;

import l.v.c.j_2;

/**
 * Keeps the view only between bind and unbind; it is null outside that window.
 */
public abstract class BindableModel extends n_2 {
  public View view;
  public final int layoutRes;

  @Override
  public void e(Object view) {
    j_2.f(view, "view");
    // The view is stored before onViewBound runs, so subclasses can read it there.
    this.view = (View)view;
    this.onViewBound();
  }

  @Override
  public int i() {
    return this.layoutRes;
  }

  @Override
  public void u(Object view) {
    u((View) view);
  }

  public abstract void onViewBound();

  public void u(View view) {
    j_2.f(view, "view");
    this.view = null;
  }

  public BindableModel(@LayoutRes int layoutRes) {
    this.layoutRes = layoutRes;
  }
}
