/*
 * A dashboard tile: a matter kind, its display title, and how many of the current user's matters
 * have that kind.
 */
package com.lc.ibps.common.desktop.entity;

import lombok.*;

@Data
@AllArgsConstructor
public class Infobox {

	private String key;
	private String title;
	private int count;

}
