// Stand-in for Adapty's AdaptyResult (com.adapty.utils), not the library.
package com.adapty.utils

import com.adapty.errors.AdaptyError

sealed class AdaptyResult<out T> {
    class Success<out T>(val value: T) : AdaptyResult<T>()
    class Error(val error: AdaptyError) : AdaptyResult<Nothing>()
}
