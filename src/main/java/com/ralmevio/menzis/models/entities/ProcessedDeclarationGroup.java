/*
 * Groups processed declarations under a shared date, declaration number and declared amount, all
 * kept as strings. Values are filled through setters rather than through serialization
 * annotations. The list starts empty, so getProcessedDeclarations returns a list even before any
 * setter runs. getGroupDateAsString converts the yyyy-MM-dd group date into the app's display
 * format.
 */
package com.ralmevio.menzis.models.entities;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import nl.menzis.android.declareren.R;

public class ProcessedDeclarationGroup {

    private String groupAmountDeclared;
    private String groupDate;
    private String groupDeclarationNumber;
    /**
     * Starts empty so callers can add to it without a null check; setProcessedDeclarations
     * replaces this reference with the caller's own list.
     */
    private List<ProcessedDeclaration> processedDeclarations = new ArrayList<>();

    public String getGroupAmountDeclared() {
        return groupAmountDeclared;
    }
    public String getGroupDate() {
        return groupDate;
    }
    /**
     * Parses groupDate as yyyy-MM-dd and formats it with R.string.app_date_format in Locale.US. On
     * ParseException the current time, set just below, is formatted instead.
     */
    public String getGroupDateAsString(Context context) {
        Date dateConv = new Date();
        SimpleDateFormat dateFormatConv = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            dateConv = dateFormatConv.parse(groupDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String stringDate = context.getResources().getString(R.string.app_date_format);
        SimpleDateFormat finalDate = new SimpleDateFormat(stringDate, Locale.US);
        return finalDate.format(dateConv);
    }
    public String getGroupDeclarationNumber() {
        return groupDeclarationNumber;
    }
    public List<ProcessedDeclaration> getProcessedDeclarations() {
        return processedDeclarations;
    }

    public void setGroupAmountDeclared(String groupAmountDeclared) {
        this.groupAmountDeclared = groupAmountDeclared;
    }
    public void setGroupDate(String groupDate) {
        this.groupDate = groupDate;
    }
    public void setGroupDeclarationNumber(String groupDeclarationNumber) {
        this.groupDeclarationNumber = groupDeclarationNumber;
    }
    public void setProcessedDeclarations(List<ProcessedDeclaration> processedDeclarations) {
        this.processedDeclarations = processedDeclarations;
    }
}
