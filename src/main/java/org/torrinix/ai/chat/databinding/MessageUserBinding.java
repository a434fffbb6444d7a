/*
 * Binds the message_user layout, a ConstraintLayout root with a text view and a
 * LinearLayoutCompat, to two typed fields. inflate creates the view tree and hands it to bind.
 * bind checks body and then bodyBox, throws on the first one that is absent, and otherwise stores
 * both, together with the root, in final fields.
 */
package org.torrinix.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.torrinix.ai.chat.R;

public final class MessageUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final LinearLayoutCompat bodyBox;

  private MessageUserBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView body,
      @NonNull LinearLayoutCompat bodyBox) {
    this.rootView = rootView;
    this.body = body;
    this.bodyBox = bodyBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attach, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is false; adding it to the parent happens next,
    // and only when asked.
    View root = inflater.inflate(R.layout.message_user, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // body is checked before bodyBox, so if both are absent the error names body.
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new MessageUserBinding((ConstraintLayout) rootView, body, bodyBox);
    }
    // id holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
