package org.torrinix.ai.chat.data.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.torrinix.ai.chat.billing.BillingProvider;
import org.torrinix.ai.chat.data.AppDB;
import org.torrinix.ai.chat.helpers.PrefManager;

/**
 * Builds ChatServer from three providers. Nothing is resolved until get() runs.
 */
public final class ChatServer_Factory implements Factory<ChatServer> {
  private final Provider<AppDB> appDBProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<BillingProvider> billingProvider;

  public ChatServer_Factory(Provider<AppDB> appDBProvider,
      Provider<PrefManager> prefManagerProvider, Provider<BillingProvider> billingProvider) {
    this.appDBProvider = appDBProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.billingProvider = billingProvider;
  }

  @Override
  public ChatServer get() {
    // Each call resolves all three providers and constructs a new ChatServer. Any sharing comes
    // from how those providers are scoped.
    return newInstance(appDBProvider.get(), prefManagerProvider.get(), billingProvider.get());
  }

  public static ChatServer_Factory create(Provider<AppDB> appDBProvider,
      Provider<PrefManager> prefManagerProvider, Provider<BillingProvider> billingProvider) {
    return new ChatServer_Factory(appDBProvider, prefManagerProvider, billingProvider);
  }

  /**
   * Argument order must match the ChatServer constructor.
   */
  public static ChatServer newInstance(AppDB appDB, PrefManager prefManager,
      BillingProvider billingProvider) {
    return new ChatServer(appDB, prefManager, billingProvider);
  }
}
