/*
 * Collects Hilt's fragment component contract, the fragment-level view model factory entry point,
 * the generated-component marker and the injector interfaces from app.ui.fragment.listener and its
 * upcoming subpackage into one abstract type. It declares nothing itself, so a concrete subclass
 * supplies every method those interfaces require.
 */
package app.base;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import app.ui.fragment.listener.AttendanceStatisticInjector;
import app.ui.fragment.listener.InspectionRecordInjector;
import app.ui.fragment.listener.InspectionUserInfoInjector;
import app.ui.fragment.listener.MeInjector;
import app.ui.fragment.listener.PlanDetailInjector;
import app.ui.fragment.listener.ProblemQueryItemInjector;
import app.ui.fragment.listener.ProcessViewInjector;
import app.ui.fragment.listener.TemperatureRecordInjector;
import app.ui.fragment.listener.WorkAreaInjector;
import app.ui.fragment.listener.WorkBenchInjector;
import app.ui.fragment.listener.WorkCompanyInjector;
import app.ui.fragment.listener.upcoming.ApprovalInjector;
import app.ui.fragment.listener.upcoming.ApprovalItemInjector;
import app.ui.fragment.listener.upcoming.ProblemFollowUpInjector;
import app.ui.fragment.listener.upcoming.ProblemFollowUpItemInjector;
import app.ui.fragment.listener.upcoming.UpComingInjector;

/**
 * An instance can be cast to any listed injector. Dropping an interface here makes such a cast
 * fail at run time, and adding one obliges the subclass to implement it.
 */
public abstract class BaseDelegate implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, AttendanceStatisticInjector,
        InspectionRecordInjector, InspectionUserInfoInjector, MeInjector, PlanDetailInjector,
        ProblemQueryItemInjector, ProcessViewInjector, TemperatureRecordInjector, WorkAreaInjector,
        WorkBenchInjector, WorkCompanyInjector, ApprovalInjector, ApprovalItemInjector,
        ProblemFollowUpInjector, ProblemFollowUpItemInjector, UpComingInjector {
}
