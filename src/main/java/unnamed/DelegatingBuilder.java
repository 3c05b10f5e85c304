/*
 * Adds nothing of its own: it only passes the AdClickCallback to the DelegatingBase constructor.
 */
package unnamed;

public final class DelegatingBuilder extends DelegatingBase {

    public DelegatingBuilder(AdClickCallback adClickCallbackVar) {
        super(adClickCallbackVar);
    }

}
