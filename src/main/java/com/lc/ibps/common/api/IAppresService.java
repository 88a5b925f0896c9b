/*
 * Declares the HTTP contract under /auth/appres for the resource tree. It covers reading the tree
 * for a system, fetching or deleting one node, and reading the tree as checked for a role. It also
 * covers exporting and importing XML under a node, reordering, moving a node below a destination,
 * and resyncing role-resource data after node changes. Paths, verbs, parameter names and defaults
 * are set by the annotations on these interface methods, and an implementing controller inherits
 * them. Because the type is @Validated, the parameter constraints run before the implementation
 * does, and failures use the braced strings as message-bundle keys.
 */
package com.lc.ibps.common.api;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.org.app.persistence.entity.AppresPo;

import java.util.List;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.NotEmpty;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Validated
@RequestMapping("/auth/appres")
@RestController
public interface IAppresService {

	/**
	 * getTreeData<br>
	 * <pre>
	 * 获取资源树形数据
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/getTreeData", method = RequestMethod.GET)
	APIResult<List<AppresPo>> getTreeData(@RequestParam(name = "systemId", defaultValue = "app", required = false) String systemId);

	/**
	 * get<br>
	 * <pre>
	 * 通过ID获取数据对象
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/get", method = RequestMethod.GET)
	APIResult<AppresPo> get(@RequestParam(name = "appresId", required = true) @NotBlank(message = "{com.lc.ibps.common.provider.AppresProvider.appresId}") String appresId);

	/**
	 * remove<br>
	 * <pre>
	 * 通过ID删除资源
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/remove", method = RequestMethod.POST)
	APIResult<Void> remove(@RequestParam(name = "appresId", required = true) @NotEmpty(message = "{com.lc.ibps.common.provider.AppresProvider.appresId}") String appresId, @RequestParam(name = "cascade", defaultValue = "false", required = false) boolean cascade);

	/**
	 * getRolResTreeChecked<br>
	 * <pre>
	 * 获取角色资源权限树形数据
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/getRolResTreeChecked", method = RequestMethod.GET)
	APIResult<List<AppresPo>> getRolResTreeChecked(@RequestParam(name = "roleId", required = true) @NotEmpty(message = "{com.lc.ibps.common.provider.AppresProvider.roleId}") String roleId);

	/**
	 * exportXml<br>
	 * <pre>
	 * 导出XML
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/exportXml", method = RequestMethod.GET)
	void exportXml(@RequestParam(name = "appresId", required = true) @NotEmpty(message = "{com.lc.ibps.common.provider.AppresProvider.appresId}") String appresId, @RequestParam(name = "systemId", defaultValue = "app", required = false) String systemId);

	/**
	 * importXml<br>
	 * <pre>
	 * 导入XML
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/importXml", method = RequestMethod.POST, consumes = "multipart/form-data")
	APIResult<Void> importXml(@RequestParam(name = "appresId", required = true) @NotEmpty(message = "{com.lc.ibps.common.provider.AppresProvider.appresId}") String appresId, @RequestParam(name = "cover", defaultValue = "false", required = false) Boolean cover, @RequestPart(name = "file", required = true) @NotNull(message = "{com.lc.ibps.common.file}") MultipartFile file);

	/**
	 * sortSave<br>
	 * <pre>
	 * 资源排序保存
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/sortSave", method = RequestMethod.POST)
	APIResult<Void> sortSave(@RequestParam(name = "appresIds", required = true) @NotEmpty(message = "{com.lc.ibps.common.provider.AppresProvider.appresIds}") String[] appresIds);

	/**
	 * saveMove<br>
	 * <pre>
	 * 资源移动保存 destinationId为目标节点 appresId为移动的节点
	 * 
	 * </pre>
	 */
	@RequestMapping(value = "/saveMove", method = RequestMethod.POST)
	APIResult<Void> saveMove(@RequestParam(name = "appresId", required = true) @NotBlank(message = "{com.lc.ibps.common.provider.AppresProvider.appresId}") String appresId, @RequestParam(name = "destinationId", required = true) @NotBlank(message = "{com.lc.ibps.common.provider.AppresProvider.destinationId}") String destinationId);

	/**
	 * 资源节点同步导致的角色资源数据同步
	 */
	@RequestMapping(value = "/updateNode", method = RequestMethod.POST)
	APIResult<Void> updateNode();

}
