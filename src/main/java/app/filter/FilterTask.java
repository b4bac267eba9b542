/*
 * An AsyncTask around BitmapFilters.applyFilter. launch stores the bitmap, filter and callback,
 * runs the filter in the background, and hands the result to the callback on the main thread in
 * onPostExecute.
 */
package app.filter;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import flare.BitmapCallback;
import imagefilter.ImageFilter;

public class FilterTask extends AsyncTask<String, Void, Bitmap>
{
    public Bitmap bitmap;

    public ImageFilter filter;
    public BitmapCallback callback;

	public void setup(Bitmap b, ImageFilter f, BitmapCallback l)
	{
        bitmap = b;
		filter = f;
		callback = l;
	}

	public static void launch(Bitmap b, ImageFilter f, BitmapCallback l)
	{
	    FilterTask t=new FilterTask();
	    t.setup(b, f, l);
		t.execute(new String[0]);
	}
    @Override
    public Bitmap doInBackground(String... params) {
        return BitmapFilters.applyFilter(bitmap,filter);
    }  
    @Override
    public void onPostExecute(Bitmap b) {  
       if (this.callback != null)
	   {
       		// The source reference is dropped only when a callback exists. The result can be the
       		// same bitmap, or null if filtering failed.
       		this.bitmap = null;
       		this.callback.onBitmap(b);
	   }
    }  
}
