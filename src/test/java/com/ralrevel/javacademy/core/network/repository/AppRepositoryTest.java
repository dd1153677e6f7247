/*
 * Runs the repository's submit calls against a real local backend and against a stub server that
 * answers 404, then checks the outcome of each call. The result helper waits for whichever
 * callback fires and prefixes the callback's message with "success: " or "failure: ", so the
 * assertions compare plain strings. The backend stores what it receives as JSON lines in a
 * temporary folder, and the first test reads those files once the server has stopped. Both tests
 * bind the same port, and each stops its server in a finally block so the port is free again.
 */
package com.ralrevel.javacademy.core.network.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrevel.javacademy.backend.BackendServer;
import com.ralrevel.javacademy.core.models.AskQuestionModel;
import com.ralrevel.javacademy.core.models.BugReportModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

/** The pom points the client at javacademy.api.url, a port of this machine that these tests serve. */
@RunWith(RobolectricTestRunner.class)
public class AppRepositoryTest {

    /**
     * The port comes from the URL in the javacademy.api.url system property. getPort returns -1
     * when that URL has no explicit port.
     */
    private static final int PORT = URI.create(System.getProperty("javacademy.api.url")).getPort();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * This is the shared singleton, so both tests submit through the same instance.
     */
    private final AppRepository repository = AppRepository.getInstance();

    @Test
    public void submitsReportsAndQuestionsToTheBackend() throws Exception {
        Path data = folder.getRoot().toPath();
        // The backend is given the temporary folder as its data directory, and the JSON lines
        // files checked at the end are read from there.
        HttpServer server = BackendServer.start(PORT, data);
        try {
            BugReportModel report = new BugReportModel.Builder().title("Crash on start")
                    .description("The app closes at once").apiLevel(35).build();
            assertEquals("success: Bug report received: Crash on start",
                    result(repository::submitBugReport, report));
            // A report that has a title but no description is rejected by the backend, and the
            // backend's reason arrives through onFailure.
            assertEquals("failure: Missing description",
                    result(repository::submitBugReport, new BugReportModel.Builder().title("Crash").build()));

            AskQuestionModel question = new AskQuestionModel.Builder().question("What is a lambda?")
                    .category("Java").codeSnippet("x -> x").build();
            assertEquals("success: Question received (Java)", result(repository::submitQuestion, question));
            assertEquals("failure: Missing question",
                    result(repository::submitQuestion, new AskQuestionModel.Builder().category("Java").build()));
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges, which frees the
            // port for the other test.
            server.stop(0);
        }
        // The stored records use snake_case keys, so apiLevel(35) is written as "api_level":35.
        assertTrue(Files.readString(data.resolve("bugs.jsonl")).contains("\"api_level\":35"));
        assertTrue(Files.readString(data.resolve("questions.jsonl")).contains("\"code_snippet\":\"x -> x\""));
    }

    @Test
    public void mapsHttpErrorsAndUnreachableServerToFailures() throws Exception {
        // The stub listens on the same port and answers every path with 404 and no body, since a
        // length of -1 means no response body.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            assertEquals("failure: Server error: HTTP 404",
                    result(repository::submitQuestion, new AskQuestionModel.Builder().question("Why?").build()));
        } finally {
            server.stop(0);
        }
        // By now nothing listens on the port, so the call fails while connecting. The text after
        // the prefix depends on the exception, so only the prefix is checked.
        String unreachable = result(repository::submitBugReport, new BugReportModel.Builder().build());
        assertTrue(unreachable, unreachable.startsWith("failure: Network error: "));
    }

    private static <T> String result(BiConsumer<T, AppRepository.RepositoryCallback> submit, T model)
            throws InterruptedException {
        // A capacity of 2 means that an extra callback after the first would still be queued
        // without add throwing. Only the first result is returned.
        BlockingQueue<String> results = new ArrayBlockingQueue<>(2);
        submit.accept(model, new AppRepository.RepositoryCallback() {
            @Override
            public void onSuccess(String message) {
                results.add("success: " + message);
            }

            @Override
            public void onFailure(String errorMessage) {
                results.add("failure: " + errorMessage);
            }
        });
        // poll returns null if no callback arrives within 20 seconds, and the caller's assertion
        // then fails on that null.
        return results.poll(20, TimeUnit.SECONDS);
    }
}
