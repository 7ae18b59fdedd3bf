package by.zenvelia.uaround.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import by.zenvelia.uaround.db.profile.ProfileHelper;

/**
 * Encrypts a request body with the cert the login returned: the cert is a Base64 AES key, and the
 * result is Base64 of a random 16-byte IV followed by the AES/CBC/PKCS5Padding ciphertext of the
 * UTF-8 text. The result is null when the text cannot be encrypted (no cert, a broken one).
 */
public class EncryptionUtils {

    private static final int IV_LENGTH = 16;

    private final String result;

    public EncryptionUtils(String json, String cert) {
        result = encrypt(json, cert);
    }

    public EncryptionUtils(String json, ProfileHelper profileHelper) {
        this(json, profileHelper.loadCert());
    }

    public String getResult() {
        return result;
    }

    private static String encrypt(String json, String cert) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decode(cert, Base64.NO_WRAP), "AES"),
                    new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
