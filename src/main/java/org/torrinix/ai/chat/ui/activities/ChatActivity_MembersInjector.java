/*
 * Fills the injectable fields of a ChatActivity from seven providers. The constructor or create
 * stores the providers. injectMembers then calls get() on each provider in a fixed order and
 * passes each result to a matching static inject method, which assigns one field directly on the
 * activity. Because the fields are written as instance.field from this package, they cannot be
 * private in ChatActivity. The static methods can also be called on their own to set a single
 * field.
 */
package org.torrinix.ai.chat.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.torrinix.ai.chat.ads.RewardAdManager;
import org.torrinix.ai.chat.billing.BillingProvider;
import org.torrinix.ai.chat.helpers.MessageSpeaker;
import org.torrinix.ai.chat.helpers.PrefManager;
import org.torrinix.ai.chat.textrec.CameraPickLauncher;
import org.torrinix.ai.chat.textrec.GalleryPickLauncher;
import org.torrinix.ai.chat.textrec.TextRecognizerHelper;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  /**
   * The providers are held instead of their values, so every injectMembers call gets its objects
   * from them at that moment.
   */
  private final Provider<CameraPickLauncher> cameraPickLauncherProvider;

  private final Provider<GalleryPickLauncher> galleryPickLauncherProvider;

  private final Provider<MessageSpeaker> messageSpeakerProvider;

  private final Provider<BillingProvider> billingProviderProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<RewardAdManager> rewardAdManagerProvider;

  private final Provider<TextRecognizerHelper> textRecognizerHelperProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public ChatActivity_MembersInjector(Provider<CameraPickLauncher> cameraPickLauncherProvider,
      Provider<GalleryPickLauncher> galleryPickLauncherProvider,
      Provider<MessageSpeaker> messageSpeakerProvider, Provider<BillingProvider> billingProviderProvider,
      Provider<PrefManager> prefManagerProvider, Provider<RewardAdManager> rewardAdManagerProvider,
      Provider<TextRecognizerHelper> textRecognizerHelperProvider) {
    this.cameraPickLauncherProvider = cameraPickLauncherProvider;
    this.galleryPickLauncherProvider = galleryPickLauncherProvider;
    this.messageSpeakerProvider = messageSpeakerProvider;
    this.billingProviderProvider = billingProviderProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.rewardAdManagerProvider = rewardAdManagerProvider;
    this.textRecognizerHelperProvider = textRecognizerHelperProvider;
  }

  /**
   * Does the same as the constructor, but returns the object typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<ChatActivity> create(
      Provider<CameraPickLauncher> cameraPickLauncherProvider,
      Provider<GalleryPickLauncher> galleryPickLauncherProvider,
      Provider<MessageSpeaker> messageSpeakerProvider, Provider<BillingProvider> billingProviderProvider,
      Provider<PrefManager> prefManagerProvider, Provider<RewardAdManager> rewardAdManagerProvider,
      Provider<TextRecognizerHelper> textRecognizerHelperProvider) {
    return new ChatActivity_MembersInjector(cameraPickLauncherProvider, galleryPickLauncherProvider, messageSpeakerProvider, billingProviderProvider, prefManagerProvider, rewardAdManagerProvider, textRecognizerHelperProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    injectCameraPickLauncher(instance, cameraPickLauncherProvider.get());
    injectGalleryPickLauncher(instance, galleryPickLauncherProvider.get());
    injectMessageSpeaker(instance, messageSpeakerProvider.get());
    injectBillingProvider(instance, billingProviderProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
    injectRewardAdManager(instance, rewardAdManagerProvider.get());
    // The order is not significant here, since each step only assigns its own field and reads
    // nothing the others wrote.
    injectTextRecognizerHelper(instance, textRecognizerHelperProvider.get());
  }

  /**
   * Each static helper assigns the given value as is, with no null check, and overwrites any value
   * the field already holds.
   */
  public static void injectCameraPickLauncher(ChatActivity instance,
      CameraPickLauncher cameraPickLauncher) {
    instance.cameraPickLauncher = cameraPickLauncher;
  }

  public static void injectGalleryPickLauncher(ChatActivity instance,
      GalleryPickLauncher galleryPickLauncher) {
    instance.galleryPickLauncher = galleryPickLauncher;
  }

  public static void injectMessageSpeaker(ChatActivity instance, MessageSpeaker messageSpeaker) {
    instance.messageSpeaker = messageSpeaker;
  }

  public static void injectBillingProvider(ChatActivity instance,
      BillingProvider billingProvider) {
    instance.billingProvider = billingProvider;
  }

  public static void injectPrefManager(ChatActivity instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectRewardAdManager(ChatActivity instance,
      RewardAdManager rewardAdManager) {
    instance.rewardAdManager = rewardAdManager;
  }

  public static void injectTextRecognizerHelper(ChatActivity instance,
      TextRecognizerHelper textRecognizerHelper) {
    instance.textRecognizerHelper = textRecognizerHelper;
  }
}
