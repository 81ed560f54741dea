/*
 * Builds a JSON request body with a fixed label, an operation, and a nested change record that
 * holds either an email address or a phone number.
 */
package com.ralmevio.menzis.models.entities;

import com.google.gson.annotations.SerializedName;

import com.ralmevio.menzis.requests.request.MutationRequest;

public class MutationBody {

    @SerializedName("label")
    private final String label;
    @SerializedName("operatie")
    private String operation;
    @SerializedName("wijziging")
    private Mutation mutation;

    public MutationBody(final String operation, final MutationRequest.MutationType mutationType, final String mutationRecord) {
        label = "menzis";
        setOperation(operation);
        mutation = new Mutation();
        // EMAIL fills emailadres, while MOBILE and PHONE both fill phonenumber. Any other type
        // leaves both fields null, and a null type throws NullPointerException.
        switch (mutationType) {
            case EMAIL:
                mutation.setEmailadres(mutationRecord);
                break;
            case MOBILE:
            case PHONE:
                mutation.setPhonenumber(mutationRecord);
                break;
        }
    }

    public void setOperation(final String operation) {
        this.operation = operation;
    }

    /**
     * Inner class with no getters, read only through serialization. The field left unset stays
     * null, and Gson omits null fields by default.
     */
    class Mutation {
        @SerializedName("emailadres")
        private String emailadres;

        @SerializedName("phonenumber")
        private String phonenumber;

        public void setEmailadres(final String emailadres) {
            this.emailadres = emailadres;
        }

        public void setPhonenumber(final String phonenumber) {
            this.phonenumber = phonenumber;
        }
    }
}
