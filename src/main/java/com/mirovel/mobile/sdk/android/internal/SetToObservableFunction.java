/*
 * Stateless flatMap step, shared through INSTANCE, that wraps each emitted profile set in a Single
 * backed by SetRemoveCallable. That callable's work runs only when the inner Single is subscribed.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.Set;

final class SetToObservableFunction implements Function
{
    public static final SetToObservableFunction INSTANCE = new SetToObservableFunction();

    public SetToObservableFunction() {}

    @Override
    public final Object apply(final Object streamProvider)
    {
        return Single.fromCallable(new SetRemoveCallable((Set<UserProfile>) streamProvider));
    }
}
