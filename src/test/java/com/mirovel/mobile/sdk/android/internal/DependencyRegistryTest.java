/*
 * Checks that DependencyRegistry throws MirovelInitializationException from a getter until a
 * handler is set, and that it then returns the very instance that was set.
 */
package com.mirovel.mobile.sdk.android.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.mirovel.mobile.sdk.android.exception.MirovelInitializationException;
import com.mirovel.mobile.sdk.android.handlers.request.OtpRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.request.callback.AcceptDenyCallback;
import com.mirovel.mobile.sdk.android.model.entity.MobileAuthenticationRequest;

import org.junit.Test;

public class DependencyRegistryTest {

    @Test
    public void anEmptyHandlerSlotThrowsNamingTheHandlerAndAFilledOneIsHandedOut() {
        final DependencyRegistry registry = new DependencyRegistry();
        // getClientInfo reports a missing OtpRequestHandler, and getEventHandler reports a missing
        // CreatePinRequestHandler. The message names the handler type, even though the accessor
        // names differ from it.
        try {
            registry.getClientInfo();
            fail();
        } catch (MirovelInitializationException e) {
            assertEquals("MirovelClient has not been initialized with OtpRequestHandler implementation", e.getMessage());
        }
        try {
            registry.getEventHandler();
            fail();
        } catch (MirovelInitializationException e) {
            assertEquals("MirovelClient has not been initialized with CreatePinRequestHandler implementation", e.getMessage());
        }
        // An empty handler is enough here, because assertSame checks only its identity.
        final OtpRequestHandler otp = new OtpRequestHandler() {
            @Override
            public void requestAuthentication(final MobileAuthenticationRequest request, final AcceptDenyCallback callback) {
            }

            @Override
            public void close() {
            }
        };
        registry.setClientInfo(otp);
        assertSame(otp, registry.getClientInfo());
    }
}
