/*
 * Shows a contact and help list whose rows come from the contact_titles and contact_descriptions
 * string arrays and the icons array, all indexed by row position. onCreateView loads the text and
 * adds the app version to one description. fetchContactText then binds the list from local
 * strings, and binds it again when ContentManager answers for var_teksten, replacing the
 * opening-hours row if content arrives. The host activity, as MessageView, supplies the special
 * row indexes (getIndex, getSize, getCount) and receives row taps through showMessage. Row 6,
 * unless it is one of those special rows, carries a switch that reads and writes an analytics flag
 * in the authenticationTag preferences.
 */
package com.ralmevio.menzis.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.contracts.MessageView;
import com.ralmevio.menzis.controllers.activity.BaseActivity;
import com.ralmevio.menzis.managers.ContentManager;
import com.ralmevio.menzis.requests.response.ContentResponse;
import com.ralmevio.menzis.utils.Dialogs;

import nl.menzis.android.declareren.R;

public class ContactFragment extends BaseFragment {
    private RecyclerView recyclerView;
    /**
     * Row text, indexed by adapter position; it also sets the row count.
     */
    private String[] titles;
    /**
     * Parallel to titles. It is edited in place for two rows: the version row and the
     * opening-hours row.
     */
    private String[] descriptions;
    private MessageView listener;
    /**
     * One drawable per row, matched by position in bindRow. titles can have no more than these ten
     * entries, because getItemCount uses titles.length and bindRow indexes icons with the same
     * position.
     */
    int[] icons = new int[]{R.drawable.icon_faq, R.drawable.icon_call, R.drawable.icon_alarm,
            R.drawable.icon_whatsapp, R.drawable.icon_facebook, R.drawable.icon_twitter,
            R.drawable.icon_cookie, R.drawable.icon_terms, R.drawable.icon_disclaimer, R.drawable.icon_version};
    /**
     * Replaced by a new instance on every applyContent call.
     */
    private ContactAdapter contactAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);

        // Both arrays must be loaded before fetchContactText, because applyContent builds an
        // adapter that reads them straight away.
        titles = getResources().getStringArray(R.array.contact_titles);
        descriptions = getResources().getStringArray(R.array.contact_descriptions);
        //append the app version to its description.
        int versionIndex = listener.getCount();
        // listener.getCount() picks the version row. For example, a description "Version" with
        // versionName "4.2" becomes "Version 4.2".
        descriptions[versionIndex] = descriptions[versionIndex] + " " + getAppInfo().versionName ;
        // Binds the list now and again when remote text arrives. The returned view is not used
        // here.
        fetchContactText(view);

        return view;
    }


    /**
     * Shows the cookie text with a single proceed button. onConfirm has no action, so the dialog
     * only informs. It is called when the analytics switch is tapped.
     */
    public void showCookiePopup() {
        Dialog newDialog = Dialogs.createSingleButtonDialog(getContext(), getString(R.string.cookie_popup), getString(R.string.proceed), new Dialogs.SingleButtonListener() {
            @Override
            public void onConfirm() {
            }
        });
        newDialog.show();
    }

    /**
     * Binds the local strings first, so the list is filled while the request is pending, then asks
     * ContentManager for var_teksten. Both outcomes rebind through applyContent, but only a
     * response with non-empty opening hours changes any text. Returns rootView unchanged.
     */
    private View fetchContactText(View rootView) {
        applyContent(null); //initially populate with what's in strings.xml
        new ContentManager().load(getContext(), "var_teksten", new ContentManager.ContentCallback() {
            @Override
            public void onFailure(Exception e) {
                applyContent(null);//on failure leave as is.
            }

            @Override
            public void onContent(ContentResponse response) {
                applyContent(response);
            }
        });
        return rootView;
    }


    /**
     * Looks up this app's own package info with flags 0. If the lookup throws
     * NameNotFoundException, the stack trace is printed and null is returned.
     */
    private PackageInfo getAppInfo() {
        Context context = getContext();
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    //null content keeps the current descriptions
    private void applyContent(ContentResponse contentResponse) {
        // ContentManager callbacks can arrive after the fragment is detached. Without this guard,
        // getActivity() would be null when the action bar is set below.
        if (!isAdded()) {
            return;
        }
        // Replaces the row at listener.getIndex() only when the response carries non-empty opening
        // hours. A null or empty value keeps the bundled text.
        if (contentResponse != null && contentResponse.getContent().getOpeningshours() != null && !contentResponse.getContent().getOpeningshours().isEmpty()) {
            descriptions[listener.getIndex()] = contentResponse.getContent().getOpeningshours();
        }
        // A new adapter is built on each call, so the RecyclerView rebinds every row from the
        // current arrays. Row taps pass the position and its title to the host's showMessage.
        contactAdapter = new ContactAdapter(new OnContactItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                listener.showMessage(position, titles[position]);
            }
        });
        recyclerView.setAdapter(contactAdapter);

        // Runs on every bind, so the host must be a BaseActivity with a support action bar.
        ActionBar actionBar = ((BaseActivity) getActivity())
                .getSupportActionBar();
        actionBar.setTitle(R.string.contact_screen_title);
    }


    //*******************************************************************
    // LIFECYCLE METHODS
    //*******************************************************************

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement MessageView. Otherwise only a log line is written and listener
        // stays null, while onCreateView, applyContent and bindRow call it.
        if (context instanceof MessageView) {
            listener = (MessageView) context;
        } else {
            Log.v(ContactFragment.class.getSimpleName(), "Must implement listener");
        }
    }

    //*******************************************************************
    // PRIVATE CLASSES AND ADAPTERS
    //*******************************************************************

    private class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Shadows the fragment's listener field. That is why bindRow reaches the host's
         * MessageView through ContactFragment.this.listener.
         */
        private OnContactItemClickListener listener;

        ContactAdapter(OnContactItemClickListener listener) {
            this.listener = listener;
        }

        /**
         * Fills one row from the parallel arrays. Rows at getIndex, getSize and getCount get no
         * arrow and no switch. Row 6, if not one of those, hides the arrow and shows the analytics
         * switch. Every other row shows the arrow and hides the switch. Each branch sets both
         * views because holders are reused across positions.
         */
        private void bindRow(ContactViewHolder holder, int position) {
            // The holder reads clickListener when its row is tapped, so it is set again on each
            // bind.
            holder.clickListener = listener;
            holder.titleView.setText(titles[position]);
            holder.descriptionView.setText(descriptions[position]);
            holder.iconView.setImageResource(icons[position]);

            if (position != ContactFragment.this.listener.getIndex() && position != (ContactFragment.this.listener.getSize()) && position != ContactFragment.this.listener.getCount()) {
                //row 6 shows the analytics switch instead of an arrow.
                if (position == 6) {
                    holder.arrowView.setVisibility(View.INVISIBLE);
                    holder.analyticsSwitch.setVisibility(View.VISIBLE);
                    SharedPreferences authenticationPrefs = getContext().getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE);
                    // Analytics counts as on when no value is stored. If setChecked changes the
                    // state, the switch's change listener runs and writes the value back under the
                    // same key.
                    holder.analyticsSwitch.setChecked(authenticationPrefs.getBoolean(AppConstants.analyticsOnKey, true));
                    return;
                }
                holder.arrowView.setVisibility(View.VISIBLE);
            } else {
                holder.arrowView.setVisibility(View.INVISIBLE);
            }
            holder.analyticsSwitch.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            // Row count follows titles, so descriptions and icons must be at least as long.
            return titles.length;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder only ever returns ContactViewHolder, so this cast holds.
            ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
            bindRow(contactViewHolder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_contact, parent, false);
            ContactViewHolder viewHolder = new ContactViewHolder(view);
            return viewHolder;
        }


        class ContactViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            TextView descriptionView;
            OnContactItemClickListener clickListener;
            Switch analyticsSwitch;
            ImageView iconView;
            ImageView arrowView;

            ContactViewHolder(View itemView) {
                super(itemView);

                ConstraintLayout layout = (ConstraintLayout) itemView.findViewById(R.id.contact_layout);
                titleView = (TextView) itemView.findViewById(R.id.title);
                descriptionView = (TextView) itemView.findViewById(R.id.description);
                iconView = (ImageView) itemView.findViewById(R.id.iconView);
                analyticsSwitch = itemView.findViewById(R.id.analytics_switch);
                // Saves each change of the switch at once with apply(), under the key that bindRow
                // reads.
                analyticsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        SharedPreferences.Editor preferences = getContext().getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE).edit();
                        preferences.putBoolean(AppConstants.analyticsOnKey, isChecked);
                        preferences.apply();
                    }
                });
                // A tap on the switch toggles it, which goes through the change listener above,
                // and also shows the cookie popup.
                analyticsSwitch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCookiePopup();
                    }
                });
                arrowView = (ImageView) itemView.findViewById(R.id.next_arrow);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // clickListener stays null until the holder is first bound. The position
                        // is read at tap time, so it reflects where the row is now.
                        if (clickListener != null) {
                            clickListener.onItemClick(v, getAdapterPosition());
                        }
                    }
                });
            }
        }

    }

    //*******************************************************************
    // INTERFACES
    //*******************************************************************

    public interface OnContactItemClickListener {
        /**
         * Receives the tapped row view and its adapter position.
         */
        void onItemClick(View v, int position);
    }
}
