package keystore;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.aead.AesGcmKeyManager;

/** The encryption schemes of the app's keyset: keys and values. */
public final class EncryptionSchemes {

    private EncryptionSchemes() {
    }

    public enum KeyScheme {
        DEFAULT
    }

    public enum ValueScheme {
        DEFAULT;

        /** AES-256-GCM, the AEAD that seals the values. */
        public KeyTemplate getKeyTemplate() {
            return AesGcmKeyManager.aes256GcmTemplate();
        }
    }
}
