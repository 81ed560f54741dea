/*
 * A row holder for a collapsed FAQ entry that shows only the entry's title. Its constructor is
 * private, so instances come from the nested factory. The factory inflates a row, wraps it in a
 * holder, and keeps the layout resource it was created with.
 */
package com.ralmevio.menzis.managers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.ralmevio.menzis.models.entities.FaqItem;
import com.sysdata.widget.accordion.b_2;
import com.sysdata.widget.accordion.c_2;
import com.sysdata.widget.accordion.f_2;

import nl.menzis.android.declareren.R;

public final class FaqCollapsedViewHolder extends b_2 {

    private TextView titleView;


    private FaqCollapsedViewHolder(View view) {
        super(view);

        this.titleView = view.findViewById(R.id.sample_layout_collapsed_title);
    }

    // Shows the title of the wrapped FAQ item
    @Override
    protected void f(final c_2 multiPlaneItemWrapper) {

        // The cast throws ClassCastException if the wrapped value is not a FaqItem.
        this.titleView.setText(((FaqItem) multiPlaneItemWrapper.a).getTitle());
    }
    @Override
    protected void g() {

    }


    public static class FaqCollapsedFactory implements f_2.d_2.a_2 {
        @LayoutRes
        private final int layoutRes;

        FaqCollapsedFactory(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
        }

        public static FaqCollapsedFactory create(@LayoutRes int layoutRes) {
            return new FaqCollapsedFactory(layoutRes);
        }

        @Override
        public f_2.d_2<?> a(final ViewGroup parent, final int layoutRes) {
            View row = LayoutInflater
                    .from(parent.getContext())
                    .inflate(layoutRes, parent, false);

            return new FaqCollapsedViewHolder(row);
        }

        @Override
        public int b() {
            return layoutRes;
        }
    }
}
