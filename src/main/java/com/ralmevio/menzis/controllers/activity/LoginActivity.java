package com.ralmevio.menzis.controllers.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.callback.EntitySetCallback;
import app.callback.error.ValidationError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.MirovelClientProvider;
import com.ralmevio.menzis.contracts.StateListener;
import com.ralmevio.menzis.fragments.DigidHelpFragment;
import com.ralmevio.menzis.fragments.LandingFragment;
import com.ralmevio.menzis.fragments.NewClientFragment;
import com.ralmevio.menzis.fragments.SplashFragment;
import com.ralmevio.menzis.fragments.TourFragment;
import com.ralmevio.menzis.fragments.UserTermsFragment;

import java.util.Set;

import nl.menzis.android.declareren.R;

/**
 * The launcher. It hosts the login flow's fragments and moves between them when they report
 * through StateListener: splash, tour, landing, then the terms of use, or the new-client page.
 */
public class LoginActivity extends BaseActivity implements StateListener
{
	private boolean busy = false;

	/**
	 * Puts the fragment in the container, on the back stack when back should return to the
	 * current one.
	 */
	private void showFragment(Fragment fragment, boolean addToBackStack)
	{
		final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.login_fragment_container, fragment);
		if (addToBackStack)
			transaction.addToBackStack(null);
		transaction.commit();
	}

	/**
	 * Starts the SDK client, which gives the registered user profiles: with none the first run starts; with one the
	 * login follows from here.
	 */
	private void startClient()
	{
		MirovelClientProvider.getClient(this).getUserClient().registerMessageListener(new EntitySetCallback()
		{
			@Override
			public void onSuccess(Set<UserProfile> userProfiles)
			{
				if (userProfiles.isEmpty())
					startFirstRun();
			}

			@Override
			public void onError(ValidationError error)
			{
				Log.e("LoginActivity", "The SDK client did not start: " + error.getMessage());
			}
		});
	}

	/**
	 * With no user registered the first run starts: the tour, then the landing page.
	 */
	private void startFirstRun()
	{
		showFragment(TourFragment.newInstance(), false);
	}

	@Override
	public void setBusy(boolean busy)
	{
		this.busy = busy;
	}

	@Override
	public void onTourFinished()
	{
		showFragment(LandingFragment.newInstance(), false);
	}

	@Override
	public void onNewClient()
	{
		showFragment(NewClientFragment.newInstance(), true);
	}

	@Override
	public void onNewClientClosed()
	{
		this.getSupportFragmentManager().popBackStack();
	}

	@Override
	public void onLeave()
	{
		showFragment(UserTermsFragment.newInstance(), true);
	}

	/**
	 * Forgets the accepted terms, so the flow starts again from the landing page.
	 */
	@Override
	public void reset()
	{
		getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE).edit()
				.remove(AppConstants.userTermsAcceptedKey).apply();
	}

	/**
	 * The terms are accepted: DigiD registration follows.
	 */
	@Override
	public void onFinish()
	{
		showFragment(new DigidHelpFragment(), true);
	}

	/**
	 * The user is registered; the welcome page follows from here.
	 */
	@Override
	public void onDestroy2()
	{
	}

	/**
	 * The welcome page is done; the dashboard follows from here.
	 */
	@Override
	public void onRetry()
	{
	}

	/**
	 * The fingerprint enrolment on the welcome page has ended.
	 */
	@Override
	public void onProcessEnded()
	{
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_login);

		// After recreation the fragment manager restores the current fragment itself.
		if (savedInstanceState == null)
		{
			showFragment(new SplashFragment(), false);
			startClient();
		}
	}
}
