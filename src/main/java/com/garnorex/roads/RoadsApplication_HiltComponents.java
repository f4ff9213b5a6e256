/*
 * Declares the application's dependency-injection component tree. SingletonC is the root, and its
 * builder modules install ServiceC and ActivityRetainedC as children. ActivityRetainedC in turn
 * parents ActivityC and ViewModelC, and FragmentC, ViewC and ViewWithFragmentC sit below the
 * activity. Each `...BuilderModule` ties a child's `@Subcomponent.Builder` to the matching Hilt
 * builder interface, so Hilt's component managers can fetch a builder through the parent's
 * entry-point supertypes and create the child on demand. View-model key modules sit in the
 * retained component and their binds modules in the view-model component, and the two must stay in
 * step. The outer class only groups these nested declarations.
 */
package com.garnorex.roads;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.garnorex.roads.backend.RoadsGlideEntryPoint;
import com.garnorex.roads.backend.ServiceModule;
import com.garnorex.roads.backend.comment.CreateCommentWorker_HiltModule;
import com.garnorex.roads.backend.comment.EditCommentWorker_HiltModule;
import com.garnorex.roads.backend.picture.PictureUploadWorker_HiltModule;
import com.garnorex.roads.backend.route.CreateRouteByProposalWorker_HiltModule;
import com.garnorex.roads.backend.route.CreateRouteWorker_HiltModule;
import com.garnorex.roads.backend.route.UpdateRouteWorker_HiltModule;
import com.garnorex.roads.common.SharedViewModel_HiltModules;
import com.garnorex.roads.common.comment.CommentSectionViewModel_HiltModules;
import com.garnorex.roads.common.comment.LinkPreviewItemViewModel_HiltModules;
import com.garnorex.roads.common.comment.WriteCommentModalViewModel_HiltModules;
import com.garnorex.roads.common.image.selection.ImageSelectionActivity_GeneratedInjector;
import com.garnorex.roads.common.modal.ReportModalViewModel_HiltModules;
import com.garnorex.roads.common.modal.SelectEntityViewModel_HiltModules;
import com.garnorex.roads.common.ui.bottombar.BottomBarViewModel_HiltModules;
import com.garnorex.roads.common.ui.topbar.TopBarViewModel_HiltModules;
import com.garnorex.roads.common.ui.user.viewmodel.LikeGalleryScreenViewModel_HiltModules;
import com.garnorex.roads.common.util.RouteUtil;
import com.garnorex.roads.dashboard.DashboardViewModel_HiltModules;
import com.garnorex.roads.dashboard.story.StoryViewModel_HiltModules;
import com.garnorex.roads.groups.viewmodel.CreateGroupViewModel_HiltModules;
import com.garnorex.roads.groups.viewmodel.EditGroupViewModel_HiltModules;
import com.garnorex.roads.groups.viewmodel.GroupDetailViewModel_HiltModules;
import com.garnorex.roads.groups.viewmodel.GroupThreadDetailViewModel_HiltModules;
import com.garnorex.roads.groups.viewmodel.GroupThreadsViewModel_HiltModules;
import com.garnorex.roads.groups.viewmodel.GroupsViewModel_HiltModules;
import com.garnorex.roads.groups.viewmodel.SharedRoutesViewModel_HiltModules;
import com.garnorex.roads.location.LocationSearchViewModel_HiltModules;
import com.garnorex.roads.notification.CustomFirebaseMessagingService_GeneratedInjector;
import com.garnorex.roads.notification.viewmodel.NotificationCenterViewModel_HiltModules;
import com.garnorex.roads.notification.viewmodel.NotificationSettingsViewModel_HiltModules;
import com.garnorex.roads.profile.ProfileSearchViewModel_HiltModules;
import com.garnorex.roads.profile.ProfileViewModel_HiltModules;
import com.garnorex.roads.profile.car.CarDetailViewModel_HiltModules;
import com.garnorex.roads.profile.car.CreateCarViewModel_HiltModules;
import com.garnorex.roads.profile.follower.FollowerViewModel_HiltModules;
import com.garnorex.roads.route.detail.RouteDetailViewModel_HiltModules;
import com.garnorex.roads.route.editor.RouteRoundTripEditorViewModel_HiltModules;
import com.garnorex.roads.route.editor.RouteWayPointEditorViewModel_HiltModules;
import com.garnorex.roads.route.explore.RouteExploreViewModel_HiltModules;
import com.garnorex.roads.route.generation.modal.RouteGenerationModalViewModel_HiltModules;
import com.garnorex.roads.route.generation.overlay.RouteGenerationTransitionViewModel_HiltModules;
import com.garnorex.roads.route.generation.screen.RouteGenerationViewModel_HiltModules;
import com.garnorex.roads.route.generation.screen.RouteOfWeekGenerationViewModel_HiltModules;
import com.garnorex.roads.route.list.RouteListViewModel_HiltModules;
import com.garnorex.roads.route.preview3d.Route3DPreviewActivity_GeneratedInjector;
import com.garnorex.roads.route.preview3d.Route3DPreviewViewModel_HiltModules;
import com.garnorex.roads.setting.SettingsViewModel_HiltModules;
import com.garnorex.roads.setting.export.ExportDataViewModel_HiltModules;
import com.garnorex.roads.setting.feedback.FeedbackModalViewModel_HiltModules;
import com.garnorex.roads.setting.legal.LegalAcceptanceViewModel_HiltModules;
import com.garnorex.roads.start.StartActivity_GeneratedInjector;
import com.garnorex.roads.start.login.LoginViewModel_HiltModules;
import com.garnorex.roads.start.onboarding.OnboardingViewModel_HiltModules;
import com.garnorex.roads.start.onboarding.stage.baseinfo.BaseInfoViewModel_HiltModules;
import com.garnorex.roads.start.onboarding.stage.brands.BrandsViewModel_HiltModules;
import com.garnorex.roads.start.onboarding.stage.drivingpref.DrivingPrefViewModel_HiltModules;
import com.garnorex.roads.start.onboarding.stage.location.LocationViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class RoadsApplication_HiltComponents {
  /**
   * Private, so the holder class is never instantiated and only its nested types are used.
   */
  private RoadsApplication_HiltComponents() {}

  /**
   * Installed in SingletonC, so ServiceC becomes a child of the singleton graph;
   * ServiceComponentManager reaches this builder through the ServiceComponentBuilderEntryPoint
   * supertype of SingletonC when a service is created.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC; the activity-retained manager gets this builder through the
   * ActivityRetainedComponentBuilder entry point that SingletonC implements.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each activity component is built from, and can read
   * bindings of, the retained component that outlives configuration changes.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC: view
   * models can use retained and singleton bindings but not bindings that exist only in ActivityC.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so a view attached directly to an activity gets a component that
   * inherits activity bindings.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC; fragments therefore see activity, retained and singleton bindings.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Each KeyModule here adds one view-model class name to the key set that HiltViewModelFactory
   * reads from the activity side to decide whether it should build a requested view model or defer
   * to the default factory. A view model therefore needs its KeyModule here and its BindsModule in
   * ViewModelC, and the two lists currently name the same view models. The lifecycle module
   * supplies the retained lifecycle that the entry-point supertype exposes.
   */
  @Subcomponent(
      modules = {
          BaseInfoViewModel_HiltModules.KeyModule.class,
          BottomBarViewModel_HiltModules.KeyModule.class,
          BrandsViewModel_HiltModules.KeyModule.class,
          CarDetailViewModel_HiltModules.KeyModule.class,
          CommentSectionViewModel_HiltModules.KeyModule.class,
          CreateCarViewModel_HiltModules.KeyModule.class,
          CreateGroupViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          DrivingPrefViewModel_HiltModules.KeyModule.class,
          EditGroupViewModel_HiltModules.KeyModule.class,
          ExportDataViewModel_HiltModules.KeyModule.class,
          FeedbackModalViewModel_HiltModules.KeyModule.class,
          FollowerViewModel_HiltModules.KeyModule.class,
          GroupDetailViewModel_HiltModules.KeyModule.class,
          GroupThreadDetailViewModel_HiltModules.KeyModule.class,
          GroupThreadsViewModel_HiltModules.KeyModule.class,
          GroupsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LegalAcceptanceViewModel_HiltModules.KeyModule.class,
          LikeGalleryScreenViewModel_HiltModules.KeyModule.class,
          LinkPreviewItemViewModel_HiltModules.KeyModule.class,
          LocationSearchViewModel_HiltModules.KeyModule.class,
          LocationViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          NotificationCenterViewModel_HiltModules.KeyModule.class,
          NotificationSettingsViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          ProfileSearchViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ReportModalViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          Route3DPreviewViewModel_HiltModules.KeyModule.class,
          RouteDetailViewModel_HiltModules.KeyModule.class,
          RouteExploreViewModel_HiltModules.KeyModule.class,
          RouteGenerationModalViewModel_HiltModules.KeyModule.class,
          RouteGenerationTransitionViewModel_HiltModules.KeyModule.class,
          RouteGenerationViewModel_HiltModules.KeyModule.class,
          RouteListViewModel_HiltModules.KeyModule.class,
          RouteOfWeekGenerationViewModel_HiltModules.KeyModule.class,
          RouteRoundTripEditorViewModel_HiltModules.KeyModule.class,
          RouteWayPointEditorViewModel_HiltModules.KeyModule.class,
          SelectEntityViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SharedRoutesViewModel_HiltModules.KeyModule.class,
          SharedViewModel_HiltModules.KeyModule.class,
          StoryViewModel_HiltModules.KeyModule.class,
          TopBarViewModel_HiltModules.KeyModule.class,
          WriteCommentModalViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements GeneratedComponent,
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    // Adds no setters of its own; extending the Hilt builder type is what lets
    // ActivityRetainedCBuilderModule bind it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A new ActivityC backs each injected activity. An activity's fields are filled from this
   * component only if its `_GeneratedInjector` is listed among these supertypes. The two
   * ComponentManager entry points hand out the FragmentC and ViewC builders. The
   * DefaultViewModelFactories entry point is how an activity's view-model lookups reach
   * HiltViewModelFactory.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements GeneratedComponent,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      MainComposeActivity_GeneratedInjector,
      ImageSelectionActivity_GeneratedInjector,
      Route3DPreviewActivity_GeneratedInjector,
      StartActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of ActivityC. It installs the view-with-fragment builder module, so views created inside
   * a fragment get a component under that fragment. Its supertypes list no fragment injector,
   * though it still offers fragment-level view-model factories.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements GeneratedComponent,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules of its own; it offers only bindings inherited from ActivityC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements GeneratedComponent,
      ViewComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed only in FragmentC, so ViewWithFragmentC can be created only beneath a fragment
   * component.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Has no modules of its own; it inherits everything from FragmentC, including fragment bindings
   * that ViewC cannot see.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements GeneratedComponent,
      ViewWithFragmentComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          BaseInfoViewModel_HiltModules.BindsModule.class,
          BottomBarViewModel_HiltModules.BindsModule.class,
          BrandsViewModel_HiltModules.BindsModule.class,
          CarDetailViewModel_HiltModules.BindsModule.class,
          CommentSectionViewModel_HiltModules.BindsModule.class,
          CreateCarViewModel_HiltModules.BindsModule.class,
          CreateGroupViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          DrivingPrefViewModel_HiltModules.BindsModule.class,
          EditGroupViewModel_HiltModules.BindsModule.class,
          ExportDataViewModel_HiltModules.BindsModule.class,
          FeedbackModalViewModel_HiltModules.BindsModule.class,
          FollowerViewModel_HiltModules.BindsModule.class,
          GroupDetailViewModel_HiltModules.BindsModule.class,
          GroupThreadDetailViewModel_HiltModules.BindsModule.class,
          GroupThreadsViewModel_HiltModules.BindsModule.class,
          GroupsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LegalAcceptanceViewModel_HiltModules.BindsModule.class,
          LikeGalleryScreenViewModel_HiltModules.BindsModule.class,
          LinkPreviewItemViewModel_HiltModules.BindsModule.class,
          LocationSearchViewModel_HiltModules.BindsModule.class,
          LocationViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          NotificationCenterViewModel_HiltModules.BindsModule.class,
          NotificationSettingsViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          ProfileSearchViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ReportModalViewModel_HiltModules.BindsModule.class,
          Route3DPreviewViewModel_HiltModules.BindsModule.class,
          RouteDetailViewModel_HiltModules.BindsModule.class,
          RouteExploreViewModel_HiltModules.BindsModule.class,
          RouteGenerationModalViewModel_HiltModules.BindsModule.class,
          RouteGenerationTransitionViewModel_HiltModules.BindsModule.class,
          RouteGenerationViewModel_HiltModules.BindsModule.class,
          RouteListViewModel_HiltModules.BindsModule.class,
          RouteOfWeekGenerationViewModel_HiltModules.BindsModule.class,
          RouteRoundTripEditorViewModel_HiltModules.BindsModule.class,
          RouteWayPointEditorViewModel_HiltModules.BindsModule.class,
          SelectEntityViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SharedRoutesViewModel_HiltModules.BindsModule.class,
          SharedViewModel_HiltModules.BindsModule.class,
          StoryViewModel_HiltModules.BindsModule.class,
          TopBarViewModel_HiltModules.BindsModule.class,
          WriteCommentModalViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements GeneratedComponent,
      ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    // The Hilt builder interface takes the SavedStateHandle and view-model lifecycle before
    // build(), which is how those reach view-model constructors.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * ServiceComponentManager creates one ServiceC per service instance. The messaging service is
   * the only injector among its supertypes. It sits directly under SingletonC, so it inherits only
   * singleton bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements GeneratedComponent,
      ServiceComponent,
      CustomFirebaseMessagingService_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          CreateCommentWorker_HiltModule.class,
          CreateRouteByProposalWorker_HiltModule.class,
          CreateRouteWorker_HiltModule.class,
          EditCommentWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          PictureUploadWorker_HiltModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ServiceModule.class,
          UpdateRouteWorker_HiltModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements GeneratedComponent,
      RoadsApplication_GeneratedInjector,
      SingletonComponent,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      RoadsGlideEntryPoint,
      RouteUtil.RouteUtilHiltInterface {
  }
}
