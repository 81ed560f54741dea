package com.ralmevio.menzis.controllers.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.callback.ActionCallback;
import app.callback.DualResultCallback;
import app.callback.EntitySetCallback;
import app.callback.error.FingerprintError;
import app.callback.error.SessionError;
import app.callback.error.ValidationError;
import com.mirovel.mobile.sdk.android.client.MirovelClient;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.MirovelClientProvider;
import com.ralmevio.menzis.contracts.StateListener;
import com.ralmevio.menzis.fragments.DigidHelpFragment;
import com.ralmevio.menzis.fragments.LandingFragment;
import com.ralmevio.menzis.fragments.LoginFingerprintFragment;
import com.ralmevio.menzis.fragments.NewClientFragment;
import com.ralmevio.menzis.fragments.NewPinFragment;
import com.ralmevio.menzis.fragments.PinFragment;
import com.ralmevio.menzis.fragments.SplashFragment;
import com.ralmevio.menzis.fragments.TourFragment;
import com.ralmevio.menzis.fragments.UserTermsFragment;
import com.ralmevio.menzis.fragments.WelcomeFragment;
import com.ralmevio.menzis.handlers.RegistrationCallbackHandler;
import com.ralmevio.menzis.models.entities.StartFPLoginEvent;
import com.ralmevio.menzis.models.entities.StartPinCreatonEvent;
import com.ralmevio.menzis.models.entities.StartPinLoginEvent;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.utils.Dialogs;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import nl.menzis.android.declareren.R;

import org.apache.commons.io.IOUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher. It hosts the login flow's fragments and moves between them when they report
 * through StateListener: splash, tour, landing, then the terms of use, or the new-client page; the
 * DigiD registration with the PIN creation and the welcome page; with a registered user the login.
 * The browser registration comes back here through the redirect URI.
 */
public class LoginActivity extends BaseActivity implements StateListener
{
	/** The SDK client that has been started in this process. */
	private static MirovelClient startedClient;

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
	 * Starts the SDK client, once per client; the start drops the profiles the Token Server no
	 * longer lists. Then the registered user profiles decide: with none the first run starts;
	 * with one the login follows. Back here later (after a logout) the started client's profiles
	 * decide. A failed start offers to try again or to leave.
	 */
	private void startClient()
	{
		final MirovelClient client = MirovelClientProvider.getClient(this);
		if (client == startedClient)
		{
			showProfiles(client.getUserClient().getProfiles());
			return;
		}
		client.getUserClient().registerMessageListener(new EntitySetCallback()
		{
			@Override
			public void onSuccess(Set<UserProfile> userProfiles)
			{
				startedClient = client;
				showProfiles(client.getUserClient().getProfiles());
			}

			@Override
			public void onError(ValidationError error)
			{
				Log.e("LoginActivity", "The SDK client did not start: " + error.getMessage());
				Dialogs.createTwoButtonDialog(LoginActivity.this, getString(R.string.something_went_wrong),
						getString(R.string.retry), getString(R.string.cancel), new Dialogs.TwoButtonListener()
				{
					@Override
					public void onPositive()
					{
						startClient();
					}

					@Override
					public void onNegative()
					{
						finish();
					}
				}).show();
			}
		});
	}

	/**
	 * With no registered user the first run starts; with one the login.
	 */
	private void showProfiles(Set<UserProfile> userProfiles)
	{
		if (userProfiles.isEmpty())
			startFirstRun();
		else
			authenticate(userProfiles.iterator().next());
	}

	/**
	 * Logs the registered user in with the preferred authenticator; the SDK asks for the PIN
	 * through PinLoginHandler. After too many wrong PINs the SDK removes the user: the PIN screen
	 * shows that last failure, whose dialog resets. When the SDK has removed the user otherwise
	 * the first run starts again.
	 */
	private void authenticate(UserProfile userProfile)
	{
		MirovelClientProvider.getClient(this).getUserClient().registerUserListener(userProfile, new DualResultCallback()
		{
			@Override
			public void onSuccess(UserProfile userProfile, CustomInfo customInfo)
			{
				openDashboard();
			}

			@Override
			public void onError(SessionError error)
			{
				Log.e("LoginActivity", "Login failed: " + error.getMessage());
				final Fragment shown = getSupportFragmentManager().findFragmentById(R.id.login_fragment_container);
				if (error.getErrorType() == 9003 && shown instanceof PinFragment)
					((PinFragment) shown).onWrongPin();
				else if (MirovelClientProvider.getClient(LoginActivity.this).getUserClient().getProfiles().isEmpty())
					startFirstRun();
			}
		});
	}

	/**
	 * The user is logged in: the app's backend calls may go ahead (AuthGate), and the dashboard
	 * takes the place of the login; a shared PDF opens the new-claim form over it.
	 */
	private void openDashboard()
	{
		SessionManager.getInstance().setInitialized(true);
		startActivity(new Intent(this, DashboardActivity.class));
		if (SessionManager.getInstance().getDeclaration().getAttachmentPdf() != null)
			startActivity(new Intent(this, DeclarationActivity.class).putExtra(AppConstants.newDeclarationKey, true));
		finish();
	}

	/**
	 * A PDF shared with the app (its stream and display name) becomes the session's claim's
	 * attachment.
	 */
	private void receiveSharedPdf(Intent intent)
	{
		if (!Intent.ACTION_SEND.equals(intent.getAction()) || !"application/pdf".equals(intent.getType()))
			return;
		final Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
		try (InputStream stream = getContentResolver().openInputStream(uri);
				Cursor cursor = getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null))
		{
			final String name = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : uri.getLastPathSegment();
			SessionManager.getInstance().getDeclaration().setAttachmentPdf(IOUtils.toByteArray(stream), name);
		}
		catch (IOException e)
		{
			Log.e("LoginActivity", "The shared PDF could not be read: " + e.getMessage());
		}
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
	 * Forgets the accepted terms, so the flow starts again from the landing page. A registered
	 * user is also deregistered (the PIN screen's reset), and then the first run starts again.
	 */
	@Override
	public void reset()
	{
		getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE).edit()
				.remove(AppConstants.userTermsAcceptedKey).apply();
		final Set<UserProfile> userProfiles = MirovelClientProvider.getClient(this).getUserClient().getProfiles();
		if (userProfiles.isEmpty())
			return;
		MirovelClientProvider.getClient(this).getUserClient().registerProfileListener(userProfiles.iterator().next(), new ActionCallback()
		{
			@Override
			public void onSuccess()
			{
				startFirstRun();
			}

			@Override
			public void onError(FingerprintError error)
			{
				Log.e("LoginActivity", "Deregistration failed: " + error.getMessage());
				startFirstRun();
			}
		});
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
	 * The user is registered: the welcome page follows.
	 */
	@Override
	public void onDestroy2()
	{
		showFragment(WelcomeFragment.newInstance(), false);
	}

	/**
	 * The welcome page is done: the dashboard follows, or the first run when the SDK has removed
	 * the user (too many wrong PINs during the fingerprint opt-in).
	 */
	@Override
	public void onRetry()
	{
		if (MirovelClientProvider.getClient(this).getUserClient().getProfiles().isEmpty())
			startFirstRun();
		else
			openDashboard();
	}

	/**
	 * The SDK asks for a new PIN during the registration.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(StartPinCreatonEvent event)
	{
		showFragment(NewPinFragment.newInstance(), false);
	}

	/**
	 * The SDK asks for the PIN to log in: the PIN screen shows, or, after a wrong PIN, says so.
	 * Over the welcome page it is the fingerprint enrolment's PIN screen.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(StartPinLoginEvent event)
	{
		final Fragment shown = this.getSupportFragmentManager().findFragmentById(R.id.login_fragment_container);
		if (event.isWrongAttempt() && shown instanceof PinFragment)
			((PinFragment) shown).onWrongPin();
		else
		{
			final PinFragment pinFragment = PinFragment.newInstance();
			pinFragment.setFingerprintEnrolment(shown instanceof WelcomeFragment);
			showFragment(pinFragment, shown instanceof WelcomeFragment);
		}
	}

	/**
	 * The fingerprint enrolment on the welcome page has ended: the PIN screen it asked for (on top of
	 * the welcome page) goes.
	 */
	@Override
	public void onProcessEnded()
	{
		if (this.getSupportFragmentManager().findFragmentById(R.id.login_fragment_container) instanceof PinFragment)
			this.getSupportFragmentManager().popBackStack();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_login);

		// After recreation the fragment manager restores the current fragment itself.
		if (savedInstanceState == null)
		{
			receiveSharedPdf(getIntent());
			showFragment(new SplashFragment(), false);
			startClient();
		}
	}

	/**
	 * The SDK asks for the fingerprint to log in: the fingerprint screen shows; after a finger the
	 * sensor does not know, it says to try again.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(StartFPLoginEvent event)
	{
		final Fragment shown = this.getSupportFragmentManager().findFragmentById(R.id.login_fragment_container);
		if (event.isStart())
			showFragment(LoginFingerprintFragment.newInstance(), false);
		else if (event.isNext() && shown instanceof LoginFingerprintFragment)
			((LoginFingerprintFragment) shown).showRetryMessage();
	}

	/**
	 * The browser hands the registration's redirect URI back here; another app a shared PDF.
	 */
	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		receiveSharedPdf(intent);
		if (intent.getData() != null)
			RegistrationCallbackHandler.handleCallbackUri(intent.getData());
	}
}
