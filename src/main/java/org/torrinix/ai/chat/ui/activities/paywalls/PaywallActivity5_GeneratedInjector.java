/*
 * Entry point in Hilt's activity component; casting the component to it exposes the single method
 * that injects a PaywallActivity5 instance.
 */
package org.torrinix.ai.chat.ui.activities.paywalls;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaywallActivity5.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PaywallActivity5_GeneratedInjector {
  void injectPaywallActivity5(PaywallActivity5 paywallActivity5);
}
