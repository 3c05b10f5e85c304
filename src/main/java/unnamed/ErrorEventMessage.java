/*
 * Builds a log line about an error event only when get is called, choosing one of two formats by
 * variant.
 */
package unnamed;

public final class ErrorEventMessage implements MessageSupplier {

    public final int variant;
    public final int errorCode;
    public final ErrorInfo data;

    public ErrorEventMessage(int errorCode, ErrorInfo data, int variant) {
        this.variant = variant;
        this.errorCode = errorCode;
        this.data = data;
    }

    @Override
    public final Object get() {
        ErrorInfo errorInfo = this.data;
        int i = this.errorCode;
        // Variant 0 prints the code with the whole ErrorInfo. Any other variant prints the code
        // and errorInfo.code, followed by errorInfo.message, so data must be non-null there.
        switch (this.variant) {
            case 0:
                return "Sending error event to server - " + i + ", error - " + errorInfo;
            default:
                return ConcatUtils.builder("Dispatching error event to server - (", i, "-", errorInfo.code, ") - ")
                        .append(errorInfo.message).toString();
        }
    }
}
