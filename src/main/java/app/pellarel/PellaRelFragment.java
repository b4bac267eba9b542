/*
 * Shows frames in two tabs, one for one-photo layouts and one for two-photo layouts, filtered by a
 * category chosen from a drop-down picker. Once the view is built, a connectivity probe runs in
 * the background, followed by a background load of the category list from JSON, which is then
 * sorted. The preselected category is pushed into both tab fragments. When a tab reports a chosen
 * frame, the fragment either opens the image picker and, on its result, opens PhotoFrameFragment
 * with the photos and frame, or hands the frame to a listener and goes back.
 */
package app.pellarel;

import app.fragment.PhotoFrameFragment;
import app.util2.AppUtils;
import app.util2.FrameDataLoader;

import frame.CategoryFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.soltara.gallery.model.PhotoModel;
import com.soltara.cyrevio.bean.CategoryItem;
import com.soltara.cyrevio.bean.FrameModel;
import com.soltara.cyrevio.ui.activity.MainActivity;
import com.soltara.cyrevio.ui.activity.SelectImageActivity;
import com.framestudio.familyframecollage.R;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseFragment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PellaRelFragment extends BaseFragment implements CategoryFragment.CategoryListener {

  public interface OnFrameSelectedListener {
    void onFrameSelected(FrameModel frame, int categoryId);
  }

  /**
   * Request code that onActivityResult checks so it reacts only to results from
   * SelectImageActivity.
   */
  public static final int REQUEST_SELECT_IMAGE = 271;

  public View progressBar;
  public View categoryButton;
  public ImageView noNetworkImage;
  public TextView categoryLabel;
  public ImageView downArrow;

  // arguments passed to newInstance
  public int startTab = 1;
  /**
   * When true, choosing a frame opens the image picker; when false, the frame is returned through
   * listener instead.
   */
  public boolean directPick = true;

  // when directPick == false: opened to pick frame only, return result via listener
  public OnFrameSelectedListener listener = null;

  // FrameModel pending → waiting for image selection
  public FrameModel selectedFrame = null;
  /**
   * Refilled by fillSelectedPhotos with one null slot per frame before each picker launch.
   */
  public final ArrayList<PhotoModel> selectedPhotos = new ArrayList<>();

  // data
  public String rootPath = null;
  public final List<CategoryItem> categories = new ArrayList<>();
  /**
   * Stays -1 until LoadHotFramesTask finishes; after that it indexes the category shown in both
   * tabs and highlighted in the picker.
   */
  public int categoryIndex = -1;

  // category id to preselect; updated when a frame is chosen
  public int selectedCategoryId = -1;

  /**
   * The values are stored straight into fields. startTab is 1-based: bindViews opens page startTab
   * - 1, so 1 opens the one-frame tab and 2 the two-frame tab.
   */
  public static PellaRelFragment newInstance(int startTab, boolean directPick, int selectedCategoryId) {
    PellaRelFragment f = new PellaRelFragment();

    f.startTab = startTab;
    f.directPick = directPick;
    f.selectedCategoryId = selectedCategoryId;

    return f;
  }

  /**
   * Returns this so it can be chained after newInstance.
   */
  public PellaRelFragment setListener(OnFrameSelectedListener l) {
    this.listener = l;

    return this;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_hot_frame, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindViews(view);
  }

  /**
   * Views are looked up before checkNetworkAndLoad runs, because the background tasks' callbacks
   * touch progressBar, noNetworkImage and the tab fragments.
   */
  public final void bindViews(View view) {
    view.findViewById(R.id.img_back).setOnClickListener(this::onBackClick);

    progressBar = view.findViewById(R.id.progressBar);

    TabLayout tabLayout = view.findViewById(R.id.tab_layout);
    ViewPager viewPager = view.findViewById(R.id.view_pager);
    viewPager.setAdapter(new FramePagerAdapter(getChildFragmentManager()));
    tabLayout.setupWithViewPager(viewPager);
    // With only two pages, this limit keeps both tab fragments created, so a category change can
    // reach the tab that is not showing.
    viewPager.setOffscreenPageLimit(2);
    viewPager.setCurrentItem(startTab - 1);

    noNetworkImage = view.findViewById(R.id.img_no_network);
    categoryLabel  = view.findViewById(R.id.tv_category);
    downArrow      = view.findViewById(R.id.img_down);
    categoryButton = view.findViewById(R.id.btn_category);

    // Kept hidden until LoadHotFramesTask has found at least one category to list.
    categoryButton.setVisibility(View.GONE);
    categoryButton.setOnClickListener(this::onCategoryButtonClick);

    checkNetworkAndLoad();
  }

  /**
   * Toggles the picker: it closes if a fragment is already in the category container, otherwise it
   * opens.
   */
  private void onCategoryButtonClick(View v) {
    Fragment f = getChildFragmentManager().findFragmentById(R.id.fragment_category);
    if (f != null && f.isAdded()) {
      hideCategoryPicker();
    } else {
      showCategoryPicker();
    }
  }

  public final void showCategoryPicker() {
    // The current list and index are passed so the picker can mark the category already shown.
    CategoryFragment content = CategoryFragment.newInstance(categories, categoryIndex).withListener(this);

    String backName = content.getClass().getName();
    FragmentManager mgr = getChildFragmentManager();
    FragmentTransaction ft = mgr.beginTransaction();
    ft.setCustomAnimations(R.anim.menu_up, R.anim.menu_down, R.anim.menu_pop_enter, R.anim.menu_pop_exit);
    ft.replace(R.id.fragment_category, content);
    // The back-stack entry is named after the class, so hideCategoryPicker and handleBack can pop
    // it by that name, inclusively.
    ft.addToBackStack(backName);
    ft.commit();

    // The arrow flips while the picker is open; hideCategoryPicker sets it back to 0.
    downArrow.setRotation(-180f);
  }

  public final void hideCategoryPicker() {
    FragmentManager mgr = getChildFragmentManager();
    Fragment f = mgr.findFragmentById(R.id.fragment_category);

    // Pops only when a CategoryFragment is actually attached, but the arrow is reset either way.
    if (f instanceof CategoryFragment && f.isAdded()) {
      String backName = f.getClass().getName();
      mgr.popBackStack(backName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    downArrow.setRotation(0f);
  }

  @Override
  public void onCategoryClick(int position) {
    // Clicks that arrive before categories load, or that point past the end of the list, are
    // ignored.
    if (categories.isEmpty()) return;
    if (position >= categories.size()) return;

    categoryIndex = position;

    CategoryItem categoryItem = categories.get(categoryIndex);
    if (categoryItem == null) return;

    // update label top
    if (categoryLabel != null) {
      categoryLabel.setText(categoryItem.getName());
    }

    // update tab child frame
    Fragment tab1 = getPageFragment(0);
    if (tab1 != null && tab1.isAdded()) {
      ((FrameListFragment) tab1).showCategory(rootPath, categoryItem, 1);
    }

    Fragment tab2 = getPageFragment(1);
    if (tab2 != null && tab2.isAdded()) {
      ((FrameListFragment) tab2).showCategory(rootPath, categoryItem, 2);
    }

    hideCategoryPicker();
  }

  // page fragments are looked up by the tag FragmentPagerAdapter gives them
  public final Fragment getPageFragment(int position) {
    if (!isAdded()) return null;
    // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". The lookup
    // returns null if the page has not been created yet.
    return getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
  }

  private void onBackClick(View v) {
    // Sends the click through the host activity's back handling instead of popping the screen
    // here.
    hostActivity.onBackPressed();
  }

  // closes the category picker if it is open, otherwise pops this screen
  @Override
  public void handleBack() {
    Fragment f = getChildFragmentManager().findFragmentById(R.id.fragment_category);

    if (f instanceof CategoryFragment && f.isAdded()) {
      String backName = f.getClass().getName();
      getChildFragmentManager().popBackStack(backName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    } else {
      // Assumes the host is MainActivity, which owns the fragment stack this screen was pushed
      // onto.
      MainActivity activity = (MainActivity) hostActivity;
      activity.popFragment();
    }
  }

  /**
   * frames is the layout size, 1 or 2, mapped to page frames - 1; for example, frames 2 updates
   * page 1. If that page does not exist yet, the call does nothing.
   */
  public void updatePage(int frames, int position, int categoryId) {
    Fragment child = getPageFragment(frames - 1);
    if (child == null || !child.isAdded()) return;

    ((FrameListFragment) child).updateSelection(position, categoryId);
  }

  //Back from SelectImageActivity
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Ignores results meant for other requests and results that carry no data.
    if (requestCode != REQUEST_SELECT_IMAGE || data == null) return;
    if (resultCode != Activity.RESULT_OK) return;

    ArrayList<PhotoModel> changed =
      data.getParcelableArrayListExtra("EXTRA_CHANGED_PHOTOS");

    if (changed == null || changed.isEmpty()) return;

    ArrayList<PhotoModel> photos = new ArrayList<>();
    // Null entries are dropped, so a returned list [p1, null] becomes [p1].
    for (int i = 0; i < changed.size(); i++) {
      PhotoModel p = changed.get(i);
      if (p != null) photos.add(p);
    }

    // selectedFrame was set in onFrameChosen before the picker opened; without it, the returned
    // photos have nothing to go into.
    if (selectedFrame != null) {
      MainActivity activity = (MainActivity) hostActivity;
      activity.addFragmentWithExitAnimation(PhotoFrameFragment.newInstance(photos, selectedFrame, true, selectedCategoryId));
    }
  }

  // opens the image picker for the given number of photos
  public final void openSelectImage(int frames) {
    Intent intent = new Intent(hostActivity, SelectImageActivity.class);
    intent.putExtra("EXTRA_CURRENT_INDEX_SELECTED", 0);
    intent.putExtra("EXTRA_NUM_OF_PHOTOS", frames);
    intent.putExtra("EXTRA_PHOTO_STYPE", 9);

    // Sends one empty slot per frame; for example, frames 2 sends [null, null].
    fillSelectedPhotos(frames);
    intent.putParcelableArrayListExtra("EXTRA_PHOTO_MODEL_LIST", selectedPhotos);

    startActivityForResult(intent, REQUEST_SELECT_IMAGE);
    // The interstitial is requested right after the picker launch, so it shows over the picker.
    AppUtils.showInterstitial(getActivity());
  }

  public final void fillSelectedPhotos(int frames) {
    selectedPhotos.clear();
    for (int i = 0; i < frames; i++) selectedPhotos.add(null);
  }

  @SuppressLint("StaticFieldLeak")
  public final void checkNetworkAndLoad() {
    ConnectivityManager cm = (ConnectivityManager) hostActivity.getSystemService(Context.CONNECTIVITY_SERVICE);

    if (cm.getActiveNetworkInfo() != null) {
      new AsyncTask<Void, Void, Void>() {
        public boolean online;

        @Override public void onPreExecute() {
          progressBar.setVisibility(View.VISIBLE);
        }

        @Override public Void doInBackground(Void... params) {
          // The socket connect blocks for up to ten seconds, so it runs in doInBackground and not
          // on the main thread.
          online = isNetworkAvailable();
          return null;
        }

        @Override public void onPostExecute(Void result) {
          if (online) {
            // The progress bar stays visible here; LoadHotFramesTask hides it when it finishes.
            new LoadHotFramesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
          } else {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(hostActivity, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            if (noNetworkImage != null) noNetworkImage.setVisibility(View.VISIBLE);
          }
        }
      }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    } else {
      if (noNetworkImage != null) noNetworkImage.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Opens a TCP connection with a 10-second timeout. Success returns true; any IOException or
   * OutOfMemoryError returns false, and try-with-resources closes the socket in both cases.
   */
  public static boolean isNetworkAvailable() {
    try (Socket s = new Socket()) {
      s.connect(app.util2.StickerPaths.probeAddress(), 10000);
      return true;
    } catch (IOException | OutOfMemoryError e) {
      return false;
    }
  }

  @SuppressLint("StaticFieldLeak")
  public class LoadHotFramesTask extends AsyncTask<Void, Void, String> {

    public LoadHotFramesTask() {}

    @Override
    public void onPreExecute() {
      categories.clear();
    }

    @Override
    public String doInBackground(Void... params) {
      String json = FrameDataLoader.loadHotFrames(getContext());

      try {
        JSONObject jsonObject = new JSONObject(json);
        // Stored on the fragment and passed with every category to the tabs, including later
        // picker choices.
        rootPath = jsonObject.get("root_path").toString();

        JSONArray jsonArray = jsonObject.getJSONArray("hot_frames");

        if (jsonArray.length() > 0) {
          for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject child = jsonArray.getJSONObject(i);
            int type      = Integer.parseInt(child.get("config_type").toString());
            String cat    = child.get("category").toString();
            int frames1   = Integer.parseInt(child.get("size_1").toString());
            int frames2   = Integer.parseInt(child.get("size_2").toString());

            // Entries with a zero size for either layout are skipped; for example, size_1 of 0
            // leaves that category out of the list.
            if (frames1 == 0 || frames2 == 0) {
              continue;
            }

            int pos       = Integer.parseInt(child.get("priority").toString());
            String path   = child.get("path").toString();

            CategoryItem categoryItem = new CategoryItem(type, cat, frames1, frames2, pos, path);
            categories.add(categoryItem);
          }
        }

        if (categories.size() > 0) {
          // Sorts by CategoryItem's own ordering, which also sets the order the picker shows.
          Collections.sort(categories);
        }
      } catch (JSONException e) {
        // On a JSON error, any categories added before it stay in the list and are still shown.
        e.printStackTrace();
      }

      return json;
    }

    @Override
    public void onPostExecute(String result) {
      if (progressBar != null) progressBar.setVisibility(View.GONE);

      // With no categories, only the progress bar is hidden; the category button stays gone.
      if (categories.isEmpty()) return;
      if (categoryButton != null) categoryButton.setVisibility(View.VISIBLE);

      // Defaults to the first category. The loop then moves to the last item whose id matches; for
      // example, selectedCategoryId 5 found at index 3 gives categoryIndex 3.
      categoryIndex = 0;

      for (int i = 0; i < categories.size(); i++) {
        CategoryItem categoryItem = categories.get(i);
        if (categoryItem == null) continue;
        if (selectedCategoryId == categoryItem.getId()) {
          categoryIndex = i;
        }
      }

      CategoryItem categoryItem = categories.get(categoryIndex);
      if (categoryItem == null) return;

      if (categoryLabel != null) categoryLabel.setText(categoryItem.getName());

      // 1 frame
      Fragment tab1 = getPageFragment(0);
      if (tab1 != null && tab1.isAdded()) {
        ((FrameListFragment) tab1).showCategory(rootPath, categoryItem, 1);
      }

      // 2 frames
      Fragment tab2 = getPageFragment(1);
      if (tab2 != null && tab2.isAdded()) {
        ((FrameListFragment) tab2).showCategory(rootPath, categoryItem, 2);
      }
    }
  }

  /**
   * Supplies both tab pages. Each is a FrameListFragment built for 1 or 2 frames, with this
   * adapter as the listener for its frame clicks.
   */
  public class FramePagerAdapter extends FragmentPagerAdapter implements FrameListFragment.OnFrameClickListener {

    public final String[] titles = { "1 Frame", "2 Frame" };

    public FramePagerAdapter(FragmentManager fm) {
      // Only the page on screen is moved to the resumed state; the other page stays started.
      super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
      switch (position) {
        case 0: return FrameListFragment.newInstance(1).withListener(this);
        case 1: return FrameListFragment.newInstance(2).withListener(this);
        default: return null;
      }
    }

    @Override
    public int getCount() {
      // The page count follows titles, so both tabs and their labels come from that array.
      return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles[position];
    }

    @Override
    public void onFrameChosen(FrameModel frameModel, int frames, int categoryId) {
      // Records the category and frame first, so onActivityResult, and the PhotoFrameFragment it
      // opens, use the choice made here.
      selectedCategoryId = categoryId;

      selectedFrame = frameModel;

      if (directPick) {
        openSelectImage(frames);
      } else {
        // pick-only mode: hand the frame back through the listener
        if (listener != null) {
          // In pick-only mode with no listener set, the choice is recorded but nothing else
          // happens.
          listener.onFrameSelected(frameModel, selectedCategoryId);
          hostActivity.onBackPressed();
        }
      }
    }
  }
}
