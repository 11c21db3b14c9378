package app.ui.dropmenu;

import l.v.c.k_2;

import org.bridato.manager.mvvm.view.activity.base.BaseListActivity$ReloadHandler;

/**
 * Reloads through the owning activity with both flags false.
 */
@l.f(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class ReloadUnfilteredAction extends k_2 implements l.v.b.a<Integer> {
    public final BaseListActivity$ReloadHandler owner;

    @Override
    public Integer invoke() {
        // Both reload flags are false, unlike ReloadAllAction.
        this.owner.this$0.reload(false, false);
        return 0;
    }

    public ReloadUnfilteredAction(BaseListActivity$ReloadHandler baseListActivity$e) {
        super(0);
        this.owner = baseListActivity$e;
    }
}
