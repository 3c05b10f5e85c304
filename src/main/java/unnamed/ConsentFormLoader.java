/*
 * Builds a consent form from the form data held in consentFormRef, then either loads it for the
 * caller's listeners or prepares it for immediate display. Both public methods wire the same
 * provider graph from the host's ComponentHolder. In that graph a DelegateProvider is created
 * empty and handed to ChallengeViews, and only afterwards pointed at the provider that builds the
 * ConsentForm, so ChallengeViews can hold a handle to the form before the form's provider exists.
 * consentFormRef has to be filled before either call, or no form is built.
 */
package unnamed;

import android.util.Log;

import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormLoader {
   public final ConsentInfoHolder consentInformation;
   public final AtomicReference consentFormRef = new AtomicReference();
   public final AtomicReference errorRef = new AtomicReference();
   public final Executor executor;

   public ConsentFormLoader(ConsentInfoHolder consentInformation, Executor executor) {
      this.consentInformation = consentInformation;
      this.executor = executor;
   }

   /**
    * Calls MainThread.checkMainThread first, so it belongs on the main thread. Without form data
    * the failure listener gets error code 3 at once; otherwise a fresh graph and ConsentForm are
    * built on every call, the dismissible flag is applied, and the form itself reports to the
    * listeners.
    */
   public final void loadConsentForm(UserMessagingPlatform.OnConsentFormLoadSuccessListener successListener, UserMessagingPlatform.OnConsentFormLoadFailureListener failureListener, boolean dismissible) {
      MainThread.checkMainThread();
      FormData formData = (FormData)this.consentFormRef.get();
      if (formData == null) {
         failureListener.onConsentFormLoadFailure((new FormError(3, "No available form can be built.")).build());
      } else {
         ComponentHolder components = (ComponentHolder)((AdapterHost)this.consentInformation.getHost()).components;
         FormHolder graphFactory = (FormHolder)components.baseFactory;
         SingleProvider graphProvider = SingleProvider.of(new GraphHolder(8, graphFactory));
         FormHolder formFactory = new FormHolder(formData);
         DelegateProvider formDelegate = new DelegateProvider(29);
         FormHolder baseFactory = (FormHolder)components.baseFactory;
         SingleProvider challengeProvider = (SingleProvider)components.challengeProvider;
         SecondProvider secondProvider = (SecondProvider)components.secondProvider;
         SingleProvider sharedProvider = (SingleProvider)components.sharedProvider;
         ChallengeViews challengeViews = new ChallengeViews(baseFactory, graphProvider, challengeProvider, secondProvider, formDelegate, sharedProvider);
         TaskRecord taskRecord = new TaskRecord(graphProvider, 22, challengeViews);
         SingleProvider formProvider = (SingleProvider)components.formProvider;
         SingleProvider responseProvider = (SingleProvider)components.responseProvider;
         SingleProvider consentFormProvider = SingleProvider.of(new ResponseHolder(baseFactory, formProvider, graphProvider, sharedProvider, formFactory, taskRecord, responseProvider));
         // The delegate is assigned only while still unset, and it must be set before get()
         // because the ConsentForm is obtained through it; in the else branch no form is built or
         // loaded and o1.i() is called.
         if (formDelegate.delegate == null) {
            formDelegate.delegate = consentFormProvider;
            ConsentForm consentForm = (ConsentForm)formDelegate.get();
            consentForm.dismissible = dismissible;
            consentForm.load(successListener, failureListener);
         } else {
            com.appodeal.ads.o1.i();
         }
      }
   }

   /**
    * Same graph as loadConsentForm but with no listeners and no main-thread check: missing data is
    * only logged, and the built form is marked showImmediately and wrapped in a MoveRunnable
    * posted to MainThread.handler, so its further handling runs later rather than inside this
    * call.
    */
   public final void loadAndCacheForm() {
      FormData formData = (FormData)this.consentFormRef.get();
      if (formData == null) {
         Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
      } else {
         // Identical wiring to loadConsentForm; a change to the graph has to be made in both
         // methods.
         ComponentHolder components = (ComponentHolder)((AdapterHost)this.consentInformation.getHost()).components;
         FormHolder graphFactory = (FormHolder)components.baseFactory;
         SingleProvider graphProvider = SingleProvider.of(new GraphHolder(8, graphFactory));
         FormHolder formFactory = new FormHolder(formData);
         DelegateProvider formDelegate = new DelegateProvider(29);
         FormHolder baseFactory = (FormHolder)components.baseFactory;
         SingleProvider challengeProvider = (SingleProvider)components.challengeProvider;
         SecondProvider secondProvider = (SecondProvider)components.secondProvider;
         SingleProvider sharedProvider = (SingleProvider)components.sharedProvider;
         ChallengeViews challengeViews = new ChallengeViews(baseFactory, graphProvider, challengeProvider, secondProvider, formDelegate, sharedProvider);
         TaskRecord taskRecord = new TaskRecord(graphProvider, 22, challengeViews);
         SingleProvider formProvider = (SingleProvider)components.formProvider;
         SingleProvider responseProvider = (SingleProvider)components.responseProvider;
         SingleProvider consentFormProvider = SingleProvider.of(new ResponseHolder(baseFactory, formProvider, graphProvider, sharedProvider, formFactory, taskRecord, responseProvider));
         if (formDelegate.delegate == null) {
            formDelegate.delegate = consentFormProvider;
            ConsentForm consentForm = (ConsentForm)formDelegate.get();
            consentForm.showImmediately = true;
            MainThread.handler.post(new MoveRunnable(this, 20, consentForm));
         } else {
            com.appodeal.ads.o1.i();
         }
      }
   }
}
