/*
 * Base Epoxy model that keeps the bound View in a field while it is bound and clears it on unbind.
 * Subclasses read that view in onViewBound, and ViewIdBinding looks up children through it.
 */
package app.carousel;

import com.airbnb.epoxy.EpoxyModel;
import android.view.View;

import androidx.annotation.LayoutRes;


import kotlin.jvm.internal.Intrinsics;

public abstract class BindableModel extends EpoxyModel {
  public View view;
  public final int layoutRes;

  @Override
  public void bind(Object view) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Set before onViewBound, so the hook can already use the view.
    this.view = (View)view;
    this.onViewBound();
  }

  @Override
  public int getDefaultLayout() {
    return this.layoutRes;
  }

  @Override
  public void unbind(Object view) {
    unbind((View) view);
  }

  public abstract void onViewBound();

  public void unbind(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    // After this, ViewIdBinding lookups on this model throw until the next bind.
    this.view = null;
  }

  public BindableModel(@LayoutRes int layoutRes) {
    this.layoutRes = layoutRes;
  }
}
