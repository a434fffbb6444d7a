/*
 * Registers ChatViewModel with Hilt's view-model lookup through two Dagger modules. KeyModule adds
 * the class-name string to a key set. BindsModule puts the view model into a map under that same
 * string.
 */
package org.torrinix.ai.chat.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the map key in BindsModule exactly, or the two entries will not pair up.
      return "org.torrinix.ai.chat.ui.viewmodels.ChatViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("org.torrinix.ai.chat.ui.viewmodels.ChatViewModel")
    public abstract ViewModel binds(ChatViewModel vm);
  }
}
