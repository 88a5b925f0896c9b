/*
 * Declares the HTTP contract under /auth/api/grant for API grants and API call logging. It covers
 * paged querying, fetching one grant, listing grants for a grant type and key pair, and granting a
 * set of APIs to such a pair. It also covers logging a call, batch audit and batch removal. Paths,
 * verbs and parameter defaults are fixed by the annotations on this interface and inherited by the
 * implementing controller. With @Validated, the parameter constraints are checked before the
 * implementation runs, and failures report the braced bundle keys.
 */
package com.lc.ibps.common.api;

import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;

import java.util.List;

import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.NotEmpty;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The two logApiInvoke overloads are told apart by path. /logApiInvoke takes uri, clientId,
 * account and status as request parameters; status defaults to Y, and clientId and account arrive
 * as null when absent. /log/apiInvoke takes a whole AuthApiInvokePo as a JSON body. In
 * doAuditBatch, nopass is optional with no default, so it is null when omitted, while cause falls
 * back to a fixed default text. The APIs to grant arrive as one string, apiArrayStr, not as an
 * array, so only its emptiness is checked here.
 */
@Validated
@RequestMapping("/auth/api/grant")
@RestController
public interface IAuthApiGrantService {

	/**
	 * query<br>
	 * <pre>
	 * 查询数据
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/query", method = RequestMethod.POST)
	APIResult<APIPageList<AuthApiGrantPo>> query(@RequestBody(required = true) APIRequest apiRequest);

	/**
	 * get<br>
	 * <pre>
	 * 通过ID获取
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/get", method = RequestMethod.GET)
	APIResult<AuthApiGrantPo> get(@RequestParam(name = "authApiGrantId", required = true) @NotBlank(message = "{com.lc.ibps.common.provider.AuthApiGrantProvider.authApiGrantId}") String authApiGrantId);

	/**
	 * findByGrantTypeGrantKey<br>
	 * <pre>
	 * 通过授权类型及KEY获取列表
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/findByGrantTypeGrantKey", method = RequestMethod.GET)
	APIResult<List<AuthApiGrantPo>> findByGrantTypeGrantKey(@RequestParam(name = "grantType", required = true) @NotEmpty(message = "{com.lc.ibps.common.provider.AuthApiGrantProvider.grantType}") String grantType, @RequestParam(name = "grantKey", required = true) @NotEmpty(message = "{com.lc.ibps.common.provider.AuthApiGrantProvider.grantKey}") String grantKey);

	/**
	 * logApiInvoke<br>
	 * <pre>
	 * 记录服务调用
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/logApiInvoke", method = RequestMethod.POST)
	APIResult<Void> logApiInvoke(@RequestParam(name = "uri", required = true) @NotEmpty(message = "{com.lc.ibps.common.provider.AuthApiGrantProvider.uri}") String uri, @RequestParam(name = "clientId", required = false) String clientId, @RequestParam(name = "account", required = false) String account, @RequestParam(name = "status", defaultValue = "Y", required = false) String status);

	/**
	 * logApiInvoke<br>
	 * <pre>
	 * 记录服务调用
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/log/apiInvoke", method = RequestMethod.POST)
	APIResult<Void> logApiInvoke(@RequestBody(required = true) AuthApiInvokePo authApiInvokePo);

	/**
	 * doAuditBatch<br>
	 * <pre>
	 * 批量审批
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/audit/batch", method = RequestMethod.POST)
	APIResult<Void> doAuditBatch(@RequestParam(name = "authApiGrantIds", required = true) @NotEmpty(message = "{com.lc.ibps.common.provider.AuthApiGrantProvider.authApiGrantIds}") String[] authApiGrantIds, @RequestParam(name = "nopass", required = false) String nopass, @RequestParam(name = "cause", defaultValue = "审核不通过", required = false) String cause);

	/**
	 * grant<br>
	 * <pre>
	 * 授权服务
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/grant", method = RequestMethod.POST)
	APIResult<Void> grant(@RequestParam(name = "apiArrayStr", required = true) @NotEmpty(message = "{com.lc.ibps.common.provider.AuthApiGrantProvider.apiArrayStr}") String apiArrayStr, @RequestParam(name = "grantType", required = true) @NotEmpty(message = "{com.lc.ibps.common.provider.AuthApiGrantProvider.grantType}") String grantType, @RequestParam(name = "grantKey", required = true) @NotEmpty(message = "{com.lc.ibps.common.provider.AuthApiGrantProvider.grantKey}") String grantKey);

	/**
	 * remove<br>
	 * <pre>
	 * 批量删除
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/remove", method = RequestMethod.POST)
	APIResult<Void> remove(@RequestParam(name = "authApiGrantIds", required = true) @NotEmpty(message = "{com.lc.ibps.common.provider.AuthApiGrantProvider.authApiGrantIds}") String[] authApiGrantIds);

}
