/*
 * Asks the user for one missing value, an email address or an excasso number, chosen by the
 * MissingFieldType argument. onViewCreated finds the views and reads the type and the
 * excasso-available flag. setupForType then sets the texts and a text watcher that checks every
 * edit and enables send only for valid input. onClick routes by type. An email is sent through
 * MutationManager behind a progress dialog, and on success the host DeclarationView either asks
 * for the excasso number or opens the declaration form. An excasso number goes straight to the
 * declaration form.
 */
package com.ralmevio.menzis.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralmevio.menzis.contracts.DeclarationView;
import com.ralmevio.menzis.managers.MutationManager;
import com.ralmevio.menzis.requests.request.MutationRequest;
import com.ralmevio.menzis.utils.DeclarationUtils;
import com.ralmevio.menzis.utils.Dialogs;
import com.ralmevio.menzis.utils.LoadingDialogs;

import nl.menzis.android.declareren.R;

/**
 * This screen is used to prompt the user for a certain missing field.
 */

public class MissingFieldFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument keys written by newInstance and read back in onViewCreated.
     */
    public static final String MISSING_FIELD_KEY = "MISSING_FIELD_KEY";
    public static final String EXCASSO_NUMBER_AVAILABLE_FIELD_KEY = "EXCASSO_NUMBER_AVAILABLE_FIELD_KEY";
    private EditText inputField;
    private TextView headerText;
    private TextView descriptionText;
    private Button sendButton;
    private TextView titleEdit;
    private MissingFieldType missingFieldType;
    /**
     * Last text that matched the email pattern; later invalid edits leave it at the previous valid
     * value.
     */
    private String email;
    /**
     * Overwritten on every edit, valid or not.
     */
    private String excassoNumber;
    /**
     * Chooses where a successful email submission leads.
     */
    private boolean excassoNumberAvailable;
    private DeclarationView listener;
    private ProgressDialog progressDialog;

    public enum MissingFieldType {
        EMAIL,
        EXCASSO_NUMBER
    }

    /**
     * The button stays visible but ignores taps and is drawn at half opacity.
     */
    private void disableSendButton(){
        sendButton.setClickable(false);
        sendButton.setAlpha(0.5f);
    }

    private void enableSendButton(){
        sendButton.setClickable(true);
        sendButton.setAlpha(1);
    }

    /**
     * Offers retry or cancel. Cancel goes back through the activity's back handling; retry sends
     * the stored email again. The exception itself is not shown.
     */
    private void showError(Exception e){
        Dialogs.createTwoButtonDialog(
                getActivity(),
                getString(R.string.something_went_wrong),
                getString(R.string.retry),
                getString(R.string.cancel),
                new Dialogs.TwoButtonListener() {
                    @Override
                    public void onNegative() {
                        getActivity().onBackPressed();
                    }

                    @Override
                    public void onPositive() {
                        submitEmail();
                    }
                }).show();
    }

    /**
     * Passes the typed value to the host as is; send is only enabled once validateExcassoNumber
     * accepts it.
     */
    private void submitExcassoNumber(){
        listener.openDeclarationForm(excassoNumber);
    }

    public static MissingFieldFragment newInstance(MissingFieldType missingFieldType, boolean excassoNumberAvailable) {
        Bundle args = new Bundle();
        args.putSerializable(MISSING_FIELD_KEY, missingFieldType);
        args.putBoolean(EXCASSO_NUMBER_AVAILABLE_FIELD_KEY, excassoNumberAvailable);
        MissingFieldFragment fragment = new MissingFieldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void submitEmail(){
        // Shown before the request and dismissed at the start of both callbacks, whether or not
        // the fragment is still added.
        progressDialog.show();

        new MutationManager().load(getActivity(), email, MutationRequest.MutationType.EMAIL, new MutationManager.MutationCallback() {
            @Override
            public void onFailure(Exception e) {
                progressDialog.dismiss();
                // The result can arrive after the fragment is detached, when getString and
                // getActivity are no longer usable, so the result is dropped then.
                if (!isAdded()) {
                    return;
                }
                showError(e);
            }

            @Override
            public void onSuccess() {
                progressDialog.dismiss();
                if (!isAdded()) {
                    return;
                }

                // When the argument said no excasso number is available, the host is asked for one
                // next. Otherwise the declaration form opens with null, since no number was typed
                // here.
                if(!excassoNumberAvailable)
                    listener.askExcassoNumber();
                else
                    listener.openDeclarationForm(null);
            }
        });
    }

    /**
     * Each branch adds a watcher that revalidates on every text change, so the send button's state
     * follows the current input.
     */
    private void setupForType(MissingFieldType type) {
        switch (type){
            case EMAIL:
                ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getString(R.string.title_missing_email));
                headerText.setText(getString(R.string.header_missing_email));
                descriptionText.setText(getString(R.string.description_missing_email_declaration));
                titleEdit.setText(getString(R.string.title_edit_missing_email));
                inputField.setHint(getString(R.string.hint_missing_email));
                inputField.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                inputField.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        validateEmail();
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {}
                });
                sendButton.setText(getString(R.string.button_missing_add_email));
                break;
            case EXCASSO_NUMBER:
                ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getString(R.string.title_missing_excasso_number));
                headerText.setText(getString(R.string.header_missing_excasso_number));
                descriptionText.setText(getString(R.string.description_missing_excasso_number));
                titleEdit.setText(getString(R.string.title_edit_missing_excasso_number));
                inputField.setHint(getString(R.string.hint_missing_excasso_number));
                // AllCaps upper-cases typed letters before validation sees them; for example,
                // typing "ab" puts "AB" in the field.
                inputField.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
                inputField.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        validateExcassoNumber();
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {}
                });
                sendButton.setText(getString(R.string.button_missing_add_excasso_number));
                break;
        }
    }

    private void validateEmail(){
        // Matches the whole text against the platform email pattern. Only a match stores the email
        // and enables sending.
        if(Patterns.EMAIL_ADDRESS.matcher(inputField.getText()).matches()){
            email = inputField.getText().toString();
            enableSendButton();
        } else
            disableSendButton();
    }

    private void validateExcassoNumber(){
        // Stored before the check, so the field holds the latest text even when it is invalid.
        excassoNumber = inputField.getText().toString();

        // DeclarationUtils.isValidIban is the acceptance rule for this field.
        if(DeclarationUtils.isValidIban(excassoNumber))
            enableSendButton();
        else
            disableSendButton();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof DeclarationView)
            listener = (DeclarationView) context;
        else
            Log.v("AddMissingFieldFromDash", "Must implement listener");
    }

    @Override
    public void onClick(View view) {
        // Routes on the type read in onViewCreated. Send starts disabled, so a tap arrives only
        // after a watcher has accepted the input.
        switch (missingFieldType) {
            case EMAIL:
                submitEmail();
                break;
            case EXCASSO_NUMBER:
                submitExcassoNumber();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_missing_field, container, false);
    }

    @Override
    public void onDestroy() {

        // Dismisses a progress dialog that is still showing, for example when the fragment is
        // destroyed during a request.
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built with the view, before any tap can reach submitEmail, which shows it.
        progressDialog = LoadingDialogs.createLoadingDialog(getContext());
        progressDialog.setMessage(getString(R.string.sending_data));

        headerText = (TextView) view.findViewById(R.id.header_tv);
        descriptionText = (TextView) view.findViewById(R.id.description_tv);
        titleEdit = (TextView) view.findViewById(R.id.title_edit_field_tv);
        sendButton = (Button) view.findViewById(R.id.send_missing_field_button);
        sendButton.setOnClickListener(this);
        inputField = (EditText) view.findViewById(R.id.missing_field_input_et);
        inputField.setSingleLine(true);

        Bundle bundle = getArguments();
        missingFieldType = (MissingFieldType) bundle.getSerializable(MISSING_FIELD_KEY);
        excassoNumberAvailable = bundle.getBoolean(EXCASSO_NUMBER_AVAILABLE_FIELD_KEY);

        // A missing type leaves the layout's default texts and no watcher, so send stays disabled.
        if(missingFieldType != null)
            setupForType(missingFieldType);

        // The field starts empty, so send starts disabled until a watcher sees valid input.
        disableSendButton();
    }
}
