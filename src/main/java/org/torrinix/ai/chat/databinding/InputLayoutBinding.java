/*
 * Gives typed access to the four child views of the input_layout layout, an edit field, two card
 * views and an image view, under a ConstraintLayout root. inflate builds the tree and hands it to
 * bind. bind looks up each child by id and throws a NullPointerException naming the first one it
 * cannot find. Only when all four are present does the private constructor store them in final
 * fields.
 */
package org.torrinix.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.torrinix.ai.chat.R;

public final class InputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final MaterialCardView inputBox;

  @NonNull
  public final AppCompatImageView scan;

  @NonNull
  public final MaterialCardView send;

  private InputLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText input,
      @NonNull MaterialCardView inputBox, @NonNull AppCompatImageView scan,
      @NonNull MaterialCardView send) {
    this.rootView = rootView;
    this.input = input;
    this.inputBox = inputBox;
    this.scan = scan;
    this.send = send;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so inflate returns the layout root itself, which bind needs; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.input_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order of checks is input, inputBox, scan, send; with inputBox and send both absent, the
    // error names inputBox.
    missingId: {
      id = R.id.input;
      AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputBox;
      MaterialCardView inputBox = ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      id = R.id.scan;
      AppCompatImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialCardView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // when all four children were found.
      return new InputLayoutBinding((ConstraintLayout) rootView, input, inputBox, scan, send);
    }
    // id still holds the id whose lookup failed, because each break comes right after the matching
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
