/*
 * Declares the fragment-component method that fills MainChatFragment's injected fields, as the
 * activities' inject() methods do with their own injectors.
 */
package org.torrinix.ai.chat.ui.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainChatFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainChatFragment_GeneratedInjector {
  void injectMainChatFragment(MainChatFragment mainChatFragment);
}
