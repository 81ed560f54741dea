package com.ralmevio.menzis.models.entities;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * <h1>DashboardTileContent</h1>
 * <h2>The responsibility of this class is to hold data about the individual dashboard tiles
 * (on the dashboard view).</h2>
 * <p/>
 * Every dashboard tile has a title, a drawable and an id.
 * <p/>
 * It has a builder:
 * new DashboardTileContent.Builder().setTitle().setDrawable().setId().create()
 */
public class DashboardTileContent implements Serializable {

    private String title;
    private int id;
    /**
     * Transient, so a serialized tile comes back with a null drawable but keeps its title and id.
     */
    private transient Drawable drawable;

    public DashboardTileContent(Builder builder) {
        this.title = builder.title;
        this.drawable = builder.drawable;
        this.id = builder.id;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public static class Builder {

        private String title;
        private int id;
        private transient Drawable drawable;

        public Builder() {
        }

        /**
         * An unset id defaults to 0, and an unset title or drawable to null.
         */
        public DashboardTileContent create() {
            return new DashboardTileContent(this);
        }

        public Builder setDrawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setTitle(String itemTitle) {
            this.title = itemTitle;
            return this;
        }

    }

}
