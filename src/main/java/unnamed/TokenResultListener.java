/*
 * Completes a TaskCompletionSource with a TokenResult once an InstallationEntry reports status 4
 * with an unexpired token, or with the exception passed to onFailure. The boolean return tells
 * whether this listener completed the task.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenResultListener implements StateListener {

    public final TokenValidator tokenHandler;
    public final TaskCompletionSource<TokenResult> taskSource;

    public TokenResultListener(TokenValidator tokenHandler, TaskCompletionSource<TokenResult> taskSource) {
        this.tokenHandler = tokenHandler;
        this.taskSource = taskSource;
    }

    @Override
    public boolean onFailure(Exception e) {
        // trySetException leaves an already completed task unchanged instead of throwing.
        taskSource.trySetException(e);
        return true;
    }

    @Override
    public boolean onStateUpdate(InstallationEntry deepLinkResult) {
        int statusCode = deepLinkResult.status;
        if (statusCode == 4 && !tokenHandler.isTokenExpired(deepLinkResult)) {
            String token = deepLinkResult.token;
            if (token == null) {
                io.sentry.android.core.n0.g("Null token");
                return false;
            }
            TokenResult response = new TokenResult(token, deepLinkResult.expiresIn, deepLinkResult.createdAt);
            // Unlike trySetException in onFailure, setResult throws if the task is already
            // complete.
            taskSource.setResult(response);
            return true;
        }
        return false;
    }
}
