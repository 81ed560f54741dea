/*
 * Shows the DigiD login help screen: the help text with tappable links, the current time, a
 * toolbar and a continue button. The button calls login, which registers digidCallback with the
 * user client from MirovelClientProvider. The outcome comes back through that callback. On success
 * it hands control to the host StateListener. On error it shows a dialog whose help button opens
 * an external help page.
 */
package com.ralmevio.menzis.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.MirovelClientProvider;
import com.ralmevio.menzis.contracts.StateListener;
import com.ralmevio.menzis.utils.Dialogs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import nl.menzis.android.declareren.R;

public class DigidHelpFragment extends BaseFragment {

    private TextView timestampView;
    private StateListener listener;

    /**
     * Formats the current device time as 24-hour "HH:mm" in the default locale (for example 14:05)
     * and shows it; timestampView must already be assigned, as onViewCreated does just before
     * calling this.
     */
    private void updateTimestamp() {
        Calendar currentTime = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String currentTimeString = sdf.format(currentTime.getTime());
        timestampView.setText(currentTimeString);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // listener is set only when the host activity implements StateListener; otherwise just a
        // verbose log line is written and listener stays null, while digidCallback.onSuccess
        // relies on it.
        if (context instanceof StateListener) {
            listener = (StateListener) context;
        } else {
            Log.v("DigidHelpFragment", "Must implement listener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_digid_help, container, false);
        TextView tv = (TextView) view.findViewById(R.id.text_view);
        // Html.fromHtml turns the markup in the string resource into styled text; the
        // LinkMovementMethod set next is what makes its links react to taps.
        tv.setText(Html.fromHtml(getString(R.string.text_digid_help)));
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        timestampView = (TextView) view.findViewById(R.id.timestamp_tv);
        updateTimestamp();

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle("Inloggen met DigiD");

        // Set the toolbar as the action bar.
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        Button continueButton = (Button) view.findViewById(R.id.continue_button);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes null as the identity-provider argument; the result arrives later through
                // digidCallback, not as a return value.
                login(null);
            }
        });

    }
    /**
     * Looks up the client for the current activity and registers digidCallback together with the
     * shared-preferences names from AppConstants; nothing is returned here.
     */
    private void login(com.mirovel.mobile.sdk.android.model.MirovelIdentityProvider pinAsCustomAuthFactor) {
        MirovelClientProvider.getClient(getActivity()).getUserClient()
                .registerAuthorizationHandler(pinAsCustomAuthFactor, AppConstants.sharedPreferencesNames, digidCallback);

    }

    /**
     * Held in a final field so the same callback instance is passed on every login call.
     */
    final app.callback.PairResultCallback digidCallback = new app.callback.PairResultCallback(){

        @Override
        public void onSuccess(com.mirovel.mobile.sdk.android.model.entity.UserProfile userProfile, com.mirovel.mobile.sdk.android.model.entity.CustomInfo deviceInfo) {
                Log.e("jan","succes");

                // Success is handed to the host activity through onDestroy2.
                listener.onDestroy2();
        }


        @Override
        public void onError(app.callback.error.UpdateError updateError) {
                // Two-button dialog: the close button (positive) has an empty handler and only
                // dismisses, while the "help" button (negative) opens the help page.
                Dialogs.createTwoButtonDialog(
                getActivity(),"Het ging niet goed. Probeer het later nog een keer of klik op de ‘help knop’ voor een oplossing bij DigiD.",
                getString(R.string.close),"help", new Dialogs.TwoButtonListener() {
                    @Override
                    public void onPositive() {
                    }

                    @Override
                    public void onNegative() {

                        // ACTION_VIEW with an https URI lets the system choose a browser;
                        // startActivity throws ActivityNotFoundException if no app can handle it.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.digid.nl/hulp-contact/foutmeldingen"));
                        startActivity(i);

                    }
                }).show();


        }
    };
}
