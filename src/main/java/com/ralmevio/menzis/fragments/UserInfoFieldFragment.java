/*
 * Edits one user-info field described by an EditUserInfoHolder argument. bindForm takes titles,
 * hint, input type and button text from the holder, and each edit is checked with form.validate to
 * turn send on or off. Send shows a progress dialog and calls form.submit. The outcome comes back
 * as a HandlerEvent on EventBus, received only while the fragment is started. A true status
 * dismisses the dialog and goes back; a false one offers retry, which submits the same value
 * again.
 */
package com.ralmevio.menzis.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralmevio.menzis.adapters.EditUserInfoHolder;
import com.ralmevio.menzis.models.entities.HandlerEvent;
import com.ralmevio.menzis.utils.Dialogs;
import com.ralmevio.menzis.utils.LoadingDialogs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import nl.menzis.android.declareren.R;

public class UserInfoFieldFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set from the arguments in onViewCreated; validation and submission both go through it.
     */
    public EditUserInfoHolder form;

    private EditText inputField;
    private TextView headerText;
    private TextView descriptionText;
    private Button sendButton;
    private TextView titleEdit;

    /**
     * Latest typed text, valid or not; both send and retry submit this value.
     */
    private String enteredValue;
    private ProgressDialog progressDialog;

    private void disableSendButton() {
        sendButton.setClickable(false);
        sendButton.setAlpha(0.5f);
    }

    private void enableSendButton() {
        sendButton.setClickable(true);
        sendButton.setAlpha(1);
    }

    private void showError() {
        Dialogs.createTwoButtonDialog(
                getActivity(),
                getString(R.string.something_went_wrong),
                getString(R.string.retry),
                getString(R.string.cancel),
                new Dialogs.TwoButtonListener() {
                    @Override
                    public void onNegative() {
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }

                    @Override
                    public void onPositive() {
                        progressDialog.show();
                        // Retry shows the progress dialog again because onEvent dismissed it, and
                        // the new result arrives as another HandlerEvent.
                        form.submit(enteredValue, getActivity());
                    }
                }).show();
    }

    public static UserInfoFieldFragment newInstance(EditUserInfoHolder holder) {
        Bundle args = new Bundle();
        args.putSerializable("user_info", holder);
        UserInfoFieldFragment fragment = new UserInfoFieldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindForm(EditUserInfoHolder form) {
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(form.getInfo().getViewTitle());
        headerText.setText(form.getInfo().getTitle());
        descriptionText.setText(form.getInfo().getDescription());
        titleEdit.setText(form.getInfo().getInputTitle());
        inputField.setHint(form.getInfo().getInputPlaceholder());
        inputField.setInputType(form.getInfo().getInputType());
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
              onInputChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        sendButton.setText(form.getInfo().getActionTitle());
    }

    /**
     * Disables first and re-enables only when validate passes, so any rejected value, for example
     * an emptied field, leaves send off.
     */
    private void onInputChanged(){
        this.enteredValue = inputField.getText().toString();
        disableSendButton();
        boolean isValid = form.validate(enteredValue);
        if( isValid ) {
            enableSendButton();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        // Nothing comes back from this call here; onEvent dismisses the dialog when a HandlerEvent
        // arrives.
        progressDialog.show();
        form.submit(enteredValue, getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_missing_field, container, false);
    }

    @Override
    public void onDestroy() {

        // Dismisses a progress dialog still showing when the fragment is destroyed mid-request.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        super.onDestroy();
    }

    /**
     * Handles every HandlerEvent, whatever its source; one posted while this fragment was stopped
     * is handled once it starts again. True closes the screen through back handling; false offers
     * retry.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(HandlerEvent event) {
        // Removes the sticky copy first, so the same result is not delivered again on the next
        // register in onStart.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.getStatus()) {
            progressDialog.dismiss();
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        } else {
            progressDialog.dismiss();
            showError();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop; an event posted while stopped stays sticky
        // until then. EventBus throws on a second register, which is why the two calls stay paired.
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

        // Built with the view, before any tap can show it.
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
        // A missing holder leaves form null; bindForm is then skipped, no watcher is added and
        // send stays disabled.
        EditUserInfoHolder infoHolder = (EditUserInfoHolder) bundle.getSerializable("user_info");

        form = infoHolder;

        if (form != null) {
            bindForm(form);
        }

        // Send starts disabled; only a passing validate turns it on.
        disableSendButton();
    }
}
