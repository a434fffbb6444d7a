// Stand-in for Firebase's com.google.firebase.ktx.Firebase (firebase-common-ktx, not served): the
// receiver of the KTX entry points such as Firebase.remoteConfig.
package com.google.firebase.ktx

object Firebase
