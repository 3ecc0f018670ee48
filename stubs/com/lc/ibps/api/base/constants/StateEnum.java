// Stand-in for the platform's state codes; only the codes this module reports.
package com.lc.ibps.api.base.constants;

/**
 * Error codes with their messages.
 */
public enum StateEnum {

	ERROR_FORM_BO_SAVE_TYPE_NULL(6001, "The save type of the business object is missing."),
	ERROR_FORM_BO_TABLE_ALREADY_EXISTS(6002, "The table %s already exists."),
	ERROR_FORM_DATATPL_KEY_ALREADY_EXISTS(6003, "The data template key %s already exists."),
	ERROR_BPMN(6004, "The process definition could not be saved."),
	ERROR_BPMN_DEFINITION_KEY_EXISTED(6005, "Another process definition already uses this key.");

	private final int code;
	private final String text;

	StateEnum(int code, String text) {
		this.code = code;
		this.text = text;
	}

	public int getCode() {
		return code;
	}

	public String getText() {
		return text;
	}
}
