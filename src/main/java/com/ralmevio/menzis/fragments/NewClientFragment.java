/*
 * Shows the premium calculator page from AppConstants in a JavaScript-enabled WebView under the
 * fragment's own toolbar. The up arrow is turned on in onViewCreated and onResume and off in
 * onPause, so it appears only while this fragment is active. Selecting any options item, including
 * up, tells the host through StateListener.onNewClientClosed. A loading dialog is dismissed when a
 * page finishes loading and again in onDestroy if it is still showing.
 */
package com.ralmevio.menzis.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.contracts.StateListener;
import com.ralmevio.menzis.utils.LoadingDialogs;

import nl.menzis.android.declareren.R;

public class NewClientFragment extends BaseFragment {
    private ProgressDialog progressDialog;
    private WebView webView;
    /**
     * Null when the host does not implement StateListener, yet onOptionsItemSelected calls it
     * without a check.
     */
    private StateListener listener;

    public static NewClientFragment newInstance() {
        Bundle args = new Bundle();
        NewClientFragment fragment = new NewClientFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof StateListener) {
            listener = (StateListener) context;
        } else {
            Log.v("NewClientFragment", "Must implement listener");
        }
    }

    /**
     * Enabling the options menu is what routes up-button clicks to onOptionsItemSelected.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_client, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        super.onDestroy();
    }

    /**
     * Does not check the item, so every selection, the up button included, closes this screen
     * through the host.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        listener.onNewClientClosed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Removes the up arrow when leaving, so the screen that takes over the shared action bar does
     * not inherit it.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The toolbar has to be installed as the action bar before getSupportActionBar() is used on
     * the next line.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.frag_new_client_toolbar);
        toolbar.setTitle(R.string.title_menzis);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressDialog = LoadingDialogs.createLoadingDialog(getActivity());
        webView = (WebView) view.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // onPageFinished can run more than once, for instance on redirects; each run only
            // dismisses the dialog.
            @Override
            public void onPageFinished(WebView view, String url) {
                progressDialog.dismiss();
            }
        });
        webView.loadUrl(AppConstants.premiumCalculatorUrl);
    }
}
