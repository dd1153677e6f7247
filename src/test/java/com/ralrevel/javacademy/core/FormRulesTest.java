/*
 * Checks the text helpers that form validation relies on, and how the two message models render
 * their optional sections. Both tests call only static helpers and builders and need no Android
 * runtime.
 */
package com.ralrevel.javacademy.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralrevel.javacademy.core.models.AskQuestionModel;
import com.ralrevel.javacademy.core.models.BugReportModel;
import com.ralrevel.javacademy.core.utils.ValidationUtils;

import org.junit.Test;

/** The rules of the question and bug report forms, and of the messages they send. */
public class FormRulesTest {

    @Test
    public void lengthsAreMeasuredOnTrimmedText() {
        // clean turns null into the empty string and strips leading and trailing whitespace, tabs
        // and newlines included, while inner runs of spaces are kept.
        assertEquals("", ValidationUtils.clean(null));
        assertEquals("a  b", ValidationUtils.clean(" \t\na  b\n "));
        assertTrue(ValidationUtils.isEmpty(ValidationUtils.clean("   ")));
        assertTrue(ValidationUtils.isEmpty(null));
        assertFalse(ValidationUtils.isEmpty("x"));

        // The padded string is 13 characters long before cleaning but 9 after, so it fails the
        // minimum of 10. Exactly 10 characters passes, so the minimum is inclusive.
        assertFalse(ValidationUtils.meetsMinLength(ValidationUtils.clean("  123456789  "), 10));
        assertTrue(ValidationUtils.meetsMinLength("1234567890", 10));
        // null fails even a minimum of zero.
        assertFalse(ValidationUtils.meetsMinLength(null, 0));
    }

    @Test
    public void optionalSectionsAppearOnlyWhenFilled() {
        AskQuestionModel.Builder question = new AskQuestionModel.Builder().question("Q?").category("Java");
        // The builder is reused, so the second build carries the snippet set just before it. The
        // snippet is fenced by triple backticks on their own lines.
        assertFalse(question.codeSnippet("").build().toHumanReadableMessage().contains("Code Snippet"));
        assertTrue(question.codeSnippet("int x;").build().toHumanReadableMessage()
                .contains("*Code Snippet:*\n```\nint x;\n```\n"));

        BugReportModel.Builder report = new BugReportModel.Builder().title("T").description("D");
        // A RAM of 0 is treated as absent, and so are unset reproduction steps.
        String message = report.ramMb(0).build().toHumanReadableMessage();
        assertFalse(message.contains("RAM:"));
        assertFalse(message.contains("Steps to Reproduce"));
        // The size is shown in whole gigabytes with the fraction dropped, so 3900 MB appears as 3
        // GB.
        assertTrue(report.ramMb(3900).build().toHumanReadableMessage().contains("RAM: 3 GB approx\n"));
        assertTrue(report.reproductionSteps("Open a note").build().toHumanReadableMessage()
                .contains("*Steps to Reproduce:*\nOpen a note\n"));
    }
}
