/*
 * JPA entity for auth_api_invoke, one row per logged API call. The grant provider fills in a
 * random id and the current time when either is null.
 */
package com.lc.ibps.auth.persistence.entity;

import java.time.LocalDateTime;

import javax.persistence.*;

import lombok.*;

@Data
@Entity
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "auth_api_invoke")
public class AuthApiInvokePo {

	@Id
	private String id;
	private String uri;
	private String clientId;
	private String account;
	private String status;
	private LocalDateTime createTime;

}
