/*
 * Exercises the notes reader, which shows category pages in a WebView. Robolectric's WebView
 * shadow records the last URL passed to loadUrl, along with the WebViewClient and the JavaScript
 * interface the reader registered. The tests therefore call onPageFinished and
 * shouldInterceptRequest directly to mimic page loads. The page a reader last finished is kept in
 * preferences per category, and the JavaMethods bridge reads the font size and theme and can
 * switch the theme.
 */
package com.ralrevel.javacademy.ui;

import static com.ralrevel.javacademy.ui.MainActivityTest.pick;
import static com.ralrevel.javacademy.ui.MainActivityTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralrevel.javacademy.AppConstants;
import com.ralrevel.javacademy.R;
import com.ralrevel.javacademy.ThemeManager;
import com.ralrevel.javacademy.core.utils.Theme;
import com.ralrevel.javacademy.notes.AppSharedPreferences;
import com.ralrevel.javacademy.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotesReaderActivityTest {

    /**
     * This is a Java note page under the WebViewAssetLoader domain, from which the reader's assets
     * are served.
     */
    private static final String JAVA_NOTE = "https://appassets.androidplatform.net/assets/www/notes/java/classes.html";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup takes the activity through create, start and resume.
     */
    public static ActivityController<NotesReaderActivity> reader(Intent intent) {
        return Robolectric.buildActivity(NotesReaderActivity.class, intent).setup();
    }

    /**
     * The current_notes_category extra selects which category's menu is opened.
     */
    public static NotesReaderActivity open(String category) {
        return reader(new Intent(RuntimeEnvironment.getApplication(), NotesReaderActivity.class)
                .putExtra("current_notes_category", category)).get();
    }

    public static WebView webView(NotesReaderActivity activity) {
        return activity.findViewById(R.id.webView);
    }

    public static String loadedUrl(NotesReaderActivity activity) {
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    /** What the app does when the WebView has finished loading a page. */
    public static void finishPage(NotesReaderActivity activity, String url) {
        // The client's onPageFinished is called directly, as the WebView would call it, so the
        // reader records that URL as the finished page.
        shadowOf(webView(activity)).getWebViewClient().onPageFinished(webView(activity), url);
    }

    /**
     * Passes a GET main-frame request for url to the client's interceptor and returns the response
     * body as UTF-8. If the client does not handle the URL and returns null, this fails with a
     * NullPointerException.
     */
    private static String serve(NotesReaderActivity activity, String url) throws Exception {
        WebViewClient client = shadowOf(webView(activity)).getWebViewClient();
        WebResourceResponse response = client.shouldInterceptRequest(webView(activity), new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
        assertEquals("text/html", response.getMimeType());
        return new String(response.getData().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void homeCardsOpenTheirCategoryMenuServedFromAssets() throws Exception {
        // Each row holds the category extra, the expected title and the expected menu URL.
        String[][] categories = {
                {"java", "Java tutorials", AppConstants.NOTES_JAVA_MENU_URL},
                {"android", "Android tutorials", AppConstants.NOTES_ANDROID_MENU_URL}};
        for (String[] category : categories) {
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            home.findViewById(category[0].equals("java") ? R.id.javaCard : R.id.androidCard).performClick();
            NotesReaderActivity activity = reader(shadowOf(home).getNextStartedActivity()).get();

            assertEquals(category[1], activity.getTitle().toString());
            assertEquals(category[2], loadedUrl(activity));
            // The menu page served from assets has the category title as its h1.
            assertTrue(serve(activity, category[2]).contains("<h1>" + category[1] + "</h1>"));
        }
    }

    @Test
    public void readerWithNoCategoryYetOpensTheJavaMenu() {
        // With no category extra at all, the reader falls back to the Java menu.
        NotesReaderActivity activity = reader(new Intent(app, NotesReaderActivity.class)).get();
        assertEquals("Java tutorials", activity.getTitle().toString());
        assertEquals(AppConstants.NOTES_JAVA_MENU_URL, loadedUrl(activity));
    }

    @Test
    public void finishedNotePageIsReopenedOnlyWhenRememberPageIsOn() {
        NotesReaderActivity activity = open("java");
        // The note finishes, then the menu. With remember off, reopening loads the menu. Turning
        // remember on afterwards reopens the note, so the note was recorded while the setting was
        // off, and finishing the menu did not replace it. The Android category is unaffected, so
        // each category keeps its own page.
        finishPage(activity, JAVA_NOTE);
        finishPage(activity, AppConstants.NOTES_JAVA_MENU_URL);

        assertEquals(AppConstants.NOTES_JAVA_MENU_URL, loadedUrl(open("java")));
        new AppSharedPreferences(app).setShouldRememberCurrentPage(true);
        assertEquals(JAVA_NOTE, loadedUrl(open("java")));
        assertEquals(AppConstants.NOTES_ANDROID_MENU_URL, loadedUrl(open("android")));
    }

    @Test
    public void refreshReloadsAndBackReturnsToMenuThenHome() {
        NotesReaderActivity activity = open("java");
        finishPage(activity, JAVA_NOTE);
        // The last loadUrl was the menu, yet refresh loads the note, so refresh reloads the last
        // finished page.
        pick(activity, R.id.action_refresh);
        assertEquals(JAVA_NOTE, loadedUrl(activity));

        // Back on a note loads the category menu. Once the menu has finished, the home button
        // starts the home screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(AppConstants.NOTES_JAVA_MENU_URL, loadedUrl(activity));
        finishPage(activity, AppConstants.NOTES_JAVA_MENU_URL);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), screen(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void menuOpensTheOtherScreens() {
        NotesReaderActivity activity = open("android");
        assertEquals(AboutActivity.class.getName(), screen(pick(activity, R.id.action_about)));
        assertEquals(AskQuestionActivity.class.getName(), screen(pick(activity, R.id.action_ask_question)));
        assertEquals(BugReportActivity.class.getName(), screen(pick(activity, R.id.action_report_bug)));
        assertEquals(SettingsActivity.class.getName(), screen(pick(activity, R.id.action_settings)));
        // The theme item opens a dialog rather than an activity, so pick returns null.
        assertNull(pick(activity, R.id.action_theme));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pageBridgeGivesFontSizeAndThemeAndSwitchesTheme() {
        ActivityController<NotesReaderActivity> controller = reader(
                new Intent(app, NotesReaderActivity.class).putExtra("current_notes_category", "java"));
        NotesReaderActivity activity = controller.get();
        // The bridge is registered under the name JavaMethods and cast to the activity's nested
        // interface type.
        NotesReaderActivity.JavaScriptInterface bridge = (NotesReaderActivity.JavaScriptInterface)
                shadowOf(webView(activity)).getJavascriptInterface("JavaMethods");

        // getFontSize reads the preference on each call, so a new size shows at once, with a px
        // suffix and a default of 15.
        assertEquals("15px", bridge.getFontSize());
        new AppSharedPreferences(app).setFavouriteFontSize(21);
        assertEquals("21px", bridge.getFontSize());
        assertEquals(Theme.LIGHT.getId(), bridge.getCurrentTheme());

        // "dark" stores the dark theme. After idling, the controller holds a different activity
        // instance, meaning the reader was recreated.
        bridge.setThemeMode("dark");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Theme.DARK, ThemeManager.getCurrentTheme(app));
        assertNotSame(activity, controller.get());
    }
}
