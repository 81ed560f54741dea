/*
 * A dialog that pages through a list of information pages. newInstance stores an
 * InformationDialogContentList, and onViewCreated hands it to a pager adapter that builds one
 * ContentFragment per entry, then links a tab strip to the pager. The next arrow moves forward one
 * page and the close text dismisses the dialog. updateButtons swaps the two so that only the last
 * page shows close. onStart stretches the dialog window to full width.
 */
package com.ralmevio.menzis.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralmevio.menzis.models.entities.InformationDialogContent;
import com.ralmevio.menzis.models.entities.InformationDialogContentList;
import com.ralmevio.menzis.utils.CustomViewPager;

import nl.menzis.android.declareren.R;

public class InformationDialogFragment extends DialogFragment implements ViewPager.OnPageChangeListener {

    /**
     * Argument key shared by newInstance and onViewCreated.
     */
    private static String contentListKey = "CONTENT_LIST";

    private ImageView nextButton;
    private TextView closeButton;

    private ContentPagerAdapter adapter;
    private InformationDialogContentList contentList;

    public static InformationDialogFragment newInstance(InformationDialogContentList contentList) {
        Bundle args = new Bundle();
        InformationDialogFragment fragment = new InformationDialogFragment();
        args.putSerializable(contentListKey, contentList);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.scrollable_information_dialog, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contentList = (InformationDialogContentList) getArguments().get(contentListKey);

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.scrollable_info_dialog_tab_layout);
        final CustomViewPager viewPager = (CustomViewPager) view.findViewById(R.id.scrollable_info_dialog_viewpager);

        // Uses the child fragment manager because the page fragments live inside this dialog's own
        // view.
        adapter = new ContentPagerAdapter(getChildFragmentManager(), contentList);
        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);
        // Each page change reaches onPageSelected, which keeps the next and close buttons in step
        // with the current page.
        viewPager.addOnPageChangeListener(this);

        nextButton = (ImageView) view.findViewById(R.id.scrollable_info_dialog_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shown only before the last page, so each tap moves to a page that exists.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });

        closeButton = (TextView) view.findViewById(R.id.scrollable_info_dialog_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InformationDialogFragment.this.dismiss();
            }
        });

        // One page, or none, needs no tab strip.
        if (adapter.getCount() <= 1)
            tabLayout.setVisibility(View.GONE);

        // The pager starts on page 0 and onPageSelected covers only later changes, so the buttons
        // are set for page 0 here.
        updateButtons(0);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        updateButtons(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width, with height following the content; getDialog is null when the fragment
            // is not shown as a dialog, so nothing is resized then.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void updateButtons(int i) {
        // Tests for the last page. With 3 pages, i = 2 gives 3 - 1 - 2 = 0, so close shows; pages
        // 0 and 1 show next. With a single page, page 0 already shows close.
        if (adapter.getCount() - 1 - i == 0) {
            nextButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Builds each page fragment on demand from the list entry at that position; the page count is
     * the list's count.
     */
    private class ContentPagerAdapter extends FragmentPagerAdapter {

        private InformationDialogContentList contentList;

        public ContentPagerAdapter(FragmentManager fm, InformationDialogContentList contentList) {
            super(fm);
            this.contentList = contentList;
        }

        @Override
        public int getCount() {
            return contentList.getCount();
        }

        @Override
        public Fragment getItem(int i) {
            InformationDialogContent content = contentList.getInformationDialogContent(i);
            return ContentFragment.newInstance(content);
        }
    }
}
