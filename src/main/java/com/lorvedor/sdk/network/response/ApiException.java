/*
 * Builds its message from the code and message; for example, code "19300" with message "busy"
 * gives "19300: busy". It keeps the whole FailResponse so ResponseObserver.onError can pass its
 * data on.
 */
package com.lorvedor.sdk.network.response;

/**
 * Carries a server failure down an Rx stream of unwrapped data to {@code ResponseObserver}.
 */
public class ApiException extends RuntimeException {
    private final FailResponse<Object> failResponse;

    public ApiException(FailResponse<Object> failResponse) {
        super(failResponse.getCode() + ": " + failResponse.getMessage());
        this.failResponse = failResponse;
    }

    public FailResponse<Object> getFailResponse() {
        return failResponse;
    }
}
