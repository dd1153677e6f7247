/*
 * Collects a programming question with an optional code snippet and a category chip, checks it,
 * and sends it through WhatsApp or by email via ContactUtils. Every send path first calls
 * buildAndValidate, which shows an inline error and returns null when the question is too short,
 * so each caller stops on null. submitViaApi instead posts the model through AppRepository and
 * updates a progress bar and status line from the callback. On success it clears the form.
 */
package com.ralrevel.javacademy.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrevel.javacademy.R;
import com.ralrevel.javacademy.ThemeManager;
import com.ralrevel.javacademy.core.models.AskQuestionModel;
import com.ralrevel.javacademy.core.network.repository.AppRepository;
import com.ralrevel.javacademy.core.utils.ContactUtils;
import com.ralrevel.javacademy.core.utils.ValidationUtils;
import com.ralrevel.javacademy.databinding.ActivityAskQuestionBinding;

public class AskQuestionActivity extends AppCompatActivity {
    private ActivityAskQuestionBinding binding;
    private AppRepository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeManager.apply(this);

        binding = ActivityAskQuestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        repository = AppRepository.getInstance();

        setupToolbar();
        setupClickListeners();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setSubtitle("Learn Java & Android v1.0");
        }
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void setupClickListeners() {
        binding.btnSendWhatsApp.setOnClickListener(v -> sendViaWhatsApp());
        binding.btnSendEmail.setOnClickListener(v -> sendViaEmail());
    }

    /**
     * Maps the checked chip to a category string. When no chip is checked, or any chip other than
     * Java or Android is checked, the result is the general category.
     */
    private String getSelectedCategory() {
        int checkedId = binding.chipGroupCategory.getCheckedChipId();
        if (checkedId == R.id.chipJava) return getString(R.string.category_java);
        if (checkedId == R.id.chipAndroid) return getString(R.string.category_android);
        return getString(R.string.category_general);
    }

    /**
     * Builds the model and validates it. Returns null if invalid.
     */
    private AskQuestionModel buildAndValidate() {
        // The field text can be null, so null is treated as an empty string before it is cleaned.
        String question = ValidationUtils.clean(
                binding.etQuestion.getText() != null ? binding.etQuestion.getText().toString() : "");
        String codeSnippet = ValidationUtils.clean(
                binding.etCodeSnippet.getText() != null ? binding.etCodeSnippet.getText().toString() : "");

        // Requires at least 10 characters, as judged by meetsMinLength on the cleaned text. On
        // failure the error is shown on the input layout and focus moves there.
        if (!ValidationUtils.meetsMinLength(question, 10)) {
            binding.tilQuestion.setError(getString(R.string.question_required));
            binding.tilQuestion.requestFocus();
            return null;
        }
        // Clears any earlier error once the question passes.
        binding.tilQuestion.setError(null);

        return new AskQuestionModel.Builder()
                .question(question)
                .category(getSelectedCategory())
                .codeSnippet(codeSnippet.isEmpty() ? null : codeSnippet)
                .deviceModel(Build.MANUFACTURER + " " + Build.MODEL)
                .androidVersion(Build.VERSION.RELEASE)
                .appVersion("1.0")
                .build();
    }

    private void submitViaApi() {
        AskQuestionModel model = buildAndValidate();
        if (model == null) return;
        showLoading(true);

        // Both callbacks switch to the UI thread with runOnUiThread before they touch views, so
        // they work whichever thread the repository calls them on.
        repository.submitQuestion(model, new AppRepository.RepositoryCallback() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {
                    showLoading(false);
                    showStatus(getString(R.string.question_sent), true);
                    // The form is cleared only on success, so after a failed send the user's text
                    // stays in place for another try.
                    clearForm();
                });
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(() -> {
                    showLoading(false);
                    showStatus(getString(R.string.question_failed), false);
                });
            }
        });
    }

    private void sendViaWhatsApp() {
        AskQuestionModel model = buildAndValidate();
        if (model == null) return;
        ContactUtils.openWhatsApp(this,
                getString(R.string.whatsapp_number),
                model.toHumanReadableMessage());
    }

    private void sendViaEmail() {
        AskQuestionModel model = buildAndValidate();
        if (model == null) return;
        // A category value X gives the subject "[JavAcademy] X Question".
        String subject = "[JavAcademy] " + model.getCategory() + " Question";
        // The email body reuses the WhatsApp text with every asterisk removed, along with the
        // question-mark emoji and the space after it.
        String body = model.toHumanReadableMessage()
                .replace("*", "")
                .replace("❓ ", "");
        ContactUtils.openEmail(this, getString(R.string.email_contact), subject, body);
    }

    private void showLoading(boolean show) {
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.btnSendWhatsApp.setEnabled(!show);
        binding.btnSendEmail.setEnabled(!show);
        // The status text changes only when loading is shown. Hiding leaves the text for
        // showStatus to overwrite.
        if (show) {
            binding.tvStatus.setVisibility(View.VISIBLE);
            binding.tvStatus.setText(getString(R.string.loading));
        }
    }

    private void showStatus(String message, boolean success) {
        binding.tvStatus.setVisibility(View.VISIBLE);
        binding.tvStatus.setText(message);
    }

    private void clearForm() {
        if (binding.etQuestion.getText() != null) binding.etQuestion.getText().clear();
        if (binding.etCodeSnippet.getText() != null) binding.etCodeSnippet.getText().clear();
        // Resets the category selection to the Java chip.
        binding.chipGroupCategory.check(R.id.chipJava);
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
