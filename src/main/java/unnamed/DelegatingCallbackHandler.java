/*
 * Handles ad events by forwarding lifecycle callbacks to a RewardDelegate. Close and dismiss
 * report done, open reports start, and errors, error parcels and resets report an error.
 */
package unnamed;

import android.os.RemoteException;

public class DelegatingCallbackHandler extends AdEventHandler {

    public final RewardDelegate delegate;

    public DelegatingCallbackHandler(AefProtoSource rawAefProtos, RdfpAdRequest rdfpAdRequest,
            PrxUrlManager prxUrlManager, AdToCPayload adToCPayload,
            RequestCriteria requestCriteria, TimeoutAdRequestHandler rewardedObjectCreator,
            InitiateAdResponse initiateAdResponse, SessionDelegate sessionDelegate,
            AdCallbackHandler adCallbackHandler, RewardDelegate delegate, MediaResponse mediaResponse) {
        // The superclass takes these arguments in a different order, with rewardedObjectCreator
        // moved to the end.
        super(rawAefProtos, rdfpAdRequest, prxUrlManager, adToCPayload, requestCriteria, initiateAdResponse, adCallbackHandler, sessionDelegate, mediaResponse, rewardedObjectCreator);
        this.delegate = delegate;
    }

    @Override
    public final void onAdClosed() {
        this.delegate.reportDone();
    }

    @Override
    public final void onAdDismissed() {
        this.delegate.reportDone();
    }

    @Override
    public final void onAdError(AdErrorInfo zze) {
        this.delegate.reportError(zze);
    }

    @Override
    public final void onAdErrorParcel(AdErrorParcel zza) throws RemoteException {
        // Builds an AdErrorInfo from the parcel's code and message, so both error callbacks give
        // the delegate the same type.
        this.delegate.reportError(new AdErrorInfo(zza.getCode(), zza.getMessage()));
    }

    @Override
    public final void onAdOpened() {
        this.delegate.reportStart();
    }

    @Override
    public final void onAdReset() {
        // A reset is reported as an error with no info, so reportError receives null here.
        this.delegate.reportError(null);
    }
}
