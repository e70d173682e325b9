// Stand-in for MSAL's ICurrentAccountResult: the signed-in account, null when nobody is signed in.
package com.microsoft.identity.client;

public interface ICurrentAccountResult {
    IAccount getCurrentAccount();
}
