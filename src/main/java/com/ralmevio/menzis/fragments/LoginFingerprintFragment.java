/*
 * Runs the login step of the fingerprint flow. Once the view exists, it loads the user's
 * configuration and uses the server login status either to accept the pending fingerprint
 * authentication request or to explain why login cannot continue. Control runs from onViewCreated
 * to loadUserConfig; on success it goes to handleLoginStatus and then acceptAuthentication, and on
 * failure to showError, which turns message codes into notifications or a reset dialog. Between
 * onStart and onStop the fragment is registered on the EventBus, so an EmptyHolder event reloads
 * the configuration. Resets go to the host's StateListener, and requests are accepted or denied
 * through the static FingerprintAuthHandler.fingerprintCallback.
 */
package com.ralmevio.menzis.fragments;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.ralmevio.menzis.contracts.StateListener;
import com.ralmevio.menzis.controllers.activity.OfflineHealthInsuranceCardActivity;
import com.ralmevio.menzis.holders.EmptyHolder;
import com.ralmevio.menzis.handlers.FingerprintAuthHandler;
import com.ralmevio.menzis.models.entities.InformationDialogContent;
import com.ralmevio.menzis.models.entities.InformationDialogContentList;
import com.ralmevio.menzis.models.entities.UserConfig;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.services.callbacks.UserDataLoader;
import com.ralmevio.menzis.utils.CustomNotificationView;
import com.ralmevio.menzis.utils.Dialogs;
import com.ralmevio.menzis.utils.NotificationViews;
import com.ralmevio.menzis.utils.UserStorage;

import nl.menzis.android.declareren.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFingerprintFragment extends BaseFragment {

    /**
     * Starts INVISIBLE in onCreateView. It becomes visible for the "continue" status or whenever
     * setLoading(false) runs, and a click falls back to PIN entry.
     */
    private Button fingerButton;
    private TextView touchText;
    private ImageView touchSensor;
    /**
     * Stays null when the host activity does not implement StateListener. Both reset dialogs call
     * it without a check, so the host has to implement it.
     */
    private StateListener listener;
    private ProgressBar progressBar;
    private Button resetButton;
    /**
     * Assigned in onViewCreated before the first loadUserConfig call, which hides it straight
     * away.
     */
    private CustomNotificationView notificationView;

    /**
     * Maps the exception message in two steps: first to a local case, then to the text that is
     * shown. For example, "2001" becomes ERROR_CASE_BLOCKED and shows USER_BLOCKED.
     * setLoading(false) runs first, so the progress bar hides and both buttons show whatever the
     * error is. The message must not be null, because switching on a null String throws
     * NullPointerException.
     */
    private void showError(Exception exception) {
        setLoading(false);
        final int ERROR_CASE_NONE = 0;
        final int ERROR_CASE_BLOCKED = 1;
        final int ERROR_CASE_FORCED_RESET = 2;
        final int ERROR_CASE_REFRESH_TOKEN = 3;
        final int ERROR_CASE_RESET_DEVICE = 4;
        final String message = exception.getMessage();
        int errorCase = ERROR_CASE_NONE;
        // Any message not listed, including server texts, falls to ERROR_CASE_NONE and is reported
        // as a server connection problem.
        switch (message) {
            case "0000":
                errorCase = ERROR_CASE_RESET_DEVICE;
                break;
            case "2001":
                errorCase = ERROR_CASE_BLOCKED;
                break;
            case "2002":
                errorCase = ERROR_CASE_FORCED_RESET;
                break;
            case "refresh_token_error":
                errorCase = ERROR_CASE_REFRESH_TOKEN;
                break;
            default:
                errorCase = ERROR_CASE_NONE;
                break;
        }

        // Only a refresh-token failure leads to the reset dialog; the other cases stay on screen
        // as notifications.
        switch (errorCase) {
            case ERROR_CASE_REFRESH_TOKEN:
                showResetDialog();
                break;
            case ERROR_CASE_RESET_DEVICE:
                NotificationViews.showWithAction(getContext(), notificationView, getString(R.string.error_message_reset_device), true);
                break;
            case ERROR_CASE_FORCED_RESET:
                NotificationViews.show(getContext(), notificationView, getString(R.string.USER_DEACTIVATED));
                break;
            case ERROR_CASE_BLOCKED:
                NotificationViews.show(getContext(), notificationView, getString(R.string.USER_BLOCKED));
                break;
            default:
                NotificationViews.showWithAction(getContext(), notificationView, getString(R.string.errorInfo_geenConnectieServer), true);
                break;
        }
    }

    /**
     * Single-button dialog: confirming hands the reset to the host through listener.reset(), and
     * the dialog offers no cancel button.
     */
    private void showResetDialog() {
        Dialogs.createSingleButtonDialog(getContext(), getString(R.string.forced_reset_text), getString(R.string.button_reset), new Dialogs.SingleButtonListener() {
            @Override
            public void onConfirm() {
                listener.reset();
            }
        }).show();
    }

    /**
     * Shows the progress bar and clears any old notification before the asynchronous load, so a
     * retry starts from a clean screen. On success the bar is removed (GONE) and the reset button
     * appears before the status is handled; on failure the bar is hidden (INVISIBLE) and showError
     * decides what to show.
     */
    private void loadUserConfig() {
        progressBar.setVisibility(View.VISIBLE);
        NotificationViews.hide(notificationView);
        SessionManager.getInstance().getAppHelper().loadConfig(getContext(), new UserDataLoader.UserConfigCallback() {
            @Override
            public void onError(Exception exception) {
                progressBar.setVisibility(View.INVISIBLE);
                showError(exception);
            }

            @Override
            public void onConfig(UserConfig config) {
                progressBar.setVisibility(View.GONE);
                resetButton.setVisibility(View.VISIBLE);
                handleLoginStatus(config);
            }
        });
    }

    /**
     * Turns the server status string into a local state, for example "deactivated" into
     * STATE_FORCED_RESET. An unknown or unexpected state ends in the default branch and shows the
     * server connection error.
     */
    private void handleLoginStatus(UserConfig config) {
        final int STATE_OK = 0;
        final int STATE_BLOCKED = 1;
        final int STATE_FORCED_RESET = 2;
        final int STATE_NONE = 3;

        int state = STATE_NONE;
        switch (config.getLoginStatus().getState()) {
            case "continue":
                state = STATE_OK;
                break;
            case "blocked":
                state = STATE_BLOCKED;
                break;
            case "deactivated":
                state = STATE_FORCED_RESET;
                break;
            default:
                state = STATE_NONE;
                break;
        }

        switch (state) {
            case STATE_OK:
                fingerButton.setVisibility(View.VISIBLE);
                // When the server sends a non-empty message, authentication is accepted only after
                // the user dismisses the information dialog; with no message it is accepted at
                // once.
                if (config.getLoginStatus().getMessage() != null && !config.getLoginStatus().getMessage().isEmpty()) {
                    InformationDialogContentList informationDialogContentList = new InformationDialogContentList();
                    informationDialogContentList.addInformationDialogContent(
                            new InformationDialogContent(
                                getResources().getString(R.string.system_message),
                                    config.getLoginStatus().getMessage(),
                                    null));
                    // Relies on the fragment still being attached, since getActivity() is used
                    // without a check.
                    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    final InformationDialogFragment informationDialogFragment =
                            InformationDialogFragment.newInstance(informationDialogContentList);
                    informationDialogFragment.show(fragmentManager, null);

                    // show() commits the dialog fragment asynchronously, so getDialog() can still
                    // be null right after it. The code therefore posts to the current thread's
                    // looper and forces pending transactions first, and only then attaches the
                    // dismiss listener.
                    new Handler().post(new Runnable() {
                        @Override

                        public void run() {
                            fragmentManager.executePendingTransactions();
                            informationDialogFragment.getDialog()
                                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            acceptAuthentication();
                                        }
                                    });
                        }
                    });
                } else {
                    acceptAuthentication();
                }

                break;
            case STATE_BLOCKED:
                // A blocked user sees the server's own message when there is one. Otherwise code
                // "2001" goes through showError to the generic blocked text, and that path also
                // makes the finger and reset buttons visible.
                if (config.getLoginStatus().getMessage() == null || config.getLoginStatus().getMessage().isEmpty())
                    showError(new Exception("2001"));
                else
                    NotificationViews.show(getContext(), notificationView, config.getLoginStatus().getMessage());
                break;
            case STATE_FORCED_RESET:
                // Same pattern as the blocked case: with no server message, code "2002" makes
                // showError show USER_DEACTIVATED.
                if (config.getLoginStatus().getMessage() == null || config.getLoginStatus().getMessage().isEmpty())
                    showError(new Exception("2002"));
                else
                    NotificationViews.show(getContext(), notificationView, config.getLoginStatus().getMessage());
                break;
            default:
                NotificationViews.showWithAction(getContext(), notificationView, getString(R.string.errorInfo_geenConnectieServer), true);
                break;
        }
    }

    /**
     * Creates the fragment with an empty arguments bundle; nothing is read back from it.
     */
    public static LoginFingerprintFragment newInstance() {
        Bundle args = new Bundle();
        LoginFingerprintFragment fragment = new LoginFingerprintFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Asks for confirmation before a reset. On yes, the pending fingerprint request is denied
     * first and the host resets afterwards, so the request is settled before the reset; on no,
     * nothing happens.
     */
    private void showResetConfirm() {

        Dialogs.createTwoButtonDialog(getContext(),
                getString(R.string.reset_pin_dialog),
                getString(R.string.yes),
                getString(R.string.no),
                new Dialogs.TwoButtonListener() {
                    @Override
                    public void onPositive() {
                        FingerprintAuthHandler.fingerprintCallback.denyAuthenticationRequest();
                        listener.reset();
                    }

                    @Override
                    public void onNegative() {

                    }
                }).show();
    }

    /**
     * Accepts the request held by the static fingerprintCallback, which must already be set, then
     * shows the touch sensor image and prompt.
     */
    private void acceptAuthentication() {
        FingerprintAuthHandler.fingerprintCallback.acceptAuthenticationRequest();
        touchSensor.setVisibility(View.VISIBLE);
        touchText.setVisibility(View.VISIBLE);
    }


    /**
     * Switches between the loading view and the buttons view; the code here only calls it with
     * false, from showError.
     */
    private void setLoading(boolean isLoading) {
        if(isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            fingerButton.setVisibility(View.INVISIBLE);
            resetButton.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            fingerButton.setVisibility(View.VISIBLE);
            resetButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Binds the host as StateListener; otherwise it only logs and leaves listener null.
        if (context instanceof StateListener) {
            listener = (StateListener) context;
        } else {
            Log.v("LoginFPrintFragment", "Must implement listener");
        }
    }

    /**
     * Called only while setHasOptionsMenu(true) is in effect, which onCreateView sets when the
     * offline card is available.
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.offline_card_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout, installs its toolbar as the action bar, and wires both buttons. The
        // buttons stay INVISIBLE until the configuration result makes them visible.
        View view = inflater.inflate(R.layout.fragment_login_fp, container, false);

        Toolbar toolbar = view.findViewById(R.id.frag_login_fingerprint_toolbar);
        toolbar.setTitle(R.string.title_fingerprint);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        touchSensor = view.findViewById(R.id.touchSensor);
        touchText = view.findViewById(R.id.touchText);

        fingerButton = view.findViewById(R.id.login_finger);
        fingerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FingerprintAuthHandler.fingerprintCallback.fallbackToPin();
            }
        });
        fingerButton.setVisibility(View.INVISIBLE);

        resetButton = view.findViewById(R.id.reset_button);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showResetConfirm();
            }
        });
        resetButton.setVisibility(View.INVISIBLE);

        progressBar = view.findViewById(R.id.progressbar);
        KeyguardManager keyguardManager = (KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);

        // The offline-card menu appears only when a health card is stored for offline use.
        if (UserStorage.isHealthCardOfflineAvailable(getActivity())) {
            setHasOptionsMenu(true);
        } else {
            setHasOptionsMenu(false);
        }

        return view;
    }

    /**
     * Delivered on the main thread while the fragment is started; each EmptyHolder event on the
     * bus triggers a fresh configuration load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationRetry(EmptyHolder dataHolder) {
        loadUserConfig();
    }

    /**
     * Opens the offline card screen for any selected item, since the item is not checked.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent(getActivity(), OfflineHealthInsuranceCardActivity.class));
        return super.onOptionsItemSelected(item);
    }

    /**
     * Registers on start and unregisters on stop, so retry events arrive only while the fragment
     * is visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * The second toolbar lookup may find nothing in this layout, so it is null-checked.
     * notificationView must be assigned before loadUserConfig runs, because that method hides it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.frag_fingerprint_toolbar);

        if (toolbar != null) {
            toolbar.setTitle(R.string.title_register_fragment);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }

        notificationView = view.findViewById(R.id.notification_view);
        loadUserConfig();
    }

    /**
     * Public entry point that shows a fixed retry text in the notification view.
     */
    public void showRetryMessage() {
        NotificationViews.show(getContext(), notificationView, "probeer opnieuw!");
    }
}
