package com.lc.ibps.stub;

import java.util.Map;

import org.springframework.web.context.request.*;

/**
 * 替身：代替登录服务，当前用户取自请求头X-User-Id
 */
public class ContextUtil {

	public static String getCurrentUserId() {
		return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest().getHeader("X-User-Id");
	}

	public static Map<String, String> getCurrentUser() {
		String id = getCurrentUserId();
		return id == null ? null : Map.of("id", id, "account", id);
	}

}
