/*
 * Renders an ImageFilter over a Bitmap off screen and returns the drawn copy. runFilter first sets
 * the input orientation on the filter and on each direct child of a group through prepareFilter.
 * It then draws through a FilterRenderer into an OffscreenBuffer the same size as the bitmap.
 * Afterwards it frees the renderer's image and the buffer, and destroys the filter when asked.
 * applyFilter calls runFilter with destruction turned on. recycleBitmaps frees the bitmaps held by
 * input filters.
 */
package app.filter;

import android.graphics.Bitmap;

import imagefilter.BitmapInputFilter;
import imagefilter.FilterGroup;
import imagefilter.ImageFilter;
import renderer.FilterRenderer;
import surface.OffscreenBuffer;
import surface.Orientation;

import java.util.List;

public class BitmapFilters
{
	/**
	 * Returns the input unchanged when either argument is null or the bitmap is recycled. Returns
	 * null when preparation or renderer construction throws. Otherwise it returns the rendered
	 * bitmap, or the source when drawing fails before any result exists.
	 */
	public static Bitmap runFilter(Bitmap bitmap, ImageFilter filter, boolean recycle)
	{
		if (filter == null || bitmap == null || bitmap.isRecycled())
			return bitmap;

		Bitmap result;
		FilterRenderer ir;
		OffscreenBuffer rb;

		try {
			prepareFilter(filter);
			if(filter instanceof FilterGroup)
			{
				List<ImageFilter> filters = ((FilterGroup) filter).getFilters();
				// Group children need their own call because prepareFilter on the group only acts
				// when the group itself is an input filter.
				for(int i=0;i<filters.size();++i)
				{
					prepareFilter(filters.get(i));
				}
			}
			ir = new FilterRenderer(filter);
		}
		catch (Throwable e)
		{
			return null;
		}

		try
		{
			ir.setImage(bitmap, false);
			ir.setOrientation(Orientation.NORMAL, false, true);
			rb = new OffscreenBuffer(bitmap.getWidth(), bitmap.getHeight());
			result = null;
		}
		catch (Exception e)
		{
			// setup failed: free the filter and image, keep the source bitmap
			try
			{
				if(recycle)
					filter.destroy();
			}
			catch (Throwable t)
			{
				return bitmap;
			}
			try
			{
				ir.deleteImage();
				return bitmap;
			}
			catch (Throwable t)
			{
				return null;
			}
		}
		catch (Throwable e)
		{
			// Errors other than Exception end in null even when cleanup succeeds, while the
			// Exception branch above returns the source.
			try
			{
				if(recycle)
					filter.destroy();
			}
			catch (Throwable t)
			{
				return bitmap;
			}
			try
			{
				ir.deleteImage();
				return null;
			}
			catch (Throwable t)
			{
				return null;
			}
		}

		try
		{
			try
			{
				rb.setRenderer(ir);
				// The result is read before deleteImage and release, so the catch blocks below can
				// still return it if a later cleanup step throws.
				result = rb.getBitmap();
				ir.deleteImage();
				rb.release();
				if(recycle)
					filter.destroy();
				return result;
			}
			catch (Exception ioe)
			{
				if(recycle)
					filter.destroy();
				ir.deleteImage();
				rb.release();
				return result != null ? result : bitmap;
			}
			catch (Throwable t)
			{
				if(recycle)
					filter.destroy();
				ir.deleteImage();
				rb.release();
				return result == null ? bitmap : result;
			}
		}
		catch (Throwable e)
		{
			// Reached only if cleanup inside one of the catch blocks throws again.
			return null;
		}
	}
	/**
	 * Only BitmapInputFilter instances are changed, and they get the same NORMAL, false, true
	 * arguments that runFilter passes to the renderer.
	 */
	public static void prepareFilter(ImageFilter filter)
	{
        if(filter instanceof BitmapInputFilter)
		{
			((BitmapInputFilter) filter).setInputOrientation(Orientation.NORMAL, false, true);
        }
	}
	
	/**
	 * Only the filter itself, or the direct children of a group, are checked. Filters that are not
	 * input filters are left alone.
	 */
	public static void recycleBitmaps(ImageFilter filter)
	{
		if(filter instanceof FilterGroup)
		{
			List<ImageFilter> filters = ((FilterGroup) filter).getFilters();
			for (ImageFilter gi : filters)
			{
				if(gi instanceof BitmapInputFilter)
				{
					Bitmap bmp = ((BitmapInputFilter) gi).getBitmap();
					// An input filter whose bitmap is null or already recycled is skipped, and
					// later children are still handled.
					if(bmp != null && !bmp.isRecycled())
					{
						bmp.recycle();
					}
				}
			}
		}
		else if(filter instanceof BitmapInputFilter)
		{
			Bitmap bmp = ((BitmapInputFilter) filter).getBitmap();
			if(bmp != null && !bmp.isRecycled())
				bmp.recycle();
		}
	}

	/**
	 * Because recycle is always true, the filter is passed to destroy on every path that gets past
	 * building the renderer.
	 */
	public static Bitmap applyFilter(Bitmap bitmap, ImageFilter filter)
	{
		boolean recycle2 = bitmap != null && !bitmap.isRecycled() && filter != null;
		return recycle2 ? runFilter(bitmap, filter, true) : bitmap; 
	}
	
}
