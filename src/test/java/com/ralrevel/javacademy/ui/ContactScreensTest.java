/*
 * Opens About, Ask a question and Report a bug through the home screen's toolbar menu, clicks
 * their buttons and inspects the intents those clicks start. openFromHome builds each screen from
 * the exact intent the menu produced, and gets the class to build from that intent's component.
 * chosen unwraps chooser intents, and form errors are read from the TextInputLayouts. The expected
 * WhatsApp and email texts are rebuilt with the model builders and DeviceInfoUtils, so the tests
 * compare whole messages rather than fragments.
 */
package com.ralrevel.javacademy.ui;

import static com.ralrevel.javacademy.ui.MainActivityTest.pick;
import static com.ralrevel.javacademy.ui.MainActivityTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrevel.javacademy.R;
import com.ralrevel.javacademy.core.models.AskQuestionModel;
import com.ralrevel.javacademy.core.models.BugReportModel;
import com.ralrevel.javacademy.core.utils.DeviceInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** About, Ask a question and Report a bug, each opened from the home screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class ContactScreensTest {

    /**
     * This is the WhatsApp send link, which ends with the text parameter. The forms append their
     * URL-encoded message to it, while About's link has nothing after text=.
     */
    private static final String WHATSAPP_SEND = "https://api.whatsapp.com/send?phone=15550100000&text=";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * T is taken from the variable the caller assigns to. If that type does not match the class
     * named by the intent, the assignment throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T openFromHome(int menuItem) throws ClassNotFoundException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = pick(home, menuItem);
        return Robolectric.buildActivity((Class<T>) Class.forName(screen(intent)), intent).setup().get();
    }

    /**
     * Returns null when the click started nothing, which is how the form tests detect a submission
     * that was rejected by validation.
     */
    private static Intent clickAndGetIntent(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The intent inside a chooser. */
    private static Intent chosen(Intent chooser) {
        // The test fails unless the intent is a chooser. The two-argument, typed
        // getParcelableExtra is the API 33 form.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    private static void type(Activity activity, int fieldId, String text) {
        ((EditText) activity.findViewById(fieldId)).setText(text);
    }

    private static CharSequence error(Activity activity, int layoutId) {
        return ((TextInputLayout) activity.findViewById(layoutId)).getError();
    }

    @Test
    public void aboutShowsTitleAndOpensEachContact() throws Exception {
        AboutActivity about = openFromHome(R.id.action_about);
        // The title is set on the collapsing toolbar and the subtitle on the action bar.
        assertEquals(app.getString(R.string.about_title),
                ((CollapsingToolbarLayout) about.findViewById(R.id.collapsingToolbar)).getTitle().toString());
        assertEquals("Learn Java & Android v1.0", about.getSupportActionBar().getSubtitle());
        // A second About screen is only created, not started or resumed, and the first child of
        // its content root must already carry an AlphaAnimation.
        ViewGroup content = Robolectric.buildActivity(AboutActivity.class).create().get()
                .findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0).getAnimation() instanceof AlphaAnimation);

        // No WhatsApp app is installed here, so the click starts a plain VIEW intent on the send
        // link with empty text.
        Intent whatsapp = clickAndGetIntent(about, R.id.whatsapp);
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        assertEquals(WHATSAPP_SEND, whatsapp.getDataString());

        // The email click starts a SENDTO intent with a mailto: URI wrapped in a chooser, with the
        // recipient and subject passed as extras.
        Intent email = chosen(clickAndGetIntent(about, R.id.email));
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertEquals("contact@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("JAVA & ANDROID ACADEMY", email.getStringExtra(Intent.EXTRA_SUBJECT));

        // links and urls are parallel arrays matched by index. Each link's click must start a
        // chooser whose intent has the URL at the same position, so both arrays change together.
        int[] links = {R.id.facebook, R.id.github, R.id.x, R.id.linkedin, R.id.telegram, R.id.instagram, R.id.nevie};
        String[] urls = {"https://web.facebook.com/exampledev", "https://github.com/exampledev",
                "https://x.com/exampledev", "https://www.linkedin.com/in/exampledev", "https://t.me/exampledev",
                "https://www.instagram.com/exampledev", "https://project.example"};
        for (int i = 0; i < links.length; i++) {
            assertEquals(urls[i], chosen(clickAndGetIntent(about, links[i])).getDataString());
        }

        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    @Test
    public void whatsAppIsPreferredOverWhatsAppBusinessWhenInstalled() throws Exception {
        AboutActivity about = openFromHome(R.id.action_about);
        // When only the business app is installed, the intent targets it. Once the regular app is
        // installed as well, the regular app is preferred.
        PackageInfo business = new PackageInfo();
        business.packageName = "com.whatsapp.w4b";
        shadowOf(app.getPackageManager()).installPackage(business);
        assertEquals("com.whatsapp.w4b", clickAndGetIntent(about, R.id.whatsapp).getPackage());

        PackageInfo messenger = new PackageInfo();
        messenger.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(messenger);
        assertEquals("com.whatsapp", clickAndGetIntent(about, R.id.whatsapp).getPackage());
    }

    @Test
    public void askQuestionValidatesThenSendsByWhatsAppOrEmail() throws Exception {
        AskQuestionActivity ask = openFromHome(R.id.action_ask_question);
        // The question is non-empty after trimming, yet sending is refused: no intent is started
        // and the field shows the required error.
        type(ask, R.id.etQuestion, "   Why?      ");
        assertNull(clickAndGetIntent(ask, R.id.btnSendWhatsApp));
        assertEquals(app.getString(R.string.question_required), error(ask, R.id.tilQuestion));

        type(ask, R.id.etQuestion, "  How do I sort a list?  ");
        type(ask, R.id.etCodeSnippet, "list.sort(null);");
        ((ChipGroup) ask.findViewById(R.id.chipGroupCategory)).check(R.id.chipAndroid);
        // The expected question is the trimmed text, and the device model is the manufacturer and
        // model joined by a space. The builder is reused below with only the category changed.
        AskQuestionModel.Builder question = new AskQuestionModel.Builder().question("How do I sort a list?")
                .codeSnippet("list.sort(null);").deviceModel(Build.MANUFACTURER + " " + Build.MODEL)
                .androidVersion(Build.VERSION.RELEASE).appVersion("1.0");
        String message = question.category("Android").build().toHumanReadableMessage();
        // WhatsApp receives the whole message, URL-encoded as UTF-8.
        assertEquals(WHATSAPP_SEND + URLEncoder.encode(message, StandardCharsets.UTF_8),
                clickAndGetIntent(ask, R.id.btnSendWhatsApp).getDataString());
        // A successful send clears the earlier error.
        assertNull(error(ask, R.id.tilQuestion));

        ((ChipGroup) ask.findViewById(R.id.chipGroupCategory)).check(R.id.chipGeneral);
        Intent email = chosen(clickAndGetIntent(ask, R.id.btnSendEmail));
        // The email subject names the chosen category. The body is the WhatsApp message with every
        // asterisk and the leading question emoji plus its space removed.
        assertEquals("[JavAcademy] General Question", email.getStringExtra(Intent.EXTRA_SUBJECT));
        message = question.category("General").build().toHumanReadableMessage();
        assertEquals(message.replace("*", "").replace("❓ ", ""),
                email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bugReportShowsDeviceValidatesThenSends() throws Exception {
        BugReportActivity report = openFromHome(R.id.action_report_bug);
        // The device summary has one labeled line per field, with each label padded so the values
        // line up. It starts with the manufacturer and ends with the app version 1.0.
        String device = ((TextView) report.findViewById(R.id.tvDeviceInfo)).getText().toString();
        assertTrue(device, device.startsWith("Device:   " + DeviceInfoUtils.getManufacturer()));
        assertTrue(device, device.contains("\nAndroid:  ") && device.contains("\nABI:      ")
                && device.contains("\nRAM:      ") && device.endsWith("\nApp:      1.0"));

        // With an empty form, the title error is the one shown.
        assertNull(clickAndGetIntent(report, R.id.btnSendWhatsApp));
        assertEquals(app.getString(R.string.bug_title_required), error(report, R.id.tilBugTitle));
        type(report, R.id.etBugTitle, " Crash ");
        type(report, R.id.etBugDescription, "It fails");
        // The email button validates too. Here the title now passes, so its error is cleared, but
        // "It fails" is rejected as a description.
        assertNull(clickAndGetIntent(report, R.id.btnSendEmail));
        assertNull(error(report, R.id.tilBugTitle));
        assertEquals(app.getString(R.string.bug_description_required), error(report, R.id.tilBugDescription));

        type(report, R.id.etBugDescription, "It closes when I open a note");
        // The title is trimmed to "Crash" in the message, and every device field comes from
        // DeviceInfoUtils.
        String message = new BugReportModel.Builder().title("Crash").description("It closes when I open a note")
                .manufacturer(DeviceInfoUtils.getManufacturer()).deviceModel(DeviceInfoUtils.getModel())
                .androidVersion(DeviceInfoUtils.getAndroidVersion()).apiLevel(DeviceInfoUtils.getApiLevel())
                .abi(DeviceInfoUtils.getPrimaryAbi()).ramMb(DeviceInfoUtils.getTotalRamMb(app))
                .appVersion("1.0").appVersionCode(1).build().toHumanReadableMessage();
        assertEquals(WHATSAPP_SEND + URLEncoder.encode(message, StandardCharsets.UTF_8),
                clickAndGetIntent(report, R.id.btnSendWhatsApp).getDataString());

        Intent email = chosen(clickAndGetIntent(report, R.id.btnSendEmail));
        // The subject carries the title. The body drops the asterisks and the bug emoji with its
        // space.
        assertEquals("JavAcademy Bug Report: Crash", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(message.replace("*", "").replace("🐛 ", ""), email.getStringExtra(Intent.EXTRA_TEXT));
    }
}
