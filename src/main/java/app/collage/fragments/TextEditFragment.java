/*
 * Hosts the text editing panel: a two-page pager, with font choice on one page and size settings
 * on the other, under a custom icon tab strip. At start the pager height is 0 and the tab strip is
 * full height; choosing a tab expands the pager and shrinks the strip. The pager adapter creates
 * both pages, receives their callbacks and relays them to the TextEditListener. The last text size
 * is kept here, so a recreated settings page starts from it and applyTextSize can push a new size
 * to the live page.
 */
package app.collage.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.soltara.cyrevio.ui.view.CustomViewPager;
import com.framestudio.familyframecollage.R;

import io.karim.MaterialTabs;

import app.base.BaseFragment;

public class TextEditFragment extends BaseFragment {

    private static final int TAB_FONT = 0;
    private static final int TAB_SETTING = 1;

    private final int[] tabIcons = {
            R.drawable.btn_tab_font,
            R.drawable.btn_tab_setting
    };

    private TextEditListener listener = null;
    private CustomViewPager viewPager;
    /**
     * Size handed to a newly created settings page; updated by applyTextSize and by the settings
     * page's own padding callback.
     */
    private float textSize;
    private View tab;

    public TextEditFragment setListener(TextEditListener listener) {
        this.listener = listener;
        return this;
    }

    public static TextEditFragment newInstance(float textSize) {
        TextEditFragment fragment = new TextEditFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        // The size is kept in a field, not in the arguments Bundle, so it is not restored if the
        // system recreates the fragment.
        fragment.textSize = textSize;
        return fragment;
    }

    private void setPanelHeight(int height) {
        // Any non-zero height is treated as open: the tab strip is made compact while the pager is
        // shown, and restored to full height when the height is 0.
        setTabLayoutCompact(height != 0 ? true : false);
        ViewGroup.LayoutParams param = viewPager.getLayoutParams();
        param.height = height;
        viewPager.setLayoutParams(param);
        viewPager.invalidate();
    }

    private void setTabLayoutCompact(boolean isCompact) {
        // The compact and full strip heights come from dimension resources, read in pixels and
        // truncated to int.
        int collap = (int) activity.getResources().getDimension(R.dimen._45sdp);
        int defaultSize = (int) activity.getResources().getDimension(R.dimen._70sdp);
        int height;
        if (isCompact)
            height = collap;
        else
            height = defaultSize;

        ViewGroup.LayoutParams param = tab.getLayoutParams();
        param.height = height;
        tab.setLayoutParams(param);
        tab.invalidate();
    }

    /**
     * Stores the size first, so it survives even when the settings page does not exist yet; the
     * live page is updated only once it is attached.
     */
    public void applyTextSize(float padding) {
        this.textSize = padding;
        Fragment fmSetting = getPageFragment(TAB_SETTING);
        if (fmSetting != null && fmSetting.isAdded()) {
            TextSettingFragment textFmSetting = (TextSettingFragment) fmSetting;
            
            textFmSetting.setPadding(padding);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /**
         * this view show or hide tab font, color
         * */
        ImageView imgHide = (ImageView) view.findViewById(R.id.imgHideText);
        MaterialTabs tabFont = (MaterialTabs) view.findViewById(R.id.tabTextCollage);
        viewPager = view.findViewById(R.id.viewPagerTextCollage);
        TextPagerAdapter adapter = new TextPagerAdapter(getChildFragmentManager());
        tab = view.findViewById(R.id.layoutTabText);
        viewPager.setAdapter(adapter);
        tabFont.setViewPager(viewPager);
        // With two pages and a limit of 2, both pages stay attached once created, so
        // getPageFragment can find the settings page while the other tab is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPagingEnabled(true);
        tabFont.setOnTabSelectedListener(this::onTabSelected);
        // Starts collapsed: the pager has zero height until a tab is chosen.
        setPanelHeight(0);

        imgHide.setOnClickListener(this::onBackClicked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_text, container, false);
    }

    private void onTabSelected(int position) {
        // Every tab selection, whatever the position, opens the pager to the same fixed height.
        int panelHeight = (int) activity.getResources().getDimension(R.dimen._150sdp);
        setPanelHeight(panelHeight);
    }

    private void onBackClicked(View view) {
        activity.onBackPressed();
    }


    private Fragment getPageFragment(int position) {
        // Finds the page by the pager's fragment tag, built from the pager's id. It returns null until
        // that page has been created, so callers must check for null.
        return getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPagerTextCollage + ":" + position);
    }

    private class TextPagerAdapter extends FragmentPagerAdapter implements MaterialTabs.CustomTabProvider, FontFragment.FontListener, TextSettingFragment.TextSettingListener {
        public TextPagerAdapter(FragmentManager fm) {
            super(fm, 1);
        }

        @Override
        public int getCount() {
            // The page count follows the icon array, so a new page needs an icon here and a case
            // in getItem.
            return tabIcons.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No text titles: each tab is the icon view built in getCustomTabView.
            return null;
        }

        @Override
        public View getCustomTabView(ViewGroup container, int position) {
            /**
             * inflate image tab
             */
            View tab = View.inflate(container.getContext(), R.layout.image_tab, null);
            ImageView imgTab = (ImageView) tab.findViewById(R.id.image);
            imgTab.setImageResource(tabIcons[position]);
            return tab;
        }

        @Override
        public void onCustomTabViewSelected(View tab, int position) {

        }

        @Override
        public void onCustomTabViewUnselected(View tab, int position) {

        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Positions outside the two tab constants return null; with getCount at 2 only the two
            // handled positions are requested.
            BaseFragment fragment = null;
            switch (position) {
                case TAB_FONT:
                    FontFragment fontFragment = new FontFragment();
                    fragment = fontFragment;
                    fontFragment.setListener(TextPagerAdapter.this);
                    break;
                case TAB_SETTING:
                    // The settings page is created with the current textSize, so a recreated page
                    // shows the latest size.
                    fragment = TextSettingFragment.newInstance(textSize).setListener(TextPagerAdapter.this);
                    break;
            }

            return fragment;
        }

        @Override
        public void onFontSelected(Typeface typeface) {
            if (listener != null) {
                listener.onFontChanged(typeface);
            }
        }

        @Override
        public void onColorSelected(int color) {
            if (listener != null) {
                listener.onColorChanged(color);
            }
        }

        @Override
        public void onPatternSelected(String pattern) {
            if (listener != null)
                listener.onTextChanged(pattern);
        }

        @Override
        public void onPaddingChanged(int p) {
            if (listener != null)
                listener.onSizeChanged(p);
            // Stored after the listener call, so a later recreation of the settings page starts at
            // this size.
            textSize = p;
        }
    }

    public interface TextEditListener {
        void onFontChanged(Typeface typeface);

        void onColorChanged(int color);

        void onSizeChanged(int size);

        void onTextChanged(String pattern);
    }

}
