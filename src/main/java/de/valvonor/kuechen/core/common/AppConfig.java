/*
 * Loads the environment settings once, when the object is constructed. The constructor reads the
 * asset, takes its "server" value, lets the system property override it, and substitutes the
 * result as text for each "{server}". It then keeps only the "environments" object. Each getter
 * looks up the environment currently stored in the preferences, so a change made through
 * setEnvironment shows in these getters at once.
 */
package de.valvonor.kuechen.core.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The settings of each app environment, read from the asset app_config.json: backend and Graph base
 * URLs, the MSAL configuration, the translation distribution and secret, the documents database.
 * "{server}" in any value becomes the system property kuechen.server, else the file's "server".
 * The chosen environment and the Chucker switch persist in the preferences given.
 */
public class AppConfig {

    public static final String SETTINGS_FILE = "app_config.json";
    public static final String SERVER_PROPERTY = "kuechen.server";
    private static final String KEY_ENVIRONMENT = "appEnvironment";
    private static final String KEY_CHUCKER_VISIBLE_SINCE = "chuckerVisibleSince";
    private static final String MSAL_CONFIG_FILE = "msal_config.json";

    private final Context context;
    private final SharedPreferences preferences;
    private final JsonObject environments;

    public AppConfig(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
        String settings = readSettings(context);
        // The settings are parsed once here, only to read "server" before any substitution; a
        // missing or non-string "server" throws.
        String server = JsonParser.parseString(settings).getAsJsonObject().get("server").getAsString();
        server = System.getProperty(SERVER_PROPERTY, server);
        this.environments = JsonParser.parseString(settings.replace("{server}", server))
                .getAsJsonObject().getAsJsonObject("environments");
    }

    public AppConfigData getAppConfigData() {
        // When nothing is stored, the environment is PRODUCTION. A stored name that is not an
        // AppEnvironment makes valueOf throw.
        String environment = preferences.getString(KEY_ENVIRONMENT, AppConfigData.AppEnvironment.PRODUCTION.name());
        return new AppConfigData(
                AppConfigData.AppEnvironment.valueOf(environment),
                preferences.getString(KEY_CHUCKER_VISIBLE_SINCE, null)
        );
    }

    /**
     * Takes effect for the network clients and the database at the next start of the app.
     */
    public void setEnvironment(AppConfigData.AppEnvironment environment) {
        // commit writes synchronously, so the value is on disk before the call returns.
        preferences.edit().putString(KEY_ENVIRONMENT, environment.name()).commit();
    }

    public void setChuckerVisibility(String visibleSince) {
        preferences.edit().putString(KEY_CHUCKER_VISIBLE_SINCE, visibleSince).commit();
    }

    public String getBaseApiUrl() {
        return value("baseApiUrl");
    }

    public String getGraphBaseUrl() {
        return value("graphBaseUrl");
    }

    public String getPhraseBaseUrl() {
        return value("phraseBaseUrl");
    }

    public String getPhraseDistribution() {
        return value("phraseDistribution");
    }

    public String getPhraseSecret() {
        return value("phraseSecret");
    }

    public String getBackendDocumentsDatabase() {
        return value("backendDocumentsDatabase");
    }

    public Long getUploadRecordServiceFileId() {
        return environment().get("uploadRecordServiceFileId").getAsLong();
    }

    /**
     * The MSAL configuration of the current environment, written to the app's files dir.
     */
    public File getMsalConfig() {
        // Each call overwrites the file with the current environment's "msal" object, so the file
        // follows an environment switch the next time it is requested.
        File file = new File(context.getFilesDir(), MSAL_CONFIG_FILE);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(environment().getAsJsonObject("msal").toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        return file;
    }

    private JsonObject environment() {
        return environments.getAsJsonObject(getAppConfigData().getAppEnvironment().name());
    }

    /**
     * Throws when the current environment lacks the key, because get then returns null.
     */
    private String value(String key) {
        return environment().get(key).getAsString();
    }

    private static String readSettings(Context context) {
        try (InputStream in = context.getAssets().open(SETTINGS_FILE)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the asset in 8 KB chunks until read returns -1 at the end of the stream.
            for (int read; (read = in.read(buffer)) != -1; ) bytes.write(buffer, 0, read);
            return bytes.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the settings " + SETTINGS_FILE, e);
        }
    }
}
