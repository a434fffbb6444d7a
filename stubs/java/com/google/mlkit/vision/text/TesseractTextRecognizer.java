// Stand-in for ML Kit's Latin text recognizer (not served, and its model cannot run on the JVM):
// writes the image to a temporary file and runs Debian's tesseract (package tesseract-ocr) on it
// in a background thread. The task completes with tesseract's text, trimmed, or its failure.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class TesseractTextRecognizer implements TextRecognizer {

  @Override
  public Task<Text> process(InputImage image) {
    TaskCompletionSource<Text> source = new TaskCompletionSource<>();
    Thread worker = new Thread(() -> {
      try {
        source.setResult(new Text(recognize(image.getFileBytes())));
      } catch (Exception e) {
        source.setException(e);
      }
    }, "tesseract");
    worker.setDaemon(true);
    worker.start();
    return source.getTask();
  }

  private static String recognize(byte[] imageBytes) throws IOException, InterruptedException {
    File imageFile = File.createTempFile("ocr", ".img");
    try {
      Files.write(imageFile.toPath(), imageBytes);
      Process process = new ProcessBuilder("tesseract", imageFile.getAbsolutePath(), "stdout")
          .redirectError(ProcessBuilder.Redirect.DISCARD)
          .start();
      byte[] output = process.getInputStream().readAllBytes();
      int exitCode = process.waitFor();
      if (exitCode != 0) {
        throw new IOException("tesseract failed with exit code " + exitCode);
      }
      return new String(output, StandardCharsets.UTF_8).trim();
    } finally {
      imageFile.delete();
    }
  }
}
