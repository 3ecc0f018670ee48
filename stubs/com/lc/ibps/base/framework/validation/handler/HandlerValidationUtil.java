// Stand-in for the framework's factory and clean-up of handler validators.
package com.lc.ibps.base.framework.validation.handler;

import com.lc.ibps.base.framework.validation.handler.impl.UniqueHandlerValidation;

import java.util.function.Function;

public class HandlerValidationUtil {

	/**
	 * A new guard for (name, action, id). params are not used here.
	 */
	public static IHandlerValidator<UniqueHandlerValidation> createUniqueHandlerValidator2(String name, String action, Object params,
			Function<String, String> executionForMessage) {
		return new UniqueHandlerValidation(name, action, executionForMessage);
	}

	/**
	 * Frees what the validator registered; does nothing for null.
	 */
	public static void processAfterInvoke(IHandlerValidator<?> validator) {
		if (validator instanceof UniqueHandlerValidation unique) {
			unique.release();
		}
	}
}
