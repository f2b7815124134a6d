/*
 * Renders RotatedTextDrawable under Robolectric's native graphics into padded bitmaps and checks
 * the pixels. Each test finds the inked bounding box or counts matching pixels. The tests check
 * that the text runs along the height, stays inside the bounds, and uses the blue fill and red
 * stroke the styles define. They also check that a zero stroke draws no red, that long text
 * shrinks to fit, and that a missing style font draws the same as having no font.
 */
package com.adobe.creativesdk.aviary.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.sdk.ui.library.resources.R;

import java.util.function.IntPredicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RotatedTextDrawableTest {
	/**
	 * Padding on every side of the bounds: bounds of 40 by 200 give an 80 by 240 bitmap, so ink up
	 * to 20 px outside the bounds is still caught.
	 */
	private static final int MARGIN = 20;

	/** Draws into a bitmap with a margin all round, so that ink outside the bounds shows too. */
	private static Bitmap draw( RotatedTextDrawable drawable, int width, int height ) {
		drawable.setBounds( 0, 0, width, height );
		Bitmap bitmap = Bitmap.createBitmap( width + 2 * MARGIN, height + 2 * MARGIN, Bitmap.Config.ARGB_8888 );
		Canvas canvas = new Canvas( bitmap );
		// Shifts the origin so that the drawable's (0, 0) lands at (MARGIN, MARGIN) in the bitmap.
		canvas.translate( MARGIN, MARGIN );
		drawable.draw( canvas );
		return bitmap;
	}

	private static Bitmap draw( int style ) {
		return draw( new RotatedTextDrawable( RuntimeEnvironment.getApplication(), style, R.string.header ), 40, 200 );
	}

	/** The inked area in the drawable's coordinates; every inked pixel mixes only the blue fill and the red stroke. */
	private static Rect ink( Bitmap bitmap ) {
		// Starts inverted so that the first inked pixel sets all four edges.
		Rect ink = new Rect( Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE );
		for ( int y = 0; y < bitmap.getHeight(); y++ ) {
			for ( int x = 0; x < bitmap.getWidth(); x++ ) {
				int pixel = bitmap.getPixel( x, y );
				if ( Color.alpha( pixel ) == 0 ) continue;
				// Zero green on every inked pixel means only blue, red or blends of the two
				// appear, edges included.
				assertEquals( 0, Color.green( pixel ) );
				// Subtracts MARGIN to return to drawable coordinates, and adds 1 because right and
				// bottom are exclusive: bitmap x=25 gives left 5 and right 6.
				ink.set( Math.min( ink.left, x - MARGIN ), Math.min( ink.top, y - MARGIN ),
						Math.max( ink.right, x - MARGIN + 1 ), Math.max( ink.bottom, y - MARGIN + 1 ) );
			}
		}
		return ink;
	}

	private static int count( Bitmap bitmap, IntPredicate matches ) {
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels( pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight() );
		int count = 0;
		for ( int pixel : pixels ) {
			if ( matches.test( pixel ) ) count++;
		}
		return count;
	}

	@Test
	public void drawsStyledTextAlongTheHeight() {
		Bitmap bitmap = draw( R.style.Header_Font );
		Rect ink = ink( bitmap );
		// Ink taller than it is wide shows the text is turned to run along the 200 px side.
		assertTrue( ink.height() > ink.width() );
		assertTrue( new Rect( 0, 0, 40, 200 ).contains( ink ) );
		// Exact pure blue and pure red pixels show that both the fill and the stroke are drawn,
		// not only blended edges.
		assertTrue( count( bitmap, pixel -> pixel == Color.BLUE ) > 0 );
		assertTrue( count( bitmap, pixel -> pixel == Color.RED ) > 0 );
	}

	@Test
	public void zeroStrokeSizeDrawsNoOutline() {
		Bitmap bitmap = draw( R.style.Header_Font_NoStroke );
		assertTrue( count( bitmap, pixel -> pixel == Color.BLUE ) > 0 );
		// No red at all, even in blended edges, means no outline was drawn.
		assertEquals( 0, count( bitmap, pixel -> Color.red( pixel ) != 0 ) );
	}

	@Test
	public void longTextIsShrunkInsideTheBounds() {
		RotatedTextDrawable drawable = new RotatedTextDrawable( RuntimeEnvironment.getApplication(), R.style.Header_Font,
				"A header far longer than its bounds" );
		Rect ink = ink( draw( drawable, 40, 100 ) );
		assertTrue( new Rect( 0, 0, 40, 100 ).contains( ink ) );
		// Staying within 100 px while covering more than 50 shows the text was scaled to fit, not
		// spilled or collapsed.
		assertTrue( ink.height() > 50 );
	}

	@Test
	public void styleFontIsUsedAndMissingFontFallsBackToDefault() {
		Bitmap withoutFont = draw( R.style.Header );
		assertFalse( draw( R.style.Header_Font ).sameAs( withoutFont ) );
		// A style naming a missing font must draw pixel for pixel the same as a style with no
		// font.
		assertTrue( draw( R.style.Header_MissingFont ).sameAs( withoutFont ) );
		assertTrue( count( withoutFont, pixel -> pixel == Color.BLUE ) > 0 );
	}
}
