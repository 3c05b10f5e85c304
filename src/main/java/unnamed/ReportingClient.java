/*
 * Client that sends work through two transports and passes each returned async result to the
 * logger with an event code. start submits a call on the primary transport's executor, submit
 * sends an auth token over the primary transport, and upload sends bytes over the secondary one.
 * The kind only selects the code family: kind 0 logs 15302, 15303 and 15305, and any other kind
 * logs 20302, 20303 and 20305.
 */
package unnamed;

public final class ReportingClient {
    public final int kind;
    public final Transport primary;
    public final Transport secondary;
    public final AppInfo requestFactory;
    public final EventLogger logger;

    public ReportingClient(Transport transport, Transport transport2, AppInfo appInfo, EventLogger eventLogger, int i) {
        Transport transport3 = transport;
        Transport transport4 = transport2;
        AppInfo appInfo2 = appInfo;
        EventLogger eventLogger2 = eventLogger;
        this.kind = i;
        this.primary = transport3;
        this.secondary = transport4;
        this.requestFactory = appInfo2;
        this.logger = eventLogger2;
    }

    public final AsyncResult start() {
        int i2 = this.kind;
        EventLogger eventLogger = this.logger;
        Transport transport = this.primary;
        switch (i2) {
            case 0:
                transport.getClass();
                // getClass null-checks the transport, and the work runs on that transport's
                // executor. The future is handed to the logger before it is returned to the
                // caller.
                AsyncResult future = CommonUtils.submitAsync(transport.executor, new FunctionWrapper(6, transport));
                eventLogger.logResult(15302, future);
                return future;
            default:
                transport.getClass();
                AsyncResult future2 = CommonUtils.submitAsync(transport.executor, new FunctionWrapper(6, transport));
                eventLogger.logResult(20302, future2);
                return future2;
        }
    }

    public final AsyncResult submit(AuthToken token) {
        AuthToken token2 = token;
        int i = this.kind;
        EventLogger eventLogger = this.logger;
        Transport transport = this.primary;
        switch (i) {
            case 0:
                // The two branches differ only in the event code they log.
                AsyncResult a = transport.send(token2);
                eventLogger.logResult(15303, a);
                return a;
            default:
                AsyncResult a2 = transport.send(token2);
                eventLogger.logResult(20303, a2);
                return a2;
        }
    }

    public final AsyncResult upload(byte[] bArr) {
        byte[] bArr2 = bArr;
        int i = this.kind;
        EventLogger eventLogger = this.logger;
        // upload is the only call that goes over the secondary transport.
        Transport transport = this.secondary;
        switch (i) {
            case 0:
                AsyncResult a = transport.send(bArr2);
                eventLogger.logResult(15305, a);
                return a;
            default:
                AsyncResult a2 = transport.send(bArr2);
                eventLogger.logResult(20305, a2);
                return a2;
        }
    }
}
