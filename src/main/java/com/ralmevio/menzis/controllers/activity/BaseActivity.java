package com.ralmevio.menzis.controllers.activity;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of the app's activities. It tracks whether the activity is in the foreground, and registers
 * an activity with @Subscribe methods on the default EventBus while it is started.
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
	 * EventBus refuses a subscriber without @Subscribe methods, so only activities that declare
	 * one are registered.
	 */
	private boolean hasSubscriberMethods()
	{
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
		inForeground = false;
		super.onPause();
	}
}
