package unnamed;

/**
 * Types of ad formats
 */
public enum AdFormat {
    /**
     * Fullscreen ad,  that offers user to receive a reward for the full completion of the video (or another action).
     */
    Rewarded,
    /**
     * Covers the entire screen with content and appears at a natural point in the flow of an app or game.
     */
    Interstitial,
    /**
     * A fullscreen ad pops up whenever the user opens or returns to  app.
     */
    AppOpen;

    AdFormat() {
    }
}
