package com.ralmevio.menzis.models.entities;

/**
 * Base class for an item in a list that displays declarations
 */
public class DeclarationsListItem {

    /**
     * Carries no state; subclasses such as DayTitleDeclarationListItem supply the row data.
     */
    public DeclarationsListItem() {

    }

}
