package de.valvonor.kuechen.core.common;

import org.joda.time.DateTime;

/**
 * The app environment in use and since when the HTTP inspector (Chucker) may show its
 * notification. Both are kept by {@link AppConfig}.
 */
public class AppConfigData {

    public enum AppEnvironment { PRODUCTION, INTEGRATION, DEVELOPMENT }

    private final AppEnvironment appEnvironment;
    private final String chuckerVisibleSince;

    public AppConfigData(AppEnvironment appEnvironment, String chuckerVisibleSince) {
        this.appEnvironment = appEnvironment;
        this.chuckerVisibleSince = chuckerVisibleSince;
    }

    public AppEnvironment getAppEnvironment() {
        return appEnvironment;
    }

    /**
     * True once a "visible since" moment (an ISO date string) is set and reached; null or an
     * unreadable value hides the notification.
     */
    public boolean canShowChuckerNotification() {
        if (chuckerVisibleSince == null) return false;
        try {
            return !DateTime.parse(chuckerVisibleSince).isAfterNow();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
