/*
 * String constants used as keys for search and location information.
 */
package com.zenbetor.shibangda.utils;

public class DatasKey {
	// 搜索信息
	public static final String SEARCH_INFO = "searchInfo";
	public static final String LOCATION_INFO = "locationInfo";

}
