/*
 * Public static string, array and int constants. The class has no behaviour, and nothing in it
 * reads or validates these values.
 */
package com.ralmevio.menzis;

/**
 * Names and values the app shares: preference files and keys, intent extras, HTTP headers and
 * MIME types, outside pages, the scopes asked for at registration and the PIN length.
 */
public class AppConstants {

    // Preference files and the keys kept in them.
    public static final String authenticationTag = "authentication";
    /**
     * Data already stored under one of these names is no longer found if the value changes.
     */
    public static final String secureStoreName = "secure_store";
    public static final String userTermsAcceptedKey = "user_terms_accepted";
    public static final String identifierKey = "identifier";
    public static final String seedKey = "seed_key";
    public static final String masterIvKey = "master_iv";
    public static final String storeIvKey = "store_iv";
    public static final String analyticsOnKey = "analytics_on";

    // Intent extras.
    public static final String newDeclarationKey = "new_declaration";

    // HTTP headers and MIME types.
    public static final String contentTypeHeader = "Content-Type";
    public static final String locationTag = "Location";
    public static final String jsonMimeType = "application/json";
    public static final String jpegMimeType = "image/jpeg";

    // Outside pages.
    public static final String premiumCalculatorUrl = "https://www.insurer.example/premie-berekenen";
    public static final String whatsAppContactUrl = "https://wa.me/31000000000";

    // Scopes asked for when a user registers.
    public static final String[] sharedPreferencesNames = {"read"};

    // Digits in a PIN: one for each of the five indicators.
    public static final int pinAttemptLimit = 5;
}
