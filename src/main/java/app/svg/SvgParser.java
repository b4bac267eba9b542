/*
 * Streams the XML through a pull parser: the svg start tag creates the SVGItem, and each later
 * rect or path start tag appends one path string to its slots. A rect is turned into a closed path
 * string, while a path keeps its d attribute unchanged. Shapes that come before the svg element
 * are skipped, and a document without an svg element throws.
 */
package app.svg;

import android.util.Xml;

import com.lib.collageview.helpers.svg.SVGItem;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a frame layout: an svg element with width/height (or viewBox) and one rect or path per
 * photo slot, in slot order. Other elements are skipped.
 */
public class SvgParser {
    public static SVGItem parse(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, null);
        SVGItem item = null;
        // Only start tags are handled and nesting is not tracked, so shapes inside groups are
        // counted as slots too.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) continue;
            String name = parser.getName();
            if ("svg".equals(name)) {
                float w = number(parser.getAttributeValue(null, "width"));
                float h = number(parser.getAttributeValue(null, "height"));
                String viewBox = parser.getAttributeValue(null, "viewBox");
                // When viewBox is present, its size replaces width and height.
                if (viewBox != null) {
                    // viewBox "0 0 600 600": the last two numbers are the drawing size.
                    String[] parts = viewBox.trim().split("[\\s,]+");
                    w = number(parts[2]);
                    h = number(parts[3]);
                }
                item = new SVGItem(w, h);
            } else if (item != null && "rect".equals(name)) {
                float x = number(parser.getAttributeValue(null, "x"));
                float y = number(parser.getAttributeValue(null, "y"));
                float w = number(parser.getAttributeValue(null, "width"));
                float h = number(parser.getAttributeValue(null, "height"));
                // x 10, y 20, width 100, height 50 give "M10.0,20.0H110.0V70.0H10.0Z", because the
                // floats print with a decimal point.
                item.slots.add("M" + x + "," + y + "H" + (x + w) + "V" + (y + h) + "H" + x + "Z");
            } else if (item != null && "path".equals(name)) {
                // A path without a d attribute adds null to the slots.
                item.slots.add(parser.getAttributeValue(null, "d"));
            }
        }
        if (item == null) {
            throw new XmlPullParserException("no svg element");
        }
        return item;
    }

    /**
     * "600", "600px" and a missing value (0) are accepted.
     */
    private static float number(String value) {
        if (value == null) return 0f;
        // Every character other than digits, ".", "e", "E", "+" and "-" is removed before parsing.
        return Float.parseFloat(value.replaceAll("[^0-9.eE+-]", ""));
    }
}
