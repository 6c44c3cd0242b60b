package app.common.device;

/**
 * Values of a device token's authorisation field (QueryToken.dk).
 */
public class AuthStatus {
    /**
     * A string, so compare it with equals rather than ==.
     */
    public static String AUTHORIZED = "1";
}
