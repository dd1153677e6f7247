package com.ralrevel.javacademy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralrevel.javacademy.R;
import com.ralrevel.javacademy.ThemeManager;
import com.ralrevel.javacademy.core.utils.Theme;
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
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    public static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    public static Menu toolbarMenu(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void launcherOpensHomeScreenInStoredTheme() {
        ThemeManager.applyTheme(Theme.DRACULA.getId(), app);
        MainActivity activity = launch();

        TypedValue primary = new TypedValue();
        activity.getTheme().resolveAttribute(com.google.android.material.R.attr.colorPrimary, primary, true);
        assertEquals(app.getColor(R.color.dracula_keyword), primary.data);
        assertTrue(activity.findViewById(R.id.javaCard).isShown());
        assertTrue(activity.findViewById(R.id.androidCard).isShown());
        TextView nexaIde = activity.findViewById(R.id.tvNexaIde);
        assertTrue(nexaIde.getText().toString().endsWith("Acme applications: apps.acme.example"));
    }

    @Test
    public void cardsLinkMenuAndBackLeadWhereTheySay() {
        MainActivity activity = launch();
        activity.findViewById(R.id.javaCard).performClick();
        Intent notes = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotesReaderActivity.class.getName(), notes.getComponent().getClassName());
        assertEquals("java", notes.getStringExtra("current_notes_category"));
        assertTrue(activity.isFinishing());

        activity = launch();
        activity.findViewById(R.id.androidCard).performClick();
        assertEquals("android", shadowOf(activity).getNextStartedActivity().getStringExtra("current_notes_category"));

        activity = launch();
        TextView nexaIde = activity.findViewById(R.id.tvNexaIde);
        Spanned text = (Spanned) nexaIde.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(nexaIde);
        assertEquals("https://apps.acme.example", shadowOf(activity).getNextStartedActivity().getDataString());

        Menu menu = toolbarMenu(activity);
        assertTrue(menu.performIdentifierAction(R.id.action_about, 0));
        assertEquals(AboutActivity.class.getName(), nextStarted(activity));
        assertTrue(menu.performIdentifierAction(R.id.action_settings, 0));
        assertEquals(SettingsActivity.class.getName(), nextStarted(activity));
        assertTrue(menu.performIdentifierAction(R.id.action_ask_question, 0));
        assertEquals(AskQuestionActivity.class.getName(), nextStarted(activity));
        assertTrue(menu.performIdentifierAction(R.id.action_report_bug, 0));
        assertEquals(BugReportActivity.class.getName(), nextStarted(activity));
        assertTrue(menu.performIdentifierAction(R.id.action_theme, 0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        activity = launch();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
