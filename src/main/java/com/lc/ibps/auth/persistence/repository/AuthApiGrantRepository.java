/*
 * Spring Data repository for grants. The derived finder returns every grant row for one grant type
 * and key pair, in no set order.
 */
package com.lc.ibps.auth.persistence.repository;

import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AuthApiGrantRepository extends JpaRepository<AuthApiGrantPo, String> {

	List<AuthApiGrantPo> findByGrantTypeAndGrantKey(String grantType, String grantKey);

}
