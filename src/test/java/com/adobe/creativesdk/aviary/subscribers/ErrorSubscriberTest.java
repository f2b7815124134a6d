/*
 * Checks the shared error handlers: each test sends System.err to an in-memory buffer and restores
 * it afterwards. Items are dropped silently, and each error is printed to the buffer with its
 * message and stack frames.
 */
package com.adobe.creativesdk.aviary.subscribers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import rx.Observable;

public class ErrorSubscriberTest {
	/**
	 * Receives everything the code under test prints to standard error during one test.
	 */
	private final ByteArrayOutputStream err = new ByteArrayOutputStream();
	private PrintStream systemErr;

	@Before
	public void captureErr() {
		systemErr = System.err;
		// Auto-flush is on, so printed text is already in the buffer when the assertions read it.
		System.setErr( new PrintStream( err, true ) );
	}

	@After
	public void restoreErr() {
		// Restoring the saved stream stops later tests from writing into this buffer.
		System.setErr( systemErr );
	}

	@Test
	public void subscriberIgnoresItemsAndPrintsTheError() {
		Observable.just( "item" ).subscribe( ErrorSubscriber.create() );
		// A stream that emits an item and completes normally must print nothing.
		assertEquals( "", err.toString() );

		Observable.just( "item" ).concatWith( Observable.error( new IllegalStateException( "broken" ) ) )
				.subscribe( ErrorSubscriber.create() );
		// The first line is the throwable's own text, and the "\tat " check shows that stack
		// frames follow.
		assertTrue( err.toString().startsWith( "java.lang.IllegalStateException: broken" ) );
		assertTrue( err.toString().contains( "\tat " ) );
	}

	@Test
	public void errorActionIsSharedAndPrintsTheError() {
		// Each call returns the same action instance.
		assertSame( ErrorSubscriber.errorAction(), ErrorSubscriber.errorAction() );

		Observable.error( new IllegalStateException( "broken" ) ).subscribe( item -> { }, ErrorSubscriber.errorAction() );
		assertTrue( err.toString().startsWith( "java.lang.IllegalStateException: broken" ) );
	}
}
