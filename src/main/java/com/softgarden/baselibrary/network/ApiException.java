/*
 * Unchecked error for a server reply that reports failure; it carries the reply's numeric code.
 */
package com.softgarden.baselibrary.network;

/** A reply whose code is not 0; the message is the server's msg. */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
