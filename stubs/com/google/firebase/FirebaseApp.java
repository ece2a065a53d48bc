// Stand-in for the Firebase SDK: nothing to set up, as the database stand-in keeps its data in this process.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    /**
     * This returns a new, unregistered object on each call.
     */
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
