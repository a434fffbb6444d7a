/*
 * Entry point installed in the fragment component. It exposes one method that injects fields into
 * a TextRecognLoadConfirmDialog, so that fragment's component must implement it.
 */
package org.torrinix.ai.chat.ui.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TextRecognLoadConfirmDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TextRecognLoadConfirmDialog_GeneratedInjector {
  void injectTextRecognLoadConfirmDialog(TextRecognLoadConfirmDialog textRecognLoadConfirmDialog);
}
