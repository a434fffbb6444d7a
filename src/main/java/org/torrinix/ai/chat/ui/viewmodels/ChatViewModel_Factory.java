/*
 * Builds ChatViewModel instances for Dagger. The constructor stores four providers. Each get()
 * call asks those providers for a chat server, database, preferences and billing provider, in that
 * order. It then passes them to the constructor through newInstance.
 */
package org.torrinix.ai.chat.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.torrinix.ai.chat.billing.BillingProvider;
import org.torrinix.ai.chat.data.AppDB;
import org.torrinix.ai.chat.data.repo.ChatServer;
import org.torrinix.ai.chat.helpers.PrefManager;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<ChatServer> chatServerProvider;

  private final Provider<AppDB> appDBProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<BillingProvider> billingProviderProvider;

  public ChatViewModel_Factory(Provider<ChatServer> chatServerProvider,
      Provider<AppDB> appDBProvider, Provider<PrefManager> prefManagerProvider,
      Provider<BillingProvider> billingProviderProvider) {
    this.chatServerProvider = chatServerProvider;
    this.appDBProvider = appDBProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.billingProviderProvider = billingProviderProvider;
  }

  @Override
  public ChatViewModel get() {
    // Values are fetched on every call, not once at construction, so whether instances are shared
    // is decided by each provider's binding, not by this factory.
    return newInstance(chatServerProvider.get(), appDBProvider.get(), prefManagerProvider.get(), billingProviderProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it keeps the same provider argument order.
   */
  public static ChatViewModel_Factory create(Provider<ChatServer> chatServerProvider,
      Provider<AppDB> appDBProvider, Provider<PrefManager> prefManagerProvider,
      Provider<BillingProvider> billingProviderProvider) {
    return new ChatViewModel_Factory(chatServerProvider, appDBProvider, prefManagerProvider, billingProviderProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold all four dependencies.
   */
  public static ChatViewModel newInstance(ChatServer chatServer, AppDB appDB,
      PrefManager prefManager, BillingProvider billingProvider) {
    return new ChatViewModel(chatServer, appDB, prefManager, billingProvider);
  }
}
