// Stands in for Firebase Authentication: one instance for the app; nobody is signed in until a test
// hands a user to changeCurrentUser (null signs them out again).
package com.google.firebase.auth;

public final class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void changeCurrentUser(FirebaseUser user) {
        currentUser = user;
    }
}
