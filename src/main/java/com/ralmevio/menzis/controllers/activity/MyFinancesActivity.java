/*
 * Hosts the finance topics list and, when the list reports a choice through ErrorCallback, swaps
 * in a web view for that topic's page. The list and the page share one container; the page goes on
 * the back stack, so back or the up button returns to the list.
 */
package com.ralmevio.menzis.controllers.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.ralmevio.menzis.contracts.ErrorCallback;
import com.ralmevio.menzis.fragments.MyFinancesFragment;
import com.ralmevio.menzis.fragments.WebViewFragment;

import nl.menzis.android.declareren.R;

/**
 * My finances: the list of finance topics. A row opens its page (the same position in
 * my_finances_urls) in a web view on the back stack.
 */
public class MyFinancesActivity extends BaseActivity implements ErrorCallback
{
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_contact);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Skipped on recreation, when the fragment manager restores the list or the page itself.
		if (savedInstanceState == null)
		{
			final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

			transaction.replace(R.id.frame_layout_contact_activity, new MyFinancesFragment());
			transaction.commit();
		}
	}

	@Override
	public void onFinanceItemSelected(int position, String title)
	{
		this.getSupportActionBar().setTitle(title);

		final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

		// The row position indexes my_finances_urls, so the array must hold an entry for every row
		// in the same order; the row's title has already gone into the action bar.
		transaction.replace(R.id.frame_layout_contact_activity, WebViewFragment.newInstance(this.getResources().getStringArray(R.array.my_finances_urls)[position]));
		transaction.addToBackStack(null);
		transaction.commit();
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
