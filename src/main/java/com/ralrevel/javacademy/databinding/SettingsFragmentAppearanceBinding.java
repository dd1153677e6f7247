/*
 * Gives typed, non-null references to the views of the settings_fragment_appearance layout: a
 * ScrollView root, eight theme cards and eight theme preview views. Both inflate methods build the
 * view tree from that layout and pass its root to bind. bind looks up every required child by ID
 * in a fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names that ID. The constructor is private and only bind calls it, after all sixteen lookups
 * succeed, so every public field of a returned binding refers to a real view.
 */
package com.ralrevel.javacademy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralrevel.javacademy.R;

/**
 * Built only through bind, so holding an instance means every listed view was found beneath the
 * root.
 */
public final class SettingsFragmentAppearanceBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and bind casts the passed root to ScrollView
   * before storing it here.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The eight card fields are found by the card_theme_* IDs and typed as MaterialCardView, so the
   * layout must use that class or a subclass for each of them.
   */
  @NonNull
  public final MaterialCardView cardThemeDarcla;

  @NonNull
  public final MaterialCardView cardThemeDark;

  @NonNull
  public final MaterialCardView cardThemeDracula;

  @NonNull
  public final MaterialCardView cardThemeIslandsDark;

  @NonNull
  public final MaterialCardView cardThemeIslandsLight;

  @NonNull
  public final MaterialCardView cardThemeLight;

  @NonNull
  public final MaterialCardView cardThemeMonetDark;

  @NonNull
  public final MaterialCardView cardThemeMonetLight;

  /**
   * The eight preview fields are typed as plain View, so bind accepts any view class for the
   * theme_preview_* IDs.
   */
  @NonNull
  public final View themePreviewDarcla;

  @NonNull
  public final View themePreviewDark;

  @NonNull
  public final View themePreviewDracula;

  @NonNull
  public final View themePreviewIslandsDark;

  @NonNull
  public final View themePreviewIslandsLight;

  @NonNull
  public final View themePreviewLight;

  @NonNull
  public final View themePreviewMonetDark;

  @NonNull
  public final View themePreviewMonetLight;

  /**
   * Private, so callers must go through bind; the order of the arguments matches the order of the
   * lookups in bind.
   */
  private SettingsFragmentAppearanceBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView cardThemeDarcla, @NonNull MaterialCardView cardThemeDark,
      @NonNull MaterialCardView cardThemeDracula, @NonNull MaterialCardView cardThemeIslandsDark,
      @NonNull MaterialCardView cardThemeIslandsLight, @NonNull MaterialCardView cardThemeLight,
      @NonNull MaterialCardView cardThemeMonetDark, @NonNull MaterialCardView cardThemeMonetLight,
      @NonNull View themePreviewDarcla, @NonNull View themePreviewDark,
      @NonNull View themePreviewDracula, @NonNull View themePreviewIslandsDark,
      @NonNull View themePreviewIslandsLight, @NonNull View themePreviewLight,
      @NonNull View themePreviewMonetDark, @NonNull View themePreviewMonetLight) {
    this.rootView = rootView;
    this.cardThemeDarcla = cardThemeDarcla;
    this.cardThemeDark = cardThemeDark;
    this.cardThemeDracula = cardThemeDracula;
    this.cardThemeIslandsDark = cardThemeIslandsDark;
    this.cardThemeIslandsLight = cardThemeIslandsLight;
    this.cardThemeLight = cardThemeLight;
    this.cardThemeMonetDark = cardThemeMonetDark;
    this.cardThemeMonetLight = cardThemeMonetLight;
    this.themePreviewDarcla = themePreviewDarcla;
    this.themePreviewDark = themePreviewDark;
    this.themePreviewDracula = themePreviewDracula;
    this.themePreviewIslandsDark = themePreviewIslandsDark;
    this.themePreviewIslandsLight = themePreviewIslandsLight;
    this.themePreviewLight = themePreviewLight;
    this.themePreviewMonetDark = themePreviewMonetDark;
    this.themePreviewMonetLight = themePreviewMonetLight;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the returned root is not added to any view group.
   */
  @NonNull
  public static SettingsFragmentAppearanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentAppearanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so LayoutInflater returns the inflated root itself
    // rather than the parent, while a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.settings_fragment_appearance, parent, false);
    // Attaching by hand keeps the root returned above; with attachToParent true and a null parent,
    // the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentAppearanceBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it still names the view that was
    // missing.
    int id;
    // Any break leaves this block and skips the return at its end, so control falls through to the
    // error below.
    missingId: {
      id = R.id.card_theme_darcla;
      // Searches beneath rootView for the ID and yields null when no such view exists; a null
      // result ends the lookups at once.
      MaterialCardView cardThemeDarcla = ViewBindings.findChildViewById(rootView, id);
      if (cardThemeDarcla == null) {
        break missingId;
      }

      id = R.id.card_theme_dark;
      MaterialCardView cardThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (cardThemeDark == null) {
        break missingId;
      }

      id = R.id.card_theme_dracula;
      MaterialCardView cardThemeDracula = ViewBindings.findChildViewById(rootView, id);
      if (cardThemeDracula == null) {
        break missingId;
      }

      id = R.id.card_theme_islands_dark;
      MaterialCardView cardThemeIslandsDark = ViewBindings.findChildViewById(rootView, id);
      if (cardThemeIslandsDark == null) {
        break missingId;
      }

      id = R.id.card_theme_islands_light;
      MaterialCardView cardThemeIslandsLight = ViewBindings.findChildViewById(rootView, id);
      if (cardThemeIslandsLight == null) {
        break missingId;
      }

      id = R.id.card_theme_light;
      MaterialCardView cardThemeLight = ViewBindings.findChildViewById(rootView, id);
      if (cardThemeLight == null) {
        break missingId;
      }

      id = R.id.card_theme_monet_dark;
      MaterialCardView cardThemeMonetDark = ViewBindings.findChildViewById(rootView, id);
      if (cardThemeMonetDark == null) {
        break missingId;
      }

      id = R.id.card_theme_monet_light;
      MaterialCardView cardThemeMonetLight = ViewBindings.findChildViewById(rootView, id);
      if (cardThemeMonetLight == null) {
        break missingId;
      }

      // The preview lookups use the same pattern, but with View as the target type.
      id = R.id.theme_preview_darcla;
      View themePreviewDarcla = ViewBindings.findChildViewById(rootView, id);
      if (themePreviewDarcla == null) {
        break missingId;
      }

      id = R.id.theme_preview_dark;
      View themePreviewDark = ViewBindings.findChildViewById(rootView, id);
      if (themePreviewDark == null) {
        break missingId;
      }

      id = R.id.theme_preview_dracula;
      View themePreviewDracula = ViewBindings.findChildViewById(rootView, id);
      if (themePreviewDracula == null) {
        break missingId;
      }

      id = R.id.theme_preview_islands_dark;
      View themePreviewIslandsDark = ViewBindings.findChildViewById(rootView, id);
      if (themePreviewIslandsDark == null) {
        break missingId;
      }

      id = R.id.theme_preview_islands_light;
      View themePreviewIslandsLight = ViewBindings.findChildViewById(rootView, id);
      if (themePreviewIslandsLight == null) {
        break missingId;
      }

      id = R.id.theme_preview_light;
      View themePreviewLight = ViewBindings.findChildViewById(rootView, id);
      if (themePreviewLight == null) {
        break missingId;
      }

      id = R.id.theme_preview_monet_dark;
      View themePreviewMonetDark = ViewBindings.findChildViewById(rootView, id);
      if (themePreviewMonetDark == null) {
        break missingId;
      }

      id = R.id.theme_preview_monet_light;
      View themePreviewMonetLight = ViewBindings.findChildViewById(rootView, id);
      if (themePreviewMonetLight == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups are non-null; if the root is not a ScrollView, this
      // cast throws a ClassCastException.
      return new SettingsFragmentAppearanceBinding((ScrollView) rootView, cardThemeDarcla,
          cardThemeDark, cardThemeDracula, cardThemeIslandsDark, cardThemeIslandsLight,
          cardThemeLight, cardThemeMonetDark, cardThemeMonetLight, themePreviewDarcla,
          themePreviewDark, themePreviewDracula, themePreviewIslandsDark, themePreviewIslandsLight,
          themePreviewLight, themePreviewMonetDark, themePreviewMonetLight);
    }
    // Turns the numeric ID into its resource name, so a missing dark card gives a message ending
    // in "id/card_theme_dark".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
