/*
 * Builds frame zips and thumbnails under target/frame-server in setUp, serves that directory with
 * FileServer, and drives MainActivity through the frame editor, frame chooser, download screen, my
 * frames, hot frames and sticker panels. The helpers chain together: openFrameEditor picks a blue
 * photo, openFrameChooser opens the chooser as the editor's child, and openDownloads waits for the
 * first tab's list. download taps a row and runs the started service until that row's model
 * reports isPro. Checks are made on list models, files on disk, toasts and drawn pixels. tearDown
 * stops the server unless a test has already stopped it and cleared the field.
 */
package app.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.collage.fragments.StickerFragment;
import app.collage.fragments.StickerListFragment;
import app.fragment.FrameSelectFragment;
import app.fragment.PhotoFrameFragment;
import app.model.StickerItem;
import app.pellarel.FrameListFragment;
import app.pellarel.PellaRelFragment;
import app.util2.StickerPaths;
import com.framestudio.familyframecollage.R;
import com.lib.collageview.CollageView;
import com.soltara.cyrevio.bean.FrameModel;
import com.soltara.cyrevio.ui.activity.MainActivity;
import frame.DownloadFrameFragment;
import frame.DownloadFrameFragment2;
import frame.MultiFrameFragment;
import frame.MyFrameFragment;
import frame.MyFrameFragment2;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import standin.server.FileServer;
import testutil.Host;

/**
 * Choosing, downloading and deleting frames, hot frames and sticker packs, from the home screen,
 * against the stand-in frame server on 127.0.0.1 serving zips built here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesTest {
  /**
   * Frames "3" and "4" get different rim colours, so rimPixel can tell which frame the editor
   * shows.
   */
  private static final int RIM = Color.rgb(255, 136, 0);
  private static final int RIM2 = Color.rgb(0, 160, 80);
  /**
   * Written as the <name>.xml entry of each frame zip. Its rect is inset by 30 on a 600 square,
   * matching the 30-pixel transparent window of the frame PNG.
   */
  private static final String SVG_1 = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"600\" height=\"600\">"
      + "<rect x=\"30\" y=\"30\" width=\"540\" height=\"540\"/></svg>";
  /**
   * A relative path, resolved against the test's working directory.
   */
  private final File root = new File("target/frame-server");
  private FileServer server;
  private MainActivity main;

  @Before
  public void setUp() throws IOException {
    // Clears zips left by earlier tests, so every test starts with only the files built below.
    deleteTree(root);
    // Frames "3" and "4" of json/frames_info.json for 1 photo are only on the server.
    frameZip(new File(root, "1_frame"), "3", RIM);
    frameZip(new File(root, "1_frame"), "4", RIM2);
    frameZip(new File(root, "hot_frame/valentine/1"), "1", RIM2);
    // Started after the files are written, so the first request already finds them.
    server = FileServer.start(root);
    main = Host.startWithStorage();
  }

  @After
  public void tearDown() {
    // The null check covers the no-network test, which stops the server itself and clears the
    // field.
    if (server != null) server.stop();
  }

  @Test
  public void aFrameOfAnotherCountChangesTheEditorsSlots() {
    PhotoFrameFragment editor = openFrameEditor();
    FrameSelectFragment chooser = openFrameChooser(editor);
    RecyclerView counts = chooser.requireView().findViewById(R.id.rv_category);
    counts.findViewHolderForAdapterPosition(1).itemView.performClick(); // "2 Frame"
    Host.idle();
    RecyclerView frames = chooser.requireView().findViewById(R.id.rv_tree);
    // Bundled frames offer no download.
    assertEquals(View.GONE, frames.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_download).getVisibility());
    frames.findViewHolderForAdapterPosition(0).itemView.performClick();
    Host.idle();
    // The editor's model and its views both follow the chosen frame: two slots for a "2 Frame"
    // frame.
    assertEquals(2, editor.frame.getCount());
    assertEquals(2, editor.collageView.getPhotoViewList().size());
    Bitmap shown = Host.draw(main, editor.collageView);
    RectF first = editor.collageView.getPhotoViewList().get(0).bounds;
    // The single picked photo is blue and fills only the first slot; the second slot stays empty.
    assertEquals(Color.BLUE, shown.getPixel((int) first.centerX(), (int) first.centerY()));
    assertTrue(editor.collageView.getPhotoViewList().get(1).isEmpty());
    // The download screen opens on the chosen count's tab.
    assertEquals(1, openDownloadsScreen(chooser).viewPager.getCurrentItem());
  }

  @Test
  public void downloadedFrameIsListedAndChangesTheEditorFrame() {
    PhotoFrameFragment editor = openFrameEditor();
    FrameSelectFragment chooser = openFrameChooser(editor);
    // Before the download, frame "3" exists only on the server, so the chooser does not offer it.
    assertFalse(labels(chooser).contains("3"));
    DownloadFrameFragment2 tab = openDownloads(chooser);
    View row = row(tab, 3);
    assertEquals(View.VISIBLE, row.findViewById(R.id.layout_download).getVisibility());
    // The VIP mark sits on the VIP frames (FrameLoader.VIP_IDS, 1-based) only.
    assertEquals(View.VISIBLE, row(tab, 2).findViewById(R.id.iv_vip).getVisibility());
    assertEquals(View.GONE, row(tab, 3).findViewById(R.id.iv_vip).getVisibility());

    // Downloads "3" and, through the same chooser instance, shows that its list is refreshed.
    download(tab, 3);
    assertTrue(labels(chooser).contains("3"));
    // Once the service has unzipped the frame, the row hides its download button.
    assertEquals(View.GONE, row(tab, 3).findViewById(R.id.layout_download).getVisibility());

    row(tab, 3).findViewById(R.id.img_thumb).performClick();
    // Advances the clock by 200 ms so the delayed return to the editor has run.
    Host.advance(200);
    assertTrue(Host.top(main) instanceof PhotoFrameFragment);
    assertEquals("3", editor.frame.getLabel());
    // The editor's rim takes RIM from the downloaded frame PNG's opaque border.
    assertEquals(RIM, rimPixel(editor.collageView));
  }

  @Test
  public void withoutNetworkTheDownloadListShowsTheNoNetworkView() {
    // Stopped before any screen opens, so the download list's first request fails.
    server.stop();
    server = null;
    PhotoFrameFragment editor = openFrameEditor();
    DownloadFrameFragment2 tab = (DownloadFrameFragment2) openDownloadsScreen(openFrameChooser(editor)).getTabFragment(0);
    assertTrue(Host.await(() -> tab.noNetworkImage.getVisibility() == View.VISIBLE));
    // The failed request leaves the list empty rather than filled from an earlier load.
    assertEquals(0, tab.frames.size());
  }

  @Test
  public void aFailedDownloadLeavesTheFrameToDownloadAgain() {
    PhotoFrameFragment editor = openFrameEditor();
    DownloadFrameFragment2 tab = openDownloads(openFrameChooser(editor));
    row(tab, 0).findViewById(R.id.layout_download).performClick(); // "0" is not on the server
    Host.runService(main);
    // The failure is reported only by a toast carrying the error_download string.
    assertTrue(Host.await(() -> main.getString(R.string.error_download).equals(ShadowToast.getTextOfLatestToast())));
    // After the failure, the list still has its five rows and row 0 offers the download again.
    assertTrue(Host.await(() -> tab.frames.size() == 5
        && row(tab, 0).findViewById(R.id.layout_download).getVisibility() == View.VISIBLE));
    assertFalse(tab.frames.get(0).isPro());
    // No partial zip is left at the path a successful download would use.
    assertFalse(new File(StickerPaths.getZipPath(main, 1, "0")).exists());
  }

  @Test
  public void myFramesDeleteRemovesTheFilesAndRefreshesTheLists() {
    PhotoFrameFragment editor = openFrameEditor();
    FrameSelectFragment chooser = openFrameChooser(editor);
    DownloadFrameFragment2 tab = openDownloads(chooser);
    // Two frames are downloaded so that deleting one leaves one for the select-all step.
    download(tab, 3);
    download(tab, 4);

    MyFrameFragment myFrames = openMyFrames();
    MyFrameFragment2 page = (MyFrameFragment2) myFrames.getTabFragment(0);
    assertTrue(Host.await(() -> page.frames.size() == 2));
    // Row 0 is an ad row (every seventh row); it shows frame "3" too. A long press opens the
    // selection with that frame selected.
    RecyclerView grid = page.requireView().findViewById(R.id.rv_my_frame);
    View adRow = grid.findViewHolderForAdapterPosition(0).itemView;
    assertNotNull(adRow.findViewById(R.id.ad_view));
    adRow.findViewById(R.id.img_thumb).performLongClick();
    Host.idle();
    MultiFrameFragment multi = (MultiFrameFragment) Host.top(main);
    // Deletes only the frame that the long press selected.
    multi.requireView().findViewById(R.id.tv_delete).performClick();
    Host.idle();
    // All four files of frame "3" (xml, png, thumbnail png and zip) must be gone.
    for (String path : new String[] {StickerPaths.getXmlPath(main, 1, "3"), StickerPaths.getPngPath(main, 1, "3"),
        StickerPaths.getThumbPngPath(main, 1, "3"), StickerPaths.getZipPath(main, 1, "3")}) {
      assertFalse(path, new File(path).exists());
    }
    // Frame "4" was not selected, so its files stay.
    assertTrue(new File(StickerPaths.getXmlPath(main, 1, "4")).exists());
    assertEquals(1, multi.frames.size());
    assertTrue(Host.await(() -> page.frames.size() == 1));
    // The chooser opened earlier refreshes too, not only the my-frames page.
    assertFalse(labels(chooser).contains("3"));

    // Select all and delete: the last frame goes, and the selection closes.
    multi.requireView().findViewById(R.id.img_select_all).performClick();
    multi.requireView().findViewById(R.id.tv_delete).performClick();
    Host.idle();
    assertFalse(new File(StickerPaths.getXmlPath(main, 1, "4")).exists());
    // Deleting the last frame closes the selection screen and returns to my frames.
    assertTrue(Host.top(main) instanceof MyFrameFragment);
    assertTrue(Host.await(() -> page.frames.isEmpty()));
    // With no frames left, the page shows its empty text.
    assertEquals(View.VISIBLE, page.emptyText.getVisibility());
    assertFalse(labels(chooser).contains("4"));
  }

  @Test
  public void aFrameChosenInMyFramesReachesTheEditor() {
    PhotoFrameFragment editor = openFrameEditor();
    // The frame reaches my frames only through a download.
    download(openDownloads(openFrameChooser(editor)), 3);
    MyFrameFragment2 page = (MyFrameFragment2) openMyFrames().getTabFragment(0);
    assertTrue(Host.await(() -> page.frames.size() == 1));
    RecyclerView grid = page.requireView().findViewById(R.id.rv_my_frame);
    grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_thumb).performClick();
    Host.advance(200);
    // An identity check: the tap goes back to the same editor rather than opening a new one.
    assertTrue(Host.top(main) == editor);
    assertEquals("3", editor.frame.getLabel());
    assertEquals(RIM, rimPixel(editor.collageView));
  }

  @Test
  public void hotFramePickedOpensTheEditorWithItsCategory() {
    int color = Color.RED;
    // This test does not use openFrameEditor; it adds its own red photo so the slot check can tell
    // this photo apart.
    Host.addImage(main, 300, 200, color);
    main.findViewById(R.id.btn_hot_frame).performClick();
    Host.idle();
    PellaRelFragment hot = (PellaRelFragment) Host.top(main);
    // The category button appears only once the categories have loaded, so the test waits for it.
    assertTrue(Host.await(() -> hot.categoryButton.getVisibility() == View.VISIBLE));
    // Categories by priority: Birthday (id 1), Summer (2), Valentine (7); pick Valentine.
    hot.categoryButton.performClick();
    Host.idle();
    RecyclerView categories = hot.requireView().findViewById(R.id.fragment_category).findViewById(R.id.recycler_view);
    assertEquals("Valentine  (4)", ((TextView) categories.findViewHolderForAdapterPosition(2).itemView
        .findViewById(R.id.tv_name)).getText().toString());
    // Position 2 is Valentine because of the priority order in the comment above.
    categories.findViewHolderForAdapterPosition(2).itemView.performClick();
    Host.idle();
    assertEquals("Valentine", hot.categoryLabel.getText().toString());

    FrameListFragment tab = (FrameListFragment) hot.getPageFragment(0);
    RecyclerView list = tab.requireView().findViewById(R.id.recycle_view);
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_download).performClick();
    Host.runService(main);
    // The row's model reports isPro once the service has finished the download.
    assertTrue(Host.await(() -> tab.frames.get(0).isPro()));
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_thumb).performClick();
    Host.idle();
    // Tapping a downloaded hot frame first opens the photo picker; one photo is picked.
    Host.pick(main, Host.next(main), 1);

    PhotoFrameFragment editor = (PhotoFrameFragment) Host.top(main);
    assertTrue(Host.await(() -> loaded(editor.collageView)));
    assertTrue(editor.pellaRel);
    // frameIndex holds 7, Valentine's category id from the list above.
    assertEquals(7, editor.frameIndex);
    assertEquals(tab.frames.get(0).getDetail(), editor.frame.getDetail());
    // The Valentine zip was built with RIM2, so the rim shows that frame's border.
    assertEquals(RIM2, rimPixel(editor.collageView));
    RectF slot = editor.collageView.getPhotoViewList().get(0).bounds;
    assertEquals(color, Host.draw(main, editor.collageView).getPixel((int) slot.centerX(), (int) slot.centerY()));

    // From the editor the frame button opens the hot frames at the editor's category, to pick only.
    editor.requireView().findViewById(R.id.tree_frame).performClick();
    Host.idle();
    PellaRelFragment again = (PellaRelFragment) Host.top(main);
    // The label is filled asynchronously, so the test waits for "Valentine".
    assertTrue(Host.await(() -> "Valentine".equals(again.categoryLabel.getText().toString())));
    FrameListFragment againTab = (FrameListFragment) again.getPageFragment(0);
    RecyclerView againList = againTab.requireView().findViewById(R.id.recycle_view);
    // Waits until the reopened list has bound its first row before tapping it.
    assertTrue(Host.await(() -> againList.findViewHolderForAdapterPosition(0) != null));
    againList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_thumb).performClick();
    Host.idle();
    assertTrue(Host.top(main) == editor);
    // Picking from the editor keeps the category, so frameIndex is still 7.
    assertEquals(7, editor.frameIndex);
  }

  @Test
  public void stickerPackDownloadsThroughTheService() throws IOException {
    // The pack holds two 60x60 magenta PNGs with no border, so every pixel is opaque magenta.
    File pack = new File(root, "sticker/sticker_0.zip");
    pack.getParentFile().mkdirs();
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pack))) {
      for (String name : new String[] {"s1", "s2"}) {
        zip.putNextEntry(new ZipEntry(name + ".png"));
        zip.write(png(60, 60, Color.MAGENTA, 0));
        zip.closeEntry();
      }
    }
    PhotoFrameFragment editor = openFrameEditor();
    editor.requireView().findViewById(R.id.tree_sticker).performClick();
    Host.idle();
    StickerFragment stickers = (StickerFragment) childFragment(editor);
    StickerListFragment first = (StickerListFragment) stickers.getPageFragment(0);
    // The count of bundled stickers is recorded so the downloaded ones can be counted on top of
    // it.
    int bundled = first.stickers.size();
    first.downloadText.performClick();
    // The download runs in a service; the test waits until it has been started before running it.
    assertTrue(Host.await(() -> shadowOf(main.getApplication()).peekNextStartedService() != null));
    Host.runService(main);
    assertTrue(Host.await(() -> first.stickers.size() == bundled + 2));
    // Downloaded stickers are added after the bundled ones, so index bundled is the first from the
    // pack.
    StickerItem downloaded = first.stickers.get(bundled);
    Bitmap bitmap = BitmapFactory.decodeFile(downloaded.getPath());
    // The centre pixel of the decoded file shows the sticker came from the served pack.
    assertEquals(Color.MAGENTA, bitmap.getPixel(30, 30));
  }

  // ---- helpers ----

  private PhotoFrameFragment openFrameEditor() {
    // A blue 300x200 photo, so slot checks can read the photo's colour back from the drawn canvas.
    Host.addImage(main, 300, 200, Color.BLUE);
    main.findViewById(R.id.btn_home_frame).performClick();
    Host.idle();
    Host.pick(main, Host.next(main), 1);
    PhotoFrameFragment editor = (PhotoFrameFragment) Host.top(main);
    // Waits until every slot has its bitmap; later steps read slots and pixels.
    assertTrue(Host.await(() -> loaded(editor.collageView)));
    return editor;
  }

  private FrameSelectFragment openFrameChooser(PhotoFrameFragment editor) {
    editor.requireView().findViewById(R.id.tree_frame).performClick();
    Host.idle();
    // The chooser is a child fragment in the editor's myCollageFragment container, not on the
    // activity's stack.
    return (FrameSelectFragment) childFragment(editor);
  }

  private DownloadFrameFragment openDownloadsScreen(FrameSelectFragment chooser) {
    chooser.requireView().findViewById(R.id.imgDownLoad).performClick();
    Host.idle();
    // The download screen opens on the activity's stack, unlike the chooser.
    return (DownloadFrameFragment) Host.top(main);
  }

  /** The download screen's first tab (1 photo), loaded (its list task has ended: spinner gone). */
  private DownloadFrameFragment2 openDownloads(FrameSelectFragment chooser) {
    DownloadFrameFragment2 tab = (DownloadFrameFragment2) openDownloadsScreen(chooser).getTabFragment(0);
    // Waits for the spinner to go, all five frames to arrive and the last row (position 4) to be
    // bound.
    assertTrue(Host.await(() -> tab.progressBar.getVisibility() == View.GONE && tab.frames.size() == 5
        && rv(tab).findViewHolderForAdapterPosition(4) != null));
    return tab;
  }

  /** My frames, from the download screen. From API 30 its entry is hidden (Build.VERSION_CODES.R); the listener stays wired. */
  private MyFrameFragment openMyFrames() {
    // The view is looked up on the activity, so the tap works even while the entry is hidden.
    main.findViewById(R.id.tv_my_frame).performClick();
    Host.idle();
    return (MyFrameFragment) Host.top(main);
  }

  /** Taps the row's download button: the row shows progress until the service has unzipped the frame. */
  private void download(DownloadFrameFragment2 tab, int position) {
    row(tab, position).findViewById(R.id.layout_download).performClick();
    // Progress shows at once on the tap, before the service has run.
    assertEquals(View.VISIBLE, row(tab, position).findViewById(R.id.layout_progress).getVisibility());
    Host.runService(main);
    // The service completes on its own schedule, so the test waits on the model rather than
    // asserting right away.
    assertTrue(Host.await(() -> tab.frames.get(position).isPro()));
  }

  private static RecyclerView rv(DownloadFrameFragment2 tab) {
    return tab.requireView().findViewById(R.id.rv_download);
  }

  private static View row(DownloadFrameFragment2 tab, int position) {
    // Scrolls and then idles so the row is laid out; findViewHolderForAdapterPosition would return
    // null for an unbound row.
    rv(tab).scrollToPosition(position);
    Host.idle();
    return rv(tab).findViewHolderForAdapterPosition(position).itemView;
  }

  private static java.util.List<String> labels(FrameSelectFragment chooser) {
    java.util.List<String> labels = new java.util.ArrayList<>();
    // Reads the chooser's model list, so it reflects refreshes without any redraw.
    for (FrameModel frame : chooser.frames) labels.add(frame.getLabel());
    return labels;
  }

  private static Fragment childFragment(PhotoFrameFragment editor) {
    return editor.getChildFragmentManager().findFragmentById(R.id.myCollageFragment);
  }

  /** The editor's canvas as drawn, just inside the frame's outer edge. */
  private int rimPixel(CollageView view) {
    // Lets layout finish so pictureRect holds the current frame's area before it is read.
    Host.idle();
    RectF picture = view.pictureRect;
    // Samples 3 pixels in from the top-left corner of the picture area, just off its outer edge.
    return Host.draw(main, view).getPixel((int) picture.left + 3, (int) picture.top + 3);
  }

  private static boolean loaded(CollageView view) {
    // An empty slot list counts as not loaded, so waits keep going until the slots exist.
    if (view.getPhotoViewList().isEmpty()) return false;
    for (int i = 0; i < view.getPhotoViewList().size(); i++) {
      if (view.getPhotoViewList().get(i).getBitmap() == null) return false;
    }
    return true;
  }

  /** Puts thumb_<name>.png and <name>.zip (<name>.xml, <name>.png with a rim colour, thumb) into dir. */
  private static void frameZip(File dir, String name, int rim) throws IOException {
    dir.mkdirs();
    // The thumbnail has border 0 and is fully opaque; the same bytes go beside the zip and inside
    // it.
    byte[] thumb = png(120, 120, rim, 0);
    Files.write(new File(dir, "thumb_" + name + ".png").toPath(), thumb);
    // ZipOutputStream.putNextEntry closes the open entry, so a single closeEntry at the end is
    // enough.
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, name + ".zip")))) {
      zip.putNextEntry(new ZipEntry(name + ".xml"));
      zip.write(SVG_1.getBytes("UTF-8"));
      zip.putNextEntry(new ZipEntry(name + ".png"));
      // For the 600x600 frame PNG, border 30 clears pixels 30 to 570 and leaves a 30-pixel opaque
      // rim in the given colour.
      zip.write(png(600, 600, rim, 30));
      zip.putNextEntry(new ZipEntry("thumb_" + name + ".png"));
      zip.write(thumb);
      zip.closeEntry();
    }
  }

  /** A PNG of one colour with a transparent window inset by the given border. */
  private static byte[] png(int width, int height, int color, int border) {
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    Paint clear = new Paint();
    clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    // A border of 0 skips the clear and leaves the whole bitmap in one opaque colour.
    if (border > 0) new Canvas(bitmap).drawRect(border, border, width - border, height - border, clear);
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    // PNG keeps the cleared window's alpha; the quality value has no effect on the PNG format.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    return out.toByteArray();
  }

  private static void deleteTree(File file) {
    // listFiles returns null for a plain file or a missing path, so the recursion stops there.
    File[] children = file.listFiles();
    if (children != null) for (File child : children) deleteTree(child);
    // Children are deleted first because File.delete removes a directory only when it is empty; a
    // missing root just returns false.
    file.delete();
  }
}
