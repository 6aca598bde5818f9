/*
 * Stand-in for the Firebase SDK's FirebaseApp (not served by any registry here): only the member that
 * AnalyticsManager calls. There is no service to connect to, so initialising only hands back an app object.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
