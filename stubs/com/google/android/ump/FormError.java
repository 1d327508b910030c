package com.google.android.ump;

/** Stand-in for the User Messaging Platform's form error. */
public final class FormError {
    private final String message;

    /**
     * There is no error code, unlike UMP's getErrorCode.
     */
    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
