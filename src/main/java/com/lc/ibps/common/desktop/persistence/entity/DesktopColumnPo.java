/*
 * JPA entity for a desktop column. It holds a FreeMarker template plus a dataMethod of the form
 * bean.method that supplies the template's data. isEnabled and isPublic hold Y or N.
 */
package com.lc.ibps.common.desktop.persistence.entity;

import javax.persistence.*;

import lombok.Data;

@Data
@Entity
@Table(name = "desktop_column")
public class DesktopColumnPo {

	@Id
	private String id;
	private String name;
	private String alias;
	private String typeId;
	private String dataMethod;
	@Lob
	private String templateHtml;
	private String isEnabled;
	private String isPublic;

}
