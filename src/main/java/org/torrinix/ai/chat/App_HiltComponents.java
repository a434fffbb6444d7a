/*
 * Declares the Dagger/Hilt component tree that supplies dependencies to the app's Android classes.
 * The singleton root SingletonC is the parent of the activity-retained and service components. The
 * activity-retained component is the parent of the activity and ViewModel components, the activity
 * component is the parent of the fragment and view components, and the fragment component is the
 * parent of the view-with-fragment component. Each child is attached through a small module that
 * names it under `subcomponents` and binds its Builder to Hilt's builder interface; installing
 * that module on the parent lets the parent create the child. The injector interfaces a component
 * implements decide which app classes it can inject, and its scope annotation ties scoped bindings
 * to that component's lifetime.
 */
package org.torrinix.ai.chat;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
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
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import org.torrinix.ai.chat.ui.activities.AboutUsActivity_GeneratedInjector;
import org.torrinix.ai.chat.ui.activities.ChatActivity_GeneratedInjector;
import org.torrinix.ai.chat.ui.activities.HistoryActivity_GeneratedInjector;
import org.torrinix.ai.chat.ui.activities.MainActivity_GeneratedInjector;
import org.torrinix.ai.chat.ui.activities.OnboardingActivity_GeneratedInjector;
import org.torrinix.ai.chat.ui.activities.Splash_GeneratedInjector;
import org.torrinix.ai.chat.ui.activities.WidgetOfferActivity_GeneratedInjector;
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity2_GeneratedInjector;
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity3_GeneratedInjector;
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity4_GeneratedInjector;
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity5_GeneratedInjector;
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity_GeneratedInjector;
import org.torrinix.ai.chat.ui.dialogs.CrossOfferDialog_GeneratedInjector;
import org.torrinix.ai.chat.ui.dialogs.DeleteConfirmDialog_GeneratedInjector;
import org.torrinix.ai.chat.ui.dialogs.ExitConfirmDialog_GeneratedInjector;
import org.torrinix.ai.chat.ui.dialogs.GetMessagesDialog_GeneratedInjector;
import org.torrinix.ai.chat.ui.dialogs.RateDialogFragment_GeneratedInjector;
import org.torrinix.ai.chat.ui.dialogs.RenameDialog_GeneratedInjector;
import org.torrinix.ai.chat.ui.dialogs.TextRecognLoadConfirmDialog_GeneratedInjector;
import org.torrinix.ai.chat.ui.dialogs.TextRecognLoadDialog_GeneratedInjector;
import org.torrinix.ai.chat.ui.fragments.MainChatFragment_GeneratedInjector;
import org.torrinix.ai.chat.ui.viewmodels.ChatViewModel_HiltModules;

public final class App_HiltComponents {
  /**
   * The private constructor blocks instances, so the class serves only as a namespace for the
   * nested component and module types.
   */
  private App_HiltComponents() {}

  /**
   * Listing ViewWithFragmentC under `subcomponents` makes it a child of whichever component
   * installs this module, which is FragmentC.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Hilt's view manager asks for the generic ViewWithFragmentComponentBuilder, and this binding
     * hands it this component's own Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @ViewScoped
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * This module is installed on ActivityC, which makes FragmentC a child of each activity
   * component.
   */
  @Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Fragment component managers ask for FragmentComponentBuilder and receive FragmentC.Builder
     * through this binding.
     */
    @Binds
    FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Only fragments whose injector interface appears here can be injected: eight dialogs and
   * MainChatFragment. Installing ViewWithFragmentCBuilderModule lets each fragment component
   * create view components for the views it hosts.
   */
  @FragmentScoped
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      CrossOfferDialog_GeneratedInjector,
      DeleteConfirmDialog_GeneratedInjector,
      ExitConfirmDialog_GeneratedInjector,
      GetMessagesDialog_GeneratedInjector,
      RateDialogFragment_GeneratedInjector,
      RenameDialog_GeneratedInjector,
      TextRecognLoadConfirmDialog_GeneratedInjector,
      TextRecognLoadDialog_GeneratedInjector,
      MainChatFragment_GeneratedInjector {
    /**
     * Hilt fills this builder with the fragment instance before building FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * This module is installed on ActivityC, so views attached directly to an activity get ViewC as
   * a child of that activity's component.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * The view component manager obtains ViewC.Builder through the generic ViewComponentBuilder
     * type.
     */
    @Binds
    ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
  }

  /**
   * It has no modules and no injector interfaces, so it exposes only what it inherits from
   * ActivityC and its ancestors.
   */
  @ViewScoped
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * This module is installed on ActivityRetainedC, so each ViewModel component shares the retained
   * parent rather than a single activity.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * The Hilt ViewModel factory builds ViewModelC through this binding whenever it creates a
     * ViewModel.
     */
    @Binds
    ViewModelComponentBuilder bind(App_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * ChatViewModel's binds module contributes its provider here. The factories entry point is what
   * HiltViewModelFactory reads to look up the provider for a requested ViewModel class.
   */
  @ViewModelScoped
  @Subcomponent(
      modules = {
          ChatViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Hilt supplies the SavedStateHandle and ViewModel lifecycle to this builder before building
    // ViewModelC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * This module is installed on ActivityRetainedC, so a new ActivityC is built under the retained
   * component that survives the activity's recreation.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * The activity component manager uses this binding to obtain ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * It can inject twelve activities, one for each injector interface listed. Installing the
   * fragment and view builder modules makes this component the parent of both, and the default
   * ViewModel factory module supplies the factories those activities use.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      AboutUsActivity_GeneratedInjector,
      ChatActivity_GeneratedInjector,
      HistoryActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      OnboardingActivity_GeneratedInjector,
      Splash_GeneratedInjector,
      WidgetOfferActivity_GeneratedInjector,
      PaywallActivity2_GeneratedInjector,
      PaywallActivity3_GeneratedInjector,
      PaywallActivity4_GeneratedInjector,
      PaywallActivity5_GeneratedInjector,
      PaywallActivity_GeneratedInjector {
    // Hilt gives this builder the activity instance before building ActivityC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * This module is installed on SingletonC, which makes the retained component a direct child of
   * the application component.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * The retained component manager gets ActivityRetainedC.Builder through this binding.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Because this is the parent of both ActivityC and ViewModelC, objects scoped here are shared by
   * an activity and its ViewModels across recreations. ChatViewModel's key module registers its
   * class in the set of Hilt ViewModel keys at this level.
   */
  @ActivityRetainedScoped
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The builder takes no arguments, so the retained component depends only on SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed on SingletonC, this module attaches ServiceC directly under the application
   * component.
   */
  @Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * The service component manager gets ServiceC.Builder through this binding.
     */
    @Binds
    ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * No service injectors or modules are listed, so services can only receive bindings from
   * SingletonC.
   */
  @ServiceScoped
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Hilt supplies the service instance to this builder.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @Singleton
  // Component needs to know what modules it contains
  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
