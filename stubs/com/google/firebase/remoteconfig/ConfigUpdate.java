// Stand-in for firebase-config's ConfigUpdate (not served by Maven Central): the keys a realtime
// update changed.
package com.google.firebase.remoteconfig;

import java.util.Set;

public interface ConfigUpdate {
    Set<String> getUpdatedKeys();
}
