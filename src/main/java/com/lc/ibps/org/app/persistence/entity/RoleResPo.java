/*
 * JPA entity linking a role to a resource it may use, by ids only.
 */
package com.lc.ibps.org.app.persistence.entity;

import javax.persistence.*;

import lombok.Data;

@Data
@Entity
@Table(name = "role_res")
public class RoleResPo {

	@Id
	private String id;
	private String roleId;
	private String resId;

}
