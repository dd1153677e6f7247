/*
 * Supplies the two settings pages to a ViewPager2: position 0 is the appearance page and position
 * 1 is the notes page. Any other position falls back to the appearance page. getItemCount returns
 * two, so the pager asks only for positions 0 and 1.
 */
package com.ralrevel.javacademy.settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class SettingsPagerAdapter extends FragmentStateAdapter {
    public SettingsPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0: return new SettingsAppearanceFragment();
            case 1: return new SettingsNotesFragment();
            default: return new SettingsAppearanceFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
