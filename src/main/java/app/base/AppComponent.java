/*
 * Wires the app's object graph by hand as a tree of nested scopes. An application-level component
 * holds lazily built singletons: a preferences store, a user manager and an HTTP service. A
 * retained scope only hands out activity builders. An activity scope injects screens and owns
 * per-activity providers, and a fragment scope reuses its parent activity's providers. Control
 * runs builder, then component, then inject method, while ViewModel creation goes through
 * bindViewModelProviderMap, whose providers lazily create assisted factories and repositories
 * chosen by numeric id. Each repository gets the one HttpService, which needs the one UserManager,
 * which needs the one PrefsStore, so first use builds them in reverse order.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.filter.GsonHolder;
import app.mvvm.callbacks.DefaultActionBase;
import app.mvvm.callbacks.ProblemSubmitPlaceholder;

import app.network.ApiRepository;
import app.network.ApiService;
import app.network.ApproveProcessRepository;
import app.network.ApproveRepository;
import app.network.AddMsgRepository;
import app.network.AttendanceApi;
import app.network.AttendanceClockRepository;
import app.network.CheckDetailRepository;
import app.network.ModifyPwdRepository;
import app.network.PersonRepository;
import app.network.PersonnelArchivesRepository;
import app.network.PreventionRepository;
import app.network.ProblemDetailRepository;
import app.network.ProblemFollowUpRepository;
import app.network.ProblemQueryRepository;
import app.network.ProblemRepository;
import app.network.RegisterModel;
import app.network.WorkReportRepository;
import app.network.ScanModel;
import app.network.WorkBenchRepository;
import app.network.TemperatureRecordModel;
import app.network.UpCommingModel;
import app.network.WeekPlanRepository;
import app.network.WorkAreaInspectionUserRepository;
import app.network.WorkAreaRepository;
import app.network.WorkCompanyRepository;
import app.network.WorkOrderModel;
import app.widget.ActivityNavigator;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import org.bridato.manager.app.App;
import org.bridato.manager.http.HttpService;
import org.bridato.manager.http.HttpServiceImpI;
import org.bridato.manager.http.HttpServiceImpI_Factory;
import org.bridato.manager.http.HttpServiceImpI_MembersInjector;
import org.bridato.manager.mvvm.view.activity.AddMessageActivity;
import org.bridato.manager.mvvm.view.activity.ApproveActivity;
import org.bridato.manager.mvvm.view.activity.ApproveProcessActivity;
import org.bridato.manager.mvvm.view.activity.AttendanceClockActivity;
import org.bridato.manager.mvvm.view.activity.AttendanceRateActivity;
import org.bridato.manager.mvvm.view.activity.AttendanceRecordActivity;
import org.bridato.manager.mvvm.view.activity.AttendanceStatisticsActivity;
import org.bridato.manager.mvvm.view.activity.CheckDetailActivity;
import org.bridato.manager.mvvm.view.activity.DayTemperatureActivity;
import org.bridato.manager.mvvm.view.activity.InputTextActivity;
import org.bridato.manager.mvvm.view.activity.InspectionRecordActivity;
import org.bridato.manager.mvvm.view.activity.LoginActivity;
import org.bridato.manager.mvvm.view.activity.MainActivity;
import org.bridato.manager.mvvm.view.activity.MessageBoardActivity;
import org.bridato.manager.mvvm.view.activity.MyAttendanceActivity;
import org.bridato.manager.mvvm.view.activity.PersonSelectActivity;
import org.bridato.manager.mvvm.view.activity.PersonalInfoActivity;
import org.bridato.manager.mvvm.view.activity.PersonnelArchivesActivity;
import org.bridato.manager.mvvm.view.activity.PersonnelTransferActivity;
import org.bridato.manager.mvvm.view.activity.PersonnelTransferSearchActivity;
import org.bridato.manager.mvvm.view.activity.PreventionInfoActivity;
import org.bridato.manager.mvvm.view.activity.PrivacyActivity;
import org.bridato.manager.mvvm.view.activity.ScannerActivity;
import org.bridato.manager.mvvm.view.activity.ProblemDetailActivity;
import org.bridato.manager.mvvm.view.activity.ProblemQueryActivity;
import org.bridato.manager.mvvm.view.activity.ProblemSubmitActivity;
import org.bridato.manager.mvvm.view.activity.ProgressViewActivity;
import org.bridato.manager.mvvm.view.activity.RegisterActivity;
import org.bridato.manager.mvvm.view.activity.ResetPwdActivity;
import org.bridato.manager.mvvm.view.activity.SettingActivity;
import org.bridato.manager.mvvm.view.activity.TemperatureInputActivity;
import org.bridato.manager.mvvm.view.activity.TemperatureRecordActivity;
import org.bridato.manager.mvvm.view.activity.TertiaryAreaPickActivity;
import org.bridato.manager.mvvm.view.activity.TrackLayingReportActivity;
import org.bridato.manager.mvvm.view.activity.WeekPlanDetailActivity;
import org.bridato.manager.mvvm.view.activity.WorkOrderActivity;
import org.bridato.manager.mvvm.view.activity.WorkOrderDetailActivity;
import org.bridato.manager.mvvm.view.activity.WorkReportActivity;
import org.bridato.manager.mvvm.view.fragment.AttendanceStatisticFragment;
import org.bridato.manager.mvvm.view.fragment.InspectionRecordFragment;
import org.bridato.manager.mvvm.view.fragment.InspectionRecordUserInfoFragment;
import org.bridato.manager.mvvm.view.fragment.MeFragment;
import org.bridato.manager.mvvm.view.fragment.PlanDetailFragment;
import org.bridato.manager.mvvm.view.fragment.ProblemQueryItemFragment;
import org.bridato.manager.mvvm.view.fragment.ProcessViewFragment;
import org.bridato.manager.mvvm.view.fragment.TemperatureRecordFragment;
import org.bridato.manager.mvvm.view.fragment.WorkAreaFragment;
import org.bridato.manager.mvvm.view.fragment.WorkBenchFragment;
import org.bridato.manager.mvvm.view.fragment.WorkCompanyFragment;
import org.bridato.manager.mvvm.view.fragment.upcomming.ApprovalFragment;
import org.bridato.manager.mvvm.view.fragment.upcomming.ApprovalItemFragment;
import org.bridato.manager.mvvm.view.fragment.upcomming.ProblemFollowUpFragment;
import org.bridato.manager.mvvm.view.fragment.upcomming.ProblemFollowUpItemFragment;
import org.bridato.manager.mvvm.view.fragment.upcomming.UpCommingFragment;
import org.bridato.manager.mvvm.viewmodel.AddMsgViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.ApproveProcessViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.ApproveViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.AttendanceClockViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.AttendanceRecordViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.AttendanceStatisticsViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.CheckDetailViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.MessageBoardViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.ModifyPwdViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.PersonViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.PersonnelArchivesViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.PersonnelTransferViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.PreventionViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.ProblemDetailViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.ProblemFollowUpViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.ProblemQueryViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.ProblemSubmitViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.RegisterViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.ScanViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.TemperatureRecordViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.TertiaryAreaViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.UpCommingViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.UserViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.WeekPlanDetailViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.WorkAreaInspectionUserViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.WorkAreaInspectionViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.WorkAreaViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.WorkBenchViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.WorkCompanyViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.WorkOrderViewModel_AssistedFactory;
import org.bridato.manager.mvvm.viewmodel.WorkReportViewModel_AssistedFactory;

/**
 * Root of the tree. Its memoized fields and cached providers are shared by every retained,
 * activity and fragment component created from this instance. Those components are inner classes
 * and reach back into it through AppComponent.this, so they cannot exist apart from a particular
 * AppComponent.
 */
public final class AppComponent extends BaseController {

    // 单例模块
    public volatile Object localStorage = new MemoizedSentinel();
    /**
     * Holds its MemoizedSentinel until provideUserManager first runs, then holds the single
     * UserManager. The sentinel object itself is also the lock used during that first creation, so
     * it must stay a distinct object per field.
     */
    public volatile Object userManager  = new MemoizedSentinel();
    /**
     * Same sentinel-then-instance scheme for the shared HttpService, filled by provideHttpService.
     * The field is typed Object so it can hold either the sentinel or the real service, and
     * readers cast only after the instanceof check fails.
     */
    public volatile Object httpService  = new MemoizedSentinel();


    /**
     * Source of the application Context for every singleton and for both view model factory
     * methods. It is set once in the constructor and never replaced, so all contexts handed out
     * come from this one module.
     */
    public final ApplicationContextModule appModule;

    /**
     * Null until provideUserManagerProvider first runs. Afterwards it holds a SwitchingProvider
     * with id 0, whose get() returns the memoized UserManager rather than a new one, so every view
     * model factory given this provider sees the same manager.
     */
    public volatile Provider<UserManager> userManagerProvider;
    /**
     * Null until an activity component's provider with id 51 needs it, which then stores a
     * SwitchingProvider with id 1. That provider builds a new GsonHolder on every get(), so this
     * field caches the provider object, not a Gson instance.
     */
    public volatile Provider<GsonHolder>  jsonUtilProvider;

    /**
     * Only stores the module. No singleton is built and the Context is not touched here, so
     * constructing the component is cheap, and all real work is deferred to the first provide
     * call.
     */
    public AppComponent(ApplicationContextModule model) {
        this.appModule = model;
    }

    /**
     * Empty body: nothing is prepared at startup. Each singleton is built on its first request by
     * provideLocalStorage, provideUserManager or provideHttpService, so calling this has no effect
     * on their state.
     */
    @Override
    public void initialize(App app) {}

    /**
     * Entry point into the lower scopes. A new builder, and therefore a new retained component on
     * build(), is returned on every call. Nothing is cached at this level, so two callers get
     * unrelated retained components that still share this AppComponent's singletons.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder();
    }

    /**
     * Takes no inputs, so build() may be called immediately. Each call creates an independent
     * ActivityRetainedComponentImpl bound to the enclosing AppComponent.
     */
    public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        public ActivityRetainedCBuilder() {}

        /**
         * Returns a new retained component every time; there is no check for an earlier one.
         */
        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponentImpl();
        }
    }

    /**
     * Holds no fields of its own. Its only job shown here is to create activity builders, so all
     * per-activity caching lives in ActivityComponentImpl, one level down.
     */
    public final class ActivityRetainedComponentImpl extends BasePresenter {
        public ActivityRetainedComponentImpl() {}

        /**
         * Returns a fresh builder each time. The caller must pass the activity through activity()
         * before calling build(), or construction of the activity component fails.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder();
        }

        /**
         * Per-activity scope. The Activity given at construction is used for navigators and for
         * the view model factories that need the activity itself. The volatile provider fields
         * below cache ActivitySwitchingProvider objects, so repeated map builds and repeated
         * factory lookups within one activity reuse the same provider objects. A second activity
         * gets its own component and its own set of providers.
         */
        public final class ActivityComponentImpl extends AppComponentBase {
            /**
             * The activity this component serves. Every ActivityNavigator made here, including the
             * ones made for child fragment components, wraps this same object.
             */
            public final Activity activity;

            /**
             * Like the other provider fields in this block, it starts null and is set the first
             * time a lookup needs it. After that, the same provider object is handed out for the
             * lifetime of this activity component.
             */
            public volatile Provider<PreventionViewModel_AssistedFactory> preventionViewModelFactoryProvider;
            /**
             * Repository provider fields cache the provider, not the repository. The cached
             * ActivitySwitchingProvider builds a new repository and gives it the shared
             * HttpService on each get().
             */
            public volatile Provider<ProblemDetailRepository> problemDetailRepositoryProvider;
            public volatile Provider<ProblemDetailViewModel_AssistedFactory> problemDetailViewModelFactoryProvider;
            public volatile Provider<ProblemFollowUpRepository> problemFollowUpRepositoryProvider;
            public volatile Provider<ProblemFollowUpViewModel_AssistedFactory> problemFollowUpViewModelFactoryProvider;
            public volatile Provider<ProblemQueryRepository> problemQueryRepositoryProvider;
            public volatile Provider<ProblemQueryViewModel_AssistedFactory> problemQueryViewModelFactoryProvider;
            public volatile Provider<ProblemSubmitViewModel_AssistedFactory> problemSubmitViewModelFactoryProvider;
            /**
             * Filled with the id 34 provider by the RegisterViewModel factory case, id 33. The
             * Model suffix does not change how it is built: like the repositories, it is assigned
             * to ApiRepository and gets the shared HttpService.
             */
            public volatile Provider<RegisterModel> registerModelProvider;
            public volatile Provider<RegisterViewModel_AssistedFactory> registerViewModelFactoryProvider;
            public volatile Provider<ScanModel> scanModelProvider;
            public volatile Provider<ScanViewModel_AssistedFactory> scanViewModelFactoryProvider;
            public volatile Provider<TemperatureRecordModel> temperatureRecordModelProvider;
            public volatile Provider<TemperatureRecordViewModel_AssistedFactory> temperatureRecordViewModelFactoryProvider;
            /**
             * Filled with the id 40 provider, but only by the TertiaryAreaViewModel factory case,
             * id 39. No ProblemSubmit case reads this field; ProblemSubmit uses
             * problemRepositoryProvider instead.
             */
            public volatile Provider<ProblemSubmitPlaceholder> problemSubmitPlaceholderProvider;
            public volatile Provider<TertiaryAreaViewModel_AssistedFactory> tertiaryAreaViewModelFactoryProvider;
            public volatile Provider<UpCommingModel> upCommingModelProvider;
            public volatile Provider<UpCommingViewModel_AssistedFactory> upCommingViewModelFactoryProvider;
            public volatile Provider<UserViewModel_AssistedFactory> userViewModelFactoryProvider;
            public volatile Provider<WeekPlanRepository> weekPlanRepositoryProvider;
            public volatile Provider<WeekPlanDetailViewModel_AssistedFactory> weekPlanDetailViewModelFactoryProvider;
            /**
             * Shared by the WorkAreaInspectionUserViewModel factory, id 46, and the
             * WorkAreaInspectionViewModel factory, id 48. Whichever runs first stores the id 47
             * provider and the other reuses it, though each get() on it still builds a separate
             * repository.
             */
            public volatile Provider<WorkAreaInspectionUserRepository> workAreaInspectionUserRepositoryProvider;
            public volatile Provider<WorkAreaInspectionUserViewModel_AssistedFactory> workAreaInspectionUserViewModelFactoryProvider;
            public volatile Provider<WorkAreaInspectionViewModel_AssistedFactory> workAreaInspectionViewModelFactoryProvider;
            public volatile Provider<WorkAreaRepository> workAreaRepositoryProvider;
            public volatile Provider<WorkAreaViewModel_AssistedFactory> workAreaViewModelFactoryProvider;
            public volatile Provider<WorkBenchRepository> workBenchRepositoryProvider;
            /**
             * Shared by the AddMsgViewModel factory, id 0, and the MessageBoardViewModel factory,
             * id 15. Both end up holding the same provider object with id 1, yet each get() on it
             * still makes a separate AddMsgRepository.
             */
            public volatile Provider<AddMsgRepository> addMsgRepositoryProvider;
            public volatile Provider<WorkBenchViewModel_AssistedFactory> workBenchViewModelFactoryProvider;
            public volatile Provider<AddMsgViewModel_AssistedFactory> addMsgViewModelFactoryProvider;
            public volatile Provider<WorkCompanyRepository> workCompanyRepositoryProvider;
            public volatile Provider<ApproveProcessRepository> approveProcessRepositoryProvider;
            public volatile Provider<WorkCompanyViewModel_AssistedFactory> workCompanyViewModelFactoryProvider;
            public volatile Provider<ApproveProcessViewModel_AssistedFactory> approveProcessViewModelFactoryProvider;
            public volatile Provider<WorkOrderModel> workOrderModelProvider;
            public volatile Provider<ApproveRepository> approveRepositoryProvider;
            public volatile Provider<WorkOrderViewModel_AssistedFactory> workOrderViewModelFactoryProvider;
            /**
             * Shared by the ApproveViewModel factory, id 4, and the ProblemSubmitViewModel
             * factory, id 32. Both point at the id 6 provider, so changing what id 6 builds
             * affects both view models.
             */
            public volatile Provider<ProblemRepository> problemRepositoryProvider;
            public volatile Provider<WorkReportRepository> workReportRepositoryProvider;
            public volatile Provider<ApproveViewModel_AssistedFactory> approveViewModelFactoryProvider;
            public volatile Provider<WorkReportViewModel_AssistedFactory> workReportViewModelFactoryProvider;
            public volatile Provider<AttendanceClockRepository> attendanceClockRepositoryProvider;
            public volatile Provider<AttendanceClockViewModel_AssistedFactory> attendanceClockViewModelFactoryProvider;
            /**
             * Filled with id 10, which builds an ApiService and gives it the shared HttpService.
             * Only the AttendanceRecordViewModel factory, id 9, reads this field.
             */
            public volatile Provider<ApiService> apiServiceProvider;
            public volatile Provider<AttendanceRecordViewModel_AssistedFactory> attendanceRecordViewModelFactoryProvider;
            /**
             * Filled with id 12 and read only by the AttendanceStatisticsViewModel factory, id 11.
             * An AttendanceApi is assigned to ApiRepository there, so it receives the same
             * HttpService as the repositories.
             */
            public volatile Provider<AttendanceApi> attendanceApiProvider;
            public volatile Provider<AttendanceStatisticsViewModel_AssistedFactory> attendanceStatisticsViewModelFactoryProvider;
            public volatile Provider<CheckDetailRepository> checkDetailRepositoryProvider;
            public volatile Provider<CheckDetailViewModel_AssistedFactory> checkDetailViewModelFactoryProvider;
            public volatile Provider<MessageBoardViewModel_AssistedFactory> messageBoardViewModelFactoryProvider;
            /**
             * Shared by the ModifyPwdViewModel factory, id 16, and the UserViewModel factory, id
             * 43. Both wire in the id 17 provider.
             */
            public volatile Provider<ModifyPwdRepository> modifyPwdRepositoryProvider;
            public volatile Provider<ModifyPwdViewModel_AssistedFactory> modifyPwdViewModelFactoryProvider;
            public volatile Provider<PersonRepository> personRepositoryProvider;
            public volatile Provider<PersonViewModel_AssistedFactory> personViewModelFactoryProvider;
            public volatile Provider<PersonnelArchivesRepository> personnelArchivesRepositoryProvider;
            public volatile Provider<PersonnelArchivesViewModel_AssistedFactory> personnelArchivesViewModelFactoryProvider;
            /**
             * Filled with id 23 and read only by the PersonnelTransferViewModel factory, id 22.
             * The object it builds is a DefaultActionBase treated as an ApiRepository.
             */
            public volatile Provider<DefaultActionBase> defaultActionBaseProvider;
            public volatile Provider<PersonnelTransferViewModel_AssistedFactory> personnelTransferViewModelFactoryProvider;
            public volatile Provider<PreventionRepository> preventionRepositoryProvider;
            /**
             * Not volatile and not lazily filled: the constructor sets it, so it is ready before
             * any provider reads it. Ids 51 and 55 pass it to their factories, which ties those
             * view model factories to this component's activity.
             */
            public Provider<Activity> activityProvider;

            /**
             * Wraps the activity in an InstanceFactory immediately. InstanceFactory.create rejects
             * null with a NullPointerException, so an activity builder whose activity() was never
             * called fails here rather than later.
             */
            public ActivityComponentImpl(Activity activity) {
                this.activity = activity;
                this.activityProvider = InstanceFactory.create(activity);
            }

            /**
             * Every on or bind method in this class only forwards to the matching private inject
             * method and drops its returned instance. The inject methods fill fields on the passed
             * object in place, so the caller's reference is already complete when this returns.
             */
            @Override
            public void onCheckDetail(CheckDetailActivity activity) {
                injectCheckDetailActivity(activity);
            }

            /**
             * Sets the two fields every activity inject method here assigns. userManager is the
             * app-wide UserManager, the same object on every call. requestDialog is a new
             * ActivityNavigator built on this component's activity, so two injected screens never
             * share a navigator.
             */
            private CheckDetailActivity injectCheckDetailActivity(CheckDetailActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onSetting(SettingActivity activity) {
                injectSettingActivity(activity);
            }

            /**
             * Same two assignments. The first provideUserManager call made through this
             * AppComponent also builds the PrefsStore it depends on, so whichever screen is
             * injected first pays that cost.
             */
            private SettingActivity injectSettingActivity(SettingActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void bindLogin(LoginActivity activity) {
                injectLoginActivity(activity);
            }

            /**
             * Login receives the same memoized UserManager as every later screen. Any change a
             * screen makes to that object is therefore seen by all others that hold it, without
             * further wiring.
             */
            private LoginActivity injectLoginActivity(LoginActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void bindRegister(RegisterActivity activity) {
                injectRegisterActivity(activity);
            }

            /**
             * No repository is injected into the screen itself. Repositories reach view models
             * only through the provider map, so the screen gets just the user manager and a
             * navigator.
             */
            private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void bindMessageBoard(MessageBoardActivity activity) {
                injectMessageBoardActivity(activity);
            }

            /**
             * Same two fields. The navigator is rebuilt per injection, so re-injecting the same
             * activity object replaces its previous requestDialog with a new instance.
             */
            private MessageBoardActivity injectMessageBoardActivity(MessageBoardActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onPersonalInfo(PersonalInfoActivity activity) {
                injectPersonalInfoActivity(activity);
            }

            /**
             * Identical wiring to the other screens: singleton user manager, fresh navigator over
             * this component's activity.
             */
            private PersonalInfoActivity injectPersonalInfoActivity(PersonalInfoActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void bindMain(MainActivity activity) {
                injectMainActivity(activity);
            }

            /**
             * MainActivity gets the same two fields. Its fragments are injected separately through
             * FragmentComponentImpl and receive their own navigators, which wrap the same
             * activity.
             */
            private MainActivity injectMainActivity(MainActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onPersonSelect(PersonSelectActivity activity) {
                injectPersonSelectActivity(activity);
            }

            /**
             * Same pattern. The navigator wraps the activity stored in this component, which may
             * differ from the instance argument if a caller passes a different activity.
             */
            private PersonSelectActivity injectPersonSelectActivity(PersonSelectActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onTemperatureRecord(TemperatureRecordActivity activity) {
                injectTemperatureRecordActivity(activity);
            }

            /**
             * Same two assignments. The TemperatureRecordViewModel factory for this area is
             * reached through the map (id 37), not here.
             */
            private TemperatureRecordActivity injectTemperatureRecordActivity(TemperatureRecordActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onTertiaryAreaPick(TertiaryAreaPickActivity activity) {
                injectTertiaryAreaPickActivity(activity);
            }

            /**
             * Same wiring. Nothing scope-specific beyond the activity used by the navigator.
             */
            private TertiaryAreaPickActivity injectTertiaryAreaPickActivity(TertiaryAreaPickActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onPersonnelTransfer(PersonnelTransferActivity activity) {
                injectPersonnelTransferActivity(activity);
            }

            /**
             * Same two fields. The PersonnelTransferViewModel factory (id 22) is obtained
             * separately through the view model map.
             */
            private PersonnelTransferActivity injectPersonnelTransferActivity(PersonnelTransferActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onApprove(ApproveActivity activity) {
                injectApproveActivity(activity);
            }

            /**
             * Same assignments. The approval view models draw their repositories from ids 5 and 6
             * via the map.
             */
            private ApproveActivity injectApproveActivity(ApproveActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void bindProblemSubmit(ProblemSubmitActivity activity) {
                injectProblemSubmitActivity(activity);
            }

            /**
             * Same two fields. The problem repository provider, id 6, is shared with the Approve
             * factory, but that sharing happens in the map, not here.
             */
            private ProblemSubmitActivity injectProblemSubmitActivity(ProblemSubmitActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onPreventionInfo(PreventionInfoActivity activity) {
                injectPreventionInfoActivity(activity);
            }

            /**
             * Same wiring as the other screens.
             */
            private PreventionInfoActivity injectPreventionInfoActivity(PreventionInfoActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onPrivacy(PrivacyActivity activity) {
                injectPrivacyActivity(activity);
            }

            /**
             * Same assignments. Even a screen with no repository access gets the user manager and
             * navigator.
             */
            private PrivacyActivity injectPrivacyActivity(PrivacyActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onScanner(ScannerActivity activity) {
                injectScannerActivity(activity);
            }

            /**
             * Same two fields. Scanner view models reach ScanModel through ids 35 and 36.
             */
            private ScannerActivity injectScannerActivity(ScannerActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onAddMessage(AddMessageActivity activity) {
                injectAddMessageActivity(activity);
            }

            /**
             * Same wiring. The AddMsg view model factory, id 0, is reached through the map.
             */
            private AddMessageActivity injectAddMessageActivity(AddMessageActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onApproveProcess(ApproveProcessActivity activity) {
                injectApproveProcessActivity(activity);
            }

            /**
             * Same two fields, with a fresh navigator each time.
             */
            private ApproveProcessActivity injectApproveProcessActivity(ApproveProcessActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void bindInputText(InputTextActivity activity) {
                injectInputTextActivity(activity);
            }

            /**
             * Same assignments as the other screens.
             */
            private InputTextActivity injectInputTextActivity(InputTextActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onWeekPlanDetail(WeekPlanDetailActivity activity) {
                injectWeekPlanDetailActivity(activity);
            }

            /**
             * Same wiring. The week plan repository comes through ids 44 and 45 of the map.
             */
            private WeekPlanDetailActivity injectWeekPlanDetailActivity(WeekPlanDetailActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onTemperatureInput(TemperatureInputActivity activity) {
                injectTemperatureInputActivity(activity);
            }

            /**
             * Same two fields.
             */
            private TemperatureInputActivity injectTemperatureInputActivity(TemperatureInputActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onTrackLayingReport(TrackLayingReportActivity activity) {
                injectTrackLayingReportActivity(activity);
            }

            /**
             * Same assignments; no extra dependencies for this screen.
             */
            private TrackLayingReportActivity injectTrackLayingReportActivity(TrackLayingReportActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onPersonnelTransferSearch(PersonnelTransferSearchActivity activity) {
                injectPersonnelTransferSearchActivity(activity);
            }

            /**
             * Same wiring as the other screens.
             */
            private PersonnelTransferSearchActivity injectPersonnelTransferSearchActivity(PersonnelTransferSearchActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onProblemQuery(ProblemQueryActivity activity) {
                injectProblemSearchActivity(activity);
            }

            /**
             * Named injectProblemSearchActivity but takes a ProblemQueryActivity. It assigns the
             * same two fields as the others.
             */
            private ProblemQueryActivity injectProblemSearchActivity(ProblemQueryActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onProblemDetail(ProblemDetailActivity activity) {
                injectProblemDetailActivity(activity);
            }

            /**
             * Same two fields. The detail repository comes through ids 26 and 27.
             */
            private ProblemDetailActivity injectProblemDetailActivity(ProblemDetailActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onWorkOrder(WorkOrderActivity activity) {
                injectWorkOrderActivity(activity);
            }

            /**
             * Same assignments. The WorkOrderViewModel factory, id 55, additionally gets this
             * component's activityProvider.
             */
            private WorkOrderActivity injectWorkOrderActivity(WorkOrderActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onWorkOrderDetail(WorkOrderDetailActivity activity) {
                injectWorkOrderDetailActivity(activity);
            }

            /**
             * Same wiring.
             */
            private WorkOrderDetailActivity injectWorkOrderDetailActivity(WorkOrderDetailActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onWorkReport(WorkReportActivity activity) {
                injectWorkReportActivity(activity);
            }

            /**
             * Same two fields. The WorkReport factory, id 57, also takes the UserManager provider.
             */
            private WorkReportActivity injectWorkReportActivity(WorkReportActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onAttendanceClock(AttendanceClockActivity activity) {
                injectAttendanceClockActivity(activity);
            }

            /**
             * Same assignments; the clock repository comes through ids 7 and 8.
             */
            private AttendanceClockActivity injectAttendanceClockActivity(AttendanceClockActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onAttendanceRecord(AttendanceRecordActivity activity) {
                injectAttendanceRecordActivity(activity);
            }

            /**
             * Same wiring as the other screens.
             */
            private AttendanceRecordActivity injectAttendanceRecordActivity(AttendanceRecordActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onAttendanceRate(AttendanceRateActivity activity) {
                injectAttendanceRateActivity(activity);
            }

            /**
             * Same two fields.
             */
            private AttendanceRateActivity injectAttendanceRateActivity(AttendanceRateActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onAttendanceStatistics(AttendanceStatisticsActivity activity) {
                injectAttendanceStatisticsActivity(activity);
            }

            /**
             * Same assignments. The statistics factory, id 11, uses the AttendanceApi provider.
             */
            private AttendanceStatisticsActivity injectAttendanceStatisticsActivity(AttendanceStatisticsActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void bindMyAttendance(MyAttendanceActivity activity) {
                injectMyAttendanceActivity(activity);
            }

            /**
             * Same wiring.
             */
            private MyAttendanceActivity injectMyAttendanceActivity(MyAttendanceActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void bindDayTemperature(DayTemperatureActivity activity) {
                injectDayTemperatureActivity(activity);
            }

            /**
             * Same two fields.
             */
            private DayTemperatureActivity injectDayTemperatureActivity(DayTemperatureActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void bindInspectionRecord(InspectionRecordActivity activity) {
                injectInspectionRecordActivity(activity);
            }

            /**
             * Same assignments as the other screens.
             */
            private InspectionRecordActivity injectInspectionRecordActivity(InspectionRecordActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void bindResetPwd(ResetPwdActivity activity) {
                injectResetPwdActivity(activity);
            }

            /**
             * Same wiring. The password view models use the shared id 17 provider.
             */
            private ResetPwdActivity injectResetPwdActivity(ResetPwdActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void onPersonnelArchives(PersonnelArchivesActivity activity) {
                injectPersonnelArchivesActivity(activity);
            }

            /**
             * Same two fields; the archives repository comes through ids 20 and 21.
             */
            private PersonnelArchivesActivity injectPersonnelArchivesActivity(PersonnelArchivesActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            @Override
            public void bindProgressView(ProgressViewActivity activity) {
                injectProgressViewActivity(activity);
            }

            /**
             * Same assignments as every other activity inject method in this class.
             */
            private ProgressViewActivity injectProgressViewActivity(ProgressViewActivity instance) {
                instance.userManager = AppComponent.this.provideUserManager();
                instance.requestDialog = createActivityNavigator();
                return instance;
            }

            /**
             * Builds the activity's ViewModel factory. The Application comes from the application
             * Context held by appModule, and the factory is given the class-name map from
             * bindViewModelProviderMap. The map is rebuilt on each call, but its providers come
             * from the cached fields, so repeated calls reuse the same provider objects.
             */
            @Override
            public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
                Activity currentActivity = activity;
                // The cast assumes the application Context is an Application; any other type would
                // throw ClassCastException at this line.
                Application application = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.appModule).getApplicationContext();
                // Throws NullPointerException with this message if the application is null, before
                // any factory or map is built.
                Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                // A set holding exactly one factory. Collections.singleton returns an immutable
                // set, so callers cannot add or remove factories.
                return Collections.singleton(
                        ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory
                                .provideFactory(currentActivity, application, bindViewModelProviderMap()));
            }

            /**
             * Fragment components are created on request and are inner classes of this activity
             * component. They share its provider fields and its activity, and a new builder is
             * returned on each call.
             */
            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                return new FragmentCBuilder();
            }

            /**
             * fragment() must be called before build(). Otherwise the fragment field stays null
             * and the component is constructed without a fragment.
             */
            public final class FragmentCBuilder implements FragmentComponentBuilder {
                public Fragment fragment;

                public FragmentCBuilder() {}

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    // checkNotNull throws NullPointerException at once for a null fragment, so the
                    // error surfaces at the call site instead of during later injection.
                    this.fragment = Preconditions.checkNotNull(fragment);
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    // Each build produces a separate component. Nothing is cached per fragment, so
                    // the same fragment built twice gets two components that share the parent's
                    // providers.
                    return new FragmentComponentImpl(this.fragment);
                }
            }

            /**
             * Holds the fragment, but injection draws only on outer scopes. The UserManager comes
             * from AppComponent and the navigator from ActivityComponentImpl, so a fragment's
             * navigator wraps the host activity, not the fragment.
             */
            public final class FragmentComponentImpl extends BaseDelegate {
                public final Fragment fragment;

                public FragmentComponentImpl(Fragment fragment) {
                    this.fragment = fragment;
                }

                /**
                 * Each inject method in this class forwards to a private helper of the same shape,
                 * and the helper's return value is dropped.
                 */
                @Override
                public void injectUpComing(UpCommingFragment discoveryFragment) {
                    injectUpCommingFragment(discoveryFragment);
                }

                @Override
                public void injectWorkCompany(WorkCompanyFragment fragment) {
                    injectWorkCompanyFragment(fragment);
                }

                @Override
                public void injectApproval(ApprovalFragment fragment) {
                    injectApprovalFragment(fragment);
                }

                @Override
                public void injectProcessView(ProcessViewFragment fragment) {
                    injectProcessViewFragment(fragment);
                }

                @Override
                public void injectApprovalItem(ApprovalItemFragment fragment) {
                    injectApprovalItemFragment(fragment);
                }

                @Override
                public void injectPlanDetail(PlanDetailFragment fragment) {
                    injectPlanDetailFragment(fragment);
                }

                @Override
                public void injectProblemFollowUpItem(ProblemFollowUpItemFragment fragment) {
                    injectProblemFollowUpItemFragment(fragment);
                }

                @Override
                public void injectProblemFollowUp(ProblemFollowUpFragment fragment) {
                    injectProblemFollowUpFragment(fragment);
                }

                @Override
                public void injectWorkArea(WorkAreaFragment fragment) {
                    injectWorkAreaFragment(fragment);
                }

                @Override
                public void injectProblemQueryItem(ProblemQueryItemFragment fragment) {
                    injectProblemQueryItemFragment(fragment);
                }

                @Override
                public void injectTemperatureRecord(TemperatureRecordFragment fragment) {
                    injectTemperatureRecordFragment(fragment);
                }

                @Override
                public void injectWorkBench(WorkBenchFragment fragment) {
                    injectWorkBenchFragment(fragment);
                }

                @Override
                public void injectAttendanceStatistic(AttendanceStatisticFragment fragment) {
                    injectAttendanceStatisticFragment(fragment);
                }

                @Override
                public void injectInspectionRecord(InspectionRecordFragment fragment) {
                    injectInspectionRecordFragment(fragment);
                }

                @Override
                public void injectInspectionUserInfo(InspectionRecordUserInfoFragment fragment) {
                    injectInspectionRecordUserInfoFragment(fragment);
                }

                @Override
                public void injectMe(MeFragment fragment) {
                    injectMeFragment(fragment);
                }

                /**
                 * Mirrors getActivityViewModelFactory but is keyed to the fragment. The factory
                 * gets this fragment plus the parent activity's map, so a fragment and its
                 * activity draw on the same cached providers, even though each gets its own
                 * factory object.
                 */
                @Override
                public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
                    Fragment currentFragment = fragment;
                    // Reads the Application from the same appModule as the activity path, so both
                    // factories receive the same Application object.
                    Application application = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.appModule).getApplicationContext();
                    // Fails with NullPointerException before the map is built if the application
                    // is null.
                    Objects.requireNonNull(application,
                            "Cannot return null from a non-@Nullable @Provides method");
                    // Calling the parent's bindViewModelProviderMap, not a fragment-level copy, is
                    // what makes provider fields shared between an activity and all of its
                    // fragments.
                    return Collections.singleton(ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory
                            .provideFactory(
                                    currentFragment,
                                    application,
                                    ActivityComponentImpl.this.bindViewModelProviderMap()));
                }

                /**
                 * userManager is the app singleton. requestDialog comes from the parent's
                 * createActivityNavigator, so it wraps the host activity and is a new instance on
                 * every call.
                 */
                private UpCommingFragment injectUpCommingFragment(UpCommingFragment instance) {
                    instance.userManager = AppComponent.this.provideUserManager();
                    instance.requestDialog = ActivityComponentImpl.this.createActivityNavigator();
                    return instance;
                }

                /**
                 * Same two assignments, with the navigator wrapping the host activity.
                 */
                private WorkCompanyFragment injectWorkCompanyFragment(WorkCompanyFragment instance) {
                    instance.userManager = AppComponent.this.provideUserManager();
                    instance.requestDialog = ActivityComponentImpl.this.createActivityNavigator();
                    return instance;
                }

                /**
                 * Same wiring as the other fragment inject methods.
                 */
                private ApprovalFragment injectApprovalFragment(ApprovalFragment instance) {
                    instance.userManager = AppComponent.this.provideUserManager();
                    instance.requestDialog = ActivityComponentImpl.this.createActivityNavigator();
                    return instance;
                }

                /**
                 * Same two fields.
                 */
                private ProcessViewFragment injectProcessViewFragment(ProcessViewFragment instance) {
                    instance.userManager = AppComponent.this.provideUserManager();
                    instance.requestDialog = ActivityComponentImpl.this.createActivityNavigator();
                    return instance;
                }

                /**
                 * Same assignments. Item fragments each get their own navigator even when hosted
                 * by the same activity.
                 */
                private ApprovalItemFragment injectApprovalItemFragment(ApprovalItemFragment instance) {
                    instance.userManager = AppComponent.this.provideUserManager();
                    instance.requestDialog = ActivityComponentImpl.this.createActivityNavigator();
                    return instance;
                }

                /**
                 * Same wiring.
                 */
                private PlanDetailFragment injectPlanDetailFragment(PlanDetailFragment instance) {
                    instance.userManager = AppComponent.this.provideUserManager();
                    instance.requestDialog = ActivityComponentImpl.this.createActivityNavigator();
                    return instance;
                }

                /**
                 * Same two fields; item fragments do not share a navigator with their parent
                 * fragment.
                 */
                private ProblemFollowUpItemFragment injectProblemFollowUpItemFragment(ProblemFollowUpItemFragment instance) {
                    instance.userManager = AppComponent.this.provideUserManager();
                    instance.requestDialog = ActivityComponentImpl.this.createActivityNavigator();
                    return instance;
                }

                /**
                 * Same assignments.
                 */
                private ProblemFollowUpFragment injectProblemFollowUpFragment(ProblemFollowUpFragment instance) {
                    instance.userManager = AppComponent.this.provideUserManager();
                    instance.requestDialog = ActivityComponentImpl.this.createActivityNavigator();
                    return instance;
                }

                /**
                 * Same wiring as the other fragments.
                 */
                private WorkAreaFragment injectWorkAreaFragment(WorkAreaFragment instance) {
                    instance.userManager = AppComponent.this.provideUserManager();
                    instance.requestDialog = ActivityComponentImpl.this.createActivityNavigator();
                    return instance;
                }

                /**
                 * Same two fields.
                 */
                private ProblemQueryItemFragment injectProblemQueryItemFragment(ProblemQueryItemFragment instance) {
                    instance.userManager = AppComponent.this.provideUserManager();
                    instance.requestDialog = ActivityComponentImpl.this.createActivityNavigator();
                    return instance;
                }

                /**
                 * Same assignments. The fragment shares the activity's TemperatureRecord factory
                 * provider through the parent map.
                 */
                private TemperatureRecordFragment injectTemperatureRecordFragment(TemperatureRecordFragment instance) {
                    instance.userManager = AppComponent.this.provideUserManager();
                    instance.requestDialog = ActivityComponentImpl.this.createActivityNavigator();
                    return instance;
                }

                /**
                 * Same wiring. The WorkBench factory, id 51, also receives the host activity
                 * through activityProvider.
                 */
                private WorkBenchFragment injectWorkBenchFragment(WorkBenchFragment instance) {
                    instance.userManager = AppComponent.this.provideUserManager();
                    instance.requestDialog = ActivityComponentImpl.this.createActivityNavigator();
                    return instance;
                }

                /**
                 * Same two fields.
                 */
                private AttendanceStatisticFragment injectAttendanceStatisticFragment(AttendanceStatisticFragment instance) {
                    instance.userManager = AppComponent.this.provideUserManager();
                    instance.requestDialog = ActivityComponentImpl.this.createActivityNavigator();
                    return instance;
                }

                /**
                 * Same assignments as the other fragments.
                 */
                private InspectionRecordFragment injectInspectionRecordFragment(InspectionRecordFragment instance) {
                    instance.userManager = AppComponent.this.provideUserManager();
                    instance.requestDialog = ActivityComponentImpl.this.createActivityNavigator();
                    return instance;
                }

                /**
                 * Same wiring.
                 */
                private InspectionRecordUserInfoFragment injectInspectionRecordUserInfoFragment(InspectionRecordUserInfoFragment instance) {
                    instance.userManager = AppComponent.this.provideUserManager();
                    instance.requestDialog = ActivityComponentImpl.this.createActivityNavigator();
                    return instance;
                }

                /**
                 * Same two fields, matching every fragment inject method in this class.
                 */
                private MeFragment injectMeFragment(MeFragment instance) {
                    instance.userManager = AppComponent.this.provideUserManager();
                    instance.requestDialog = ActivityComponentImpl.this.createActivityNavigator();
                    return instance;
                }
            }

            // Maps each view model class name to a lazily created provider of its assisted factory
            public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>
                    bindViewModelProviderMap() {
                // The expected size of 31 matches the number of put calls below. Each key is
                // spelled as a fully qualified view model class name, so moving or renaming a view
                // model without updating its key leaves a key naming a class that no longer
                // exists.
                MapBuilder<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> builder =
                        MapBuilder.newMapBuilder(31);
                // Raw Provider types let a single local hold providers of different factory types.
                // The null check reuses a provider stored by an earlier call: calling this method
                // twice yields two maps whose AddMsgViewModel entries are the same provider
                // object.
                Provider addMsg = addMsgViewModelFactoryProvider;
                if (addMsg == null) {
                    // Id 0 selects the AddMsgViewModel factory case. Creating the provider builds
                    // nothing; the factory is made only when get() is called.
                    addMsg = new ActivitySwitchingProvider<>(0);
                    addMsgViewModelFactoryProvider = addMsg;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.AddMsgViewModel", addMsg);
                Provider approveProcess = approveProcessViewModelFactoryProvider;
                if (approveProcess == null) {
                    // Ids 1 and 3 are taken by the repositories that factories 0 and 2 use, which
                    // is why factory ids here step by two.
                    approveProcess = new ActivitySwitchingProvider<>(2);
                    approveProcessViewModelFactoryProvider = approveProcess;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.ApproveProcessViewModel", approveProcess);
                Provider approve = approveViewModelFactoryProvider;
                if (approve == null) {
                    // The Approve factory needs two repositories, ids 5 and 6, so the next factory
                    // id is 7 rather than 6.
                    approve = new ActivitySwitchingProvider<>(4);
                    approveViewModelFactoryProvider = approve;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.ApproveViewModel", approve);
                Provider attendanceClock = attendanceClockViewModelFactoryProvider;
                if (attendanceClock == null) {
                    // Factory 7 uses repository 8, so attendance record follows at 9.
                    attendanceClock = new ActivitySwitchingProvider<>(7);
                    attendanceClockViewModelFactoryProvider = attendanceClock;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.AttendanceClockViewModel", attendanceClock);
                Provider attendanceRecord = attendanceRecordViewModelFactoryProvider;
                if (attendanceRecord == null) {
                    // Factory 9 uses the ApiService provider, id 10.
                    attendanceRecord = new ActivitySwitchingProvider<>(9);
                    attendanceRecordViewModelFactoryProvider = attendanceRecord;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.AttendanceRecordViewModel", attendanceRecord);
                Provider attendanceStatistics = attendanceStatisticsViewModelFactoryProvider;
                if (attendanceStatistics == null) {
                    // Factory 11 uses the AttendanceApi provider, id 12.
                    attendanceStatistics = new ActivitySwitchingProvider<>(11);
                    attendanceStatisticsViewModelFactoryProvider = attendanceStatistics;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.AttendanceStatisticsViewModel", attendanceStatistics);
                Provider checkDetail = checkDetailViewModelFactoryProvider;
                if (checkDetail == null) {
                    // Factory 13 uses repository 14, so message board starts at 15.
                    checkDetail = new ActivitySwitchingProvider<>(13);
                    checkDetailViewModelFactoryProvider = checkDetail;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.CheckDetailViewModel", checkDetail);
                Provider messageBoard = messageBoardViewModelFactoryProvider;
                if (messageBoard == null) {
                    // Id 15 has no repository id of its own because it reuses id 1, so ModifyPwd
                    // follows directly at 16.
                    messageBoard = new ActivitySwitchingProvider<>(15);
                    messageBoardViewModelFactoryProvider = messageBoard;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.MessageBoardViewModel", messageBoard);
                Provider modifyPwd = modifyPwdViewModelFactoryProvider;
                if (modifyPwd == null) {
                    // Factory 16 uses repository 17, so the person factory is 18.
                    modifyPwd = new ActivitySwitchingProvider<>(16);
                    modifyPwdViewModelFactoryProvider = modifyPwd;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.ModifyPwdViewModel", modifyPwd);
                Provider person = personViewModelFactoryProvider;
                if (person == null) {
                    // Factory 18 uses repository 19.
                    person = new ActivitySwitchingProvider<>(18);
                    personViewModelFactoryProvider = person;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.PersonViewModel", person);
                Provider personnelArchives = personnelArchivesViewModelFactoryProvider;
                if (personnelArchives == null) {
                    // Factory 20 uses repository 21.
                    personnelArchives = new ActivitySwitchingProvider<>(20);
                    personnelArchivesViewModelFactoryProvider = personnelArchives;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.PersonnelArchivesViewModel", personnelArchives);
                Provider personnelTransfer = personnelTransferViewModelFactoryProvider;
                if (personnelTransfer == null) {
                    // Factory 22 uses DefaultActionBase, id 23.
                    personnelTransfer = new ActivitySwitchingProvider<>(22);
                    personnelTransferViewModelFactoryProvider = personnelTransfer;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.PersonnelTransferViewModel", personnelTransfer);
                Provider prevention = preventionViewModelFactoryProvider;
                if (prevention == null) {
                    // Factory 24 uses repository 25.
                    prevention = new ActivitySwitchingProvider<>(24);
                    preventionViewModelFactoryProvider = prevention;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.PreventionViewModel", prevention);
                Provider problemDetail = problemDetailViewModelFactoryProvider;
                if (problemDetail == null) {
                    // Factory 26 uses repository 27.
                    problemDetail = new ActivitySwitchingProvider<>(26);
                    problemDetailViewModelFactoryProvider = problemDetail;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.ProblemDetailViewModel", problemDetail);
                Provider problemFollowUp = problemFollowUpViewModelFactoryProvider;
                if (problemFollowUp == null) {
                    // Factory 28 uses repository 29.
                    problemFollowUp = new ActivitySwitchingProvider<>(28);
                    problemFollowUpViewModelFactoryProvider = problemFollowUp;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.ProblemFollowUpViewModel", problemFollowUp);
                Provider problemQuery = problemQueryViewModelFactoryProvider;
                if (problemQuery == null) {
                    // Factory 30 uses repository 31.
                    problemQuery = new ActivitySwitchingProvider<>(30);
                    problemQueryViewModelFactoryProvider = problemQuery;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.ProblemQueryViewModel", problemQuery);
                Provider problemSubmit = problemSubmitViewModelFactoryProvider;
                if (problemSubmit == null) {
                    // Id 32 reuses repository id 6 from the Approve factory, so register follows
                    // at 33.
                    problemSubmit = new ActivitySwitchingProvider<>(32);
                    problemSubmitViewModelFactoryProvider = problemSubmit;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.ProblemSubmitViewModel", problemSubmit);
                Provider register = registerViewModelFactoryProvider;
                if (register == null) {
                    // Factory 33 uses RegisterModel, id 34.
                    register = new ActivitySwitchingProvider<>(33);
                    registerViewModelFactoryProvider = register;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.RegisterViewModel", register);
                Provider scan = scanViewModelFactoryProvider;
                if (scan == null) {
                    // Factory 35 uses ScanModel, id 36.
                    scan = new ActivitySwitchingProvider<>(35);
                    scanViewModelFactoryProvider = scan;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.ScanViewModel", scan);
                Provider temperatureRecord = temperatureRecordViewModelFactoryProvider;
                if (temperatureRecord == null) {
                    // Factory 37 uses TemperatureRecordModel, id 38.
                    temperatureRecord = new ActivitySwitchingProvider<>(37);
                    temperatureRecordViewModelFactoryProvider = temperatureRecord;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.TemperatureRecordViewModel", temperatureRecord);
                Provider tertiaryArea = tertiaryAreaViewModelFactoryProvider;
                if (tertiaryArea == null) {
                    // Factory 39 uses the ProblemSubmitPlaceholder provider, id 40.
                    tertiaryArea = new ActivitySwitchingProvider<>(39);
                    tertiaryAreaViewModelFactoryProvider = tertiaryArea;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.TertiaryAreaViewModel", tertiaryArea);
                Provider upComming = upCommingViewModelFactoryProvider;
                if (upComming == null) {
                    // Factory 41 uses UpCommingModel, id 42.
                    upComming = new ActivitySwitchingProvider<>(41);
                    upCommingViewModelFactoryProvider = upComming;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.UpCommingViewModel", upComming);
                Provider user = userViewModelFactoryProvider;
                if (user == null) {
                    // Id 43 reuses repository 17 and the app-level UserManager provider, so it
                    // needs no new id and week plan follows at 44.
                    user = new ActivitySwitchingProvider<>(43);
                    userViewModelFactoryProvider = user;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.UserViewModel", user);
                Provider weekPlanDetail = weekPlanDetailViewModelFactoryProvider;
                if (weekPlanDetail == null) {
                    // Factory 44 uses repository 45.
                    weekPlanDetail = new ActivitySwitchingProvider<>(44);
                    weekPlanDetailViewModelFactoryProvider = weekPlanDetail;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.WeekPlanDetailViewModel", weekPlanDetail);
                Provider workAreaInspectionUser = workAreaInspectionUserViewModelFactoryProvider;
                if (workAreaInspectionUser == null) {
                    // Factory 46 uses repository 47.
                    workAreaInspectionUser = new ActivitySwitchingProvider<>(46);
                    workAreaInspectionUserViewModelFactoryProvider = workAreaInspectionUser;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.WorkAreaInspectionUserViewModel", workAreaInspectionUser);
                Provider workAreaInspection = workAreaInspectionViewModelFactoryProvider;
                if (workAreaInspection == null) {
                    // Id 48 reuses repository 47, so the work area factory is 49.
                    workAreaInspection = new ActivitySwitchingProvider<>(48);
                    workAreaInspectionViewModelFactoryProvider = workAreaInspection;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.WorkAreaInspectionViewModel", workAreaInspection);
                Provider workArea = workAreaViewModelFactoryProvider;
                if (workArea == null) {
                    // Factory 49 uses repository 50.
                    workArea = new ActivitySwitchingProvider<>(49);
                    workAreaViewModelFactoryProvider = workArea;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.WorkAreaViewModel", workArea);
                Provider workBench = workBenchViewModelFactoryProvider;
                if (workBench == null) {
                    // Factory 51 needs the activity, a GsonHolder provider, the UserManager
                    // provider and repository 52.
                    workBench = new ActivitySwitchingProvider<>(51);
                    workBenchViewModelFactoryProvider = workBench;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.WorkBenchViewModel", workBench);
                Provider workCompany = workCompanyViewModelFactoryProvider;
                if (workCompany == null) {
                    // Factory 53 uses repository 54.
                    workCompany = new ActivitySwitchingProvider<>(53);
                    workCompanyViewModelFactoryProvider = workCompany;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.WorkCompanyViewModel", workCompany);
                Provider workOrder = workOrderViewModelFactoryProvider;
                if (workOrder == null) {
                    // Factory 55 uses WorkOrderModel, id 56, plus the activity provider.
                    workOrder = new ActivitySwitchingProvider<>(55);
                    workOrderViewModelFactoryProvider = workOrder;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.WorkOrderViewModel", workOrder);
                Provider workReport = workReportViewModelFactoryProvider;
                if (workReport == null) {
                    // Factory 57 uses repository 58, the highest id the switch handles.
                    workReport = new ActivitySwitchingProvider<>(57);
                    workReportViewModelFactoryProvider = workReport;
                }
                builder.put("org.bridato.manager.mvvm.viewmodel.WorkReportViewModel", workReport);
                // Entries keep their providers lazy, so no view model factory or repository exists
                // until a lookup calls get() on one of them.
                return builder.build();
            }

            // Builds the view model factory or repository selected by id; repositories are created anew on each call
            public final class ActivitySwitchingProvider<T> implements Provider<T> {
                /**
                 * Fixed at construction and used to select the branch in get(). Every id from 0 to
                 * 58 has a case; any other id ends in an AssertionError.
                 */
                public final int id;

                public ActivitySwitchingProvider(int id) {
                    this.id = id;
                }

                @SuppressWarnings("unchecked")
                @Override
                public T get() {
                    // Factory cases fetch the provider for their repository id from the parent
                    // component, creating and caching it there if it is absent. Repository cases
                    // build a new object on every call, so two get() calls on a repository id
                    // return two distinct objects.
                    switch (id) {
                        case 0: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            // Reads the parent's cache and fills it if needed, so the MessageBoard
                            // factory, id 15, later finds and reuses this same provider.
                            Provider<AddMsgRepository> repositoryProvider = component.addMsgRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(1);
                                component.addMsgRepositoryProvider = repositoryProvider;
                            }
                            // The factory receives the provider, not a repository, so this case
                            // builds no AddMsgRepository.
                            return (T) new AddMsgViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 1: {
                            // The static type ApiRepository is enough to reach httpService, which
                            // is why every repository case sets that field the same way.
                            ApiRepository repository = new AddMsgRepository();
                            // provideHttpService returns the memoized service and builds it on
                            // first use. That first build in turn creates the UserManager and the
                            // PrefsStore.
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 2: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            Provider<ApproveProcessRepository> repositoryProvider = component.approveProcessRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(3);
                                component.approveProcessRepositoryProvider = repositoryProvider;
                            }
                            return (T) new ApproveProcessViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 3: {
                            ApiRepository repository = new ApproveProcessRepository();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 4: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            // Both repository providers are fetched or created before the factory
                            // is built, in the order approve then problem.
                            Provider<ApproveRepository> approveProvider = component.approveRepositoryProvider;
                            if (approveProvider == null) {
                                approveProvider = component.new ActivitySwitchingProvider<>(5);
                                component.approveRepositoryProvider = approveProvider;
                            }
                            Provider<ProblemRepository> problemProvider = component.problemRepositoryProvider;
                            if (problemProvider == null) {
                                // The id 6 provider stored here is the one id 32 later finds, and
                                // the reverse holds if id 32 runs first.
                                problemProvider = component.new ActivitySwitchingProvider<>(6);
                                component.problemRepositoryProvider = problemProvider;
                            }
                            return (T) new ApproveViewModel_AssistedFactory(approveProvider, problemProvider);
                        }
                        case 5: {
                            ApiRepository repository = new ApproveRepository();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 6: {
                            ApiRepository repository = new ProblemRepository();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 7: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            Provider<AttendanceClockRepository> repositoryProvider = component.attendanceClockRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(8);
                                component.attendanceClockRepositoryProvider = repositoryProvider;
                            }
                            return (T) new AttendanceClockViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 8: {
                            ApiRepository repository = new AttendanceClockRepository();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 9: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            // The AttendanceRecord factory takes an ApiService provider, id 10,
                            // rather than a provider for a separately named repository class.
                            Provider<ApiService> repositoryProvider = component.apiServiceProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(10);
                                component.apiServiceProvider = repositoryProvider;
                            }
                            return (T) new AttendanceRecordViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 10: {
                            // ApiService is assignable to ApiRepository, so it receives the shared
                            // HttpService like the repositories.
                            ApiRepository repository = new ApiService();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 11: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            Provider<AttendanceApi> repositoryProvider = component.attendanceApiProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(12);
                                component.attendanceApiProvider = repositoryProvider;
                            }
                            return (T) new AttendanceStatisticsViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 12: {
                            ApiRepository repository = new AttendanceApi();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 13: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            Provider<CheckDetailRepository> repositoryProvider = component.checkDetailRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(14);
                                component.checkDetailRepositoryProvider = repositoryProvider;
                            }
                            return (T) new CheckDetailViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 14: {
                            ApiRepository repository = new CheckDetailRepository();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 15: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            // Uses id 1, as case 0 does, so the MessageBoard and AddMsg factories
                            // draw AddMsgRepository objects from the same provider object.
                            Provider<AddMsgRepository> repositoryProvider = component.addMsgRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(1);
                                component.addMsgRepositoryProvider = repositoryProvider;
                            }
                            return (T) new MessageBoardViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 16: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            Provider<ModifyPwdRepository> repositoryProvider = component.modifyPwdRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(17);
                                component.modifyPwdRepositoryProvider = repositoryProvider;
                            }
                            return (T) new ModifyPwdViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 17: {
                            ApiRepository repository = new ModifyPwdRepository();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 18: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            Provider<PersonRepository> repositoryProvider = component.personRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(19);
                                component.personRepositoryProvider = repositoryProvider;
                            }
                            return (T) new PersonViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 19: {
                            ApiRepository repository = new PersonRepository();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 20: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            Provider<PersonnelArchivesRepository> repositoryProvider = component.personnelArchivesRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(21);
                                component.personnelArchivesRepositoryProvider = repositoryProvider;
                            }
                            return (T) new PersonnelArchivesViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 21: {
                            ApiRepository repository = new PersonnelArchivesRepository();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 22: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            Provider<DefaultActionBase> repositoryProvider = component.defaultActionBaseProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(23);
                                component.defaultActionBaseProvider = repositoryProvider;
                            }
                            return (T) new PersonnelTransferViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 23: {
                            // DefaultActionBase is assignable to ApiRepository, so it takes the
                            // shared HttpService like the rest.
                            ApiRepository repository = new DefaultActionBase();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 24: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            Provider<PreventionRepository> repositoryProvider = component.preventionRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(25);
                                component.preventionRepositoryProvider = repositoryProvider;
                            }
                            return (T) new PreventionViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 25: {
                            ApiRepository repository = new PreventionRepository();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 26: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            Provider<ProblemDetailRepository> repositoryProvider = component.problemDetailRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(27);
                                component.problemDetailRepositoryProvider = repositoryProvider;
                            }
                            return (T) new ProblemDetailViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 27: {
                            ApiRepository repository = new ProblemDetailRepository();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 28: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            Provider<ProblemFollowUpRepository> repositoryProvider = component.problemFollowUpRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(29);
                                component.problemFollowUpRepositoryProvider = repositoryProvider;
                            }
                            return (T) new ProblemFollowUpViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 29: {
                            ApiRepository repository = new ProblemFollowUpRepository();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 30: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            Provider<ProblemQueryRepository> repositoryProvider = component.problemQueryRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(31);
                                component.problemQueryRepositoryProvider = repositoryProvider;
                            }
                            return (T) new ProblemQueryViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 31: {
                            ApiRepository repository = new ProblemQueryRepository();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 32: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            Provider<ProblemRepository> repositoryProvider = component.problemRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(6);
                                component.problemRepositoryProvider = repositoryProvider;
                            }
                            return (T) new ProblemSubmitViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 33: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            Provider<RegisterModel> repositoryProvider = component.registerModelProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(34);
                                component.registerModelProvider = repositoryProvider;
                            }
                            return (T) new RegisterViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 34: {
                            ApiRepository repository = new RegisterModel();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 35: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            Provider<ScanModel> repositoryProvider = component.scanModelProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(36);
                                component.scanModelProvider = repositoryProvider;
                            }
                            return (T) new ScanViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 36: {
                            ApiRepository repository = new ScanModel();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 37: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            Provider<TemperatureRecordModel> repositoryProvider = component.temperatureRecordModelProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(38);
                                component.temperatureRecordModelProvider = repositoryProvider;
                            }
                            return (T) new TemperatureRecordViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 38: {
                            ApiRepository repository = new TemperatureRecordModel();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 39: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            // The TertiaryArea factory is given a ProblemSubmitPlaceholder
                            // provider, id 40, cached in problemSubmitPlaceholderProvider.
                            Provider<ProblemSubmitPlaceholder> repositoryProvider = component.problemSubmitPlaceholderProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(40);
                                component.problemSubmitPlaceholderProvider = repositoryProvider;
                            }
                            return (T) new TertiaryAreaViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 40: {
                            ApiRepository repository = new ProblemSubmitPlaceholder();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 41: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            Provider<UpCommingModel> repositoryProvider = component.upCommingModelProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(42);
                                component.upCommingModelProvider = repositoryProvider;
                            }
                            return (T) new UpCommingViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 42: {
                            ApiRepository repository = new UpCommingModel();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 43: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            // Reuses id 17 from case 16, so both user and password view models
                            // share one ModifyPwdRepository provider.
                            Provider<ModifyPwdRepository> repositoryProvider = component.modifyPwdRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(17);
                                component.modifyPwdRepositoryProvider = repositoryProvider;
                            }
                            // Each get() on this provider returns the same UserManager, because
                            // SwitchingProvider id 0 calls provideUserManager.
                            Provider<UserManager> userProvider = provideUserManagerProvider(AppComponent.this);
                            return (T) new UserViewModel_AssistedFactory(repositoryProvider, userProvider);
                        }
                        case 44: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            Provider<WeekPlanRepository> repositoryProvider = component.weekPlanRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(45);
                                component.weekPlanRepositoryProvider = repositoryProvider;
                            }
                            return (T) new WeekPlanDetailViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 45: {
                            ApiRepository repository = new WeekPlanRepository();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 46: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            Provider<WorkAreaInspectionUserRepository> repositoryProvider = component.workAreaInspectionUserRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(47);
                                component.workAreaInspectionUserRepositoryProvider = repositoryProvider;
                            }
                            return (T) new WorkAreaInspectionUserViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 47: {
                            ApiRepository repository = new WorkAreaInspectionUserRepository();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 48: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            // Reuses id 47, which case 46 may already have stored.
                            Provider<WorkAreaInspectionUserRepository> repositoryProvider = component.workAreaInspectionUserRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(47);
                                component.workAreaInspectionUserRepositoryProvider = repositoryProvider;
                            }
                            return (T) new WorkAreaInspectionViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 49: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            Provider<WorkAreaRepository> repositoryProvider = component.workAreaRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(50);
                                component.workAreaRepositoryProvider = repositoryProvider;
                            }
                            return (T) new WorkAreaViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 50: {
                            ApiRepository repository = new WorkAreaRepository();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 51: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            // activityProvider is set in the constructor, so unlike the lazily
                            // filled fields it is never null here.
                            Provider<Activity> currentActivityProvider = component.activityProvider;
                            AppComponent app = AppComponent.this;
                            // The GsonHolder provider lives on AppComponent, so the provider is
                            // shared across activities, while each get() still makes a new
                            // GsonHolder.
                            Provider<GsonHolder> jsonUtil = app.jsonUtilProvider;
                            if (jsonUtil == null) {
                                // app.new is required because SwitchingProvider is an inner class
                                // of AppComponent and must be bound to this instance.
                                jsonUtil = app.new SwitchingProvider<>(1);
                                app.jsonUtilProvider = jsonUtil;
                            }
                            Provider<UserManager> userProvider = provideUserManagerProvider(AppComponent.this);
                            Provider<WorkBenchRepository> repositoryProvider = component.workBenchRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(52);
                                component.workBenchRepositoryProvider = repositoryProvider;
                            }
                            // The argument order is activity, json, user and then repository; the
                            // factory's constructor fixes this order.
                            return (T) new WorkBenchViewModel_AssistedFactory(currentActivityProvider, jsonUtil, userProvider, repositoryProvider);
                        }
                        case 52: {
                            ApiRepository repository = new WorkBenchRepository();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 53: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            Provider<WorkCompanyRepository> repositoryProvider = component.workCompanyRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(54);
                                component.workCompanyRepositoryProvider = repositoryProvider;
                            }
                            return (T) new WorkCompanyViewModel_AssistedFactory(repositoryProvider);
                        }
                        case 54: {
                            ApiRepository repository = new WorkCompanyRepository();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 55: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            Provider<WorkOrderModel> repositoryProvider = component.workOrderModelProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(56);
                                component.workOrderModelProvider = repositoryProvider;
                            }
                            // WorkOrder is the only factory here that takes a repository provider
                            // first and the activity provider second.
                            Provider<Activity> currentActivityProvider = component.activityProvider;
                            return (T) new WorkOrderViewModel_AssistedFactory(repositoryProvider, currentActivityProvider);
                        }
                        case 56: {
                            ApiRepository repository = new WorkOrderModel();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        case 57: {
                            ActivityComponentImpl component = ActivityComponentImpl.this;
                            // The UserManager provider comes first and the repository provider
                            // second, as the WorkReport factory constructor expects.
                            Provider<UserManager> userProvider = provideUserManagerProvider(AppComponent.this);
                            Provider<WorkReportRepository> repositoryProvider = component.workReportRepositoryProvider;
                            if (repositoryProvider == null) {
                                repositoryProvider = component.new ActivitySwitchingProvider<>(58);
                                component.workReportRepositoryProvider = repositoryProvider;
                            }
                            return (T) new WorkReportViewModel_AssistedFactory(userProvider, repositoryProvider);
                        }
                        case 58: {
                            ApiRepository repository = new WorkReportRepository();
                            repository.httpService = provideHttpService(AppComponent.this);
                            return (T) repository;
                        }
                        default:
                            // Reached only for an id that no case handles; the AssertionError
                            // carries that id.
                            throw new AssertionError(id);
                    }
                }
            }

            /**
             * Makes a new navigator on every call. Both the activity and fragment inject methods
             * use it, so each injected screen gets its own instance wrapping this component's
             * activity.
             */
            public final ActivityNavigator createActivityNavigator() {
                return new ActivityNavigator(activity);
            }

        }

        /**
         * The activity must be supplied through activity() before build(). Each builder instance
         * keeps whatever activity it last received.
         */
        public final class ActivityCBuilder implements ActivityComponentBuilder {
            public Activity activity;

            public ActivityCBuilder() {}

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // checkNotNull throws NullPointerException immediately for a null activity.
                this.activity = Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Passes the stored activity. If activity() was skipped, the activity is null and
                // InstanceFactory.create in the constructor throws.
                return new ActivityComponentImpl(activity);
            }

        }
    }

    /**
     * App-level counterpart of ActivitySwitchingProvider, with only two ids. It is created through
     * provideUserManagerProvider (id 0) and by the activity case 51 (id 1).
     */
    public final class SwitchingProvider<T> implements Provider<T> {

        /**
         * Selects the branch in get(). Only ids 0 and 1 are handled.
         */
        public final int id;
        public SwitchingProvider(int id) {
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                // Returns the memoized singleton, so every get() yields the same UserManager.
                case 0: return (T) provideUserManager();
                // Builds a new GsonHolder on each get(); nothing is memoized for this id.
                case 1: return (T) new GsonHolder();
                default:
                    // Any id other than 0 or 1 throws an AssertionError carrying that id.
                    throw new AssertionError(id);
            }
        }
    }
    /**
     * Double-checked creation. The volatile read needs no lock once the field is set. While the
     * field still holds the sentinel, callers lock on that sentinel, re-read the field, and only
     * the first caller inside builds the manager. For example, if two threads race on first use,
     * both lock the same sentinel; the second, on entering, sees a UserManager and returns it.
     */
    public final UserManager provideUserManager(){
        Object i = userManager;
        // After the first creation this test fails, so later calls never enter the synchronized
        // block.
        if (i instanceof MemoizedSentinel) {
            // Locks the sentinel read above, not the component, so the three singletons each use
            // their own lock.
            synchronized (i) {
                // The re-read is needed because another thread may have finished creation while
                // this one waited for the lock.
                i = userManager;
                if (i instanceof MemoizedSentinel) {
                    // Building the manager first runs provideLocalStorage, so the PrefsStore
                    // exists before the manager that wraps it. The manager's mJsonUtil then gets
                    // its own new GsonHolder, separate from the one jsonUtilProvider hands out.
                    i =  new UserManager(provideLocalStorage());
                    ((UserManager) i).mJsonUtil = new GsonHolder();
                    // Throws IllegalStateException if the field already holds a different real
                    // instance, which could happen only if building the manager re-entered this
                    // method.
                    DoubleCheck.reentrantCheck(userManager, i);
                    // Publishing through the volatile field makes the finished manager visible to
                    // threads that skip the lock.
                    userManager = (UserManager)i;
                }
            }
        }
        // Returns either the instance just built or the one found, and never the sentinel.
        return (UserManager)i;
    }

    /**
     * Caches one SwitchingProvider with id 0 on the given component. The null check has no lock,
     * but any provider it creates returns the same UserManager.
     */
    public static Provider<UserManager> provideUserManagerProvider(AppComponent instance) {
        Provider<UserManager> p = instance.userManagerProvider;
        if (p == null) {
            p = instance.new SwitchingProvider<>(0);
            instance.userManagerProvider = p;
        }
        return p;
    }

    /**
     * Same double-checked scheme as provideUserManager, keyed on its own sentinel. It is called
     * from inside the userManager lock on first use.
     */
    public final PrefsStore provideLocalStorage() {
        Object i = localStorage;
        if (i instanceof MemoizedSentinel) {
            synchronized (i) {
                i = localStorage;
                if (i instanceof MemoizedSentinel) {
                    // The Context comes from appModule, the same source the view model factories
                    // use for the Application.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
                    // Throws NullPointerException with this message if the module yields no
                    // Context, and nothing is stored in that case.
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    // The store is built from that Context and memoized, so every later call
                    // returns this same PrefsStore.
                    i = new PrefsStore(context);
                    // Throws if the field was set to a different instance during construction.
                    DoubleCheck.reentrantCheck(localStorage, i);
                    localStorage = (i);
                }
            }
        }
        // Once set, the returned store is always the memoized one.
        return (PrefsStore)i;
    }

    /**
     * Static so activity-scope providers can call it with AppComponent.this. It follows the same
     * double-checked pattern on the httpService sentinel.
     */
    public static HttpService provideHttpService(AppComponent instance){
        Object i = instance.httpService;
        if (i instanceof MemoizedSentinel) {
            synchronized (i) {
                i = instance.httpService;
                if (i instanceof MemoizedSentinel) {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(instance.appModule);
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    // The concrete type HttpServiceImpI is created from the Context, and its
                    // members are filled on the next lines before the service is published.
                    i =  HttpServiceImpI_Factory.newInstance(context);
                    // This runs while the httpService lock is held and takes the userManager lock,
                    // and on first use the localStorage lock. In the shown code the nesting order
                    // is always httpService, then userManager, then localStorage, and it is never
                    // reversed.
                    HttpServiceImpI_MembersInjector.injectMUserManager((HttpServiceImpI) i, instance.provideUserManager());
                    // The service gets its own new GsonHolder, a different object from the one
                    // inside the UserManager.
                    HttpServiceImpI_MembersInjector.injectMJsonUtil((HttpServiceImpI) i,new GsonHolder());

                    // Throws if building the service re-entered this method and stored a different
                    // instance.
                    DoubleCheck.reentrantCheck(instance.httpService, i);
                    // Only fully injected services are stored, so threads reading the field
                    // without the lock never see one missing its user manager or GsonHolder.
                    instance.httpService = (i);
                }
            }
        }
        // Every repository built by ActivitySwitchingProvider receives this same returned service.
        return (HttpService)i;
    }
}
