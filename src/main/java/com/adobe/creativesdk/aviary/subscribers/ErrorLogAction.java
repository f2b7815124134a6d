package com.adobe.creativesdk.aviary.subscribers;

import rx.functions.Action1;

/**
 * Stateless, so one instance serves all callers.
 */
final class ErrorLogAction implements Action1 {
	private static final ErrorLogAction instance = new ErrorLogAction();

	public static Action1 instance() {
		return instance;
	}

	private ErrorLogAction() {
	}

	@Override
	public void call( Object object ) {
		// Any value passed in that is not a Throwable fails the cast.
		( (Throwable) object ).printStackTrace();
	}
}
