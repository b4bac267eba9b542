/*
 * Builds a flare from an asset folder. load opens the folder's flareinfo.xml, reads the root's
 * type attribute and hands the root element to parseLine or parseDiscrete. Both parsers walk every
 * flare element, collect its location, image, rotate and alpha children, and turn it into a part
 * according to its type attribute. Bitmaps are cached by image name during one load, so parts
 * naming the same file share one decoded bitmap. Any parse or I/O error is printed, and load then
 * returns null.
 */
package flare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import app.util2.BitmapUtils;

public class FlareLoader {
	
	public static final String IMAGE_TAG = "image";
	public Context context;
	/**
	 * Recreated on each load; keyed by the image name as written in the XML, not by the full asset
	 * path.
	 */
	public Map<String, Bitmap> bitmapCache;
	public String basePath;
	public final DiscreteFlare parseDiscrete(Element root) {
		DiscreteFlare d = new DiscreteFlare();
		// getElementsByTagName matches flare elements at any depth, in document order.
		NodeList flares = root.getElementsByTagName("flare");
		for (int i = 0; i < flares.getLength(); i++) {
			Element flareEl = (Element) flares.item(i);
			RectF rect = new RectF();
			Bitmap bitmap = null;
			// Defaults used when the element has no alpha or rotate child: fully opaque and
			// unrotated.
			int alpha = 255;
			NodeList props = flareEl.getChildNodes();
			int rotation = 0;
			for (int pi = 0; pi < props.getLength(); pi++) {
				Node prop = props.item(pi);
				
				// Text and comment children between properties are skipped; only element nodes are
				// examined.
				if (prop.getNodeType() == Node.ELEMENT_NODE) {
					Element propEl = (Element) prop;
					if ("location".equals(propEl.getNodeName())) {
						String loc = propEl.getFirstChild().getNodeValue();
						// Expects four comma-separated floats, left,top,right,bottom, so
						// "100,50,300,250" gives a 200x200 rect; fewer values throw and make load
						// return null.
						String[] locP = loc.split(",");
						rect.left = Float.parseFloat(locP[0]);
						rect.top = Float.parseFloat(locP[1]);
						rect.right = Float.parseFloat(locP[2]);
						rect.bottom = Float.parseFloat(locP[3]);
					}
					else if (IMAGE_TAG.equals(propEl.getNodeName())) {
						String imgName = propEl.getFirstChild().getNodeValue();
						bitmap = bitmapCache.get(imgName);
						// A cached bitmap that has since been recycled is decoded again and
						// replaces the cache entry.
						if (bitmap == null || bitmap.isRecycled()) {
							bitmap = BitmapUtils.loadAssetBitmap(context.getResources(), basePath+imgName);
							bitmapCache.put(imgName, bitmap);
						}
					}
					else if ("rotate".equals(propEl.getNodeName())) {
						String propValue = propEl.getFirstChild().getNodeValue();
						rotation = Integer.parseInt(propValue);
					}
					else if ("alpha".equals(propEl.getNodeName())) {
						String propValue = propEl.getFirstChild().getNodeValue();
						alpha = Integer.parseInt(propValue);
					}
				}
			}
			
			// Flare elements whose type is not shapeflare are read but dropped.
			if (flareEl.getAttribute("type").equals("shapeflare")) {
				FlarePart p;
				p = new FlarePart(rect, rotation, alpha);
				p.setBitmap(bitmap);
				d.addPart(p);
			}
		}
		return d;
	}
	public BaseFlare load(Context context, String path) {
		this.context = context;
		this.basePath = path;
		// Clearing the previous map only drops its references; bitmaps already given to parts stay
		// with those parts.
		if (bitmapCache != null) {
			bitmapCache.clear();
		}
		bitmapCache = new HashMap<String, Bitmap>(); 
		try (InputStream in = context.getAssets().open(basePath + "flareinfo.xml")) {
			DocumentBuilder b = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document doc = b.parse(in);
			Element root = doc.getDocumentElement();
			
			if (root.getAttribute("type").equals("line")) {
				return parseLine(root);
			}
			else if (root.getAttribute("type").equals("discrete")) {
				return parseDiscrete(root);
			}
			// Reached only when the root type is neither line nor discrete.
			if (bitmapCache != null) {
				bitmapCache.clear();
			}
			bitmapCache = null;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public final LineFlare parseLine(Element root) {
		LineFlare d = new LineFlare();
		NodeList flares = root.getElementsByTagName("flare");
		for (int i = 0; i < flares.getLength(); i++) {
			Element flareEl = (Element) flares.item(i);
			RectF rect = new RectF();
			Bitmap bitmap = null;
			int alpha = 255;
			NodeList props = flareEl.getChildNodes();
			int rotation = 0;
			for (int pi = 0; pi < props.getLength(); pi++) {
				Node prop = props.item(pi);
				
				if (prop.getNodeType() == Node.ELEMENT_NODE) {
					Element propEl = (Element) prop;
					if ("location".equals(propEl.getNodeName())) {
						String loc = propEl.getFirstChild().getNodeValue();
						String[] locP = loc.split(",");
						rect.left = Float.parseFloat(locP[0]);
						rect.top = Float.parseFloat(locP[1]);
						rect.right = Float.parseFloat(locP[2]);
						rect.bottom = Float.parseFloat(locP[3]);
					}
					else if (IMAGE_TAG.equals(propEl.getNodeName())) {
						String imgName = propEl.getFirstChild().getNodeValue();
						bitmap = bitmapCache.get(imgName);
						if (bitmap == null || bitmap.isRecycled()) {
							BitmapFactory.Options options = new BitmapFactory.Options();
							options.inPreferredConfig = Bitmap.Config.ARGB_8888;
							// Line flare images are decoded at half their width and height, a
							// quarter of the pixels, in 32-bit ARGB.
							options.inSampleSize = 2;
							bitmap = BitmapUtils.loadAssetBitmapWithOptions(context.getResources(), basePath+imgName, options);
							bitmapCache.put(imgName, bitmap);
						}
					}
					
					else if ("rotate".equals(propEl.getNodeName())) {
						String propValue = propEl.getFirstChild().getNodeValue();
						rotation = Integer.parseInt(propValue);
					}
					else if ("alpha".equals(propEl.getNodeName())) {
						String propValue = propEl.getFirstChild().getNodeValue();
						alpha = Integer.parseInt(propValue);
					}
				}
			}
			
			// A headflare element becomes the single head; if several appear, the last one wins.
			if (flareEl.getAttribute("type").equals("headflare")) {
				HeadFlare p = new HeadFlare(rect, rotation, alpha);
				p.setBitmap(bitmap);
				d.setHead(p);
			}
			else if (flareEl.getAttribute("type").equals("shapeflare")) {
				FlarePart p;
				p = new FlarePart(rect, rotation, alpha);
				p.setBitmap(bitmap);
				d.addPart(p);
			}
			
		}
		return d;
	}
}
