/*
 * Builds ChatServer instances for Dagger from three providers: the app database, the preference
 * manager and the billing provider. Every call to get() pulls a value from each provider and
 * passes it to the ChatServer constructor, so the factory itself never holds a ChatServer between
 * calls.
 */
package org.torrinix.ai.chat.data.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.torrinix.ai.chat.billing.BillingProvider;
import org.torrinix.ai.chat.data.AppDB;
import org.torrinix.ai.chat.helpers.PrefManager;

public final class ChatServer_Factory implements Factory<ChatServer> {
  private final Provider<AppDB> appDBProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<BillingProvider> billingProviderProvider;

  public ChatServer_Factory(Provider<AppDB> appDBProvider,
      Provider<PrefManager> prefManagerProvider, Provider<BillingProvider> billingProviderProvider) {
    this.appDBProvider = appDBProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.billingProviderProvider = billingProviderProvider;
  }

  /**
   * Providers are resolved in the constructor's parameter order. Any scoping of the dependencies
   * comes from the providers.
   */
  @Override
  public ChatServer get() {
    return newInstance(appDBProvider.get(), prefManagerProvider.get(), billingProviderProvider.get());
  }

  /**
   * Dagger's wiring calls this static method in place of the constructor.
   */
  public static ChatServer_Factory create(Provider<AppDB> appDBProvider,
      Provider<PrefManager> prefManagerProvider, Provider<BillingProvider> billingProviderProvider) {
    return new ChatServer_Factory(appDBProvider, prefManagerProvider, billingProviderProvider);
  }

  /**
   * Building the object here lets code that already has its dependencies create a ChatServer
   * without providers.
   */
  public static ChatServer newInstance(AppDB appDB, PrefManager prefManager,
      BillingProvider billingProvider) {
    return new ChatServer(appDB, prefManager, billingProvider);
  }
}
