/*
 * Factory methods that build AlertDialogs which cannot be dismissed by the back button or an
 * outside touch, so the user must pick one of the buttons. Each button forwards its click to the
 * matching listener callback. The dialogs are returned unshown, and callers call show()
 * themselves.
 */
package com.ralmevio.menzis.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class Dialogs {

    /**
     * Callbacks run when a button is clicked, and AlertDialog closes itself after a button click,
     * so a callback does not need to dismiss it.
     */
    public interface SingleButtonListener {
        void onConfirm();
    }

    /**
     * Shared by both two-button builders below.
     */
    public interface TwoButtonListener {
        void onPositive();

        void onNegative();
    }

    public interface ThreeButtonListener {
        void onPositive();

        void onNegative();

        void onNeutral();
    }

    /**
     * The listener is captured and called on click, so it must not be null.
     */
    public static AlertDialog createSingleButtonDialog(Context context, String message,
                                                       String confirmLabel, final SingleButtonListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(confirmLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirm();
                    }
                })
                .create();
    }

    /**
     * Positive and negative clicks go to onPositive and onNegative; this builder adds no neutral
     * button.
     */
    public static AlertDialog createTwoButtonDialog(Context context, String message,
                                                    String positiveLabel, String negativeLabel, final TwoButtonListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onPositive();
                    }
                })
                .setNegativeButton(negativeLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNegative();
                    }
                })
                .create();
    }

    /**
     * Works like createTwoButtonDialog, with a title added above the message.
     */
    public static AlertDialog createTitledTwoButtonDialog(Context context, String title, String message,
                                                          String positiveLabel, String negativeLabel, final TwoButtonListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onPositive();
                    }
                })
                .setNegativeButton(negativeLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNegative();
                    }
                })
                .create();
    }
}
