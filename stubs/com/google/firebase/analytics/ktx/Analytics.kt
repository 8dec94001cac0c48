// Stand-in for firebase-analytics-ktx's `Firebase.analytics` extension (not served by Maven Central);
// it hands out the stand-in FirebaseAnalytics of the default Firebase app's context.
package com.google.firebase.analytics.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
