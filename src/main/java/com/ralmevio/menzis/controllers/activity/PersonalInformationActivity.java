/*
 * Hosts two fragments in one container. The tabs fragment is placed on first creation, and each
 * edit request that reaches setAdapter swaps in the field editor for that holder. Because the
 * editor goes on the back stack, back, the up arrow (routed to onBackPressed) and a finished edit
 * all pop it and bring the tabs fragment back.
 */
package com.ralmevio.menzis.controllers.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.ralmevio.menzis.adapters.EditUserInfoHolder;
import com.ralmevio.menzis.contracts.AdapterBinder;
import com.ralmevio.menzis.fragments.UserInfoFieldFragment;
import com.ralmevio.menzis.fragments.UserInformationFragment;

import nl.menzis.android.declareren.R;

/**
 * Personal information: the personal and policy tabs. An edit request opens the edit screen on the
 * back stack, so back (or a saved edit) returns to the tabs, which load the user again.
 */
public class PersonalInformationActivity extends BaseActivity implements AdapterBinder
{
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_personal_information);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// After recreation the fragment manager restores the shown fragments.
		if (savedInstanceState == null)
		{
			final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

			transaction.replace(R.id.personal_information_fragment_container, UserInformationFragment.newInstance());
			transaction.commit();
		}
	}

	/**
	 * Replace keeps only one fragment in the container. Without addToBackStack the tabs could not
	 * be restored, and back would close the activity instead.
	 */
	@Override
	public void setAdapter(EditUserInfoHolder holder)
	{
		final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

		transaction.replace(R.id.personal_information_fragment_container, UserInfoFieldFragment.newInstance(holder));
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
