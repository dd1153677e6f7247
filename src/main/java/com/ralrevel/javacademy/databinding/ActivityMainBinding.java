/*
 * Builds the home screen's binding: the two category cards and the NexaIDE TextView are found by
 * ID under the LinearLayout root and stored as final public fields. inflate builds the tree and
 * hands it to bind. bind returns a fully filled binding or throws a NullPointerException naming
 * the first missing ID.
 */
package com.ralrevel.javacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralrevel.javacademy.R;

/**
 * Typed references to the two category cards and the NexaIDE text of the home screen layout. The root must be a
 * LinearLayout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView androidCard;

  @NonNull
  public final MaterialCardView javaCard;

  @NonNull
  public final TextView tvNexaIde;

  /**
   * Reached only from bind, once all three views have been found.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView androidCard, @NonNull MaterialCardView javaCard,
      @NonNull TextView tvNexaIde) {
    this.rootView = rootView;
    this.androidCard = androidCard;
    this.javaCard = javaCard;
    this.tvNexaIde = tvNexaIde;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own root. When attachToParent is true it
    // is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first view not found, leaving id set to that view's ID for the error message.
    missingId: {
      // Lookups run androidCard, javaCard, then tvNexaIde. If both cards are missing, the message
      // names androidCard.
      id = R.id.androidCard;
      MaterialCardView androidCard = ViewBindings.findChildViewById(rootView, id);
      if (androidCard == null) {
        break missingId;
      }

      id = R.id.javaCard;
      MaterialCardView javaCard = ViewBindings.findChildViewById(rootView, id);
      if (javaCard == null) {
        break missingId;
      }

      id = R.id.tvNexaIde;
      TextView tvNexaIde = ViewBindings.findChildViewById(rootView, id);
      if (tvNexaIde == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three lookups succeed. A different root
      // type throws a ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, androidCard, javaCard, tvNexaIde);
    }
    // Converts the numeric ID into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
