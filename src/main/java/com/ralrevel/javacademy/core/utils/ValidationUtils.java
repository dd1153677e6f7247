package com.ralrevel.javacademy.core.utils;

/**
 * Input rules shared by the question and bug report forms. The forms clean each text first and check the
 * cleaned text.
 */
public class ValidationUtils {

    private ValidationUtils() {
    }

    /**
     * Removes leading and trailing whitespace. A null text gives "".
     */
    public static String clean(String text) {
        return text == null ? "" : text.trim();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * True when the text has at least minLength characters. A null text never does.
     */
    public static boolean meetsMinLength(String text, int minLength) {
        return text != null && text.length() >= minLength;
    }
}
