/*
 * Checks how internal exceptions become the errors callers receive, and how ConcurrentRequestGuard
 * blocks overlapping registrations. ErrorMapper8 maps to UpdateError and ExceptionMapper.convert
 * maps to ProfileError, and both keep the original exception as the cause. The same code 9002 ends
 * differently depending on its wrapper: inside RegistrationException it falls back to the generic
 * type 10000, while inside WrappedHttpError it is kept along with its own message.
 */
package com.mirovel.mobile.sdk.android.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.callback.PairResultCallback;
import app.callback.error.ProfileError;
import app.callback.error.UpdateError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ErrorMappingTest {

    @Test
    public void registrationMapperKeepsOnlyTheCodesEachErrorTypeLists() {
        // The code 9002 is not on the list this exception type passes through, so the mapper
        // returns the generic 10000 and its message.
        RegistrationException registration = new RegistrationException(new SdkErrorBuilder(9002));
        UpdateError fromRegistration = ErrorMapper8.mapError(registration);
        assertEquals(10000, fromRegistration.getErrorType());
        assertEquals("A generic error occurred during the registration action.", fromRegistration.getMessage());
        assertSame(registration, fromRegistration.getCause());

        UpdateError fromHttp = ErrorMapper8.mapError(new WrappedHttpError(new SdkErrorBuilder2(9002)));
        assertEquals(9002, fromHttp.getErrorType());
        assertEquals("The device registration was removed from the Token Server. All locally stored data is removed from the device and "
            + "the user needs to register again.", fromHttp.getMessage());
    }

    @Test
    public void authenticatorErrorsBecomeProfileErrorsWithTheirCause() {
        // The code 100000 becomes error type 9010 with details attached. A DefaultSdkError inside
        // AuthenticationException becomes 9024, which carries the storage message.
        RetryableHttpError notAuthenticated = new RetryableHttpError(new ErrorResult(100000));
        ProfileError error = ExceptionMapper.convert(notAuthenticated);
        assertEquals(9010, error.getErrorType());
        assertSame(notAuthenticated, error.getCause());
        assertNotNull(error.getErrorDetails());

        ProfileError storage = ExceptionMapper.convert(new AuthenticationException(new DefaultSdkError()));
        assertEquals(9024, storage.getErrorType());
        assertEquals("The data storage could not be accessed.", storage.getMessage());
    }

    @Test
    public void guardRejectsASecondRegistrationUntilTheFirstEnds() {
        ConcurrentRequestGuard guard = new ConcurrentRequestGuard();
        List<UpdateError> errors = new ArrayList<>();
        PairResultCallback callback = new PairResultCallback() {
            @Override
            public void onSuccess(final UserProfile userProfile, final CustomInfo deviceInfo) {
            }

            @Override
            public void onError(final UpdateError updateError) {
                errors.add(updateError);
            }
        };

        // The first call returns a wrapped callback and marks registration as busy. The second
        // call returns null and reports 9007 straight to the callback it was given. Calling
        // onSuccess on the wrapper frees the guard, so a third call is accepted again.
        PairResultCallback first = guard.registerUser(callback);
        assertNotNull(first);
        assertNull(guard.registerUser(callback));
        assertEquals(1, errors.size());
        assertEquals(9007, errors.get(0).getErrorType());
        assertEquals("The requested action is already in progress and can not be performed concurrently.", errors.get(0).getMessage());

        first.onSuccess(new UserProfile("abc123"), new CustomInfo(0, ""));
        assertNotNull(guard.registerUser(callback));
    }
}
