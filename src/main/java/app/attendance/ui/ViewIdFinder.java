/*
 * Lookup function behind ViewHolderBase.bindViewById. Given a holder and a property, it finds the
 * view with the stored id under the holder's root view, or throws IllegalStateException naming the
 * id and the property.
 */
package app.attendance.ui;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public final class ViewIdFinder extends Lambda implements Function2 {
    public final int $id;

    public ViewIdFinder(int i) {
        super(2);
        this.$id = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ViewHolderBase viewHolderBase = (ViewHolderBase) obj;
        KCallable property = (KProperty) obj2;
        Intrinsics.checkParameterIsNotNull(viewHolderBase, "holder");
        Intrinsics.checkParameterIsNotNull(property, "prop");
        // requireView throws first if the holder has no root view yet.
        View findViewById = viewHolderBase.requireView().findViewById(this.$id);
        if (findViewById != null) {
            return findViewById;
        }
        // The message uses the property's own name, for example "View ID 5 for 'mTitleName' not
        // found.", not the holder's field name.
        StringBuilder sb = new StringBuilder();
        sb.append("View ID ");
        sb.append(this.$id);
        sb.append(" for '");
        sb.append(property.getName());
        sb.append("' not found.");
        throw new IllegalStateException(sb.toString());
    }
}
