/*
 * Stores and reads app settings in one private SharedPreferences file. Each setter writes through
 * a single shared Editor and calls apply, which updates memory at once and writes to disk in the
 * background. Getters read from the same file and fall back to fixed defaults. The current page
 * URL is kept under a key built from the current category, so each category keeps its own page;
 * setCurrentPageCategory has to run before setCurrentPageUrl for the URL to go under the right
 * category.
 */
package com.ralrevel.javacademy.notes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Implementing the constants interface lets the key names be used without qualification.
 */
public class AppSharedPreferences implements SharedPreferencesConstants {

    /**
     * Both fields are set once in the constructor; each setter reuses the one editor and applies
     * its change straight away.
     */
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;

    public AppSharedPreferences(Context context) {
        pref = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    // setters

    public void setUserName(String userName) {
        editor.putString(USER_NAME, userName).apply();
    }

    public void setPassword(String password) {
        editor.putString(USER_PASSWORD, password).apply();
    }

    public void setIsActivated(boolean isActivated) {
        editor.putBoolean(USER_IS_ACTIVATED, isActivated).apply();
    }

    public void setUniqueId(String uniqueId) {
        editor.putString(KEY_UNIQUE_ID, uniqueId).apply();
    }

    public void setIsTrialPeriodValid(boolean isTrialPeriodValid) {
        editor.putBoolean(KEY_IS_TRIAL_PERIOD_VALID, isTrialPeriodValid).apply();
    }

    public void setLongTrialTime(long trialTime) {
        editor.putLong(KEY_LONG_TRIAL_TIME, trialTime).apply();
    }

    public void setActivationType(String type) {
        editor.putString(KEY_ACTIVATION_TYPE, type).apply();
    }

    public void setIsPortraitScreen(boolean isPortraitScreen) {
        editor.putBoolean(KEY_SCREEN_ORIENTATION, isPortraitScreen).apply();
    }

    public void setCurrentPageCategory(String currentPage) {
        editor.putString(NOTES_CURRENT_PAGE_CATEGORY, currentPage).apply();
    }

    public void setCurrentPageUrl(String url) {
        // The key is built from the category stored at call time; for example, category "android"
        // gives the key "current_page_category_android".
        editor.putString(NOTES_CURRENT_PAGE_CATEGORY + "_" + getCurrentPageCategory(), url).apply();
    }

    public void setBackPageUrl(String backPageUrl) {
        editor.putString(NOTES_BACK_PAGE_URL, backPageUrl).apply();
    }

    public void setShouldRememberCurrentPage(boolean remember) {
        editor.putBoolean(NOTES_REMEMBER_PAGE, remember).apply();
    }

    public void setFavouriteFontSize(int fontSize) {
        editor.putInt(NOTES_FONT_SIZE, fontSize).apply();
    }

    public void clearAllPreferences() {
        // Removes every key in this file, so afterward each getter returns its default, and the
        // category falls back to "java".
        editor.clear().apply();
    }


    // getters

    public String getUserName() {
        return pref.getString(USER_NAME, "");
    }

    public String getPassword() {
        return pref.getString(USER_PASSWORD, "");
    }

    public boolean getIsActivated() {
        return pref.getBoolean(USER_IS_ACTIVATED, false);
    }

    public String getUniqueId() {
        return pref.getString(KEY_UNIQUE_ID, "");
    }

    public boolean getIsTrialPeriodValid() {
        // With no stored value this returns DEFAULT_IS_TRIAL_VALID, which is true.
        return pref.getBoolean(KEY_IS_TRIAL_PERIOD_VALID, DEFAULT_IS_TRIAL_VALID);
    }

    public long getLongTrialTime() {
        // Defaults to DEFAULT_TRIAL_TIME, 691200000 ms.
        return pref.getLong(KEY_LONG_TRIAL_TIME, DEFAULT_TRIAL_TIME);
    }

    public String getActivationType() {
        return pref.getString(KEY_ACTIVATION_TYPE, "TRIAL");
    }

    public boolean getIsPortraitScreen() {
        return pref.getBoolean(KEY_SCREEN_ORIENTATION, DEFAULT_SCREEN_ORIENTATION);
    }

    public String getCurrentPageCategory() {
        // With no stored category this returns "java", so getMenuUrl then gives the Java menu.
        return pref.getString(NOTES_CURRENT_PAGE_CATEGORY, "java");
    }

    public String getCurrentPageUrl() {
        // Uses the same composed key as setCurrentPageUrl; with no URL saved for the category, it
        // falls back to that category's menu URL.
        return pref.getString(NOTES_CURRENT_PAGE_CATEGORY + "_" + getCurrentPageCategory(), getMenuUrl());
    }

    public String getMenuUrl() {
        switch (getCurrentPageCategory()) {
            case "java":
                return "https://appassets.androidplatform.net/assets/www/notes/java/menu.html";
            case "android":
                return "https://appassets.androidplatform.net/assets/www/notes/android/menu.html";
            default:
                // Any category other than "java" or "android" gets "#", and getCurrentPageUrl then
                // returns "#" for it too.
                return "#";
        }
    }


    public String getBackPageUrl() {
        return pref.getString(NOTES_BACK_PAGE_URL, "");
    }

    public boolean getShouldRememberCurrentPage() {
        return pref.getBoolean(NOTES_REMEMBER_PAGE, false);
    }

    public int getFavouriteFontSize() {
        // Defaults to 15 when no font size has been saved.
        return pref.getInt(NOTES_FONT_SIZE, NOTES_DEFAULT_FONT_SIZE);
    }

    /**
     * Checks the raw key only, so for a per-category URL the caller must pass the composed name,
     * for example "current_page_category_java".
     */
    public boolean contains(String key) {
        return pref.contains(key);
    }
}
