package shared.base.net.api;

/**
 * Host probed to tell whether the network reaches the internet. A setting; it points at this
 * machine unless changed.
 */
public class ProbeConfig {
    /**
     * A plain mutable static: set it before probing starts, because each reader sees the current
     * value.
     */
    public static String host = "localhost";
}
