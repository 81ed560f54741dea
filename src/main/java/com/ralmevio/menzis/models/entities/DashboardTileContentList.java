/*
 * Keeps dashboard tiles in insertion order and hands them out by position, with getCount giving
 * the valid range.
 */
package com.ralmevio.menzis.models.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <h1>DashboardTileContentList</h1>
 * <h2>The responsibility of this class is to hold a list of DashboardTileContent</h2>
 */
public class DashboardTileContentList implements Serializable {
    /**
     * Serializing the list serializes each tile, whose drawable is transient, so a restored list
     * has tiles without drawables.
     */
    private List<DashboardTileContent> dashboardButtonContentList;

    public DashboardTileContentList() {
        this.dashboardButtonContentList = new ArrayList<DashboardTileContent>();
    }

    public void addDashboardButtonContent(DashboardTileContent dashboardTileContent) {
        dashboardButtonContentList.add(dashboardTileContent);
    }

    public int getCount() {
        return dashboardButtonContentList.size();
    }

    /**
     * Valid positions run from 0 to getCount() minus 1; anything else throws
     * IndexOutOfBoundsException.
     */
    public DashboardTileContent getDashboardButtonContent(int position) {
        return dashboardButtonContentList.get(position);
    }

}
