/*
 * Checks the home screen reached through the package's launch intent, and provides the pick and
 * screen helpers that the other UI tests import. pick runs a toolbar menu action and returns the
 * intent the screen then started, or null when the action opened none. screen reads the target
 * class name of an intent. The tests cover the stored theme, both category cards, the clickable
 * link in the footer text, each menu entry, and leaving by back and by the home button.
 */
package com.ralrevel.javacademy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralrevel.javacademy.R;
import com.ralrevel.javacademy.ThemeManager;
import com.ralrevel.javacademy.core.utils.Theme;
import com.ralrevel.javacademy.core.utils.ThemeAttrResolver;
import com.ralrevel.javacademy.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity launch() {
        // This is the intent a launcher would use. Asserting its component proves that
        // MainActivity is the launcher entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), screen(launch));
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** Picks the item of the screen's toolbar menu and returns the intent that it started, if any. */
    public static Intent pick(Activity activity, int menuItem) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction returns true only if an item with that id exists and its action
        // was handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(menuItem, 0));
        // getNextStartedActivity consumes the intent it returns, so later calls see only newer
        // intents, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void launcherOpensHomeScreenInStoredTheme() {
        // The theme is stored before launch so the activity applies it when it is created. Its
        // colorPrimary must then resolve to the Dracula keyword color.
        ThemeManager.applyTheme(Theme.DRACULA.getId(), app);
        MainActivity activity = launch();

        assertEquals(app.getColor(R.color.dracula_keyword),
                ThemeAttrResolver.getThemeColor(activity, com.google.android.material.R.attr.colorPrimary));
        assertTrue(activity.findViewById(R.id.javaCard).isShown());
        assertTrue(activity.findViewById(R.id.androidCard).isShown());
        TextView nexaIde = activity.findViewById(R.id.tvNexaIde);
        assertTrue(nexaIde.getText().toString().endsWith("Acme applications: apps.acme.example"));
    }

    @Test
    public void cardsLinkMenuAndBackLeadWhereTheySay() {
        MainActivity activity = launch();
        // A card starts the notes reader with its category in the extra and finishes the home
        // screen, which is why each card below needs a fresh launch.
        activity.findViewById(R.id.javaCard).performClick();
        Intent notes = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotesReaderActivity.class.getName(), screen(notes));
        assertEquals("java", notes.getStringExtra("current_notes_category"));
        assertTrue(activity.isFinishing());

        activity = launch();
        activity.findViewById(R.id.androidCard).performClick();
        assertEquals("android", shadowOf(activity).getNextStartedActivity().getStringExtra("current_notes_category"));

        activity = launch();
        TextView nexaIde = activity.findViewById(R.id.tvNexaIde);
        // The footer text is a Spanned with a ClickableSpan, and clicking the first span starts an
        // intent for the web address.
        Spanned text = (Spanned) nexaIde.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(nexaIde);
        assertEquals("https://apps.acme.example", shadowOf(activity).getNextStartedActivity().getDataString());

        assertEquals(AboutActivity.class.getName(), screen(pick(activity, R.id.action_about)));
        assertEquals(SettingsActivity.class.getName(), screen(pick(activity, R.id.action_settings)));
        assertEquals(AskQuestionActivity.class.getName(), screen(pick(activity, R.id.action_ask_question)));
        assertEquals(BugReportActivity.class.getName(), screen(pick(activity, R.id.action_report_bug)));
        // The theme item opens a dialog rather than an activity, so pick returns null.
        assertNull(pick(activity, R.id.action_theme));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        // Back has finished the previous instance, so the home button is tested on a new one.
        activity = launch();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
