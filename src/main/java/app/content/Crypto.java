/*
 * Derives the AES key once in getInstance and reuses it for every call. The IV passed in only sets
 * how many bytes the IV prefix has, so text encrypted by one instance decrypts with any instance
 * built from the same password, salt and IV length.
 */
package app.content;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CBC with a key derived (PBKDF2) from a password and salt; text in and out is Base64. Each
 * encryption draws a fresh IV of the given IV's length and writes it ahead of the ciphertext.
 */
public class Crypto {

    private final SecretKeySpec key;
    /**
     * Only its length is read; these bytes never reach a cipher, and AES-CBC needs that length to
     * be 16.
     */
    private final IvParameterSpec iv;

    private Crypto(SecretKeySpec key, IvParameterSpec iv) {
        this.key = key;
        this.iv = iv;
    }

    public static Crypto getInstance(String password, String salt, byte[] iv) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        // 1000 PBKDF2 iterations with a 128-bit output give a 16-byte key, so the cipher runs as
        // AES-128.
        byte[] raw = factory.generateSecret(new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 1000, 128)).getEncoded();
        return new Crypto(new SecretKeySpec(raw, "AES"), new IvParameterSpec(iv));
    }

    public String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] fresh = new byte[iv.getIV().length];
        new SecureRandom().nextBytes(fresh);
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(fresh));
        byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // Example: a 16-byte IV and "hello" padded to one 16-byte block give 32 bytes, which
        // Base64 turns into 44 characters.
        byte[] out = new byte[fresh.length + body.length];
        System.arraycopy(fresh, 0, out, 0, fresh.length);
        System.arraycopy(body, 0, out, fresh.length, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] data = Base64.decode(text, Base64.NO_WRAP);
        int ivLength = iv.getIV().length;
        // The IV is taken from the first ivLength bytes, so input shorter than that throws here.
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(data, 0, ivLength));
        return new String(cipher.doFinal(data, ivLength, data.length - ivLength), StandardCharsets.UTF_8);
    }
}
