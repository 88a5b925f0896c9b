/*
 * A desktop favorite link, built from a matter's id, subject and url.
 */
package com.lc.ibps.common.desktop.entity;

import lombok.*;

@Data
@AllArgsConstructor
public class Favorites {

	private String id;
	private String name;
	private String url;

}
