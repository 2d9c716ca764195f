package com.ixsano.b2b.encrypt;

import android.util.Base64;

import com.ixsano.b2b.common.DebugHandler;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class SecurityHandler {

    // The PHP API's RSA public key (SubjectPublicKeyInfo, Base64). This pair is the project's own:
    // a deployment puts its PHP server's public key here.
    private static final String PHPApiPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtobvbTLGTXlZsMfjp2kPtRgOG8hja7nkTsioAzrWy7ColVgbYt11BXHjc9/GmfwhQQs39+4MVi7iqMcatWPImAmoaJMOmp3k3FIcJpm3iVHtOIgSB5CYmrWuhBVc7D677jtFGON4mAZzwGW8Qf6XW8KrQnXw+9IZid0Cz9HQNPL4+j1NjU5MrcS7Bwb2AlUaNHsa6ig0v19Kzoz2pTtTMJUIco+Z4/5boHxY+rxITFEB8hlNt5Fp6aJM0rDLJ+eS8iUebMQPuh4aOeUzolj8k0tQibOEV5d58ueo8l8kRWASPgbUBU9oyl0wv3B/1jSw5WLqR1ilDtoPNucHAIfsMQIDAQAB";

    /**
     * Encrypts with RSA/ECB/PKCS1Padding, which PHP's openssl_private_decrypt reads by default,
     * and returns Base64 without line breaks, or "" on failure.
     */
    public static String publicEncryptPHPApiPayload(String payload) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(PHPApiPublicKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(payload.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception ex) {
            DebugHandler.LogException(ex);
            return "";
        }
    }
}
