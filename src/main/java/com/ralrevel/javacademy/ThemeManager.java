/*
 * Saves the user's theme choice as an int in the default SharedPreferences and turns it back into
 * a Theme and a style resource for activities or the application. applyTheme only writes the
 * preference; the UI changes only when apply runs again, typically as an activity is created.
 * getSyntaxColor maps a theme and a token-type string to a resolved color int. It uses fixed color
 * resources for most themes, while the Monet themes read colors from the context's theme
 * attributes. applyDynamicColors enables Material dynamic color for the Monet themes on Android 12
 * and later.
 */
package com.ralrevel.javacademy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.google.android.material.color.DynamicColors;
import com.ralrevel.javacademy.core.utils.Theme;
import com.ralrevel.javacademy.core.utils.ThemeAttrResolver;

public class ThemeManager {

    /**
     * The key under which applyTheme writes and getCurrentTheme reads an int theme id.
     */
    private static final String PREF_THEME = "app_theme";

    /**
     * Activity.setTheme only affects views inflated afterwards, so this must run before the
     * activity sets its content view.
     */
    public static void apply(Activity activity) {
        Theme theme = getCurrentTheme(activity);
        activity.setTheme(getThemeStyle(theme));
    }

    public static void apply(Application application) {
        Theme theme = getCurrentTheme(application);
        application.setTheme(getThemeStyle(theme));
    }

    /**
     * Only persists the id, asynchronously via apply(); no activity is re-themed here.
     */
    public static void applyTheme(int themeId, Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putInt(PREF_THEME, themeId).apply();
    }

    public static Theme getCurrentTheme(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The stored id is used as a position in Theme.values(), so an id round-trips correctly
        // only if it equals that position. For example, 2 returns values()[2], while -1 or any
        // value at or past the constant count falls back to LIGHT.
        int themeId = prefs.getInt(PREF_THEME, Theme.LIGHT.getId());
        Theme[] themes = Theme.values();
        return (themeId >= 0 && themeId < themes.length) ? themes[themeId] : Theme.LIGHT;
    }

    /**
     * Any Theme constant without its own case gets the Dark style; a null theme throws
     * NullPointerException at the switch.
     */
    public static int getThemeStyle(Theme theme) {
        switch (theme) {
            case LIGHT:
                return R.style.Theme_JavAcademy_Light;
            case DARK:
                return R.style.Theme_JavAcademy_Dark;
            case DRACULA:
                return R.style.Theme_JavAcademy_Dracula;
            case ISLANDS_LIGHT:
                return R.style.Theme_JavAcademy_IslandsLight;
            case ISLANDS_DARK:
                return R.style.Theme_JavAcademy_IslandsDark;
            case MONET_LIGHT:
                return R.style.Theme_JavAcademy_MonetLight;
            case MONET_DARK:
                return R.style.Theme_JavAcademy_MonetDark;
            case DARCLA:
                return R.style.Theme_JavAcademy_Darcla;
            default:
                return R.style.Theme_JavAcademy_Dark;
        }
    }

    /**
     * Does nothing below Android 12 (API 31) or for non-Monet themes. DynamicColors registers for
     * activities created afterwards, so it has no effect on activities that are already running.
     * The cast assumes the application context is the Application object.
     */
    public static void applyDynamicColors(Context context, Theme theme) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (theme == Theme.MONET_DARK || theme == Theme.MONET_LIGHT) {
                DynamicColors.applyToActivitiesIfAvailable((Application) context.getApplicationContext());
            }
        }
    }

    /**
     * Example: DRACULA with "number" picks R.color.dracula_number, which ContextCompat.getColor
     * resolves to a color int. The Monet cases return early because their helper already gives a
     * resolved color rather than a resource id. A null tokenType throws in the per-theme switch,
     * and unknown types get the theme's foreground color.
     */
    public static int getSyntaxColor(Theme theme, String tokenType, Context context) {
        int colorResId;
        switch (theme) {
            case LIGHT:
                colorResId = getLightSyntaxColor(tokenType);
                break;
            case DARK:
                colorResId = getDarkSyntaxColor(tokenType);
                break;
            case DRACULA:
                colorResId = getDraculaSyntaxColor(tokenType);
                break;
            case ISLANDS_LIGHT:
                colorResId = getIslandsLightSyntaxColor(tokenType);
                break;
            case ISLANDS_DARK:
                colorResId = getIslandsDarkSyntaxColor(tokenType);
                break;
            case MONET_LIGHT:
            case MONET_DARK:
                return getMonetSyntaxColor(tokenType, context);
            case DARCLA:
                colorResId = getDarclaSyntaxColor(tokenType);
                break;
            default:
                colorResId = getDarkSyntaxColor(tokenType);
                break;
        }
        return ContextCompat.getColor(context, colorResId);
    }

    /**
     * Covers eight token types; any other string gets the on-surface color.
     */
    private static int getDarkSyntaxColor(String tokenType) {
        switch (tokenType) {
            case "keyword": return R.color.md_theme_dark_keyword;
            case "string": return R.color.md_theme_dark_string;
            case "comment": return R.color.md_theme_dark_comment;
            case "number": return R.color.md_theme_dark_number;
            case "annotation": return R.color.md_theme_dark_annotation;
            case "class": return R.color.md_theme_dark_class;
            case "method": return R.color.md_theme_dark_method;
            case "operator": return R.color.md_theme_dark_operator;
            default: return R.color.md_theme_dark_on_surface;
        }
    }

    private static int getLightSyntaxColor(String tokenType) {
        switch (tokenType) {
            case "keyword": return R.color.md_theme_light_keyword;
            case "string": return R.color.md_theme_light_string;
            case "comment": return R.color.md_theme_light_comment;
            case "number": return R.color.md_theme_light_number;
            case "annotation": return R.color.md_theme_light_annotation;
            case "class": return R.color.md_theme_light_class;
            case "method": return R.color.md_theme_light_method;
            case "operator": return R.color.md_theme_light_operator;
            default: return R.color.md_theme_light_on_surface;
        }
    }

    /**
     * Only keyword, string, comment and number have their own colors; annotation, class, method
     * and operator fall back to the foreground color.
     */
    private static int getIslandsDarkSyntaxColor(String tokenType) {
        switch (tokenType) {
            case "keyword": return R.color.islands_dark_keyword;
            case "string": return R.color.islands_dark_string;
            case "comment": return R.color.islands_dark_comment;
            case "number": return R.color.islands_dark_number;
            default: return R.color.islands_dark_on_background;
        }
    }

    /**
     * Like the other four-token palettes, unmatched types such as "operator" get
     * darcla_foreground.
     */
    private static int getDarclaSyntaxColor(String tokenType) {
        switch (tokenType) {
            case "keyword": return R.color.darcla_keyword;
            case "string": return R.color.darcla_string;
            case "comment": return R.color.darcla_comment;
            case "number": return R.color.darcla_number;
            default: return R.color.darcla_foreground;
        }
    }

    private static int getDraculaSyntaxColor(String tokenType) {
        switch (tokenType) {
            case "keyword": return R.color.dracula_keyword;
            case "string": return R.color.dracula_string;
            case "comment": return R.color.dracula_comment;
            case "number": return R.color.dracula_number;
            default: return R.color.dracula_foreground;
        }
    }

    private static int getIslandsLightSyntaxColor(String tokenType) {
        switch (tokenType) {
            case "keyword": return R.color.islands_light_keyword;
            case "string": return R.color.islands_light_string;
            case "comment": return R.color.islands_light_comment;
            case "number": return R.color.islands_light_number;
            default: return R.color.islands_light_on_background;
        }
    }

    /**
     * Attributes resolve against the given context's current theme, so that context must carry the
     * Monet theme and dynamic colors for the result to follow them. Tokens "annotation", "class"
     * and "method" fall through to textColorPrimary.
     */
    private static int getMonetSyntaxColor(String tokenType, Context context) {
        int attr;
        switch (tokenType) {
            case "string":
                attr = com.google.android.material.R.attr.colorSecondary;
                break;
            case "comment":
                attr = com.google.android.material.R.attr.colorTertiary;
                break;
            case "keyword":
                attr = com.google.android.material.R.attr.colorPrimaryFixed;
                break;
            case "number":
                attr = com.google.android.material.R.attr.colorError;
                break;
            case "operator":
                attr = com.google.android.material.R.attr.colorPrimaryVariant;
                break;
            default:
                attr = android.R.attr.textColorPrimary;
        }

        // A color state list, such as textColorPrimary, gives its default color.
        return ThemeAttrResolver.getThemeColor(context, attr);
    }
}
