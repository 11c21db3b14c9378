/*
 * Gathers Hilt's activity component contract, the activity-level view model factory and fragment
 * component builder entry points, the generated-component marker and every listener interface
 * imported from app.ui.listeners into one abstract type. Nothing is declared here, so each
 * abstract method those interfaces carry must be implemented by a concrete subclass. Code holding
 * an instance can cast it to any one of these interfaces and call its methods through that view.
 */
package app.base;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.ui.listeners.AddMessageCallback;
import app.ui.listeners.ApproveCallback;
import app.ui.listeners.ApproveProcessCallback;
import app.ui.listeners.AttendanceClockCallback;
import app.ui.listeners.AttendanceRateCallback;
import app.ui.listeners.AttendanceRecordCallback;
import app.ui.listeners.AttendanceStatisticsCallback;
import app.ui.listeners.CheckDetailCallback;
import app.ui.listeners.DayTemperatureCallback;
import app.ui.listeners.InputTextCallback;
import app.ui.listeners.InspectionRecordCallback;
import app.ui.listeners.LoginCallback;
import app.ui.listeners.MainCallback;
import app.ui.listeners.MessageBoardCallback;
import app.ui.listeners.MyAttendanceCallback;
import app.ui.listeners.PersonSelectCallback;
import app.ui.listeners.PersonalInfoCallback;
import app.ui.listeners.PersonnelArchivesCallback;
import app.ui.listeners.PersonnelTransferCallback;
import app.ui.listeners.PersonnelTransferSearchCallback;
import app.ui.listeners.PreventionInfoCallback;
import app.ui.listeners.PrivacyCallback;
import app.ui.listeners.ProblemDetailCallback;
import app.ui.listeners.ProblemQueryCallback;
import app.ui.listeners.ProblemSubmitCallback;
import app.ui.listeners.ProgressViewCallback;
import app.ui.listeners.RegisterCallback;
import app.ui.listeners.ScannerCallback;
import app.ui.listeners.ResetPwdCallback;
import app.ui.listeners.SettingCallback;
import app.ui.listeners.TemperatureInputCallback;
import app.ui.listeners.TemperatureRecordCallback;
import app.ui.listeners.TertiaryAreaPickCallback;
import app.ui.listeners.TrackLayingReportCallback;
import app.ui.listeners.WeekPlanDetailCallback;
import app.ui.listeners.WorkOrderCallback;
import app.ui.listeners.WorkOrderDetailCallback;
import app.ui.listeners.WorkReportCallback;

/**
 * The four Hilt types come first and form the framework contract, while the rest are application
 * interfaces. Adding a listener interface here makes the concrete subclass responsible for its
 * methods. Removing one makes any cast of this component to that interface fail at run time with
 * ClassCastException.
 */
public abstract class AppComponentBase implements
        ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent,
        AddMessageCallback, ApproveCallback, ApproveProcessCallback, AttendanceClockCallback,
        AttendanceRateCallback, AttendanceRecordCallback, AttendanceStatisticsCallback,
        CheckDetailCallback, DayTemperatureCallback, InputTextCallback, InspectionRecordCallback,
        LoginCallback, MainCallback, MessageBoardCallback, MyAttendanceCallback, PersonSelectCallback,
        PersonalInfoCallback, PersonnelArchivesCallback, PersonnelTransferCallback,
        PersonnelTransferSearchCallback, PreventionInfoCallback, PrivacyCallback,
        ProblemDetailCallback, ProblemQueryCallback, ProblemSubmitCallback, ProgressViewCallback,
        RegisterCallback, ResetPwdCallback, SettingCallback, TemperatureInputCallback,
        TemperatureRecordCallback, TertiaryAreaPickCallback, TrackLayingReportCallback,
        ScannerCallback,
        WeekPlanDetailCallback, WorkOrderCallback, WorkOrderDetailCallback, WorkReportCallback {
}
