/*
 * The landing screen before login offers login, registration for a new client and a help carousel,
 * and checks a server login status each time its view is created. onAttach takes the hosting
 * activity as the StateListener used for navigation. onViewCreated wires the buttons, resets the
 * flow if the terms flag is set, and loads the config. The "continue", "blocked" and "deactivated"
 * states either keep login enabled or disable it with a message. A failed load disables login and
 * shows a connection notice. An EmptyHolder event received while the fragment is started triggers
 * a reload.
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
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.contracts.StateListener;
import com.ralmevio.menzis.holders.EmptyHolder;
import com.ralmevio.menzis.models.entities.InformationDialogContent;
import com.ralmevio.menzis.models.entities.InformationDialogContentList;
import com.ralmevio.menzis.models.entities.UserConfig;
import com.ralmevio.menzis.services.callbacks.UserDataLoader;
import com.ralmevio.menzis.utils.CustomNotificationView;
import com.ralmevio.menzis.utils.LoadingDialogs;
import com.ralmevio.menzis.utils.NotificationViews;

import nl.menzis.android.declareren.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LandingFragment extends BaseFragment implements View.OnClickListener {

    private Button loginButton;

    /**
     * Assigned in onAttach only when the host implements StateListener.
     */
    private StateListener navigationListener;

    private ProgressDialog progressDialog;
    private CustomNotificationView notificationView;

    /**
     * A true terms-accepted flag means an earlier flow got past that step, so the listener is
     * asked to reset before the config is loaded.
     */
    private void resetFlowIfNeeded() {
        SharedPreferences settings = getContext().getSharedPreferences(AppConstants.authenticationTag, 0);
        boolean hasHardCheckStarted = settings.getBoolean(AppConstants.userTermsAcceptedKey, false);
        if (hasHardCheckStarted) {
            navigationListener.reset();
        }
    }

    private void loadUserConfig() {
        progressDialog.show();
        // Any notice from an earlier attempt is hidden before the new request.
        NotificationViews.hide(notificationView);

        UserDataLoader userDataLoader = new UserDataLoader();
        userDataLoader.loadConfig(getContext(), new UserDataLoader.UserConfigCallback() {
            @Override
            public void onConfig(UserConfig config) {
                progressDialog.dismiss();
                // The dialog is dismissed first. If the fragment was detached meanwhile, the
                // method returns before touching views or string resources.
                if (!isAdded()) {
                    return;
                }
                // A retry after a failed load enables the button again.
                loginButton.setClickable(true);
                loginButton.setAlpha(1f);
                // With "continue", a non-empty message appears as a system message dialog. Unknown
                // states fall to default and show nothing.
                switch (config.getLoginStatus().getState()) {
                    case "continue":
                        if ((config.getLoginStatus().getMessage() != null) && !config.getLoginStatus().getMessage().isEmpty())
                            showSystemMessage(config.getLoginStatus().getMessage());
                        break;
                    case "blocked":
                        progressDialog.dismiss();
                        disableLoginButton();
                        if (config.getLoginStatus().getMessage() != null && !config.getLoginStatus().getMessage().isEmpty()) {
                            NotificationViews.show(getContext(), notificationView, config.getLoginStatus().getMessage());
                        } else {
                            // Without a server message, the code "2001" is mapped by
                            // showErrorMessage to the USER_BLOCKED text.
                            showErrorMessage(new Exception("2001"));
                        }
                        break;
                    case "deactivated":
                        progressDialog.dismiss();
                        disableLoginButton();
                        if (config.getLoginStatus().getMessage() != null && !config.getLoginStatus().getMessage().isEmpty()) {
                            NotificationViews.show(getContext(), notificationView, config.getLoginStatus().getMessage());
                        } else {
                            // Likewise, "2002" becomes the USER_DEACTIVATED text.
                            showErrorMessage(new Exception("2002"));
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Exception e) {
                progressDialog.dismiss();
                if (!isAdded()) {
                    return;
                }
                // Login stays disabled after a failure until a later load reaches onConfig, which
                // enables it again.
                disableLoginButton();
                showErrorMessage(e);
            }
        });
    }

    private void disableLoginButton() {
        loginButton.setClickable(false);
        loginButton.setAlpha(0.5f);
    }

    //<editor-fold desc="Navigation">
    private void openLogin() {
        navigationListener.onLeave();
    }

    private void openRegistration() {
        navigationListener.onNewClient();
    }

    public static LandingFragment newInstance() {
        Bundle args = new Bundle();
        LandingFragment fragment = new LandingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showInfoDialogs(InformationDialogContentList informationDialogContentList) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        InformationDialogFragment newsDialogFragment = InformationDialogFragment.newInstance(informationDialogContentList);
        // Shown with a null tag, so each call adds a new dialog fragment.
        newsDialogFragment.show(fm, null);
    }

    /**
     * Builds three help pages in a fixed order: DigiD, then fingerprint or PIN code, then new
     * client, each with its own image.
     */
    private void showHelpDialogs() {
        InformationDialogContentList informationDialogContentList = new InformationDialogContentList();
        // Info Dialog 1 toevoegen
        informationDialogContentList.addInformationDialogContent(new InformationDialogContent(
                getResources().getString(R.string.info_dialog_upload_help_digid),
                getResources().getString(R.string.dialog_help_digid),
                getResources().getDrawable(R.drawable.popup1)));
        //Info Dialog 2 toevoegen
        informationDialogContentList.addInformationDialogContent(new InformationDialogContent(
                getResources().getString(R.string.info_dialog_title_fingerprint_or_pincode),
                getResources().getString(R.string.info_dialog_text_fingerprint_or_pincode),
                getResources().getDrawable(R.drawable.popup3)));
        //Info Dialog 3 toevoegen
        informationDialogContentList.addInformationDialogContent(new InformationDialogContent(
                getResources().getString(R.string.info_dialog_upload_new_client),
                getResources().getString(R.string.dialog_new_client),
                getResources().getDrawable(R.drawable.popup2)));
        // Dialog content doorgeven en dialogen laten zien
        showInfoDialogs(informationDialogContentList);
    }

    /**
     * Wraps a single server message as a one-page dialog with no image.
     */
    private void showSystemMessage(String message) {
        InformationDialogContentList informationDialogContentList = new InformationDialogContentList();
        // Info Dialog toevoegen
        informationDialogContentList.addInformationDialogContent(new InformationDialogContent(
                getResources().getString(R.string.system_message),
                message,
                null));
        // Dialog content doorgeven en dialogen laten zien
        showInfoDialogs(informationDialogContentList);
    }
    //</editor-fold>

    //<editor-fold desc="OnClick Listener">
    @Override
    public void onClick(View v) {
        // Buttons not listed here are ignored; only the three wired in onViewCreated reach this
        // switch.
        switch (v.getId()) {
            case R.id.help_button:
                showHelpDialogs();
                break;
            case R.id.login_button:
                openLogin();
                break;
            case R.id.new_client_button:
                openRegistration();
                break;
        }
    }
    //</editor-fold>

    //<editor-fold desc="Retry on notification">
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationRetry(EmptyHolder emptyHolder) {
        // ThreadMode.MAIN delivers the event on the main thread, so the reload can show the dialog
        // and touch views.
        loadUserConfig();
    }
    //</editor-fold>

    //<editor-fold desc="Lifecycle">
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Any other host is only logged, and navigationListener stays unset.
        if (context instanceof StateListener) {
            navigationListener = (StateListener) context;
        } else {
            Log.v("LandingFragment", "Must implement listener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_landing, container, false);
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so retry events are handled only while the
        // screen is started.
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

        notificationView = (CustomNotificationView) view.findViewById(R.id.notification_view);

        // Buttons
        loginButton = (Button) view.findViewById(R.id.login_button);
        loginButton.setOnClickListener(this);
        ((Button) view.findViewById(R.id.new_client_button)).setOnClickListener(this);
        view.findViewById(R.id.help_button).setOnClickListener(this);
        // Must exist before loadUserConfig, which shows it straight away.
        progressDialog = LoadingDialogs.createLoadingDialog(getActivity());

        // The reset runs before the load so navigation state is settled before any config result
        // arrives.
        resetFlowIfNeeded();
        loadUserConfig();
    }
    //</editor-fold>

    public void showErrorMessage(Exception e) {
        Context context = getContext();
        String message = e.getMessage();

        // Exceptions without a message fall through to the generic error
        switch (message != null ? message : "") {
            case "2001":
                NotificationViews.show(context, notificationView, getString(R.string.USER_BLOCKED));
                break;
            case "2002":
                NotificationViews.show(context, notificationView, getString(R.string.USER_DEACTIVATED));
                break;
            default:
                NotificationViews.showWithAction(getContext(), notificationView,
                        getString(R.string.errorInfo_geenConnectieServer), true);
                break;
        }
    }
}
