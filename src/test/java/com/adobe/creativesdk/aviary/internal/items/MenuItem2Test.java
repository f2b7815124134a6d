/*
 * Checks that MenuItem2 sets its title and click listener as a pair: an empty title still counts
 * as set, and clearing both still leaves a non-null listener.
 */
package com.adobe.creativesdk.aviary.internal.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

public class MenuItem2Test {
	@Test
	public void titleAndListenerAreSetTogether() {
		MenuItem2 item = new MenuItem2( "crop" );
		assertEquals( 0, item.getId() );
		assertFalse( item.hasTitle() );
		// A fresh item already has a listener, so clicking with a null view must not throw.
		item.getClickListener().onClick( null );

		View.OnClickListener listener = view -> { };
		item.setTitle( "", listener );
		assertTrue( item.hasTitle() );
		assertSame( listener, item.getClickListener() );

		// Passing null for both clears the title, yet the getter still returns a listener.
		item.setTitle( null, null );
		assertFalse( item.hasTitle() );
		assertNotNull( item.getClickListener() );
	}
}
