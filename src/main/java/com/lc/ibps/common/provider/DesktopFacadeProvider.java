/*
 * Supplies desktop data for the current user. Each matter method lists that user's matters of the
 * kind equal to the method name, newest first. Because kinds and method names coincide, columns
 * whose dataMethod is desktopFacadeProvider.<alias> reach these methods by reflection. The
 * dashboard counts six kinds, and news lists only items already published.
 */
package com.lc.ibps.common.provider;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.api.IDesktopFacadeService;
import com.lc.ibps.common.desktop.entity.*;
import com.lc.ibps.common.system.persistence.entity.NewsPo;
import com.lc.ibps.common.system.persistence.repository.NewsRepository;
import com.lc.ibps.stub.*;

import java.time.LocalDateTime;
import java.util.*;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class DesktopFacadeProvider implements IDesktopFacadeService {

	/**
	 * Each pair is a matter kind, which is also a method name here, and its dashboard title. The
	 * array order is the tile order.
	 */
	private static final String[][] DASHBOARD = { { "pendingMatters", "待办事项" }, { "alreadyMatters", "参与任务" }, { "completedMatters", "办结事项" },
			{ "myCompleted", "我的办结" }, { "myRequest", "我的请求" }, { "newProcess", "最新流程" } };

	private final MatterRepository matterRepository;
	private final NewsRepository newsRepository;

	public APIResult<Object> userInfo() {
		return new APIResult<>(ContextUtil.getCurrentUser());
	}

	public APIResult<List<?>> pendingMatters() {
		return new APIResult<>(matters("pendingMatters"));
	}

	public APIResult<List<?>> alreadyMatters() {
		return new APIResult<>(matters("alreadyMatters"));
	}

	public APIResult<List<?>> completedMatters() {
		return new APIResult<>(matters("completedMatters"));
	}

	public APIResult<List<?>> myCompleted() {
		return new APIResult<>(matters("myCompleted"));
	}

	public APIResult<List<?>> myRequest() {
		return new APIResult<>(matters("myRequest"));
	}

	public APIResult<List<?>> newProcess() {
		return new APIResult<>(matters("newProcess"));
	}

	public APIResult<Map<String, List<?>>> unreadMessage() {
		// Two queries, keyed innerMessage and systemMessage; Map.of returns an unmodifiable map.
		return new APIResult<>(Map.of("innerMessage", matters("innerMessage"), "systemMessage", matters("systemMessage")));
	}

	public APIResult<List<Favorites>> favorites() {
		// Favorites are the matters of kind favorites, and each subject becomes the link name.
		return new APIResult<>(matters("favorites").stream().map(matter -> new Favorites(matter.getId(), matter.getSubject(), matter.getUrl())).toList());
	}

	public APIResult<List<?>> getPubMessage() {
		return new APIResult<>(matters("getPubMessage"));
	}

	public APIResult<List<Infobox>> getDashboard() {
		// Each tile's count is the size of that kind's full list, so six tiles make six queries.
		return new APIResult<>(Arrays.stream(DASHBOARD).map(box -> new Infobox(box[0], box[1], matters(box[0]).size())).toList());
	}

	public APIResult<List<NewsPo>> getNews() {
		// Only items with publishTime at or before now are returned, latest first; a future-dated
		// item appears once its time passes.
		return new APIResult<>(newsRepository.findByPublishTimeLessThanEqualOrderByPublishTimeDesc(LocalDateTime.now()));
	}

	private List<MatterPo> matters(String kind) {
		// Filters by the user id ContextUtil reports for the current call.
		return matterRepository.findByUserIdAndKindOrderByCreateTimeDesc(ContextUtil.getCurrentUserId(), kind);
	}

}
