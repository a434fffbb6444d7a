// Stand-in for com.google.mlkit.vision.text.latin.TextRecognizerOptions (ML Kit, not served):
// the Latin-script recognizer's default options.
package com.google.mlkit.vision.text.latin;

public class TextRecognizerOptions {
  public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

  private TextRecognizerOptions() {
  }
}
