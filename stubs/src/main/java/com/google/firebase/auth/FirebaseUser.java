// Stands in for Firebase Authentication's signed-in user: the app only asks whether there is one.
package com.google.firebase.auth;

public final class FirebaseUser {
}
