/*
 * Static helpers for declarations: a timestamped image name, euro text from decimal strings,
 * grouping of processed declarations by declaration number, conversion of server dates to the
 * app's display format, a stored identifier lookup and a Dutch IBAN check. groupDeclarations marks
 * the declarations it receives and passes its groups to sortGroupsByDateDesc. formatDate relies on
 * parseServerDate. The other helpers stand alone.
 */
package com.ralmevio.menzis.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.models.entities.ProcessedDeclaration;
import com.ralmevio.menzis.models.entities.ProcessedDeclarationGroup;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import nl.menzis.android.declareren.R;

public class DeclarationUtils {

    public static String getImageName(Context context) {
        // The timestamp uses Locale.US so its digits and names do not follow the device language.
        SimpleDateFormat timestampFormatter = new SimpleDateFormat(DateFormatPatterns.KofaxConfig.dateFormatPattern, Locale.US);

        return String.format(context.getResources().getString(R.string.declaration_image_name), timestampFormatter.format(new Date()));
    }

    /**
     * Accepts either a dot or a comma as the decimal separator, always writes a comma, and pads a
     * short fraction to two digits: "12.5" gives "€12,50", "3,4" gives "€3,40" and "7" gives
     * "€7,00". The dot is checked first, so in an input holding both, only the dot acts as the
     * separator.
     */
    public static String formatEuroAmount(String amount) {

        String number = "";
        String kommaDeel = "00";
        if (amount.contains(".")) {
            String[] arrSplit = amount.split("\\.");
            number = arrSplit[0] + ",";
            if (arrSplit.length > 1) {
                kommaDeel = arrSplit[1];
                if (kommaDeel.length() == 1) {
                    kommaDeel += "0";
                } else if (kommaDeel.length() == 0) {
                    kommaDeel += "00";
                }
            }
        } else if (amount.contains(",")) {
            String[] arrSplit = amount.split(",");
            number = arrSplit[0];
            if (arrSplit.length > 1) {
                kommaDeel = arrSplit[1];
                if (kommaDeel.length() == 1) {
                    kommaDeel += "0";
                } else if (kommaDeel.length() == 0) {
                    kommaDeel += "00";
                }
            }
            number = number + ",";
        } else {
            number = amount + ",";
        }
        return "€" + number + kommaDeel;
    }

    /**
     * Each declaration not yet flagged starts a new group, which takes its number, receipt date
     * and declared amount from that first member. The group then pulls in every other unflagged
     * declaration with the same number, compared case-insensitively. Declarations numbered "0" are
     * never merged, so each forms its own group. The hasBeenAddedToGroup flags stay set on the
     * caller's objects, so a second call with the same objects skips the ones already grouped.
     */
    public static List<com.ralmevio.menzis.models.entities.ProcessedDeclarationGroup> groupDeclarations(List<ProcessedDeclaration> declarations) {

        List<com.ralmevio.menzis.models.entities.ProcessedDeclarationGroup> processedDeclarationGroups = new ArrayList<>();

        for (int i = 0; i < declarations.size(); i++) {
            if (!declarations.get(i).hasBeenAddedToGroup) {
                com.ralmevio.menzis.models.entities.ProcessedDeclarationGroup processedDeclarationGroup = new com.ralmevio.menzis.models.entities.ProcessedDeclarationGroup();
                processedDeclarationGroup.setGroupDeclarationNumber(declarations.get(i).getDeclarationNumber());
                processedDeclarationGroup.setGroupDate(declarations.get(i).getReceiptDate());
                processedDeclarationGroup.setGroupAmountDeclared(declarations.get(i).getAmountDeclared());
                processedDeclarationGroup.getProcessedDeclarations().add(declarations.get(i));

                // Flagging the seed first keeps the inner loop, which walks the whole list, from
                // adding it to its own group a second time.
                declarations.get(i).hasBeenAddedToGroup = true;

                for (ProcessedDeclaration declaration : declarations) {
                    if (declaration.getDeclarationNumber().equalsIgnoreCase(declarations.get(i).getDeclarationNumber()) && !declaration.hasBeenAddedToGroup) {
                        if (!declarations.get(i).getDeclarationNumber().equalsIgnoreCase("0")) {
                            processedDeclarationGroup.getProcessedDeclarations().add(declaration);
                            declaration.hasBeenAddedToGroup = true;
                        }

                    }
                }
                processedDeclarationGroups.add(processedDeclarationGroup);
            }
        }

        sortGroupsByDateDesc(processedDeclarationGroups);

        return processedDeclarationGroups;
    }

    public static String formatDate(Context context, String receiptDate) {
        Date date = parseServerDate(context, receiptDate);

        String formatString = context.getResources().getString(R.string.app_date_format);
        return new SimpleDateFormat(formatString, Locale.US).format(date);
    }

    public static String getVersion() {
        return "1.0";
    }

    /**
     * If the server string contains a 'Z', both the string and the pattern are cut at their first
     * 'Z', so the zone marker is dropped before parsing. A parse failure is logged, and the
     * current time is returned instead.
     */
    private static Date parseServerDate(Context context, String date) {
        Date refDate = new Date();
        String formatString = context.getResources().getString(R.string.server_date_format);
        try {
            if(date.contains("Z")) {
                date = date.substring(0, date.indexOf("Z"));
                formatString = formatString.substring(0, formatString.indexOf("Z"));
            }

            SimpleDateFormat sdf;
            sdf = new SimpleDateFormat(formatString, Locale.US);

            refDate = sdf.parse(date);
        } catch (ParseException ex) {
            Log.e("Helper", "Error parsing date ", ex);
        }

        return refDate;
    }

    public static String getSavedPreference(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE);
        // Returns null when no identifier has been stored.
        return prefs.getString(AppConstants.identifierKey, null);
    }

    /**
     * Only 18-character Dutch-shaped numbers get past the regex: NL, two check digits, four
     * capital letters and ten digits. After the rearrangement the country code sits at the end,
     * and it expands there to 23 and 21 for N and L.
     */
    public static boolean isValidIban(String number) {
        if (!number.matches("^NL[0-9]{2}[A-Z]{4}[0-9]{10}$")) {
            return false;
        }
        String iban = number;

        //rearrange
        iban = iban.trim();
        iban = iban.substring(4) + iban.substring(0, 4);
        // Replace each letter in the string with two digits, thereby expanding the string,
        // where A = 10, B = 11, ..., Z = 35
        StringBuilder sb = new StringBuilder();  //Strings are immutable, so use Stringbuilder
        for (int i = 0; i < iban.length(); i++) {
            sb.append(Character.getNumericValue(iban.charAt(i)));
        }
        iban = sb.toString();

        // The resultant number is then interpreted as a decimal integer
        BigInteger ibanInBigIntegerFormat = new BigInteger(iban);
        // and the whole number modulo 97 has to be calculated
        // If the result is 1, then the IBAN number has a valid format
        return ibanInBigIntegerFormat.mod(new BigInteger("97")).intValue() == 1;

    }

    private static void sortGroupsByDateDesc(List<ProcessedDeclarationGroup> groups) {
        Collections.sort(groups, new Comparator<ProcessedDeclarationGroup>() {
            @Override
            public int compare(ProcessedDeclarationGroup obj1, ProcessedDeclarationGroup obj2) {
                // obj2 is compared with obj1, which reverses the natural order so the newest group
                // date comes first.
                return obj2.getGroupDate().compareTo(obj1.getGroupDate());
            }
        });
    }
}
