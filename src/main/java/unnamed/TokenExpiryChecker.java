/*
 * Validates auth tokens for one app and logs a distinct event code for each rejection reason
 * before returning. Both checks treat null and the default token instance as missing. isAppIdValid
 * then compares app ids, while isExpired also measures the time left.
 */
package unnamed;

/**
 * Checks an {@link AuthToken} against the expected app id and whether it expires within {@code maxAgeMillis}
 * of the current system time.
 */
public final class TokenExpiryChecker implements ValidityCheck {

    public final long maxAgeMillis;
    public final AppInfo appIdSource;
    public final EventLogger logger;

    public TokenExpiryChecker(AppInfo appIdSource, EventLogger logger, long maxAgeMillis) {
        this.appIdSource = appIdSource;
        this.logger = logger;
        this.maxAgeMillis = maxAgeMillis;
    }

    @Override
    public final boolean isAppIdValid(AuthToken authToken) {
        // A missing token logs 15102 and a foreign app id logs 15103. A matching token logs
        // nothing.
        if (authToken != null && !authToken.equals(AuthToken.getDefaultInstance())) {
            if (authToken.getAppId() != this.appIdSource.getAppId()) {
                this.logger.log(15103);
                return false;
            } else {
                return true;
            }
        } else {
            this.logger.log(15102);
            return false;
        }
    }

    @Override
    public final boolean isExpired(AuthToken authToken) {
        // Doubtful cases count as expired: a missing token logs 15104 and another app's token logs
        // 15105.
        if (authToken != null && !authToken.equals(AuthToken.getDefaultInstance())) {
            if (authToken.getAppId() != this.appIdSource.getAppId()) {
                this.logger.log(15105);
                return true;
            } else {
                // The expire time is in seconds and is scaled to milliseconds. With maxAgeMillis
                // 60000, a token expiring 30 seconds from now has 30000 ms left, so it is reported
                // expired and logs 15106.
                long timeLeftMillis = authToken.getExpireTime().getSeconds() * 1000L - System.currentTimeMillis();
                boolean isExpired = timeLeftMillis <= this.maxAgeMillis;
                if (isExpired) {
                    this.logger.log(15106);
                }

                return isExpired;
            }
        } else {
            this.logger.log(15104);
            return true;
        }
    }
}
