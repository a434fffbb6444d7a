/*
 * Supplies GalleryPickLauncher objects for Dagger: get() asks the stored provider for a Context
 * and hands it to newInstance, which builds the launcher.
 */
package org.torrinix.ai.chat.textrec;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryPickLauncher_Factory implements Factory<GalleryPickLauncher> {
  private final Provider<Context> contextProvider;

  public GalleryPickLauncher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GalleryPickLauncher get() {
    // Each call asks the provider again and builds a new launcher, since nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static GalleryPickLauncher_Factory create(Provider<Context> contextProvider) {
    return new GalleryPickLauncher_Factory(contextProvider);
  }

  public static GalleryPickLauncher newInstance(Context context) {
    return new GalleryPickLauncher(context);
  }
}
