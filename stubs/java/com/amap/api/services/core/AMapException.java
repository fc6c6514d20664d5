// Stand-in for AMap's search SDK (com.amap.api.services.core.AMapException): the checked error
// that the search classes' constructors declare. The stand-ins never throw it.
package com.amap.api.services.core;

public class AMapException extends Exception {
    private final int errorCode;

    public AMapException(String errorMessage) {
        this(errorMessage, 0);
    }

    public AMapException(String errorMessage, int errorCode) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public String getErrorMessage() { return getMessage(); }
    public int getErrorCode() { return errorCode; }
}
