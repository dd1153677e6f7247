/*
 * Home screen that applies the saved theme, shows two cards that open the notes reader for the
 * "java" or "android" category, and shows a paragraph whose trailing link text opens a web page in
 * the browser. The toolbar's up button and system back both close this activity and the rest of
 * its task. Other menu items open the theme picker or other screens. The theme id captured in
 * onCreate lets onRestart notice a theme changed while another screen was in front and recreate,
 * while a pick made in this screen's own theme dialog recreates at once.
 */
package com.ralrevel.javacademy.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralrevel.javacademy.R;
import com.ralrevel.javacademy.ThemeManager;
import com.ralrevel.javacademy.core.utils.Theme;
import com.ralrevel.javacademy.databinding.ActivityMainBinding;
import com.ralrevel.javacademy.settings.SettingsActivity;

public class MainActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate and cleared in onDestroy so the destroyed view tree is not kept
     * reachable through this field.
     */
    private ActivityMainBinding binding;
    /**
     * Theme id in force when the views were inflated; onRestart compares it with the stored theme.
     */
    private int currentThemeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Apply the current theme
        ThemeManager.apply(this);
        currentThemeId = ThemeManager.getCurrentTheme(this).getId();

        // Inflation must follow ThemeManager.apply so the views resolve the chosen theme's
        // attributes; inflating first would draw the previous theme.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setSubtitle("Learn Java & Android v1.0");

        setupClickListeners();

        // Registered with this activity as lifecycle owner, so the callback is dropped when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    /**
     * Enabled from construction, so back never returns to an earlier screen; it finishes this
     * activity and those below it in the task with the same affinity.
     */
    OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finishAffinity();
        }
    };

    private void setupClickListeners() {
        binding.javaCard.setOnClickListener(v -> openNotes("java"));
        binding.androidCard.setOnClickListener(v -> openNotes("android"));

        // The full NexaIDE explanation text
        String nexaText = "Every Java and Android example in JavAcademy is designed to work seamlessly with the upcoming NexaIDE.\n\n" +
                "When NexaIDE is released, you'll be able to build, run and experiment with these projects directly on your Android device.\n\n" +
                "🌍 Discover NexaIDE and other Acme applications: ";

        String linkText = "apps.acme.example";
        String fullText = nexaText + linkText;

        SpannableString spannableString = new SpannableString(fullText);

        // The link text occurs only once, at the end, so start equals nexaText.length() and the
        // span covers exactly the appended link characters.
        int start = fullText.indexOf(linkText);
        int end = start + linkText.length();

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.acme.example"));
                widget.getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(true);
                ds.setFakeBoldText(true);
            }
        };

        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvNexaIde.setText(spannableString);
        // Without LinkMovementMethod a ClickableSpan never receives taps; the transparent
        // highlight removes the tint drawn while the link is pressed.
        binding.tvNexaIde.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvNexaIde.setHighlightColor(Color.TRANSPARENT);
    }

    private void showComingSoonDialog() {
    }

    /**
     * The category extra is read by NotesReaderActivity.onCreate. This activity finishes itself,
     * so leaving the reader from its menu page starts a fresh MainActivity rather than returning
     * here.
     */
    private void openNotes(String category) {
        Intent intent = new Intent(this, NotesReaderActivity.class);
        intent.putExtra("current_notes_category", category);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_up, R.anim.fade_in);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        final int itemId = item.getItemId();

        // Up behaves like system back and closes the task; unmatched ids return false so the
        // framework keeps handling them.
        if (itemId == android.R.id.home) {
            finishAffinity();
            return true;
        } else if (itemId == R.id.action_theme) {
            showThemeSelector();
            return true;
        } else if (itemId == R.id.action_about) {
            return navigateNextActivity(AboutActivity.class);
        } else if (itemId == R.id.action_settings) {
            return navigateNextActivity(SettingsActivity.class);
        } else if (itemId == R.id.action_ask_question) {
            return navigateNextActivity(AskQuestionActivity.class);
        } else if (itemId == R.id.action_report_bug) {
            return navigateNextActivity(BugReportActivity.class);
        }

        return false;
    }

    /**
     * Unlike openNotes this keeps MainActivity on the stack, so back from the opened screen
     * returns here; it always returns true so callers can report the item as handled.
     */
    private boolean navigateNextActivity(Class<?> newActivity) {
        Intent intent = new Intent(this, newActivity);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_up, R.anim.fade_in);
        return true;
    }

    private void showThemeSelector() {
        // Entries are filled by id, so position i in the dialog is the theme with id i; this
        // relies on ids running from 0 to values().length - 1, e.g. eight themes give ids 0 to 7.
        String[] themeItems = new String[Theme.values().length];
        for (int i = 0; i < Theme.values().length; i++) {
            themeItems[i] = Theme.findById(i).getDescription();
        }
        int checkedItem = ThemeManager.getCurrentTheme(this).getId();
        new MaterialAlertDialogBuilder(this)
                .setTitle("🎨 Select Theme")
                .setSingleChoiceItems(themeItems, checkedItem, (dialog, which) -> {
                    // Re-selecting the checked theme only closes the dialog; a different one is
                    // stored and the activity recreated to inflate with it.
                    if (which != checkedItem) {
                        ThemeManager.applyTheme(which, this);
                        recreate();
                    }
                    dialog.dismiss();
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Recreates only when the stored theme differs from the one captured in onCreate, so
        // returning from an unchanged screen keeps the current views.
        if (currentThemeId != ThemeManager.getCurrentTheme(this).getId()) {
            recreate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
