// Stand-in for firebase-config's ConfigUpdateListenerRegistration (not served by Maven Central).
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
