/*
 * Implements SharedPreferences over a private preference file, storing keys and values as Base64
 * text of AES/CBC ciphertext when encryption is enabled, or as plain text otherwise. Both ciphers
 * are initialised once from a SHA-256 hash of the supplied key and an IV taken from a constant
 * string, so the same input always encrypts to the same text; that is what lets a lookup encrypt
 * the key again and find the stored entry. Typed values are written as their string form and
 * parsed back on read, and EncryptedEditor buffers writes in the wrapped file's editor until
 * commit or apply.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptedPreferences implements SharedPreferences {

    /**
     * The wrapped file; every read and write through this class uses the transformed key.
     */
    public final SharedPreferences preferences;
    /**
     * When false, encrypt and decrypt return their argument, so entries are stored as given, still
     * as strings.
     */
    public final boolean encryptionEnabled;
    /**
     * Both ciphers are reused for every operation; a Cipher is not thread-safe, so calls on one
     * instance must not overlap across threads.
     */
    public final Cipher encryptCipher;
    public final Cipher decryptCipher;
    /**
     * Assigned by SessionHelper.getEncryptedPrefs on first use; this class never sets it.
     */
    public static EncryptedPreferences instance;

    /**
     * Security or encoding failures while building the ciphers surface as the unchecked
     * EncryptionException.
     */
    public EncryptedPreferences(Context context, String prefName, String key, boolean encryptionEnabled)
            throws EncryptionException
    {
        try {
            encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // initCiphers reads encryptCipher's block size, so both ciphers must exist before this
            // call.
            initCiphers(key);
            this.preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            this.encryptionEnabled = encryptionEnabled;
        }
        catch(GeneralSecurityException | UnsupportedEncodingException e) {
            throw new EncryptionException(e);
        }
    }


    @Override
    public boolean contains(String s) {
        // Looks the key up by its encrypted form, which matches only because encryption is
        // deterministic.
        return preferences.contains(encrypt(s));
    }


    /**
     * Returns the concrete type so callers reach encryptAndPutString without a cast; edit below
     * returns the same kind of object typed as Editor.
     */
    public EncryptedEditor createEditor() {
        return new EncryptedEditor();
    }


    @Override
    public Editor edit() {
        return new EncryptedEditor();
    }


    @Override
    public Map<String, ?> getAll() {
        // Always throws, so callers must read values key by key.
        throw new UnsupportedOperationException("This method is not implemented in " + EncryptedPreferences.class.getSimpleName());
    }


    @Override
    public boolean getBoolean(String key, boolean defValue)
            throws EncryptionException
    {
        // The key is encrypted twice, giving the same text both times; any stored text other than
        // true, in any case, parses as false.
        return preferences.contains(encrypt(key)) ? Boolean.parseBoolean(decrypt(preferences.getString(encrypt(key), ""))) : defValue;
    }



    @Override
    public float getFloat(String s, float v) {
        return 0;
    }


    @Override
    public int getInt(String key, int defValue)
            throws EncryptionException
    {
        // Integer.parseInt throws NumberFormatException if the entry holds other text, for example
        // a value above Integer.MAX_VALUE written by putLong.
        return preferences.contains(encrypt(key)) ? Integer.parseInt(decrypt(preferences.getString(encrypt(key), ""))) : defValue;
    }


    @Override
    public long getLong(String key, long defValue)
            throws EncryptionException
    {
        return preferences.contains(encrypt(key)) ? Long.parseLong(decrypt(preferences.getString(encrypt(key), ""))) : defValue;
    }


    @Override
    public String getString(String key, String defValue)
            throws EncryptionException
    {
        // Entries written by putInt or putBoolean also read here, returning their decimal or
        // true/false text, since every type is stored as a string.
        return preferences.contains(encrypt(key)) ? decrypt(preferences.getString(encrypt(key), "")) : defValue;
    }


    @Override
    public Set<String> getStringSet(String s, Set<String> set) {
        return null;
    }


    /**
     * The IV is one cipher block (16 bytes for AES) copied from the front of a constant string;
     * the key is the 32-byte SHA-256 digest of secretKey's UTF-8 bytes, so a passphrase of any
     * length yields an AES-256 key.
     */
    public void initCiphers(String secretKey)
            throws UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException
    {
        byte[] ivBytes = new byte[encryptCipher.getBlockSize()];
        byte[] oIVBytes = "fldsjfodasjifudslfjdsaofshaufihadsf".getBytes();
        System.arraycopy(oIVBytes, 0, ivBytes, 0, encryptCipher.getBlockSize());
        IvParameterSpec ivParamsSpec = new IvParameterSpec(ivBytes);

        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.reset();
        byte[] key = md.digest(secretKey.getBytes("UTF-8"));
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");

        // Same key and IV for both ciphers, which is what lets decryptCipher reverse
        // encryptCipher's output.
        encryptCipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParamsSpec);
        decryptCipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParamsSpec);
    }

    /**
     * Used for keys as well as values; with encryption on, a null argument makes getBytes throw,
     * which arrives as EncryptionException, while with encryption off null is returned as is.
     */
    public final String encrypt(String value) {
        if (encryptionEnabled) {
            try {
                byte[] encryptedVal = encryptCipher.doFinal(value.getBytes("UTF-8"));
                // NO_WRAP leaves out line breaks, matching the flag decrypt uses when decoding.
                return Base64.encodeToString(encryptedVal, Base64.NO_WRAP);
            }
            catch(Exception e) {
                throw new EncryptionException(e);
            }
        }
        else {
            return value;
        }
    }

    /**
     * Reverses encrypt: Base64-decode with the same flag, decrypt, then read the bytes as UTF-8.
     */
    public String decrypt(String value) {
        if (!encryptionEnabled) {
            return value;
        }
        // Invalid Base64 throws IllegalArgumentException here, outside the try, while a failed
        // decryption below is wrapped in EncryptionException.
        byte[] encryptedValue = Base64.decode(value, Base64.NO_WRAP);

        byte[] decrypted;
        try {
            decrypted = decryptCipher.doFinal(encryptedValue);
        }
        catch(Exception e) {
            throw new EncryptionException(e);
        }
        try {
            return new String(decrypted, "UTF-8");
        }
        catch(UnsupportedEncodingException e) {
            throw new EncryptionException(e);
        }
    }


    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {

    }


    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {

    }

    /**
     * Unchecked, so the overridden SharedPreferences methods can throw it without changing their
     * signatures; it always carries the underlying cause.
     */
    public static class EncryptionException
            extends RuntimeException
    {

        public EncryptionException(Throwable cause) {
            super(cause);
        }
    }

    /**
     * Each editor takes its own editor from the outer file and uses the outer ciphers for every
     * key and value it writes.
     */
    public class EncryptedEditor implements Editor {

        public Editor delegate;

        public EncryptedEditor() {
            delegate = EncryptedPreferences.this.preferences.edit();
        }


        @Override
        public Editor clear() {
            // Clears the whole underlying file, not only entries written through this class, once
            // commit or apply runs.
            delegate.clear();
            return this;
        }


        @Override
        public boolean commit() {
            return delegate.commit();
        }


        @Override
        public Editor putBoolean(String key, boolean value) {
            encryptAndPutBoolean(key, value);
            return this;
        }

        @Override
        public Editor putFloat(String key, float value) {
            delegate.putString(encrypt(key), encrypt(Float.toString(value)));
            return this;
        }

        @Override
        public Editor putInt(String key, int value) {
            // Stored as the encrypted decimal text, so 42 is kept as the ciphertext of the string
            // 42 and getInt parses it back.
            delegate.putString(encrypt(key), encrypt(Integer.toString(value)));
            return this;
        }

        @Override
        public Editor putLong(String key, long value) {
            delegate.putString(encrypt(key), encrypt(Long.toString(value)));
            return this;
        }

        @Override
        public Editor putString(String key, String value) {
            encryptAndPutString(key, value);
            return this;
        }

        @Override
        public Editor putStringSet(String s, Set<String> set) {
            return null;
        }

        @Override
        public Editor remove(String s) {
            // Removes by the encrypted key, so it only matches entries written with the same
            // secret and encryption setting.
            delegate.remove(encrypt(s));
            return this;
        }


        @Override
        public void apply() {
            // apply writes in the background while commit blocks and reports success; both flush
            // only what this editor buffered.
            delegate.apply();
        }


        /**
         * Returns EncryptedEditor rather than Editor, so chained calls keep access to these two
         * methods.
         */
        public EncryptedEditor encryptAndPutString(String key, String value) {
            delegate.putString(encrypt(key), encrypt(value));
            return this;
        }

        public EncryptedEditor encryptAndPutBoolean(String key, boolean value) {
            delegate.putString(encrypt(key), encrypt(Boolean.toString(value)));
            return this;
        }

    }

}
