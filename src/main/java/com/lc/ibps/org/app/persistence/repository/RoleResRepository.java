/*
 * Derived finder returning every resource grant held by one role; used to mark resources as
 * checked.
 */
package com.lc.ibps.org.app.persistence.repository;

import com.lc.ibps.org.app.persistence.entity.RoleResPo;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface RoleResRepository extends JpaRepository<RoleResPo, String> {

	List<RoleResPo> findByRoleId(String roleId);

}
