/*
 * ApiRequest tests the parsed code against these: 200 calls success, while 504 and 505 first
 * trigger one re-login.
 */
package app.api;

/**
 * statusCode values of the REST answers that callers test by name.
 */
public class ResultCodes {
    public static final int successCode = 200;
    public static final int invalidParameterCode = 400;
    public static final int internalErrorCode = 500;
    public static final int sessionKeyErrorCode = 504;
    public static final int sessionTimeoutCode = 505;
}
