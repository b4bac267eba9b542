/*
 * Runs the filter type of the first Effect over a bitmap on a new thread, then posts the result to
 * the job's Handler, which passes it to the callback. start2 is the entry point: init must come
 * before startThread because the runnable reads the fields init sets. Results and failures both
 * reach the callback on the Handler's thread, never on the worker thread.
 */
package app.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;

import flare.BitmapCallback;

public class FilterJob
{
    public Bitmap sourceBitmap, resultBitmap = null;
    public BitmapCallback callback;
    public Paint paint;
    public Context context;

    public Effect filter, secondFilter, thirdFilter;

	public static void start2(
		Context c, Bitmap b, Effect f, Effect ii, Effect iii, BitmapCallback l)
	{
	    FilterJob j = new FilterJob();
	    j.init(c, b, f, ii, iii, l);
	    j.startThread();
	}

	/**
	 * Handler() with no arguments binds to the Looper of the thread that creates the job. Building
	 * a job on a thread without a Looper throws, and callbacks run on the creating thread.
	 */
	public final Handler handler = new Handler();

    public FilterJob()
    { }

    public void init(
		Context c, Bitmap b, Effect f, Effect f2, Effect f3, BitmapCallback l)
    {
        context = c;
        sourceBitmap = b;
		filter = f;
		secondFilter = f2;
		thirdFilter = f3;
        callback = l;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
    }

    public static BitmapCallback getCallback(FilterJob job)
    {
        return job.callback;
    }

    public static Bitmap getSourceBitmap(FilterJob job)
    {
        return job.sourceBitmap;
    }

    public static Effect getFilter(FilterJob job)
    {
        return job.filter;
    }

    public static Context getContext(FilterJob job)
    {
        return job.context;
    }

    public static Handler getHandler(FilterJob job)
    {
        return job.handler;
    }

    // Applies the first filter on a worker thread and delivers the result through the handler.
    public class FilterRunnable implements Runnable
    {
        public FilterRunnable()
        { }
        @Override
        public void run()
        {
            try
            {
              	// Starting from the source means that with no filter or no source, the callback
              	// receives the source unchanged, or null when the source is null.
              	resultBitmap  = sourceBitmap;
				if (sourceBitmap != null && filter != null)
				{
					// filter must be an EffectItem. Otherwise the cast throws a
					// ClassCastException, which the catch turns into delivery of the source
					// bitmap.
					resultBitmap = FilterTools.filterBitmap(
						context, sourceBitmap,
						((EffectItem)filter).getFilterType());
				}

                // resultBitmap is read when the posted runnable runs on the Handler's thread, not
                // when it is posted.
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (callback != null)
                            callback.onBitmap(resultBitmap);
                    }
                    });
            }
            catch (Exception e)
            {
                // This path delivers the source bitmap through the handler as well.
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (callback != null)
                            callback.onBitmap(sourceBitmap);
                    }
                });
            }
        }
    }

    public void startThread()
    {
        FilterRunnable frun = new FilterRunnable();
        // Each call starts a separate thread, and nothing waits for it.
        new Thread(frun).start();
    }

}
