/*
 * Static helpers that send the user to other apps: a WhatsApp chat with optional prefilled text,
 * an email composer, or any app that can open a URL. Each one builds an Android Intent and starts
 * it from the given Context. When startActivity fails, each shows a short Toast instead of
 * throwing. For WhatsApp, isPackageInstalled probes the package manager so the intent can be
 * pinned to an installed client, and the private constructor keeps the class from being
 * instantiated.
 */
package com.ralrevel.javacademy.core.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class ContactUtils {

    private static final String WHATSAPP_BUSINESS_PACKAGE = "com.whatsapp.w4b";
    private static final String WHATSAPP_PACKAGE = "com.whatsapp";

    private ContactUtils() {
    }

    public static void openWhatsApp(Context context, String phone) {
        // Delegates with an empty message, so the link carries an empty text parameter.
        openWhatsApp(context, phone, "");
    }

    public static void openWhatsApp(Context context, String phone, String message) {
        // Build the WhatsApp "send" URL with the cleaned phone number and encoded text
        String cleanPhone = phone.replaceAll("[^+\\d]", "");
        // Cleaning keeps only digits and '+', so "+1 (555) 010-2000" becomes "+15550102000"; it
        // runs before the try, so a null phone throws instead of showing a Toast.
        try {
            // URLEncoder applies form encoding, so spaces become '+' and '&' becomes %26, which
            // keeps the message from breaking the query string.
            String url = "https://api.whatsapp.com/send?phone=" + cleanPhone + "&text=" + URLEncoder.encode(message, StandardCharsets.UTF_8.name());

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            // Check WhatsApp Business then WhatsApp Messenger;
            // if both are installed, plain WhatsApp Messenger is selected
            PackageManager pm = context.getPackageManager();
            boolean isWhatsAppInstalled = isPackageInstalled(pm, WHATSAPP_PACKAGE);
            boolean isWhatsAppBusinessInstalled = isPackageInstalled(pm, WHATSAPP_BUSINESS_PACKAGE);

            if (isWhatsAppBusinessInstalled) {
                intent.setPackage(WHATSAPP_BUSINESS_PACKAGE);
            }

            // This check runs last, so its setPackage overrides the Business choice; with neither
            // app installed no package is set and the system picks any handler for the https link.
            if (isWhatsAppInstalled) {
                intent.setPackage(WHATSAPP_PACKAGE);
            }

            context.startActivity(intent);

        } catch (UnsupportedEncodingException e) {
            Toast.makeText(context, "Could not open WhatsApp", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, "WhatsApp is not available", Toast.LENGTH_SHORT).show();
        }
    }

    public static void openEmail(Context context, String toEmail, String subject, String body) {

        // Compose Android email message intent
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // A bare mailto: data URI with ACTION_SENDTO limits the handlers to email apps, while the
        // recipient, subject and body travel as extras.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{toEmail});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);

        // Launch an app chooser for sending the email
        try {
            context.startActivity(Intent.createChooser(intent, "Send email via…"));
        } catch (Exception e) {
            Toast.makeText(context, "No email app found on this device", Toast.LENGTH_SHORT).show();
        }
    }

    // Opens the given URL through an app chooser
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            // Wrapping the intent in a chooser makes the user pick an app each time instead of
            // going straight to a saved default.
            context.startActivity(Intent.createChooser(intent, "Open with"));
        } catch (Exception e) {
            Toast.makeText(context, "No browser app found on this device", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Any installed package returns its info, and only NameNotFoundException counts as absent;
     * flags 0 asks for no extra details.
     */
    private static boolean isPackageInstalled(PackageManager pm, String packageName) {
        try {
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
