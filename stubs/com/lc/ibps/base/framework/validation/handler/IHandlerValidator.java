// Stand-in for the framework's handler validator contract.
package com.lc.ibps.base.framework.validation.handler;

/**
 * Checks the ids a handler is about to work on.
 *
 * @param <T> the validator's own type
 */
public interface IHandlerValidator<T> {

	HandlerValidationErrors validate(String... ids);
}
