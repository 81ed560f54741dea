/*
 * A row holder for an expanded FAQ entry that shows the title and a description parsed from HTML.
 * Its constructor is private, and the nested factory inflates a row and builds the holder from it.
 * The factory keeps the layout resource it was created with and returns it from b.
 */
package com.ralmevio.menzis.managers;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.ralmevio.menzis.models.entities.FaqItem;
import com.sysdata.widget.accordion.c_2;
import com.sysdata.widget.accordion.d_2;
import com.sysdata.widget.accordion.f_2;

import nl.menzis.android.declareren.R;

public class FaqExpandedViewHolder extends d_2 {

    private TextView titleView;
    private TextView descriptionView;

    private FaqExpandedViewHolder(View view) {
        super(view);

        this.titleView = view.findViewById(R.id.sample_layout_expanded_title);
        this.descriptionView = view.findViewById(R.id.sample_layout_expanded_description);
    }

    // Shows the title and the HTML description with clickable links
    @Override
    protected void f(final c_2 multiPlaneItemWrapper) {

        this.titleView.setText(((FaqItem)multiPlaneItemWrapper.a).getTitle());
        // Html.fromHtml turns the markup into styled text, so tags in the description are rendered
        // rather than shown literally. Both casts throw ClassCastException if the wrapped value is
        // not a FaqItem.
        this.descriptionView.setText(Html.fromHtml(((FaqItem)multiPlaneItemWrapper.a).getDescription()));
        // Without a LinkMovementMethod, link spans are drawn but taps on them are not handled.
        this.descriptionView.setMovementMethod(LinkMovementMethod.getInstance());


    }

    @Override
    protected void g() {

    }



    public static class FaqExpandedFactory implements f_2.d_2.a_2 {
        @LayoutRes
        private final int layoutRes;

        /**
         * The constructor is public here, so the factory can also be built without create.
         */
        public FaqExpandedFactory(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
        }

        public static FaqExpandedFactory create(@LayoutRes int layoutRes) {
            return new FaqExpandedFactory(layoutRes);
        }

        @Override
        public f_2.d_2<?> a(final ViewGroup parent, final int layoutRes) {
            View row = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            return new FaqExpandedViewHolder(row);
        }

        @Override
        public int b() {
            return layoutRes;
        }
    }
}
