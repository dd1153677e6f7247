/*
 * Drives the settings screen, opened from the home menu, and checks that both of its tabs write
 * their preferences as soon as a control changes. On the Appearance tab the card for the stored
 * theme shows a checkmark and a stroke. Clicking another card stores that theme, and the test then
 * asks the controller for the activity again. On the Notes tab the remember-page checkbox and the
 * font size slider are checked against AppSharedPreferences right after each interaction, with no
 * save step in between.
 */
package com.ralrevel.javacademy.settings;

import static com.ralrevel.javacademy.ui.MainActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.ralrevel.javacademy.R;
import com.ralrevel.javacademy.ThemeManager;
import com.ralrevel.javacademy.core.utils.Theme;
import com.ralrevel.javacademy.notes.AppSharedPreferences;
import com.ralrevel.javacademy.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The settings screen is built from the intent that the home menu actually starts. Idling the
     * main looper then runs any work the setup posted before the assertions read the views.
     */
    private ActivityController<SettingsActivity> openFromHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityController<SettingsActivity> settings =
                Robolectric.buildActivity(SettingsActivity.class, pick(home, R.id.action_settings)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /**
     * A card counts as checked when its tagged checkmark is visible. The card's stroke must agree
     * with the checkmark, so a checkmark without a border, or a border without a checkmark, fails
     * the test.
     */
    private static boolean checked(SettingsActivity activity, int cardId) {
        MaterialCardView card = activity.findViewById(cardId);
        boolean checkShown = card.findViewWithTag("theme_checkmark").getVisibility() == View.VISIBLE;
        assertEquals(checkShown, card.getStrokeWidth() > 0);
        return checkShown;
    }

    @Test
    public void appearanceTabChecksStoredThemeAndStoresClickedOne() {
        ActivityController<SettingsActivity> controller = openFromHome();
        SettingsActivity settings = controller.get();
        TabLayout tabs = settings.findViewById(R.id.tabLayout);
        assertEquals("Appearance", tabs.getTabAt(0).getText());
        assertEquals("Notes", tabs.getTabAt(1).getText());
        assertEquals(0, tabs.getSelectedTabPosition());
        // With no stored theme, the light card is the one checked.
        assertTrue(checked(settings, R.id.card_theme_light));
        assertTrue(!checked(settings, R.id.card_theme_dracula));

        settings.findViewById(R.id.card_theme_dracula).performClick();
        // Once the click's posted work has run, the controller is asked for its activity again
        // because applying a theme may recreate it, and the old reference would hold stale views.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Theme.DRACULA, ThemeManager.getCurrentTheme(app));
        settings = controller.get();
        assertTrue(checked(settings, R.id.card_theme_dracula));
        assertTrue(!checked(settings, R.id.card_theme_light));

        // The toolbar's home button finishes the screen.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void notesTabWritesRememberPageAndFontSizeAtOnce() {
        SettingsActivity settings = openFromHome().get();
        ((TabLayout) settings.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        AppSharedPreferences prefs = new AppSharedPreferences(app);

        CheckBox remember = settings.findViewById(R.id.rememberCurrentPage);
        TextView label = settings.findViewById(R.id.fontSizeText);
        Slider slider = settings.findViewById(R.id.fontSizeSlider);
        assertTrue(!remember.isChecked());
        // The default font size is 15, shown with a px suffix.
        assertEquals("15px", label.getText().toString());
        assertEquals(15f, slider.getValue(), 0f);

        // The preference is already true right after the click, without leaving the screen.
        remember.performClick();
        assertTrue(prefs.getShouldRememberCurrentPage());

        // x is the slider width minus the track side padding, so the touch lands at the right end
        // of the track. y is halfway down the slider. A down event followed by an up event 10 ms
        // later acts as a tap at that point.
        float x = slider.getWidth() - slider.getTrackSidePadding();
        float y = slider.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // The test checks only that the value has moved away from 15. The stored size and the
        // label must both equal the slider value truncated to an int.
        assertNotEquals(15f, slider.getValue(), 0f);
        assertEquals((int) slider.getValue(), prefs.getFavouriteFontSize());
        assertEquals((int) slider.getValue() + "px", label.getText().toString());
    }
}
