// Stand-in for firebase-messaging-ktx's com.google.firebase.messaging.ktx.messaging (not served):
// the Firebase.messaging accessor, handing on to the served firebase-messaging's FirebaseMessaging.
package com.google.firebase.messaging.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()
