// Stand-in for com.google.mlkit.nl.languageid.LanguageIdentification (ML Kit, not served): hands
// out the identifier backed by optimaize's language detector.
package com.google.mlkit.nl.languageid;

public final class LanguageIdentification {
  private LanguageIdentification() {
  }

  public static LanguageIdentifier getClient() {
    return new OptimaizeLanguageIdentifier();
  }
}
