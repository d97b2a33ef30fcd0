package com.peltano.it.shennan.common.exception;

/**
 * Checked wrapper for failures of the network layer; the message is the cause's.
 */
public class AppException extends Exception {

	private static final long serialVersionUID = 1L;

	public AppException(Throwable cause) {
		super(cause == null ? null : cause.getMessage(), cause);
	}
}
