/*
 * Single-method contract that receives an InspectionRecordUserInfoFragment for injection.
 */
package app.ui.fragment.listener;

import org.bridato.manager.mvvm.view.fragment.InspectionRecordUserInfoFragment;

public interface InspectionUserInfoInjector {
    void injectInspectionUserInfo(InspectionRecordUserInfoFragment fragment);
}
