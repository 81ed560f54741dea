/*
 * Welcome screen: shows the current time and a PIN button that sends the host StateListener to
 * onRetry. A fingerprint button is shown only when the current profile has an authenticator of
 * type 1. Tapping it registers that authenticator through the user client, then notifies the
 * listener and shows a success or retry dialog. The two buttons share one click handler and are
 * told apart by integer tags set in onViewCreated.
 */
package com.ralmevio.menzis.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralmevio.menzis.MirovelClientProvider;
import com.ralmevio.menzis.contracts.StateListener;
import com.ralmevio.menzis.utils.Dialogs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import nl.menzis.android.declareren.R;

public class WelcomeFragment extends BaseFragment implements View.OnClickListener {

    private StateListener listener;
    private TextView timestampView;
    private TextView statusView;
    private Button fingerprintButton;

    /**
     * Set by hasFingerprintCredential and later passed to registerFingerprint; stays null until a
     * matching authenticator is found.
     */
    private com.mirovel.mobile.sdk.android.model.MirovelAuthenticator fingerprintCredential = null;

    public static WelcomeFragment newInstance() {
        Bundle args = new Bundle();
        WelcomeFragment fragment = new WelcomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the current time as 24-hour "HH:mm" in the default locale, for example 09:30.
     */
    private void updateTimestamp() {
        Calendar currentTime = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String currentTimeString = sdf.format(currentTime.getTime());
        timestampView.setText(currentTimeString);
    }

    /**
     * Decides visibility through hasFingerprintCredential; GONE also removes the button from the
     * layout.
     */
    private void updateFingerprintButton() {
        if (hasFingerprintCredential()) {
            statusView.setText(Html.fromHtml(getString(R.string.fingerprint_on_device)));
            fingerprintButton.setVisibility(View.VISIBLE);
        } else {
            statusView.setText(Html.fromHtml(getString(R.string.no_fingerprint_on_device)));
            fingerprintButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StateListener) {
            listener = (StateListener) context;
        } else {
            Log.v("WelcomeFragment", "Must implement listener");
        }
    }

    @Override
    public void onClick(View v) {
        // Tag 0 is the PIN button; any other tag, in practice 1, starts fingerprint registration.
        final int tag = (int)v.getTag();
        if (tag == 0) {
            listener.onRetry();
        } else {
            registerFingerprint();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        statusView = view.findViewById(R.id.secondary_text_view);

        timestampView = view.findViewById(R.id.welcome_timestamp_tv);
        updateTimestamp();

        Toolbar toolbar = view.findViewById(R.id.frag_welcome_toolbar);
        toolbar.setTitle(R.string.title_welcome_fragment);

        // Set the toolbar as the action bar.
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        Button pinButton = view.findViewById(R.id.set_pin_button);
        pinButton.setOnClickListener(this);
        // Tag read back in onClick to pick the PIN path.
        pinButton.setTag(0);

        fingerprintButton = view.findViewById(R.id.set_fingerprint_button);
        fingerprintButton.setOnClickListener(this);
        // Non-zero tag selects registerFingerprint in onClick.
        fingerprintButton.setTag(1);

        // Update initial UI
        updateFingerprintButton();
        // Runs after the initial UI update, so the button reflects the state found at that moment.
        registerFingerprintCallback();
    }

    /**
     * Registers a LoadCallback with the user client; both of its methods are empty, so no outcome
     * is acted on here.
     */
    public void registerFingerprintCallback() {
        app.callback.LoadCallback fpCallback = new app.callback.LoadCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(app.callback.error.ResetError resetError) {
            }
        };
        MirovelClientProvider.getClient(getActivity()).getUserClient().registerAuthListener(fpCallback);
    }

    /**
     * Asks the user client for the current profile's authenticators and keeps the last one of type
     * 1. Because the field is never cleared here, once one is found this keeps returning true.
     */
    public boolean hasFingerprintCredential() {
        final com.mirovel.mobile.sdk.android.model.entity.UserProfile currentUser = MirovelClientProvider.getClient(getActivity()).getUserClient().getCurrentProfile();

        for (final com.mirovel.mobile.sdk.android.model.MirovelAuthenticator credential : MirovelClientProvider.getClient(getActivity()).getUserClient().getScopesFor(currentUser)) {
            if (credential.getType() == 1) {
                fingerprintCredential = credential;
            }
        }
        return fingerprintCredential != null;
    }

    public void registerFingerprint() {
        // Uses fingerprintCredential found earlier by hasFingerprintCredential; the result arrives
        // later in the ResultCallback.
        MirovelClientProvider.getClient(getActivity()).getUserClient().registerScopeChecker(fingerprintCredential, new app.callback.ResultCallback() {
            @Override
            public void onSuccess(com.mirovel.mobile.sdk.android.model.entity.CustomInfo registeredInfo) {
                Log.e("xx", "fingerprint registered!");
                // After a successful registration the same authenticator is passed to
                // removeCertificateChecker.
                MirovelClientProvider.getClient(getActivity()).getUserClient().removeCertificateChecker(fingerprintCredential);

                // Both outcomes clear the busy state and end the process before showing their
                // dialog.
                listener.setBusy(false);
                listener.onProcessEnded();

                Dialogs.createSingleButtonDialog(
                        getActivity(),
                        getString(R.string.fingerprint_succes),
                        getString(R.string.proceed),
                        new Dialogs.SingleButtonListener() {
                            @Override
                            public void onConfirm() {
                                // "Proceed" follows the same path as the PIN button.
                                listener.onRetry();
                            }
                        }).show();
            }

            @Override
            public void onError(app.callback.error.DeviceError deviceError) {
                Log.e("xx", "error during fingerprint registration!");

                listener.setBusy(false);
                listener.onProcessEnded();
                // Display error message
                Dialogs.createTwoButtonDialog(
                        getActivity(),
                        "Fingerprint failed!",
                        getString(R.string.retry),
                        getString(R.string.cancel), new Dialogs.TwoButtonListener() {
                            @Override
                            public void onPositive() {
                                registerFingerprint();
                            }

                            @Override
                            public void onNegative() {
                            }
                        }).show();
            }

        });

    }

}
