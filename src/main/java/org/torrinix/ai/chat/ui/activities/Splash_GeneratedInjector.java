/*
 * Entry point in Hilt's activity component whose one method fills Splash's four @Inject fields
 * when the component is cast to it.
 */
package org.torrinix.ai.chat.ui.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = Splash.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface Splash_GeneratedInjector {
  void injectSplash(Splash splash);
}
