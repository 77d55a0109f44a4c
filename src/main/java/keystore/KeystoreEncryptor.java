/*
 * Provides one process-wide AEAD primitive that encrypts and decrypts strings. The first
 * getInstance call registers the Tink AEAD types, makes sure the master key exists through
 * KeyStoreHelper, and loads or creates a Tink keyset. That keyset is stored in shared preferences
 * named after the package and wrapped by that master key; later calls reuse the instance. encrypt
 * turns UTF-8 text into Base64 ciphertext and decrypt reverses it. Optional associated data must
 * match between the two.
 */
package keystore;

import android.content.Context;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import codec.Base64Codec;
import codec.ByteDecoder;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

/**
 * Using this class, to encrypted or decryption.
 *
 */
@RequiresApi(api = 23)
public class KeystoreEncryptor {

    private static final String PREF_FILE_NAME = ByteDecoder.decode(new byte[]{}, "");
    private static final String KEYSET_NAME = ByteDecoder.decode(new byte[]{}, "");
    private static KeystoreEncryptor instance;
    private final String packageName;
    private final Aead aead;

    private KeystoreEncryptor(Context context) throws GeneralSecurityException, IOException {

        // Registration has to come before the keyset manager is built, so the key template's type
        // is known.
        AeadConfig.register();
        //---- Get the package name.
        packageName = context.getPackageName();

        //---- Get the key.
        final String keyAlias = KeyStoreHelper.getOrCreateKey(KeyStoreHelper.KEY_SPEC);

        aead = new AndroidKeysetManager.Builder()
                .withKeyTemplate(EncryptionSchemes.ValueScheme.DEFAULT.getKeyTemplate())
                .withSharedPref(context, ByteDecoder.decode(new byte[]{}, "")+context.getPackageName(), ByteDecoder.decode(new byte[]{}, "")
                        + context.getPackageName())
                .withMasterKeyUri(ByteDecoder.decode(new byte[]{}, "") + keyAlias)
                .build().getKeysetHandle().getPrimitive(Aead.class);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; the context from the
     * first call is used. If the constructor throws, instance stays null and the next call tries
     * again.
     */
    public synchronized static KeystoreEncryptor getInstance(Context context) throws GeneralSecurityException, IOException {
        if(null == instance) {
            instance = new KeystoreEncryptor(context);
        }
        return instance;
    }

    public String decrypt(String input, String associatedData) throws GeneralSecurityException {
        final byte[] ciphertext = Base64Codec.decode(input,0);
        // Null and empty associated data both become null, so either can be used on either side.
        final byte[] associatedBytes = associatedData != null && !associatedData.isEmpty() ? associatedData.getBytes(StandardCharsets.UTF_8) : null;
        // aead.decrypt throws GeneralSecurityException when the ciphertext or the associated data
        // do not match what was encrypted.
        return StandardCharsets.UTF_8.decode(ByteBuffer.wrap(aead.decrypt(ciphertext, associatedBytes))).toString();
    }

    public String encrypt(String plaintext, String associatedData) throws GeneralSecurityException {
        // plaintext must not be null; its UTF-8 bytes are encrypted, and the result is
        // Base64-encoded.
        return Base64Codec.encode(aead.encrypt(plaintext.getBytes(StandardCharsets.UTF_8), associatedData != null && !associatedData.isEmpty() ? associatedData.getBytes(StandardCharsets.UTF_8):null));
    }
}
