package app.ui.dropmenu;

import l.v.c.k_2;

import org.bridato.manager.mvvm.view.activity.base.BaseListActivity$ReloadHandler;

/**
 * Reloads through the owning activity with both flags true.
 */
@l.f(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class ReloadAllAction extends k_2 implements l.v.b.a<Integer> {
    public final BaseListActivity$ReloadHandler owner;

    @Override
    public Integer invoke() {
        // Both reload flags are true, unlike ReloadUnfilteredAction.
        this.owner.this$0.reload(true, true);
        return 8;
    }

    public ReloadAllAction(BaseListActivity$ReloadHandler baseListActivity$e) {
        super(0);
        this.owner = baseListActivity$e;
    }
}
