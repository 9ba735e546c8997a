// Stand-in for Firebase's DatabaseError: the in-process database never fails a read, so nothing
// creates one; it exists for the listeners' signature.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
