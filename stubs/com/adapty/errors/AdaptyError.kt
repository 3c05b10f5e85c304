// Stand-in for Adapty's errors (com.adapty.errors), not the library.
package com.adapty.errors

class AdaptyError(val adaptyErrorCode: AdaptyErrorCode, message: String) : Exception(message)

enum class AdaptyErrorCode {
    UNKNOWN,
    BILLING_NETWORK_ERROR,
    SERVER_ERROR,
    REQUEST_FAILED,
    BILLING_SERVICE_TIMEOUT,
    BILLING_SERVICE_DISCONNECTED,
    BILLING_SERVICE_UNAVAILABLE
}
