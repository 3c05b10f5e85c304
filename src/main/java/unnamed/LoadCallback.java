/*
 * Receives the outcome of a load, either a result object or a RequestError.
 */
package unnamed;

public interface LoadCallback {
    void onSuccess(Object result);
    void onFailure(RequestError error);
}
