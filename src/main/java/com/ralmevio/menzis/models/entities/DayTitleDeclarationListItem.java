/*
 * Represents a day header row in a declarations list and passes every value straight through to
 * its ProcessedDeclarationGroup. That group must not be null when a getter is called.
 */
package com.ralmevio.menzis.models.entities;

import android.content.Context;

public class DayTitleDeclarationListItem extends DeclarationsListItem {

    private ProcessedDeclarationGroup processedDeclarationGroup;

    public DayTitleDeclarationListItem(ProcessedDeclarationGroup processedDeclarationGroup) {
        this.processedDeclarationGroup = processedDeclarationGroup;
    }

    public String getAmountDeclared() {
        return processedDeclarationGroup.getGroupAmountDeclared();
    }

    /**
     * The context is handed on for the group's date formatting.
     */
    public String getDate(Context context) {
        return processedDeclarationGroup.getGroupDateAsString(context);
    }

    public String getDeclarationNumber() {
        return processedDeclarationGroup.getGroupDeclarationNumber();
    }


}
