package com.ralrevel.javacademy.core.network;

import com.ralrevel.javacademy.core.network.api.ApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit client of the JavAcademy backend.
 */
public class RetrofitClient {

    /**
     * The backend's address. The system property javacademy.api.url points a run at another server, such as the
     * stand-in in stubs/. It must end with '/', because the endpoint paths are relative.
     */
    private static final String BASE_URL =
            System.getProperty("javacademy.api.url", "https://company.example/api/");

    private static volatile RetrofitClient instance;
    private final ApiService apiService;

    private RetrofitClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
