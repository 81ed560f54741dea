/*
 * Lists finance topics in a RecyclerView with dividers, reusing the contact screen's layouts.
 * Titles and descriptions come from the my_finances_titles and my_finances_descriptions string
 * arrays. onCreateView loads both arrays before setupAdapter builds the inner ContactAdapter,
 * which reads the arrays and iconIds by row position. Tapping a row passes its position and title
 * to the host's ErrorCallback.onFinanceItemSelected.
 */
package com.ralmevio.menzis.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmevio.menzis.contracts.ErrorCallback;
import com.ralmevio.menzis.controllers.activity.BaseActivity;

import nl.menzis.android.declareren.R;

public class MyFinancesFragment extends BaseFragment {

    private ContactAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Null when the host does not implement ErrorCallback, yet row clicks call it without a check.
     */
    private ErrorCallback listener;
    private String[] titles;
    private String[] descriptions;
    /**
     * Four entries, all the same icon; each row indexes into this array by its position.
     */
    int[] iconIds = new int[]{R.drawable.icon_faq,
            R.drawable.icon_faq,
            R.drawable.icon_faq,
            R.drawable.icon_faq};

    /**
     * Must run after titles is loaded and recyclerView is assigned. It also sets the action bar
     * title, which needs the host to be a BaseActivity.
     */
    private void setupAdapter() {
        adapter = new ContactAdapter(new ContactFragment.OnContactItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position comes from the clicked holder, so it indexes the same title that
                // the row shows.
                listener.onFinanceItemSelected(position, titles[position]);
            }
        });

        recyclerView.setAdapter(adapter);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle("Mijn geldzaken");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ErrorCallback) {
            listener = (ErrorCallback) context;
        } else {
            Log.v("MyFinancesFragment", "Must implement listener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        titles = getResources().getStringArray(R.array.my_finances_titles);
        descriptions = getResources().getStringArray(R.array.my_finances_descriptions);

        setupAdapter();

        return view;
    }

    private class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ContactFragment.OnContactItemClickListener listener;

        ContactAdapter(ContactFragment.OnContactItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            // Shows one row fewer than there are titles: 5 titles give 4 rows, so the last title
            // never appears. descriptions and iconIds need at least that many entries.
            return titles.length - 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View contactView = inflater.inflate(R.layout.row_contact, parent, false);
            return new ContactViewHolder(contactView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ContactViewHolder viewHolder = (ContactViewHolder) holder;
            bindItem(viewHolder, position);
        }

        /**
         * Sets the click listener again on every bind, so recycled holders keep working. The
         * contact layout's switch is hidden and its arrow is shown.
         */
        private void bindItem(ContactViewHolder holder, int position) {
            holder.listener = listener;

            holder.titleView.setText(titles[position]);
            holder.descriptionView.setText(descriptions[position]);
            holder.iconView.setImageResource(iconIds[position]);
            holder.arrowView.setVisibility(View.VISIBLE);
            holder.analyticsSwitch.setVisibility(View.GONE);
        }

        class ContactViewHolder extends RecyclerView.ViewHolder {
            ContactFragment.OnContactItemClickListener listener;
            TextView titleView;
            TextView descriptionView;
            ImageView arrowView;
            ImageView iconView;
            android.widget.Switch analyticsSwitch;

            ContactViewHolder(View itemView) {
                super(itemView);
                ConstraintLayout layout = (ConstraintLayout) itemView.findViewById(R.id.contact_layout);
                titleView = (TextView) itemView.findViewById(R.id.title);
                descriptionView = (TextView) itemView.findViewById(R.id.description);
                iconView = (ImageView) itemView.findViewById(R.id.iconView);
                analyticsSwitch = (Switch) itemView.findViewById(R.id.analytics_switch);
                arrowView = (ImageView) itemView.findViewById(R.id.next_arrow);

                // The listener is assigned in bindItem rather than here, so it is null-checked at
                // click time.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(view, getAdapterPosition());
                        }
                    }
                });
            }
        }
    }
}
