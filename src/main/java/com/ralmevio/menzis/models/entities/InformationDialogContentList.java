/*
 * Keeps an ordered, growable list of InformationDialogContent entries that are read back by
 * position. Entries are appended in call order and never removed.
 */
package com.ralmevio.menzis.models.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InformationDialogContentList implements Serializable {

    private List<InformationDialogContent> informationDialogContentList = new ArrayList<InformationDialogContent>();

    public InformationDialogContentList() {

    }

    public InformationDialogContentList(final InformationDialogContent informationDialogContent) {
        informationDialogContentList.add(informationDialogContent);
    }

    public void addInformationDialogContent(final InformationDialogContent informationDialogContent) {
        informationDialogContentList.add(informationDialogContent);
    }

    public int getCount() {
        return informationDialogContentList.size();
    }

    /**
     * Positions run from 0 to getCount() - 1, and anything else throws IndexOutOfBoundsException.
     * Null entries can be added and are returned as null.
     */
    public InformationDialogContent getInformationDialogContent(final int position) {
        return informationDialogContentList.get(position);
    }
}
