/*
 * Runs a PIN entry screen. A custom keyboard feeds digits into a char buffer, a row of indicator
 * images shows how many digits are entered, and a full buffer goes to PinLoginHandler's auth
 * callback while the host StateListener is marked busy. loadUserConfig first fetches the user
 * config, and its login status decides whether the keyboard is enabled or a notification is shown
 * instead. handleError turns exception messages into dialogs or notifications and disables the
 * keyboard. An EventBus retry event, received only between onStart and onStop, clears the entry
 * and reloads the config; wrong PINs are counted to warn and then force a reset.
 */
package com.ralmevio.menzis.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.handlers.PinLoginHandler;
import com.ralmevio.menzis.contracts.StateListener;
import com.ralmevio.menzis.controllers.activity.OfflineHealthInsuranceCardActivity;
import com.ralmevio.menzis.holders.EmptyHolder;
import com.ralmevio.menzis.models.entities.InformationDialogContent;
import com.ralmevio.menzis.models.entities.InformationDialogContentList;
import com.ralmevio.menzis.models.entities.StoreData;
import com.ralmevio.menzis.models.entities.UserConfig;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.services.callbacks.UserDataLoader;
import com.ralmevio.menzis.utils.CustomNotificationView;
import com.ralmevio.menzis.utils.Dialogs;
import com.ralmevio.menzis.utils.Keyboard;
import com.ralmevio.menzis.utils.LoadingDialogs;
import com.ralmevio.menzis.utils.NotificationViews;
import com.ralmevio.menzis.utils.UserStorage;

import java.util.ArrayList;
import java.util.List;

import nl.menzis.android.declareren.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PinFragment extends BaseFragment implements View.OnClickListener, Keyboard.KeyboardListener {
    /**
     * The host activity, set in onAttach only when it implements StateListener; otherwise it stays
     * null and submitPin and resetAuthentication depend on it.
     */
    private StateListener listener;
    private List<ImageView> pinImageViews;
    private char[] pinDigits;
    private int pinLength;
    /**
     * Counts wrong PINs for the life of this fragment; resetPinEntry does not clear it, so the
     * count carries across retries.
     */
    private int failedAttempts = 0;
    private CustomNotificationView notificationView;
    private Keyboard keyboard;
    private TextView resetPinTextView;

    /**
     * Read only in onViewCreated, so it must be set before the view is created to change the title
     * and the reset link.
     */
    private boolean fingerprintEnrolment = false;
    private StoreData storeData;
    /**
     * Created in onViewCreated; resetPinEntry and handleError dismiss it, so they expect the view
     * to exist already.
     */
    private ProgressDialog progressDialog;

    /**
     * The host is marked busy before the digits are handed to the static auth callback, and the
     * keyboard was already disabled by onDigit.
     */
    private void submitPin(char[] code) {
        Log.e("x", "code = " + code);
        listener.setBusy(true);
        PinLoginHandler.authCallback.acceptAuthenticationRequest(code);
    }

    /**
     * Used for the "refresh_token_error" case; the user can only confirm, which denies the pending
     * request and resets the host.
     */
    private void showForcedResetDialog() {
        Dialogs.createSingleButtonDialog(getContext(),
                getString(R.string.forced_reset_text),
                getString(R.string.button_reset),
                new Dialogs.SingleButtonListener() {
                    @Override
                    public void onConfirm() {
                        resetAuthentication();
                    }
                }).show();
    }

    /**
     * Loads the user config, falling back to the stored store data, and then handles the login status.
     */
    private void loadUserConfig() {
        // Digits cannot be entered while the config loads; only handleLoginStatus with a
        // "continue" state turns the keyboard back on.
        keyboard.enableKeyBoard(false);
        NotificationViews.hide(notificationView);
        SessionManager.getInstance().getAppHelper().loadConfig(getContext(), new UserDataLoader.UserConfigCallback() {
            @Override
            public void onError(Exception e) {
                handleError(e);
            }

            @Override
            public void onConfig(UserConfig userConfig) {
                // The config's own store data is used only when it exists and has no null values;
                // otherwise the locally stored copy from the app helper is loaded, which may also
                // be null.
                storeData = userConfig.getStoreData() != null && !userConfig.getStoreData().hasNullValues() ? userConfig.getStoreData() : (SessionManager.getInstance().getAppHelper().loadStoreData(getContext()));

                if (storeData != null) {
                    NotificationViews.hide(notificationView);
                    setStoreData(userConfig.getStoreData());
                    handleLoginStatus(userConfig);

                } else {
                    // Neither source gave store data, so the "0000" code is used, which
                    // handleError shows as the reset-device message.
                    handleError(new Exception("0000"));
                }
            }
        });
    }

    private void handleLoginStatus(UserConfig userConfig) {
        // Branches on the state string. "continue" enables the keyboard and shows any non-empty
        // message as a system dialog. "blocked" and "deactivated" show the server message, or fall
        // back to the 2001 or 2002 text through handleError, and leave the keyboard disabled. Any
        // other state shows the no-connection notification with its action.
        switch (userConfig.getLoginStatus().getState()) {
            case "continue":
                if (userConfig.getLoginStatus().getMessage() != null && !userConfig.getLoginStatus().getMessage().isEmpty()) {
                    showSystemMessage(userConfig.getLoginStatus().getMessage());
                }
                keyboard.enableKeyBoard(true);
                break;
            case "blocked":
                if (userConfig.getLoginStatus().getMessage() != null && !userConfig.getLoginStatus().getMessage().isEmpty()) {
                    NotificationViews.show(getContext(), notificationView, userConfig.getLoginStatus().getMessage());
                } else {
                    handleError(new Exception("2001"));
                }
                break;
            case "deactivated":
                if (userConfig.getLoginStatus().getMessage() != null && !userConfig.getLoginStatus().getMessage().isEmpty()) {
                    NotificationViews.show(getContext(), notificationView, userConfig.getLoginStatus().getMessage());
                } else {
                    handleError(new Exception("2002"));
                }
                break;
            default:
                NotificationViews.showWithAction(getContext(), notificationView,
                        getString(R.string.errorInfo_geenConnectieServer), true);

        }
    }

    public static PinFragment newInstance() {

        // The arguments bundle is empty; fingerprint mode and store data are set later through the
        // setters.
        Bundle args = new Bundle();

        PinFragment fragment = new PinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void resetAuthentication() {
        // The pending authentication request is denied before the host is told to reset, so the
        // handler is not left waiting.
        PinLoginHandler.authCallback.denyAuthenticationRequest();
        listener.reset();
    }

    private void resetPinEntry() {
        // The buffer size comes from AppConstants.pinAttemptLimit, which also sets how many digits
        // onDigit collects before it submits.
        pinDigits = new char[AppConstants.pinAttemptLimit];
        pinLength = 0;
        updatePinImages(0);
        keyboard.enableKeyBoard(true);
        // Clearing the entry also re-enables the keyboard and closes any loading dialog, so this
        // is the common way back to an input-ready state.
        progressDialog.dismiss();
    }

    private void showSystemMessage(String systemMessage) {
        InformationDialogContentList informationDialogContentList = new InformationDialogContentList();
        informationDialogContentList.addInformationDialogContent(
                new InformationDialogContent(getResources().getString(R.string.system_message), systemMessage, null));

        // Needs the fragment to be attached, because getActivity supplies the fragment manager.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        InformationDialogFragment dialogFragment = InformationDialogFragment.newInstance(informationDialogContentList);
        dialogFragment.show(fm, null);
    }

    private void updatePinImages(int pinLength) {
        Log.v("PinFragment", "showPinCodeImageViewsForLength " + pinLength);

        // The first pinLength images are filled and the rest are empty. For example, with 2 digits
        // entered images 0 and 1 are filled and 2 to 4 are empty. The order depends on the list
        // built in onViewCreated.
        for (ImageView pinImageView : pinImageViews) {

            if (pinImageViews.indexOf(pinImageView) < pinLength) {
                pinImageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.pin_field_filled));
            } else {
                pinImageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.pin_field_empty));
            }

        }
    }

    @Override
    public void onBackspace() {
        // Does nothing on an empty entry; otherwise the length drops by one and the indicators are
        // redrawn.
        if (pinLength > 0) {
            pinDigits[pinLength] = ' ';
            updatePinImages(--pinLength);
        }
    }

    @Override
    public void onDigit(int digit) {

        // Typing a digit clears any visible error or status notification.
        if (notificationView.getVisibility() == View.VISIBLE) {
            NotificationViews.hide(notificationView);
        }

        // Digits beyond the buffer size are ignored.
        if (pinLength < pinDigits.length) {
            pinDigits[pinLength] = Character.forDigit(digit, 10);
            updatePinImages(++pinLength);

            // When the buffer is full, the keyboard is disabled before submitting, so no digits
            // can change the array while it is being checked.
            if (pinLength >= pinDigits.length) {
                keyboard.enableKeyBoard(false);
                submitPin(pinDigits);
            }
        }
    }

    public void handleError(Exception exception) {
        // The message string picks the reaction. "refresh_token_error" forces a reset. "2001",
        // "2002" and "0000" show the blocked, deactivated and reset-device texts. Anything else
        // shows the no-connection notification with a retry action.
        progressDialog.dismiss();
        switch (exception.getMessage()) {
            case "refresh_token_error":
                showForcedResetDialog();
                break;
            case "2001":
                NotificationViews.show(getContext(), notificationView, getString(R.string.USER_BLOCKED));
                break;
            case "2002":
                NotificationViews.show(getContext(), notificationView, getString(R.string.USER_DEACTIVATED));
                break;
            case "0000":
                NotificationViews.show(getContext(), notificationView, getString(R.string.error_message_reset_device));
                break;
            default:
                NotificationViews.showWithAction(getContext(), notificationView,
                        getString(R.string.errorInfo_geenConnectieServer), true);

        }

        // The keyboard always ends disabled, so entry resumes only through the retry event or a
        // reset.
        keyboard.enableKeyBoard(false);
    }

    //region fragment callbacks

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement StateListener is only logged, and the listener stays
        // null.
        if (context instanceof StateListener) {
            listener = (StateListener) context;
        } else {
            Log.v("PinFragment", "Must implement listener");
        }
    }

    @Override
    public void onClick(View view) {
        // Only the reset link is handled. Its yes/no dialog resets authentication on yes and does
        // nothing on no.
        switch (view.getId()) {
            case R.id.reset_pin_text_view:
                Dialogs.createTwoButtonDialog(getContext(),
                        getString(R.string.reset_pin_dialog),
                        getString(R.string.yes),
                        getString(R.string.no),
                        new Dialogs.TwoButtonListener() {
                            @Override
                            public void onNegative() {
                                //Nothing to do here
                            }

                            @Override
                            public void onPositive() {
                                resetAuthentication();
                            }
                        }).show();
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first so that only the offline card menu is shown; this runs only
        // when onResume enabled the options menu.
        menu.clear();
        inflater.inflate(R.menu.offline_card_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pincode, container, false);
    }

    @Override
    public void onDestroy() {
        // The dialog is closed if it is still showing, so its window does not outlive the
        // fragment.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread for any EmptyHolder event posted while this fragment is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationRetry(EmptyHolder obj) {
        resetPinEntry();
        loadUserConfig();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any selected menu item opens the offline health insurance card screen.
        Intent intent = new Intent(getActivity(), OfflineHealthInsuranceCardActivity.class);
        startActivity(intent);

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground clears the entry, and the menu is offered only when the
        // offline card is available.
        resetPinEntry();
        setHasOptionsMenu(UserStorage.isHealthCardOfflineAvailable(getActivity()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is matched by unregistration in onStop, so retry events reach only a
        // started fragment.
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

        Toolbar toolbar = view.findViewById(R.id.frag_pin_toolbar);

        if (fingerprintEnrolment) {
            toolbar.setTitle("Vingerafdruk koppelen");
        } else {
            toolbar.setTitle(R.string.title_login);
        }
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        // The dialog is created and dismissed at once, so that later dismiss calls always have an
        // instance to work on.
        progressDialog = LoadingDialogs.createLoadingDialog(getActivity());
        progressDialog.dismiss();

        keyboard = view.findViewById(R.id.keyboard);
        keyboard.setKeyBoardListener(this);

        resetPinTextView = view.findViewById(R.id.reset_pin_text_view);
        // During fingerprint enrolment the reset link is hidden and gets no click listener.
        if (fingerprintEnrolment) {
            resetPinTextView.setVisibility(View.INVISIBLE);
        } else {
            resetPinTextView.setVisibility(View.VISIBLE);
            resetPinTextView.setOnClickListener(this);
        }

        // The order of these five views is the order updatePinImages fills them in.
        pinImageViews = new ArrayList<>();
        pinImageViews.add((ImageView) view.findViewById(R.id.pin_imageview_1));
        pinImageViews.add((ImageView) view.findViewById(R.id.pin_imageview_2));
        pinImageViews.add((ImageView) view.findViewById(R.id.pin_imageview_3));
        pinImageViews.add((ImageView) view.findViewById(R.id.pin_imageview_4));
        pinImageViews.add((ImageView) view.findViewById(R.id.pin_imageview_5));
        notificationView = view.findViewById(R.id.notification_view);

        // The keyboard stays off until a login status or a cleared entry enables it.
        keyboard.enableKeyBoard(false);
    }

    /**
     * Called after a rejected PIN. It shows the wrong-PIN notice, highlights the reset link in red
     * as a last-attempt warning on the fourth failure, and from the fifth on shows a dialog whose
     * confirm resets authentication. The entry is cleared in every case.
     */
    public void onWrongPin() {
        NotificationViews.show(getContext(), notificationView, getString(R.string.wrong_pin));
        failedAttempts++;

        if (failedAttempts == 4) {
            resetPinTextView.setText(getString(R.string.error_invalid_pin_last_attempt));
            resetPinTextView.setTextColor(Color.WHITE);
            resetPinTextView.setBackgroundResource(R.drawable.rounded_corners_back_red);
        }

        if (failedAttempts >= 5) {
            Dialogs.createSingleButtonDialog(getContext(), getString(R.string.reset_pin_failure_dialog),
                    getString(R.string.ok),
                    new Dialogs.SingleButtonListener() {
                        @Override
                        public void onConfirm() {
                            resetAuthentication();
                        }
                    }).show();
        }
        resetPinEntry();
    }
    //endregion

    //region setters/getters
    public void setFingerprintEnrolment(boolean fingerprintEnrolment) {
        // Takes effect only if set before onViewCreated runs.
        this.fingerprintEnrolment = fingerprintEnrolment;
    }

    public void setStoreData(StoreData storeData) {
        this.storeData = storeData;
    }
    //endregion

}
