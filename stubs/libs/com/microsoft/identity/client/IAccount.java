// Stand-in for MSAL's IAccount: the signed-in account's id.
package com.microsoft.identity.client;

public interface IAccount {
    String getId();
}
