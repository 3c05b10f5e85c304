/*
 * Fetches ad info as a listenable result, throwing AdFetchException on failure.
 */
package unnamed;

public interface AdInfoFetcher {
    ListenableResult fetchAdInfo() throws AdFetchException;
}
