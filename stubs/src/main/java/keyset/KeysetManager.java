// Stand-in for the crypto library's Android keyset manager (Tink's AndroidKeysetManager under
// another name): the keyset is kept in shared preferences, sealed by the Android Keystore master key.
package keyset;

import android.content.Context;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class KeysetManager {

    private KeysetManager() {
    }

    public static final class Builder {

        private final AndroidKeysetManager.Builder builder = new AndroidKeysetManager.Builder();

        public Builder withKeyTemplate(KeyTemplate template) {
            builder.withKeyTemplate(template);
            return this;
        }

        public Builder withSharedPref(Context context, String keysetName, String prefFileName) throws IOException {
            builder.withSharedPref(context, keysetName, prefFileName);
            return this;
        }

        public Builder withMasterKey(String masterKeyUri) {
            builder.withMasterKeyUri(masterKeyUri);
            return this;
        }

        public AndroidKeysetManager build() throws GeneralSecurityException, IOException {
            return builder.build();
        }
    }
}
