/*
 * Wraps an FAQ title and description as an e_2 subclass, built through create() or the
 * package-private constructor. Equality compares both strings, and the id is taken from the
 * matching hash.
 */
package com.ralmevio.menzis.models.entities;

import com.sysdata.widget.accordion.e_2;

public class FaqItem extends e_2 {
    private String mTitle;
    private String mDescription;

    FaqItem(final String title, final String description) {
        mTitle = title;
        mDescription = description;
    }

    public static FaqItem create(final String title, final String description) {
        return new FaqItem(title, description);
    }

    /**
     * Only objects of exactly FaqItem's class are equal, so subclasses never match. The
     * description may be null, but a null title throws NullPointerException here.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        boolean result;
        if (o == null) {
            result = false;
        } else {
            Class t = o.getClass();
            if (FaqItem.class == t) {
                FaqItem faqItem = (FaqItem) o;
                if (!mTitle.equals(faqItem.mTitle)) {
                    result = false;
                } else {
                    if (mDescription != null ? !mDescription.equals(faqItem.mDescription)
                            : faqItem.mDescription != null) {
                        result = false;
                    } else {
                        result = true;
                    }
                }
            } else {
                result = false;
            }
        }

        return result;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int getUniqueId() {
        return hashCode();
    }

    @Override
    public int hashCode() {
        int result = mTitle.hashCode();
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        return result;
    }
}
