/*
 * Tests the saved-image studio. Images are written through ImageSaveTask, and the studio reached
 * from the home screen's Studio button lists them newest first. From there the tests drive the row
 * menu (share, delete, rename, details), select mode, and the preview that a row opens. The
 * helpers share the main and studio fields: openStudio must run before row, title, menu or rename.
 * Each helper calls Host.advance or Host.idle so that posted and background work is done before
 * anything is asserted.
 */
package app.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.collage.fragments.HomeFragment;
import app.collage.fragments.PreviewFragment;
import app.collage.fragments.PreviewPageFragment;
import app.collage.fragments.StudioFragment;
import app.task.ImageSaveTask;
import app.util2.MediaStoreHelper2;
import com.framestudio.familyframecollage.R;
import com.soltara.cyrevio.bean.ItemData;
import com.soltara.cyrevio.ui.activity.MainActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import testutil.Host;

/** Images saved through ImageSaveTask, then each studio action from the home screen's Studio button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudioTest {
  private MainActivity main;
  /**
   * Set by openStudio. Helpers that read rows use it.
   */
  private StudioFragment studio;

  @Before
  public void setUp() {
    main = Host.startWithStorage();
  }

  @Test
  public void savedImageIsWrittenAndListedNewestFirst() {
    String red = save(Color.RED);
    String blue = save(Color.BLUE);
    // (40, 30) is the centre of the 80x60 bitmap that save writes.
    assertEquals(Color.BLUE, BitmapFactory.decodeFile(blue).getPixel(40, 30));
    // Each save is expected to add one media store row with this description, so two saves give a
    // count of 2.
    try (Cursor c = main.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        new String[] {"_data"}, "description=?", new String[] {"0xPhotoFamily"}, null)) {
      assertEquals(2, c.getCount());
    }
    openStudio(2);
    assertEquals(View.GONE, studio.emptyView.getVisibility());
    // Blue was saved last and is one second newer, so it is row 0.
    assertEquals(new File(blue).getName(), title(0));
    assertEquals(new File(red).getName(), title(1));
    assertEquals(Color.BLUE, thumbnailPixel(0));
    assertEquals(Color.RED, thumbnailPixel(1));
  }

  @Test
  public void failedWriteReachesTheListenerAsAFailure() throws Exception {
    File dir = ImageSaveTask.getPictureDir(main);
    // Deleting the picture folder and creating a plain file at its path makes the save task's
    // write fail.
    dir.delete();
    assertTrue(dir.createNewFile()); // the picture folder's place is taken by a file
    // A one-element array lets the anonymous listener set a flag that the test can read.
    boolean[] failed = new boolean[1];
    ImageSaveTask task = new ImageSaveTask(main, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
    task.listener = new ImageSaveTask.SaveListener() {
      @Override
      public void onImageSaved(String path, Uri uri) {
        throw new AssertionError("saved " + path);
      }

      @Override
      public void onSaveFailed() {
        failed[0] = true;
      }
    };
    task.execute();
    assertTrue(Host.await(() -> failed[0]));
    assertEquals(main.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    // A failed write must leave no listed image behind.
    assertTrue(savedPaths().isEmpty());
  }

  @Test
  public void rowOpensTheImageInThePreview() {
    String red = save(Color.RED);
    save(Color.BLUE);
    openStudio(2);
    // Row 1 is red, the older save. The preview opens on that image at the same position, 1, in
    // its pager.
    row(1).performClick();
    Host.idle();
    PreviewFragment preview = (PreviewFragment) Host.top(main);
    assertEquals(red, preview.filePath);
    assertEquals(1, preview.binding.viewPager.getCurrentItem());
    assertEquals(Color.RED, pagePixel(preview));
    // A preview opened from the studio does not ask to rate, unlike one that follows a save.
    assertEquals(View.GONE, preview.askRateLayout.getVisibility());

    preview.binding.imgBackPreview.performClick();
    Host.idle();
    assertTrue(Host.top(main) instanceof StudioFragment);
  }

  @Test
  public void shareFromTheMenuOffersTheFile() {
    save(Color.RED);
    openStudio(1);
    menu(0, R.id.menu_share);
    // The share action goes through a chooser, and chosen unwraps the ACTION_SEND intent inside
    // it.
    Intent send = chosen(shadowOf(main).getNextStartedActivity());
    assertEquals(Intent.ACTION_SEND, send.getAction());
    Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
    // The stream is offered through the app's content provider authority rather than as a raw file
    // path.
    assertEquals("com.framestudio.familyframecollage.provider", stream.getAuthority());
  }

  @Test
  public void deleteFromTheMenuRemovesFileAndRow() {
    String red = save(Color.RED);
    String blue = save(Color.BLUE);
    openStudio(2);
    menu(0, R.id.menu_delete);
    // The confirmation is a dialog fragment looked up by the tag it is shown under.
    DialogFragment confirm = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("NativeAdDialogFragment");
    confirm.requireDialog().findViewById(R.id.deleteOK).performClick();
    Host.idle();
    assertFalse(new File(blue).exists());
    // Row 0 was blue, so only red is left, both on disk and in the media store.
    assertEquals(List.of(red), savedPaths());
    assertEquals(1, studio.photoList.size());
    assertEquals(main.getString(R.string.delete_successfully), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void renameKeepsFolderAndExtension() {
    String red = save(Color.RED);
    String blue = save(Color.BLUE);
    openStudio(2);

    rename(0, "holiday");
    // The new name keeps the old file's folder and gets the .png extension added. The row title
    // then shows the name without the extension.
    File holiday = new File(new File(blue).getParent(), "holiday.png");
    assertTrue(holiday.exists());
    assertFalse(new File(blue).exists());
    assertEquals("holiday", title(0));
    assertEquals(Color.BLUE, BitmapFactory.decodeFile(holiday.getPath()).getPixel(40, 30));

    rename(1, "trip");
    File trip = new File(new File(red).getParent(), "trip.png");
    assertTrue(trip.exists());
    // Holiday, the renamed newer image, still comes first.
    assertEquals(List.of(holiday.getPath(), trip.getPath()), savedPaths());

    // A name that is taken is refused and the dialog stays open.
    Dialog dialog = rename(0, "holiday");
    assertEquals(main.getString(R.string.file_name_exits), ShadowToast.getTextOfLatestToast());
    assertTrue(dialog.isShowing());
  }

  @Test
  public void detailsShowNamePathSizeAndDate() {
    String red = save(Color.RED);
    openStudio(1);
    menu(0, R.id.menu_detail);
    Dialog details = ShadowDialog.getLatestDialog();
    assertEquals(main.getString(R.string.name) + ": " + new File(red).getName(), text(details, R.id.tvTitleDetail));
    assertEquals(main.getString(R.string.path) + ": " + red, text(details, R.id.tvPathDetail));
    assertEquals(main.getString(R.string.size) + ": " + Formatter.formatFileSize(main, new File(red).length()),
        text(details, R.id.tvSizeDetail));
    // The expected date uses the same pattern and locale on the item's timestamp.
    String date = new java.text.SimpleDateFormat("EEE, MMM d, yyyy", java.util.Locale.getDefault())
        .format(new java.util.Date(studio.photoList.get(0).getTimestamp()));
    assertEquals(main.getString(R.string.date) + ": " + date, text(details, R.id.tvCreateTimeDetail));
    details.findViewById(R.id.tvOkDetail).performClick();
    assertFalse(details.isShowing());
  }

  @Test
  public void selectModeSelectsAllSharesAndDeletesThem() {
    String red = save(Color.RED);
    String blue = save(Color.BLUE);
    openStudio(2);
    View top = studio.requireView();
    // A long press enters select mode with that row checked, so the count shows 1.
    row(0).performLongClick();
    Host.idle();
    assertEquals(View.VISIBLE, top.findViewById(R.id.layoutTopSelectStudio).getVisibility());
    assertEquals("1", studio.selectedCountText.getText().toString());
    // Back leaves select mode and clears the choice.
    top.findViewById(R.id.img_back).performClick();
    Host.idle();
    assertEquals(View.VISIBLE, top.findViewById(R.id.layoutTopMainStudio).getVisibility());
    assertFalse(studio.photoList.get(0).isChecked());

    // Long-pressing row 1 and then tapping row 0 checks both rows, giving a count of 2.
    row(1).performLongClick();
    row(0).performClick();
    Host.idle();
    assertEquals("2", studio.selectedCountText.getText().toString());
    // When every row is already selected, select-all clears them all and the count text changes to
    // the select-photo prompt. A second tap selects all again.
    top.findViewById(R.id.layoutSelectedAll).performClick();
    assertEquals(main.getString(R.string.select_photo), studio.selectedCountText.getText().toString());
    top.findViewById(R.id.layoutSelectedAll).performClick();
    assertEquals("2", studio.selectedCountText.getText().toString());

    top.findViewById(R.id.tvShareStudio).performClick();
    Intent send = chosen(shadowOf(main).getNextStartedActivity());
    // With more than one image, sharing sends a SEND_MULTIPLE with one stream per image.
    assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
    ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
    assertEquals(2, streams.size());

    top.findViewById(R.id.tvDeleteStudio).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.deleteOK).performClick();
    // The deletion runs in the background, so the test polls until the list is empty.
    assertTrue(Host.await(() -> studio.photoList.isEmpty()));
    assertFalse(new File(red).exists() || new File(blue).exists());
    assertTrue(savedPaths().isEmpty());
    assertEquals(View.VISIBLE, studio.emptyView.getVisibility());
    // Once the list is empty, select mode ends and the main toolbar is shown again.
    assertEquals(View.VISIBLE, top.findViewById(R.id.layoutTopMainStudio).getVisibility());
  }

  @Test
  public void previewDeleteRemovesTheImageAndGoesBack() {
    String red = save(Color.RED);
    String blue = save(Color.BLUE);
    openStudio(2);
    row(0).performClick();
    Host.idle();
    PreviewFragment preview = (PreviewFragment) Host.top(main);
    assertEquals(blue, preview.filePath);
    preview.binding.imgDeletePreview.performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.deleteOK).performClick();
    Host.idle();
    assertFalse(new File(blue).exists());
    assertEquals(List.of(red), savedPaths());
    assertTrue(Host.top(main) instanceof StudioFragment);
    // The studio reloads its list after the preview closes, so the test waits for one item.
    assertTrue(Host.await(() -> studio.photoList.size() == 1));
  }

  @Test
  public void previewHomeShowsAFreshHome() {
    save(Color.RED);
    openStudio(1);
    row(0).performClick();
    Host.idle();
    ((PreviewFragment) Host.top(main)).binding.imgHomePreview.performClick();
    Host.idle();
    assertTrue(Host.top(main) instanceof HomeFragment);
    // Home clears the back stack and leaves the home fragment as the only fragment.
    assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
    assertEquals(1, main.getSupportFragmentManager().getFragments().size());
  }

  // ---- helpers ----

  /** Saves a solid 80x60 image through the app's ImageSaveTask; returns its path. */
  private String save(int color) {
    Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    String[] saved = new String[1];
    ImageSaveTask task = new ImageSaveTask(main, bitmap);
    // The lambda only records the path. If it is never called, the await below fails the test.
    task.listener = (path, uri) -> saved[0] = path;
    task.execute();
    assertTrue(Host.await(() -> saved[0] != null));
    // The newest-first order in the tests depends on each save having a distinct, later timestamp.
    Host.advance(1000); // the next save gets a later time
    return saved[0];
  }

  private void openStudio(int count) {
    main.findViewById(R.id.btn_home_studio).performClick();
    Host.idle();
    studio = (StudioFragment) Host.top(main);
    // The test waits for the last row's view holder as well as the list size, so that row can
    // later find every position.
    assertTrue(Host.await(() -> studio.photoList.size() == count
        && studio.recyclerView.findViewHolderForAdapterPosition(count - 1) != null));
  }

  private List<String> savedPaths() {
    List<String> paths = new ArrayList<>();
    // An item's name holds its full path, which is why the asserts compare it with saved paths.
    for (ItemData item : MediaStoreHelper2.loadItems(main)) paths.add(item.getName());
    return paths;
  }

  private View row(int position) {
    Host.advance(50); // a frame: the list is laid out after a change
    return studio.recyclerView.findViewHolderForAdapterPosition(position).itemView;
  }

  private String title(int position) {
    return ((TextView) row(position).findViewById(R.id.tvTitlePhoto)).getText().toString();
  }

  private int thumbnailPixel(int position) {
    View avatar = row(position).findViewById(R.id.imgAvatar);
    int[] pixel = new int[1];
    // Thumbnails load in the background, so the row is redrawn until its centre pixel is red or
    // blue. If the wait times out, the last pixel read is returned and the caller's assert fails.
    Host.await(() -> {
      pixel[0] = Host.draw(main, avatar).getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2);
      return pixel[0] == Color.RED || pixel[0] == Color.BLUE;
    });
    return pixel[0];
  }

  private int pagePixel(PreviewFragment preview) {
    int[] pixel = new int[1];
    Host.await(() -> {
      for (androidx.fragment.app.Fragment f : preview.getChildFragmentManager().getFragments()) {
        // Only the resumed page is drawn. Other pages of the pager may exist without being the one
        // shown.
        if (f instanceof PreviewPageFragment && f.isResumed() && f.getView() != null) {
          View photo = ((PreviewPageFragment) f).binding.photoView;
          pixel[0] = Host.draw(main, photo).getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
          return pixel[0] == Color.RED || pixel[0] == Color.BLUE;
        }
      }
      return false;
    });
    return pixel[0];
  }

  /** Opens the row's "more" menu and picks an item. */
  private void menu(int position, int itemId) {
    row(position).findViewById(R.id.imgMore).performClick();
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    assertNotNull(popup);
    // The popup is never shown on screen, so the item is delivered by calling its click listener
    // directly.
    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    Host.idle();
  }

  private Dialog rename(int position, String name) {
    menu(position, R.id.menu_rename);
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.edtRename)).setText(name);
    dialog.findViewById(R.id.tvRenameOk).performClick();
    Host.idle();
    return dialog;
  }

  private static String text(Dialog dialog, int id) {
    return ((TextView) dialog.findViewById(id)).getText().toString();
  }

  private static Intent chosen(Intent chooser) {
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // A chooser carries the real intent in EXTRA_INTENT.
    return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
  }
}
