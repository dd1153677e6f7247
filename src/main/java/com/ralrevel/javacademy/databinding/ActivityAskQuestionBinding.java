/*
 * Builds the question form's binding: nine child views, from the two send buttons and the category
 * ChipGroup to the progress bar and status TextView, are found by ID under the LinearLayout root
 * and kept as final public fields. inflate builds the view tree and passes it to bind, which is
 * also the entry point for a tree inflated elsewhere. The result is either a binding with every
 * reference filled, or a NullPointerException naming the first missing ID. Code that uses the
 * fields therefore needs no null checks.
 */
package com.ralrevel.javacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrevel.javacademy.R;

/**
 * Typed references to the question form: category chips, question and snippet fields, send buttons and status. The
 * root must be a LinearLayout.
 */
public final class ActivityAskQuestionBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSendEmail;

  @NonNull
  public final MaterialButton btnSendWhatsApp;

  @NonNull
  public final ChipGroup chipGroupCategory;

  @NonNull
  public final TextInputEditText etCodeSnippet;

  @NonNull
  public final TextInputEditText etQuestion;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilQuestion;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reached only from bind, and only once every one of the nine lookups has returned a view.
   */
  private ActivityAskQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSendEmail, @NonNull MaterialButton btnSendWhatsApp,
      @NonNull ChipGroup chipGroupCategory, @NonNull TextInputEditText etCodeSnippet,
      @NonNull TextInputEditText etQuestion, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout tilQuestion, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnSendEmail = btnSendEmail;
    this.btnSendWhatsApp = btnSendWhatsApp;
    this.chipGroupCategory = chipGroupCategory;
    this.etCodeSnippet = etCodeSnippet;
    this.etQuestion = etQuestion;
    this.progressBar = progressBar;
    this.tilQuestion = tilQuestion;
    this.toolbar = toolbar;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand when attachToParent is true. That
    // way root is the layout's own root and never the parent. parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_ask_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskQuestionBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    // Stops at the first view not found, leaving id set to that view's ID for the error message.
    missingId: {
      // Lookups follow the alphabetical order of the field names. With both btnSendWhatsApp and
      // tvStatus missing, the exception names btnSendWhatsApp.
      id = R.id.btnSendEmail;
      MaterialButton btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.btnSendWhatsApp;
      MaterialButton btnSendWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendWhatsApp == null) {
        break missingId;
      }

      id = R.id.chipGroupCategory;
      ChipGroup chipGroupCategory = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCategory == null) {
        break missingId;
      }

      id = R.id.etCodeSnippet;
      TextInputEditText etCodeSnippet = ViewBindings.findChildViewById(rootView, id);
      if (etCodeSnippet == null) {
        break missingId;
      }

      id = R.id.etQuestion;
      TextInputEditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilQuestion;
      TextInputLayout tilQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tilQuestion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass. A root that is not a LinearLayout fails here
      // with a ClassCastException instead.
      return new ActivityAskQuestionBinding((LinearLayout) rootView, btnSendEmail, btnSendWhatsApp,
          chipGroupCategory, etCodeSnippet, etQuestion, progressBar, tilQuestion, toolbar, tvStatus);
    }
    // Converts the numeric ID to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
