/*
 * Builds the about screen's binding: eleven child views (the collapsing toolbar, the toolbar and
 * nine contact buttons) are looked up by ID under the CoordinatorLayout root and kept as final
 * public fields. Both inflate overloads end in bind, and bind can also take a tree inflated
 * elsewhere. bind either returns a binding with every field set or throws a NullPointerException
 * naming the first ID it could not find. A binding that exists therefore never holds a null view,
 * and getRoot gives back the inflated tree itself.
 */
package com.ralrevel.javacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ralrevel.javacademy.R;

/**
 * Typed references to the about screen's toolbar, its collapsing title and the contact buttons. The root must be a
 * CoordinatorLayout.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to CoordinatorLayout. It is private and reached only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MaterialButton email;

  @NonNull
  public final MaterialButton facebook;

  @NonNull
  public final MaterialButton github;

  @NonNull
  public final MaterialButton instagram;

  @NonNull
  public final MaterialButton linkedin;

  @NonNull
  public final MaterialButton nevie;

  @NonNull
  public final MaterialButton telegram;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton whatsapp;

  @NonNull
  public final MaterialButton x;

  /**
   * Private, so bind is the only place that creates a binding, and it does so only after every
   * lookup has returned a view.
   */
  private ActivityAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull MaterialButton email,
      @NonNull MaterialButton facebook, @NonNull MaterialButton github,
      @NonNull MaterialButton instagram, @NonNull MaterialButton linkedin,
      @NonNull MaterialButton nevie, @NonNull MaterialButton telegram,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialButton whatsapp, @NonNull MaterialButton x) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.email = email;
    this.facebook = facebook;
    this.github = github;
    this.instagram = instagram;
    this.linkedin = linkedin;
    this.nevie = nevie;
    this.telegram = telegram;
    this.toolbar = toolbar;
    this.whatsapp = whatsapp;
    this.x = x;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes from
    // the XML have no parent to resolve against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false and adds the view by hand. With attachToRoot true,
    // inflate would return the parent rather than the layout's root, while here the layout
    // parameters still come from parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it still holds the ID of the view that was
    // missing.
    int id;
    // Stops at the first view not found, leaving id set to that view's ID for the error message.
    missingId: {
      // The lookups run in alphabetical order of the field names. When several views are missing,
      // the message names the first one in that order; for example, with email and x both absent
      // it reports email.
      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.email;
      MaterialButton email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.facebook;
      MaterialButton facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.github;
      MaterialButton github = ViewBindings.findChildViewById(rootView, id);
      if (github == null) {
        break missingId;
      }

      id = R.id.instagram;
      MaterialButton instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.linkedin;
      MaterialButton linkedin = ViewBindings.findChildViewById(rootView, id);
      if (linkedin == null) {
        break missingId;
      }

      id = R.id.nevie;
      MaterialButton nevie = ViewBindings.findChildViewById(rootView, id);
      if (nevie == null) {
        break missingId;
      }

      id = R.id.telegram;
      MaterialButton telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      MaterialButton whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      id = R.id.x;
      MaterialButton x = ViewBindings.findChildViewById(rootView, id);
      if (x == null) {
        break missingId;
      }

      // The cast happens only after all eleven lookups have succeeded. A root of another type then
      // fails with a ClassCastException, not the missing-view message.
      return new ActivityAboutBinding((CoordinatorLayout) rootView, collapsingToolbar, email,
          facebook, github, instagram, linkedin, nevie, telegram, toolbar, whatsapp, x);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
