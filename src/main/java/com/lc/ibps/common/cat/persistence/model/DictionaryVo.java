/*
 * A dictionary item plus a display path, which the dictionary provider builds by joining names or
 * keys from the top ancestor down.
 */
package com.lc.ibps.common.cat.persistence.model;

import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;

import lombok.*;

@Getter
@Setter
public class DictionaryVo extends DictionaryPo {

	private String path;

}
