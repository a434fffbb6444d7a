/*
 * Holds the body text and refresh image of message_error under a ConstraintLayout root. Every
 * instance is built by bind, reached directly or from inflate. bind looks up body and then refresh
 * and throws a NullPointerException naming the first missing id, so an instance always has both
 * views.
 */
package org.torrinix.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.torrinix.ai.chat.R;

public final class MessageErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final AppCompatImageView refresh;

  /**
   * Only bind calls this, with both views already found.
   */
  private MessageErrorBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView body,
      @NonNull AppCompatImageView refresh) {
    this.rootView = rootView;
    this.body = body;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.message_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageErrorBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the message after the block can name it.
    int id;
    // break leaves this block only on a failed lookup; success returns from inside.
    missingId: {
      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.refresh;
      AppCompatImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MessageErrorBinding((ConstraintLayout) rootView, body, refresh);
    }
    // Example: a missing refresh leaves id at R.id.refresh, whose full name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
