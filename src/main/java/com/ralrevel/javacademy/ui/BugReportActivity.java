/*
 * Collects a bug title and description, shows a summary of device details, and sends a report with
 * those details through WhatsApp or email via ContactUtils. buildAndValidateReport checks the
 * title and then the description, and stops at the first failure with an inline error. Otherwise
 * it fills a BugReportModel from DeviceInfoUtils and fixed app-version values. submitViaApi posts
 * the same model through AppRepository, colours the status line by outcome and clears the form on
 * success.
 */
package com.ralrevel.javacademy.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ralrevel.javacademy.R;
import com.ralrevel.javacademy.ThemeManager;
import com.ralrevel.javacademy.core.models.BugReportModel;
import com.ralrevel.javacademy.core.network.repository.AppRepository;
import com.ralrevel.javacademy.core.utils.ContactUtils;
import com.ralrevel.javacademy.core.utils.DeviceInfoUtils;
import com.ralrevel.javacademy.core.utils.ValidationUtils;
import com.ralrevel.javacademy.databinding.ActivityBugReportBinding;

public class BugReportActivity extends AppCompatActivity {
    private ActivityBugReportBinding binding;
    private AppRepository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeManager.apply(this);

        binding = ActivityBugReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        repository = AppRepository.getInstance();

        setupToolbar();
        // The display string is built with the same fixed version "1.0" that the report model
        // uses.
        populateDeviceInfo();
        setupClickListeners();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void populateDeviceInfo() {
        String deviceInfo = DeviceInfoUtils.buildDeviceInfoDisplay(this, "1.0");
        binding.tvDeviceInfo.setText(deviceInfo);
    }

    private void setupClickListeners() {
        binding.btnSendWhatsApp.setOnClickListener(v -> sendViaWhatsApp());
        binding.btnSendEmail.setOnClickListener(v -> sendViaEmail());
    }

    // ── Model Building ────────────────────────────────────────────────────

    private BugReportModel buildAndValidateReport() {
        // The field text can be null, so null is treated as an empty string before it is cleaned.
        String title = ValidationUtils.clean(
                binding.etBugTitle.getText() != null ? binding.etBugTitle.getText().toString() : "");
        String description = ValidationUtils.clean(
                binding.etBugDescription.getText() != null ? binding.etBugDescription.getText().toString() : "");

        // The title is checked first. When both fields are invalid, only the title is flagged
        // until it is fixed.
        if (ValidationUtils.isEmpty(title)) {
            binding.tilBugTitle.setError(getString(R.string.bug_title_required));
            binding.tilBugTitle.requestFocus();
            return null;
        }
        binding.tilBugTitle.setError(null);

        // The description must reach at least 10 characters, as judged by meetsMinLength on the
        // cleaned text.
        if (!ValidationUtils.meetsMinLength(description, 10)) {
            binding.tilBugDescription.setError(getString(R.string.bug_description_required));
            binding.tilBugDescription.requestFocus();
            return null;
        }
        binding.tilBugDescription.setError(null);

        return new BugReportModel.Builder()
                .title(title)
                .description(description)
                .manufacturer(DeviceInfoUtils.getManufacturer())
                .deviceModel(DeviceInfoUtils.getModel())
                .androidVersion(DeviceInfoUtils.getAndroidVersion())
                .apiLevel(DeviceInfoUtils.getApiLevel())
                .abi(DeviceInfoUtils.getPrimaryAbi())
                .ramMb(DeviceInfoUtils.getTotalRamMb(this))
                .appVersion("1.0")
                .appVersionCode(1)
                .build();
    }

    // ── Submission ────────────────────────────────────────────────────────

    private void submitViaApi() {
        BugReportModel report = buildAndValidateReport();
        if (report == null) return;

        // Shows the sending message in the status line and disables both send buttons until a
        // callback answers.
        showLoading(true, getString(R.string.sending_report));

        repository.submitBugReport(report, new AppRepository.RepositoryCallback() {
            @Override
            public void onSuccess(String response) {
                // Switches to the UI thread before touching views, whichever thread the repository
                // uses for the callback.
                runOnUiThread(() -> {
                    showLoading(false, null);
                    showStatus(getString(R.string.report_sent), true);
                    // The form is cleared only on success, so after a failure the entered title
                    // and description remain.
                    clearForm();
                });
            }

            @Override
            public void onFailure(String error) {
                runOnUiThread(() -> {
                    showLoading(false, null);
                    showStatus(getString(R.string.report_failed), false);
                });
            }
        });
    }

    private void sendViaWhatsApp() {
        BugReportModel report = buildAndValidateReport();
        if (report == null) return;
        String message = report.toHumanReadableMessage();
        ContactUtils.openWhatsApp(this, getString(R.string.whatsapp_number), message);
    }

    private void sendViaEmail() {
        BugReportModel report = buildAndValidateReport();
        if (report == null) return;
        // A title of "Crash on start" gives the subject "JavAcademy Bug Report: Crash on start".
        String subject = "JavAcademy Bug Report: " + report.getTitle();
        // The email body reuses the WhatsApp text with every asterisk removed, along with the bug
        // emoji and the space after it.
        String body = report.toHumanReadableMessage()
                .replace("*", "")
                .replace("🐛 ", "");
        ContactUtils.openEmail(this, getString(R.string.email_contact), subject, body);
    }

    private void showLoading(boolean show, String message) {
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.btnSendWhatsApp.setEnabled(!show);
        binding.btnSendEmail.setEnabled(!show);
        // The status line changes only when loading is shown with a message. Both callbacks pass
        // false and null, which leaves the text for showStatus to replace.
        if (show && message != null) {
            binding.tvStatus.setVisibility(View.VISIBLE);
            binding.tvStatus.setText(message);
            binding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.md_theme_dark_primary_container));
        }
    }

    private void showStatus(String message, boolean success) {
        binding.tvStatus.setVisibility(View.VISIBLE);
        binding.tvStatus.setText(message);
        // Success uses the primary-container colour and failure uses the error-container colour,
        // both from the dark palette resources.
        binding.tvStatus.setTextColor(ContextCompat.getColor(this,
                success ? R.color.md_theme_dark_primary_container : R.color.md_theme_dark_error_container));
    }

    private void clearForm() {
        // Clears only the two input fields; the device info text is left as it is.
        if (binding.etBugTitle.getText() != null) binding.etBugTitle.getText().clear();
        if (binding.etBugDescription.getText() != null) binding.etBugDescription.getText().clear();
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
