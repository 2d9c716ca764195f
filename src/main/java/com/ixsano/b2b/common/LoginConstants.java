/*
 * Names the login preferences file (TokenSharedPref) and the keys stored inside it, shared by
 * whatever code reads or writes them.
 */
package com.ixsano.b2b.common;

public class LoginConstants {
    public static final String TokenSharedPref = "TokenSharedPref";
    public static final String TokenId = "TokenId";
    public static final String EmailId = "EmailId";
    public static final String NameTag = "NameTag";
    public static final String CustomerName = "CustomerName";
    public static final String CustomerId = "CustomerId";
}
