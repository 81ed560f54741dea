/*
 * Drives a screen for composing and submitting the declaration held in SessionManager. On view
 * creation it wires the views, reads the excasso number argument and loads the user; the load
 * callback stores the user, fills the insured-name field and copies the session declaration into
 * the views. Description edits and the accident switch are written back into that shared
 * declaration as they happen. Attachment state decides whether the PDF block or the photo slots
 * show and whether submit is enabled. Adding a photo passes through permission checks and a config
 * load before the hosting DeclarationView captures it, and submission copies the form into the
 * declaration and uploads it, with failures routed through coded retry dialogs.
 */
package com.ralmevio.menzis.fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.contracts.DeclarationView;
import com.ralmevio.menzis.controllers.activity.BaseActivity;
import com.ralmevio.menzis.managers.DeclarationUploader;
import com.ralmevio.menzis.models.entities.AttachmentPhoto;
import com.ralmevio.menzis.models.entities.InformationDialogContent;
import com.ralmevio.menzis.models.entities.InformationDialogContentList;
import com.ralmevio.menzis.models.entities.User;
import com.ralmevio.menzis.models.entities.UserConfig;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.services.callbacks.UserDataLoader;
import com.ralmevio.menzis.utils.AnalyticsTracker;
import com.ralmevio.menzis.utils.CustomBorderEditText;
import com.ralmevio.menzis.utils.CustomImageButton;
import com.ralmevio.menzis.utils.Dialogs;
import com.ralmevio.menzis.utils.LoadingDialogs;
import com.ralmevio.menzis.utils.UserAdapter;

import java.util.List;

import nl.menzis.android.declareren.R;

/**
 * Acts as its own listener for switches, clicks, spinner selection, text changes and focus, so
 * each callback below dispatches on the view id or view it receives.
 */
public class NewDeclarationFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, AdapterView.OnItemSelectedListener, TextWatcher, View.OnFocusChangeListener {

    /**
     * Host activity, assigned in onAttach only when it implements DeclarationView; otherwise it
     * stays null and every call made through it would throw.
     */
    private DeclarationView listener;
    private ConstraintLayout pdfLayout;
    private ImageView pdfThumbnail;
    private LinearLayout photoContainer;
    /**
     * Loader shown only while the declaration uploads; it and progressDialog are created in
     * onViewCreated, so nothing may show them before that.
     */
    private ProgressDialog sendingDialog;
    private ProgressDialog progressDialog;

    /**
     * Read from the fragment arguments; when not null it overrides the excasso number on the
     * loaded user.
     */
    private String excassoNumber;
    /**
     * Name sent with the declaration and used to look up the insurance number; set by
     * showInsuredName when there is a single insured, or by the spinner selection otherwise.
     */
    private String insuredName;

    /**
     * Filled only by the successful load in loadUser; submitDeclaration dereferences it, so it
     * must be loaded before a submit.
     */
    private User user;
    private ConstraintLayout photoLayout;
    private SwitchCompat foreignSwitch;
    private SwitchCompat accidentSwitch;
    private TextView pdfFileNameView;
    private Spinner assureNameSpinner;
    private TextView assureNameView;
    private CustomBorderEditText descriptionEditText;
    private TextView errorTextView;

    private Button startButton;

    /**
     * Shows the loader and asks the app helper for the user. On success it applies the excasso
     * number, stores the user, refreshes the views, fills the name field and dismisses the loader.
     * On error it dismisses the loader and raises code "2005", whose retry button calls this
     * method again.
     */
    private void loadUser() {
        progressDialog.show();
        SessionManager.getInstance().getAppHelper().loadUser(getActivity(), new UserDataLoader.UserDataCallback() {
            @Override
            public void onError(Exception e) {
                progressDialog.dismiss();
                showError(new Exception("2005"));
            }

            @Override
            public void onUserData(User user) {
                // The override is applied only when an argument was supplied; otherwise the loaded
                // user keeps its own value.
                if (excassoNumber != null) {
                    user.setExcassoNumber(excassoNumber);
                }

                setUser(user);
                refreshViews();
                showInsuredName(user);
                progressDialog.dismiss();
                // Reached only on success, so the first-visit info dialog is never shown when the
                // user load fails.
                showInfoPopupOnce();
            }
        });

    }

    /**
     * Returns true when the description is rejected, after clearing the text, drawing a red border
     * and showing the error label. submitDeclaration treats true as a reason to stop, while
     * onFocusChange ignores the result.
     */
    private boolean validateDescription() {
        if (isDescriptionInvalid()) {
            descriptionEditText.setText("");
            descriptionEditText.setBorder(R.drawable.red_border);
            errorTextView.setVisibility(View.VISIBLE);

            return true;
        }

        return false;
    }

    /**
     * True only when camera, write-storage and read-storage are all granted; a single missing
     * permission sends onClick down the request or settings-dialog path.
     */
    private boolean hasCameraPermissions() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Runtime requests exist only from API 23, so on older versions nothing is asked. All three
     * permissions are requested with request code 0, which onRequestPermissionsResult matches, and
     * the stored flag makes later taps show the settings dialog instead of requesting again.
     */
    private void requestCameraPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final PackageManager pm = getActivity().getPackageManager();
            final List<PackageInfo> packs = pm.getInstalledPackages(0);
            boolean cameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            boolean writePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean readPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;


            if (!(cameraPermission && writePermission && readPermission)) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                savePermissionsRequested(true);
            }
        }
    }

    /**
     * Submit is enabled when the declaration has a PDF or at least one photo; for example, no PDF
     * with an empty photo list disables it.
     */
    private void updateSubmitState() {
        if (SessionManager.getInstance().getDeclaration().getAttachmentPdf() != null ||
                SessionManager.getInstance().getDeclaration().getAttachmentPhotos().size() != 0) {
            enableSubmit();
        } else {
            disableSubmit();
        }
    }

    private boolean isDescriptionInvalid() {
        return false;
    }

    /**
     * Stores the excasso number under the key that onViewCreated reads back; onViewCreated calls
     * getArguments() without a null check, so the fragment must be created through this factory.
     */
    public static NewDeclarationFragment newInstance(String excassoNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("EXCASSO_NUMBER_KEY", excassoNumber);

        NewDeclarationFragment newDeclarationFragment = new NewDeclarationFragment();
        newDeclarationFragment.setArguments(bundle);

        return newDeclarationFragment;
    }

    /**
     * The positive button opens this app's system settings page, the only route left once the
     * permission request has already been made.
     */
    private void showPermissionDeniedDialog() {
        Log.v("NewDeclarationFragment", "noPermissionGranted");
        Dialogs.createTwoButtonDialog(getContext(), getString(R.string.please_enable_permissions), getString(R.string.ok), getString(R.string.cancel), new Dialogs.TwoButtonListener() {
            @Override
            public void onPositive() {
                Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                startActivity(i);
            }

            @Override
            public void onNegative() {
                // cancel dialog
            }
        }).show();
    }

    /**
     * Builds two info pages, each with a title, a description and an illustration, and shows them
     * as a dialog fragment under a fixed tag; used on the first visit and from the info menu item.
     */
    private void showInfoDialog() {
        InformationDialogContentList dialogContentList = new InformationDialogContentList();
        dialogContentList.addInformationDialogContent(new InformationDialogContent(getResources().getString(R.string.info_dialog_switch_insured_title), getResources().getString(R.string.dialog_switch_insured_description), getResources().getDrawable(R.drawable.illustration)));
        dialogContentList.addInformationDialogContent(new InformationDialogContent(getResources().getString(R.string.info_dialog_upload_pdf_title), getResources().getString(R.string.dialog_upload_pdf_description), getResources().getDrawable(R.drawable.illustration2)));

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        InformationDialogFragment infoDialogFragment = InformationDialogFragment.newInstance(dialogContentList);
        infoDialogFragment.show(fragmentManager, "NEW_DECLARATION_DIALOG_INFO_FRAGMENT_TAG");
    }

    /**
     * Fetches the user config and hands it to the host to capture a photo; failure raises code
     * "2004", whose retry calls this method again.
     */
    private void loadUserConfig() {
        SessionManager.getInstance().getAppHelper().loadConfig(getActivity(), new UserDataLoader.UserConfigCallback() {

            @Override
            public void onError(Exception e) {
                showError(new Exception("2004"));
            }

            @Override
            public void onConfig(UserConfig config) {
                listener.capturePhoto(config);
            }
        });
    }

    /**
     * Reverses the red border and error label set by validateDescription.
     */
    private void clearDescriptionError() {
        descriptionEditText.restoreBackground();
        errorTextView.setVisibility(View.GONE);
    }

    /**
     * Deletion is left to the host and happens only on the positive answer; declining keeps the
     * photo.
     */
    private void confirmRemovePhoto(final AttachmentPhoto photo) {
        Dialogs.createTwoButtonDialog(getContext(), getString(R.string.confirm_remove_photo), getString(R.string.yes), getString(R.string.no), new Dialogs.TwoButtonListener() {

            @Override
            public void onPositive() {
                listener.deletePhoto(photo);
            }

            @Override
            public void onNegative() {
                // No op
            }
        }).show();
    }

    /**
     * Uses the same preferences file as showInfoPopupOnce but its own key; apply() writes
     * asynchronously.
     */
    private void savePermissionsRequested(boolean permissionsRequested) {
        SharedPreferences prefs = getContext().getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("PERMISSIONS_REQUESTED_KEY", permissionsRequested);
        editor.apply();
    }

    /**
     * With more than one insured a spinner lists them, and insuredName is then set through
     * onItemSelected. With one insured or none, the user's own aanschrijf name is shown as plain
     * text and used directly.
     */
    private void showInsuredName(User user) {
        if (user.getAllInsured().size() > 1) {
            assureNameSpinner.setAdapter(new UserAdapter(getActivity(), user.getAllInsured()));
            assureNameSpinner.setVisibility(View.VISIBLE);
        } else {
            assureNameView.setText(user.getAanschrijfNaam());
            assureNameView.setVisibility(View.VISIBLE);
            insuredName = user.getAanschrijfNaam();

        }
    }

    /**
     * The flag is stored as soon as the dialog is shown, so it appears only on the first visit
     * even if dismissed at once; the info menu item can still show it again.
     */
    private void showInfoPopupOnce() {
        SharedPreferences prefs = getActivity().getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE);

        boolean hasShownPopup = prefs.getBoolean("NEW_DECLARATION_INFO_POPUP_SHOWN", false);

        if (!hasShownPopup) {
            showInfoDialog();

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("NEW_DECLARATION_INFO_POPUP_SHOWN", true);
            editor.apply();
        }
    }

    /**
     * Reads false until savePermissionsRequested(true) has stored the flag.
     */
    private boolean havePermissionsBeenRequested() {
        SharedPreferences prefs = getContext().getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE);
        return prefs.getBoolean("PERMISSIONS_REQUESTED_KEY", false);
    }

    /**
     * The submit event is logged before validation, so aborted attempts are counted too. Form
     * state is copied into the session declaration, then the uploader sends it, and a failure's
     * retry re-runs this whole method.
     */
    private void submitDeclaration() {
        AnalyticsTracker.getInstance().logActionEvent(getActivity(), AnalyticsTracker.ActionEvent.action_declaration_submit);
        if (validateDescription()) {
            return;
        }
        sendingDialog.show();
        SessionManager.getInstance().getDeclaration().setAanschrijfNaam(insuredName);
        SessionManager.getInstance().getDeclaration().setAccidentRelated(accidentSwitch.isChecked());
        // Always false here, matching the foreign switch, which showForeignValueDialog turns back
        // off.
        SessionManager.getInstance().getDeclaration().setForeignNote(false);
        // The insurance number is resolved from the chosen insured's name through the loaded user.
        SessionManager.getInstance().getDeclaration().setInsuranceNumber(user.getInsuranceNumberFromName(insuredName));
        SessionManager.getInstance().getDeclaration().setInvoiceNumber(getDescriptionText());

        SessionManager.getInstance().getDeclarationStore().getUploader().upload(getContext(), SessionManager.getInstance().getDeclaration(), new DeclarationUploader.UploadCallback() {
            @Override
            public void onFailure(Exception e) {
                sendingDialog.dismiss();
                showError(new Exception("8002"));
            }

            @Override
            public void onSuccess() {
                AnalyticsTracker.getInstance().logActionEvent(getActivity(), AnalyticsTracker.ActionEvent.action_declaration_submitted);
                sendingDialog.dismiss();
                // When the activity is in the background, navigation is deferred: the busy flag is
                // set, and onResume clears it and shows the overview.
                if (((BaseActivity) getActivity()).isInForeground()) {
                    listener.showOverview();
                } else {
                    setBusy(true);
                }
            }
        });
    }

    private void disableSubmit() {
        startButton.setEnabled(false);
        // Half alpha is the visual cue for the disabled state.
        startButton.setAlpha(0.5f);
    }

    private void enableSubmit() {
        startButton.setEnabled(true);
        startButton.setAlpha(1.0f);
    }

    /**
     * Maps an exception message code to a title, button labels and a retry action. For example,
     * "8002" gives the sending-failure title and a retry that calls submitDeclaration. Any other
     * code returns without showing a dialog.
     */
    private void showError(Exception e) {
        Dialogs.TwoButtonListener twoButtonListener;
        String errorTitle;
        String primaryButtonTitle;
        String secondaryButtonTitle;
        Context context = null;

        // A switch on a String requires a non-null message; every caller here builds the exception
        // with a code string.
        switch (e.getMessage()) {
            case "2005":

                errorTitle = getString(R.string.something_went_wrong);
                primaryButtonTitle = getString(R.string.retry);
                secondaryButtonTitle = getString(R.string.cancel);

                twoButtonListener = new Dialogs.TwoButtonListener() {
                    @Override
                    public void onPositive() {
                        loadUser();
                    }

                    @Override
                    public void onNegative() {
                        // Cancelling after a failed user load leaves the screen through a back
                        // press.
                        getActivity().onBackPressed();
                    }
                };
                context = getActivity();

                break;

            case "2004":

                errorTitle = getString(R.string.something_went_wrong);
                primaryButtonTitle = getString(R.string.retry);
                secondaryButtonTitle = getString(R.string.cancel);

                twoButtonListener = new Dialogs.TwoButtonListener() {
                    @Override
                    public void onPositive() {
                        loadUserConfig();
                    }

                    @Override
                    public void onNegative() {
                        /* unused */
                    }
                };

                context = getContext();

                break;

            case "8002":

                errorTitle = getString(R.string.sending_declaration_failure);
                primaryButtonTitle = getString(R.string.retry);
                secondaryButtonTitle = getString(R.string.cancel);

                twoButtonListener = new Dialogs.TwoButtonListener() {
                    @Override
                    public void onPositive() {
                        submitDeclaration();
                    }

                    @Override
                    public void onNegative() {
                        /* unused */
                    }
                };
                context = getActivity();

                break;

            default:
                return;
        }

        Dialogs.createTwoButtonDialog(context, errorTitle, primaryButtonTitle, secondaryButtonTitle, twoButtonListener).show();
    }

    /**
     * Offers a link to the website for foreign claims, then unchecks the switch right away
     * whatever the user picks, so the declaration is never marked as foreign on this screen.
     */
    private void showForeignValueDialog() {
        Dialogs.createTwoButtonDialog(getContext(), getString(R.string.declaration_foreign_value_dialog), getString(R.string.go_to_website), getString(R.string.cancel), new Dialogs.TwoButtonListener() {
            @Override
            public void onPositive() {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(getString(R.string.foreign_url)));
                startActivity(i);
            }

            @Override
            public void onNegative() {
                //Cancel dialog
            }
        }).show();

        // Unchecking fires onCheckedChanged again, but the unchecked case does nothing, so it does
        // not loop.
        foreignSwitch.setChecked(false);
    }

    private String getDescriptionText() {
        return descriptionEditText.getText().toString();
    }

    public void setUser(User mUser) {
        this.user = mUser;
    }

    /**
     * Pushes the session declaration into the views; setting the text triggers afterTextChanged,
     * which writes the same value back. A PDF takes precedence: when one exists the photo slots
     * are hidden.
     */
    public void refreshViews() {
        descriptionEditText.setText(SessionManager.getInstance().getDeclaration().getInvoiceNumber());
        accidentSwitch.setChecked(SessionManager.getInstance().getDeclaration().isAccidentRelated());
        updateSubmitState();

        if (SessionManager.getInstance().getDeclaration().getAttachmentPdf() != null) {
            pdfFileNameView.setText(SessionManager.getInstance().getDeclaration().getAttachmentPdf().getPdfFilename());
            photoLayout.setVisibility(View.GONE);
            pdfLayout.setVisibility(View.VISIBLE);
            pdfThumbnail.setOnClickListener(this);
        } else {
            photoLayout.setVisibility(View.VISIBLE);
            pdfLayout.setVisibility(View.GONE);
            for (int i = 0; i < photoContainer.getChildCount(); i++) {
                CustomImageButton customImageButton = (CustomImageButton) photoContainer.getChildAt(i);
                // The slot index is stored as the tag so onClick can read it from a clicked
                // child's parent and find the matching photo.
                customImageButton.setTag(i);

                // Slots up to and including the photo count are visible, which leaves one empty
                // slot as an add button. For example, with 2 photos and 5 slots, slots 0 and 1
                // show thumbnails, slot 2 shows the default image, and slots 3 and 4 are
                // invisible.
                if (i <= SessionManager.getInstance().getDeclaration().getAttachmentPhotos().size()) {
                    customImageButton.setVisibility(View.VISIBLE);
                } else {
                    customImageButton.setVisibility(View.INVISIBLE);
                }

                if (i < SessionManager.getInstance().getDeclaration().getAttachmentPhotos().size()) {
                    customImageButton.setThumbnail((AttachmentPhoto) SessionManager.getInstance().getDeclaration().getAttachmentPhotos().get(i), true, this);
                } else {
                    customImageButton.setDefaultImage(this);
                }
            }
        }
    }

    /**
     * Each edit is stored as the declaration's invoice number, so the session copy follows the
     * field text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        SessionManager.getInstance().getDeclaration().setInvoiceNumber(descriptionEditText.getText().toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // We can ignore this
    }

    /**
     * The host is used as the listener only when it implements DeclarationView; otherwise it is
     * just logged.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof DeclarationView) {
            listener = (DeclarationView) context;
        } else {
            Log.v("NewDeclarationFragment", "Must implement listener");
        }
    }

    /**
     * The accident switch writes through to the declaration immediately; the foreign switch reacts
     * only when it is turned on.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.accident_switch:
                SessionManager.getInstance().getDeclaration().setAccidentRelated(buttonView.isChecked());
                break;

            case R.id.foreign_switch:
                if (buttonView.isChecked()) {
                    showForeignValueDialog();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The parent matters only for the thumbnail buttons, whose parent slot carries the index
        // tag set in refreshViews.
        final ViewGroup parent = (ViewGroup) v.getParent();

        switch (v.getId()) {
            case R.id.declaration_description_value_text_view:
                clearDescriptionError();
                break;
            case R.id.photo_default_image:
            case R.id.photo_thumbnail_add_photo_button:
                // Granted leads to config load and capture; if the request was already made, the
                // settings dialog is shown; otherwise the permissions are requested now.
                if (hasCameraPermissions()) {
                    loadUserConfig();
                } else {
                    if (havePermissionsBeenRequested()) {
                        showPermissionDeniedDialog();
                    } else {
                        requestCameraPermissions();
                    }
                }
                break;

            case R.id.photo_thumbnail_remove_photo_button:
                // The Integer tag is unboxed to pick the photo at that slot index.
                confirmRemovePhoto((AttachmentPhoto) SessionManager.getInstance().getDeclaration().getAttachmentPhotos().get((int) parent.getTag()));
                break;

            case R.id.photo_thumbnail_image:
                listener.openPhoto((AttachmentPhoto) SessionManager.getInstance().getDeclaration().getAttachmentPhotos().get((int) parent.getTag()), false);
                break;

            case R.id.pdf_thumbnail:
                listener.openAttachmentPdf();
                break;

            case R.id.start_new_declaration_button:
                submitDeclaration();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The info item is inflated only if the menu does not already contain it, so repeated
        // calls add no duplicate.
        if (menu.findItem(R.id.menu_info) == null) {
            inflater.inflate(R.menu.info_icon_menu, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_declaration, container, false);
    }

    @Override
    public void onDestroy() {
        // Dismisses a still-visible user-load loader so it is not left attached to a destroyed
        // screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Only the description field is handled: losing focus runs validation and gaining focus clears
     * the error look.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (view.getId() == R.id.declaration_description_value_text_view) {
            if (!hasFocus) {
                validateDescription();
            } else {
                clearDescriptionError();
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner items come from UserAdapter, so each item is cast back to User to read its
        // name.
        insuredName = ((User) parent.getAdapter().getItem(position)).getAanschrijfNaam();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // We can ignore this
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_info) {
            showInfoDialog();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        SessionManager.getInstance().getDeclaration().setInsuranceNumber(String.valueOf(descriptionEditText.getText()));
    }

    /**
     * The submit state is refreshed for any result; only request code 0, used by
     * requestCameraPermissions, continues to capture or to the settings dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        updateSubmitState();
        if (requestCode == 0) {
            if (hasCameraPermissions()) {
                loadUserConfig();
            } else {
                showPermissionDeniedDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The busy flag is set by a successful upload that finished in the background; otherwise
        // the views are refreshed from the session declaration.
        boolean isBusy = getBusy();
        if (isBusy) {
            setBusy(false);
            listener.showOverview();
        } else {
            refreshViews();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // We can ignore this
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Views, dialogs and listeners are all set up before loadUser runs, because its callbacks
        // show progressDialog and write into these views.
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.title_declaration));
        setHasOptionsMenu(true);

        photoLayout = (ConstraintLayout) view.findViewById(R.id.photo_constraint_layout);
        pdfLayout = (ConstraintLayout) view.findViewById(R.id.pdf_constraint_layout);

        progressDialog = LoadingDialogs.createLoadingDialog(getContext());
        sendingDialog = LoadingDialogs.createLoadingDialog(getContext());
        sendingDialog.setMessage(getString(R.string.sending_data));

        assureNameSpinner = (Spinner) view.findViewById(R.id.assure_name_spinner);
        assureNameSpinner.setOnItemSelectedListener(this);
        assureNameView = (TextView) view.findViewById(R.id.assure_name_text_view);

        descriptionEditText = (CustomBorderEditText) view.findViewById(R.id.declaration_description_value_text_view);
        descriptionEditText.setOnFocusChangeListener(this);
        descriptionEditText.setOnClickListener(this);
        errorTextView = (TextView) view.findViewById(R.id.declaration_error_text);
        descriptionEditText.addTextChangedListener(this);

        startButton = (Button) view.findViewById(R.id.start_new_declaration_button);
        startButton.setOnClickListener(this);

        TextView photoTv = (TextView) view.findViewById(R.id.declaration_photo_tv);

        photoContainer = (LinearLayout) view.findViewById(R.id.photo_container);
        pdfThumbnail = (ImageView) view.findViewById(R.id.pdf_thumbnail);

        foreignSwitch = (SwitchCompat) view.findViewById(R.id.foreign_switch);
        foreignSwitch.setOnCheckedChangeListener(this);

        accidentSwitch = (SwitchCompat) view.findViewById(R.id.accident_switch);
        accidentSwitch.setOnCheckedChangeListener(this);

        pdfFileNameView = (TextView) view.findViewById(R.id.declaration_pdf_file_name_tv);
        // Reads the value stored by newInstance.
        excassoNumber = (String) getArguments().get("EXCASSO_NUMBER_KEY");

        loadUser();

        // The view event logged depends on whether the declaration already carries a PDF when the
        // screen opens.
        if (SessionManager.getInstance().getDeclaration().getAttachmentPdf() != null) {
            AnalyticsTracker.getInstance().logViewEvent(getActivity(), AnalyticsTracker.ViewEvent.view_declaration_new_pdf);
        } else {
            AnalyticsTracker.getInstance().logViewEvent(getActivity(), AnalyticsTracker.ViewEvent.view_declaration_new_default);
        }
    }
}
