/*
 * Declares the HTTP contract under /cat/dictionary for dictionary items grouped by type. It covers
 * paged tree querying, listing items by type key, building tree or combo-box data below an item,
 * and fetching an item alone or by type id. It also covers looking up an item by type key and item
 * key, removal, and XML export and import. Paths, verbs and parameter defaults come from the
 * annotations here and are inherited by the implementing controller. With @Validated, each
 * @NotBlank parameter is checked before the implementation runs, so null, empty and
 * whitespace-only values are rejected. Every method wraps its result in APIResult except
 * exportXml, which declares void.
 */
package com.lc.ibps.common.api;

import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;
import com.lc.ibps.common.cat.persistence.model.DictionaryVo;

import java.util.List;

import net.sf.json.JSONArray;

import org.hibernate.validator.constraints.NotBlank;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Validated
@RequestMapping("/cat/dictionary")
@RestController
public interface IDictionaryService {

	/**
	 * queryStruType<br>
	 * <pre>
	 * 查询树形数据
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/queryStruType", method = RequestMethod.POST)
	APIResult<APIPageList<DictionaryVo>> queryStruType(@RequestBody(required = true) APIRequest apiRequest);

	/**
	 * 依据类型Key获取字典项列表
	 * 
	 * @param typeKey
	 */
	@RequestMapping(value = "/findByTypeKey", method = RequestMethod.GET)
	APIResult<List<DictionaryPo>> findByTypeKey(@RequestParam(name = "typeKey", required = true) @NotBlank(message = "{com.lc.ibps.form.provider.FormDefProvider.typeKey}") String typeKey);

	/**
	 * getTreeData<br>
	 * <pre>
	 * 获取目录树的数据
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/getTreeData", method = RequestMethod.GET)
	APIResult<List<DictionaryVo>> getTreeData(@RequestParam(name = "dictionaryId", required = true) @NotBlank(message = "{com.lc.ibps.common.provider.DictionaryProvider.dictionaryId}") String dictionaryId, @RequestParam(name = "split", defaultValue = "/", required = false) String split, @RequestParam(name = "displayMode", required = false) String displayMode, @RequestParam(name = "isRoot", defaultValue = "false", required = false) boolean isRoot);

	/**
	 * getByTypeKeyForComBo<br>
	 * <pre>
	 * 获取下拉框的数据
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/getByTypeKeyForComBo", method = RequestMethod.GET)
	APIResult<JSONArray> getByTypeKeyForComBo(@RequestParam(name = "dictionaryId", required = true) @NotBlank(message = "{com.lc.ibps.common.provider.DictionaryProvider.dictionaryId}") String dictionaryId);

	/**
	 * get<br>
	 * <pre>
	 * 获取字典项内容
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/get", method = RequestMethod.GET)
	APIResult<DictionaryPo> get(@RequestParam(name = "dictionaryId", required = true) @NotBlank(message = "{com.lc.ibps.common.provider.DictionaryProvider.dictionaryId}") String dictionaryId);

	/**
	 * getByTypeId<br>
	 * <pre>
	 * 获取字典项内容
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/getByTypeId", method = RequestMethod.GET)
	APIResult<DictionaryVo> getByTypeId(@RequestParam(name = "dictionaryId", required = true) @NotBlank(message = "{com.lc.ibps.common.provider.DictionaryProvider.dictionaryId}") String dictionaryId, @RequestParam(name = "typeId", required = true) @NotBlank(message = "{com.lc.ibps.common.typeId}") String typeId);

	/**
	 * getByTypeKey<br>
	 * <pre>
	 * 根据层次从父分类获取对应的值
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/getByTypeKey", method = RequestMethod.GET)
	APIResult<DictionaryPo> getByTypeKey(@RequestParam(name = "typeKey", required = true) @NotBlank(message = "{com.lc.ibps.common.typeKey}") String typeKey, @RequestParam(name = "key", required = true) @NotBlank(message = "{com.lc.ibps.common.key}") String key);

	/**
	 * remove<br>
	 * <pre>
	 * 删除对象
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/remove", method = RequestMethod.POST)
	APIResult<Void> remove(@RequestParam(name = "dictionaryId", required = true) @NotBlank(message = "{com.lc.ibps.common.provider.DictionaryProvider.dictionaryId}") String dictionaryId);

	/**
	 * exportXml<br>
	 * <pre>
	 * 导出XML
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/exportXml", method = RequestMethod.GET)
	void exportXml(@RequestParam(name = "dictionaryId", required = true) @NotBlank(message = "{com.lc.ibps.common.provider.DictionaryProvider.dictionaryId}") String dictionaryId, @RequestParam(name = "isRoot", defaultValue = "false", required = false) boolean isRoot);

	/**
	 * importXml<br>
	 * <pre>
	 * 导入XML
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/importXml", method = RequestMethod.POST, consumes = "multipart/form-data")
	APIResult<Void> importXml(@RequestPart(name = "file", required = true) MultipartFile file, @RequestParam(name = "dictionaryId", required = true) @NotBlank(message = "{com.lc.ibps.common.provider.DictionaryProvider.dictionaryId}") String dictionaryId, @RequestParam(name = "cover", defaultValue = "false", required = false) boolean cover);

}
