/*
 * Handles PIN creation: a custom Keyboard fills the pinDigits buffer, and five image fields show
 * how many digits are set. When the buffer is full, the PIN goes to
 * PinCreationHandler.pinHolder.verifyPin after 200 ms. The first full entry is kept as firstPin
 * and input restarts for confirmation, and the second is kept as secondPin. Results arrive as
 * PinValidationEvent over EventBus, which is registered only between onStart and onStop. onEvent
 * routes them to showError, which shows a message and resets, and onResume also resets to the
 * initial state.
 */
package com.ralmevio.menzis.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.contracts.StateListener;
import com.ralmevio.menzis.handlers.PinCreationHandler;
import com.ralmevio.menzis.models.entities.PinValidationEvent;
import com.ralmevio.menzis.utils.CustomNotificationView;
import com.ralmevio.menzis.utils.Keyboard;
import com.ralmevio.menzis.utils.NotificationViews;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import nl.menzis.android.declareren.R;

public class NewPinFragment extends BaseFragment implements Keyboard.KeyboardListener, View.OnClickListener {

    private Keyboard keyboard;
    private CustomNotificationView notificationView;
    private Button confirmButton;
    private Toolbar toolbar;
    /**
     * The count of entered digits, from 0 to pinDigits.length, which is also the index of the next
     * free slot.
     */
    private int filledCount;
    /**
     * Sized by AppConstants.pinAttemptLimit, and replaced with a fresh array whenever input
     * restarts.
     */
    private char[] pinDigits;
    private char[] firstPin;
    private char[] secondPin;
    private List<ImageView> pinFields;

    private void hideConfirmButton() {
        confirmButton.setClickable(false);
        confirmButton.setVisibility(View.GONE);
    }

    /**
     * firstPin takes the buffer itself, not a copy, so a new pinDigits array is allocated;
     * otherwise typing the confirmation would overwrite firstPin.
     */
    private void onPinEntered(char[] pin) {
        Log.e("xx", "enteredfive");
        if (firstPin == null) {
            Log.e("xx", "first pin entered");
            firstPin = pin;
            filledCount = 0;
            pinDigits = new char[AppConstants.pinAttemptLimit];
            updatePinFields(filledCount);
            toolbar.setTitle(getString(R.string.title_confirm_pin));
        } else {
            Log.e("xx", "second pin entered");
            secondPin = pin;
        }
        PinCreationHandler.pinHolder.verifyPin(pin);
    }

    private void showError(Exception e) {
        // The Exception only carries a code string. Codes "0500" and "0533" show their own
        // messages, and any other code also disables the keyboard before resetPin runs.
        switch (e.getMessage()) {
            case "0500":
                NotificationViews.show(getContext(), notificationView, getString(R.string.pin_not_equal));
                break;
            case "0533":
                NotificationViews.show(getContext(), notificationView, getString(R.string.pin_validation_error));
                break;
            default:
                keyboard.enableKeyBoard(false);
                NotificationViews.show(getContext(), notificationView, getString(R.string.something_went_wrong));
                break;
        }
        resetPin();
    }

    public static NewPinFragment newInstance() {
        Bundle args = new Bundle();

        NewPinFragment fragment = new NewPinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void resetPin() {
        Log.e("xx", "reset values");

        toolbar.setTitle(getString(R.string.title_set_pin));
        hideConfirmButton();
        keyboard.enableKeyBoard(true);
        firstPin = null;
        secondPin = null;
        pinDigits = new char[AppConstants.pinAttemptLimit];
        filledCount = 0;
        updatePinFields(filledCount);
    }

    /**
     * Each call hides the confirm button again. With filledCount 2, fields at indexes 0 and 1 get
     * the filled drawable and the remaining three get the empty one.
     */
    private void updatePinFields(int filledCount) {
        hideConfirmButton();

        for (ImageView pinField : pinFields) {
            int indexOfCurrentPinfield = pinFields.indexOf(pinField);
            pinField.setImageDrawable(indexOfCurrentPinfield < filledCount ? ContextCompat.getDrawable(getActivity(), R.drawable.pin_field_filled) : ContextCompat.getDrawable(getActivity(), R.drawable.pin_field_empty));
        }
    }

    @Override
    public void onBackspace() {
        // Backspace at zero does nothing. Otherwise the last slot is blanked with a space and
        // becomes the next slot to fill.
        if (filledCount > 0) {
            filledCount--;
            pinDigits[filledCount] = ' ';
            updatePinFields(filledCount);
        }
    }

    @Override
    public void onDigit(int digit) {
        // Any new digit dismisses a visible error message.
        if (notificationView.getVisibility() == View.VISIBLE) {
            NotificationViews.hide(notificationView);
        }
        // Digits typed once the buffer is full are ignored.
        if (filledCount < pinDigits.length) {
            pinDigits[filledCount] = Character.forDigit(digit, 10);
            filledCount++;
            updatePinFields(filledCount);

            if (filledCount >= pinDigits.length) {
                // The 200 ms delay lets the last field be drawn as filled before onPinEntered
                // redraws the fields as empty. A Handler created with no arguments posts to the
                // current thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onPinEntered(pinDigits);
                    }
                }, 200);
            }

        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StateListener) {
            StateListener listener = (StateListener) context;
        } else {
            Log.v("NewPinFragment", "Must implement listener");
        }
    }

    @Override
    public void onClick(View view) {
        // The confirm button submits the stored second entry again.
        PinCreationHandler.pinHolder.verifyPin(secondPin);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pincode, container, false);
    }

    @Subscribe
    public void onEvent(PinValidationEvent event) {
        // Unequal PINs map to code "0500" and all other events map to "0533", so every event ends
        // in showError and a reset.
        if (!event.isPinsEqual()) {
            showError(new Exception("0500"));
        } else {
            showError(new Exception("0533"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen always restarts from the first entry. This relies on
        // onViewCreated having bound the toolbar, keyboard and fields first.
        resetPin();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are only delivered while the fragment is started. Unregistering in onStop pairs
        // each register with one unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        keyboard = view.findViewById(R.id.keyboard);
        keyboard.setKeyBoardListener(this);
        toolbar = view.findViewById(R.id.frag_pin_toolbar);
        pinFields = new ArrayList<>();
        pinFields.add((ImageView) view.findViewById(R.id.pin_imageview_1));
        pinFields.add((ImageView) view.findViewById(R.id.pin_imageview_2));
        pinFields.add((ImageView) view.findViewById(R.id.pin_imageview_3));
        pinFields.add((ImageView) view.findViewById(R.id.pin_imageview_4));
        pinFields.add((ImageView) view.findViewById(R.id.pin_imageview_5));
        notificationView = view.findViewById(R.id.notification_view);
        keyboard.enableKeyBoard(true);
        confirmButton = view.findViewById(R.id.use_this_pin_button);
        confirmButton.setOnClickListener(this);
    }
}
