/*
 * JPA entity for the auth_api_grant table. Each row is one API URI granted to a grant type and key
 * pair, with a review status of pending, pass or nopass and a cause.
 */
package com.lc.ibps.auth.persistence.entity;

import java.time.LocalDateTime;

import javax.persistence.*;

import lombok.*;

@Data
@Entity
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "auth_api_grant")
public class AuthApiGrantPo {

	@Id
	private String id;
	private String grantType;
	private String grantKey;
	private String apiUri;
	private String status;
	private String cause;
	private LocalDateTime createTime;

}
