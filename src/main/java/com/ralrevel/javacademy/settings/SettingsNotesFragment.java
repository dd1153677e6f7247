/*
 * Binds two note-reading preferences to on-screen controls: a switch for remembering the current
 * page and a slider for the favourite font size. The saved values are loaded when the view is
 * created, and each change is written straight back through AppSharedPreferences. The preferences
 * wrapper is created in onViewCreated, so setup must run after it.
 */
package com.ralrevel.javacademy.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.slider.Slider;
import com.ralrevel.javacademy.databinding.SettingsFragmentNotesBinding;
import com.ralrevel.javacademy.notes.AppSharedPreferences;

public class SettingsNotesFragment extends Fragment {
    private SettingsFragmentNotesBinding binding;
    private AppSharedPreferences sharedPreferences;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SettingsFragmentNotesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedPreferences = new AppSharedPreferences(requireContext());
        setup();
    }

    private void setup() {
        // The initial checked state is set before the listener is attached, so loading the stored
        // value does not write it back.
        binding.rememberCurrentPage.setChecked(sharedPreferences.getShouldRememberCurrentPage());
        binding.rememberCurrentPage.setOnCheckedChangeListener((buttonView, isChecked) ->
                sharedPreferences.setShouldRememberCurrentPage(isChecked));

        binding.fontSizeSlider.setValue(sharedPreferences.getFavouriteFontSize());
        // The label shows the stored int with a px suffix, so a stored value of 16 shows as 16px.
        binding.fontSizeText.setText(sharedPreferences.getFavouriteFontSize() + "px");

        binding.fontSizeSlider.addOnChangeListener((Slider slider, float value, boolean fromUser) -> {
            // Only changes made by the user are saved and relabelled. The float value is truncated
            // to an int, so 14.7 is saved and shown as 14px.
            if (fromUser) {
                sharedPreferences.setFavouriteFontSize((int) value);
                binding.fontSizeText.setText((int) value + "px");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
