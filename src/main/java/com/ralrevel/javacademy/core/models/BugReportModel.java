/*
 * Carries a bug report: the user's title, description and optional reproduction steps, plus device
 * and app details such as manufacturer, API level, ABI, total RAM in megabytes, and version name
 * and code. A nested Builder sets each field and returns its single instance from build(), and
 * getters expose the values. The @SerializedName keys give the snake_case JSON names Gson uses for
 * the request body. toHumanReadableMessage renders the same data as a text message with a report
 * section and a device section split by a divider line.
 */
package com.ralrevel.javacademy.core.models;

import com.google.gson.annotations.SerializedName;

public class BugReportModel {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("reproduction_steps")
    private String reproductionSteps;

    // --- Device information ---

    @SerializedName("device_model")
    private String deviceModel;

    @SerializedName("manufacturer")
    private String manufacturer;

    @SerializedName("android_version")
    private String androidVersion;

    /**
     * Primitive fields default to 0 when the Builder never sets them, so the JSON then carries 0
     * instead of leaving the key out.
     */
    @SerializedName("api_level")
    private int apiLevel;

    @SerializedName("abi")
    private String abi;

    /**
     * Value is in megabytes; the message divides it by 1024 for a rough gigabyte figure, and a
     * value of 0 or less hides the RAM line.
     */
    @SerializedName("ram_mb")
    private long ramMb;

    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("app_version_code")
    private int appVersionCode;

    // ========================================================================
    // Getters
    // ========================================================================

    public String getTitle()             { return title; }
    public String getDescription()       { return description; }
    public String getReproductionSteps() { return reproductionSteps; }
    public String getDeviceModel()       { return deviceModel; }
    public String getManufacturer()      { return manufacturer; }
    public String getAndroidVersion()    { return androidVersion; }
    public int    getApiLevel()          { return apiLevel; }
    public String getAbi()               { return abi; }
    public long   getRamMb()             { return ramMb; }
    public String getAppVersion()        { return appVersion; }
    public int    getAppVersionCode()    { return appVersionCode; }

    // ========================================================================
    // Human-readable message
    // ========================================================================

    /**
     * Formats this report as a readable text message.
     */
    public String toHumanReadableMessage() {
        // String fields left null show up as "null" in the text, because StringBuilder appends
        // null that way; only reproductionSteps is checked first.
        StringBuilder sb = new StringBuilder();

        sb.append("🐛 *JavAcademy — Bug Report*\n\n");
        sb.append("*Title:* ").append(title).append("\n\n");
        sb.append("*Description:*\n").append(description).append("\n\n");

        // The steps section is skipped for null or empty text, so the optional field leaves no
        // empty heading behind.
        if (reproductionSteps != null && !reproductionSteps.isEmpty()) {
            sb.append("*Steps to Reproduce:*\n").append(reproductionSteps).append("\n\n");
        }

        sb.append("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\n");
        sb.append("📱 *Device Information*\n");
        // Manufacturer comes first and model second, one space apart, so a model value that
        // already begins with the manufacturer name would show it twice.
        sb.append("Device: ").append(manufacturer).append(" ").append(deviceModel).append("\n");
        sb.append("Android: ").append(androidVersion)
                .append(" (API ").append(apiLevel).append(")\n");
        sb.append("ABI: ").append(abi).append("\n");
        // Integer division truncates: 3900 MB gives 3 and prints "3 GB approx", and any value from
        // 1 to 1023 MB prints 0.
        if (ramMb > 0) {
            sb.append("RAM: ").append(ramMb / 1024).append(" GB approx\n");
        }
        // The version name is printed first, with the numeric version code in parentheses after
        // it.
        sb.append("App Version: ").append(appVersion)
                .append(" (").append(appVersionCode).append(")\n");

        return sb.toString();
    }

    // ========================================================================
    // Builder
    // ========================================================================

    public static class Builder {
        /**
         * The Builder writes the private fields of its single model directly; build() hands back
         * that same object, not a copy.
         */
        private final BugReportModel model = new BugReportModel();

        public Builder title(String title) {
            model.title = title; return this;
        }

        public Builder description(String description) {
            model.description = description; return this;
        }

        public Builder reproductionSteps(String steps) {
            model.reproductionSteps = steps; return this;
        }

        public Builder deviceModel(String deviceModel) {
            model.deviceModel = deviceModel; return this;
        }

        public Builder manufacturer(String manufacturer) {
            model.manufacturer = manufacturer; return this;
        }

        public Builder androidVersion(String androidVersion) {
            model.androidVersion = androidVersion; return this;
        }

        public Builder apiLevel(int apiLevel) {
            model.apiLevel = apiLevel; return this;
        }

        public Builder abi(String abi) {
            model.abi = abi; return this;
        }

        /**
         * Takes megabytes; passing 0 when the amount is unknown keeps the RAM line out of the
         * message.
         */
        public Builder ramMb(long ramMb) {
            model.ramMb = ramMb; return this;
        }

        public Builder appVersion(String appVersion) {
            model.appVersion = appVersion; return this;
        }

        public Builder appVersionCode(int appVersionCode) {
            model.appVersionCode = appVersionCode; return this;
        }

        public BugReportModel build() {
            return model;
        }
    }
}
