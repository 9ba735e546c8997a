// Stand-in for Firebase's ValueEventListener: what a single read of the in-process database hands
// its answer to.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
