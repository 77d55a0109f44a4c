// Stand-in for the crypto library's config (Tink's AeadConfig under another name): registers the AEAD key types.
package config;

import com.google.crypto.tink.aead.AeadConfig;

import java.security.GeneralSecurityException;

public final class CryptoConfig {

    private CryptoConfig() {
    }

    public static void register() throws GeneralSecurityException {
        AeadConfig.register();
    }
}
