/*
 * Response envelope. state defaults to 200, and the one-argument constructor sets only data,
 * leaving message null.
 */
package com.lc.ibps.cloud.entity;

import lombok.*;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class APIResult<T> {

	private int state = 200;
	private String message;
	private T data;

	public APIResult(T data) {
		this.data = data;
	}

}
