/*
 * Seeds the media store with small solid-colour images, opens the picker from the home screen's
 * frame button, and checks the slots it returns and what the frame editor receives. The picker is
 * driven through its views. done hands its result to MainActivity by hand, as a finished
 * activity's result would arrive. Gallery items are found by drawing each one and reading its
 * centre colour, so no check depends on list order. pathOf reads each image's file path, which is
 * what a returned PhotoModel's imagePath holds.
 */
package app.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.collage.fragments.HomeFragment;
import app.fragment.PhotoFrameFragment;
import com.framestudio.familyframecollage.R;
import com.soltara.cyrevio.ui.activity.MainActivity;
import com.soltara.cyrevio.ui.activity.SelectImageActivity;
import com.soltara.gallery.model.PhotoModel;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import testutil.Host;

/** Picking photos from the home screen's Frame button, against images in the media store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickPhotosTest {
  private MainActivity main;

  @Before
  public void setUp() {
    main = Host.startWithStorage();
  }

  @Test
  public void twoPickedPhotosReachTheFrameEditor() {
    String red = pathOf(Host.addImage(main, 60, 40, Color.RED));
    String blue = pathOf(Host.addImage(main, 60, 40, Color.BLUE));
    Host.addImage(main, 60, 40, Color.GREEN);
    SelectImageActivity picker = openPicker();
    // The frame picker offers eight slots, and two picks make the title end in 2/8.
    assertEquals(8, slotCount(picker));
    RecyclerView gallery = gallery(picker, 3);
    tap(gallery, Color.RED);
    tap(gallery, Color.BLUE);
    assertTrue(((TextView) picker.findViewById(R.id.tv_select_title)).getText().toString().endsWith("2/8"));

    ArrayList<PhotoModel> slots = done(picker);
    // The result lists all eight slots in order, with null for each empty one.
    assertEquals(8, slots.size());
    assertEquals(red, slots.get(0).imagePath);
    assertEquals(blue, slots.get(1).imagePath);
    assertNull(slots.get(2));
    // HomeFragment hands the picked photos, nulls dropped, to the frame editor.
    PhotoFrameFragment editor = (PhotoFrameFragment) Host.top(main);
    assertEquals(2, editor.photos.size());
    // (30,20) is the centre of a 60x40 image, so each handed-over file must still hold its colour.
    assertEquals(Color.RED, BitmapFactory.decodeFile(editor.photos.get(0).imagePath).getPixel(30, 20));
    assertEquals(Color.BLUE, BitmapFactory.decodeFile(editor.photos.get(1).imagePath).getPixel(30, 20));
  }

  @Test
  public void doneWithNoPhotoStaysAndBackCancels() {
    Host.addImage(main, 60, 40, Color.RED);
    SelectImageActivity picker = openPicker();
    gallery(picker, 1);
    // Done with nothing picked shows select_image_none and leaves the picker open.
    picker.findViewById(R.id.btn_select_done).performClick();
    assertEquals(main.getString(R.string.select_image_none), ShadowToast.getTextOfLatestToast());
    assertFalse(picker.isFinishing());

    picker.findViewById(R.id.btn_select_back).performClick();
    assertTrue(picker.isFinishing());
    // Back finishes the picker with RESULT_CANCELED; delivering that result to MainActivity leaves
    // HomeFragment on top.
    assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    shadowOf(main).receiveResult(picker.getIntent(), Activity.RESULT_CANCELED, null);
    Host.idle();
    assertTrue(Host.top(main) instanceof HomeFragment);
  }

  @Test
  public void emptiedSlotIsFilledAgainAndTheNextPickGoesOn() {
    String red = pathOf(Host.addImage(main, 60, 40, Color.RED));
    String blue = pathOf(Host.addImage(main, 60, 40, Color.BLUE));
    String green = pathOf(Host.addImage(main, 60, 40, Color.GREEN));
    SelectImageActivity picker = openPicker();
    RecyclerView gallery = gallery(picker, 3);
    tap(gallery, Color.RED);
    tap(gallery, Color.BLUE);
    // Empty the first slot: it becomes the current one and the next pick fills it.
    RecyclerView slotList = picker.findViewById(R.id.rv_select_slots);
    Host.advance(50); // a frame: the slot list is laid out again
    // Removing slot 0 makes it the current slot, so green fills it; the next pick, red, goes to
    // slot 2, past the still-filled slot 1.
    slotList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_slot_remove).performClick();
    Host.idle();
    tap(gallery, Color.GREEN);
    tap(gallery, Color.RED);
    ArrayList<PhotoModel> slots = done(picker);
    assertEquals(green, slots.get(0).imagePath);
    assertEquals(blue, slots.get(1).imagePath);
    assertEquals(red, slots.get(2).imagePath);
  }

  @Test
  public void replacingOneSlotKeepsTheOthers() {
    String red = pathOf(Host.addImage(main, 60, 40, Color.RED));
    String blue = pathOf(Host.addImage(main, 60, 40, Color.BLUE));
    SelectImageActivity picker = openPicker();
    RecyclerView gallery = gallery(picker, 2);
    tap(gallery, Color.RED);
    tap(gallery, Color.BLUE);
    done(picker);
    PhotoFrameFragment editor = (PhotoFrameFragment) Host.top(main);
    // The frame editor is ready once its frame holds two photos; green is added only after that,
    // so it is the third gallery image.
    assertTrue(Host.await(() -> editor.frame != null && editor.frame.getCount() == 2));
    String green = pathOf(Host.addImage(main, 60, 40, Color.GREEN));

    // The editor's replace of cell 1 opens the picker on that slot with both photos in place.
    editor.selectPhoto(1);
    Host.idle();
    picker = Host.next(main);
    assertEquals(1, picker.getIntent().getIntExtra("EXTRA_CURRENT_INDEX_SELECTED", -1));
    tap(gallery(picker, 3), Color.GREEN);
    ArrayList<PhotoModel> slots = done(picker);
    assertEquals(2, slots.size());
    assertEquals(red, slots.get(0).imagePath);
    assertEquals(green, slots.get(1).imagePath);
    assertEquals(green, editor.photos.get(1).imagePath);
    assertEquals(red, editor.photos.get(0).imagePath);
  }

  // ---- helpers ----

  private SelectImageActivity openPicker() {
    main.findViewById(R.id.btn_home_frame).performClick();
    Host.idle();
    return Host.next(main);
  }

  private static int slotCount(SelectImageActivity picker) {
    // The slot count is the item count of the slot list's adapter.
    return ((RecyclerView) picker.findViewById(R.id.rv_select_slots)).getAdapter().getItemCount();
  }

  /** The picker's gallery once it lists count images, all laid out. */
  private static RecyclerView gallery(SelectImageActivity picker, int count) {
    RecyclerView gallery = picker.findViewById(R.id.rv_select_gallery);
    // Waits until the adapter holds count images and the last one has a view holder, which
    // requires it to be laid out.
    assertTrue(Host.await(() -> gallery.getAdapter().getItemCount() == count
        && gallery.findViewHolderForAdapterPosition(count - 1) != null));
    return gallery;
  }

  /** Taps the gallery image that shows color. */
  private static void tap(RecyclerView gallery, int color) {
    Activity picker = (Activity) gallery.getContext();
    // found is an array so the lambda can set it. Each pass draws every item and reads its centre
    // pixel, and the last match wins; the wait retries until some item shows the colour.
    int[] found = {-1};
    assertTrue(Host.await(() -> {
      for (int i = 0; i < gallery.getAdapter().getItemCount(); i++) {
        android.view.View item = gallery.findViewHolderForAdapterPosition(i).itemView;
        if (Host.draw(picker, item).getPixel(item.getWidth() / 2, item.getHeight() / 2) == color) found[0] = i;
      }
      return found[0] >= 0;
    }));
    gallery.findViewHolderForAdapterPosition(found[0]).itemView.performClick();
  }

  /** Done: the picker's slots, after its result has reached MainActivity. */
  private ArrayList<PhotoModel> done(SelectImageActivity picker) {
    picker.findViewById(R.id.btn_select_done).performClick();
    // Done must finish the picker with RESULT_OK. The result intent is then delivered to
    // MainActivity against the picker's intent, as if the activity had returned, and the slots are
    // read from EXTRA_CHANGED_PHOTOS.
    assertTrue(picker.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    Intent result = shadowOf(picker).getResultIntent();
    shadowOf(main).receiveResult(picker.getIntent(), Activity.RESULT_OK, result);
    Host.idle();
    return result.getParcelableArrayListExtra("EXTRA_CHANGED_PHOTOS");
  }

  private String pathOf(Uri uri) {
    // Reads the _data column, the image file's path, from the media-store row of the uri.
    try (Cursor c = main.getContentResolver().query(uri, new String[] {"_data"}, null, null, null)) {
      c.moveToFirst();
      return c.getString(0);
    }
  }
}
