package app.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a device password before it is stored with the node on the cloud (AES, Base64 text).
 */
public class PasswordEncoder {
    public static String KEY = "hzy0114devpwdkey";

    public static String encrypt(String plain, String key) {
        // A null password becomes empty text, not the encryption of an empty string.
        if (plain == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's UTF-8 bytes must be 16, 24 or 32 long, or init throws.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any crypto error surfaces as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
