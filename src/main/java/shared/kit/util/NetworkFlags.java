package shared.kit.util;

/**
 * Whether the app may download (push images).
 */
public class NetworkFlags {
    /**
     * Starts true, so downloads stay allowed until some code sets this to false.
     */
    public static boolean enabled = true;
}
