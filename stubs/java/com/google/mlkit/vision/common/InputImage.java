// Stand-in for com.google.mlkit.vision.common.InputImage (ML Kit, not served): holds the bytes of
// an image file read through the ContentResolver; the text recognition stand-in hands them on.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class InputImage {
  private final byte[] fileBytes;

  private InputImage(byte[] fileBytes) {
    this.fileBytes = fileBytes;
  }

  public static InputImage fromFilePath(Context context, Uri imageUri) throws IOException {
    try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
      if (in == null) {
        throw new IOException("Cannot open " + imageUri);
      }
      return new InputImage(in.readAllBytes());
    }
  }

  /** The image file's bytes, as read by fromFilePath. */
  public byte[] getFileBytes() {
    return fileBytes;
  }
}
