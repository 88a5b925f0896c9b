/*
 * Spring Data repository for call-log rows, using only the inherited CRUD, paging and
 * query-by-example methods.
 */
package com.lc.ibps.auth.persistence.repository;

import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AuthApiInvokeRepository extends JpaRepository<AuthApiInvokePo, String> {
}
