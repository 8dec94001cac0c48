/*
 * Holds one JdeAuthRemoteSource in a public final field, set once by the constructor.
 */
package app.auth;

import com.taltevio.jde.samba.data.remote.api.jdeauth.JdeAuthRemoteSource;

public final class AuthSourceHolder {
    public final JdeAuthRemoteSource remoteSource;

    public AuthSourceHolder(JdeAuthRemoteSource jdeAuthRemoteSource) {
        this.remoteSource = jdeAuthRemoteSource;
    }
}
