/*
 * Reads an AtomicReference through AtomicReferenceKt.getOrThrow and supplies a
 * DaNoConfigurationException for it. A new exception is built on every call, even when it is not
 * used.
 */
package com.philips.cl.daconnect.core.credentials_provider;

import com.philips.cl.daconnect.core.error.DaNoConfigurationException;
import com.philips.cl.daconnect.extensions.AtomicReferenceKt;

import java.util.concurrent.atomic.AtomicReference;

public final class CredentialsReferenceUtils {
    public static Object getOrThrowNoConfiguration(AtomicReference atomicReference) {
        return AtomicReferenceKt.getOrThrow(atomicReference, new DaNoConfigurationException());
    }
}
