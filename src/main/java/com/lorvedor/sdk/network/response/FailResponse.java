/*
 * An immutable copy of a failed envelope, built by ResponseTransformers.unwrap with its data typed
 * as Object; ResponseObserver casts it unchecked to its own E.
 */
package com.lorvedor.sdk.network.response;

/**
 * A failed server reply as handed to {@code ResponseObserver.onFail}: its code, message and data.
 */
public class FailResponse<E> {
    private final String code;
    private final String message;
    private final E data;

    public FailResponse(String code, String message, E data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public E getData() {
        return data;
    }
}
