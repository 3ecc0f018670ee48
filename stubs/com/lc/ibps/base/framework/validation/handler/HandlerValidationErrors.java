// Stand-in for the framework's result of a handler validation.
package com.lc.ibps.base.framework.validation.handler;

import java.util.ArrayList;
import java.util.List;

/**
 * The errors found by a validator; its state is that of the first error.
 */
public class HandlerValidationErrors {

	private int state;
	private final List<String> messages = new ArrayList<>();

	public void addError(int state, String message) {
		if (messages.isEmpty()) {
			this.state = state;
		}
		messages.add(message);
	}

	public boolean hasError() {
		return !messages.isEmpty();
	}

	public int getState() {
		return state;
	}

	@Override
	public String toString() {
		return String.join(" ", messages);
	}
}
