package com.lc.ibps.common.api;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.desktop.entity.Favorites;
import com.lc.ibps.common.desktop.entity.Infobox;
import com.lc.ibps.common.system.persistence.entity.NewsPo;

import java.util.List;
import java.util.Map;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 桌面API接口
 */
@Validated
@RequestMapping("/desktop/facade")
@RestController
public interface IDesktopFacadeService {

	/**
	 * 获取用户信息
	 */
	@RequestMapping(value = "/userInfo", method = RequestMethod.GET)
	APIResult<Object> userInfo();

	/**
	 * 获取待办事项
	 */
	@RequestMapping(value = "/pendingMatters", method = RequestMethod.GET)
	APIResult<List<?>> pendingMatters();

	/**
	 * 获取参与任务
	 */
	@RequestMapping(value = "/alreadyMatters", method = RequestMethod.GET)
	APIResult<List<?>> alreadyMatters();

	/**
	 * 获取办结事项
	 */
	@RequestMapping(value = "/completedMatters", method = RequestMethod.GET)
	APIResult<List<?>> completedMatters();

	/**
	 * 获取我的办结
	 */
	@RequestMapping(value = "/myCompleted", method = RequestMethod.GET)
	APIResult<List<?>> myCompleted();

	/**
	 * 获取我的请求
	 */
	@RequestMapping(value = "/myRequest", method = RequestMethod.GET)
	APIResult<List<?>> myRequest();

	/**
	 * 获取最新流程
	 */
	@RequestMapping(value = "/newProcess", method = RequestMethod.GET)
	APIResult<List<?>> newProcess();

	/**
	 * 获取未读消息
	 */
	@RequestMapping(value = "/unreadMessage", method = RequestMethod.GET)
	APIResult<Map<String, List<?>>> unreadMessage();

	/**
	 * 获取收藏
	 */
	@RequestMapping(value = "/favorites", method = RequestMethod.GET)
	APIResult<List<Favorites>> favorites();

	/**
	 * 查询用户拥有查阅权限的公共消息
	 */
	@RequestMapping(value = "/getPubMessage", method = RequestMethod.GET)
	APIResult<List<?>> getPubMessage();

	/**
	 * 获取仪表盘信息
	 */
	@RequestMapping(value = "/getDashboard", method = RequestMethod.GET)
	APIResult<List<Infobox>> getDashboard();

	/**
	 * 当前用户的通知公告
	 */
	@RequestMapping(value = "/getNews", method = RequestMethod.GET)
	APIResult<List<NewsPo>> getNews();
}
