/*
 * Subscriber that ignores every item and completion and only prints the stack trace of an error,
 * while errorAction hands out the shared ErrorLogAction for callers needing just an error
 * callback.
 */
package com.adobe.creativesdk.aviary.subscribers;

import rx.Subscriber;
import rx.functions.Action1;

public class ErrorSubscriber extends Subscriber<Object> {

	public static ErrorSubscriber create() {
		return new ErrorSubscriber();
	}

	public static Action1<Throwable> errorAction() {
		return ErrorLogAction.instance();
	}

	@Override
	public void onCompleted() {

	}

	@Override
	public void onError( Throwable e ) {
		e.printStackTrace();
	}

	@Override
	public void onNext( Object o ) {

	}
}
