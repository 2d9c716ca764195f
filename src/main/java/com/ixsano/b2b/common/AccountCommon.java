/*
 * Reads and writes the signed-in customer's details in one private SharedPreferences file, and
 * builds an encrypted request payload from the stored customer id. UpdateUserDetails stores a
 * profile, the getters read it back with fallback values, and LogoutUser overwrites the same keys
 * with blank or guest values instead of removing them. getPayLoad depends on GetCustomerId, so a
 * logged-out user sends customer_id=-1.
 */
package com.ixsano.b2b.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.ixsano.b2b.AppSettings;
import com.ixsano.b2b.data.UserProfile;
import com.ixsano.b2b.encrypt.SecurityHandler;

public class AccountCommon {

    public static int GetCustomerId(Context context) {

        // The result is -1 when no id is stored (the getInt default) or after logout, and 0 only
        // when reading the preferences throws.
        int obtainedCustomerId = 0;

        try {
            SharedPreferences prefs = context.getSharedPreferences(LoginConstants.TokenSharedPref, Context.MODE_PRIVATE);
            if (prefs != null) {
                obtainedCustomerId = prefs.getInt(LoginConstants.CustomerId, -1);
            }
        } catch (Exception ex) {
            DebugHandler.LogException(ex);
        }
        return obtainedCustomerId;
    }

    public static String GetCustomerName(Context context) {
        // Falls back to "Student" both when the key is absent and when reading fails; after logout
        // the stored value "Guest" is returned instead.
        String customerName = "Student";

        try {
            SharedPreferences prefs = context.getSharedPreferences(LoginConstants.TokenSharedPref, Context.MODE_PRIVATE);
            if (prefs != null) {


                customerName = prefs.getString(LoginConstants.CustomerName, "Student");
            }
        } catch (Exception ex) {
            DebugHandler.LogException(ex);
        }
        return customerName;
    }

    public static String GetCustomerEmail(Context context) {
        // After logout the key holds a blank value, so the fallback "Not Available" is returned
        // only before the first save or on a read failure.
        String customerEmail = "Not Available";

        try {
            SharedPreferences prefs = context.getSharedPreferences(LoginConstants.TokenSharedPref, Context.MODE_PRIVATE);
            if (prefs != null) {


                customerEmail = prefs.getString(LoginConstants.EmailId, "Not Available");
            }
        } catch (Exception ex) {
            DebugHandler.LogException(ex);
        }
        return customerEmail;
    }

    /**
     * The name is written under both NameTag and CustomerName, so GetCustomerName reflects it. A
     * null profile throws at the first field access; the general catch logs it and no value is
     * applied.
     */
    public static void UpdateUserDetails(Context context, UserProfile userProfile) {
        SharedPreferences prefs = context.getSharedPreferences(LoginConstants.TokenSharedPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();

        try {
            if (userProfile != null) {
                DebugHandler.Log("setting user profile token id");
            }
            edit.putString(LoginConstants.TokenId, userProfile.TokenId);
            edit.putString(LoginConstants.EmailId, userProfile.EmailId);
            edit.putString(LoginConstants.NameTag, userProfile.Name);
            edit.putString(LoginConstants.CustomerName, userProfile.Name);
            edit.putInt(LoginConstants.CustomerId, userProfile.CustomerId);
            // apply() commits to disk in the background, while later reads in this process see the
            // new values immediately.
            edit.apply();
        } catch (NumberFormatException ex) {
            DebugHandler.LogException(ex);
        } catch (Exception ex) {
            DebugHandler.LogException(ex);
        }

    }

    public static String getPayLoad(Context context) {
        int customerId = GetCustomerId(context);
        // Example: a stored id of 42 yields customer_id=42&coaching_user_id=readersclasses, which
        // is then encrypted as one string.
        String payLoadString = "customer_id=" + customerId + "&coaching_user_id=" + AppSettings.COACHING_ID;
        return SecurityHandler.publicEncryptPHPApiPayload(payLoadString);
    }

    public static String getSystemId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Keys are overwritten rather than removed, so the getters return these values instead of
     * their defaults: -1 for the id and Guest for the name.
     */
    public static void LogoutUser(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(LoginConstants.TokenSharedPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();

        try {
            edit.putString(LoginConstants.TokenId, "");
            edit.putString(LoginConstants.EmailId, "");
            edit.putString(LoginConstants.NameTag, "");
            edit.putString(LoginConstants.CustomerName, "Guest");
            edit.putInt(LoginConstants.CustomerId, -1);
            edit.apply();
        } catch (NumberFormatException ex) {
            DebugHandler.LogException(ex);
        } catch (Exception ex) {
            DebugHandler.LogException(ex);
        }
    }

}
