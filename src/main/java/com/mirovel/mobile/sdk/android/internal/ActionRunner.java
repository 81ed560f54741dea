package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.functions.Action;

/**
 * Action that readies the cipher to decrypt with the captured profile's fingerprint key, through
 * FingerprintCrypto.initDecryption, when run.
 */
final class ActionRunner implements Action
{

    private final FingerprintCrypto fingerprintCrypto;
    private final UserProfile profile;

    public ActionRunner(FingerprintCrypto fingerprintCrypto, UserProfile profile)
    {
        this.fingerprintCrypto = fingerprintCrypto;
        this.profile = profile;
    }

    @Override
    public final void run()
    {
        FingerprintCrypto.initDecryption(this.fingerprintCrypto, this.profile);
    }
}
