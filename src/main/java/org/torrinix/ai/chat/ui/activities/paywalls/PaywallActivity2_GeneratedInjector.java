/*
 * Entry point in Hilt's activity component; casting the component to it gives the single method
 * that injects a PaywallActivity2 instance.
 */
package org.torrinix.ai.chat.ui.activities.paywalls;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaywallActivity2.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PaywallActivity2_GeneratedInjector {
  void injectPaywallActivity2(PaywallActivity2 paywallActivity2);
}
