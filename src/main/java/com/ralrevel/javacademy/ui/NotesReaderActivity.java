/*
 * Shows tutorial notes from the app's bundled assets in a WebView and remembers the current
 * category and page in AppSharedPreferences. onCreate applies the theme, sets up the WebView,
 * reads the category and a theme-changed flag from the launching intent, and hands them to
 * loadContent, which picks the menu, the remembered page or the saved current page. Each finished
 * load updates currentUrl and, for content pages, the saved page URL, which refresh, theme
 * relaunches and back handling then read. Page scripts reach the JavaScriptInterface registered as
 * JavaMethods to read font size and theme, store a back URL or switch theme. Theme changes either
 * recreate the activity or relaunch it with the same intent.
 */
package com.ralrevel.javacademy.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.webkit.WebViewAssetLoader;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralrevel.javacademy.R;
import com.ralrevel.javacademy.ThemeManager;
import com.ralrevel.javacademy.core.utils.Theme;
import com.ralrevel.javacademy.databinding.ActivityNotesReaderBinding;
import com.ralrevel.javacademy.notes.AppSharedPreferences;
import com.ralrevel.javacademy.settings.SettingsActivity;

public class NotesReaderActivity extends AppCompatActivity {

    /**
     * Extra put on the relaunch intent by updateCustomTheme; when true, loadContent reloads the
     * saved page instead of the category's start page.
     */
    private static final String KEY_THEME_CHANGED = "KEY_THEME_CHANGED";

    private ActivityNotesReaderBinding binding;
    private AppSharedPreferences prefs;
    private boolean isChangingScreenOrientation = false;
    private boolean themeChanged;
    /**
     * URL of the last page that finished loading; onBackPress checks it to choose between loading
     * the menu and leaving the reader.
     */
    private String currentUrl = "";

    private int currentThemeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception during setup becomes a toast, so the activity stays open, possibly with no
        // page loaded.
        try {
            ThemeManager.apply(this);
            currentThemeId = ThemeManager.getCurrentTheme(this).getId();

            prefs = new AppSharedPreferences(this);

            binding = ActivityNotesReaderBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                toolbar.setSubtitle("Learn Java & Android v1.0");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }

            // Must run before loadContent so the asset loader, JavaScript bridge and page
            // callbacks are in place for the first load.
            setupWebView();

            String currentCategory = null;
            Bundle args = getIntent().getExtras();
            if (args != null) {
                currentCategory = args.getString("current_notes_category");
                themeChanged = args.getBoolean(KEY_THEME_CHANGED);
            }
            if (isChangingScreenOrientation) {
                isChangingScreenOrientation = false;
                themeChanged = false;
                currentCategory = null;
            }

            loadContent(currentCategory);
        } catch (Exception e) {
            toast("Error: " + e.getMessage());
        }
    }

    private void setupWebView() {
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // Serves files from the APK's assets folder for requests under /assets/ on the loader's
        // default host, the same host the hard-coded menu URLs below use.
        WebViewAssetLoader assetLoader = new WebViewAssetLoader.Builder()
                .addPathHandler("/assets/", new WebViewAssetLoader.AssetsPathHandler(this))
                .build();

        // Page scripts call these methods through the global name JavaMethods.
        binding.webView.addJavascriptInterface(new JavaScriptInterface(), "JavaMethods");

        binding.webView.setWebChromeClient(new WebChromeClient() {
        });

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.loadingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.loadingLayout.setVisibility(View.GONE);
                currentUrl = url;

                // About and menu pages are not saved, so refresh and theme relaunches return to
                // the last content page; finishing a menu.html load leaves the stored URL
                // unchanged.
                if (!url.endsWith("about.html") && !url.endsWith("menu.html")) {
                    prefs.setCurrentPageUrl(url);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Every request passes through the asset loader; for a URL it does not handle it
                // returns null and the WebView loads it normally.
                return assetLoader.shouldInterceptRequest(request.getUrl());
            }
        });
    }

    private void loadContent(String category) {
        // A category with no theme relaunch comes from MainActivity: the category is stored, then
        // the remembered page or the menu is loaded according to the user's setting. Example: the
        // Java card with remembering off stores "java" and loads the menu. Otherwise, as after a
        // theme relaunch, the saved current page is reloaded.
        if (category != null && !themeChanged) {
            prefs.setCurrentPageCategory(category);
            setTitle();

            boolean rememberCurrentPage = prefs.getShouldRememberCurrentPage();
            String url = rememberCurrentPage ? prefs.getCurrentPageUrl() : prefs.getMenuUrl();
            binding.webView.loadUrl(url);
        } else {
            setTitle();
            binding.webView.loadUrl(prefs.getCurrentPageUrl());
        }
    }

    private void setTitle() {
        // Reads the stored category instead of a parameter, so it reflects what loadContent just
        // saved; any category besides "java" and "android" leaves the title unchanged.
        String category = prefs.getCurrentPageCategory();
        switch (category) {
            case "java":
                setTitle("Java tutorials");
                break;
            case "android":
                setTitle("Android tutorials");
                break;
        }
    }

    @SuppressWarnings("unused")
    private void callJavaScriptToPrepareBackPage(final WebView webView) {
        final String callJavascript = "javascript:setBackUrl();";
        webView.evaluateJavascript(callJavascript, null);
    }

    @SuppressWarnings("unused")
    private void callJavaScriptToChangeBrightness() {
        final String callJavascript = "javascript:setBrightness();";
        binding.webView.evaluateJavascript(callJavascript, null);
    }

    /**
     * The WebView calls these methods on its own background thread, which is why methods that
     * touch the activity hop to the UI thread first.
     */
    public class JavaScriptInterface {

        @JavascriptInterface
        public void setBackPageUrl(String url) {
            String backPageUrl;
            // Stores the current category's menu page as the back target, or "#" when the category
            // is neither "java" nor "android".
            String category = prefs.getCurrentPageCategory();
            if ("android".equals(category)) {
                backPageUrl = "https://appassets.androidplatform.net/assets/www/notes/android/menu.html";
                backPageUrl = backPageUrl.replace("index.html", url);
            } else if ("java".equals(category)) {
                backPageUrl = "https://appassets.androidplatform.net/assets/www/notes/java/menu.html";
                backPageUrl = backPageUrl.replace("index.html", url);
            } else {
                backPageUrl = "#";
            }
            prefs.setBackPageUrl(backPageUrl);
        }

        @JavascriptInterface
        public String getFontSize() {
            // Turns the stored size into a CSS length, e.g. 16 becomes "16px".
            return prefs.getFavouriteFontSize() + "px";
        }

        @JavascriptInterface
        public String getFontFamily() {
            return "";
        }

        @JavascriptInterface
        public String getFontWeight() {
            return "";
        }

        @JavascriptInterface
        public int getCurrentTheme() {
            return ThemeManager.getCurrentTheme(NotesReaderActivity.this).getId();
        }

        @JavascriptInterface
        public void setThemeMode(String mode) {
            // If the requested mode already matches the current theme's family the activity is
            // only recreated. Example: "dark" while DRACULA is active. Otherwise the theme whose
            // name matches mode is stored first, e.g. "dark" while LIGHT is active, and then the
            // activity is recreated.
            runOnUiThread(() -> {
                Theme theme = ThemeManager.getCurrentTheme(NotesReaderActivity.this);

                if ("dark".equalsIgnoreCase(mode) && isDarkish(theme)) {
                    recreate();
                } else if ("light".equalsIgnoreCase(mode) && isLightish(theme)) {
                    recreate();
                } else {
                    ThemeManager.applyTheme(Theme.findByName(mode).getId(), NotesReaderActivity.this);
                    recreate();
                }
            });
        }

        @JavascriptInterface
        public void log(String message) {
            Log.d("NotesActivity", "WebView: " + message);
        }

        @JavascriptInterface
        public void onThemeChanged(int themeId) {
            runOnUiThread(() -> {
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notes_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        final int itemId = item.getItemId();

        // Up uses the same logic as the back key. Refresh reloads the saved page rather than
        // currentUrl, so on a menu page it brings back the last content page.
        if (itemId == android.R.id.home) {
            onBackPress();
            return true;
        } else if (itemId == R.id.action_refresh) {
            binding.webView.loadUrl(prefs.getCurrentPageUrl());
            return true;
        } else if (itemId == R.id.action_theme) {
            showThemeSelector();
            return true;
        } else if (itemId == R.id.action_about) {
            return navigateNextActivity(AboutActivity.class);
        } else if (itemId == R.id.action_ask_question) {
            return navigateNextActivity(AskQuestionActivity.class);
        } else if (itemId == R.id.action_report_bug) {
            return navigateNextActivity(BugReportActivity.class);
        } else if (itemId == R.id.action_settings) {
            return navigateNextActivity(SettingsActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps the reader on the stack so back from the opened screen returns to the same page.
     */
    private boolean navigateNextActivity(Class<?> nextActivity) {
        Intent intent = new Intent(this, nextActivity);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_up, R.anim.fade_in);
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Recreates only if another screen changed the stored theme since this activity inflated
        // its views.
        if (currentThemeId != ThemeManager.getCurrentTheme(this).getId()) {
            recreate();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Consumes back-key presses so the activity is never finished directly by back;
        // onBackPress chooses the destination and other keys take the default path.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPress();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onBackPress() {
        // From any non-menu page, back goes to the category menu. Only from a menu is MainActivity
        // started, and this activity is not finished.
        if (!currentUrl.endsWith("menu.html")) {
            binding.webView.loadUrl(prefs.getMenuUrl());
            return;
        }

        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Dark family used by setThemeMode to decide whether a "dark" request needs only a recreate.
     */
    private boolean isDarkish(Theme theme) {
        return theme == Theme.DARCLA
                || theme == Theme.DARK
                || theme == Theme.DRACULA
                || theme == Theme.ISLANDS_DARK
                || theme == Theme.MONET_DARK;
    }

    /**
     * Light counterpart used for "light" requests.
     */
    private boolean isLightish(Theme theme) {
        return theme == Theme.ISLANDS_LIGHT
                || theme == Theme.LIGHT
                || theme == Theme.MONET_LIGHT;
    }

    private void setWebThemeMode(Theme theme) {
        String webMode;
        // Maps the eight listed themes to the page's two modes; any other theme throws
        // IllegalStateException.
        switch (theme) {
            case DARK:
            case DARCLA:
            case DRACULA:
            case ISLANDS_DARK:
            case MONET_DARK:
                webMode = "dark";
                break;
            case LIGHT:
            case ISLANDS_LIGHT:
            case MONET_LIGHT:
                webMode = "light";
                break;
            default:
                throw new IllegalStateException("Unknown theme: " + theme);
        }

        // Asynchronous JavaScript call into the page
        String js = "javascript:setThemeMode('" + webMode + "');";
        binding.webView.evaluateJavascript(js, null);
    }

    /**
     * Unlike MainActivity, a new pick is stored, sent to the page and then the activity is
     * relaunched through updateCustomTheme, so the theme-changed flag reaches onCreate.
     */
    private void showThemeSelector() {
        String[] themeItems = new String[Theme.values().length];
        for (int i = 0; i < Theme.values().length; i++) {
            themeItems[i] = Theme.findById(i).getDescription();
        }
        int checkedItem = ThemeManager.getCurrentTheme(this).getId();
        new MaterialAlertDialogBuilder(this)
                .setTitle("🎨 Select Theme")
                .setSingleChoiceItems(themeItems, checkedItem, (dialog, which) -> {
                    if (which != checkedItem) {
                        ThemeManager.applyTheme(which, this);
                        setWebThemeMode(Theme.findById(which));
                        updateCustomTheme(which);
                    }
                    dialog.dismiss();
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void updateCustomTheme(int themeId) {
        // Reuses the launching intent so the category extra survives, while the added flag makes
        // loadContent reload the saved page. The zero transitions around finish and start make the
        // relaunch appear without animation.
        Intent i = getIntent();
        i.putExtra(KEY_THEME_CHANGED, true);
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
        startActivity(i);
    }

    private void toast(String s) {
        // Short toast on the activity context, used for setup errors caught in onCreate.
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }
}
