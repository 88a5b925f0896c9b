/*
 * Looks up a column by alias, the key used in design placeholders and data lookups. More than one
 * row with the same alias makes findByAlias throw.
 */
package com.lc.ibps.common.desktop.persistence.repository;

import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface DesktopColumnRepository extends JpaRepository<DesktopColumnPo, String> {

	Optional<DesktopColumnPo> findByAlias(String alias);

}
