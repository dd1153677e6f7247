/*
 * Drives theme switching through the app's screens under Robolectric, reusing the menu and WebView
 * helpers from MainActivityTest and NotesReaderActivityTest. Two tests click the theme dialog, one
 * from home and one from the notes reader, and check what ThemeManager stores and how the screen
 * reacts. One test builds every screen in every theme. Another checks that syntax colours differ
 * between themes and that the Monet themes take them from the live theme's attributes. Which theme
 * a context uses is judged by its resolved colorPrimary.
 */
package com.ralrevel.javacademy;

import static com.ralrevel.javacademy.ui.MainActivityTest.pick;
import static com.ralrevel.javacademy.ui.NotesReaderActivityTest.finishPage;
import static com.ralrevel.javacademy.ui.NotesReaderActivityTest.loadedUrl;
import static com.ralrevel.javacademy.ui.NotesReaderActivityTest.open;
import static com.ralrevel.javacademy.ui.NotesReaderActivityTest.reader;
import static com.ralrevel.javacademy.ui.NotesReaderActivityTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.ralrevel.javacademy.core.utils.Theme;
import com.ralrevel.javacademy.core.utils.ThemeAttrResolver;
import com.ralrevel.javacademy.settings.SettingsActivity;
import com.ralrevel.javacademy.ui.AboutActivity;
import com.ralrevel.javacademy.ui.AskQuestionActivity;
import com.ralrevel.javacademy.ui.BugReportActivity;
import com.ralrevel.javacademy.ui.MainActivity;
import com.ralrevel.javacademy.ui.NotesReaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {

    /**
     * The page the reader test reports as finished loading, which the restarted reader is then
     * expected to reopen.
     */
    private static final String JAVA_NOTE = "https://appassets.androidplatform.net/assets/www/notes/java/variables.html";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resolves colorPrimary from the context's current theme. Two contexts with equal values are
     * taken to be in the same theme.
     */
    private static int primary(Context context) {
        return ThemeAttrResolver.getThemeColor(context, com.google.android.material.R.attr.colorPrimary);
    }

    /**
     * Picking the action_theme menu item is expected to show an AlertDialog. Its ListView is the
     * list the tests read and click.
     */
    private static ListView openThemeDialog(Activity activity) {
        pick(activity, R.id.action_theme);
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    @Test
    public void homeThemeDialogStoresChoiceAndRebuildsScreenInIt() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ListView themes = openThemeDialog(home.get());
        // Each theme's description must sit at the position equal to its id, so ids double as list
        // positions. With nothing chosen yet, LIGHT is the checked row.
        assertEquals(8, themes.getCount());
        for (Theme theme : Theme.values()) {
            assertEquals(theme.getDescription(), themes.getItemAtPosition(theme.getId()));
        }
        assertEquals(Theme.LIGHT.getId(), themes.getCheckedItemPosition());

        // Idling the main looper runs the work the click posted, before the stored theme and the
        // screen's colours are read.
        shadowOf(themes).performItemClick(Theme.DRACULA.getId());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Theme.DRACULA, ThemeManager.getCurrentTheme(app));
        assertEquals(app.getColor(R.color.dracula_keyword), primary(home.get()));

        // Choosing the theme that is already active must just close the dialog. home.get() stays
        // the same instance, so no rebuild takes place.
        MainActivity rebuilt = home.get();
        themes = openThemeDialog(rebuilt);
        shadowOf(themes).performItemClick(Theme.DRACULA.getId());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertSame(rebuilt, home.get());
    }

    @Test
    public void readerThemeDialogTellsPageAndRestartsOnSavedPage() {
        NotesReaderActivity activity = open("java");
        finishPage(activity, JAVA_NOTE);
        // No looper idle is needed here, because the finish and the restart intent are checked
        // right after the click.
        shadowOf(openThemeDialog(activity)).performItemClick(Theme.DARK.getId());

        assertEquals(Theme.DARK, ThemeManager.getCurrentTheme(app));
        // The page hears about the new mode through setThemeMode before the activity finishes. The
        // restarted reader must then load the saved URL, keep the category title and use the dark
        // palette.
        assertEquals("javascript:setThemeMode('dark');", shadowOf(webView(activity)).getLastEvaluatedJavascript());
        assertTrue(activity.isFinishing());
        NotesReaderActivity restarted = reader(shadowOf(activity).getNextStartedActivity()).get();
        assertEquals(JAVA_NOTE, loadedUrl(restarted));
        assertEquals("Java tutorials", restarted.getTitle().toString());
        assertEquals(app.getColor(R.color.md_theme_dark_primary), primary(restarted));
    }

    @Test
    public void everyScreenInflatesInEveryTheme() {
        // Every intent carries the notes category extra. Between builds only applyTheme runs, so
        // each screen is built in the theme just stored.
        List<Class<? extends Activity>> screens = List.of(MainActivity.class, NotesReaderActivity.class,
                AboutActivity.class, AskQuestionActivity.class, BugReportActivity.class, SettingsActivity.class);
        for (Theme theme : Theme.values()) {
            ThemeManager.applyTheme(theme.getId(), app);
            for (Class<? extends Activity> screen : screens) {
                Intent intent = new Intent(app, screen).putExtra("current_notes_category", "java");
                Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
                assertNotNull(theme + " " + screen.getSimpleName(), activity.findViewById(R.id.toolbar));
                // The expected colour comes from a ContextThemeWrapper over getThemeStyle, which
                // is outside any activity. The comparison therefore shows that the screen took the
                // stored theme.
                assertEquals(theme + " " + screen.getSimpleName(), primary(new ContextThemeWrapper(app,
                        ThemeManager.getThemeStyle(theme))), primary(activity));
            }
        }
    }

    @Test
    public void syntaxColorsAreEachThemesOwn() {
        Set<List<Integer>> palettes = new HashSet<>();
        for (Theme theme : Theme.values()) {
            // The Monet themes are skipped here because their colours come from the live theme.
            // They are checked separately below.
            if (theme == Theme.MONET_DARK || theme == Theme.MONET_LIGHT) continue;
            palettes.add(List.of(ThemeManager.getSyntaxColor(theme, "keyword", app),
                    ThemeManager.getSyntaxColor(theme, "string", app),
                    ThemeManager.getSyntaxColor(theme, "comment", app),
                    ThemeManager.getSyntaxColor(theme, "number", app)));
        }
        // A set keeps only one copy of equal lists, so a size of 6 requires six different keyword,
        // string, comment and number tuples.
        assertEquals(6, palettes.size());
        assertEquals(app.getColor(R.color.dracula_string), ThemeManager.getSyntaxColor(Theme.DRACULA, "string", app));
        // Kinds outside those four fall back: Dracula's method uses its foreground colour, and
        // Light's other uses its on_surface colour.
        assertEquals(app.getColor(R.color.dracula_foreground), ThemeManager.getSyntaxColor(Theme.DRACULA, "method", app));
        assertEquals(app.getColor(R.color.md_theme_dark_method), ThemeManager.getSyntaxColor(Theme.DARK, "method", app));
        assertEquals(app.getColor(R.color.md_theme_light_on_surface), ThemeManager.getSyntaxColor(Theme.LIGHT, "other", app));

        // Both calls happen before the activity is built, and getSyntaxColor is then given that
        // activity as its context.
        ThemeManager.applyTheme(Theme.MONET_DARK.getId(), app);
        ThemeManager.applyDynamicColors(app, Theme.MONET_DARK);
        Activity monet = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(ThemeAttrResolver.getThemeColor(monet, com.google.android.material.R.attr.colorSecondary),
                ThemeManager.getSyntaxColor(Theme.MONET_DARK, "string", monet));
        // Indexes 0 and 1 follow the order of the attribute array, and the TypedArray is recycled
        // once it has been read.
        TypedArray text = monet.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary,
                com.google.android.material.R.attr.colorError});
        assertEquals(text.getColor(0, 0), ThemeManager.getSyntaxColor(Theme.MONET_DARK, "method", monet));
        assertEquals(text.getColor(1, 0), ThemeManager.getSyntaxColor(Theme.MONET_DARK, "number", monet));
        text.recycle();
        // Confirms that the dynamic colours replaced the static dark primary.
        assertTrue(primary(monet) != app.getColor(R.color.md_theme_dark_primary));
    }
}
