// Stand-in for Firebase Analytics: the Application only holds a field of this type; nothing is sent.
package com.google.firebase.analytics;

public final class FirebaseAnalytics {
}
