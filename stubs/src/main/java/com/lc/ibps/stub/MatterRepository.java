package com.lc.ibps.stub;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 替身：流程引擎及消息服务的事项查询
 */
public interface MatterRepository extends JpaRepository<MatterPo, String> {

	List<MatterPo> findByUserIdAndKindOrderByCreateTimeDesc(String userId, String kind);

}
