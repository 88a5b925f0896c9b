/*
 * JPA entity for an application resource in a per-system tree. checked is transient and is set
 * only when listing a role's grants.
 */
package com.lc.ibps.org.app.persistence.entity;

import com.lc.ibps.cloud.entity.TreeNode;

import javax.persistence.*;

import lombok.Data;

@Data
@Entity
@Table(name = "appres")
public class AppresPo implements TreeNode {

	@Id
	private String id;
	private String systemId;
	private String parentId;
	private String name;
	private Integer sn;
	@Transient
	private boolean checked;

}
