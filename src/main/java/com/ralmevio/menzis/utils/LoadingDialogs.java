/*
 * Builds a spinner ProgressDialog with a loading title and message that cannot be cancelled by the
 * back button or an outside touch; the caller shows it and must dismiss it when the work ends.
 */
package com.ralmevio.menzis.utils;

import android.app.ProgressDialog;
import android.content.Context;

import nl.menzis.android.declareren.R;

public class LoadingDialogs {

    public static ProgressDialog createLoadingDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(context.getString(R.string.loading));
        progressDialog.setMessage(context.getString(R.string.fetching_data));
        progressDialog.setCancelable(false);

        return progressDialog;
    }
}
