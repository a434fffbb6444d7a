// Stand-in for com.google.mlkit.vision.text.TextRecognizer (ML Kit, not served). It is an optional
// Play services module, as in ML Kit's unbundled text recognition.
package com.google.mlkit.vision.text;

import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

public interface TextRecognizer extends OptionalModuleApi {
  Task<Text> process(InputImage image);
}
