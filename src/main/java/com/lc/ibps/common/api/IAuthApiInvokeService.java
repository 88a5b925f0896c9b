package com.lc.ibps.common.api;

import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 服务调用记录
 */
@Validated
@RequestMapping("/auth/api/invoke")
@RestController
public interface IAuthApiInvokeService {

	/**
	 * query<br>
	 * <pre>
	 * 查询数据
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/query", method = RequestMethod.POST)
	APIResult<APIPageList<AuthApiInvokePo>> query(@RequestBody(required = true) APIRequest apiRequest);

}
