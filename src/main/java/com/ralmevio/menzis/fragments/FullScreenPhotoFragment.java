/*
 * Displays one attachment photo full-screen in a zoomable image view. newInstance packs the photo
 * and a submitted flag into the arguments bundle, and onViewCreated reads them back. For
 * declarations that are not yet submitted, an options menu offers a remove action. After a yes/no
 * confirmation, that action asks the host DeclarationView to delete the photo and goes back.
 */
package com.ralmevio.menzis.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralmevio.menzis.contracts.DeclarationView;
import com.ralmevio.menzis.models.entities.AttachmentPhoto;
import com.ralmevio.menzis.utils.Dialogs;
import com.ralmevio.menzis.utils.TouchImageView;

import nl.menzis.android.declareren.R;

public class FullScreenPhotoFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read in onViewCreated; both sides must use the same
     * constants.
     */
    private final static String PHOTO_KEY = "PHOTO_INDEX_KEY";
    private final static String IS_SUBMITTED_KEY = "IS_SUBMITTED_KEY";

    private DeclarationView listener;
    private boolean submitted;

    private TouchImageView imageView;
    private AttachmentPhoto photo;

    /**
     * Loads the full-size bitmap through the photo with the current context, then enables pinch
     * zoom on the TouchImageView.
     */
    private void showPhoto(AttachmentPhoto photo) {
        final Bitmap bitmap = photo.getFullSizePhoto(getContext());
        imageView.setImageBitmap(bitmap);
        imageView.setZoomEnabled(true);
    }

    /**
     * Empty public constructor so the framework can recreate the fragment; the arguments bundle is
     * restored with it, so photo and flag come back too.
     */
    public FullScreenPhotoFragment() {
    }

    /**
     * The photo goes in as a Parcelable, so it is read back with getParcelable and a cast.
     */
    public static FullScreenPhotoFragment newInstance(AttachmentPhoto photo, boolean submitted) {
        final Bundle args = new Bundle();
        args.putParcelable(PHOTO_KEY, photo);
        args.putBoolean(IS_SUBMITTED_KEY, submitted);
        final FullScreenPhotoFragment fragment = new FullScreenPhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * On "yes" the photo is deleted through the listener first, then onBackPressed leaves this
     * screen; "no" only closes the dialog.
     */
    private void confirmRemovePhoto() {
        Dialogs.createTwoButtonDialog(getContext(), getString(R.string.confirm_remove_photo),
                getString(R.string.yes), getString(R.string.no), new Dialogs.TwoButtonListener() {
                    @Override
                    public void onPositive() {
                        listener.deletePhoto(photo);
                        getActivity().onBackPressed();
                    }

                    @Override
                    public void onNegative() {
                        // Just let it close
                    }
                }).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DeclarationView) {
            listener = (DeclarationView) context;
        } else {
            Log.v("FullScreenPhotoFragment", "Must implement listener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fullscreen_photo_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_fullscreen, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the remove item is handled here; super's result is still returned, so other items
        // keep their normal handling.
        if (item.getItemId() == R.id.menu_remove_photo_button) {
            confirmRemovePhoto();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the info item while this fragment is showing.
        final MenuItem menuItem = menu.findItem(R.id.menu_info);
        menuItem.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.title_declaration));

        imageView = view.findViewById(R.id.photo_image_fullscreen_view);

        Bundle bundle = getArguments();
        // Without arguments, photo stays null and no image is shown.
        if (bundle != null) {
            photo = (AttachmentPhoto)bundle.getParcelable(PHOTO_KEY);
            submitted = bundle.getBoolean(IS_SUBMITTED_KEY);

            // The menu is enabled only for unsubmitted declarations: submitted=true gives no menu,
            // so the photo cannot be removed.
            setHasOptionsMenu(!submitted);
            showPhoto(photo);
        }
    }
}
