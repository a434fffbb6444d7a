/*
 * Collects the views of fragment_main_chat: the history list with its title box and see-all text,
 * the suggestion panel, and two included layouts wrapped in AskLayoutBinding and
 * InputLayoutBinding. bind walks the ids in a fixed order. For each include it finds the include's
 * root view and passes it at once to that binding's own bind, so a nested failure surfaces before
 * later ids are looked up. inflate inflates detached and attaches afterwards only if asked, so
 * bind receives the fragment's own root.
 */
package org.torrinix.ai.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.torrinix.ai.chat.R;
import org.torrinix.ai.chat.ui.views.SuggestionLayout;

/**
 * Binding for fragment_main_chat. askLayout and inputLayout are included layouts, bound by their
 * own binding classes.
 */
public final class FragmentMainChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding for the askLayout include, built from the view found under R.id.askLayout.
   */
  @NonNull
  public final AskLayoutBinding askLayout;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final LinearLayoutCompat historyTitleBox;

  /**
   * Nested binding for the inputLayout include, built the same way as askLayout.
   */
  @NonNull
  public final InputLayoutBinding inputLayout;

  @NonNull
  public final AppCompatTextView seeAllHistory;

  @NonNull
  public final SuggestionLayout suggestionLayout;

  private FragmentMainChatBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AskLayoutBinding askLayout, @NonNull RecyclerView historyRecycler,
      @NonNull LinearLayoutCompat historyTitleBox, @NonNull InputLayoutBinding inputLayout,
      @NonNull AppCompatTextView seeAllHistory, @NonNull SuggestionLayout suggestionLayout) {
    this.rootView = rootView;
    this.askLayout = askLayout;
    this.historyRecycler = historyRecycler;
    this.historyTitleBox = historyTitleBox;
    this.inputLayout = inputLayout;
    this.seeAllHistory = seeAllHistory;
    this.suggestionLayout = suggestionLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; the root is added as its last child after
   * inflation.
   */
  @NonNull
  public static FragmentMainChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.askLayout;
      // Looked up as a plain View, because checking its class is left to AskLayoutBinding.bind.
      View askLayout = ViewBindings.findChildViewById(rootView, id);
      if (askLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes out of this method unchanged; the
      // missing-id message below is not built for it.
      AskLayoutBinding binding_askLayout = AskLayoutBinding.bind(askLayout);

      id = R.id.historyRecycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.historyTitleBox;
      LinearLayoutCompat historyTitleBox = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleBox == null) {
        break missingId;
      }

      // Same pattern as askLayout: the include's root must be found before InputLayoutBinding.bind
      // runs on it.
      id = R.id.inputLayout;
      View inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      InputLayoutBinding binding_inputLayout = InputLayoutBinding.bind(inputLayout);

      id = R.id.seeAllHistory;
      AppCompatTextView seeAllHistory = ViewBindings.findChildViewById(rootView, id);
      if (seeAllHistory == null) {
        break missingId;
      }

      // Last check. If this view and seeAllHistory are both absent, the message names
      // seeAllHistory, since it is checked first.
      id = R.id.suggestionLayout;
      SuggestionLayout suggestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestionLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a LinearLayoutCompat for the
      // cast.
      return new FragmentMainChatBinding((LinearLayoutCompat) rootView, binding_askLayout,
          historyRecycler, historyTitleBox, binding_inputLayout, seeAllHistory, suggestionLayout);
    }
    // id still holds the id of the step that broke out, for example R.id.historyTitleBox if that
    // box is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
