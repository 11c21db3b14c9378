/*
 * Zero-argument function that has the reload handler's owning list activity reload with both flags
 * true, then returns 8.
 */
package app.ui.dropmenu;

import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.view.activity.base.BaseListActivity;

public final class ReloadAllAction extends Lambda<Integer> implements kotlin.jvm.functions.Function0<Integer> {
    public final BaseListActivity.ReloadHandler owner;

    @Override
    public Integer invoke() {
        this.owner.this$0.reload(true, true);
        return 8;
    }

    public ReloadAllAction(BaseListActivity.ReloadHandler baseListActivity$e) {
        // Arity zero matches the Function0 contract that invoke implements.
        super(0);
        this.owner = baseListActivity$e;
    }
}
