/*
 * Gives typed access to rate_layout, under a LinearLayoutCompat root: an exit button, a rate
 * button and a BaseRatingBar from com.willy.ratingbar. Instances come only from bind, reached
 * directly or through inflate. bind resolves btnExit, btnRate and ratingBar in that order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package org.torrinix.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.willy.ratingbar.BaseRatingBar;

import org.torrinix.ai.chat.R;

public final class RateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final MaterialButton btnRate;

  /**
   * Typed as BaseRatingBar, so any subclass of it at R.id.ratingBar is accepted.
   */
  @NonNull
  public final BaseRatingBar ratingBar;

  private RateLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton btnExit,
      @NonNull MaterialButton btnRate, @NonNull BaseRatingBar ratingBar) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnRate = btnRate;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind gets the layout root; attaching follows only when asked.
    View root = inflater.inflate(R.layout.rate_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, for the error after the block.
    int id;
    missingId: {
      id = R.id.btnExit;
      MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnRate;
      MaterialButton btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // Checked last, so it is reported only when both buttons were found.
      BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat.
      return new RateLayoutBinding((LinearLayoutCompat) rootView, btnExit, btnRate, ratingBar);
    }
    // Reached only through a break; id names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
