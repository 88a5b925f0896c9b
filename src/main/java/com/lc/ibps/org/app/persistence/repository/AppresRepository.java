/*
 * Derived finder returning one system's resources ordered by sn ascending, the order used by tree
 * views and exports.
 */
package com.lc.ibps.org.app.persistence.repository;

import com.lc.ibps.org.app.persistence.entity.AppresPo;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AppresRepository extends JpaRepository<AppresPo, String> {

	List<AppresPo> findBySystemIdOrderBySn(String systemId);

}
