/*
 * Runs the dashboard screen. It shows the dashboard fragment, turns the action-bar home button
 * into a QR scanner trigger, and routes the dashboard's ActionListener and logout callbacks to
 * other activities or to a logout confirmation. A scan goes out to BarcodeCaptureActivity and
 * comes back through onActivityResult. There, handleQrCode checks the decoded content and, for a
 * matching code, hands it to the user client for one-time-password authentication. An EventBus
 * StartQREvent asks the user to accept or deny and reports the answer back to the event.
 */
package com.ralmevio.menzis.controllers.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.callback.LoadCallback;
import app.callback.SaveCallback;
import app.callback.error.ResetError;
import app.callback.error.LogoutError;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.MirovelClientProvider;
import com.ralmevio.menzis.contracts.ActionListener;
import com.ralmevio.menzis.fragments.DashboardFragment;
import com.ralmevio.menzis.models.entities.StartQREvent;
import com.ralmevio.menzis.utils.Dialogs;
import com.ralmevio.menzis.utils.qrcode.qrcode.BarcodeCaptureActivity;

import java.nio.charset.StandardCharsets;

import nl.menzis.android.declareren.R;

import org.greenrobot.eventbus.Subscribe;

public class DashboardActivity extends BaseActivity implements ActionListener, DashboardFragment.DashboardLogOutListener
{

    /**
     * forceNewDeclaration is stored under newDeclarationKey. DeclarationActivity reads it to open
     * a form after loading the user (true) or the list of declarations (false), so onDelete opens
     * a form and onEdit opens the list.
     */
    private void openDeclarations(boolean forceNewDeclaration)
    {
        final Intent declarationIntent = new Intent(this, DeclarationActivity.class);

        declarationIntent.putExtra(AppConstants.newDeclarationKey, forceNewDeclaration);

        this.startActivity(declarationIntent);
    }

    private void showDashboard()
    {
        final DashboardFragment fragment = DashboardFragment.newInstance();
        final FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.dashboard_fragment_container, fragment);
        transaction.commit();

        // The home slot shows a QR icon instead of an arrow, and tapping it reaches
        // onQrScanRequested through onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_qr);

    }

    private void openPolicyPdf()
    {
        final Intent policyPdfIntent = new Intent(this, PolicyPdfActivity.class);

        this.startActivity(policyPdfIntent);
    }

    /**
     * The ActionListener callbacks have generic names, and each one here starts a fixed screen:
     * for example, onCancel opens the insurance card and onHide opens the own-risk screen.
     */
    @Override
    public void onCancel()
    {
        final Intent insuranceCard = new Intent(this, HealthInsuranceCardActivity.class);

        this.startActivity(insuranceCard);
    }

    @Override
    public void onDelete()
    {
        this.openDeclarations(true);
    }

    @Override
    public void onEdit()
    {
        this.openDeclarations(false);
    }

    @Override
    public void onHide()
    {
        this.startActivity(new Intent(this.getApplicationContext(), OwnRiskActivity.class));
    }


    @Override
    public void onLogOut()
    {
        confirmLogOut();
    }


    @Override
    public void onMore()
    {
        this.startActivity(new Intent(this.getApplicationContext(), ContactActivity.class));
    }

    @Override
    public void onPersonalInformation()
    {
        this.startActivity(new Intent(this.getApplicationContext(), PersonalInformationActivity.class));
    }

    @Override
    public void onUpdate()
    {
        this.startActivity(new Intent(this.getApplicationContext(), MyFinancesActivity.class));
    }

    @Override
    public void onView()
    {
        this.openPolicyPdf();
    }

    private void confirmLogOut() {

        // Yes calls logOut. No only closes the dialog, leaving the session as it was.
        Dialogs.createTwoButtonDialog(this, getString(R.string.log_out_dialog), getString(R.string.yes), getString(R.string.no), new Dialogs.TwoButtonListener()
        {
            @Override
            public void onNegative()
            {
            }

            @Override
            public void onPositive()
            {
                logOut();
            }
        }).show();

    }

    @Override
    public void onBackPressed()
    {
        // With one entry, the dashboard title and QR icon are restored and every entry is popped,
        // including that one, so the dashboard fragment shows again. With any other count,
        // including the bare dashboard at zero, back asks to log out instead of leaving.
        if (this.getSupportFragmentManager().getBackStackEntryCount() == 1)
        {
            this.getSupportActionBar().setTitle(R.string.title_dashboard);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_qr);

            this.getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        else
        {
            confirmLogOut();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_dashboard);
        this.getSupportActionBar().setTitle(R.string.title_dashboard);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);

        showDashboard();
    }

    /**
     * EventBus calls this for each posted StartQREvent. The user's answer goes back to the event:
     * yes to acceptCallback, no to denyCallback.
     */
    @Subscribe
    public void onEvent(final StartQREvent event){
        Dialogs.createTwoButtonDialog(this, getString(R.string.qr_succes_message), getString(R.string.yes), getString(R.string.no), new Dialogs.TwoButtonListener()
        {
            @Override
            public void onNegative()
            {
                event.denyCallback();
            }

            @Override
            public void onPositive()
            {
                event.acceptCallback();
            }
        }).show();
    }

    public void onQrScanRequested() {
        // The scanner starts only from the bare dashboard. With fragments stacked, the QR button
        // acts as back.
        if(this.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // If the current profile is not authenticated, an auth listener with empty callbacks
            // is registered first, and the scan starts in either case.
            if(MirovelClientProvider.getClient(this).getUserClient().isAuthenticated(MirovelClientProvider.getClient(this).getUserClient().getCurrentProfile()) == false)
                unregisterMobileAuth();
            // Request code 57767 is matched again in onActivityResult.
            startActivityForResult(new Intent(getApplicationContext(), BarcodeCaptureActivity.class), 57767);
        }
        else
        {
            onBackPressed();
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results with another request code or with no data, such as a cancelled scan, are
        // ignored; resultCode itself is not checked.
        if (requestCode == 57767 && data != null)
        {
            // The scanner returns a Play services vision Barcode under the "Barcode" extra, and
            // its rawValue is the scanned text.
            final com.google.android.gms.vision.barcode.Barcode barcode = (com.google.android.gms.vision.barcode.Barcode) data.getParcelableExtra("Barcode");
            handleQrCode(barcode.rawValue);
        }
    }

    public void handleQrCode(String barcodeContent) {
        try {
            // The scanned text must be Base64. Invalid input makes decode throw
            // IllegalArgumentException, which the catch below answers with the same invalid-code
            // dialog.
            final byte[] qrCodeBytes = Base64.decode(barcodeContent, Base64.DEFAULT);

            final String qrContent = new String(qrCodeBytes, StandardCharsets.UTF_8);
            // This is a plain substring test: decoded text containing both transaction_id and otp
            // counts as a match, while text with only otp gets the invalid-code dialog. The
            // original encoded text, not the decoded one, is passed on.
            if(qrContent.contains("transaction_id") && qrContent.contains("otp")) {
                Log.e("xx", "insurer qr");
                authenticateWithOtp(barcodeContent);
            } else {
                Log.e("xx", "NO insurer qr");
                Dialogs.createSingleButtonDialog(DashboardActivity.this, getString(R.string.no_valid_qr), getString(R.string.ok), new Dialogs.SingleButtonListener()
                {
                    @Override
                    public void onConfirm()
                    {

                    }
                }).show();
            }
        } catch(IllegalArgumentException e) {
            Log.e("xx", "NO insurer qr");
            Dialogs.createSingleButtonDialog(DashboardActivity.this, getString(R.string.no_valid_qr), getString(R.string.ok), new Dialogs.SingleButtonListener()
            {
                @Override
                public void onConfirm()
                {

                }
            }).show();
        }
    }

    public void authenticateWithOtp(String transactionId) {
        // On success, the continue-in-browser dialog is shown. An error is only logged, so the
        // user sees nothing.
        SaveCallback callback = new SaveCallback() {
            @Override
            public void onSuccess() {

                Log.e("xx", "Mobile auth with OTP succeeded");
                showContinueInBrowser();
            }

            @Override
            public void onError(LogoutError error) {
                Log.e("xx", "Mobile auth with OTP error:" + error.getMessage());
            }

        };
        // Despite its parameter name, this receives the whole Base64 barcode content from
        // handleQrCode.
        MirovelClientProvider.getClient(getApplicationContext()).getUserClient().registerFlowListener(transactionId,  callback);
    }

    public void unregisterMobileAuth() {
        LoadCallback callback = new LoadCallback() {
            @Override
            public void onSuccess() {

            }
            @Override
            public void onError(ResetError error) {

            }
        };

        // The callbacks do nothing, so the outcome of this registration is never reported.
        MirovelClientProvider.getClient(this).getUserClient().registerAuthListener(callback);
    }

    public void showContinueInBrowser() {
        Dialogs.createSingleButtonDialog(DashboardActivity.this, getString(R.string.qr_continue_browser), getString(R.string.ok), new Dialogs.SingleButtonListener()
        {
            @Override
            public void onConfirm()
            {

            }
        }).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Home holds the QR icon set in showDashboard, so it either starts a scan or goes back;
        // super still runs afterwards.
        if (item.getItemId() == android.R.id.home)
            this.onQrScanRequested();

        return super.onOptionsItemSelected(item);
    }
}
