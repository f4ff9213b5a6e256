/*
 * Builds the application's object graph as a tree of components: one singleton component at the
 * root, then an activity-retained component, activity, fragment, view, view-model and service
 * components below it. Each lower component keeps references to its ancestors and asks them for
 * anything longer-lived. Long-lived objects such as the auth manager, log manager and notification
 * manager are built once and cached in the singleton component. Services and repositories are
 * built anew on every request, each service from the one shared auth manager. View models and
 * background workers are looked up by class-name strings in maps, and a switch on an integer id
 * decides what each provider constructs.
 */
package com.garnorex.roads;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.garnorex.roads.backend.ServiceModule;
import com.garnorex.roads.backend.ServiceModule_ProvideAccountServiceFactory;
import com.garnorex.roads.backend.ServiceModule_ProvideCarServiceFactory;
import com.garnorex.roads.backend.ServiceModule_ProvideCommentServiceFactory;
import com.garnorex.roads.backend.ServiceModule_ProvideDrivingPreferencesServiceFactory;
import com.garnorex.roads.backend.ServiceModule_ProvideFeedbackServiceFactory;
import com.garnorex.roads.backend.ServiceModule_ProvideGroupsServiceFactory;
import com.garnorex.roads.backend.ServiceModule_ProvideInvitationServiceFactory;
import com.garnorex.roads.backend.ServiceModule_ProvideLikeServiceFactory;
import com.garnorex.roads.backend.ServiceModule_ProvideLinkServiceFactory;
import com.garnorex.roads.backend.ServiceModule_ProvideLogoutServiceFactory;
import com.garnorex.roads.backend.ServiceModule_ProvideMapboxServiceFactory;
import com.garnorex.roads.backend.ServiceModule_ProvidePictureServiceFactory;
import com.garnorex.roads.backend.ServiceModule_ProvideProfileServiceFactory;
import com.garnorex.roads.backend.ServiceModule_ProvideRegionServiceFactory;
import com.garnorex.roads.backend.ServiceModule_ProvideReportingServiceFactory;
import com.garnorex.roads.backend.ServiceModule_ProvideRouteProposalServiceFactory;
import com.garnorex.roads.backend.ServiceModule_ProvideRouteServiceFactory;
import com.garnorex.roads.backend.ServiceModule_ProvideShareServiceFactory;
import com.garnorex.roads.backend.ServiceModule_ProvideSocialEntityServiceFactory;
import com.garnorex.roads.backend.ServiceModule_ProvideSystemNotificationsServiceFactory;
import com.garnorex.roads.backend.ServiceModule_ProvideWeatherServiceFactory;
import com.garnorex.roads.backend.account.AccountRepository;
import com.garnorex.roads.backend.account.AccountService;
import com.garnorex.roads.backend.account.ProfileRepository;
import com.garnorex.roads.backend.app.drivingpref.DrivingPreferencesRepository;
import com.garnorex.roads.backend.app.drivingpref.DrivingPreferencesService;
import com.garnorex.roads.backend.auth.AuthManager;
import com.garnorex.roads.backend.car.CarRepository;
import com.garnorex.roads.backend.car.CarService;
import com.garnorex.roads.backend.comment.CommentRepository;
import com.garnorex.roads.backend.comment.CommentService;
import com.garnorex.roads.backend.comment.CreateCommentWorker;
import com.garnorex.roads.backend.comment.CreateCommentWorker_AssistedFactory;
import com.garnorex.roads.backend.comment.EditCommentWorker;
import com.garnorex.roads.backend.comment.EditCommentWorker_AssistedFactory;
import com.garnorex.roads.backend.feedback.FeedbackRepository;
import com.garnorex.roads.backend.feedback.FeedbackService;
import com.garnorex.roads.backend.groups.GroupsRepository;
import com.garnorex.roads.backend.groups.GroupsService;
import com.garnorex.roads.backend.invitation.InvitationRepository;
import com.garnorex.roads.backend.invitation.InvitationService;
import com.garnorex.roads.backend.like.LikeRepository;
import com.garnorex.roads.backend.like.LikeService;
import com.garnorex.roads.backend.link.LinkRepository;
import com.garnorex.roads.backend.link.LinkService;
import com.garnorex.roads.backend.logout.LogoutRepository;
import com.garnorex.roads.backend.logout.LogoutService;
import com.garnorex.roads.backend.mapbox.MapboxRepository;
import com.garnorex.roads.backend.mapbox.MapboxService;
import com.garnorex.roads.backend.notification.SystemNotificationsRepository;
import com.garnorex.roads.backend.notification.SystemNotificationsService;
import com.garnorex.roads.backend.picture.PictureRepository;
import com.garnorex.roads.backend.picture.PictureService;
import com.garnorex.roads.backend.picture.PictureUploadWorker;
import com.garnorex.roads.backend.picture.PictureUploadWorker_AssistedFactory;
import com.garnorex.roads.backend.profile.ProfileService;
import com.garnorex.roads.backend.region.RegionRepository;
import com.garnorex.roads.backend.region.RegionService;
import com.garnorex.roads.backend.report.ReportingRepository;
import com.garnorex.roads.backend.report.ReportingService;
import com.garnorex.roads.backend.route.CreateRouteByProposalWorker;
import com.garnorex.roads.backend.route.CreateRouteByProposalWorker_AssistedFactory;
import com.garnorex.roads.backend.route.CreateRouteWorker;
import com.garnorex.roads.backend.route.CreateRouteWorker_AssistedFactory;
import com.garnorex.roads.backend.route.RouteProposalRepository;
import com.garnorex.roads.backend.route.RouteProposalService;
import com.garnorex.roads.backend.route.RouteRepository;
import com.garnorex.roads.backend.route.RouteService;
import com.garnorex.roads.backend.route.UpdateRouteWorker;
import com.garnorex.roads.backend.route.UpdateRouteWorker_AssistedFactory;
import com.garnorex.roads.backend.share.ShareRepository;
import com.garnorex.roads.backend.share.ShareService;
import com.garnorex.roads.backend.socialentity.SocialEntityRepository;
import com.garnorex.roads.backend.socialentity.SocialEntityService;
import com.garnorex.roads.backend.weather.WeatherRepository;
import com.garnorex.roads.common.SharedViewModel;
import com.garnorex.roads.common.SharedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.common.comment.CommentSectionViewModel;
import com.garnorex.roads.common.comment.CommentSectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.common.comment.LinkPreviewItemViewModel;
import com.garnorex.roads.common.comment.LinkPreviewItemViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.common.comment.WriteCommentModalViewModel;
import com.garnorex.roads.common.comment.WriteCommentModalViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.common.image.selection.ImageSelectionActivity;
import com.garnorex.roads.common.logging.LogManager;
import com.garnorex.roads.common.modal.ReportModalViewModel;
import com.garnorex.roads.common.modal.ReportModalViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.common.modal.SelectEntityViewModel;
import com.garnorex.roads.common.modal.SelectEntityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.common.ui.bottombar.BottomBarViewModel;
import com.garnorex.roads.common.ui.bottombar.BottomBarViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.common.ui.topbar.TopBarViewModel;
import com.garnorex.roads.common.ui.topbar.TopBarViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.common.ui.user.viewmodel.LikeGalleryScreenViewModel;
import com.garnorex.roads.common.ui.user.viewmodel.LikeGalleryScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.dashboard.DashboardViewModel;
import com.garnorex.roads.dashboard.DashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.dashboard.story.StoryViewModel;
import com.garnorex.roads.dashboard.story.StoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.groups.viewmodel.CreateGroupViewModel;
import com.garnorex.roads.groups.viewmodel.CreateGroupViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.groups.viewmodel.EditGroupViewModel;
import com.garnorex.roads.groups.viewmodel.EditGroupViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.groups.viewmodel.GroupDetailViewModel;
import com.garnorex.roads.groups.viewmodel.GroupDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.groups.viewmodel.GroupThreadDetailViewModel;
import com.garnorex.roads.groups.viewmodel.GroupThreadDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.groups.viewmodel.GroupThreadsViewModel;
import com.garnorex.roads.groups.viewmodel.GroupThreadsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.groups.viewmodel.GroupsViewModel;
import com.garnorex.roads.groups.viewmodel.GroupsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.groups.viewmodel.SharedRoutesViewModel;
import com.garnorex.roads.groups.viewmodel.SharedRoutesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.location.LocationSearchViewModel;
import com.garnorex.roads.location.LocationSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.notification.CustomFirebaseMessagingService;
import com.garnorex.roads.notification.CustomFirebaseMessagingService_MembersInjector;
import com.garnorex.roads.notification.SystemNotificationManager;
import com.garnorex.roads.notification.viewmodel.NotificationCenterViewModel;
import com.garnorex.roads.notification.viewmodel.NotificationCenterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.notification.viewmodel.NotificationSettingsViewModel;
import com.garnorex.roads.notification.viewmodel.NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.profile.ProfileSearchViewModel;
import com.garnorex.roads.profile.ProfileSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.profile.ProfileViewModel;
import com.garnorex.roads.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.profile.car.CarDetailViewModel;
import com.garnorex.roads.profile.car.CarDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.profile.car.CreateCarViewModel;
import com.garnorex.roads.profile.car.CreateCarViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.profile.follower.FollowerViewModel;
import com.garnorex.roads.profile.follower.FollowerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.route.detail.RouteDetailViewModel;
import com.garnorex.roads.route.detail.RouteDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.route.editor.RouteRoundTripEditorViewModel;
import com.garnorex.roads.route.editor.RouteRoundTripEditorViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.route.editor.RouteWayPointEditorViewModel;
import com.garnorex.roads.route.editor.RouteWayPointEditorViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.route.explore.RouteExploreViewModel;
import com.garnorex.roads.route.explore.RouteExploreViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.route.generation.modal.RouteGenerationModalViewModel;
import com.garnorex.roads.route.generation.modal.RouteGenerationModalViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.route.generation.overlay.RouteGenerationTransitionViewModel;
import com.garnorex.roads.route.generation.overlay.RouteGenerationTransitionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.route.generation.screen.RouteGenerationViewModel;
import com.garnorex.roads.route.generation.screen.RouteGenerationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.route.generation.screen.RouteOfWeekGenerationViewModel;
import com.garnorex.roads.route.generation.screen.RouteOfWeekGenerationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.route.list.RouteListViewModel;
import com.garnorex.roads.route.list.RouteListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.route.preview3d.Route3DPreviewActivity;
import com.garnorex.roads.route.preview3d.Route3DPreviewViewModel;
import com.garnorex.roads.route.preview3d.Route3DPreviewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.setting.SettingsViewModel;
import com.garnorex.roads.setting.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.setting.export.ExportDataViewModel;
import com.garnorex.roads.setting.export.ExportDataViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.setting.feedback.FeedbackModalViewModel;
import com.garnorex.roads.setting.feedback.FeedbackModalViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.setting.legal.LegalAcceptanceViewModel;
import com.garnorex.roads.setting.legal.LegalAcceptanceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.start.StartActivity;
import com.garnorex.roads.start.StartActivity_MembersInjector;
import com.garnorex.roads.start.login.LoginViewModel;
import com.garnorex.roads.start.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.start.onboarding.OnboardingViewModel;
import com.garnorex.roads.start.onboarding.OnboardingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.start.onboarding.stage.baseinfo.BaseInfoViewModel;
import com.garnorex.roads.start.onboarding.stage.baseinfo.BaseInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.start.onboarding.stage.brands.BrandsViewModel;
import com.garnorex.roads.start.onboarding.stage.brands.BrandsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.start.onboarding.stage.drivingpref.DrivingPrefViewModel;
import com.garnorex.roads.start.onboarding.stage.drivingpref.DrivingPrefViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garnorex.roads.start.onboarding.stage.location.LocationViewModel;
import com.garnorex.roads.start.onboarding.stage.location.LocationViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Entry point to the graph. The root component is only ever obtained through builder(), since the
 * constructor below is private and the class holds no state of its own.
 */
public final class DaggerRoadsApplication_HiltComponents_SingletonC {
  /**
   * Private so that the only path to a component is builder().build(), which checks that the one
   * required module has been set.
   */
  private DaggerRoadsApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh builder each time. Each build() on it creates an independent singleton
   * component with its own cached auth, log and notification managers, so the application must
   * build and keep exactly one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules for the root component. Only the application context module is stored.
   * The other setters exist so callers may pass their modules, but those modules are used through
   * static methods and nothing from them is kept.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule() is called. build() refuses to proceed while it
     * is null, because the auth manager, log manager and map service all take their Context from
     * this module.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Stores the module that supplies the application Context. Passing null fails at once with a
     * NullPointerException from checkNotNull instead of failing later inside a provider.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Accepted only for API compatibility. The argument is null-checked and then dropped, because
     * nothing in this component reads an instance of this module.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Null-checks and discards the worker-factory module. The worker factory is obtained through a
     * static call in hiltWorkerFactory(), so no instance is ever needed.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    /**
     * Null-checks and discards the service module. Every service below comes from a static
     * ServiceModule_Provide...Factory method, so an instance passed here would have no effect.
     */
    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Creates the root component. It throws IllegalStateException if applicationContextModule()
     * was never called, since every context-based provider depends on that module.
     */
    public RoadsApplication_HiltComponents.SingletonC build() {
      // This check is the only precondition of build(). For example, builder().build() with no
      // module set fails here before any provider exists, not on the first injection.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Hands out activity-retained components. It needs nothing but the root, because the retained
   * component takes no runtime argument and reads its lifecycle from a static factory.
   */
  private static final class ActivityRetainedCBuilder implements RoadsApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Keeps the root so that every retained component built here shares the same cached
     * singletons.
     */
    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Each call yields a new retained component with its own lifecycle provider. Reusing one
     * across activities, or building several per activity, is left to the caller.
     */
    @Override
    public RoadsApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Gathers the single runtime input an activity component needs, the Activity, on top of its
   * parent retained component and the root.
   */
  private static final class ActivityCBuilder implements RoadsApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Must be set through activity() before build(). It is only used to pass the builder check;
     * the activity component keeps no reference to it.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * A null Activity is rejected here with a NullPointerException, so build() sees either a real
     * activity or nothing at all.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Builds the activity component under the given retained component. That means view models
     * created from it share that retained component's parent chain.
     */
    @Override
    public RoadsApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity() was skipped.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Creates fragment components. It carries the whole ancestor chain so the fragment component can
   * reach its activity's view-model factory and view builders.
   */
  private static final class FragmentCBuilder implements RoadsApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Required input, set by fragment() and checked in build(). Like the activity, it is not kept
     * by the component that results.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Rejects a null Fragment at once rather than at build time.
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Each call builds a new fragment component tied to the same activity component. That is why
     * fragments of one activity share that activity's view-model key set.
     */
    @Override
    public RoadsApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds view components that hang directly off an activity, with no fragment in between.
   */
  private static final class ViewCBuilder implements RoadsApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * The View to attach, required before build() and checked there. The resulting component does
     * not retain it.
     */
    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Null views are refused here with a NullPointerException.
     */
    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Creates the view component holding references to root, retained and activity components
     * only.
     */
    @Override
    public RoadsApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds the component that constructs view models. Both runtime inputs, the saved-state handle
   * and the view-model lifecycle, must be set before build(), and it is created afresh for each
   * factory request from an activity.
   */
  private static final class ViewModelCBuilder implements RoadsApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Per-view-model saved state, supplied by the view-model factory. It is required by build()
     * even though none of the view models constructed below take it as an argument.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Lifecycle of the one view model about to be created. It is required alongside the
     * saved-state handle.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Null handles fail here, so a half-configured builder cannot reach build() with a null value.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Null lifecycles fail here, for the same reason as the saved-state handle.
     */
    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Both inputs are checked in order, so a builder missing both reports the saved-state handle
     * first.
     */
    @Override
    public RoadsApplication_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException if savedStateHandle() was not called; the lifecycle check on
      // the next line is never reached in that case.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds service components from the root alone; services have no activity or retained parent.
   */
  private static final class ServiceCBuilder implements RoadsApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * The Android Service to attach. It is required for build() to pass but is not stored by the
     * component.
     */
    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Refuses null services with a NullPointerException.
     */
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Each service component created here injects from the same singleton providers. The messaging
     * service therefore receives the very notification manager that activities and view models
     * get.
     */
    @Override
    public RoadsApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Builds view components nested under a fragment. It holds all four ancestors so the view can
   * reach fragment, activity, retained and singleton scopes.
   */
  private static final class ViewWithFragmentCBuilder implements RoadsApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Required view, checked in build() and not retained afterward.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * Rejects null views immediately.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Creates the view component below the fragment component passed into this builder.
     */
    @Override
    public RoadsApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Root component. It owns the cached long-lived providers and the factory methods for every
   * service and for the repositories that other components share. Each lower component reaches
   * these through its singletonCImpl reference.
   */
  private static final class SingletonCImpl extends RoadsApplication_HiltComponents.SingletonC {
    /**
     * Source of the application Context for the auth manager, log manager and map service.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference so that code here and in nested providers names the root the same way lower
     * components do.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Shared auth manager. Nearly every service below is built from authManagerProvider.get(), so
     * all of them see one login state.
     */
    private Provider<AuthManager> authManagerProvider;

    /**
     * Shared log manager, injected into the application and main activity and also handed to the
     * feedback repository.
     */
    private Provider<LogManager> logManagerProvider;

    /**
     * Shared notification manager. It is injected into the start activity and the messaging
     * service, and given to several view models, all receiving one instance.
     */
    private Provider<SystemNotificationManager> systemNotificationManagerProvider;

    /**
     * Factory for comment-creation workers. It is cached after the first call, while each worker
     * it creates gets a freshly built comment repository.
     */
    private Provider<CreateCommentWorker_AssistedFactory> createCommentWorker_AssistedFactoryProvider;

    private Provider<CreateRouteByProposalWorker_AssistedFactory> createRouteByProposalWorker_AssistedFactoryProvider;

    private Provider<CreateRouteWorker_AssistedFactory> createRouteWorker_AssistedFactoryProvider;

    private Provider<EditCommentWorker_AssistedFactory> editCommentWorker_AssistedFactoryProvider;

    private Provider<PictureUploadWorker_AssistedFactory> pictureUploadWorker_AssistedFactoryProvider;

    /**
     * Last of six worker factory providers. Each is registered under its worker's class name in
     * the worker map below.
     */
    private Provider<UpdateRouteWorker_AssistedFactory> updateRouteWorker_AssistedFactoryProvider;

    /**
     * Stores the context module and then runs initialize() so every provider field is assigned
     * before any method can read it.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Must run inside the constructor. Any injection call made before these fields were set
      // would hit null providers.
      initialize(applicationContextModuleParam);

    }

    /**
     * Builds a new comment service on each call from the shared auth manager. Nothing caches the
     * result, so two calls give two service objects.
     */
    private CommentService commentService() {
      return ServiceModule_ProvideCommentServiceFactory.provideCommentService(authManagerProvider.get());
    }

    /**
     * Unscoped: each call wraps a brand-new service. For example, two comment workers running
     * together hold separate repositories and separate services, but both use the same auth
     * manager.
     */
    private CommentRepository commentRepository() {
      return new CommentRepository(commentService());
    }

    /**
     * New route-proposal service per call, built from the shared auth manager.
     */
    private RouteProposalService routeProposalService() {
      return ServiceModule_ProvideRouteProposalServiceFactory.provideRouteProposalService(authManagerProvider.get());
    }

    /**
     * Repository for route proposals. It is kept on the root because both the proposal worker and
     * three view models use it.
     */
    private RouteProposalRepository routeProposalRepository() {
      return new RouteProposalRepository(routeProposalService());
    }

    /**
     * New route service per call, authenticated through the shared auth manager.
     */
    private RouteService routeService() {
      return ServiceModule_ProvideRouteServiceFactory.provideRouteService(authManagerProvider.get());
    }

    /**
     * Fresh route repository per call. It is used by the create and update route workers and by
     * several route-related view models.
     */
    private RouteRepository routeRepository() {
      return new RouteRepository(routeService());
    }

    /**
     * New picture service per call, built with the shared auth manager.
     */
    private PictureService pictureService() {
      return ServiceModule_ProvidePictureServiceFactory.providePictureService(authManagerProvider.get());
    }

    /**
     * Fresh picture repository, given to the upload worker and to the profile and route-generation
     * view models.
     */
    private PictureRepository pictureRepository() {
      return new PictureRepository(pictureService());
    }

    /**
     * Maps worker class names to their factory providers. Lookup is by exact string, so a worker
     * class that is renamed or moved needs its key here changed to match.
     */
    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      // Six entries, matching the builder's initial capacity of six. Each provider is cast to the
      // raw Provider type so the specific factory types fit the shared wildcard value type.
      return MapBuilder.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(6).put("com.garnorex.roads.backend.comment.CreateCommentWorker", ((Provider) createCommentWorker_AssistedFactoryProvider)).put("com.garnorex.roads.backend.route.CreateRouteByProposalWorker", ((Provider) createRouteByProposalWorker_AssistedFactoryProvider)).put("com.garnorex.roads.backend.route.CreateRouteWorker", ((Provider) createRouteWorker_AssistedFactoryProvider)).put("com.garnorex.roads.backend.comment.EditCommentWorker", ((Provider) editCommentWorker_AssistedFactoryProvider)).put("com.garnorex.roads.backend.picture.PictureUploadWorker", ((Provider) pictureUploadWorker_AssistedFactoryProvider)).put("com.garnorex.roads.backend.route.UpdateRouteWorker", ((Provider) updateRouteWorker_AssistedFactoryProvider)).build();
    }

    /**
     * Builds the worker factory on each call from a freshly assembled map. For example, a request
     * naming the picture upload worker finds the provider registered with id 5, whose factory
     * builds a PictureUploadWorker holding a new PictureRepository.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * New profile service per call, using the shared auth manager.
     */
    private ProfileService profileService() {
      return ServiceModule_ProvideProfileServiceFactory.provideProfileService(authManagerProvider.get());
    }

    /**
     * New notifications service per call, built from the shared auth manager.
     */
    private SystemNotificationsService systemNotificationsService() {
      return ServiceModule_ProvideSystemNotificationsServiceFactory.provideSystemNotificationsService(authManagerProvider.get());
    }

    /**
     * Built only for the notification manager's single construction in provider 8, so in practice
     * it is created once per root component.
     */
    private SystemNotificationsRepository systemNotificationsRepository() {
      return new SystemNotificationsRepository(systemNotificationsService());
    }

    /**
     * New logout service per call. Its repository is assembled in the view-model component
     * together with the auth manager.
     */
    private LogoutService logoutService() {
      return ServiceModule_ProvideLogoutServiceFactory.provideLogoutService(authManagerProvider.get());
    }

    /**
     * New car service per call, built from the shared auth manager.
     */
    private CarService carService() {
      return ServiceModule_ProvideCarServiceFactory.provideCarService(authManagerProvider.get());
    }

    /**
     * New like service per call, built from the shared auth manager.
     */
    private LikeService likeService() {
      return ServiceModule_ProvideLikeServiceFactory.provideLikeService(authManagerProvider.get());
    }

    /**
     * New social-entity service per call, built from the shared auth manager.
     */
    private SocialEntityService socialEntityService() {
      return ServiceModule_ProvideSocialEntityServiceFactory.provideSocialEntityService(authManagerProvider.get());
    }

    /**
     * New account service per call, built from the shared auth manager.
     */
    private AccountService accountService() {
      return ServiceModule_ProvideAccountServiceFactory.provideAccountService(authManagerProvider.get());
    }

    /**
     * New groups service per call, built from the shared auth manager.
     */
    private GroupsService groupsService() {
      return ServiceModule_ProvideGroupsServiceFactory.provideGroupsService(authManagerProvider.get());
    }

    /**
     * The one service here built from the application Context rather than from the auth manager.
     */
    private MapboxService mapboxService() {
      return ServiceModule_ProvideMapboxServiceFactory.provideMapboxService(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * New region service per call, built from the shared auth manager.
     */
    private RegionService regionService() {
      return ServiceModule_ProvideRegionServiceFactory.provideRegionService(authManagerProvider.get());
    }

    /**
     * New driving-preferences service per call, built from the shared auth manager.
     */
    private DrivingPreferencesService drivingPreferencesService() {
      return ServiceModule_ProvideDrivingPreferencesServiceFactory.provideDrivingPreferencesService(authManagerProvider.get());
    }

    /**
     * New feedback service per call, built from the shared auth manager.
     */
    private FeedbackService feedbackService() {
      return ServiceModule_ProvideFeedbackServiceFactory.provideFeedbackService(authManagerProvider.get());
    }

    /**
     * New share service per call, built from the shared auth manager.
     */
    private ShareService shareService() {
      return ServiceModule_ProvideShareServiceFactory.provideShareService(authManagerProvider.get());
    }

    /**
     * New reporting service per call, built from the shared auth manager.
     */
    private ReportingService reportingService() {
      return ServiceModule_ProvideReportingServiceFactory.provideReportingService(authManagerProvider.get());
    }

    /**
     * New invitation service per call, built from the shared auth manager.
     */
    private InvitationService invitationService() {
      return ServiceModule_ProvideInvitationServiceFactory.provideInvitationService(authManagerProvider.get());
    }

    /**
     * New link service per call, built from the shared auth manager.
     */
    private LinkService linkService() {
      return ServiceModule_ProvideLinkServiceFactory.provideLinkService(authManagerProvider.get());
    }

    /**
     * Assigns every root provider. Order matters only in that all are set before the constructor
     * returns, because providers read sibling fields lazily inside get(), not here.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck makes the auth manager a true singleton: the first get() builds it under a
      // lock and every later call returns that same object.
      this.authManagerProvider = DoubleCheck.provider(new SwitchingProvider<AuthManager>(singletonCImpl, 1));
      // SingleCheck caches the first factory returned without locking. If two threads race on the
      // first call, each may build a factory, but later calls see a single cached one. The
      // factories carry no state of their own, so either one works.
      this.createCommentWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<CreateCommentWorker_AssistedFactory>(singletonCImpl, 0));
      this.createRouteByProposalWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<CreateRouteByProposalWorker_AssistedFactory>(singletonCImpl, 2));
      this.createRouteWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<CreateRouteWorker_AssistedFactory>(singletonCImpl, 3));
      this.editCommentWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<EditCommentWorker_AssistedFactory>(singletonCImpl, 4));
      this.pictureUploadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<PictureUploadWorker_AssistedFactory>(singletonCImpl, 5));
      this.updateRouteWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<UpdateRouteWorker_AssistedFactory>(singletonCImpl, 6));
      // Locked single instance of the log manager, constructed on the first get().
      this.logManagerProvider = DoubleCheck.provider(new SwitchingProvider<LogManager>(singletonCImpl, 7));
      // Locked single instance of the notification manager. Its first get() also builds the
      // notifications repository and service, which in turn pulls the auth manager.
      this.systemNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<SystemNotificationManager>(singletonCImpl, 8));
    }

    /**
     * Called by the application to fill its injected fields. It delegates to the private helper
     * that sets them.
     */
    @Override
    public void injectRoadsApplication(RoadsApplication roadsApplication) {
      injectRoadsApplication2(roadsApplication);
    }

    /**
     * An empty set means no binding asks to turn the fragment context fix off, so the default
     * setting applies.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Returns a new retained-component builder each call. All of them share this root.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Returns a new service-component builder each call. All of them share this root.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Exposes the cached auth manager to code outside the graph. The value is always the same
     * instance that the services hold.
     */
    @Override
    public AuthManager provideAuthManager() {
      return authManagerProvider.get();
    }

    /**
     * Unlike the singletons, each call returns a new ProfileRepository wrapping a new profile
     * service.
     */
    @Override
    public ProfileRepository profileRepository() {
      return new ProfileRepository(profileService());
    }

    /**
     * Sets the application's fields in order: worker factory first, then log manager. Returns the
     * same instance it was given.
     */
    private RoadsApplication injectRoadsApplication2(RoadsApplication instance) {
      // Builds a new worker factory with a fresh map on this call. The six factory providers
      // inside it are the cached ones, so workers still come from shared factories.
      RoadsApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      // Triggers the log manager's construction if nothing has requested it yet.
      RoadsApplication_MembersInjector.injectLogManager(instance, logManagerProvider.get());
      return instance;
    }

    /**
     * One provider class for all root bindings. The integer id chosen in initialize() decides what
     * get() builds, which avoids a separate class per binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Selects the branch in get(). Valid values are 0 through 8; any other id reaches the
       * default branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Unchecked casts are sound only because each id is paired in initialize() with a provider
       * field of the matching type.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids do not follow field order. The auth manager is id 1 and the comment worker factory
        // is id 0, so a new binding needs both a case here and a matching id in initialize().
        switch (id) {
          case 0: // com.garnorex.roads.backend.comment.CreateCommentWorker_AssistedFactory 
          // An anonymous factory. Each create() call builds a new worker and a new comment
          // repository for it.
          return (T) new CreateCommentWorker_AssistedFactory() {
            @Override
            public CreateCommentWorker create(Context appContext, WorkerParameters params) {
              // The worker's Context and parameters come from the caller, while the repository
              // comes from the root. Only the repository is supplied by the graph.
              return new CreateCommentWorker(appContext, params, singletonCImpl.commentRepository());
            }
          };

          // Reached only through the DoubleCheck wrapper, so this constructor runs once per root
          // component.
          case 1: // com.garnorex.roads.backend.auth.AuthManager 
          return (T) new AuthManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Factory for proposal-based route creation. Each worker gets a new proposal repository.
          case 2: // com.garnorex.roads.backend.route.CreateRouteByProposalWorker_AssistedFactory 
          return (T) new CreateRouteByProposalWorker_AssistedFactory() {
            @Override
            public CreateRouteByProposalWorker create(Context appContext, WorkerParameters params) {
              return new CreateRouteByProposalWorker(appContext, params, singletonCImpl.routeProposalRepository());
            }
          };

          // Factory for route creation. Each worker gets a new route repository.
          case 3: // com.garnorex.roads.backend.route.CreateRouteWorker_AssistedFactory 
          return (T) new CreateRouteWorker_AssistedFactory() {
            @Override
            public CreateRouteWorker create(Context appContext, WorkerParameters params) {
              return new CreateRouteWorker(appContext, params, singletonCImpl.routeRepository());
            }
          };

          // Shares its repository type with the create-comment factory, but each worker still gets
          // its own repository instance.
          case 4: // com.garnorex.roads.backend.comment.EditCommentWorker_AssistedFactory 
          return (T) new EditCommentWorker_AssistedFactory() {
            @Override
            public EditCommentWorker create(Context appContext, WorkerParameters params) {
              return new EditCommentWorker(appContext, params, singletonCImpl.commentRepository());
            }
          };

          // Factory for picture uploads, with a new picture repository per worker.
          case 5: // com.garnorex.roads.backend.picture.PictureUploadWorker_AssistedFactory 
          return (T) new PictureUploadWorker_AssistedFactory() {
            @Override
            public PictureUploadWorker create(Context appContext, WorkerParameters params) {
              return new PictureUploadWorker(appContext, params, singletonCImpl.pictureRepository());
            }
          };

          // Factory for route updates. It uses the same repository type as route creation, with
          // one instance per worker.
          case 6: // com.garnorex.roads.backend.route.UpdateRouteWorker_AssistedFactory 
          return (T) new UpdateRouteWorker_AssistedFactory() {
            @Override
            public UpdateRouteWorker create(Context appContext, WorkerParameters params) {
              return new UpdateRouteWorker(appContext, params, singletonCImpl.routeRepository());
            }
          };

          // Built once under DoubleCheck from the application Context.
          case 7: // com.garnorex.roads.common.logging.LogManager 
          return (T) new LogManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Built once under DoubleCheck. Its repository is constructed here and nowhere else.
          case 8: // com.garnorex.roads.notification.SystemNotificationManager 
          return (T) new SystemNotificationManager(singletonCImpl.systemNotificationsRepository());

          // Unreachable while ids stay in 0 to 8. An unlisted id fails loudly instead of returning
          // null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component. It sits between the root and the activities and owns only the
   * retained-lifecycle object, which view models and activities below share.
   */
  private static final class ActivityRetainedCImpl extends RoadsApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self-reference passed to child builders so they record this component as their parent.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Lifecycle object cached with DoubleCheck, so every caller on this retained component
     * receives the same one.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Stores the root and then sets up the single lifecycle provider.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    /**
     * The unchecked annotation covers the generic SwitchingProvider passed to DoubleCheck.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // Id 0 is the only branch in this component's SwitchingProvider.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each activity component built here shares this retained component and so shares its
     * lifecycle object.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the same lifecycle instance on every call, building it on the first.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Id-dispatching provider for the retained scope. Its one id builds the lifecycle through a
     * static factory call.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is handled; the root and retained references are kept but not read in this
        // switch.
        switch (id) {
          // The lifecycle comes from a static call with no arguments. Caching happens in the
          // DoubleCheck wrapper above, not here.
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component. It supplies the view-model factory inputs and injects fields into the
   * activities that declare any. Its fragment and view builders hand the same chain on.
   */
  private static final class ActivityCImpl extends RoadsApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * The Activity argument is accepted but not stored; only the ancestor references are kept.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Gives the view-model factory the key set plus a fresh view-model builder. Each view model
     * then gets its own view-model component through that builder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // getViewModelKeys() runs again on every call, so the 46-entry set is rebuilt each time the
      // factory is requested.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Key set that tells the view-model factory which classes are injected by this graph. It has
     * 46 entries, one for each provider in the view-model component.
     */
    @Override
    public Set<String> getViewModelKeys() {
      // Initial capacity 46 equals the number of add calls. A new injectable view model needs a
      // key here and a map entry in the view-model component, or the two will disagree.
      return SetBuilder.<String>newSetBuilder(46).add(BaseInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BottomBarViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BrandsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CarDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CommentSectionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CreateCarViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CreateGroupViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DrivingPrefViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EditGroupViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ExportDataViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FeedbackModalViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FollowerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GroupDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GroupThreadDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GroupThreadsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GroupsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LegalAcceptanceViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LikeGalleryScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LinkPreviewItemViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LocationSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LocationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NotificationCenterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OnboardingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProfileSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ReportModalViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(Route3DPreviewViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RouteDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RouteExploreViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RouteGenerationModalViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RouteGenerationTransitionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RouteGenerationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RouteListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RouteOfWeekGenerationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RouteRoundTripEditorViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RouteWayPointEditorViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SelectEntityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SharedRoutesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SharedViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TopBarViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(WriteCommentModalViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * Returns a new view-model builder, parented to this activity's retained component, on each
     * call.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each fragment component receives this activity component, which lets fragments reuse the
     * activity's view-model factory.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Builds view components that attach directly to this activity.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The main activity's only injected field is the log manager.
     */
    @Override
    public void injectMainComposeActivity(MainComposeActivity mainComposeActivity) {
      injectMainComposeActivity2(mainComposeActivity);
    }

    /**
     * Empty on purpose: this activity has no fields for the graph to inject, though it still takes
     * part in the component tree.
     */
    @Override
    public void injectImageSelectionActivity(ImageSelectionActivity imageSelectionActivity) {
    }

    /**
     * Also empty: nothing in this activity is injected through this component.
     */
    @Override
    public void injectRoute3DPreviewActivity(
        Route3DPreviewActivity route3DPreviewActivity) {
    }

    /**
     * The start activity receives the shared notification manager.
     */
    @Override
    public void injectStartActivity(StartActivity startActivity) {
      injectStartActivity2(startActivity);
    }

    /**
     * Sets the log manager, creating it on first use, and returns the same activity instance.
     */
    private MainComposeActivity injectMainComposeActivity2(MainComposeActivity instance) {
      MainComposeActivity_MembersInjector.injectLogManager(instance, singletonCImpl.logManagerProvider.get());
      return instance;
    }

    /**
     * Injects the notification manager that the messaging service and several view models also
     * receive.
     */
    private StartActivity injectStartActivity2(StartActivity instance) {
      StartActivity_MembersInjector.injectSystemNotificationManager(instance, singletonCImpl.systemNotificationManagerProvider.get());
      return instance;
    }
  }

  /**
   * Per-fragment component. It adds no bindings of its own and defers view-model creation to its
   * activity.
   */
  private static final class FragmentCImpl extends RoadsApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Fragments use the activity's factory. A view model requested from a fragment is therefore
     * resolved against the same key set and the same retained parent.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Creates the builder for views nested under this fragment, passing the full ancestor chain.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Component for views inside a fragment. It only records its ancestors and declares no
   * injections or providers.
   */
  private static final class ViewWithFragmentCImpl extends RoadsApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * The View argument is accepted but not stored.
     */
    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Component for views attached straight to an activity. It keeps the ancestor references and
   * adds no bindings.
   */
  private static final class ViewCImpl extends RoadsApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    /**
     * The View argument is accepted but not stored.
     */
    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Creates view models. It keeps one provider per injectable view model and assembles the
   * view-model-scoped repositories. Each repository method here builds a new object on every call.
   */
  private static final class ViewModelCImpl extends RoadsApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The first of 46 unscoped providers. Every get() on any of them returns a new view-model
     * object, so any caching happens outside this component.
     */
    private Provider<BaseInfoViewModel> baseInfoViewModelProvider;

    private Provider<BottomBarViewModel> bottomBarViewModelProvider;

    private Provider<BrandsViewModel> brandsViewModelProvider;

    private Provider<CarDetailViewModel> carDetailViewModelProvider;

    private Provider<CommentSectionViewModel> commentSectionViewModelProvider;

    private Provider<CreateCarViewModel> createCarViewModelProvider;

    private Provider<CreateGroupViewModel> createGroupViewModelProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<DrivingPrefViewModel> drivingPrefViewModelProvider;

    private Provider<EditGroupViewModel> editGroupViewModelProvider;

    private Provider<ExportDataViewModel> exportDataViewModelProvider;

    private Provider<FeedbackModalViewModel> feedbackModalViewModelProvider;

    private Provider<FollowerViewModel> followerViewModelProvider;

    private Provider<GroupDetailViewModel> groupDetailViewModelProvider;

    private Provider<GroupThreadDetailViewModel> groupThreadDetailViewModelProvider;

    private Provider<GroupThreadsViewModel> groupThreadsViewModelProvider;

    private Provider<GroupsViewModel> groupsViewModelProvider;

    private Provider<LegalAcceptanceViewModel> legalAcceptanceViewModelProvider;

    private Provider<LikeGalleryScreenViewModel> likeGalleryScreenViewModelProvider;

    private Provider<LinkPreviewItemViewModel> linkPreviewItemViewModelProvider;

    private Provider<LocationSearchViewModel> locationSearchViewModelProvider;

    private Provider<LocationViewModel> locationViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<NotificationCenterViewModel> notificationCenterViewModelProvider;

    private Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider;

    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private Provider<ProfileSearchViewModel> profileSearchViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ReportModalViewModel> reportModalViewModelProvider;

    private Provider<Route3DPreviewViewModel> route3DPreviewViewModelProvider;

    private Provider<RouteDetailViewModel> routeDetailViewModelProvider;

    private Provider<RouteExploreViewModel> routeExploreViewModelProvider;

    private Provider<RouteGenerationModalViewModel> routeGenerationModalViewModelProvider;

    private Provider<RouteGenerationTransitionViewModel> routeGenerationTransitionViewModelProvider;

    private Provider<RouteGenerationViewModel> routeGenerationViewModelProvider;

    private Provider<RouteListViewModel> routeListViewModelProvider;

    private Provider<RouteOfWeekGenerationViewModel> routeOfWeekGenerationViewModelProvider;

    private Provider<RouteRoundTripEditorViewModel> routeRoundTripEditorViewModelProvider;

    private Provider<RouteWayPointEditorViewModel> routeWayPointEditorViewModelProvider;

    private Provider<SelectEntityViewModel> selectEntityViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SharedRoutesViewModel> sharedRoutesViewModelProvider;

    private Provider<SharedViewModel> sharedViewModelProvider;

    private Provider<StoryViewModel> storyViewModelProvider;

    private Provider<TopBarViewModel> topBarViewModelProvider;

    private Provider<WriteCommentModalViewModel> writeCommentModalViewModelProvider;

    /**
     * Takes both runtime inputs from its builder and passes them on to initialize().
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Fills all 46 provider fields before the map can be requested.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * The only repository here that takes the auth manager directly, alongside a fresh logout
     * service. This presumably lets it act on the shared login state.
     */
    private LogoutRepository logoutRepository() {
      return new LogoutRepository(singletonCImpl.authManagerProvider.get(), singletonCImpl.logoutService());
    }

    /**
     * New car repository with a new car service per call. For example, the car detail view model
     * gets a different car repository from one created for the brands view model.
     */
    private CarRepository carRepository() {
      return new CarRepository(singletonCImpl.carService());
    }

    /**
     * New like repository per call. It is used by seven of the view models below.
     */
    private LikeRepository likeRepository() {
      return new LikeRepository(singletonCImpl.likeService());
    }

    /**
     * New social-entity repository per call.
     */
    private SocialEntityRepository socialEntityRepository() {
      return new SocialEntityRepository(singletonCImpl.socialEntityService());
    }

    /**
     * New account repository per call. It is the most widely shared repository type among the view
     * models.
     */
    private AccountRepository accountRepository() {
      return new AccountRepository(singletonCImpl.accountService());
    }

    /**
     * New groups repository per call.
     */
    private GroupsRepository groupsRepository() {
      return new GroupsRepository(singletonCImpl.groupsService());
    }

    /**
     * New map repository wrapping a context-based map service.
     */
    private MapboxRepository mapboxRepository() {
      return new MapboxRepository(singletonCImpl.mapboxService());
    }

    /**
     * The weather service takes no arguments, so this repository is the only one built without the
     * auth manager or a Context.
     */
    private WeatherRepository weatherRepository() {
      return new WeatherRepository(ServiceModule_ProvideWeatherServiceFactory.provideWeatherService());
    }

    /**
     * New region repository per call.
     */
    private RegionRepository regionRepository() {
      return new RegionRepository(singletonCImpl.regionService());
    }

    /**
     * New driving-preferences repository per call.
     */
    private DrivingPreferencesRepository drivingPreferencesRepository() {
      return new DrivingPreferencesRepository(singletonCImpl.drivingPreferencesService());
    }

    /**
     * Combines the shared log manager with a new feedback service.
     */
    private FeedbackRepository feedbackRepository() {
      return new FeedbackRepository(singletonCImpl.logManagerProvider.get(), singletonCImpl.feedbackService());
    }

    /**
     * New share repository per call.
     */
    private ShareRepository shareRepository() {
      return new ShareRepository(singletonCImpl.shareService());
    }

    /**
     * New reporting repository per call.
     */
    private ReportingRepository reportingRepository() {
      return new ReportingRepository(singletonCImpl.reportingService());
    }

    /**
     * New invitation repository per call.
     */
    private InvitationRepository invitationRepository() {
      return new InvitationRepository(singletonCImpl.invitationService());
    }

    /**
     * New link repository per call.
     */
    private LinkRepository linkRepository() {
      return new LinkRepository(singletonCImpl.linkService());
    }

    /**
     * Both parameters are accepted here but not referenced while the providers are assigned.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 45 follow the view models in alphabetical order by simple class name. Each id
      // must match its case in SwitchingProvider.get().
      this.baseInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.bottomBarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.brandsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.carDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.commentSectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.createCarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.createGroupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.drivingPrefViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.editGroupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.exportDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.feedbackModalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.followerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.groupDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.groupThreadDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.groupThreadsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.groupsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.legalAcceptanceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.likeGalleryScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.linkPreviewItemViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.locationSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.locationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.notificationCenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.notificationSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.onboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.profileSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.reportModalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.route3DPreviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.routeDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.routeExploreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.routeGenerationModalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.routeGenerationTransitionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.routeGenerationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.routeListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.routeOfWeekGenerationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.routeRoundTripEditorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.routeWayPointEditorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.selectEntityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.sharedRoutesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.sharedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.storyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.topBarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.writeCommentModalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
    }

    /**
     * Maps each view model's fully qualified class name to its provider. The view-model factory
     * picks a provider by that name and calls get() once for each new view model.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // 46 puts for a capacity of 46. A request for the profile view model, for example, finds the
      // provider made with id 27, whose get() builds ProfileViewModel with six repositories, three
      // from the root and three from this component.
      return MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(46).put("com.garnorex.roads.start.onboarding.stage.baseinfo.BaseInfoViewModel", ((Provider) baseInfoViewModelProvider)).put("com.garnorex.roads.common.ui.bottombar.BottomBarViewModel", ((Provider) bottomBarViewModelProvider)).put("com.garnorex.roads.start.onboarding.stage.brands.BrandsViewModel", ((Provider) brandsViewModelProvider)).put("com.garnorex.roads.profile.car.CarDetailViewModel", ((Provider) carDetailViewModelProvider)).put("com.garnorex.roads.common.comment.CommentSectionViewModel", ((Provider) commentSectionViewModelProvider)).put("com.garnorex.roads.profile.car.CreateCarViewModel", ((Provider) createCarViewModelProvider)).put("com.garnorex.roads.groups.viewmodel.CreateGroupViewModel", ((Provider) createGroupViewModelProvider)).put("com.garnorex.roads.dashboard.DashboardViewModel", ((Provider) dashboardViewModelProvider)).put("com.garnorex.roads.start.onboarding.stage.drivingpref.DrivingPrefViewModel", ((Provider) drivingPrefViewModelProvider)).put("com.garnorex.roads.groups.viewmodel.EditGroupViewModel", ((Provider) editGroupViewModelProvider)).put("com.garnorex.roads.setting.export.ExportDataViewModel", ((Provider) exportDataViewModelProvider)).put("com.garnorex.roads.setting.feedback.FeedbackModalViewModel", ((Provider) feedbackModalViewModelProvider)).put("com.garnorex.roads.profile.follower.FollowerViewModel", ((Provider) followerViewModelProvider)).put("com.garnorex.roads.groups.viewmodel.GroupDetailViewModel", ((Provider) groupDetailViewModelProvider)).put("com.garnorex.roads.groups.viewmodel.GroupThreadDetailViewModel", ((Provider) groupThreadDetailViewModelProvider)).put("com.garnorex.roads.groups.viewmodel.GroupThreadsViewModel", ((Provider) groupThreadsViewModelProvider)).put("com.garnorex.roads.groups.viewmodel.GroupsViewModel", ((Provider) groupsViewModelProvider)).put("com.garnorex.roads.setting.legal.LegalAcceptanceViewModel", ((Provider) legalAcceptanceViewModelProvider)).put("com.garnorex.roads.common.ui.user.viewmodel.LikeGalleryScreenViewModel", ((Provider) likeGalleryScreenViewModelProvider)).put("com.garnorex.roads.common.comment.LinkPreviewItemViewModel", ((Provider) linkPreviewItemViewModelProvider)).put("com.garnorex.roads.location.LocationSearchViewModel", ((Provider) locationSearchViewModelProvider)).put("com.garnorex.roads.start.onboarding.stage.location.LocationViewModel", ((Provider) locationViewModelProvider)).put("com.garnorex.roads.start.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.garnorex.roads.notification.viewmodel.NotificationCenterViewModel", ((Provider) notificationCenterViewModelProvider)).put("com.garnorex.roads.notification.viewmodel.NotificationSettingsViewModel", ((Provider) notificationSettingsViewModelProvider)).put("com.garnorex.roads.start.onboarding.OnboardingViewModel", ((Provider) onboardingViewModelProvider)).put("com.garnorex.roads.profile.ProfileSearchViewModel", ((Provider) profileSearchViewModelProvider)).put("com.garnorex.roads.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.garnorex.roads.common.modal.ReportModalViewModel", ((Provider) reportModalViewModelProvider)).put("com.garnorex.roads.route.preview3d.Route3DPreviewViewModel", ((Provider) route3DPreviewViewModelProvider)).put("com.garnorex.roads.route.detail.RouteDetailViewModel", ((Provider) routeDetailViewModelProvider)).put("com.garnorex.roads.route.explore.RouteExploreViewModel", ((Provider) routeExploreViewModelProvider)).put("com.garnorex.roads.route.generation.modal.RouteGenerationModalViewModel", ((Provider) routeGenerationModalViewModelProvider)).put("com.garnorex.roads.route.generation.overlay.RouteGenerationTransitionViewModel", ((Provider) routeGenerationTransitionViewModelProvider)).put("com.garnorex.roads.route.generation.screen.RouteGenerationViewModel", ((Provider) routeGenerationViewModelProvider)).put("com.garnorex.roads.route.list.RouteListViewModel", ((Provider) routeListViewModelProvider)).put("com.garnorex.roads.route.generation.screen.RouteOfWeekGenerationViewModel", ((Provider) routeOfWeekGenerationViewModelProvider)).put("com.garnorex.roads.route.editor.RouteRoundTripEditorViewModel", ((Provider) routeRoundTripEditorViewModelProvider)).put("com.garnorex.roads.route.editor.RouteWayPointEditorViewModel", ((Provider) routeWayPointEditorViewModelProvider)).put("com.garnorex.roads.common.modal.SelectEntityViewModel", ((Provider) selectEntityViewModelProvider)).put("com.garnorex.roads.setting.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("com.garnorex.roads.groups.viewmodel.SharedRoutesViewModel", ((Provider) sharedRoutesViewModelProvider)).put("com.garnorex.roads.common.SharedViewModel", ((Provider) sharedViewModelProvider)).put("com.garnorex.roads.dashboard.story.StoryViewModel", ((Provider) storyViewModelProvider)).put("com.garnorex.roads.common.ui.topbar.TopBarViewModel", ((Provider) topBarViewModelProvider)).put("com.garnorex.roads.common.comment.WriteCommentModalViewModel", ((Provider) writeCommentModalViewModelProvider)).build();
    }

    /**
     * One provider class for every view-model binding. The id picks which constructor runs, and
     * the three component references let each branch reach root-level and view-model-level
     * repositories.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * The unchecked cast is correct only while each id stays paired with the field of the
       * matching type in initialize().
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each branch builds its arguments left to right, so repository and service objects are
        // created in the order the constructor lists them.
        switch (id) {
          case 0: // com.garnorex.roads.start.onboarding.stage.baseinfo.BaseInfoViewModel 
          // Receives the shared auth manager, a new profile repository and a logout repository
          // that also holds that same auth manager.
          return (T) new BaseInfoViewModel(singletonCImpl.authManagerProvider.get(), singletonCImpl.profileRepository(), viewModelCImpl.logoutRepository());

          case 1: // com.garnorex.roads.common.ui.bottombar.BottomBarViewModel 
          // Uses the shared notification manager, so it observes the same instance as the start
          // activity and the messaging service.
          return (T) new BottomBarViewModel(singletonCImpl.systemNotificationManagerProvider.get());

          case 2: // com.garnorex.roads.start.onboarding.stage.brands.BrandsViewModel 
          return (T) new BrandsViewModel(viewModelCImpl.carRepository());

          case 3: // com.garnorex.roads.profile.car.CarDetailViewModel 
          // Three separate repositories, each over its own newly built service.
          return (T) new CarDetailViewModel(viewModelCImpl.carRepository(), viewModelCImpl.likeRepository(), viewModelCImpl.socialEntityRepository());

          case 4: // com.garnorex.roads.common.comment.CommentSectionViewModel 
          return (T) new CommentSectionViewModel(singletonCImpl.commentRepository(), viewModelCImpl.likeRepository());

          case 5: // com.garnorex.roads.profile.car.CreateCarViewModel 
          return (T) new CreateCarViewModel(viewModelCImpl.carRepository());

          case 6: // com.garnorex.roads.groups.viewmodel.CreateGroupViewModel 
          return (T) new CreateGroupViewModel(viewModelCImpl.accountRepository(), viewModelCImpl.groupsRepository(), viewModelCImpl.mapboxRepository());

          case 7: // com.garnorex.roads.dashboard.DashboardViewModel 
          // Draws on five sources. The weather repository's service is the only argument built
          // without the auth manager or a Context.
          return (T) new DashboardViewModel(viewModelCImpl.accountRepository(), singletonCImpl.profileRepository(), viewModelCImpl.weatherRepository(), viewModelCImpl.regionRepository(), viewModelCImpl.mapboxRepository());

          case 8: // com.garnorex.roads.start.onboarding.stage.drivingpref.DrivingPrefViewModel 
          return (T) new DrivingPrefViewModel(viewModelCImpl.drivingPreferencesRepository());

          case 9: // com.garnorex.roads.groups.viewmodel.EditGroupViewModel 
          return (T) new EditGroupViewModel(viewModelCImpl.accountRepository(), viewModelCImpl.groupsRepository(), viewModelCImpl.mapboxRepository());

          case 10: // com.garnorex.roads.setting.export.ExportDataViewModel 
          return (T) new ExportDataViewModel(singletonCImpl.profileRepository());

          case 11: // com.garnorex.roads.setting.feedback.FeedbackModalViewModel 
          return (T) new FeedbackModalViewModel(viewModelCImpl.feedbackRepository());

          case 12: // com.garnorex.roads.profile.follower.FollowerViewModel 
          return (T) new FollowerViewModel(singletonCImpl.profileRepository());

          case 13: // com.garnorex.roads.groups.viewmodel.GroupDetailViewModel 
          return (T) new GroupDetailViewModel(viewModelCImpl.accountRepository(), viewModelCImpl.groupsRepository(), viewModelCImpl.shareRepository(), viewModelCImpl.reportingRepository());

          case 14: // com.garnorex.roads.groups.viewmodel.GroupThreadDetailViewModel 
          return (T) new GroupThreadDetailViewModel(viewModelCImpl.accountRepository(), viewModelCImpl.groupsRepository(), viewModelCImpl.likeRepository());

          case 15: // com.garnorex.roads.groups.viewmodel.GroupThreadsViewModel 
          // Takes five repositories. The profile repository comes from the root and the others
          // from this component, all created new for this one view model.
          return (T) new GroupThreadsViewModel(viewModelCImpl.accountRepository(), viewModelCImpl.groupsRepository(), viewModelCImpl.invitationRepository(), singletonCImpl.profileRepository(), viewModelCImpl.likeRepository());

          case 16: // com.garnorex.roads.groups.viewmodel.GroupsViewModel 
          // Mixes per-instance repositories with the shared notification manager.
          return (T) new GroupsViewModel(viewModelCImpl.accountRepository(), singletonCImpl.systemNotificationManagerProvider.get(), viewModelCImpl.groupsRepository());

          case 17: // com.garnorex.roads.setting.legal.LegalAcceptanceViewModel 
          return (T) new LegalAcceptanceViewModel(viewModelCImpl.accountRepository());

          case 18: // com.garnorex.roads.common.ui.user.viewmodel.LikeGalleryScreenViewModel 
          return (T) new LikeGalleryScreenViewModel(viewModelCImpl.likeRepository(), singletonCImpl.profileRepository());

          case 19: // com.garnorex.roads.common.comment.LinkPreviewItemViewModel 
          return (T) new LinkPreviewItemViewModel(viewModelCImpl.linkRepository());

          case 20: // com.garnorex.roads.location.LocationSearchViewModel 
          return (T) new LocationSearchViewModel(viewModelCImpl.mapboxRepository(), singletonCImpl.routeRepository());

          case 21: // com.garnorex.roads.start.onboarding.stage.location.LocationViewModel 
          return (T) new LocationViewModel(viewModelCImpl.mapboxRepository());

          case 22: // com.garnorex.roads.start.login.LoginViewModel 
          return (T) new LoginViewModel(singletonCImpl.authManagerProvider.get(), viewModelCImpl.accountRepository());

          case 23: // com.garnorex.roads.notification.viewmodel.NotificationCenterViewModel 
          return (T) new NotificationCenterViewModel(viewModelCImpl.invitationRepository(), singletonCImpl.systemNotificationManagerProvider.get());

          case 24: // com.garnorex.roads.notification.viewmodel.NotificationSettingsViewModel 
          return (T) new NotificationSettingsViewModel(viewModelCImpl.accountRepository());

          case 25: // com.garnorex.roads.start.onboarding.OnboardingViewModel 
          return (T) new OnboardingViewModel(viewModelCImpl.accountRepository(), singletonCImpl.profileRepository());

          case 26: // com.garnorex.roads.profile.ProfileSearchViewModel 
          return (T) new ProfileSearchViewModel(singletonCImpl.profileRepository());

          case 27: // com.garnorex.roads.profile.ProfileViewModel 
          // Six new repositories. Route, picture and profile come from root methods because
          // workers or other components use those types too.
          return (T) new ProfileViewModel(singletonCImpl.profileRepository(), singletonCImpl.routeRepository(), singletonCImpl.pictureRepository(), viewModelCImpl.carRepository(), viewModelCImpl.drivingPreferencesRepository(), viewModelCImpl.socialEntityRepository());

          case 28: // com.garnorex.roads.common.modal.ReportModalViewModel 
          return (T) new ReportModalViewModel(viewModelCImpl.reportingRepository());

          case 29: // com.garnorex.roads.route.preview3d.Route3DPreviewViewModel 
          return (T) new Route3DPreviewViewModel(singletonCImpl.routeRepository());

          case 30: // com.garnorex.roads.route.detail.RouteDetailViewModel 
          // Takes six repositories, including its own new like, social-entity and share
          // repositories.
          return (T) new RouteDetailViewModel(singletonCImpl.routeRepository(), viewModelCImpl.accountRepository(), singletonCImpl.profileRepository(), viewModelCImpl.likeRepository(), viewModelCImpl.socialEntityRepository(), viewModelCImpl.shareRepository());

          case 31: // com.garnorex.roads.route.explore.RouteExploreViewModel 
          return (T) new RouteExploreViewModel(viewModelCImpl.accountRepository(), singletonCImpl.routeRepository(), viewModelCImpl.mapboxRepository());

          case 32: // com.garnorex.roads.route.generation.modal.RouteGenerationModalViewModel 
          return (T) new RouteGenerationModalViewModel(singletonCImpl.pictureRepository(), singletonCImpl.routeProposalRepository());

          case 33: // com.garnorex.roads.route.generation.overlay.RouteGenerationTransitionViewModel 
          // Has no dependencies, so it is constructed directly with no repository work.
          return (T) new RouteGenerationTransitionViewModel();

          case 34: // com.garnorex.roads.route.generation.screen.RouteGenerationViewModel 
          return (T) new RouteGenerationViewModel(singletonCImpl.routeProposalRepository());

          case 35: // com.garnorex.roads.route.list.RouteListViewModel 
          return (T) new RouteListViewModel(singletonCImpl.routeRepository(), viewModelCImpl.accountRepository(), viewModelCImpl.shareRepository());

          case 36: // com.garnorex.roads.route.generation.screen.RouteOfWeekGenerationViewModel 
          return (T) new RouteOfWeekGenerationViewModel(singletonCImpl.routeProposalRepository());

          case 37: // com.garnorex.roads.route.editor.RouteRoundTripEditorViewModel 
          return (T) new RouteRoundTripEditorViewModel(viewModelCImpl.mapboxRepository());

          case 38: // com.garnorex.roads.route.editor.RouteWayPointEditorViewModel 
          return (T) new RouteWayPointEditorViewModel(viewModelCImpl.mapboxRepository());

          case 39: // com.garnorex.roads.common.modal.SelectEntityViewModel 
          return (T) new SelectEntityViewModel(singletonCImpl.profileRepository(), viewModelCImpl.groupsRepository());

          case 40: // com.garnorex.roads.setting.SettingsViewModel 
          return (T) new SettingsViewModel(viewModelCImpl.accountRepository(), viewModelCImpl.logoutRepository());

          case 41: // com.garnorex.roads.groups.viewmodel.SharedRoutesViewModel 
          return (T) new SharedRoutesViewModel(viewModelCImpl.shareRepository(), singletonCImpl.profileRepository());

          case 42: // com.garnorex.roads.common.SharedViewModel 
          // Also dependency-free. Every get() still returns a new instance, so any sharing is up
          // to the owner of the view-model store.
          return (T) new SharedViewModel();

          case 43: // com.garnorex.roads.dashboard.story.StoryViewModel 
          return (T) new StoryViewModel(viewModelCImpl.accountRepository(), viewModelCImpl.likeRepository(), viewModelCImpl.regionRepository(), viewModelCImpl.reportingRepository());

          case 44: // com.garnorex.roads.common.ui.topbar.TopBarViewModel 
          return (T) new TopBarViewModel();

          case 45: // com.garnorex.roads.common.comment.WriteCommentModalViewModel 
          // Five repositories. The comment repository comes from the root method that the comment
          // workers also use, though this call gets its own instance.
          return (T) new WriteCommentModalViewModel(viewModelCImpl.accountRepository(), singletonCImpl.commentRepository(), viewModelCImpl.groupsRepository(), viewModelCImpl.reportingRepository(), viewModelCImpl.likeRepository());

          // Any id outside 0 to 45 throws AssertionError instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-service component. It injects the messaging service from the root's cached providers and
   * adds no bindings of its own.
   */
  private static final class ServiceCImpl extends RoadsApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    /**
     * Keeps only the root; the Service argument is accepted but not stored.
     */
    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * Delegates to the helper that sets the messaging service's only injected field.
     */
    @Override
    public void injectCustomFirebaseMessagingService(
        CustomFirebaseMessagingService customFirebaseMessagingService) {
      injectCustomFirebaseMessagingService2(customFirebaseMessagingService);
    }

    /**
     * Returns the instance it was given after setting its field.
     */
    private CustomFirebaseMessagingService injectCustomFirebaseMessagingService2(
        CustomFirebaseMessagingService instance) {
      // Builds the notification manager under DoubleCheck if nothing else has done so yet.
      // Otherwise it hands over the instance already cached on the root.
      CustomFirebaseMessagingService_MembersInjector.injectSystemNotificationManager(instance, singletonCImpl.systemNotificationManagerProvider.get());
      return instance;
    }
  }
}
