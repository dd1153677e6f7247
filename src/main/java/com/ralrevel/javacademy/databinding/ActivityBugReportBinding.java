/*
 * Builds the bug report form's binding: ten child views, covering the title and description fields
 * with their TextInputLayouts, device information, two send buttons, the progress bar and the
 * status text, are found by ID under the LinearLayout root and kept as final public fields. Both
 * inflate overloads pass the new tree to bind. bind either returns a binding with every field
 * non-null or throws a NullPointerException naming the first ID it did not find. The fields never
 * change after construction.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrevel.javacademy.R;

/**
 * Typed references to the bug report form: title and description fields, device information, send buttons and
 * status. The root must be a LinearLayout.
 */
public final class ActivityBugReportBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSendEmail;

  @NonNull
  public final MaterialButton btnSendWhatsApp;

  @NonNull
  public final TextInputEditText etBugDescription;

  @NonNull
  public final TextInputEditText etBugTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilBugDescription;

  @NonNull
  public final TextInputLayout tilBugTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvStatus;

  /**
   * Called only by bind, after each of the ten lookups has returned a view.
   */
  private ActivityBugReportBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSendEmail, @NonNull MaterialButton btnSendWhatsApp,
      @NonNull TextInputEditText etBugDescription, @NonNull TextInputEditText etBugTitle,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilBugDescription,
      @NonNull TextInputLayout tilBugTitle, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvDeviceInfo, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnSendEmail = btnSendEmail;
    this.btnSendWhatsApp = btnSendWhatsApp;
    this.etBugDescription = etBugDescription;
    this.etBugTitle = etBugTitle;
    this.progressBar = progressBar;
    this.tilBugDescription = tilBugDescription;
    this.tilBugTitle = tilBugTitle;
    this.toolbar = toolbar;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBugReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false. The root's layout_ attributes then have no parent
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBugReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is always the layout's own root. The view is then
    // added by hand, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bug_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBugReportBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it holding the ID that was missing.
    int id;
    // Stops at the first view not found, leaving id set to that view's ID for the error message.
    missingId: {
      // The order is alphabetical by field name, so the et fields come before the til fields. With
      // both etBugDescription and tilBugTitle missing, the message names etBugDescription.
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

      id = R.id.etBugDescription;
      TextInputEditText etBugDescription = ViewBindings.findChildViewById(rootView, id);
      if (etBugDescription == null) {
        break missingId;
      }

      id = R.id.etBugTitle;
      TextInputEditText etBugTitle = ViewBindings.findChildViewById(rootView, id);
      if (etBugTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilBugDescription;
      TextInputLayout tilBugDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilBugDescription == null) {
        break missingId;
      }

      id = R.id.tilBugTitle;
      TextInputLayout tilBugTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilBugTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDeviceInfo;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Cast to LinearLayout only after the ten lookups succeed. A root of another type throws a
      // ClassCastException at this point.
      return new ActivityBugReportBinding((LinearLayout) rootView, btnSendEmail, btnSendWhatsApp,
          etBugDescription, etBugTitle, progressBar, tilBugDescription, tilBugTitle, toolbar,
          tvDeviceInfo, tvStatus);
    }
    // getResourceName gives the package:type/name form of the ID, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
