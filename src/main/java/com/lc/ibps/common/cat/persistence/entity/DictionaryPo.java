/*
 * JPA entity for dictionary items, which form a tree through parentId and are ordered by sn. Path
 * building walks parentId upward and stops at the first value that names no stored item.
 */
package com.lc.ibps.common.cat.persistence.entity;

import com.lc.ibps.cloud.entity.TreeNode;

import javax.persistence.*;

import lombok.Data;

@Data
@Entity
@Table(name = "dictionary")
public class DictionaryPo implements TreeNode {

	@Id
	private String id;
	private String typeId;
	private String typeKey;
	private String parentId;
	@Column(name = "dict_key")
	private String key;
	private String name;
	private Integer sn;

}
