/*
 * Checks UserStorage for a saved card before showing anything; without one only the dialog shows
 * and onCreate returns before any fragment is added. With one it adds
 * HealthInsuranceCardFragment3, or finds it again after recreation, and relays the card side
 * reported through CardSwitchListener to that fragment's bottom button.
 */
package com.ralmevio.menzis.controllers.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.ralmevio.menzis.fragments.HealthInsuranceCardFragment;
import com.ralmevio.menzis.fragments.HealthInsuranceCardFragment3;
import com.ralmevio.menzis.utils.Dialogs;
import com.ralmevio.menzis.utils.UserStorage;

import nl.menzis.android.declareren.R;

/**
 * The insurance card from the copy saved with the card screen's offline switch, opened from the
 * login screens' menu. With no saved copy a dialog says so and closes the screen.
 */
public class OfflineHealthInsuranceCardActivity extends BaseActivity implements HealthInsuranceCardFragment.CardSwitchListener
{
	private HealthInsuranceCardFragment3 cardFragment;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_health_insurance_card);

		if (!UserStorage.isHealthCardOfflineAvailable(this))
		{
			Dialogs.createSingleButtonDialog(this, getString(R.string.no_offline_health_card), getString(R.string.close), new Dialogs.SingleButtonListener() {
				@Override
				public void onConfirm() {
					finish();
				}
			}).show();
			// The screen stays empty behind the dialog until its button finishes the activity.
			return;
		}

		// The retained fragment is found by tag after recreation.
		cardFragment = (HealthInsuranceCardFragment3) this.getSupportFragmentManager().findFragmentByTag("OFFLINE_CARD_FRAGMENT_TAG");

		if (cardFragment == null)
		{
			cardFragment = HealthInsuranceCardFragment3.newInstance();
			final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

			// The same tag as the lookup above; the two must match for recreation to find the
			// fragment.
			transaction.replace(R.id.menu_health_insurance_card_fragment_container, cardFragment, "OFFLINE_CARD_FRAGMENT_TAG");
			transaction.commit();
		}
	}

	/**
	 * The alarm button shows while the EHIC side is up.
	 */
	@Override
	public void onCardSideChanged(boolean showFront)
	{
		// showFront is passed through unchanged; the fragment decides what each value does to the
		// button.
		this.cardFragment.animateBottomButton(showFront);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The up button acts like back, closing the screen.
		if (item.getItemId() == android.R.id.home)
		{
			this.onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
