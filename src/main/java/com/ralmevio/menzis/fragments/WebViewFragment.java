package com.ralmevio.menzis.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmevio.menzis.MirovelConfigModel;
import com.ralmevio.menzis.handlers.RegistrationCallbackHandler;

import java.util.HashMap;
import java.util.Map;

import nl.menzis.android.declareren.R;

public class WebViewFragment extends BaseFragment{

    private WebView webView;
    private ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_webview, container, false);
        webView = (WebView) root.findViewById(R.id.webview);
        // Supplies the redirect URI that shouldOverrideUrlLoading checks.
        MirovelConfigModel configModel = new MirovelConfigModel();
        progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
        // Sent only with loads started from shouldOverrideUrlLoading; the first load below goes
        // without it.
        final Map headers = new HashMap();
        headers.put("in-app-browser", "true");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the bar once any page finishes, including the first load.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Matching is by prefix, so any URL that begins with the redirect URI counts.
                // After RegistrationCallbackHandler gets it, the method returns false and the
                // WebView loads the URL itself.
                if (url.startsWith(configModel.getRedirectUri())) {
                    RegistrationCallbackHandler.handleCallbackUri(Uri.parse(url));
                    Log.e("x", "bingo");
                } else {
                    if (url != null && url.startsWith("whatsapp://")) {
                        try {
                            view.getContext().startActivity(
                                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            return true;
                        }

                        return true;
                    }
                    Log.e("x", "load url");
                    // Shown again for each load started here; onPageFinished hides it.
                    progressBar.setVisibility(View.VISIBLE);
                    // Returning true after this keeps the WebView from starting a second load of
                    // url.
                    webView.loadUrl(url, headers);
                    return true;
                }

                return false;
            }
        });
        // JavaScript is enabled for the loaded pages. Cache, including disk files, and history are
        // cleared before the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.clearCache(true);
        webView.clearHistory();

        Bundle arguments = getArguments();
        // Without arguments, no page is loaded.
        if(arguments != null){
            String url = arguments.getString("URL KEY");
            webView.loadUrl(url);
        }

        return root;
    }

    public static WebViewFragment newInstance(String urlKey) {
        Bundle bundle = new Bundle();
        // The value is loaded as the page address in onCreateView, as it stands.
        bundle.putString("URL KEY", urlKey);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
