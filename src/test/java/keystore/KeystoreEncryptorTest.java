package keystore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeysetHandle;

import java.lang.reflect.Field;
import java.security.GeneralSecurityException;

import config.CryptoConfig;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import sun.misc.Unsafe;

@RunWith(RobolectricTestRunner.class)
public class KeystoreEncryptorTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        ReflectionHelpers.setStaticField(KeystoreEncryptor.class, "instance", null);
    }

    /** The key spec's alias is a hidden string: "" makes KeyGenParameterSpec refuse it in KeyStoreHelper's static init. */
    @Test
    public void hiddenAliasStopsTheKeyBeforeTheKeyset() throws Exception {
        try {
            KeystoreEncryptor.getInstance(app);
            fail();
        } catch (LinkageError e) {
            // ExceptionInInitializerError (IllegalArgumentException: empty alias), NoClassDefFoundError after
        }
    }

    /** Past the key, as the constructor would leave it: an AES-GCM keyset from AppInfo's template. */
    @Test
    public void decryptOpensWhatEncryptSealedUnderTheSameData() throws Exception {
        CryptoConfig.register();
        Aead aead = KeysetHandle.generateNew(AppInfo.ValueScheme.DEFAULT.getKeyTemplate()).getPrimitive(Aead.class);
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Object built = ((Unsafe) theUnsafe.get(null)).allocateInstance(KeystoreEncryptor.class);
        ReflectionHelpers.setField(built, "aead", aead);
        ReflectionHelpers.setStaticField(KeystoreEncryptor.class, "instance", built);

        KeystoreEncryptor encryptor = KeystoreEncryptor.getInstance(app);
        String sealed = encryptor.encrypt("coins=5", "uid-1");
        assertNotEquals("coins=5", sealed);
        assertEquals("coins=5", encryptor.decrypt(sealed, "uid-1"));
        assertEquals("coins=5", encryptor.decrypt(encryptor.encrypt("coins=5", ""), null));
        try {
            encryptor.decrypt(sealed, "uid-2");
            fail();
        } catch (GeneralSecurityException expected) {
        }
    }
}
