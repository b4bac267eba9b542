/*
 * A Paint that can also take flags and a PorterDuff transfer mode when built, clamps every alpha
 * to 0–255 before storing it, and ignores text locale lists.
 */
package app.compat;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import androidx.core.math.MathUtils;

public class CompatPaint extends Paint
{
	public CompatPaint()
	{
	}
	public CompatPaint(int flags)
	{
		super(flags);
	}
	public CompatPaint(PorterDuff.Mode mode)
	{
		setXfermode(new PorterDuffXfermode(mode));
	}
	public CompatPaint(int flags, PorterDuff.Mode mode)
	{
		super(flags);
		setXfermode(new PorterDuffXfermode(mode));
	}
	/**
	 * Alpha is clamped, not wrapped: 300 becomes 255 and -5 becomes 0. On older APIs a color of
	 * 0x80112233 given alpha 300 becomes 0xFF112233.
	 */
	@Override
	public void setAlpha(int a)
	{
		// below API 30 the clamped alpha is written into the color's top byte
		if (Build.VERSION.SDK_INT < 30)
			setColor((getColor() & 0x00FFFFFF) | (MathUtils.clamp(a, 0, 255) << 24));
		else
			super.setAlpha(MathUtils.clamp(a, 0, 255));
	}
    /**
     * The empty body means a locale list passed here never reaches Paint.
     */
    @Override
    public void setTextLocales(@NonNull LocaleList args)
    {
    }
}
