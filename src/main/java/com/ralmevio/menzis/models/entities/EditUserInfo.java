/*
 * Holds the texts, input type, validator and dialog launcher for one edit-user-info screen, with
 * no setters on the finished object. A Builder collects each setting through chained setters, and
 * create() copies them into a new EditUserInfo that callers read only through getters. Any setter
 * left uncalled leaves its field null, or 0 for inputType, and create() accepts that without
 * checks. Because the class is Serializable, Java serialization of an instance succeeds only if
 * the validator and handler it holds are themselves serializable.
 */
package com.ralmevio.menzis.models.entities;

import com.ralmevio.menzis.contracts.DialogLauncher;
import com.ralmevio.menzis.contracts.InputValidator;

import java.io.Serializable;

public class EditUserInfo implements Serializable {
    private String viewTitle;
    private String title;
    private String description;
    private String inputTitle;
    private String actionTitle;
    private String inputPlaceholder;
    private int inputType;

    private InputValidator validator;

    private DialogLauncher handler;

    /**
     * Private, so instances come only from Builder.create(). Each builder field is copied once, so
     * later builder calls do not change an object that was already created.
     */
    private EditUserInfo(final Builder builder) {
        viewTitle = builder.viewTitle;
        title = builder.title;
        description = builder.description;
        inputTitle = builder.inputTitle;
        actionTitle = builder.actionTitle;
        inputPlaceholder = builder.inputPlaceholder;
        inputType = builder.inputType;
        validator = builder.userInfoValidator;
        handler = builder.userInfoHandler;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public String getDescription() {
        return description;
    }

    public DialogLauncher getHandler() {
        return handler;
    }

    public String getInputPlaceholder() {
        return inputPlaceholder;
    }

    public String getInputTitle() {
        return inputTitle;
    }

    public int getInputType() {
        return inputType;
    }

    public String getTitle() {
        return title;
    }

    public InputValidator getValidator() {
        return validator;
    }

    public String getViewTitle() {
        return viewTitle;
    }

    /**
     * Mutable collector whose setters each return this, so calls chain. One builder can call
     * create() several times, and each call yields a separate object with the settings current at
     * that moment.
     */
    public static class Builder {
        private String viewTitle;
        private String title;
        private String description;
        private String inputTitle;
        private String actionTitle;
        private String inputPlaceholder;
        private int inputType;

        private InputValidator userInfoValidator;

        private DialogLauncher userInfoHandler;

        public EditUserInfo create() {
            return new EditUserInfo(this);
        }

        public Builder setActionTitle(final String actionTitle) {
            this.actionTitle = actionTitle;
            return this;
        }

        public Builder setDescription(final String description) {
            this.description = description;
            return this;
        }

        public Builder setInputPlaceholder(final String inputPlaceholder) {
            this.inputPlaceholder = inputPlaceholder;
            return this;
        }

        public Builder setInputTitle(final String inputTitle) {
            this.inputTitle = inputTitle;
            return this;
        }

        /**
         * Stored as given with no range check; it stays 0 when never set.
         */
        public Builder setInputType(final int inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder setTitle(final String title) {
            this.title = title;
            return this;
        }

        public Builder setUserInfoHandler(final DialogLauncher userInfoHandler) {
            this.userInfoHandler = userInfoHandler;
            return this;
        }

        public Builder setUserInfoValidator(final InputValidator userInfoValidator) {
            this.userInfoValidator = userInfoValidator;
            return this;
        }

        public Builder setViewTitle(final String viewTitle) {
            this.viewTitle = viewTitle;
            return this;
        }
    }
}
