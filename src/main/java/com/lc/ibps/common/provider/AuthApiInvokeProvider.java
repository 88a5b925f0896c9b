/*
 * Pages through the API call log. Parameters such as uri=grant are copied onto a blank
 * AuthApiInvokePo and matched by substring, and pageNo and limit pick the 1-based page.
 */
package com.lc.ibps.common.provider;

import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;
import com.lc.ibps.auth.persistence.repository.AuthApiInvokeRepository;
import com.lc.ibps.cloud.entity.*;
import com.lc.ibps.cloud.provider.GenericProvider;
import com.lc.ibps.common.api.IAuthApiInvokeService;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class AuthApiInvokeProvider extends GenericProvider implements IAuthApiInvokeService {

	private final AuthApiInvokeRepository authApiInvokeRepository;

	public APIResult<APIPageList<AuthApiInvokePo>> query(APIRequest apiRequest) {
		return new APIResult<>(query(authApiInvokeRepository, new AuthApiInvokePo(), apiRequest));
	}

}
