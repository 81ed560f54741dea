/*
 * Checks ClientConfigValidator with WebUrlValidator. A base URL that is an https address with an
 * IP and a port passes. Text that is not a URL throws IllegalArgumentException, with a message
 * that points to getBaseUrl.
 */
package com.mirovel.mobile.sdk.android.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The check of the app's config model that the client builder runs. */
@RunWith(RobolectricTestRunner.class)
public class ClientConfigValidatorTest {

    private static MirovelClientConfigModel config(final String baseUrl) {
        // A dynamic proxy serves getBaseUrl from the argument and every other interface method
        // with one fixed string. That way only the base URL differs between the two checks.
        return (MirovelClientConfigModel) Proxy.newProxyInstance(ClientConfigValidatorTest.class.getClassLoader(),
                new Class<?>[] {MirovelClientConfigModel.class},
                (proxy, method, args) -> method.getName().equals("getBaseUrl") ? baseUrl : "menzis");
    }

    @Test
    public void aBaseUrlThatIsNotAUrlIsRefused() {
        final ClientConfigValidator validator = new ClientConfigValidator(new WebUrlValidator());
        validator.validate(config("https://127.0.0.1:8443/"));

        // fail() runs only if validate returns normally, so the test passes only when the
        // exception is thrown.
        try {
            validator.validate(config("not a url"));
            fail();
        } catch (final IllegalArgumentException e) {
            assertEquals("Base URL is not a valid URL, please return a valid value in the getBaseUrl() method of the MirovelClientConfigModel.",
                    e.getMessage());
        }
    }
}
