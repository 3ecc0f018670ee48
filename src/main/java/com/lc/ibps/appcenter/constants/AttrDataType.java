/*
 * Maps each form-field storage kind, by its string key, to a column length and a decimal
 * precision, and get resolves a key to its constant. A length of 0 belongs to the date and
 * large-object kinds, which carry no length here.
 */
package com.lc.ibps.appcenter.constants;

/**
 * 表单字段的数据库类型：key、长度和精度。
 */
public enum AttrDataType {
	DB_BIZKEY("bizkey", 64, 0),
	DB_SMALLNAME("smallname", 32, 0),
	DB_NAME("name", 64, 0),
	DB_MEDIUMNAME("mediumname", 128, 0),
	DB_BIGNAME("bigname", 256, 0),
	DB_SMALLCONTENT("smallcontent", 500, 0),
	DB_CONTENT("content", 1000, 0),
	DB_MEDIUMCONTENT("mediumcontent", 2000, 0),
	DB_BIGCONTENT("bigcontent", 4000, 0),
	DB_BOOLEAN("boolean", 10, 0),
	DB_STRINGTYPE("stringtype", 200, 0),
	DB_SMALLINT("smallint", 5, 0),
	DB_INT("int", 10, 0),
	DB_BIGINT("bigint", 19, 0),
	DB_FLOAT("float", 10, 2),
	DB_DOUBLE("double", 20, 4),
	DB_NUMBERTYPE("numbertype", 20, 2),
	DB_DATETIME("datetime", 0, 0),
	DB_SMALLDATETIME("smalldatetime", 0, 0),
	DB_CLOB("clob", 0, 0),
	DB_LONGCLOB("longclob", 0, 0),
	DB_BLOB("blob", 0, 0);

	private final String key;
	private final int length;
	private final int precision;

	AttrDataType(String key, int length, int precision) {
		this.key = key;
		this.length = length;
		this.precision = precision;
	}

	public String getKey() {
		return key;
	}

	public int getLength() {
		return length;
	}

	public int getPrecision() {
		return precision;
	}

	/**
	 * 根据key获取类型，没有时为null
	 */
	public static AttrDataType get(String key) {
		// Scans the constants in order with an exact, case-sensitive match. A null key matches
		// none, because key.equals(null) is false, so get(null) returns null. Example:
		// get("float") gives DB_FLOAT with length 10 and precision 2.
		for (AttrDataType type : values()) {
			if (type.key.equals(key)) {
				return type;
			}
		}
		return null;
	}
}
