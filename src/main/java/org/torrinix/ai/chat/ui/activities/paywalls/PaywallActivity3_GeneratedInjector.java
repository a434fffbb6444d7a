/*
 * Entry point in Hilt's activity component; once the component is cast to it, its single method
 * injects a PaywallActivity3 instance.
 */
package org.torrinix.ai.chat.ui.activities.paywalls;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaywallActivity3.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PaywallActivity3_GeneratedInjector {
  void injectPaywallActivity3(PaywallActivity3 paywallActivity3);
}
