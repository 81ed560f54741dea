/*
 * Gives every activity three shared services: a foreground flag set in onResume and cleared in
 * onPause, EventBus registration between onStart and onStop for subclasses that declare @Subscribe
 * methods, and a logout that ends on the login screen with the session marked not initialized in
 * SessionManager.
 */
package com.ralmevio.menzis.controllers.activity;

import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.ConfirmCallback;
import app.callback.error.RegistrationError;

import com.ralmevio.menzis.MirovelClientProvider;
import com.ralmevio.menzis.services.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of the app's activities. It tracks whether the activity is in the foreground, registers
 * an activity with @Subscribe methods on the default EventBus while it is started, and logs the
 * user out.
 */
public abstract class BaseActivity extends AppCompatActivity
{
	private boolean inForeground = false;

	/**
	 * True between onResume and onPause.
	 */
	public boolean isInForeground()
	{
		return inForeground;
	}

	/**
	 * Logs the user out at the SDK (it revokes the access token) and returns to the login screen,
	 * which asks for the PIN again.
	 */
	public void logOut()
	{
		// Both results end on the login screen, so a failed logout at the SDK still leaves the app
		// logged out locally.
		MirovelClientProvider.getClient(this).getUserClient().registerCallback(new ConfirmCallback()
		{
			@Override
			public void onSuccess()
			{
				showLogin();
			}

			@Override
			public void onError(RegistrationError error)
			{
				Log.e("BaseActivity", "Logout failed: " + error.getMessage());
				showLogin();
			}
		});
	}

	private void showLogin()
	{
		SessionManager.getInstance().setInitialized(false);
		final Intent intent = new Intent(this, LoginActivity.class);
		// NEW_TASK with CLEAR_TASK removes every activity of the task, so back from the login
		// screen cannot return to a logged-in screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}

	/**
	 * EventBus refuses a subscriber without @Subscribe methods, so only activities that declare
	 * one are registered.
	 */
	private boolean hasSubscriberMethods()
	{
		// Walks from the runtime class up to, but not including, BaseActivity, checking every
		// declared method, private ones too; for example LoginActivity's @Subscribe onEvent
		// methods make it register.
		for (Class<?> type = getClass(); type != BaseActivity.class; type = type.getSuperclass())
		{
			for (Method method : type.getDeclaredMethods())
			{
				if (method.isAnnotationPresent(Subscribe.class))
					return true;
			}
		}
		return false;
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		if (hasSubscriberMethods())
			EventBus.getDefault().register(this);
	}

	@Override
	protected void onStop()
	{
		// Unregisters only what onStart registered, so activities without subscribers skip this.
		if (EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().unregister(this);
		super.onStop();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		inForeground = true;
	}

	@Override
	protected void onPause()
	{
		// Cleared before super.onPause, so the flag is already false while the pause runs.
		inForeground = false;
		super.onPause();
	}
}
