// Stand-in for the platform's business exception, carrying a state code.
package com.lc.ibps.base.core.exception;

/**
 * A business error with its state code.
 */
public class BaseException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/** State of an error raised with a message only. */
	public static final int DEFAULT_STATE = 500;

	private final int state;

	public BaseException(String message) {
		this(DEFAULT_STATE, message);
	}

	/**
	 * @param args the values already put into the message; not used here
	 */
	public BaseException(int state, String message, Object... args) {
		super(message);
		this.state = state;
	}

	public int getState() {
		return state;
	}
}
