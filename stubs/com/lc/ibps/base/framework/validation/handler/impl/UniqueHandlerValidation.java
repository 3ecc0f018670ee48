// Stand-in for the framework's guard that one record is handled by one caller at a time.
package com.lc.ibps.base.framework.validation.handler.impl;

import com.lc.ibps.base.framework.validation.handler.HandlerValidationErrors;
import com.lc.ibps.base.framework.validation.handler.IHandlerValidator;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Registers (name, action, id) while a caller handles that record; another validator asking for the same gets an error until release.
 */
public class UniqueHandlerValidation implements IHandlerValidator<UniqueHandlerValidation> {

	/** State of the error for a record already being handled. */
	public static final int STATE_IN_PROGRESS = 409;

	private static final Set<Key> IN_PROGRESS = ConcurrentHashMap.newKeySet();

	private record Key(String name, String action, String id) {
	}

	private final String name;
	private final String action;
	private final Function<String, String> executionForMessage;
	private final Set<Key> registered = new HashSet<>();

	/**
	 * @param executionForMessage gives the display name of a record from its id, for the error message
	 */
	public UniqueHandlerValidation(String name, String action, Function<String, String> executionForMessage) {
		this.name = name;
		this.action = action;
		this.executionForMessage = executionForMessage;
	}

	@Override
	public HandlerValidationErrors validate(String... ids) {
		HandlerValidationErrors errors = new HandlerValidationErrors();
		for (String id : ids) {
			Key key = new Key(name, action, id);
			if (registered.contains(key)) {
				continue;
			}
			if (IN_PROGRESS.add(key)) {
				registered.add(key);
			} else {
				errors.addError(STATE_IN_PROGRESS, "\"" + executionForMessage.apply(id) + "\" is being handled by another request. Please try again later.");
			}
		}
		return errors;
	}

	/**
	 * Frees every record this validator registered.
	 */
	public void release() {
		IN_PROGRESS.removeAll(registered);
		registered.clear();
	}
}
