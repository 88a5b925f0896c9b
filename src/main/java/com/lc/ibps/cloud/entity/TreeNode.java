/*
 * Id and parent id of a tree item: enough for the generic subtree search and for moving imported
 * roots under a new parent.
 */
package com.lc.ibps.cloud.entity;

public interface TreeNode {

	String getId();

	String getParentId();

	void setParentId(String parentId);

}
