// Stand-in for the camera vendor's cloud client helper that opens the payload of a device QR code.
package core.player.web.api;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class CryptoUtil {
    /** The QR payload is Base64 of the UTF-8 JSON; bad input throws IllegalArgumentException. */
    public static String decrypt(String payload) {
        return new String(Base64.getMimeDecoder().decode(payload.trim()), StandardCharsets.UTF_8);
    }
}
