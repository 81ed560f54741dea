/*
 * Lists the user's processed declarations for a chosen year in a RecyclerView, grouped so that
 * each group starts with a day title row. The year spinner offers the current year and the two
 * before it. Every selection, including the initial one the Spinner reports, calls
 * loadDeclarations, which shows a progress dialog, fetches through DeclarationsManager, and then
 * either fills the adapter or shows the no-declarations text. A failure opens a retry/cancel
 * dialog that reloads selectedYear or goes back. Clicks on a declaration or on the view are passed
 * to the host's DeclarationView.
 */
package com.ralmevio.menzis.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmevio.menzis.contracts.DeclarationView;
import com.ralmevio.menzis.managers.DeclarationsManager;
import com.ralmevio.menzis.models.entities.DayTitleDeclarationListItem;
import com.ralmevio.menzis.models.entities.DeclarationsListItem;
import com.ralmevio.menzis.models.entities.ProcessedDeclaration;
import com.ralmevio.menzis.models.entities.ProcessedDeclarationGroup;
import com.ralmevio.menzis.ui.DeclarationsAdapter;
import com.ralmevio.menzis.utils.Dialogs;
import com.ralmevio.menzis.utils.DeclarationUtils;
import com.ralmevio.menzis.utils.LoadingDialogs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import nl.menzis.android.declareren.R;

public class MyDeclarationsFragment extends BaseFragment
        implements DeclarationsAdapter.DeclarationClickListener, View.OnClickListener {

    /**
     * Created in onViewCreated, shown at the start of each load, and dismissed when the result
     * arrives or in onDestroy.
     */
    private ProgressDialog progressDialog;
    private DeclarationView listener;
    private DeclarationsAdapter declarationsAdapter;
    /**
     * Starting list handed to the adapter; later results replace it through setItems.
     */
    private List<DeclarationsListItem> items = new ArrayList<>();
    private TextView noDeclarationsText;
    private Spinner yearSpinner;
    /**
     * Set on every spinner selection, so the retry dialog reloads the year the user last picked.
     */
    private int selectedYear;

    /**
     * Flattens the groups into rows, with a title row followed by that group's declarations. For
     * example, groups of 2 and 1 declarations give 5 rows: title, d, d, title, d. Group order
     * comes from groupDeclarations.
     */
    private List<DeclarationsListItem> toListItems(List<ProcessedDeclaration> processedDeclarations) {
        List<ProcessedDeclarationGroup> groups = DeclarationUtils.groupDeclarations(processedDeclarations);

        List<DeclarationsListItem> listItems = new ArrayList<>();

        for (int i = 0; i < groups.size(); i++) {
            listItems.add(new DayTitleDeclarationListItem(groups.get(i)));
            listItems.addAll(groups.get(i).getProcessedDeclarations());
        }

        return listItems;
    }

    /**
     * Shows the empty text behind a retry dialog. Retry reloads selectedYear and Cancel triggers
     * the activity's back press. The exception message must not be null for the switch.
     */
    private void showError(Exception e) {
        noDeclarationsText.setVisibility(View.VISIBLE);
        switch (e.getMessage()) {
            case "2005":

                break;

        }
        Dialogs.createTwoButtonDialog(getActivity(),
                getString(R.string.something_went_wrong),
                getString(R.string.retry),
                getString(R.string.cancel),
                new Dialogs.TwoButtonListener() {
                    @Override
                    public void onPositive() {
                        loadDeclarations(selectedYear);
                    }

                    @Override
                    public void onNegative() {
                        getActivity().onBackPressed();
                    }
                }).show();
    }

    /**
     * Builds a new DeclarationsManager for each call. Both callbacks check getActivity() first, so
     * a result that arrives after the fragment detaches does not touch the views.
     */
    private void loadDeclarations(final int year) {
        progressDialog.show();
        DeclarationsManager declarationsManager = new DeclarationsManager();
        declarationsManager.load(getActivity(), new DeclarationsManager.DeclarationsCallback() {
            @Override
            public void onFailure(Exception error) {
                if (getActivity() != null) {
                    progressDialog.dismiss();
                    showError(error);
                }
            }

            @Override
            public void onDeclarations(List<ProcessedDeclaration> declarations) {
                if (getActivity() != null) {
                    if (declarations.size() > 0) {
                        // A list that contains any null entry counts as "no declarations". For
                        // year 2023 the text becomes the no_declarations_found string followed by
                        // " 2023.".
                        if (!declarations.contains(null)) {
                            noDeclarationsText.setVisibility(View.GONE);
                            List<DeclarationsListItem> listItems = toListItems(declarations);
                            declarationsAdapter.setItems(listItems);
                        } else {
                            declarationsAdapter.clear();
                            noDeclarationsText.setVisibility(View.VISIBLE);
                            noDeclarationsText.setText(getString(R.string.no_declarations_found) + " " + year + ".");
                        }
                    }
                    progressDialog.dismiss();
                }
            }
        }, year);
    }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static MyDeclarationsFragment newInstance() {
        Bundle args = new Bundle();
        MyDeclarationsFragment fragment = new MyDeclarationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hands the tapped declaration to the host to display.
     */
    @Override
    public void onDeclarationClick(ProcessedDeclaration declaration) {
        listener.showDeclaration(declaration);
    }

    /**
     * Binds the host as DeclarationView; otherwise it only logs, and the click handlers would then
     * dereference null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DeclarationView) {
            listener = (DeclarationView) context;
        } else {
            Log.v("MyDeclarationsFragment", "Must implement listener");
        }
    }

    /**
     * Passes a click to the host to start a new declaration.
     */
    @Override
    public void onClick(View view) {
        listener.startNewDeclaration();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_declarations, container, false);
        return view;
    }

    /**
     * Dismisses a dialog that is still showing before the fragment is destroyed, so its window is
     * not left attached to the activity.
     */
    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        super.onDestroy();
    }

    /**
     * Sets the shared action bar title on every resume, since other screens may have changed it.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.title_my_declarations);
    }

    /**
     * Wires the list, adapter and year spinner; the spinner's selection callback performs the
     * loads.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        noDeclarationsText = view.findViewById(R.id.no_declarations_tv);
        progressDialog = LoadingDialogs.createLoadingDialog(getActivity());
        RecyclerView recyclerView = view.findViewById(R.id.my_declarations_recycler_view);

        declarationsAdapter = new DeclarationsAdapter(getActivity(), items, MyDeclarationsFragment.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(declarationsAdapter);

        // Create spinner options
        Calendar calendar = Calendar.getInstance();
        // Three years, newest first: with current year Y the entries are Y, Y-1 and Y-2.
        final String[] years = {String.valueOf(calendar.get(Calendar.YEAR)), String.valueOf(calendar.get(Calendar.YEAR) - 1), String.valueOf(calendar.get(Calendar.YEAR) - 2)};
        yearSpinner = view.findViewById(R.id.year_spinner);
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(this.getActivity(), R.layout.simple_spinner_item, years);
        yearAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(yearAdapter);
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes the same years array, so the string parses back to exactly
                // the year shown.
                selectedYear = Integer.parseInt(years[position]);
                loadDeclarations(selectedYear);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Do nothing
            }
        });


    }
}
