/*
 * Routes bindHost to the ControllerHost given at construction by dispatching HostAction.BIND on
 * it. The constructor passes all eleven dependencies, host included, to DelegatingCallbackHandler
 * unchanged.
 */
package unnamed;

public final class BindingController extends DelegatingCallbackHandler {
   public final ControllerHost host;

   @Override
   public final void bindHost() {
      this.host.dispatch(HostAction.BIND);
   }

   public BindingController(Repository repository, SoundPlayer soundPlayer, DanceModePlayer danceModePlayer, CallbackDispatcher callbackDispatcher, EventController eventController, TimeoutAdRequestHandler priceRefreshHandler, MainActivityHost mainActivityHost, StepAlarmDispatcher stepAlarmDispatcher, BreathingConfigProvider breathingConfigProvider, SoundBridge soundBridge, ControllerHost host) {
      super(repository, soundPlayer, danceModePlayer, callbackDispatcher, eventController, priceRefreshHandler, mainActivityHost, stepAlarmDispatcher, breathingConfigProvider, soundBridge, host);
      // The host also goes to the parent, but this subclass keeps its own typed reference so
      // bindHost can reach it directly.
      this.host = host;
   }
}
