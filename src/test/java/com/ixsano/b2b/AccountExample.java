/*
 * Runs a login and then a logout against Robolectric's application context. After each step it
 * prints the stored id, name, email and encrypted payload. It makes no assertions and only shows
 * the values.
 */
package com.ixsano.b2b;

import android.content.Context;

import com.ixsano.b2b.common.AccountCommon;
import com.ixsano.b2b.data.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountExample {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();

        UserProfile profile = new UserProfile();
        profile.TokenId = "token-123";
        profile.EmailId = "asha@example.com";
        profile.Name = "Asha";
        profile.CustomerId = 42;
        AccountCommon.UpdateUserDetails(context, profile);
        print("After login", context);

        AccountCommon.LogoutUser(context);
        print("After logout", context);
    }

    private static void print(String title, Context context) {
        // The payload uses RSA with PKCS#1 padding, which is randomised, so the printed payload
        // differs from run to run even for the same id.
        System.out.println(title + ": id=" + AccountCommon.GetCustomerId(context)
                + " name=" + AccountCommon.GetCustomerName(context)
                + " email=" + AccountCommon.GetCustomerEmail(context)
                + "\n  payload=" + AccountCommon.getPayLoad(context));
    }
}
