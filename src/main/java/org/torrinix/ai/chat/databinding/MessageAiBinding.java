/*
 * Wraps one inflated message_ai layout in typed fields: a text view with a LinearLayoutCompat,
 * four image views and a card view, all under a ConstraintLayout root. The inflate overloads
 * create the tree and forward it to bind. bind checks the seven children in field order and throws
 * on the first absent one, so a binding object exists only when every child is present. Fields are
 * final, so binding a different view tree needs a new bind call rather than reuse of an old
 * instance.
 */
package org.torrinix.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.torrinix.ai.chat.R;

public final class MessageAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final LinearLayoutCompat bodyBox;

  @NonNull
  public final AppCompatImageView copy;

  @NonNull
  public final AppCompatImageView refresh;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final AppCompatImageView speek;

  @NonNull
  public final MaterialCardView suggestion;

  /**
   * Called only from bind, with arguments in the same order as the lookups.
   */
  private MessageAiBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView body,
      @NonNull LinearLayoutCompat bodyBox, @NonNull AppCompatImageView copy,
      @NonNull AppCompatImageView refresh, @NonNull AppCompatImageView share,
      @NonNull AppCompatImageView speek, @NonNull MaterialCardView suggestion) {
    this.rootView = rootView;
    this.body = body;
    this.bodyBox = bodyBox;
    this.copy = copy;
    this.refresh = refresh;
    this.share = share;
    this.speek = speek;
    this.suggestion = suggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the parent only supplies layout params; attaching is deferred so
    // that the returned view is message_ai's own root.
    View root = inflater.inflate(R.layout.message_ai, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters only for the error text: with copy and share both absent, the message names
    // copy because it is checked first.
    missingId: {
      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bodyBox;
      LinearLayoutCompat bodyBox = ViewBindings.findChildViewById(rootView, id);
      if (bodyBox == null) {
        break missingId;
      }

      id = R.id.copy;
      AppCompatImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.refresh;
      AppCompatImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.speek;
      AppCompatImageView speek = ViewBindings.findChildViewById(rootView, id);
      if (speek == null) {
        break missingId;
      }

      id = R.id.suggestion;
      MaterialCardView suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces as ClassCastException only after
      // every child lookup has passed.
      return new MessageAiBinding((ConstraintLayout) rootView, body, bodyBox, copy, refresh, share,
          speek, suggestion);
    }
    // Builds the error from the id of the failed lookup, converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
