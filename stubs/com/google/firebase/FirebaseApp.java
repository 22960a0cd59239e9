// Stand-in for Firebase's FirebaseApp (firebase-common, not served): initialising records nothing and connects nowhere.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        return new FirebaseApp();
    }
}
