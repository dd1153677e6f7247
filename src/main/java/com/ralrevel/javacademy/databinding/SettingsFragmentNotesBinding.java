/*
 * Gives typed references to the views of the settings_fragment_notes layout: a ScrollView root, a
 * font size slider, its text label and a remember-page checkbox. inflate builds the tree from that
 * layout and passes it to bind, which finds the three children by ID in order. It throws a
 * NullPointerException naming the first one that is missing, so only a complete binding is ever
 * returned.
 */
package com.ralrevel.javacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.slider.Slider;
import com.ralrevel.javacademy.R;

/**
 * Created only by bind, after all three views have been found.
 */
public final class SettingsFragmentNotesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Slider fontSizeSlider;

  @NonNull
  public final TextView fontSizeText;

  @NonNull
  public final MaterialCheckBox rememberCurrentPage;

  /**
   * Private; bind calls it with the views in the order of its lookups.
   */
  private SettingsFragmentNotesBinding(@NonNull ScrollView rootView, @NonNull Slider fontSizeSlider,
      @NonNull TextView fontSizeText, @NonNull MaterialCheckBox rememberCurrentPage) {
    this.rootView = rootView;
    this.fontSizeSlider = fontSizeSlider;
    this.fontSizeText = fontSizeText;
    this.rememberCurrentPage = rememberCurrentPage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach.
   */
  @NonNull
  public static SettingsFragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflated root is returned, and a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.settings_fragment_notes, parent, false);
    // With attachToParent true and a null parent, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentNotesBinding bind(@NonNull View rootView) {
    // Keeps the latest looked-up ID, so the error after the block can name it.
    int id;
    missingId: {
      // The IDs here are camelCase, so the lookups must use these exact names.
      id = R.id.fontSizeSlider;
      Slider fontSizeSlider = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSlider == null) {
        break missingId;
      }

      id = R.id.fontSizeText;
      TextView fontSizeText = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeText == null) {
        break missingId;
      }

      id = R.id.rememberCurrentPage;
      MaterialCheckBox rememberCurrentPage = ViewBindings.findChildViewById(rootView, id);
      if (rememberCurrentPage == null) {
        break missingId;
      }

      // Reached only when the slider, the text and the checkbox are all non-null; the cast
      // requires a ScrollView root.
      return new SettingsFragmentNotesBinding((ScrollView) rootView, fontSizeSlider, fontSizeText,
          rememberCurrentPage);
    }
    // The missing ID's resource name goes into the message, for example one ending in
    // "id/fontSizeText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
