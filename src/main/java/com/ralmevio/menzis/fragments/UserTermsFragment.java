/*
 * Shows the app's terms of use in a WebView below a toolbar, with a loading dialog that stays up
 * until the page finishes. Tapping the accept button records acceptance in private
 * SharedPreferences. It then tells the host StateListener to become busy and finish this step.
 */
package com.ralmevio.menzis.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.contracts.StateListener;
import com.ralmevio.menzis.utils.LoadingDialogs;

import nl.menzis.android.declareren.R;

public class UserTermsFragment extends BaseFragment implements View.OnClickListener {

    private StateListener listener;
    private WebView webView;
    private ProgressDialog loadingDialog;
    private Button acceptButton;

    /**
     * Empty public constructor so the framework can recreate the fragment.
     */
    public UserTermsFragment() {
    }

    /**
     * Arguments are empty; the bundle is still attached so the fragment has arguments like the
     * other screens.
     */
    public static UserTermsFragment newInstance() {
        Bundle args = new Bundle();
        UserTermsFragment fragment = new UserTermsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StateListener) {
            listener = (StateListener) context;
        } else {
            Log.v("UserTermsFragment", "Must implement listener");
        }
    }

    @Override
    public void onClick(View view) {
        // Writes userTermsAcceptedKey=true into the preferences file named by
        // AppConstants.authenticationTag; apply() updates memory at once and writes to disk in the
        // background.
        final SharedPreferences preferences = getContext().getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(AppConstants.userTermsAcceptedKey, true);
        editor.apply();

        // The acceptance is stored before the host is told to finish, so whatever runs next
        // already sees it.
        listener.setBusy(true);
        listener.onFinish();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_terms, container, false);
    }

    @Override
    public void onDestroy() {
        // Dismisses a still-open loading dialog, for example when the screen is left before the
        // page loads, so it does not outlive the fragment.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Toolbar toolbar = view.findViewById(R.id.frag_user_terms_toolbar);
        toolbar.setTitle(R.string.title_user_terms);

        // Set the toolbar as the action bar.
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        loadingDialog = LoadingDialogs.createLoadingDialog(getActivity());
        acceptButton = view.findViewById(R.id.user_terms_button);
        acceptButton.setOnClickListener(this);

        webView = view.findViewById(R.id.web_view_user_terms);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished fires once the page stops loading, ending the loading dialog.
                loadingDialog.dismiss();
            }
        });
        // Shown before loadUrl so the dialog covers the whole load.
        loadingDialog.show();

        webView.loadUrl("https://www.insurer.example/voorwaarden-app");
    }
}
