/*
 * Derived finder for news published at or before the given time, newest first; the desktop passes
 * the current time.
 */
package com.lc.ibps.common.system.persistence.repository;

import com.lc.ibps.common.system.persistence.entity.NewsPo;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface NewsRepository extends JpaRepository<NewsPo, String> {

	List<NewsPo> findByPublishTimeLessThanEqualOrderByPublishTimeDesc(LocalDateTime time);

}
