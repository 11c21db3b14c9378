/*
 * Base holder that keeps the row's root view and hands out lazily resolved view lookups. bindView
 * must store the root view before any delegate's getValue runs, because lookups go through
 * requireView. Each ViewBindingDelegate calls its initializer, such as ViewIdFinder, on first
 * access and caches the result in the delegate from then on.
 */
package app.attendance.ui;

import com.airbnb.epoxy.EpoxyHolder;
import android.view.View;

import androidx.annotation.CallSuper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class ViewHolderBase extends EpoxyHolder {

    public View itemView;

    // Marks a delegate whose view has not been looked up yet
    public static final class UninitializedValue {

        public static final UninitializedValue INSTANCE = new UninitializedValue();
    }

    public static final class ViewBindingDelegate<V> implements ReadOnlyProperty {
        public final Function2<ViewHolderBase, KProperty<?>, V> initializer;
        public Object value = UninitializedValue.INSTANCE;

        public ViewBindingDelegate(Function2<? super ViewHolderBase, ? super KProperty<?>, ? extends V> initializer) {
            Intrinsics.checkParameterIsNotNull(initializer, "initializer");
            this.initializer = (Function2<ViewHolderBase, KProperty<?>, V>) (Function2) initializer;
        }

        @Override
        public Object getValue(Object obj, KProperty property) {
            ViewHolderBase viewHolderBase = (ViewHolderBase) obj;
            Intrinsics.checkParameterIsNotNull(viewHolderBase, "thisRef");
            Intrinsics.checkParameterIsNotNull(property, "property");
            // The lookup runs only while the sentinel is still stored. Every later call returns
            // the first result, even if bindView is later given a different root view.
            if (Intrinsics.areEqual(this.value, UninitializedValue.INSTANCE)) {
                this.value = this.initializer.invoke(viewHolderBase, property);
            }
            return this.value;
        }
    }

    /**
     * Subclasses that override this must call super, or itemView stays unset and every lookup
     * fails.
     */
    @Override
    @CallSuper
    public void bindView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "itemView");
        this.itemView = view;
    }

    /**
     * The returned delegate does no work until its first getValue, so calling this in a holder
     * constructor, before any view exists, is fine.
     */
    public final <V extends View> ReadOnlyProperty<ViewHolderBase, V> bindViewById(int i) {
        return new ViewBindingDelegate(new ViewIdFinder(i));
    }

    /**
     * Before bindView runs, this throws UninitializedPropertyAccessException naming "view".
     */
    public final View requireView() {
        View view = this.itemView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }
}
