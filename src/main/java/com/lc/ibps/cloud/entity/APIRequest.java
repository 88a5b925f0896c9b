/*
 * Query input: string parameters that are copied onto a probe entity by property name, plus a
 * 1-based page number (default 1) and a page size (default 20).
 */
package com.lc.ibps.cloud.entity;

import java.util.*;

import lombok.Data;

@Data
public class APIRequest {

	private Map<String, String> parameters = new HashMap<>();
	private int pageNo = 1;
	private int limit = 20;

	public String getParameter(String key) {
		return parameters.get(key);
	}

}
