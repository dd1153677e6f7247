package com.ralrevel.javacademy;

import android.app.Application;

/**
 * Application subclass that adds no startup work beyond the framework's own.
 */
public class JavAcademyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
    
    public static void applyTheme() {
        // Theme is handled per activity by ThemeManager
    }
}
