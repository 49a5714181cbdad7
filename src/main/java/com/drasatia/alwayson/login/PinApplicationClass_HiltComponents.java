/*
 * Defines the Dagger component tree that Hilt uses to inject the app. SingletonC is the root
 * @Singleton component holding the app-wide modules, and it installs ActivityRetainedC and
 * ServiceC. ActivityRetainedC installs ActivityC and ViewModelC, ActivityC installs FragmentC and
 * ViewC, and FragmentC installs ViewWithFragmentC. Each builder module registers one subcomponent
 * under its parent and binds that subcomponent's Builder to the matching Hilt builder interface,
 * so code asking for the generic builder gets a child of this tree. The injector interfaces a
 * component implements give it the inject methods for the listed application, activities and
 * fragment.
 */
package com.drasatia.alwayson.login;

import com.drasatia.alwayson.UserRegistration.RegistrationConfirmationActivity_GeneratedInjector;
import com.drasatia.alwayson.core.auth.di.AuthModule;
import com.drasatia.alwayson.core.di.DatabaseModule;
import com.drasatia.alwayson.core.di.DispatchersModule;
import com.drasatia.alwayson.core.di.OkHttpClientModule;
import com.drasatia.alwayson.core.di.RetrofitModule;
import com.drasatia.alwayson.core.di.interceptors.DefaultRequestInterceptorModule;
import com.drasatia.alwayson.core.di.interceptors.HostSelectionInterceptorModule;
import com.drasatia.alwayson.core.di.interceptors.LoggingInterceptorsModule;
import com.drasatia.alwayson.engagement_stream.BaseActivity_GeneratedInjector;
import com.drasatia.alwayson.engagement_stream.views.EngagementStreamHomeFragment_GeneratedInjector;
import com.drasatia.alwayson.features.chatbot.di.DataSourcesModule;
import com.drasatia.alwayson.features.chatbot.presentation.ChatBotActivity_GeneratedInjector;
import com.drasatia.alwayson.features.chatbot.presentation.ChatBotViewModel_HiltModules;
import com.drasatia.alwayson.features.profile.di.DaoModule;
import com.drasatia.alwayson.features.profile.presentation.ProfileActivity_GeneratedInjector;
import com.drasatia.alwayson.features.profile.presentation.ProfileDetailsViewModel_HiltModules;
import com.drasatia.alwayson.features.titan.survey.presentation.SurveyActivity_GeneratedInjector;
import com.drasatia.alwayson.features.titan.survey.presentation.SurveyViewModel_HiltModules;
import com.drasatia.alwayson.features.titan.wellnessscore.presentation.WellnessScoreActivity_GeneratedInjector;
import com.drasatia.alwayson.features.titan.wellnessscore.presentation.WellnessScoreViewModel_HiltModules;
import com.drasatia.alwayson.splash.SplashActivity_GeneratedInjector;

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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * An aggregation of all component related aggregated root modules and entry points.
 */
public final class PinApplicationClass_HiltComponents {
  /**
   * The constructor is private and unused, so this class only serves as a holder for the nested
   * types.
   */
  private PinApplicationClass_HiltComponents() {
  }

  /**
   * Installed in SingletonC, this module makes ServiceC a child of the root component.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, this module makes ActivityRetainedC a child of the root, with its
   * Builder bound as ActivityRetainedComponentBuilder.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC is created under an activity-retained
   * component.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC rather than its child.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, this module gives views attached to an activity their own ViewC.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, this module makes FragmentC a child of the activity component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, this module makes ViewWithFragmentC a child of the fragment component.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Holds the BindsModule of each of the four view models plus the view model factory module; the
   * matching KeyModules sit in ActivityRetainedC. Through ViewModelFactoriesEntryPoint,
   * HiltViewModelFactory can get view models from this component.
   */
  @Subcomponent(
      modules = {
          ChatBotViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ProfileDetailsViewModel_HiltModules.BindsModule.class,
          SurveyViewModel_HiltModules.BindsModule.class,
          WellnessScoreViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A leaf with no modules and no injectors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Injects EngagementStreamHomeFragment, and through its entry point hands out builders for
   * ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements EngagementStreamHomeFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A leaf with no modules and no injectors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Injects the nine activities whose injector interfaces it implements. It also supplies the
   * default view model factories and, through its entry points, the builders for FragmentC and
   * ViewC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements RegistrationConfirmationActivity_GeneratedInjector,
      BaseActivity_GeneratedInjector,
      ChatBotActivity_GeneratedInjector,
      ProfileActivity_GeneratedInjector,
      SurveyActivity_GeneratedInjector,
      WellnessScoreActivity_GeneratedInjector,
      LockScreen_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Extends ActivityComponentBuilder, the type bound by ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the KeyModules of the four view models, the lifecycle and SavedStateHandle modules, and
   * the builder modules for ActivityC and ViewModelC.
   */
  @Subcomponent(
      modules = {
          ChatBotViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ProfileDetailsViewModel_HiltModules.KeyModule.class,
          SurveyViewModel_HiltModules.KeyModule.class,
          WellnessScoreViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          AuthModule.class,
          DaoModule.class,
          DataSourcesModule.class,
          com.drasatia.alwayson.features.dashboard.di.DataSourcesModule.class,
          com.drasatia.alwayson.features.profile.di.DataSourcesModule.class,
          com.drasatia.alwayson.features.settings.di.DataSourcesModule.class,
          DatabaseModule.class,
          DefaultRequestInterceptorModule.class,
          DispatchersModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HostSelectionInterceptorModule.class,
          LoggingInterceptorsModule.class,
          OkHttpClientModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          RetrofitModule.class,
          com.drasatia.alwayson.features.chatbot.di.RetrofitModule.class,
          com.drasatia.alwayson.features.dashboard.di.RetrofitModule.class,
          com.drasatia.alwayson.features.profile.di.RetrofitModule.class,
          com.drasatia.alwayson.features.settings.di.RetrofitModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements PinApplicationClass_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
