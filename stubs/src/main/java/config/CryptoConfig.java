package config;

import com.google.crypto.tink.aead.AeadConfig;

import java.security.GeneralSecurityException;

/** Stand-in for the crypto library's config (Tink's AeadConfig under another name): registers the AEAD key types. */
public final class CryptoConfig {

    private CryptoConfig() {
    }

    public static void register() throws GeneralSecurityException {
        AeadConfig.register();
    }
}
