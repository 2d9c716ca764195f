/*
 * Holds the signed-in user's details before they are passed to AccountCommon.UpdateUserDetails.
 */
package com.ixsano.b2b.data;

public class UserProfile {
    public String TokenId;
    public String EmailId;
    public String Name;
    public int CustomerId;
}
