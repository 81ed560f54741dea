/*
 * Shows the health insurance card fragment, reusing a restored one found by tag, and opens an info
 * dialog from the action-bar info icon. Card side changes reported by HealthInsuranceCardFragment
 * are forwarded to the card fragment, which animates its bottom button.
 */
package com.ralmevio.menzis.controllers.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralmevio.menzis.fragments.HealthInsuranceCardFragment;
import com.ralmevio.menzis.fragments.HealthInsuranceCardFragment2;
import com.ralmevio.menzis.fragments.InfoDialogFragment;

import nl.menzis.android.declareren.R;

public class HealthInsuranceCardActivity extends BaseActivity implements HealthInsuranceCardFragment.CardSwitchListener
{
	/**
	 * Filled by showCardFragment during onCreate, before any side-change callback can use it.
	 */
	private HealthInsuranceCardFragment2 cardFragment;

	private void showCardInfoDialog()
	{
		FragmentManager fragmentManager = this.getSupportFragmentManager();
		InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(InfoDialogFragment.InfoDialogType.HEALTH_INSURANCE_CARD);
		FragmentTransaction transaction = fragmentManager.beginTransaction();

		// Added as a dialog fragment with no container. The tag lets onCreate find and dismiss it
		// after recreation.
		transaction.add(infoDialogFragment, "CARD_DIALOG_INFO_FRAGMENT_TAG");
		transaction.commitAllowingStateLoss();
	}

	private void showCardFragment()
	{
		// After recreation, the fragment manager has already restored the card fragment, so it is
		// only adopted here rather than added a second time.
		cardFragment = (HealthInsuranceCardFragment2) this.getSupportFragmentManager().findFragmentByTag("CARD_FRAGMENT_TAG");

		if (cardFragment == null)
		{
			this.cardFragment = HealthInsuranceCardFragment2.newInstance();
			final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

			transaction.replace(R.id.menu_health_insurance_card_fragment_container, cardFragment, "CARD_FRAGMENT_TAG");
			transaction.commit();
		}
	}

	@Override
	public void onCardSideChanged(boolean showFront)
	{
		this.cardFragment.animateBottomButton(showFront);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_health_insurance_card);

		InfoDialogFragment infoDialogFragment = (InfoDialogFragment) getSupportFragmentManager().findFragmentByTag("CARD_DIALOG_INFO_FRAGMENT_TAG");

		// A dialog restored along with the activity is dismissed instead of reappearing.
		if (infoDialogFragment != null)
			infoDialogFragment.dismiss();

		showCardFragment();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		final MenuInflater inflater = this.getMenuInflater();

		inflater.inflate(R.menu.info_icon_menu, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Home acts as back and the info item opens the dialog; every item still goes on to super.
		switch (item.getItemId()) {
			case android.R.id.home:
				this.onBackPressed();
				break;
			case R.id.menu_info:
				this.showCardInfoDialog();
		}

		return super.onOptionsItemSelected(item);
	}

}
