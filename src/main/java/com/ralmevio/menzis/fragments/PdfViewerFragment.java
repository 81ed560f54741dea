/*
 * Shows a PDF page by page as a bitmap in a zoomable image view: a policy document, a processed
 * declaration attachment, or a new attachment held in the session, chosen by the TYPE argument.
 * Loaded PDFs are Base64-decoded and session attachments are taken as raw bytes. Either way the
 * bytes go to a file in the app cache, which PdfRenderer opens and showPage draws. Rendering waits
 * for both storage permissions, and onRequestPermissionsResult resumes it. The instance is
 * retained, so pdf and pageIndex survive a configuration change, and onDetach closes the renderer
 * and deletes the cache file.
 */
package com.ralmevio.menzis.fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralmevio.menzis.AppConstants;
import com.ralmevio.menzis.managers.PdfDeclarationLoader;
import com.ralmevio.menzis.managers.PdfLoader;
import com.ralmevio.menzis.models.entities.Document;
import com.ralmevio.menzis.models.entities.Pdf;
import com.ralmevio.menzis.services.SessionManager;
import com.ralmevio.menzis.utils.Dialogs;
import com.ralmevio.menzis.utils.LoadingDialogs;
import com.ralmevio.menzis.utils.TouchImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import nl.menzis.android.declareren.R;

import org.json.JSONObject;

import retrofit2.Response;

public class PdfViewerFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Decides in onViewCreated where the PDF comes from, which toolbar title is shown and which
     * one-time info popup appears.
     */
    public enum ViewerType {
        POLICY,
        PROCESSED_DECLARATION_ATTACHMENT,
        NEW_ATTACHMENT
    }

    private static final String TAG = PdfViewerFragment.class.getSimpleName();
    /**
     * Bundle key under which both newInstance overloads store the ViewerType that onViewCreated
     * reads back.
     */
    private static String TYPE_KEY = "TYPE";

    private TouchImageView imageView;
    private Button nextButton, previousButton;
    /**
     * The renderer, its read-only descriptor on cacheFile and the single open page are all closed
     * in releaseResources, page first.
     */
    private PdfRenderer pdfRenderer;
    private ParcelFileDescriptor fileDescriptor;
    private PdfRenderer.Page currentPage;
    /**
     * Index of the page last shown, written by updateNavigationButtons. A later render starts from
     * it, so a re-render after rotation shows the same page again.
     */
    private int pageIndex = 0;
    /**
     * Holds the loaded policy or processed attachment and stays null for a new attachment;
     * onRequestPermissionsResult uses this to tell the sources apart.
     */
    private Pdf pdf;
    /**
     * Package-private so AttachmentLoadCallback can dismiss it.
     */
    ProgressDialog progressDialog;
    /**
     * File in the app cache that the current PDF was written to; it is shared through FileProvider
     * and deleted on detach.
     */
    private File cacheFile;
    String documentName;

    /**
     * Must run after a render has set cacheFile. The authority string has to match a FileProvider
     * the app declares, or getUriForFile throws.
     */
    public void shareDocument() {
        if (cacheFile.exists()) {
            Uri uri = FileProvider.getUriForFile(getActivity(), "nl.menzis.android.declareren", cacheFile);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);

            shareIntent.setType("application/pdf");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, "Email:"));
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pdf_viewer, container, false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so a PDF already loaded is rendered
        // again in onViewCreated rather than fetched again.
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created for each new view because the dialog is bound to the current activity.
        progressDialog = LoadingDialogs.createLoadingDialog(getActivity());

        imageView = view.findViewById(R.id.image);
        previousButton = view.findViewById(R.id.previous);
        nextButton = view.findViewById(R.id.next);

        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // Without arguments nothing is loaded and only the empty layout shows.
        Bundle bundle = getArguments();
        if (bundle != null) {
            ViewerType type = (ViewerType) bundle.getSerializable(TYPE_KEY);
            switch (type) {
                case POLICY:
                    setupToolbar(view, R.string.policy_doc);
                    // pdf is already set when a retained instance gets a new view, so the download
                    // is skipped and the held bytes are rendered again.
                    if (pdf == null) {
                        loadPolicy(getActivity());
                    } else {
                        if (hasStoragePermissions()) {
                            renderDocument(getActivity(), pdf.getDocument());
                        } else {
                            requestStoragePermissions();
                        }
                    }
                    break;
                case PROCESSED_DECLARATION_ATTACHMENT:
                    setupToolbar(view, R.string.attachment_title);
                    if (pdf == null) {
                        // The id and year come from the second newInstance overload.
                        loadAttachment(getActivity(), bundle.getString("id"), bundle.getString("year"));
                    } else {
                        if (hasStoragePermissions()) {
                            renderDocument(getActivity(), pdf.getDocument());
                            showProcessDeclarationPopupOnce();
                        } else {
                            requestStoragePermissions();
                        }
                    }
                    break;
                case NEW_ATTACHMENT:
                    setupToolbar(view, R.string.title_declaration);
                    // A new attachment is read from the session on every render, so no pdf is kept
                    // for it.
                    if (hasStoragePermissions()) {
                        renderAttachment();
                        showDeclarationPopupOnce();
                    } else {
                        requestStoragePermissions();
                    }
                    break;
            }
        }

    }

    private void showAttachmentInfo() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(InfoDialogFragment.InfoDialogType.ATTACHMENT);
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // commitAllowingStateLoss lets the dialog be added even when a load callback arrives after
        // the activity has saved its state, where commit would throw.
        ft.add(infoDialogFragment, "ATTACHMENT_DIALOG_INFO_FRAGMENT_TAG");

        ft.commitAllowingStateLoss();
    }

    private void showPolicyInfo() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(InfoDialogFragment.InfoDialogType.POLICY);
        FragmentTransaction ft = fragmentManager.beginTransaction();

        ft.add(infoDialogFragment, "POLICY_DIALOG_INFO_FRAGMENT_TAG");

        ft.commitAllowingStateLoss();
    }

    /**
     * Base64-decodes the document data, writes it to a cache file named after the document, opens
     * that file read-only and shows the page at pageIndex. A name that leaves the cache directory,
     * or a failure to open the file, ends the render with nothing drawn.
     */
    final void renderDocument(Context context, Document document) {
        byte[] buffer = Base64.decode(document.getData(), Base64.DEFAULT);

        File cacheDir = context.getCacheDir();
        try {
            cacheFile = cacheFileFor(cacheDir, document.getDocumentname());
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // The bytes are written each time, replacing any file left under the same name.
        try {
            FileOutputStream out = new FileOutputStream(cacheFile, false);
            out.write(buffer);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            fileDescriptor = ParcelFileDescriptor.open(cacheFile, ParcelFileDescriptor.MODE_READ_ONLY);

            if (fileDescriptor != null) {
                pdfRenderer = new PdfRenderer(fileDescriptor);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // pageIndex is 0 on a first load and the last viewed page on a re-render.
        showPage(pageIndex);
    }

    /**
     * Follows the same steps as renderDocument, but takes the bytes and the file name unencoded
     * from the session declaration's attachment PDF.
     */
    private void renderAttachment() {
        byte[] buffer = SessionManager.getInstance().getDeclaration().getAttachmentPdf().getPdfFileInBytes();

        File cacheDir = getContext().getCacheDir();
        try {
            cacheFile = cacheFileFor(cacheDir, SessionManager.getInstance().getDeclaration().getAttachmentPdf().getPdfFilename());
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        try {
            FileOutputStream out = new FileOutputStream(cacheFile, false);
            out.write(buffer);

            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            fileDescriptor = ParcelFileDescriptor.open(cacheFile, ParcelFileDescriptor.MODE_READ_ONLY);

            if (fileDescriptor != null) {
                pdfRenderer = new PdfRenderer(fileDescriptor);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        showPage(pageIndex);
    }

    /**
     * Resolves name inside cacheDir and rejects any name whose canonical path leaves it. With
     * cacheDir /c, "a.pdf" gives /c/a.pdf, which starts with "/c/" and passes; "../a.pdf" gives
     * /a.pdf and throws IOException. The appended separator also rejects a sibling directory such
     * as /cache2 when cacheDir is /cache.
     */
    private static File cacheFileFor(File cacheDir, String name) throws IOException {
        File file = new File(cacheDir, name);
        String base = cacheDir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(base)) {
            throw new IOException("Invalid document name: " + name);
        }
        return file;
    }

    private void setupToolbar(View view, int titleId) {
        Toolbar toolbar = view.findViewById(R.id.pdf_viewer_toolbar);
        int orientation = getResources().getConfiguration().orientation;

        // We don't want to show this toolbar when in landscape mode.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toolbar.setVisibility(View.GONE);
            return;
        }

        toolbar.setTitle(titleId);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Shows the attachment info dialog the first time a new attachment is viewed, then sets a flag
     * in the authenticationTag preferences so later calls skip it. The three popup methods use
     * separate keys, so each source gets its own first-time popup even where two of them show the
     * same dialog.
     */
    private void showDeclarationPopupOnce() {
        SharedPreferences sharedPreferences =
                getActivity().getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE);

        if (!sharedPreferences.getBoolean("DECLARATION_POPUP_SHOWN", false)) {
            showAttachmentInfo();

            SharedPreferences.Editor policyEditor = sharedPreferences.edit();

            policyEditor.putBoolean("DECLARATION_POPUP_SHOWN", true);
            policyEditor.apply();
        }
    }

    private void showPolicyPopupOnce() {
        SharedPreferences sharedPreferences =
                getActivity().getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE);

        if (!sharedPreferences.getBoolean("POLICY_POPUP_SHOWN", false)) {
            showPolicyInfo();

            SharedPreferences.Editor policyEditor = sharedPreferences.edit();

            policyEditor.putBoolean("POLICY_POPUP_SHOWN", true);
            policyEditor.apply();
        }
    }

    /**
     * Package-private so AttachmentLoadCallback can call it after a successful load; it works like
     * showDeclarationPopupOnce under its own key.
     */
    final void showProcessDeclarationPopupOnce() {
        SharedPreferences sharedPreferences =
                getActivity().getSharedPreferences(AppConstants.authenticationTag, Context.MODE_PRIVATE);

        if (!sharedPreferences.getBoolean("PROCESS_DECLARATION_POPUP_SHOWN", false)) {
            showAttachmentInfo();

            SharedPreferences.Editor editor = sharedPreferences.edit();

            editor.putBoolean("PROCESS_DECLARATION_POPUP_SHOWN", true);
            editor.apply();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed here so the dialog window does not outlive the activity it was created with.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        try {
            // With a retained instance onDetach also runs on a configuration change, so the
            // renderer and cache file are released then as well. onViewCreated later writes the
            // file again from its source.
            releaseResources();
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.onDetach();
    }

    /**
     * Used only by the policy path: retry reloads the policy and cancel leaves the screen. A null
     * title is passed when no server error text is available.
     */
    private void showErrorDialog(String error, String errorDescription) {
        Dialogs.TwoButtonListener callback = new Dialogs.TwoButtonListener() {
            @Override
            public void onPositive() {
                loadPolicy(getActivity());
            }

            @Override
            public void onNegative() {
                getActivity().onBackPressed();
            }
        };

        Dialogs.createTitledTwoButtonDialog(getActivity(), error, errorDescription,
                getString(R.string.retry), getString(R.string.cancel), callback)
                .show();
    }

    // ------------------------------------------------------------------------
    // BEGIN: RENDER
    // ------------------------------------------------------------------------
    private void showPage(int pageNumber) {
        // An index past the last page is ignored, and the current page stays shown.
        if (pdfRenderer.getPageCount() <= pageNumber) {
            return;
        }
        // Close current page before opening another one.
        if (null != currentPage) {
            // PdfRenderer allows only one open page at a time, and opening a second one throws.
            currentPage.close();
        }
        // Open page and render
        currentPage = pdfRenderer.openPage(pageNumber);
        // Pages are rendered at twice their size in points. A 600 by 800 page gives a 1200 by 1600
        // bitmap, about 7.7 MB at four bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(currentPage.getWidth() * 2, currentPage.getHeight() * 2, Bitmap.Config.ARGB_8888);

        // A null clip and transform make the page fill the whole bitmap.
        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

        imageView.setImageBitmap(bitmap);
        imageView.setScrollPosition(0.5f, 0f);
        updateNavigationButtons();
    }

    /**
     * Also writes pageIndex back, and later renders start from it. With 3 pages at index 2,
     * previous is enabled and next is disabled because 3 < 3 is false; a one-page PDF disables
     * both buttons.
     */
    private void updateNavigationButtons() {
        // Enable/Disable buttons depending on the current page.
        int index = currentPage.getIndex();
        pageIndex = index;
        int pageCount = pdfRenderer.getPageCount();
        previousButton.setEnabled(index != 0);
        nextButton.setEnabled((index + 1) < pageCount);
    }
    // ------------------------------------------------------------------------
    // END: RENDER
    // ------------------------------------------------------------------------


    @Override
    public void onClick(View v) {
        // Zoom is reset on every click before the button is checked, even for a click that changes
        // no page.
        imageView.resetZoom();

        PdfRenderer.Page page;
        int index;

        switch (v.getId()) {
            case R.id.previous:
                page = currentPage;
                // No page is open before the first render, so clicks are ignored until then.
                if (page == null)
                    return;
                // Index -1 is not reached through the button, since updateNavigationButtons
                // disables it at index 0; an index past the end is dropped by showPage.
                index = page.getIndex() - 1;
                break;
            case R.id.next:
                page = currentPage;
                if (page == null)
                    return;
                index = page.getIndex() + 1;
                break;
            default:
                return;
        }

        showPage(index);
    }


    /**
     * Both read and write external storage must be granted; if either is missing this returns
     * false and rendering waits for a permission request.
     */
    final boolean hasStoragePermissions() {
        boolean permissionWrite = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean permissionRead = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        if (permissionWrite && permissionRead) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode,  permissions,  grantResults);

        switch(requestCode) {
            // Code 0 matches the request made in requestStoragePermissions.
            case 0:
                if (hasStoragePermissions()) {
                    // A set pdf means a policy or processed attachment was loaded; otherwise the
                    // new attachment in the session is rendered.
                    if (pdf != null) {
                        renderDocument(getActivity(), pdf.getDocument());
                    } else {
                        renderAttachment();
                    }
                } else {
                    // A denial of either permission shows a dialog that leads to the app's
                    // settings page.
                    showStoragePermissionDenied();
                }
                break;
        }
    }

    /**
     * The open page must close before its renderer. The cache file is then deleted, so the next
     * render writes it again.
     */
    private void releaseResources() throws IOException {
        if (null != currentPage) {
            currentPage.close();
            currentPage = null;
        }
        if (null != pdfRenderer) {
            pdfRenderer.close();
        }
        if (null != fileDescriptor) {
            fileDescriptor.close();
        }
        if (null != cacheFile) {
            cacheFile.delete();
        }
    }

    /**
     * Shows the loading dialog, then gives the loader a new AttachmentLoadCallback holding id and
     * year, so a failed load can be retried with the same values. Package-private so
     * RetryDialogCallback can call it.
     */
    final void loadAttachment(Context context, String id, String year) {
        progressDialog.show();
        PdfDeclarationLoader pdfLoader = new PdfDeclarationLoader();
        pdfLoader.load(context, id, year, new AttachmentLoadCallback(this, context, id, year));
    }

    /**
     * Fetches the policy PDF, and every outcome dismisses the loading dialog first. In onResponse,
     * a 404 whose JSON body has a non-empty error and error_description shows those texts. Any
     * other code, a body missing either field, or a body that fails to parse shows the generic
     * policy message.
     */
    private void loadPolicy(Context context) {
        progressDialog.show();
        PdfLoader pdfLoader = new PdfLoader();
        pdfLoader.load(context, new PdfLoader.PdfCallback() {
            @Override
            public void onResponse(Response<Pdf> response) {
                progressDialog.dismiss();
                if (response.code() == 404) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String errorDescription = jsonObject.getString("error_description");
                        String error = jsonObject.getString("error");
                        if (!errorDescription.isEmpty() && !error.isEmpty()) {
                            showErrorDialog(error, errorDescription);
                        } else {
                            showErrorDialog(null, getString(R.string.policy_not_available));
                        }
                    } catch (Exception e) {
                        showErrorDialog(null, getString(R.string.policy_not_available));
                    }
                } else {
                    showErrorDialog(null, getString(R.string.policy_not_available));
                }
            }

            @Override
            public void onSuccess(Pdf pdf) {

                progressDialog.dismiss();

                setPdf(pdf);

                documentName = pdf.getDocument().getDocumentname();

                showPolicyPopupOnce();

                if (hasStoragePermissions()) {
                    renderDocument(context, pdf.getDocument());
                } else {
                    requestStoragePermissions();
                }
            }

            @Override
            public void onError(Exception ex) {
                progressDialog.dismiss();
                showErrorDialog(null, getString(R.string.policy_not_available));
            }
        });
    }

    final void requestStoragePermissions() {
        // Runtime permission requests start at API 23; below that, permissions are granted at
        // install and nothing is asked.
        if (Build.VERSION.SDK_INT >= 23) {
            getActivity().getPackageManager().getInstalledPackages(0);

            boolean permissionWrite = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean permissionRead = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            if (!(permissionWrite && permissionRead)) {
                // Both permissions are requested together under code 0, which
                // onRequestPermissionsResult checks.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }
        }
    }

    /**
     * Stores only the type, which is all the policy and new-attachment views read.
     */
    public static PdfViewerFragment newInstance(ViewerType type) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE_KEY, type);
        PdfViewerFragment fragment = new PdfViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores the id and year that the processed-attachment view passes to loadAttachment.
     */
    public static PdfViewerFragment newInstance(ViewerType type, String id, String year) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE_KEY, type);
        args.putString("id", id);
        args.putString("year", year);
        PdfViewerFragment fragment = new PdfViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The positive button opens this app's system details settings, where storage access can be
     * granted; cancel only closes the dialog.
     */
    private void showStoragePermissionDenied() {
        Log.v(TAG, "noPermissionGranted");
        Dialogs.TwoButtonListener callback = new Dialogs.TwoButtonListener() {
            @Override
            public void onPositive() {
                Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                startActivity(i);
            }

            @Override
            public void onNegative() {
            }
        };
        Dialogs.createTwoButtonDialog(getContext(), getString(R.string.please_enable_storage_permissions), getString(R.string.ok), getString(R.string.cancel), callback).show();
    }

    /**
     * Public so the load callbacks can set the PDF that onRequestPermissionsResult and later
     * re-renders depend on.
     */
    public void setPdf(Pdf pdf) {
        this.pdf = pdf;
    }
}
