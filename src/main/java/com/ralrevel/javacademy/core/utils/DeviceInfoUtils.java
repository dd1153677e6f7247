/*
 * Reads device and OS facts from Build and ActivityManager and formats them for display,
 * capitalizing manufacturer and model names. getModel removes a leading manufacturer name, so
 * getFullDeviceName and buildDeviceInfoDisplay, which put the manufacturer first, don't repeat it.
 * RAM comes back in megabytes, with 0 meaning unknown, and getRamLabel sorts it into rough size
 * labels.
 */
package com.ralrevel.javacademy.core.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.Locale;

public class DeviceInfoUtils {

    private DeviceInfoUtils() {}

    public static String getManufacturer() {
        return capitalize(Build.MANUFACTURER);
    }

    public static String getModel() {
        String model        = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        // some phones have a model that starts with the manufacturer name; drop it, as callers
        // put the manufacturer in front
        if (model.toLowerCase(Locale.ROOT).startsWith(manufacturer.toLowerCase(Locale.ROOT))) {
            // For manufacturer "acme" and model "ACME Phone 5", the lowercase compare matches,
            // substring drops four characters, and trim gives "Phone 5"; a model equal to the
            // manufacturer yields an empty string.
            return capitalize(model.substring(manufacturer.length()).trim());
        }
        return capitalize(model);
    }

    public static String getFullDeviceName() {
        return getManufacturer() + " " + getModel();
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    public static String getPrimaryAbi() {
        String[] abis = Build.SUPPORTED_ABIS;
        // The first entry is the most preferred ABI, and the fallback covers a null or empty
        // array.
        return (abis != null && abis.length > 0) ? abis[0] : "unknown";
    }

    public static long getTotalRamMb(Context context) {
        try {
            ActivityManager am = (ActivityManager)
                    context.getSystemService(Context.ACTIVITY_SERVICE);
            // A null service and any exception both give 0, which getRamLabel shows as "Unknown".
            if (am == null) return 0L;
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            // totalMem is in bytes; dividing by 1024*1024 and casting truncates the result to
            // whole megabytes.
            return (long) (mi.totalMem / (1024.0 * 1024.0));
        } catch (Exception e) {
            return 0L;
        }
    }

    public static String getRamLabel(Context context) {
        long mb = getTotalRamMb(context);
        if (mb <= 0) return "Unknown";
        // Integer division floors, so 7900 MB gives 7 and lands in the top label, while 1900 MB
        // gives 1 and lands in the lowest one.
        long gb = mb / 1024;
        if (gb <= 1)  return "\u2264 1 GB";
        if (gb <= 2)  return "2 GB";
        if (gb <= 3)  return "3 GB";
        if (gb <= 4)  return "4 GB";
        if (gb <= 6)  return "6 GB";
        return "8+ GB";
    }

    public static String buildDeviceInfoDisplay(Context context, String appVersion) {
        return "Device:   " + getManufacturer() + " " + getModel() + "\n" +
                "Android:  " + getAndroidVersion() + " (API " + getApiLevel() + ")\n" +
                "ABI:      " + getPrimaryAbi()     + "\n" +
                "RAM:      " + getRamLabel(context) + "\n" +
                "App:      " + appVersion;
    }

    private static String capitalize(String text) {
        // Only the first character is uppercased, using the ROOT locale; null or empty input is
        // returned unchanged.
        if (text == null || text.isEmpty()) return text;
        return text.substring(0, 1).toUpperCase(Locale.ROOT)
                + text.substring(1);
    }
}
