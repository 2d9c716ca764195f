/*
 * Robolectric tests of AccountCommon against the application's real shared preferences. They cover
 * defaults on a fresh install, values after saving a profile, and what logout writes. They also
 * check how a non-numeric stored id is read, the device id, and the encrypted payload, which is
 * decrypted with a private key from test resources to check its plain text.
 */
package com.ixsano.b2b;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.provider.Settings;

import com.ixsano.b2b.common.AccountCommon;
import com.ixsano.b2b.common.LoginConstants;
import com.ixsano.b2b.data.UserProfile;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountCommonTest {
    /**
     * freshInstallGivesDefaults depends on the preferences starting empty in each test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private void save(int id) {
        UserProfile profile = new UserProfile();
        profile.TokenId = "tok";
        profile.EmailId = "a@b.example";
        profile.Name = "Asha";
        profile.CustomerId = id;
        AccountCommon.UpdateUserDetails(context, profile);
    }

    /**
     * Reads a raw stored string, bypassing AccountCommon, to check what was actually written;
     * returns null if the key is absent.
     */
    private String prefs(String key) {
        return context.getSharedPreferences(LoginConstants.TokenSharedPref, Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void freshInstallGivesDefaults() {
        assertEquals(-1, AccountCommon.GetCustomerId(context));
        assertEquals("Student", AccountCommon.GetCustomerName(context));
        assertEquals("Not Available", AccountCommon.GetCustomerEmail(context));
    }

    @Test
    public void savedProfileReadsBackAndLogoutOverwrites() {
        save(42);
        assertEquals(42, AccountCommon.GetCustomerId(context));
        assertEquals("Asha", AccountCommon.GetCustomerName(context));
        assertEquals("Asha", prefs(LoginConstants.NameTag));
        assertEquals("a@b.example", AccountCommon.GetCustomerEmail(context));
        assertEquals("tok", prefs(LoginConstants.TokenId));

        // A null profile is expected to leave the stored id unchanged rather than clear it.
        AccountCommon.UpdateUserDetails(context, null);
        assertEquals(42, AccountCommon.GetCustomerId(context));

        // Logout defaults differ from a fresh install: the name becomes Guest, and email, name and
        // token are stored as empty strings rather than removed.
        AccountCommon.LogoutUser(context);
        assertEquals(-1, AccountCommon.GetCustomerId(context));
        assertEquals("Guest", AccountCommon.GetCustomerName(context));
        assertEquals("", AccountCommon.GetCustomerEmail(context));
        assertEquals("", prefs(LoginConstants.NameTag));
        assertEquals("", prefs(LoginConstants.TokenId));
    }

    @Test
    public void customerIdThatIsNoIntReadsAsZero() {
        // The id is stored as the string "x", and GetCustomerId is expected to read it as 0,
        // distinct from the -1 for a missing id.
        context.getSharedPreferences(LoginConstants.TokenSharedPref, Context.MODE_PRIVATE)
                .edit().putString(LoginConstants.CustomerId, "x").commit();
        assertEquals(0, AccountCommon.GetCustomerId(context));
    }

    @Test
    public void systemIdIsAndroidId() {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "d3v1ce");
        assertEquals("d3v1ce", AccountCommon.getSystemId(context));
    }

    @Test
    public void payloadDecryptsWithPrivateKey() throws Exception {
        String pem = new String(Files.readAllBytes(Paths.get("src/test/resources/php_api_private.pem")));
        // Removes the PEM header and footer lines and decodes the rest with the MIME decoder,
        // which skips line breaks, leaving PKCS#8 DER bytes.
        byte[] der = Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
        // Uses the same transformation SecurityHandler encrypts with, so the padded block decrypts
        // with the matching private key.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der)));

        save(42);
        assertEquals("customer_id=42&coaching_user_id=readersclasses", sent(cipher));
        AccountCommon.LogoutUser(context);
        // The payload reflects the current id on each call, so after logout it carries -1.
        assertEquals("customer_id=-1&coaching_user_id=readersclasses", sent(cipher));
    }

    private String sent(Cipher cipher) throws Exception {
        // The payload is Base64 without line breaks, so the basic decoder is enough.
        return new String(cipher.doFinal(Base64.getDecoder().decode(AccountCommon.getPayLoad(context))));
    }
}
