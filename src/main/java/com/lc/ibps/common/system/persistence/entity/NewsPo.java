/*
 * JPA entity for news items; publishTime decides when an item first shows on the desktop.
 */
package com.lc.ibps.common.system.persistence.entity;

import java.time.LocalDateTime;

import javax.persistence.*;

import lombok.Data;

@Data
@Entity
@Table(name = "news")
public class NewsPo {

	@Id
	private String id;
	private String title;
	private LocalDateTime publishTime;

}
