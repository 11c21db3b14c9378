/*
 * Zero-argument function that has the reload handler's owning list activity reload with both flags
 * false, then returns 0.
 */
package app.ui.dropmenu;

import kotlin.jvm.internal.Lambda;

import org.bridato.manager.mvvm.view.activity.base.BaseListActivity;

public final class ReloadUnfilteredAction extends Lambda<Integer> implements kotlin.jvm.functions.Function0<Integer> {
    public final BaseListActivity.ReloadHandler owner;

    @Override
    public Integer invoke() {
        this.owner.this$0.reload(false, false);
        return 0;
    }

    public ReloadUnfilteredAction(BaseListActivity.ReloadHandler baseListActivity$e) {
        // Arity zero matches the Function0 contract that invoke takes no arguments.
        super(0);
        this.owner = baseListActivity$e;
    }
}
