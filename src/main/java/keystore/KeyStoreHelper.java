/*
 * Makes sure a symmetric key exists in the platform key store under the alias of a given
 * KeyGenParameterSpec, then returns that alias. getOrCreateKey first checks the spec against fixed
 * expectations: a 256-bit size, one block mode, one padding and the combined encrypt and decrypt
 * purpose. It then loads the key store and creates the key only when the alias is missing, so
 * repeat calls reuse the stored key. KEY_SPEC is built once, when the class loads. The provider,
 * alias, mode, padding and algorithm names all come from ByteDecoder.
 */
package keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

import codec.ByteDecoder;

/**
 * Helper class for generating and looking up the keystore key used for encryption.
 *
 */
@RequiresApi(api = 23)
public final class KeyStoreHelper {

    /**
     * Both buildKeySpec and validateSpec use this size, so changing it changes the keys created
     * and the specs accepted together.
     */
    private static final int KEY_SIZE = 256;

    private static String KEYSTORE_PROVIDER=ByteDecoder.decode(new byte[]{}, "");

    static final String KEY_BLOCK_MODE=ByteDecoder.decode(new byte[]{}, "");

    static  String KEY_ALIAS=ByteDecoder.decode(new byte[]{}, "");

    @NonNull
    public static final KeyGenParameterSpec KEY_SPEC = buildKeySpec(ByteDecoder.decode(new byte[]{}, ""));

    @NonNull
    private static KeyGenParameterSpec buildKeySpec(@NonNull String keyAlias) {
        return new KeyGenParameterSpec.Builder(
                keyAlias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(ByteDecoder.decode(new byte[]{}, ""))
                .setEncryptionPaddings(ByteDecoder.decode(new byte[]{}, ""))
                .setKeySize(KEY_SIZE)
                .build();
    }

    @NonNull
    public static String getOrCreateKey(@NonNull KeyGenParameterSpec keyGenParameterSpec)
            throws GeneralSecurityException, IOException {
        // Validation comes before any key store access, so a spec that does not match throws
        // IllegalArgumentException without creating a key.
        validateSpec(keyGenParameterSpec);
        if (!keyExists(keyGenParameterSpec.getKeystoreAlias())) {
            generateKey(keyGenParameterSpec);
        }
        // Returns the alias whether the key was found or just created.
        return keyGenParameterSpec.getKeystoreAlias();
    }

    private static boolean keyExists(@NonNull String keyAlias)
            throws GeneralSecurityException, IOException {
        final KeyStore keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER);
        // load(null) sets up the store with no input stream or password, as a platform-backed
        // store needs.
        keyStore.load(null);
        return keyStore.containsAlias(keyAlias);
    }

    private static void generateKey(@NonNull KeyGenParameterSpec keyGenParameterSpec)
            throws GeneralSecurityException {
        final KeyGenerator keyGenerator =
                KeyGenerator.getInstance(ByteDecoder.decode(new byte[]{}, ""), KEYSTORE_PROVIDER);
        keyGenerator.init(keyGenParameterSpec);
        keyGenerator.generateKey();
    }

    private static void validateSpec(KeyGenParameterSpec keyGenParameterSpec) {
        if (keyGenParameterSpec.getKeySize() != KEY_SIZE) {
            throw new IllegalArgumentException(ByteDecoder.decode(new byte[]{}, "") + keyGenParameterSpec.getKeySize() + ByteDecoder.decode(new byte[]{}, ""));
        }
        // These comparisons need exactly equal arrays, so a spec that lists an extra block mode or
        // padding fails even if the expected one is among them.
        if (!Arrays.equals(keyGenParameterSpec.getBlockModes(), new String[] {ByteDecoder.decode(new byte[]{}, "")})) {
            throw new IllegalArgumentException(
                    ByteDecoder.decode(new byte[]{}, "")
                            + Arrays.toString(keyGenParameterSpec.getBlockModes()));
        }
        // The purposes must equal encrypt plus decrypt exactly; a spec with any extra purpose
        // fails.
        if (keyGenParameterSpec.getPurposes()
                != (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {
            throw new IllegalArgumentException(ByteDecoder.decode(new byte[]{}, "") + keyGenParameterSpec.getPurposes());
        }
        if (!Arrays.equals(keyGenParameterSpec
                .getEncryptionPaddings(),
                new String[] {ByteDecoder.decode(new byte[]{}, "")})) {
            throw new IllegalArgumentException(
                    ByteDecoder.decode(new byte[]{}, "")
                            + Arrays.toString(keyGenParameterSpec.getEncryptionPaddings()));
        }
    }

    @NonNull
    private static KeyGenParameterSpec defaultKeySpec() {
        return buildKeySpec(
                KEY_ALIAS);
    }
}
