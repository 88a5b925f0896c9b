/*
 * Keeps per-client API grants and the API call log. grant adds pending rows for new URIs,
 * doAuditBatch sets them to pass or nopass, and logApiInvoke records calls with a generated id and
 * time. Paged queries use the generic query-by-example helper, matching string fields by
 * substring.
 */
package com.lc.ibps.common.provider;

import com.lc.ibps.auth.persistence.entity.*;
import com.lc.ibps.auth.persistence.repository.*;
import com.lc.ibps.cloud.entity.*;
import com.lc.ibps.cloud.provider.GenericProvider;
import com.lc.ibps.common.api.IAuthApiGrantService;

import java.time.LocalDateTime;
import java.util.*;

import lombok.RequiredArgsConstructor;

import net.sf.json.JSONArray;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class AuthApiGrantProvider extends GenericProvider implements IAuthApiGrantService {

	private final AuthApiGrantRepository authApiGrantRepository;
	private final AuthApiInvokeRepository authApiInvokeRepository;

	public APIResult<APIPageList<AuthApiGrantPo>> query(APIRequest apiRequest) {
		return new APIResult<>(query(authApiGrantRepository, new AuthApiGrantPo(), apiRequest));
	}

	public APIResult<AuthApiGrantPo> get(String authApiGrantId) {
		return new APIResult<>(authApiGrantRepository.findById(authApiGrantId).orElse(null));
	}

	public APIResult<List<AuthApiGrantPo>> findByGrantTypeGrantKey(String grantType, String grantKey) {
		return new APIResult<>(authApiGrantRepository.findByGrantTypeAndGrantKey(grantType, grantKey));
	}

	public APIResult<Void> logApiInvoke(String uri, String clientId, String account, String status) {
		// Builds the row with a null id and time so that the overload below fills in both.
		return logApiInvoke(new AuthApiInvokePo(null, uri, clientId, account, status, null));
	}

	public APIResult<Void> logApiInvoke(AuthApiInvokePo authApiInvokePo) {
		// A caller-supplied id or time is kept; only nulls are replaced.
		authApiInvokePo.setId(Objects.requireNonNullElse(authApiInvokePo.getId(), UUID.randomUUID().toString()));
		authApiInvokePo.setCreateTime(Objects.requireNonNullElse(authApiInvokePo.getCreateTime(), LocalDateTime.now()));
		authApiInvokeRepository.save(authApiInvokePo);
		return new APIResult<>();
	}

	public APIResult<Void> doAuditBatch(String[] authApiGrantIds, String nopass, String cause) {
		// Ids with no row are skipped without error. The order of the result follows the
		// repository, not the array.
		List<AuthApiGrantPo> grants = authApiGrantRepository.findAllById(Arrays.asList(authApiGrantIds));
		for (AuthApiGrantPo grant : grants) {
			// Only the exact string true rejects; null or anything else passes. On rejection the
			// cause is replaced; on pass the stored cause stays. For example, nopass null with
			// cause x gives pass and keeps the old cause.
			grant.setStatus("true".equals(nopass) ? "nopass" : "pass");
			grant.setCause("true".equals(nopass) ? cause : grant.getCause());
		}
		authApiGrantRepository.saveAll(grants);
		return new APIResult<>();
	}

	public APIResult<Void> grant(String apiArrayStr, String grantType, String grantKey) {
		// The set starts with the URIs already granted to this type and key. add returns false for
		// those and for repeats inside the input, so each URI is stored at most once per pair:
		// granting [/a,/b] and then [/a] leaves two rows.
		Set<String> granted = new HashSet<>(authApiGrantRepository.findByGrantTypeAndGrantKey(grantType, grantKey).stream().map(AuthApiGrantPo::getApiUri).toList());
		// The input must be JSON array text; a plain string such as /a makes JSONArray.fromObject
		// throw. Each element is stored through toString.
		for (Object uri : JSONArray.fromObject(apiArrayStr)) {
			if (granted.add(uri.toString())) {
				authApiGrantRepository.save(new AuthApiGrantPo(UUID.randomUUID().toString(), grantType, grantKey, uri.toString(), "pending", null, LocalDateTime.now()));
			}
		}
		return new APIResult<>();
	}

	public APIResult<Void> remove(String[] authApiGrantIds) {
		authApiGrantRepository.deleteAllById(Arrays.asList(authApiGrantIds));
		return new APIResult<>();
	}

}
