/*
 * One page of query results, with the 1-based page number and page size the caller asked for and
 * the total match count.
 */
package com.lc.ibps.cloud.entity;

import java.util.List;

import lombok.*;

@Data
@AllArgsConstructor
public class APIPageList<T> {

	private List<T> rows;
	private int pageNo;
	private int limit;
	private long totalCount;

}
