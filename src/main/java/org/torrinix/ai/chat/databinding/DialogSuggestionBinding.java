/*
 * Gives typed access to the dialog_suggestion layout's root, its close image and its
 * SuggestionLayout. Callers get an instance either by inflating through the two inflate overloads
 * or by binding a view that is already inflated. Every path ends in bind, which checks close and
 * then suggestionLayout and throws on the first one missing.
 */
package org.torrinix.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.torrinix.ai.chat.R;
import org.torrinix.ai.chat.ui.views.SuggestionLayout;

/**
 * Binding for dialog_suggestion, the bottom sheet holding the suggestion panel.
 */
public final class DialogSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final SuggestionLayout suggestionLayout;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private DialogSuggestionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView close, @NonNull SuggestionLayout suggestionLayout) {
    this.rootView = rootView;
    this.close = close;
    this.suggestionLayout = suggestionLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that the view returned here is the layout's own root,
    // which bind then casts.
    View root = inflater.inflate(R.layout.dialog_suggestion, parent, false);
    // A true flag with a null parent throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuggestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in field order, so when both views are absent the error names close, not
    // suggestionLayout.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.suggestionLayout;
      SuggestionLayout suggestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestionLayout == null) {
        break missingId;
      }

      // The root of dialog_suggestion must be a LinearLayoutCompat for this cast to succeed.
      return new DialogSuggestionBinding((LinearLayoutCompat) rootView, close, suggestionLayout);
    }
    // Turns the numeric id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
