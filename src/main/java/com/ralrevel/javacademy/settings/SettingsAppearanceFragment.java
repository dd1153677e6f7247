/*
 * Shows a set of theme cards, highlights the one whose id matches the stored theme, and switches
 * the app theme when a different card is tapped. onViewCreated reads the current theme id into
 * currentTheme before setupThemeSection wires each card. setupThemeCard compares against that
 * field both for the first highlight and inside each click listener. Applying a theme passes the
 * id to ThemeManager.applyTheme, shows a toast and recreates the host activity, so the fragment is
 * rebuilt and reads the new id rather than updating the cards in place.
 */
package com.ralrevel.javacademy.settings;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;
import com.ralrevel.javacademy.R;
import com.ralrevel.javacademy.ThemeManager;
import com.ralrevel.javacademy.core.utils.Theme;
import com.ralrevel.javacademy.databinding.SettingsFragmentAppearanceBinding;

public class SettingsAppearanceFragment extends Fragment {
    private SettingsFragmentAppearanceBinding binding;
    /**
     * Id of the theme that was active when the view was created. It is not changed after a click,
     * because the activity is recreated instead.
     */
    private int currentTheme;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingsFragmentAppearanceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        currentTheme = ThemeManager.getCurrentTheme(getContext()).getId();
        setupThemeSection();
    }

    private void setupThemeSection() {
        setupThemeCard(binding.cardThemeDark, Theme.DARK);
        setupThemeCard(binding.cardThemeLight, Theme.LIGHT);
        setupThemeCard(binding.cardThemeIslandsDark, Theme.ISLANDS_DARK);
        setupThemeCard(binding.cardThemeDarcla, Theme.DARCLA);
        setupThemeCard(binding.cardThemeDracula, Theme.DRACULA);
        setupThemeCard(binding.cardThemeIslandsLight, Theme.ISLANDS_LIGHT);
        
        // The two Monet cards are wired only on API 31 (Android S) and later; on older versions
        // they are hidden, so they can never be tapped or highlighted there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setupThemeCard(binding.cardThemeMonetDark, Theme.MONET_DARK);
            setupThemeCard(binding.cardThemeMonetLight, Theme.MONET_LIGHT);
        } else {
            binding.cardThemeMonetDark.setVisibility(View.GONE);
            binding.cardThemeMonetLight.setVisibility(View.GONE);
        }
    }

    private void setupThemeCard(MaterialCardView card, Theme theme) {
        int themeId = theme.getId();
        // The listener captures themeId and compares it with the field at click time, so tapping
        // the card that is already active does nothing.
        card.setOnClickListener(v -> {
            if (currentTheme != themeId) {
                applyTheme(theme);
            }
        });
        
        // Only a card whose id equals currentTheme is highlighted. If no wired card matches, for
        // example a Monet id on a pre-S device where those cards are skipped, no card is
        // highlighted.
        if (currentTheme == themeId) {
            selectThemeCard(card);
        }
    }

    private void selectThemeCard(MaterialCardView card) {
        // Every card is reset first, so at most one card carries the selected stroke, elevation
        // and checkmark at a time.
        resetThemeCards();
        card.setStrokeWidth(4);
        card.setStrokeColor(ContextCompat.getColor(getActivity(), R.color.theme_selected));
        card.setCardElevation(8f);
        // The checkmark is found by tag inside the card's own view tree; a card without such a
        // child still gets the stroke and elevation.
        View checkmark = card.findViewWithTag("theme_checkmark");
        if (checkmark != null) {
            checkmark.setVisibility(View.VISIBLE);
        }
    }

    private void resetThemeCards() {
        MaterialCardView[] cards = {
            binding.cardThemeDark, binding.cardThemeLight, binding.cardThemeIslandsDark,
            binding.cardThemeDarcla, binding.cardThemeDracula, binding.cardThemeIslandsLight,
            binding.cardThemeMonetDark, binding.cardThemeMonetLight
        };
        
        for (MaterialCardView card : cards) {
            // Skips any card reference that is null; the hidden Monet cards are still reset like
            // the others.
            if (card != null) {
                card.setStrokeWidth(0);
                // Zero stroke and 2f elevation are the unselected look, set against the 4px stroke
                // and 8f elevation that selectThemeCard uses.
                card.setCardElevation(2f);
                View checkmark = card.findViewWithTag("theme_checkmark");
                if (checkmark != null) {
                    checkmark.setVisibility(View.GONE);
                }
            }
        }
    }

    private void applyTheme(Theme theme) {
        ThemeManager.applyTheme(theme.getId(), getContext());
        Toast.makeText(getContext(), "Changed to " + theme.getName() + " theme",
                Toast.LENGTH_SHORT).show();
        // Recreating the activity rebuilds this fragment, so onViewCreated reads the newly applied
        // theme and highlights its card.
        getActivity().recreate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        binding = null;
    }
}
