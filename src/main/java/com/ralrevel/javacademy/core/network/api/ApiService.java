package com.ralrevel.javacademy.core.network.api;

import com.ralrevel.javacademy.core.models.ApiResponse;
import com.ralrevel.javacademy.core.models.AskQuestionModel;
import com.ralrevel.javacademy.core.models.BugReportModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface defining the JavAcademy backend API endpoints.
 */
public interface ApiService {

    /**
     * Submits a bug report to the backend.
     *
     * @param report the bug report model
     * @return Retrofit Call wrapping an ApiResponse
     */
    @POST("javacademy/bugs")
    Call<ApiResponse> submitBugReport(@Body BugReportModel report);

    /**
     * Submits a programming question to the backend.
     *
     * @param question the ask-question model containing the question, snippet, and device info
     * @return Retrofit Call wrapping an ApiResponse
     */
    @POST("javacademy/ask")
    Call<ApiResponse> submitQuestion(@Body AskQuestionModel question);
}
