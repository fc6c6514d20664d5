// Stand-in for the Tallano/Wayz device location SDK (com.tallano.location.WzException), which no
// registry serves: why a WzLocationClient got no fix. The codes are the stand-in's own.
package com.tallano.location;

public class WzException extends Exception {
    /** No fix came in time, or no location provider could be asked. */
    public static final int ERROR_NO_LOCATION = 1;
    /** The app may not read the device location. */
    public static final int ERROR_NO_PERMISSION = 2;

    private final int errorCode;

    public WzException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorMessage() { return getMessage(); }
}
