package app.util2;

import android.content.Context;
import android.content.res.AssetManager;

import com.lib.collageview.helpers.svg.SVGItem;
import com.soltara.cyrevio.bean.FrameModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.svg.SvgParser;

/**
 * The frames the editors can use. json/frames_info.json lists the frames of each photo count
 * ("<n>_frame" → "item" → picture_name, picture_priority). A frame is bundled when its three files
 * are in the assets under frames/<n>_frame/ (<name>.xml, <name>.png, thumb_<name>.png), and
 * downloaded when they are in FrameDirs.getDir. Frame ids are 1-based positions in that list.
 */
public class FrameLoader {
    public static final String ASSET_DIR = "frames/";

    /**
     * Ids of the VIP frames for photo counts 1 to 8 (index count - 1).
     */
    public static final Integer[][] VIP_IDS = {
            {3}, {3}, {3}, {3}, {3}, {3}, {3}, {3}
    };

    public static List<Integer> getFrameTypeIds(int count) {
        if (count < 1 || count > VIP_IDS.length) return new ArrayList<>();
        return Arrays.asList(VIP_IDS[count - 1]);
    }

    /**
     * The frame an editor starts with: the first free (not VIP) frame of the list for count photos.
     * Counts outside 1..8 are brought into that range.
     */
    public static FrameModel loadFrameModel(Context context, int count) {
        count = Math.max(1, Math.min(8, count));
        List<FrameModel> frames = loadAllFrames(context, count);
        for (FrameModel frame : frames) {
            if (!frame.expanded) return frame;
        }
        return frames.isEmpty() ? null : frames.get(0);
    }

    /**
     * Bundled and downloaded frames for count photos, highest picture_priority first. Frames that
     * are neither bundled nor downloaded are left out.
     */
    public static List<FrameModel> loadAllFrames(Context context, int count) {
        List<FrameModel> frames = new ArrayList<>();
        List<Integer> vipIds = getFrameTypeIds(count);
        try {
            JSONArray items = new JSONObject(FrameDataLoader.loadFrameDataInfo(context))
                    .getJSONObject(StickerPaths.getFrameName(count)).getJSONArray(StickerPaths.ITEM_KEY);
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                String name = item.getString(StickerPaths.PICTURE_NAME_KEY);
                FrameModel frame = loadBundled(context, count, name);
                if (frame == null) frame = loadDownloaded(context, count, name);
                if (frame == null) continue;
                frame.sortOrder = item.optInt(StickerPaths.PICTURE_PRIORITY_KEY, 1);
                frame.expanded = vipIds.contains(i + 1);
                frames.add(frame);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Collections.sort(frames);
        return frames;
    }

    public static FrameModel loadBundled(Context context, int count, String name) {
        String dir = ASSET_DIR + StickerPaths.getFrameName(count) + "/";
        AssetManager assets = context.getAssets();
        try (InputStream in = assets.open(dir + name + ".xml")) {
            SVGItem svg = SvgParser.parse(in);
            assets.open(dir + name + ".png").close();
            assets.open(dir + "thumb_" + name + ".png").close();
            return new FrameModel(name, dir + name + ".xml", dir + name + ".png", dir + "thumb_" + name + ".png",
                    count, svg, null, false, true, false);
        } catch (Exception e) {
            return null;
        }
    }

    public static FrameModel loadDownloaded(Context context, int count, String name) {
        String xml = StickerPaths.getXmlPath(context, count, name);
        String png = StickerPaths.getPngPath(context, count, name);
        String thumb = StickerPaths.getThumbPngPath(context, count, name);
        if (!new File(xml).exists() || !new File(png).exists() || !new File(thumb).exists()) return null;
        try (InputStream in = new FileInputStream(xml)) {
            return new FrameModel(name, xml, png, thumb, count, SvgParser.parse(in), null, true, false, false);
        } catch (Exception e) {
            return null;
        }
    }
}
