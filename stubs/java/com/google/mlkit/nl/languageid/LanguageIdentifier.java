// Stand-in for com.google.mlkit.nl.languageid.LanguageIdentifier (ML Kit, not served).
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;

public interface LanguageIdentifier {
  /** Completes with the text's language tag (ISO 639-1, e.g. "en"), or "und" when unsure. */
  Task<String> identifyLanguage(String text);
}
