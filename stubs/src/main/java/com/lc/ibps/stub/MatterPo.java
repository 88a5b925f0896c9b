package com.lc.ibps.stub;

import java.time.LocalDateTime;

import javax.persistence.*;

import lombok.Data;

/**
 * 替身：代替流程引擎及消息服务的事项与消息
 */
@Data
@Entity
@Table(name = "stub_matter")
public class MatterPo {

	@Id
	private String id;
	private String userId;
	private String kind;
	private String subject;
	private String url;
	private LocalDateTime createTime;

}
