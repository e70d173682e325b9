// Stand-in for MSAL's configuration: the values read from the app's MSAL config file.
package com.microsoft.identity.client;

import java.net.URL;

/**
 * Holds client id, login hint, authority URL; only the authority is publicly readable.
 */
public class PublicClientApplicationConfiguration {
    final String clientId;
    final String loginHint;
    private final Authority defaultAuthority;

    PublicClientApplicationConfiguration(String clientId, URL authorityUrl, String loginHint) {
        this.clientId = clientId;
        this.loginHint = loginHint;
        this.defaultAuthority = new Authority(authorityUrl);
    }

    public Authority getDefaultAuthority() {
        return defaultAuthority;
    }

    public static class Authority {
        private final URL authorityUrl;

        Authority(URL authorityUrl) {
            this.authorityUrl = authorityUrl;
        }

        public URL getAuthorityURL() {
            return authorityUrl;
        }
    }
}
