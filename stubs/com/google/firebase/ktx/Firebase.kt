// Stand-in for the Firebase Kotlin entry point (com.google.firebase.ktx), not the library.
package com.google.firebase.ktx

object Firebase
