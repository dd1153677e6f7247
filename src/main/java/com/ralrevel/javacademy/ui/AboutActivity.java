/*
 * Shows an about screen with a collapsing toolbar and a row of contact buttons. Each button hands
 * a phone number, an email address or a web address to ContactUtils to open. onCreate applies the
 * theme before it inflates the layout, then sets up the toolbar, wires the buttons and fades the
 * content in.
 */
package com.ralrevel.javacademy.ui;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrevel.javacademy.R;
import com.ralrevel.javacademy.ThemeManager;
import com.ralrevel.javacademy.core.utils.ContactUtils;
import com.ralrevel.javacademy.databinding.ActivityAboutBinding;

public class AboutActivity extends AppCompatActivity {
    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the layout is inflated, because a theme set after inflation would not reach
        // views that already exist.
        ThemeManager.apply(this);

        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();
        setupContactButtons();
        animateContent();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle("Learn Java & Android v1.0");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The title goes on the collapsing toolbar layout, while the action bar gets only the
        // subtitle and the up arrow.
        binding.collapsingToolbar.setTitle(getString(R.string.about_title));
        // A tap on the navigation icon goes through onBackPressed, while onSupportNavigateUp below
        // finishes the activity directly.
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void setupContactButtons() {
        binding.whatsapp.setOnClickListener(v ->
                ContactUtils.openWhatsApp(this, getString(R.string.whatsapp_number)));

        binding.email.setOnClickListener(v ->
                ContactUtils.openEmail(this, getString(R.string.email_contact),
                        "JAVA & ANDROID ACADEMY", ""));

        binding.facebook.setOnClickListener(v ->
                ContactUtils.openUrl(this, "https://web.facebook.com/exampledev"));

        binding.github.setOnClickListener(v ->
                ContactUtils.openUrl(this, "https://github.com/exampledev"));

        binding.x.setOnClickListener(v ->
                ContactUtils.openUrl(this, "https://x.com/exampledev"));

        binding.linkedin.setOnClickListener(v ->
                ContactUtils.openUrl(this, "https://www.linkedin.com/in/exampledev"));

        binding.telegram.setOnClickListener(v ->
                ContactUtils.openUrl(this, "https://t.me/exampledev"));

        binding.instagram.setOnClickListener(v ->
                ContactUtils.openUrl(this, "https://www.instagram.com/exampledev"));

        binding.nevie.setOnClickListener(v ->
                ContactUtils.openUrl(this, "https://project.example"));
    }

    private void animateContent() {
        View root = binding.getRoot();
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        // The animation runs on the root view, so every child fades in together.
        root.startAnimation(fadeIn);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding once the activity is destroyed.
        binding = null;
    }
}
