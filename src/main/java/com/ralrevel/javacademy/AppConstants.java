/*
 * Collects the app's shared string constants: contact addresses and phone numbers, tutorial labels
 * and an asset page, edition names, an intent marker, and the notes category keys and menu URLs.
 * As interface fields they are implicitly public static final, so any class that implements the
 * interface can use them unqualified.
 */
package com.ralrevel.javacademy;

public interface AppConstants {

    // App Info
    String CONTACT_ADDRESS_EMAIL = "contact@mail.example";
    /**
     * Holds digits only, with no leading plus; the same digits appear in the wa.me link below and,
     * with a plus, in CALL_PHONE_AIRTEL.
     */
    String WHATSAPP_PHONE = "15550100000";
    String CONTACT_ADDRESS_NEVIE_COMPANY = "https://company.example";
    String CONTACT_ADDRESS_X = "https://x.com/example_user";
    String CONTACT_ADDRESS_FB = "https://web.facebook.com/example_user";
    String CONTACT_ADDRESS_WHATSAPP = "https://wa.me/15550100000";
    String CONTACT_ADDRESS_TELEGRAM = "https://t.me/example_user";
    String CONTACT_ADDRESS_GITHUB = "https://github.com/example_user";
    String CONTACT_ADDRESS_LINKEDIN = "https://www.linkedin.com/in/example_user";
    String CONTACT_ADDRESS_INSTAGRAM = "https://www.instagram.com/example_user";


    String CALL_PHONE_AIRTEL = "+15550100000";


    String ABOUT_TUTORIALS = "file:///android_asset/www/about.html";
    String JAVA_TUTORIALS = "Java Tutorials";
    String ANDROID_TUTORIALS = "Android Tutorials";
    String JAVANDROID_PROJECTS = "JavAcademy Projects";



    // App Names
    String FULL = "FULL";
    String TRIAL = "TRIAL";

    String INTENT_FROM_WITHIN_APP = "INTENT_FROM_WITHIN_APP";


    // Notes Preferences Keys
    String CURRENT_NOTES_CATEGORY = "current_notes_category";

    // Notes Categories
    String NOTES_CATEGORY_JAVA = "java";
    String NOTES_CATEGORY_ANDROID = "android";
    /**
     * The two menu URLs share one host and differ only in the folder, which matches the
     * NOTES_CATEGORY_JAVA and NOTES_CATEGORY_ANDROID values.
     */
    String NOTES_JAVA_MENU_URL = "https://appassets.androidplatform.net/assets/www/notes/java/menu.html";
    String NOTES_ANDROID_MENU_URL = "https://appassets.androidplatform.net/assets/www/notes/android/menu.html";

}
