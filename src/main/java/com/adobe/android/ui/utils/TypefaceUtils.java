package com.adobe.android.ui.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public final class TypefaceUtils {
	/**
	 * Holds static helpers only; the private constructor keeps the class from being instantiated.
	 */
	private TypefaceUtils() {
	}

	/**
	 * Loads the typeface from the named font asset. A missing asset or a null name is thrown to the caller.
	 */
	public static Typeface createFromAsset( AssetManager assets, String fontName ) {
		return Typeface.createFromAsset( assets, fontName );
	}
}
