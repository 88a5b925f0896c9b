package com.lc.ibps.common.api;

import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;

import java.util.List;
import java.util.Map;

import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.NotEmpty;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 桌面栏目API接口
 */
@Validated
@RequestMapping("/desktop/column")
@RestController
public interface IDesktopColumnService {

	/**
	 * query<br>
	 * <pre>
	 * 查询数据
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/query", method = RequestMethod.POST)
	APIResult<APIPageList<DesktopColumnPo>> query(@RequestBody(required = true) APIRequest apiRequest);

	/**
	 * findDesktopColumnData<br>
	 * <pre>
	 * 查询用户已有权限的桌面栏目数据
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/findDesktopColumnData", method = RequestMethod.POST)
	APIResult<List<DesktopColumnPo>> findDesktopColumnData(@RequestBody(required = true) APIRequest apiRequest);

	/**
	 * get<br>
	 * <pre>
	 * 通过ID获取数据对象
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/get", method = RequestMethod.GET)
	APIResult<DesktopColumnPo> get(@RequestParam(name = "desktopColumnId", required = true) @NotBlank(message = "{com.lc.ibps.common.provider.DesktopColumnProvider.desktopColumnId}") String desktopColumnId);

	/**
	 * parserDesignHtml<br>
	 * <pre>
	 * 解析HTML内容，替换其中的${}为内容
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/parserDesignHtml", method = RequestMethod.POST)
	APIResult<String> parserDesignHtml(@RequestParam(name = "designHtml", required = true) @NotBlank(message = "{com.lc.ibps.common.provider.DesktopColumnProvider.designHtml}") String designHtml, @RequestParam(name = "columnList", required = true) @NotEmpty(message = "{com.lc.ibps.common.columnList}") List<DesktopColumnPo> columnList);

	/**
	 * getColumnMap<br>
	 * <pre>
	 * 获取栏目定制的数据
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/getColumnMap", method = RequestMethod.GET)
	APIResult<Map<String, List<DesktopColumnPo>>> getColumnMap(@RequestParam(name = "columnList", required = true) @NotEmpty(message = "{com.lc.ibps.common.columnList}") List<DesktopColumnPo> columnList);

	/**
	 * remove<br>
	 * <pre>
	 * 通过ID删除对象
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/remove", method = RequestMethod.POST)
	APIResult<Void> remove(@RequestParam(name = "desktopColumnIds", required = true) @NotEmpty(message = "{com.lc.ibps.common.provider.DesktopColumnProvider.desktopColumnIds}") String[] desktopColumnIds);

	/**
	 * 初始化模版
	 */
	@RequestMapping(value = "/initTemplate", method = RequestMethod.POST)
	APIResult<Void> initTemplate();

	/**
	 * preview<br>
	 * <pre>
	 * 预览
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/preview", method = RequestMethod.POST)
	APIResult<String> preview(@RequestBody(required = true) APIRequest apiRequest);

	/**
	 * getData<br>
	 * <pre>
	 * 获取数据
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/getData", method = RequestMethod.POST)
	APIResult<String> getData(@RequestBody(required = true) APIRequest apiRequest);

	/**
	 * getOptionData<br>
	 * <pre>
	 * 获取选项数据
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/getOptionData", method = RequestMethod.POST)
	APIResult<String> getOptionData(@RequestBody(required = true) APIRequest apiRequest);

	/**
	 * setEnable<br>
	 * <pre>
	 * 启用/停用
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/setEnable", method = RequestMethod.POST)
	APIResult<Void> setEnable(@RequestParam(name = "desktopColumnId", required = true) @NotBlank(message = "{com.lc.ibps.common.provider.DesktopColumnProvider.desktopColumnId}") String desktopColumnId, @RequestParam(name = "isEnabled", required = true) @NotBlank(message = "{com.lc.ibps.common.isEnabled}") String isEnabled);

	/**
	 * findHashRightsColumn<br>
	 * <pre>
	 * 获取有权限的桌面栏目
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/findHashRightsColumn", method = RequestMethod.GET)
	APIResult<List<DesktopColumnPo>> findHashRightsColumn();

}
