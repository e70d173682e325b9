// Stand-in for MSAL's PublicClientApplication: signs the configured account in at the token endpoint the config names.
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PublicClientApplication implements ISingleAccountPublicClientApplication {
    private static final OkHttpClient httpClient = new OkHttpClient();
    /** The app may hold several instances on the same account file: one lock for all, so none reads it half written. */
    private static final Object ACCOUNT_FILE_LOCK = new Object();

    private final PublicClientApplicationConfiguration configuration;
    /** The signed-in account and its refresh token, kept like MSAL's token cache in the app's files dir. */
    private final File accountFile;

    private PublicClientApplication(PublicClientApplicationConfiguration configuration, File accountFile) {
        this.configuration = configuration;
        this.accountFile = accountFile;
    }

    public static ISingleAccountPublicClientApplication createSingleAccountPublicClientApplication(
            Context context, File configFile) throws MsalException {
        // Reads only client_id, authority_url and login_hint from the config file and ignores
        // every other key.
        if (context == null || configFile == null) {
            throw new MsalClientException(MsalClientException.INVALID_CONFIGURATION, "context and config file are required");
        }
        try {
            JsonObject config = JsonParser.parseString(
                    new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            String loginHint = config.has("login_hint") ? config.get("login_hint").getAsString() : null;
            PublicClientApplicationConfiguration configuration = new PublicClientApplicationConfiguration(
                    config.get("client_id").getAsString(), new URL(config.get("authority_url").getAsString()), loginHint);
            return new PublicClientApplication(configuration, new File(context.getFilesDir(), "msal_account.json"));
        } catch (IOException | RuntimeException e) {
            throw new MsalClientException(MsalClientException.INVALID_CONFIGURATION, "unreadable MSAL config " + configFile + ": " + e);
        }
    }

    @Override
    public PublicClientApplicationConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public ICurrentAccountResult getCurrentAccount() {
        JsonObject account = readAccount();
        IAccount current = account == null ? null : () -> account.get("account_id").getAsString();
        return () -> current;
    }

    @Override
    public void signIn(Activity activity, String loginHint, String[] scopes, AuthenticationCallback callback) {
        // Unlike MSAL's interactive sign-in, this sends a password grant that carries a username
        // but no password, opens no browser and ignores the activity. The request blocks, the
        // callback runs on the calling thread, and onCancel is never called.
        String username = loginHint != null ? loginHint : configuration.loginHint;
        try {
            JsonObject answer = requestToken(configuration.getDefaultAuthority().getAuthorityURL().toString(),
                    new FormBody.Builder().add("grant_type", "password").add("username", username == null ? "" : username), scopes);
            saveAccount(answer);
            callback.onSuccess(result(answer));
        } catch (MsalException e) {
            callback.onError(e);
        }
    }

    @Override
    public IAuthenticationResult acquireTokenSilent(String[] scopes, String authority) throws MsalException {
        // Posts a refresh-token grant on every call, even while the last access token is still
        // valid, whereas MSAL answers from its token cache when it can.
        JsonObject account = readAccount();
        if (account == null) {
            throw new MsalUiRequiredException(MsalClientException.NO_CURRENT_ACCOUNT, "no account is signed in");
        }
        String tokenAuthority = authority != null ? authority : configuration.getDefaultAuthority().getAuthorityURL().toString();
        JsonObject answer;
        try {
            answer = requestToken(tokenAuthority, new FormBody.Builder().add("grant_type", "refresh_token")
                    .add("refresh_token", account.get("refresh_token").getAsString()), scopes);
        } catch (MsalUiRequiredException | MsalClientException e) {
            throw e;
        } catch (MsalException e) {
            throw new MsalUiRequiredException(e.getErrorCode(), e.getMessage());
        }
        if (!answer.has("refresh_token")) answer.add("refresh_token", account.get("refresh_token"));
        if (!answer.has("account_id")) answer.add("account_id", account.get("account_id"));
        if (!answer.has("username")) answer.add("username", account.get("username"));
        saveAccount(answer);
        return result(answer);
    }

    @Override
    public synchronized void signOut(SignOutCallback callback) {
        // Only deletes the account file and runs the callback synchronously on the calling thread,
        // whereas MSAL delivers sign-out results on the main thread.
        if (accountFile.exists() && !accountFile.delete()) {
            callback.onError(new MsalClientException(MsalClientException.IO_ERROR, "cannot delete " + accountFile));
        } else {
            callback.onSignOut();
        }
    }

    private static IAuthenticationResult result(JsonObject answer) {
        String accessToken = answer.get("access_token").getAsString();
        return () -> accessToken;
    }

    /** POSTs to the authority's token endpoint; a refusal becomes an MsalException with the server's error code. */
    private JsonObject requestToken(String authority, FormBody.Builder form, String[] scopes) throws MsalException {
        String endpoint = (authority.endsWith("/") ? authority : authority + "/") + "oauth2/v2.0/token";
        Request request = new Request.Builder().url(endpoint)
                .post(form.add("client_id", configuration.clientId).add("scope", String.join(" ", scopes)).build())
                .build();
        try (Response response = httpClient.newCall(request).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            JsonObject json = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            if (!response.isSuccessful() || !json.has("access_token")) {
                String error = json.has("error") ? json.get("error").getAsString() : "http_" + response.code();
                String description = json.has("error_description") ? json.get("error_description").getAsString() : body;
                throw new MsalException(error, description);
            }
            return json;
        } catch (IOException | RuntimeException e) {
            throw new MsalClientException(MsalClientException.IO_ERROR, "token request to " + endpoint + " failed: " + e);
        }
    }

    private JsonObject readAccount() {
        synchronized (ACCOUNT_FILE_LOCK) {
            if (!accountFile.exists()) return null;
            try {
                return JsonParser.parseString(new String(Files.readAllBytes(accountFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException | RuntimeException e) {
                return null;
            }
        }
    }

    private void saveAccount(JsonObject answer) throws MsalClientException {
        JsonObject account = new JsonObject();
        account.add("account_id", answer.get("account_id"));
        account.add("username", answer.get("username"));
        account.add("refresh_token", answer.get("refresh_token"));
        try {
            synchronized (ACCOUNT_FILE_LOCK) {
                Files.write(accountFile.toPath(), account.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new MsalClientException(MsalClientException.IO_ERROR, "cannot write " + accountFile + ": " + e);
        }
    }
}
