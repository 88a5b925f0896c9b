/*
 * Derived finders for dictionary items; the list finders sort by sn ascending. findByTypeKeyAndKey
 * returns null when nothing matches and throws when more than one row matches.
 */
package com.lc.ibps.common.cat.persistence.repository;

import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface DictionaryRepository extends JpaRepository<DictionaryPo, String> {

	List<DictionaryPo> findByTypeKeyOrderBySn(String typeKey);

	List<DictionaryPo> findByTypeIdOrderBySn(String typeId);

	List<DictionaryPo> findByParentIdOrderBySn(String parentId);

	DictionaryPo findByTypeKeyAndKey(String typeKey, String key);

}
