/*
 * Displays the user's name, birth date, address, contact details and excasso number, and turns
 * taps on the email, phone and mobile icons into edit requests for a host listener. newInstance
 * stores a User in the arguments. onViewCreated binds the views, wires the three icons, reads that
 * User back and then asks the session's app helper to load the user: the loaded one is shown on
 * success, and the argument copy on error. onClick picks the texts, input type, validator and
 * handler for the tapped icon, and showEditRequest passes them to the listener inside an
 * EditUserInfoHolder. setEditRequestListener must therefore be called before any icon can be
 * tapped.
 */
package com.ralmevio.menzis.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralmevio.menzis.adapters.EditUserInfoHolder;
import com.ralmevio.menzis.contracts.DialogLauncher;
import com.ralmevio.menzis.contracts.InputValidator;
import com.ralmevio.menzis.handlers.EmailContactHandler;
import com.ralmevio.menzis.handlers.MobileContactHandler;
import com.ralmevio.menzis.handlers.PhoneContactHandler;
import com.ralmevio.menzis.models.entities.EditUserInfo;
import com.ralmevio.menzis.models.entities.User;
import com.ralmevio.menzis.phone.EmailValidator;
import com.ralmevio.menzis.phone.PhoneNumberChecker;
import com.ralmevio.menzis.phone.PhoneNumberValidator;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.services.callbacks.UserDataLoader;
import com.ralmevio.menzis.utils.AnalyticsTracker;
import com.ralmevio.menzis.utils.DeclarationUtils;

import nl.menzis.android.declareren.R;

/**
 * Fragment that shows the personal information of the user.
 *
 */

public class PersonalInformationFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle key that newInstance writes the User under and onViewCreated reads it back from.
     */
    private static final String USER_KEY = "USER_KEY";
    //ui references
    private TextView nameView;
    private TextView birthdayView;
    private TextView addressView;
    private TextView zipCodeView;
    private TextView cityView;
    private TextView emailView;
    private TextView phoneView;
    private TextView mobilePhoneView;
    private TextView excassoNumberView;
    private ImageView missingEmailIcon;
    private ImageView missingPhoneIcon;
    private ImageView missingMobilePhoneIcon;
    /**
     * Set only from the arguments. onClick reads its availability flags, and onError displays it
     * when loading fails.
     */
    private User user;
    /**
     * Receives every edit request. showEditRequest calls it without a null check, so it has to be
     * set before the first tap.
     */
    private EditRequestListener listener;

    /**
     * Passing the user through the arguments bundle lets the framework recreate the fragment with
     * the same data.
     */
    public static PersonalInformationFragment newInstance(User userModel) {

        Bundle args = new Bundle();
        args.putParcelable(USER_KEY, userModel);

        PersonalInformationFragment fragment = new PersonalInformationFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Sets the unknown text in red when the value is null or empty; otherwise it sets the value
     * and leaves the colour alone. A value of only spaces counts as present.
     */
    private void setValueOrUnknown(TextView textView, String value) {
        if (value == null || value.equalsIgnoreCase("")) {
            textView.setText(getString(R.string.unknown));
            textView.setTextColor(Color.parseColor("#D90101"));
        } else {
            textView.setText(value);
        }
    }

    /**
     * Copies the nine settings into an EditUserInfo through its builder, wraps it in a holder and
     * hands that to the listener; this fragment shows no dialog itself.
     */
    private void showEditRequest(String viewTitle, String title, String description, String inputTitle, String inputPlaceholder, String actionTitle, int inputType, InputValidator inputValidator, DialogLauncher dialogLauncher) {
        EditUserInfo editUserInfo = new EditUserInfo.Builder()
                .setViewTitle(viewTitle)
                .setTitle(title)
                .setDescription(description)
                .setInputTitle(inputTitle)
                .setInputPlaceholder(inputPlaceholder)
                .setActionTitle(actionTitle)
                .setInputType(inputType)
                .setUserInfoValidator(inputValidator)
                .setUserInfoHandler(dialogLauncher).create();

        EditUserInfoHolder holder = new EditUserInfoHolder(editUserInfo);
        listener.onEditRequested(holder);
    }

    private void showUser(User user) {

        setValueOrUnknown(nameView, user.getAanschrijfNaam());

        Activity activity = getActivity();
        // The date is formatted with the activity as context, so the fragment has to be attached
        // when this runs.
        String dob = DeclarationUtils.formatDate(activity, user.getDayOfBirth());

        setValueOrUnknown(birthdayView, dob);

        // The concatenation always contains a space, so this value is never empty and the unknown
        // text never appears for the address. A null part is shown as the word null; for example,
        // street null with house number 12 gives "null 12".
        String address = user.getStreet() + " " + user.getHouseNumber();
        setValueOrUnknown(addressView, address);

        setValueOrUnknown(zipCodeView, user.getZipCode());
        setValueOrUnknown(cityView, user.getResidence());
        setValueOrUnknown(emailView, user.getEmail());
        setValueOrUnknown(phoneView, user.getPhoneNumber());
        setValueOrUnknown(mobilePhoneView, user.getMobilePhoneNumber());
        setValueOrUnknown(excassoNumberView, user.getExcassoNumber());

    }

    public void setEditRequestListener(EditRequestListener editRequestListener) {
        listener = editRequestListener;
    }

    @Override
    public void onClick(View view) {
        // These defaults are overwritten in every handled case, and the default branch returns, so
        // they are never sent to showEditRequest.
        String viewTitle = "";
        String title = "";
        String description = "";
        String inputTitle = "";
        String inputPlaceholder = "";
        String actionTitle = "";
        int inputType = 0;
        InputValidator inputValidator = null;
        DialogLauncher dialogLauncher = null;
        // Each icon has two branches. When the value is missing, the add-texts are used; otherwise
        // the edit-texts and the save-change button are used. Within one field, both branches use
        // the same input type, validator and handler.
        switch (view.getId()) {
            case R.id.missing_email_iv:
                if (!user.isEmailAvailable()) {
                    viewTitle = getString(R.string.title_missing_email);
                    title = getString(R.string.header_missing_email);
                    description = getString(R.string.description_missing_email_general);
                    inputTitle = getString(R.string.title_edit_missing_email);
                    inputPlaceholder = getString(R.string.hint_missing_email);
                    actionTitle = getString(R.string.button_missing_add_email);
                    inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                    inputValidator = new EmailValidator();
                    dialogLauncher = new EmailContactHandler();
                } else {
                    viewTitle = getString(R.string.title_edit_email);
                    title = getString(R.string.header_edit_email);
                    description = getString(R.string.description_edit_email);
                    inputTitle = getString(R.string.title_edit_missing_email);
                    inputPlaceholder = getString(R.string.hint_missing_email);
                    actionTitle = getString(R.string.button_save_change);
                    inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                    inputValidator = new EmailValidator();
                    dialogLauncher = new EmailContactHandler();
                }
                break;
            case R.id.missing_phonenumber_iv:
                if (!user.isPhoneNumberAvailable()) {
                    viewTitle = getString(R.string.title_missing_phone_number);
                    title = getString(R.string.header_missing_phone_number);
                    description = getString(R.string.description_missing_phone_number);
                    inputTitle = getString(R.string.title_edit_missing_phone_number);
                    inputPlaceholder = getString(R.string.hint_missing_phone_number);
                    actionTitle = getString(R.string.button_missing_add_phone_number);
                    inputType = InputType.TYPE_CLASS_PHONE;
                    // The landline uses PhoneNumberChecker, while the mobile cases below use
                    // PhoneNumberValidator with MobileContactHandler.
                    inputValidator = new PhoneNumberChecker();
                    dialogLauncher = new PhoneContactHandler();
                } else {
                    viewTitle = getString(R.string.title_edit_phone_number);
                    title = getString(R.string.header_edit_phone_number);
                    description = getString(R.string.description_edit_phone_number);
                    inputTitle = getString(R.string.title_edit_missing_phone_number);
                    inputPlaceholder = getString(R.string.hint_missing_phone_number);
                    actionTitle = getString(R.string.button_save_change);
                    inputType = InputType.TYPE_CLASS_PHONE;
                    inputValidator = new PhoneNumberChecker();
                    dialogLauncher = new PhoneContactHandler();
                }
                break;
            case R.id.missing_mobile_phonenumber_iv:
                if (!user.isMobileNumberAvailable()) {
                    // The missing-mobile branch reuses the landline's missing-phone view title;
                    // only the header and the texts after it are mobile-specific.
                    viewTitle = getString(R.string.title_missing_phone_number);
                    title = getString(R.string.header_missing_mobile_number);
                    description = getString(R.string.description_missing_mobile_number);
                    inputTitle = getString(R.string.title_edit_missing_mobile_number);
                    inputPlaceholder = getString(R.string.hint_missing_mobile_number);
                    actionTitle = getString(R.string.button_missing_add_mobile_number);
                    inputType = InputType.TYPE_CLASS_PHONE;
                    inputValidator = new PhoneNumberValidator();
                    dialogLauncher = new MobileContactHandler();
                } else {
                    viewTitle = getString(R.string.title_edit_phone_number);
                    title = getString(R.string.header_edit_mobile_number);
                    description = getString(R.string.description_edit_mobile_number);
                    inputTitle = getString(R.string.title_edit_missing_mobile_number);
                    inputPlaceholder = getString(R.string.hint_missing_mobile_number);
                    actionTitle = getString(R.string.button_save_change);
                    inputType = InputType.TYPE_CLASS_PHONE;
                    inputValidator = new PhoneNumberValidator();
                    dialogLauncher = new MobileContactHandler();
                }
                break;
            default:
                // Taps on any other view produce no edit request.
                return;
        }
        showEditRequest(viewTitle, title, description, inputTitle, inputPlaceholder, actionTitle, inputType, inputValidator, dialogLauncher);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The last argument is false because the fragment manager attaches the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_personal_information, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast and the action bar call require the host to be an AppCompatActivity that has a
        // support action bar.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        appCompatActivity.getSupportActionBar().setTitle(R.string.title_gegevens);
        nameView = view.findViewById(R.id.name_tv_value);
        birthdayView = view.findViewById(R.id.birthday_tv_value);
        addressView = view.findViewById(R.id.address_tv_value);
        zipCodeView = view.findViewById(R.id.zipcode_tv_value);
        cityView = view.findViewById(R.id.city_tv_value);
        emailView = view.findViewById(R.id.email_tv_value);
        phoneView = view.findViewById(R.id.phone_tv_value);
        mobilePhoneView = view.findViewById(R.id.mobile_phonenumber_tv_value);
        missingPhoneIcon = view.findViewById(R.id.missing_phonenumber_iv);
        excassoNumberView = view.findViewById(R.id.excasso_number_tv_value);
        missingEmailIcon = view.findViewById(R.id.missing_email_iv);
        missingMobilePhoneIcon = view.findViewById(R.id.missing_mobile_phonenumber_iv);
        // The excasso icon is looked up into a local variable and gets no click listener, so
        // onClick never sees it.
        ImageView missingExcassoIcon = view.findViewById(R.id.missing_excassonumber_iv);

        // Only these three icons are routed to onClick, matching its three cases.
        missingEmailIcon.setOnClickListener(this);
        missingPhoneIcon.setOnClickListener(this);
        missingMobilePhoneIcon.setOnClickListener(this);

        // Get user model.
        Bundle args = getArguments();
        // Without arguments the user field stays null.
        if (args != null) {
            user = args.getParcelable(USER_KEY);
        }

        // Both callbacks end in showUser, so the screen is filled whether loading succeeds or
        // fails.
        SessionManager.getInstance().getAppHelper().loadUser(getContext(), new UserDataLoader.UserDataCallback() {
            @Override
            public void onError(Exception ex) {
                showUser(user);
            }

            @Override
            public void onUserData(User user) {
                // This parameter shadows the field. The loaded user is displayed, but the field
                // keeps the argument copy, and onClick later reads its flags from that copy.
                showUser(user);
            }
        });

        AnalyticsTracker.getInstance().logViewEvent(getActivity(), AnalyticsTracker.ViewEvent.view_my_personal_details_tab_personal);
    }

    /**
     * Implemented by whoever hosts this fragment, to present the edit screen described by the
     * holder.
     */
    public interface EditRequestListener {
        void onEditRequested(EditUserInfoHolder editUserInfoHolder);
    }
}
