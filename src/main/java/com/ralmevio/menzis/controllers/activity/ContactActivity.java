/*
 * Hosts the contact screen, which is a list fragment in one frame. Through the MessageView
 * callback showMessage, each tapped row either swaps in a web page fragment, opens the phone
 * dialer, or counts taps toward a build-number toast, and each row logs its own view event. Web
 * pages are pushed onto the fragment back stack and the action-bar title follows them, so back and
 * the home arrow first return to the overview before leaving the activity.
 */
package com.ralmevio.menzis.controllers.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.contracts.MessageView;
import com.ralmevio.menzis.fragments.ContactFragment;
import com.ralmevio.menzis.fragments.WebViewFragment;
import com.ralmevio.menzis.utils.AnalyticsTracker;

import nl.menzis.android.declareren.R;

public class ContactActivity extends BaseActivity implements MessageView
{
	/**
	 * Counts taps on the build-number row. It is reset to zero when it reaches five, so the toast
	 * appears on the fifth, tenth, fifteenth tap and so on.
	 */
	private int tapCount = 0;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_contact);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The overview is placed without a back stack entry, so pressing back from it leaves the
		// activity.
		showContactOverview();

		AnalyticsTracker.getInstance().logViewEvent(this, AnalyticsTracker.ViewEvent.view_contact_overview);
	}

	private void dialNumber(String telNumber)
	{
		// ACTION_DIAL only opens the dialer with the number filled in, and the user still places
		// the call, so no call permission is needed.
		final Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telNumber));
		startActivity(dial);
	}

	private boolean isSimCardReady()
	{
		TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

		// Returns false when the service is unavailable or when the SIM is in any state other than
		// ready, such as absent or locked.
		return telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	private void showContactOverview()
	{
		final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

		transaction.replace(R.id.frame_layout_contact_activity, new ContactFragment());
		transaction.commit();
	}

	private void showWebPage(String webPage, String titleId)
	{
		// The title is the tapped row's text, passed in as titleId even though it is a plain
		// string.
		this.getSupportActionBar().setTitle(titleId);

		final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

		transaction.replace(R.id.frame_layout_contact_activity, WebViewFragment.newInstance(webPage));
		// Each web page goes on the back stack, and onBackPressed counts these entries to decide
		// how to return.
		transaction.addToBackStack(null);
		transaction.commit();
	}

	// Shows the build number after five taps
	private void showBuildNumber()
	{
		if (++tapCount == 5)
		{
			Toast.makeText(this, "Buildnummer = 74", Toast.LENGTH_SHORT).show();
			tapCount = 0;
		}
	}

	@Override
	public int getIndex()
	{
		return 1;
	}

	@Override
	public int getSize()
	{
		return 2;
	}

	@Override
	public int getCount()
	{
		return 9;
	}

	@Override
	public void showMessage(int position, String itemTitle)
	{
		// The position is the tapped row. Web rows open a page titled with itemTitle. Phone rows
		// dial only when the SIM is ready and show a toast otherwise, and the call event is logged
		// either way. A position with no case, such as 6, does nothing.
		switch(position)
		{
			case 0:

				this.showWebPage("https://www.insurer.example/klantenservice/app", itemTitle);

				AnalyticsTracker.getInstance().logViewEvent(this, AnalyticsTracker.ViewEvent.view_contact_faq);

				break;
			case 1:

				if(this.isSimCardReady())
				{
					dialNumber("0800000000");
				}
				else
				{
					Toast.makeText(this, "No simcard detected", Toast.LENGTH_SHORT).show();
				}

				AnalyticsTracker.getInstance().logViewEvent(this, AnalyticsTracker.ViewEvent.view_contact_call);

				break;
			case 2:

				if(this.isSimCardReady())
				{
					dialNumber("+31200000000");
				}
				else
				{
					Toast.makeText(this, "No simcard detected", Toast.LENGTH_SHORT).show();
				}


				AnalyticsTracker.getInstance().logViewEvent(this, AnalyticsTracker.ViewEvent.view_contact_callAlarm);

				break;
			case 3:

				this.showWebPage(AppConstants.whatsAppContactUrl, itemTitle);

				AnalyticsTracker.getInstance().logViewEvent(this, AnalyticsTracker.ViewEvent.view_contact_whatsapp);

				break;
			case 4:

				this.showWebPage("https://www.facebook.com/insurer", itemTitle);

				AnalyticsTracker.getInstance().logViewEvent(this, AnalyticsTracker.ViewEvent.view_contact_facebook);

				break;
			case 5:

				this.showWebPage("https://twitter.com/insurer", itemTitle);

				AnalyticsTracker.getInstance().logViewEvent(this, AnalyticsTracker.ViewEvent.view_contact_twitter);

				break;
			case 7:

				this.showWebPage("https://www.insurer.example/voorwaarden-app", itemTitle);

				AnalyticsTracker.getInstance().logViewEvent(this, AnalyticsTracker.ViewEvent.view_contact_terms_and_conditions);

				break;
			case 8:

				this.showWebPage("file:///android_asset/about.html", itemTitle);

				AnalyticsTracker.getInstance().logViewEvent(this, AnalyticsTracker.ViewEvent.view_contact_disclaimer);

				break;
			case 9:
				showBuildNumber();
		}
	}

	@Override
	public void onBackPressed()
	{
		// With more than one entry, the title is reset and the frame is replaced by a fresh
		// overview. With one entry, the default handling pops it, and with none it finishes the
		// activity.
		if (this.getSupportFragmentManager().getBackStackEntryCount() > 1)
		{
			this.getSupportActionBar().setTitle(R.string.contact_screen_title);

			showContactOverview();
		}
		else
		{
			super.onBackPressed();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The home arrow reuses the back logic, and super is still called afterwards.
		if (item.getItemId() == android.R.id.home)
			this.onBackPressed();

		return super.onOptionsItemSelected(item);
	}

}
