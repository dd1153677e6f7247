package com.ralrevel.javacademy.core.network.repository;

import com.ralrevel.javacademy.core.models.ApiResponse;
import com.ralrevel.javacademy.core.models.AskQuestionModel;
import com.ralrevel.javacademy.core.models.BugReportModel;
import com.ralrevel.javacademy.core.network.RetrofitClient;
import com.ralrevel.javacademy.core.network.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Repository providing a simple interface to the JavAcademy backend API.
 *
 * <p>This is a thin layer over {@link ApiService}. It converts the Retrofit
 * Call response into simple success / failure callbacks.</p>
 */
public class AppRepository {

    /**
     * volatile makes the fully constructed repository visible to threads that read it without
     * taking the lock in getInstance().
     */
    private static volatile AppRepository instance;
    private final ApiService apiService;

    private AppRepository() {
        apiService = RetrofitClient.getInstance().getApiService();
    }

    /**
     * Double-checked locking. The second null check stops two threads that both passed the first
     * check from each creating an instance.
     */
    public static AppRepository getInstance() {
        if (instance == null) {
            synchronized (AppRepository.class) {
                if (instance == null) {
                    instance = new AppRepository();
                }
            }
        }
        return instance;
    }

    // ========================================================================
    // Callback interface
    // ========================================================================

    public interface RepositoryCallback {
        /** Called when the API call succeeds. */
        void onSuccess(String message);

        /** Called when the API call fails. */
        void onFailure(String errorMessage);
    }

    // ========================================================================
    // Bug Report
    // ========================================================================

    /**
     * Submits a bug report to the backend API.
     *
     * @param report   the populated bug report model
     * @param callback receives success or failure result
     */
    public void submitBugReport(BugReportModel report, RepositoryCallback callback) {
        // Asynchronous: returns at once. The callback gets exactly one of onSuccess or onFailure
        // per call.
        apiService.submitBugReport(report).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // A 2xx with a body is still a failure when the body's success flag is false. The
                // server message is passed on when present, otherwise a fixed text.
                if (response.isSuccessful() && response.body() != null) {
                    ApiResponse body = response.body();
                    if (body.isSuccess()) {
                        callback.onSuccess(body.getMessage() != null
                                ? body.getMessage() : "Report submitted successfully");
                    } else {
                        callback.onFailure(body.getMessage() != null
                                ? body.getMessage() : "Submission failed");
                    }
                } else {
                    // Non-2xx responses, and 2xx responses with no body, report only the status
                    // code. No error body is read.
                    callback.onFailure("Server error: HTTP " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Transport and conversion errors end here. A throwable without a message yields
                // "Network error: null".
                callback.onFailure("Network error: " + t.getMessage());
            }
        });
    }

    // ========================================================================
    // Ask Question
    // ========================================================================

    /**
     * Submits a programming question to the backend API.
     *
     * @param question the populated question model
     * @param callback receives success or failure result
     */
    public void submitQuestion(AskQuestionModel question, RepositoryCallback callback) {
        // Same result mapping as submitBugReport, with a different default success text.
        apiService.submitQuestion(question).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ApiResponse body = response.body();
                    if (body.isSuccess()) {
                        callback.onSuccess(body.getMessage() != null
                                ? body.getMessage() : "Question submitted successfully");
                    } else {
                        callback.onFailure(body.getMessage() != null
                                ? body.getMessage() : "Submission failed");
                    }
                } else {
                    callback.onFailure("Server error: HTTP " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                callback.onFailure("Network error: " + t.getMessage());
            }
        });
    }
}
