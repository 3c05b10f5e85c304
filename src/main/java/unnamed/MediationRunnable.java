/*
 * Captures the arguments of one of two static calls on MediationServiceImpl so that the call can
 * be made later through run(). Each constructor fixes kind and places its own arguments in the
 * generic firstArgument, secondArgument and thirdArgument slots. run() then casts them back to the
 * types that constructor received. The service, adapter listener, activity and format listener
 * fields are stored the same way by both constructors.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;

public final class MediationRunnable implements Runnable {

    public final Object firstArgument;

    public final Object secondArgument;

    public final MediationServiceImpl mediationService;

    public final com.applovin.impl.mediation.ads.a.a_2 adFormatListener;

    public final Activity activity;

    public final com.applovin.impl.mediation.h adapterListener;

    public final int kind;

    public final Object thirdArgument;

    public MediationRunnable(MediationServiceImpl mediationService, com.applovin.impl.mediation.h adapterListener, String thirdPartyAdapterClassName, MaxAdapterParametersImpl parameters, com.applovin.impl.y2 spec, Activity activity, com.applovin.impl.mediation.ads.a.a_2 adFormatListener) {
        // Kind 0 fills the slots with the adapter class name, then the adapter parameters, then
        // the y2 spec.
        this.kind = 0;
        this.mediationService = mediationService;
        this.adapterListener = adapterListener;
        this.firstArgument = thirdPartyAdapterClassName;
        this.secondArgument = parameters;
        this.thirdArgument = spec;
        this.activity = activity;
        this.adFormatListener = adFormatListener;

    }

    public MediationRunnable(MediationServiceImpl mediationService, com.applovin.impl.c3 imp, com.applovin.impl.mediation.h adapterListener, ViewGroup viewGroup, NativeAdData nativeAd, Activity activity, com.applovin.impl.mediation.ads.a.a_2 adFormatListener) {
        // Kind 1 fills the slots with the c3 object, then the ViewGroup, then the native ad data.
        this.kind = 1;
        this.mediationService = mediationService;
        this.firstArgument = imp;
        this.adapterListener = adapterListener;
        this.secondArgument = viewGroup;
        this.thirdArgument = nativeAd;
        this.activity = activity;
        this.adFormatListener = adFormatListener;

    }

    @Override
    public final void run() {
        // Only kind 0 is matched explicitly. Any other value, which is 1 from the second
        // constructor, takes the default branch. The casts follow the slot order set by the
        // constructors, so changing one requires changing the other.
        switch (this.kind) {
            case 0 : {
                MediationServiceImpl.d(mediationService, adapterListener, (String) firstArgument, (MaxAdapterParametersImpl) secondArgument, (com.applovin.impl.y2) thirdArgument, activity, adFormatListener);
                return;
            }
            default: {
                MediationServiceImpl.c(mediationService, (com.applovin.impl.c3) firstArgument, adapterListener, (ViewGroup) secondArgument, (NativeAdData) thirdArgument, activity, adFormatListener);
                return;
            }
        }
    }
}
