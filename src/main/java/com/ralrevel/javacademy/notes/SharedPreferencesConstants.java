/*
 * Collects the preferences file name, the key strings and the default values that
 * AppSharedPreferences uses. As fields of an interface they are implicitly public, static and
 * final, and any implementer can use them unqualified.
 */
package com.ralrevel.javacademy.notes;

/**
 * Shared preferences constants used in entire app
 */
public interface SharedPreferencesConstants {

    // Shared Preferences constants
    String PREFERENCES_FILE = "java_academy_preferences";
    /**
     * These strings are the stored key names, so renaming one hides any value already saved under
     * the old name.
     */
    String KEY_IS_TRIAL_PERIOD_VALID = "is_trial_period_valid";
    String KEY_LONG_TRIAL_TIME = "long_trial_limit_time";
    String KEY_SCREEN_ORIENTATION = "screen_orientation";
    String KEY_ACTIVATION_TYPE = "activation_type";
    String KEY_UNIQUE_ID = "unique_id";
    String USER_IS_ACTIVATED = "is_activated";
    String USER_NAME = "user_name";
    String USER_PASSWORD = "user_password";
    String NOTES_CURRENT_PAGE = "current_page";
    String NOTES_SHOULD_MAKE_TEXT_BOLD = "should_make_text_bold";
    String NOTES_FONT_TYPE = "font_type";
    String NOTES_DEFAULT_FONT_FAMILY = "sans-serif";
    String NOTES_ANDROID_CURRENT_PAGE = "android_current_page";
    String NOTES_JAVA_CURRENT_PAGE = "java_current_page";
    /**
     * Used both as its own key and as the prefix of the per-category URL keys, joined by an
     * underscore.
     */
    String NOTES_CURRENT_PAGE_CATEGORY = "current_page_category";
    String NOTES_BACK_PAGE_URL = "back_page_url";
    String NOTES_REMEMBER_PAGE = "remember_page";
    String NOTES_FONT_SIZE = "font_size";
    /**
     * Returned by getFavouriteFontSize when no font size is stored.
     */
    int NOTES_DEFAULT_FONT_SIZE = 15;
    /**
     * 8 × 24 × 60 × 60 × 1000 = 691,200,000 milliseconds.
     */
    long DEFAULT_TRIAL_TIME = 691200000L; // 8 days
    /**
     * Returned when no trial-validity value is stored.
     */
    boolean DEFAULT_IS_TRIAL_VALID = true;
    /**
     * Returned by getIsPortraitScreen when no orientation is stored.
     */
    boolean DEFAULT_SCREEN_ORIENTATION = true;
}
