/*
 * Holds one programming question plus the device and app details sent with it, filled through the
 * nested Builder and read through getters. The @SerializedName keys set the JSON field names Gson
 * uses, so codeSnippet travels as code_snippet and the version fields as android_version and
 * app_version. toHumanReadableMessage turns the same fields into a text message with
 * asterisk-marked labels, an optional fenced code block, and a footer with app and device details.
 */
package com.ralrevel.javacademy.core.models;

import com.google.gson.annotations.SerializedName;

public class AskQuestionModel {

    @SerializedName("question")
    private String question;

    @SerializedName("category")
    private String category;

    @SerializedName("code_snippet")
    private String codeSnippet;

    @SerializedName("device_model")
    private String deviceModel;

    @SerializedName("android_version")
    private String androidVersion;

    @SerializedName("app_version")
    private String appVersion;

    // ========================================================================
    // Getters
    // ========================================================================

    public String getQuestion()       { return question; }
    public String getCategory()       { return category; }
    public String getCodeSnippet()    { return codeSnippet; }
    public String getDeviceModel()    { return deviceModel; }
    public String getAndroidVersion() { return androidVersion; }
    public String getAppVersion()     { return appVersion; }

    // ========================================================================
    // Human-readable message
    // ========================================================================

    public String toHumanReadableMessage() {
        // Null fields other than codeSnippet are appended as the text "null", because
        // StringBuilder.append writes null that way, so set each one through the Builder before
        // calling this.
        StringBuilder sb = new StringBuilder();

        sb.append("❓ *JavAcademy — Programming Question*\n\n");
        sb.append("*Category:* ").append(category).append("\n\n");
        sb.append("*Question:*\n").append(question).append("\n\n");

        // The snippet block appears only for a non-null, non-empty snippet; whitespace-only text
        // still passes the check and yields a fenced block.
        if (codeSnippet != null && !codeSnippet.isEmpty()) {
            sb.append("*Code Snippet:*\n");
            sb.append("```\n").append(codeSnippet).append("\n```\n\n");
        }

        // A fixed line of repeated characters divides the question from the app and device footer.
        sb.append("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\n");
        sb.append("App: JavAcademy ").append(appVersion).append("\n");
        sb.append("Device: ").append(deviceModel)
                .append(" | Android ").append(androidVersion);

        return sb.toString();
    }

    // ========================================================================
    // Builder
    // ========================================================================

    public static class Builder {
        /**
         * Each Builder owns exactly one model instance and writes its private fields directly,
         * which a nested class is allowed to do.
         */
        private final AskQuestionModel model = new AskQuestionModel();

        public Builder question(String question) {
            model.question = question; return this;
        }

        public Builder category(String category) {
            model.category = category; return this;
        }

        public Builder codeSnippet(String codeSnippet) {
            model.codeSnippet = codeSnippet; return this;
        }

        public Builder deviceModel(String deviceModel) {
            model.deviceModel = deviceModel; return this;
        }

        public Builder androidVersion(String androidVersion) {
            model.androidVersion = androidVersion; return this;
        }

        public Builder appVersion(String appVersion) {
            model.appVersion = appVersion; return this;
        }

        /**
         * Returns that same instance rather than a copy, so setter calls made on this Builder
         * after build() still change the object already returned.
         */
        public AskQuestionModel build() {
            return model;
        }
    }
}
