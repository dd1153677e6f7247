/*
 * Builds the notes reader's binding: the WebView and the loadingLayout overlay are found by ID
 * under the LinearLayout root and kept as final public fields. inflate passes the new tree to
 * bind. bind either returns both references non-null or throws a NullPointerException naming the
 * first missing ID.
 */
package com.ralrevel.javacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrevel.javacademy.R;

/**
 * Typed references to the notes WebView and the loading overlay above it. The root must be a LinearLayout.
 */
public final class ActivityNotesReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a LinearLayout like the root, but it is a separate child view with its own ID, not
   * rootView.
   */
  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final WebView webView;

  private ActivityNotesReaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotesReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand only when attachToParent is true, so
    // root is never the parent.
    View root = inflater.inflate(R.layout.activity_notes_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesReaderBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first view not found, leaving id set to that view's ID for the error message.
    missingId: {
      // loadingLayout is looked up before webView. If both are missing, the message names
      // loadingLayout.
      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Cast only after both lookups pass. A root that is not a LinearLayout throws a
      // ClassCastException.
      return new ActivityNotesReaderBinding((LinearLayout) rootView, loadingLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
