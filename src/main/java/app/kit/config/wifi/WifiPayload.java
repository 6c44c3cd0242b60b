package app.kit.config.wifi;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Token of one Wi-Fi hand-over: the camera reports the same digest of the Wi-Fi name, password and
 * random sequence it was sent, which lets the cloud match it to this phone's request.
 */
public class WifiPayload {

    public static String build(String ssid, String pwd, String seq) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((ssid + pwd + seq).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking keeps bytes positive and %02x keeps leading zeros: 16 bytes give 32
                // lowercase hex characters, byte -1 gives "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
