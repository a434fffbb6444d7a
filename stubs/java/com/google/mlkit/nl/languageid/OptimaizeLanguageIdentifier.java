// Stand-in for ML Kit's language identification model (not served): hands the text to
// com.optimaize.languagedetector in a background thread. Like ML Kit, it answers the most likely
// language when its probability reaches 0.5, else "und".
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;
import com.optimaize.langdetect.text.TextObjectFactory;

import java.io.IOException;
import java.util.List;

final class OptimaizeLanguageIdentifier implements LanguageIdentifier {
  private static final String UNDETERMINED_LANGUAGE_TAG = "und";

  private static final double CONFIDENCE_THRESHOLD = 0.5;

  private static LanguageDetector detector;

  private static final TextObjectFactory TEXT_OBJECT_FACTORY =
      CommonTextObjectFactories.forDetectingShortCleanText();

  @Override
  public Task<String> identifyLanguage(String text) {
    TaskCompletionSource<String> source = new TaskCompletionSource<>();
    // Each call starts its own daemon thread, whereas ML Kit runs identification on a background
    // executor. A daemon thread does not keep the JVM alive, so the task never completes if the
    // process exits first.
    Thread worker = new Thread(() -> {
      try {
        source.setResult(identify(text));
      } catch (Exception e) {
        source.setException(e);
      }
    }, "language-id");
    worker.setDaemon(true);
    worker.start();
    return source.getTask();
  }

  private static String identify(String text) throws IOException {
    List<DetectedLanguage> languages =
        detector().getProbabilities(TEXT_OBJECT_FACTORY.forText(text));
    DetectedLanguage best = null;
    for (DetectedLanguage language : languages) {
      if (best == null || language.getProbability() > best.getProbability()) {
        best = language;
      }
    }
    if (best == null || best.getProbability() < CONFIDENCE_THRESHOLD) {
      return UNDETERMINED_LANGUAGE_TAG;
    }
    return best.getLocale().getLanguage();
  }

  /** The built-in profiles load once, on first use. */
  private static synchronized LanguageDetector detector() throws IOException {
    if (detector == null) {
      detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
          .withProfiles(new LanguageProfileReader().readAllBuiltIn())
          .build();
    }
    return detector;
  }
}
