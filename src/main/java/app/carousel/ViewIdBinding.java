/*
 * Read-only Kotlin property delegate that finds a child view by ID inside the view currently bound
 * to a BindableModel. Each read searches again, so the result follows rebinds.
 */
package app.carousel;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import app.util.StringUtils;

public final class ViewIdBinding implements kotlin.properties.ReadOnlyProperty {
  @Override
  public Object getValue(Object thisRef, KProperty property) {
    Intrinsics.checkNotNullParameter(thisRef, "thisRef");
    Intrinsics.checkNotNullParameter(property, "property");
    View ownerView = this.owner.view;
    View found = ownerView != null ? ownerView.findViewById(this.viewId) : null;
    // The same message covers an owner that is not bound and an ID missing from the bound view;
    // both report the ID and the property name.
    if (found == null) {
      throw new IllegalStateException(StringUtils.newBuilder("View ID ").append(this.viewId).append(" for '")
          .append(property.getName()).append("' not found.").toString());
    } else {
      return found;
    }
  }

  public ViewIdBinding(BindableModel owner, int viewId) {
    this.owner = owner;
    this.viewId = viewId;
  }

  public final BindableModel owner;
  public final int viewId;
}
