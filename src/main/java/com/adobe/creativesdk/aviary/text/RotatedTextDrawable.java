/*
 * Draws a string turned 90 degrees counter-clockwise, sized from the drawable's bounds. The
 * constructor reads text colour, stroke, text percent and font from a style resource, and falls
 * back to the default typeface if loading the font asset throws. Each bounds change recomputes the
 * text size, text box, baseline offset and widest allowed run. draw uses those values to rotate,
 * centre and shrink the text, then paints an optional outline under the fill.
 */
package com.adobe.creativesdk.aviary.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.adobe.android.ui.utils.TypefaceUtils;
import com.sdk.ui.library.resources.R;

public class RotatedTextDrawable extends Drawable {
	private String text;
	private int width, height;
	private Paint fillPaint;
	private Paint strokePaint;
	private Paint.FontMetrics fontMetrics;
	private float textSize = 10.0f;
	private Rect textBounds;
	private int textOffset = 0;
	private float textPercent;
	private int textColor;
	private int strokeWidth;
	private int strokeColor;
	private int maxTextWidth;

	public RotatedTextDrawable (Context context, int res_id, String text) {
        TypedArray a = context.obtainStyledAttributes(
        		null,
				R.styleable.ContentSectionHeaderDrawable,
        		0,
				res_id
		);
        
        textColor = a.getColor(R.styleable.ContentSectionHeaderDrawable_android_textColor, 0);
        strokeWidth = a.getDimensionPixelSize(R.styleable.ContentSectionHeaderDrawable_adobe_strokeSize, 0);
        strokeColor = a.getColor(R.styleable.ContentSectionHeaderDrawable_adobe_strokeColor, 0);
        textPercent = a.getFloat(R.styleable.ContentSectionHeaderDrawable_adobe_textPerc, 0.9f);
        
        Typeface font;
        String fontName = a.getString(R.styleable.ContentSectionHeaderDrawable_adobe_fontFamily);
        Log.v( "Drawable", "fontname: " + fontName );
        
        try {
        	font = TypefaceUtils.createFromAsset( context.getAssets(), fontName );
        } catch ( Throwable t ) {
        	font = Typeface.DEFAULT;
        	t.printStackTrace();
        }
        
        a.recycle();
		
		this.text = text;
		
		// Anti-aliased, subpixel-positioned and kerned text.
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG | Paint.DEV_KERN_TEXT_FLAG);
		fillPaint.setColor(textColor);
		fillPaint.setStyle(Paint.Style.FILL);
		if (null != font)
			fillPaint.setTypeface(font);
		
		// Copying fillPaint keeps the typeface and flags, so the outline glyphs line up with the
		// fill glyphs.
		strokePaint = new Paint(fillPaint);
		strokePaint.setColor(strokeColor);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(strokeWidth);

		textBounds = new Rect();
		fontMetrics = new Paint.FontMetrics();
	}

	public RotatedTextDrawable (Context context, int res_id, int textId ) {
		this( context, res_id, context.getString(textId) );
	}
	
	@Override
	public int getOpacity () {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha (int alpha) {}
	@Override
	public void setColorFilter (ColorFilter cf) {}

	@Override
	public void clearColorFilter () {}

	@Override
	public int getIntrinsicHeight () {
		return super.getIntrinsicHeight();
	}

	@Override
	public int getIntrinsicWidth () {
		return super.getIntrinsicWidth();
	}

	@Override
	public int getMinimumHeight () {
		return super.getMinimumHeight();
	}

	@Override
	public int getMinimumWidth () {
		return super.getMinimumWidth();
	}

	@Override
	protected void onBoundsChange (Rect bounds) {
		super.onBoundsChange(bounds);

		width = bounds.width();
		height = bounds.height();

		updateTextMetrics();
	}
	
	protected final void updateTextMetrics() {
		// Size follows width, not height, because the text runs along the height once rotated; a
		// 40 px width with textPercent 0.9 gives 36 px text.
		textSize = textPercent * width;
		
		fillPaint.setTextSize(textSize);
		strokePaint.setTextSize(textSize);
		
		fillPaint.getTextBounds(text, 0, text.length(), textBounds);
		fillPaint.getFontMetrics(fontMetrics);

		// Puts the baseline half a text size past the centre of the width, pulled back by half the
		// font's bottom extent, so the glyphs sit roughly centred across the width.
		textOffset = (int) (width / 2f + (textSize / 2f) - (fontMetrics.bottom / 2f));
		// The text may use 90% of the height, which is its running length after rotation; draw
		// scales down any text wider than this.
		maxTextWidth = (int)(height * 0.9);
	}
	
	@Override
	public void draw (Canvas canvas) {
		// Saving the matrix lets restoreToCount undo the rotate, translate and scale before
		// anything else is drawn on the canvas.
		int saveCount = canvas.save(Canvas.MATRIX_SAVE_FLAG);
		
		canvas.rotate(-90.0f);
		// After the rotation the x axis points up the drawable, so -height starts at the bottom
		// edge and the added term centres the text along it.
		canvas.translate(-height + (height - textBounds.width())/2, textOffset);

		// if text is wider than the max text width, scale it down
		if (textBounds.width() > maxTextWidth) {
			float scale = (float)maxTextWidth / textBounds.width();
			// Scaling about the text box centre fits the text to the limit; 200 px text against a
			// 90 px limit scales by 0.45.
			canvas.scale(scale, scale, textBounds.centerX(), textBounds.centerY());
		}
		
		// The stroke goes first so the fill covers its inner half.
		if (strokeWidth > 0) {
			canvas.drawText(text, 0, 0, strokePaint);
		}

		canvas.drawText(text, 0, 0, fillPaint);
		
		canvas.restoreToCount(saveCount);
	}
}
