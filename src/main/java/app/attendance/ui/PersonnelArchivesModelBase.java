package app.attendance.ui;

import android.view.View;
import android.widget.TextView;

import org.bridato.manager.data.PersonnelArchives;

import uni.UNIAA8BF49.R;

/**
 * Base row model for a personnel archive entry, with optional remove and call actions.
 */
public abstract class PersonnelArchivesModelBase extends h.a.a.o_2<app.attendance.ui.PersonnelArchivesModelBase.PersonnelHolder> {

    public PersonnelArchives personalArchives;

    public View.OnClickListener removeListener;

    public View.OnClickListener callListener;

    @Override
    public void e(PersonnelHolder holder) {
        l.v.c.j_2.f(holder, "holder");
        PersonnelHolder personnelHolder = holder;
        View.OnClickListener onClickListener = this.removeListener;
        // Both listeners are optional. When one is null the view keeps whatever handler it had
        // from an earlier bind.
        if (onClickListener != null) {
            ((TextView) personnelHolder.remove.a(personnelHolder, PersonnelHolder.viewProperties[5])).setOnClickListener(onClickListener);
        }

        onClickListener = this.callListener;
        if (onClickListener != null) {
            ((TextView) personnelHolder.callPhone.a(personnelHolder, PersonnelHolder.viewProperties[6])).setOnClickListener(onClickListener);
        }

        // Unlike the listeners, the archive data is required before any text is set.
        if (personalArchives == null) l.v.c.j_2.l("personalArchives");
        ((TextView) personnelHolder.personalName.a(personnelHolder, PersonnelHolder.viewProperties[0])).setText(personalArchives.getName());
        ((TextView) personnelHolder.phone.a(personnelHolder, PersonnelHolder.viewProperties[1])).setText(personalArchives.getTel());
        ((TextView) personnelHolder.idCard.a(personnelHolder, PersonnelHolder.viewProperties[2])).setText(personalArchives.getCardNo());
        ((TextView) personnelHolder.workArea.a(personnelHolder, PersonnelHolder.viewProperties[3])).setText(personalArchives.getRegionName());
        ((TextView) personnelHolder.workCompany.a(personnelHolder, PersonnelHolder.viewProperties[4])).setText(personalArchives.getCompanyName());
    }

    public PersonnelArchivesModelBase() {
    }

    public static final class PersonnelHolder extends ViewHolderBase {

        public final l.w.b personalName = bindViewById(R.id.tv_name);
        public final l.w.b phone = bindViewById(R.id.tv_phone);
        public final l.w.b idCard = bindViewById(R.id.tv_id_card);
        public final l.w.b workArea = bindViewById(R.id.tv_work_area);
        public final l.w.b workCompany = bindViewById(R.id.tv_work_company);
        public final l.w.b remove = bindViewById(R.id.tv_remove);
        public final l.w.b callPhone = bindViewById(R.id.tv_call_phone);

        /**
         * The indexes must match e(): personalName 0, phone 1, idCard 2, workArea 3, workCompany
         * 4, remove 5, callPhone 6.
         */
        public static final l.z.i_2[] viewProperties = new l.z.i_2[]{l.v.c.u.c(new l.v.c.q(l.v.c.u.a(PersonnelHolder.class), "personalName", "getPersonalName()Landroid/widget/TextView;")), l.v.c.u.c(new l.v.c.q(l.v.c.u.a(PersonnelHolder.class), "phone", "getPhone()Landroid/widget/TextView;")), l.v.c.u.c(new l.v.c.q(l.v.c.u.a(PersonnelHolder.class), "idCard", "getIdCard()Landroid/widget/TextView;")), l.v.c.u.c(new l.v.c.q(l.v.c.u.a(PersonnelHolder.class), "workArea", "getWorkArea()Landroid/widget/TextView;")), l.v.c.u.c(new l.v.c.q(l.v.c.u.a(PersonnelHolder.class), "workCompany", "getWorkCompany()Landroid/widget/TextView;")), l.v.c.u.c(new l.v.c.q(l.v.c.u.a(PersonnelHolder.class), "remove", "getRemove()Landroid/widget/TextView;")), l.v.c.u.c(new l.v.c.q(l.v.c.u.a(PersonnelHolder.class), "callPhone", "getCallPhone()Landroid/widget/TextView;"))};
    }

}
