package com.ralrevel.javacademy.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the backend's endpoints. A missing success key reads as false, and a missing message as null.
 */
public class ApiResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    public boolean isSuccess()  { return success; }
    public String getMessage()  { return message; }
}
