/*
 * Shows the used and yearly own risk amounts and a list of questions and answers. onCreate builds
 * the question list from two string arrays and starts the load. loadOwnRisk shows the progress
 * dialog and asks HealthCareCostManager for the "overzichteigenrisico" costs; the callback either
 * fills the two amounts or goes to showError, whose retry calls loadOwnRisk again and whose cancel
 * closes the screen. The progress dialog is created once and reused by every attempt.
 */
package com.ralmevio.menzis.controllers.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmevio.menzis.managers.FaqCollapsedViewHolder;
import com.ralmevio.menzis.managers.FaqExpandedViewHolder;
import com.ralmevio.menzis.managers.HealthCareCostManager;
import com.ralmevio.menzis.models.entities.FaqItem;
import com.ralmevio.menzis.models.entities.HealthCareCost;
import com.ralmevio.menzis.requests.response.HealthCareCostResponse;
import com.ralmevio.menzis.utils.AnalyticsTracker;
import com.ralmevio.menzis.utils.DeclarationUtils;
import com.ralmevio.menzis.utils.Dialogs;
import com.ralmevio.menzis.utils.LoadingDialogs;
import com.sysdata.widget.accordion.f_2;

import java.util.ArrayList;
import java.util.List;

import nl.menzis.android.declareren.R;

/**
 * Own risk: how much of this year's own risk is used (GET zorgkosten) and the questions about it
 * as an accordion. A failed load offers a retry.
 */
public class OwnRiskActivity extends BaseActivity
{
	private ProgressDialog progressDialog;
	private TextView usedView;
	private TextView perYearView;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_own_risk);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.getSupportActionBar().setTitle(R.string.title_own_risk);

		usedView = (TextView) this.findViewById(R.id.own_risk_used_tv_value);
		perYearView = (TextView) this.findViewById(R.id.own_risk_per_year_tv_value);
		progressDialog = LoadingDialogs.createLoadingDialog(this);

		showFaq();
		loadOwnRisk();

		AnalyticsTracker.getInstance().logViewEvent(this, AnalyticsTracker.ViewEvent.view_own_risk);
	}

	@Override
	protected void onDestroy()
	{
		// A dialog still showing when its activity is destroyed leaks its window, so it is
		// dismissed before the activity goes.
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();

		super.onDestroy();
	}

	private void showFaq()
	{
		final String[] titles = this.getResources().getStringArray(R.array.own_risk_faq_titles);
		final String[] descriptions = this.getResources().getStringArray(R.array.own_risk_faq_descriptions);
		final List<FaqItem> items = new ArrayList<>();

		// Titles and descriptions pair by index, so the descriptions array needs at least as many
		// entries as the titles; extra descriptions are ignored.
		for (int i = 0; i < titles.length; i++)
			items.add(FaqItem.create(titles[i], descriptions[i]));

		final f_2 adapter = new f_2(FaqCollapsedViewHolder.FaqCollapsedFactory.create(R.layout.row_faq_collapsed),
				FaqExpandedViewHolder.FaqExpandedFactory.create(R.layout.row_faq_expanded));
		adapter.setItems(items);

		final RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.faq_recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
	}

	private void loadOwnRisk()
	{
		// Shown on every attempt, retries included, and dismissed on both outcomes.
		progressDialog.show();
		new HealthCareCostManager().load(this, "overzichteigenrisico", new HealthCareCostManager.CostCallback() {
			@Override
			public void onFailure(Exception e) {
				showError();
			}

			@Override
			public void onCost(HealthCareCostResponse response) {
				// A reply without a body or without the overview counts as a failed load.
				if (response == null || response.getHealthCareCost() == null)
				{
					showError();
					return;
				}
				progressDialog.dismiss();
				final HealthCareCost cost = response.getHealthCareCost();
				// Both amounts go through DeclarationUtils.formatEuroAmount, so they read in the
				// same euro format as the declarations.
				usedView.setText(DeclarationUtils.formatEuroAmount(cost.getAlreadyUsedOwnRisk()));
				perYearView.setText(DeclarationUtils.formatEuroAmount(cost.getOwnRiskPerYear()));
			}
		});
	}

	private void showError()
	{
		// The progress dialog goes before the question shows; retry starts a fresh load with the
		// dialog shown again, and cancel finishes the activity with the amounts unset.
		progressDialog.dismiss();
		Dialogs.createTwoButtonDialog(this, getString(R.string.something_went_wrong), getString(R.string.retry), getString(R.string.cancel), new Dialogs.TwoButtonListener() {
			@Override
			public void onPositive() {
				loadOwnRisk();
			}

			@Override
			public void onNegative() {
				finish();
			}
		}).show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			this.onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
