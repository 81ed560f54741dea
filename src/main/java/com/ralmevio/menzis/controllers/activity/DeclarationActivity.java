/*
 * Hosts the declaration flow in one fragment container: the declaration list, a new-declaration
 * form, missing email or excasso screens, an overview, detail and full-screen photos. Fragments
 * drive it through the DeclarationView callbacks, while the declaration itself lives in
 * SessionManager. Photos are added to or removed from that declaration before the form is redrawn.
 * Starting a form first loads the user, and missing data diverts to a missing-field screen. Photos
 * come from a separate capture activity, reached directly or after a tutorial depending on a saved
 * preference, and return through onActivityResult.
 */
package com.ralmevio.menzis.controllers.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.contracts.DeclarationView;
import com.ralmevio.menzis.fragments.DeclarationOverviewFragment;
import com.ralmevio.menzis.fragments.FullScreenPhotoFragment;
import com.ralmevio.menzis.fragments.MissingFieldFragment;
import com.ralmevio.menzis.fragments.MyDeclarationsFragment;
import com.ralmevio.menzis.fragments.NewDeclarationFragment;
import com.ralmevio.menzis.fragments.PhotoTutorialFragment;
import com.ralmevio.menzis.fragments.ProcessedDeclarationFragment;
import com.ralmevio.menzis.models.entities.AttachmentPhoto;
import com.ralmevio.menzis.models.entities.ProcessedDeclaration;
import com.ralmevio.menzis.models.entities.User;
import com.ralmevio.menzis.models.entities.UserConfig;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.services.callbacks.UserDataLoader;
import com.ralmevio.menzis.utils.AnalyticsTracker;
import com.ralmevio.menzis.utils.KofaxConfig;
import com.ralmevio.menzis.utils.LicenseChecker;
import com.ralmevio.menzis.utils.Dialogs;
import com.ralmevio.menzis.utils.LoadingDialogs;

import nl.menzis.android.declareren.R;

public class DeclarationActivity extends BaseActivity implements DeclarationView
{
	/**
	 * Created in onCreate and shown while the user loads. It is dismissed on success, on error and
	 * in onDestroy.
	 */
	private ProgressDialog progressDialog;

	/**
	 * Set by showDeclarationForm, and by an OK photo result from the form restored after a
	 * recreation. removePhoto calls it, so a form must have been shown before that happens.
	 */
	private NewDeclarationFragment declarationForm;

	private void routePhotoCapture(UserConfig userConfig)
	{
		SharedPreferences preferences = getSharedPreferences(AppConstants.authenticationTag, MODE_PRIVATE);

		// The flag defaults to false, so the tutorial appears until something stores true in these
		// preferences.
		if (preferences.getBoolean("PHOTO_TUTORIAL_SCREEN_ACCEPTED", false))
			launchKofaxCapture(userConfig);
		else
			showPhotoTutorial(userConfig);
	}

	private void showLoadError(Exception exception)
	{
		progressDialog.dismiss();

		// Retry loads the user again and cancel behaves like back. The exception itself is neither
		// shown nor logged.
		final Dialog errorDialog = Dialogs.createTwoButtonDialog(this, getString(R.string.something_went_wrong), getString(R.string.retry), getString(R.string.cancel), new Dialogs.TwoButtonListener()
		{
			@Override
			public void onNegative()
			{
				DeclarationActivity.this.onBackPressed();
			}

			@Override
			public void onPositive()
			{
				DeclarationActivity.this.loadUserAndShow(false);
			}
		});

		errorDialog.show();
	}

	private void launchKofaxCapture(UserConfig userConfig)
	{
		// With an invalid license nothing is started and only a log line is written, so the tap
		// has no visible effect.
		boolean licenseValid = new LicenseChecker().isLicenseValid();

		if (licenseValid)
		{
			Intent intent = new Intent(this, CapturePickPhotoActivity.class);
            intent.putExtra(KofaxConfig.configPrefsName, userConfig.getKofaxConfig().getImagePerfectionProfile());

			// Request code 2; onActivityResult does not check it and handles any returned result.
			this.startActivityForResult(intent, 2);
		}
		else
		{
			Log.e("DeclarationActivity", "KOFAX INIT ERROR");
		}
	}

	private void removePhoto(AttachmentPhoto photoToRemove)
	{
		// The photo list is changed in the session declaration first and the form is then asked to
		// redraw, the same order onActivityResult uses when adding.
		SessionManager.getInstance().getDeclaration().getAttachmentPhotos().remove(photoToRemove);

		this.declarationForm.refreshViews();
	}

	private void showEmailFragment(boolean excassoAvailable)
	{
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.declaration_fragment_container, MissingFieldFragment.newInstance(MissingFieldFragment.MissingFieldType.EMAIL, excassoAvailable));
		// commitAllowingStateLoss is used because this runs from the asynchronous user-load
		// callback. That callback may arrive after the activity state is saved, when a plain
		// commit would throw.
		transaction.commitAllowingStateLoss();
	}

	private void showExcassoFragment()
	{
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.declaration_fragment_container, MissingFieldFragment.newInstance(MissingFieldFragment.MissingFieldType.EXCASSO_NUMBER, true));
		transaction.commitAllowingStateLoss();
	}

	private void showPhotoFragment(AttachmentPhoto photoToShow, boolean submitted)
	{
		FullScreenPhotoFragment photoFragment = FullScreenPhotoFragment.newInstance(photoToShow, submitted);

		FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

		// The photo is added over the current fragment rather than replacing it, so back removes
		// the photo and reveals the untouched screen beneath.
		transaction.add(R.id.declaration_fragment_container, photoFragment);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	private void loadUserAndShow(boolean savedForm)
	{
		this.progressDialog.show();

		SessionManager.getInstance().getAppHelper().loadUser(this, new UserDataLoader.UserDataCallback()
		{
			@Override
			public void onError(Exception exception)
			{
				DeclarationActivity.this.showLoadError(exception);
			}

			@Override
			public void onUserData(User user)
			{
				// Missing email goes to the email screen, which is told whether excasso is
				// present. Email present but no excasso goes to the excasso screen. Both present
				// shows the form. The dialog closes only after the transaction is queued.
				if (!user.isEmailAvailable())
					showEmailFragment(user.isExcassoNumberAvailable());
				else if (!user.isExcassoNumberAvailable())
					showExcassoFragment();
				else
					showDeclarationForm(null, savedForm);

				progressDialog.dismiss();
			}
		});
	}

	private void showDeclarationList()
	{
		final MyDeclarationsFragment myDeclarationsFragment = MyDeclarationsFragment.newInstance();
		final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

		transaction.replace(R.id.declaration_fragment_container, myDeclarationsFragment);
		transaction.commit();
	}

	private void showDeclarationForm(String excassoNumber, boolean savedForm)
	{
		// Kept in the field so photo results and removals can redraw this instance. excassoNumber
		// is null when called from loadUserAndShow or onNewIntent.
		declarationForm = NewDeclarationFragment.newInstance(excassoNumber);

		final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

		transaction.replace(R.id.declaration_fragment_container, declarationForm);
		transaction.commitAllowingStateLoss();
	}

	private void showPhotoTutorial(UserConfig userConfig)
	{
		Fragment fragment = PhotoTutorialFragment.newInstance(userConfig);
		FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

		transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
		// The tag lets onActivityResult find and remove the tutorial once the capture activity
		// returns.
		transaction.add(R.id.declaration_fragment_container, fragment, "PHOTO_TUTORIAL_FRAGMENT_ID");
		transaction.addToBackStack(null);
		transaction.commit();
	}

	private void showDeclarationDetail(ProcessedDeclaration processedDeclaration)
	{
		final ProcessedDeclarationFragment detailFragment = ProcessedDeclarationFragment.newInstance(processedDeclaration);
		final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

		transaction.add(R.id.declaration_fragment_container, detailFragment);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	private void showDeclarationHome()
	{
		FragmentManager manager = this.getSupportFragmentManager();

		// popBackStack is asynchronous, so the count does not change inside the loop and one pop
		// is queued per entry. All of them run before the replace below.
		for (int i = 0; i < manager.getBackStackEntryCount(); ++i)
			manager.popBackStack();

		DeclarationOverviewFragment overviewFragment = DeclarationOverviewFragment.newInstance(SessionManager.getInstance().getDeclaration());

		FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

		transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
		transaction.replace(R.id.declaration_fragment_container, overviewFragment);
		transaction.commit();
	}

	@Override
	public void showDeclaration(ProcessedDeclaration declaration)
	{
		this.showDeclarationDetail(declaration);
	}

	@Override
	public void showOverview()
	{
		this.showDeclarationHome();
	}

	@Override
	public void openPhoto(AttachmentPhoto photo, boolean submitted)
	{
		this.showPhotoFragment(photo, submitted);
	}

	@Override
	public void capturePhoto(UserConfig userConfig)
	{
		this.routePhotoCapture(userConfig);
	}

	@Override
	public void askExcassoNumber()
	{
		this.showExcassoFragment();
	}

	@Override
	public void startNewDeclaration()
	{
		this.loadUserAndShow(true);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		FragmentManager fragmentManager = this.getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// The tutorial, if present, is removed on every result, OK or not, so returning from
		// capture lands on the screen beneath it.
		Fragment fragment = fragmentManager.findFragmentByTag("PHOTO_TUTORIAL_FRAGMENT_ID");

		if (fragment != null)
		{
			fragmentTransaction.remove(fragment);
			fragmentTransaction.commitAllowingStateLoss();
		}

		if (resultCode == Activity.RESULT_OK)
		{
			// The captured photo arrives under "PHOTO" and joins the session declaration before
			// the form is redrawn.
			AttachmentPhoto resultPhoto = (AttachmentPhoto) data.getExtras().get("PHOTO");
			SessionManager.getInstance().getDeclaration().addPhoto(resultPhoto);

			// After the activity is recreated, the field is null even though the fragment manager
			// restored the form, so the restored NewDeclarationFragment is looked up and adopted.
			if (declarationForm == null)
				for (Fragment restored : fragmentManager.getFragments())
					if (restored instanceof NewDeclarationFragment)
						declarationForm = (NewDeclarationFragment) restored;

			declarationForm.refreshViews();
		}
	}


	@Override
	public void onBackPressed()
	{
		// Leaving always drops the attachment PDF from the session declaration and marks the
		// intent as no longer asking for a new declaration.
		SessionManager.getInstance().getDeclaration().clearAttachmentPdf();
		getIntent().putExtra(AppConstants.newDeclarationKey, false);

		// When this activity is the task root, back opens a fresh dashboard instead of leaving the
		// app.
		if (this.isTaskRoot())
		{
			Intent intent = new Intent(this, DashboardActivity.class);
			this.finish();

			startActivity(intent);
		}
		else
		{
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.setContentView(R.layout.activity_declaration);

		this.progressDialog = LoadingDialogs.createLoadingDialog(this);

		// A newDeclarationKey of true, as set by DashboardActivity.openDeclarations, loads the
		// user and opens a form; false or missing shows the list.
		if (this.getIntent().getExtras().getBoolean(AppConstants.newDeclarationKey, false))
		{
			this.getSupportActionBar().setTitle(R.string.title_declaration);
			this.loadUserAndShow(false);
		}
		else
		{
			this.getSupportActionBar().setTitle(R.string.title_my_declarations);
			showDeclarationList();

			AnalyticsTracker.getInstance().logViewEvent(this, AnalyticsTracker.ViewEvent.view_my_declarations);
		}
	}

	@Override
	public void onDestroy()
	{
		// A dialog still showing is dismissed here so it does not outlive the activity's window.
		if (this.progressDialog != null && this.progressDialog.isShowing())
			this.progressDialog.dismiss();

		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);

		FragmentManager fragmentManager = this.getSupportFragmentManager();

		// This is the same queued pop loop as showDeclarationHome, so a new intent clears the
		// stack and then shows an empty form.
		for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i)
			fragmentManager.popBackStack();

		showDeclarationForm(null, false);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The home arrow acts as back. The return below runs for every item, whatever its
		// indentation suggests.
		if(item.getItemId() == android.R.id.home)
			this.onBackPressed();
			return super.onOptionsItemSelected(item);
	}

	@Override
	public void openAttachmentPdf()
	{
		Intent intent = new Intent(this, NewAttachmentPdf.class);
		this.startActivity(intent);
	}


	@Override
	public void openDeclarationForm(String excassoNumber)
	{
		// Unlike loadUserAndShow, this skips the user load and passes the given excasso number
		// straight to the form.
		this.showDeclarationForm(excassoNumber, true);
	}

	/**
	 * deletePhoto removes the given photo from the declaration.
	 */
	@Override
	public void deletePhoto(AttachmentPhoto photo)
	{
		this.removePhoto(photo);
	}

}
