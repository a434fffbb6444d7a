/*
 * Wraps one item_history view: the body and time text views and a more image under a
 * ConstraintLayout root. A caller either inflates a new row, which flows into bind, or calls bind
 * on a row view it already has. bind finds body, more and time in that order, and a missing one
 * aborts with a NullPointerException naming its id. The fields are final and public, so code
 * holding an instance reads the views directly without further lookups.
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

/**
 * Binding for item_history. body sits directly in the root ConstraintLayout, so its layout params
 * are ConstraintLayout.LayoutParams.
 */
public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final AppCompatTextView time;

  private ItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView body,
      @NonNull AppCompatImageView more, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.body = body;
    this.more = more;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent leaves the root with no layout params from a parent; the
   * three-argument overload with a parent avoids that.
   */
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    // Needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups go body, more, time; the first missing one is the one reported.
    missingId: {
      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root of item_history must be a ConstraintLayout for this cast.
      return new ItemHistoryBinding((ConstraintLayout) rootView, body, more, time);
    }
    // Builds the message from the id left by the failing step, for example R.id.more when the
    // image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
