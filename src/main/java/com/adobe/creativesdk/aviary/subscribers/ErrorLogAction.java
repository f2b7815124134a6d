package com.adobe.creativesdk.aviary.subscribers;

import rx.functions.Action1;

/**
 * Stateless, so one instance serves all callers.
 */
final class ErrorLogAction implements Action1<Throwable> {
	private static final ErrorLogAction instance = new ErrorLogAction();

	public static Action1<Throwable> instance() {
		return instance;
	}

	private ErrorLogAction() {
	}

	@Override
	public void call( Throwable throwable ) {
		// A raw caller passing anything but a Throwable gets a ClassCastException.
		throwable.printStackTrace();
	}
}
