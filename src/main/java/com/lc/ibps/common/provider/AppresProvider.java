/*
 * Manages application resources, kept as one tree per system linked by parentId, and their role
 * grants in role_res. Tree work reuses the generic subtree search. Export and import go through
 * the generic XML helpers, and imported items take the target parent's systemId. Deleting
 * resources does not touch role_res; updateNode later drops grants whose resource is gone.
 */
package com.lc.ibps.common.provider;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.provider.GenericProvider;
import com.lc.ibps.common.api.IAppresService;
import com.lc.ibps.org.app.persistence.entity.*;
import com.lc.ibps.org.app.persistence.repository.*;

import java.util.*;

import lombok.RequiredArgsConstructor;

import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
@RequiredArgsConstructor
public class AppresProvider extends GenericProvider implements IAppresService {

	private final AppresRepository appresRepository;
	private final RoleResRepository roleResRepository;

	public APIResult<List<AppresPo>> getTreeData(String systemId) {
		return new APIResult<>(appresRepository.findBySystemIdOrderBySn(systemId));
	}

	public APIResult<AppresPo> get(String appresId) {
		return new APIResult<>(appresRepository.findById(appresId).orElse(null));
	}

	public APIResult<Void> remove(String appresId, boolean cascade) {
		// With cascade, the whole subtree under the id is deleted, found by scanning the resources
		// of every system. Without it, only that one row goes, and its children keep a parentId
		// that points at nothing.
		appresRepository.deleteAll(cascade ? subtree(appresId, appresRepository.findAll()) : appresRepository.findAllById(List.of(appresId)));
		return new APIResult<>();
	}

	public APIResult<List<AppresPo>> getRolResTreeChecked(String roleId) {
		// Flags each resource of every system, ordered by sn, as checked when the role holds a
		// grant for it. With r (sn 0), c2 (sn 2), c1 (sn 3) and a grant on c1, the flags read
		// false, false, true. checked is transient, so nothing is stored.
		List<String> granted = roleResRepository.findByRoleId(roleId).stream().map(RoleResPo::getResId).toList();
		List<AppresPo> resources = appresRepository.findAll(Sort.by("sn"));
		resources.forEach(resource -> resource.setChecked(granted.contains(resource.getId())));
		return new APIResult<>(resources);
	}

	public void exportXml(String appresId, String systemId) {
		// Only resources of the given system are searched, so descendants recorded under another
		// system are left out.
		exportXml(subtree(appresId, appresRepository.findBySystemIdOrderBySn(systemId)), "appres.xml");
	}

	public APIResult<Void> importXml(String appresId, Boolean cover, MultipartFile file) {
		Optional<AppresPo> parent = appresRepository.findById(appresId);
		// The target parent is read once, before the import. When appresId names no resource,
		// imported items keep the systemId from the file.
		importXml(appresRepository, file, AppresPo.class, appresId, cover, resource -> parent.ifPresent(p -> resource.setSystemId(p.getSystemId())));
		return new APIResult<>();
	}

	public APIResult<Void> sortSave(String[] appresIds) {
		// sn follows array position starting at 1. An unknown id throws NoSuchElementException at
		// that position.
		for (int i = 0; i < appresIds.length; i++) {
			AppresPo resource = appresRepository.findById(appresIds[i]).orElseThrow();
			resource.setSn(i + 1);
			appresRepository.save(resource);
		}
		return new APIResult<>();
	}

	public APIResult<Void> saveMove(String appresId, String destinationId) {
		AppresPo resource = appresRepository.findById(appresId).orElseThrow();
		// The destination is not looked up, so any string becomes the new parentId.
		resource.setParentId(destinationId);
		appresRepository.save(resource);
		return new APIResult<>();
	}

	public APIResult<Void> updateNode() {
		// Loads every grant, checks each one's resource with its own existsById call, then deletes
		// the orphans in one call.
		roleResRepository.deleteAll(roleResRepository.findAll().stream().filter(roleRes -> !appresRepository.existsById(roleRes.getResId())).toList());
		return new APIResult<>();
	}

}
