/*
 * Sets up the settings screen. It calls ThemeManager.apply, inflates the layout, installs the
 * toolbar as the action bar with an up arrow, and links a ViewPager2 of SettingsPagerAdapter pages
 * to a TabLayout labelled from TAB_TITLES.
 */
package com.ralrevel.javacademy.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralrevel.javacademy.R;
import com.ralrevel.javacademy.ThemeManager;

/**
 * Settings screen with one tab per SettingsPagerAdapter page. Up closes it.
 */
public class SettingsActivity extends AppCompatActivity {

    /** Titles of the pager's pages, in SettingsPagerAdapter's order. */
    private static final String[] TAB_TITLES = {"Appearance", "Notes"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so the views inflated next are built after whatever apply
        // changes.
        ThemeManager.apply(this);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, so the up arrow is enabled only when an action bar
        // exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ViewPager2 viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new SettingsPagerAdapter(this));
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // The mediator asks for a label for each page position. A page beyond the second would
        // index past TAB_TITLES and throw. attach() is what creates the tabs and keeps them in
        // step with the pager.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(TAB_TITLES[position])).attach();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks up as handled, so the screen just closes.
        finish();
        return true;
    }
}
