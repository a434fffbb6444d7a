/*
 * Wraps the chat screen layout in a typed holder. inflate builds the view tree from
 * R.layout.activity_chat and hands its root to bind, which looks up eight required child views by
 * id in a fixed order. The nested input area is wrapped in its own InputLayoutBinding. A holder is
 * created only when all eight views are found, so every field is set exactly once and none is
 * null.
 */
package org.torrinix.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.torrinix.ai.chat.R;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its RelativeLayout type matches the cast bind
   * applies to the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView export;

  /**
   * A nested binding rather than a view, so callers reach the input area's children through this
   * object.
   */
  @NonNull
  public final InputLayoutBinding inputLayout;

  @NonNull
  public final AppCompatImageView premium;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView remMessages;

  @NonNull
  public final MaterialCardView scrollDownBtn;

  @NonNull
  public final LinearLayoutCompat toolbar;

  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView close,
      @NonNull AppCompatImageView export, @NonNull InputLayoutBinding inputLayout,
      @NonNull AppCompatImageView premium, @NonNull RecyclerView recycler,
      @NonNull AppCompatTextView remMessages, @NonNull MaterialCardView scrollDownBtn,
      @NonNull LinearLayoutCompat toolbar) {
    this.rootView = rootView;
    this.close = close;
    this.export = export;
    this.inputLayout = inputLayout;
    this.premium = premium;
    this.recycler = recycler;
    this.remMessages = remMessages;
    this.scrollDownBtn = scrollDownBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is attached nowhere, and the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the layout's own root, which bind needs. The parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // A true attachToParent with a null parent reaches parent.addView and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before the null check, so a break leaves id holding the first
    // missing view's id, and no later lookups run.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.export;
      AppCompatImageView export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      // Fetched as a plain View because it goes to InputLayoutBinding.bind. Anything thrown there
      // escapes before premium and the later ids are searched.
      View inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      InputLayoutBinding binding_inputLayout = InputLayoutBinding.bind(inputLayout);

      id = R.id.premium;
      AppCompatImageView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.remMessages;
      AppCompatTextView remMessages = ViewBindings.findChildViewById(rootView, id);
      if (remMessages == null) {
        break missingId;
      }

      id = R.id.scrollDownBtn;
      MaterialCardView scrollDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (scrollDownBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout. It runs only
      // after all eight children were found.
      return new ActivityChatBinding((RelativeLayout) rootView, close, export,
          binding_inputLayout, premium, recycler, remMessages, scrollDownBtn, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
