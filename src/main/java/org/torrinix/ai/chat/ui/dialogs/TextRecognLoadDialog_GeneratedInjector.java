/*
 * Fragment-component entry point with one method that injects a TextRecognLoadDialog.
 * Hilt_TextRecognLoadDialog.inject reaches it by casting its component.
 */
package org.torrinix.ai.chat.ui.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TextRecognLoadDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TextRecognLoadDialog_GeneratedInjector {
  void injectTextRecognLoadDialog(TextRecognLoadDialog textRecognLoadDialog);
}
