/*
 * Serves a tree of dictionary items grouped by type, linked by parentId and ordered by sn. Lists
 * are either a whole type or the subtree under one item. toVo adds a path that joins names or keys
 * from the top ancestor down with a chosen separator. Removal always takes the subtree, and XML
 * import moves the file's roots under a target item and gives every imported item the target's
 * typeId.
 */
package com.lc.ibps.common.provider;

import com.lc.ibps.cloud.entity.*;
import com.lc.ibps.cloud.provider.GenericProvider;
import com.lc.ibps.common.api.IDictionaryService;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;
import com.lc.ibps.common.cat.persistence.model.DictionaryVo;
import com.lc.ibps.common.cat.persistence.repository.DictionaryRepository;

import java.util.*;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import net.sf.json.*;

import org.springframework.beans.BeanUtils;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
@RequiredArgsConstructor
public class DictionaryProvider extends GenericProvider implements IDictionaryService {

	private final DictionaryRepository dictionaryRepository;

	public APIResult<APIPageList<DictionaryVo>> queryStruType(APIRequest apiRequest) {
		APIPageList<DictionaryPo> page = query(dictionaryRepository, new DictionaryPo(), apiRequest);
		// Paths here always use / and names; the paging numbers are copied from the original page.
		return new APIResult<>(new APIPageList<>(toVo(page.getRows(), "/", null), page.getPageNo(), page.getLimit(), page.getTotalCount()));
	}

	public APIResult<List<DictionaryPo>> findByTypeKey(String typeKey) {
		return new APIResult<>(dictionaryRepository.findByTypeKeyOrderBySn(typeKey));
	}

	public APIResult<List<DictionaryVo>> getTreeData(String dictionaryId, String split, String displayMode, boolean isRoot) {
		// isRoot true treats dictionaryId as a type id and returns the whole type, flat and
		// ordered by sn. false returns the item and its descendants. displayMode key builds paths
		// from keys; any other value builds them from names.
		return new APIResult<>(toVo(select(dictionaryId, isRoot), split, displayMode));
	}

	public APIResult<JSONArray> getByTypeKeyForComBo(String dictionaryId) {
		JSONArray options = new JSONArray();
		// Returns only the direct children of the id, as {key, name} pairs in sn order. With
		// children Cold (sn 1) and Warm (sn 2), index 1 is Warm.
		dictionaryRepository.findByParentIdOrderBySn(dictionaryId).forEach(item -> options.add(new JSONObject().element("key", item.getKey()).element("name", item.getName())));
		return new APIResult<>(options);
	}

	public APIResult<DictionaryPo> get(String dictionaryId) {
		return new APIResult<>(dictionaryRepository.findById(dictionaryId).orElse(null));
	}

	public APIResult<DictionaryVo> getByTypeId(String dictionaryId, String typeId) {
		// Yields the item with a / path only when its stored typeId equals typeId; otherwise data
		// is null. A null typeId throws when the item exists.
		List<DictionaryPo> items = dictionaryRepository.findById(dictionaryId).filter(item -> typeId.equals(item.getTypeId())).stream().toList();
		return new APIResult<>(toVo(items, "/", null).stream().findFirst().orElse(null));
	}

	public APIResult<DictionaryPo> getByTypeKey(String typeKey, String key) {
		return new APIResult<>(dictionaryRepository.findByTypeKeyAndKey(typeKey, key));
	}

	public APIResult<Void> remove(String dictionaryId) {
		// Always cascades. An id naming no item still removes every item whose parentId equals it,
		// together with their descendants.
		dictionaryRepository.deleteAll(subtree(dictionaryId, dictionaryRepository.findAll()));
		return new APIResult<>();
	}

	public void exportXml(String dictionaryId, boolean isRoot) {
		exportXml(select(dictionaryId, isRoot), "dictionary.xml");
	}

	public APIResult<Void> importXml(MultipartFile file, String dictionaryId, boolean cover) {
		Optional<DictionaryPo> parent = dictionaryRepository.findById(dictionaryId);
		importXml(dictionaryRepository, file, DictionaryPo.class, dictionaryId, cover, item -> {
			// With a stored target, items take its typeId and typeKey. Otherwise dictionaryId
			// itself becomes the typeId and typeKey stays as exported.
			item.setTypeId(parent.map(DictionaryPo::getTypeId).orElse(dictionaryId));
			parent.ifPresent(p -> item.setTypeKey(p.getTypeKey()));
		});
		return new APIResult<>();
	}

	private List<DictionaryPo> select(String dictionaryId, boolean isRoot) {
		// The non-root branch sorts by sn before calling subtree, which keeps input order, so the
		// result stays in sn order.
		return isRoot ? dictionaryRepository.findByTypeIdOrderBySn(dictionaryId) : subtree(dictionaryId, dictionaryRepository.findAll(Sort.by("sn")));
	}

	private List<DictionaryVo> toVo(List<DictionaryPo> items, String split, String displayMode) {
		// Loads every dictionary item on each call so that ancestors outside the given list can
		// still be named.
		Map<String, DictionaryPo> all = dictionaryRepository.findAll().stream().collect(Collectors.toMap(DictionaryPo::getId, item -> item));
		return items.stream().map(item -> {
			LinkedList<String> parts = new LinkedList<>();
			// Walks up through parentIds, adding each name to the front, until a parentId names no
			// stored item. Example: d3 (Red) under d1 (Warm) under type T gives [Warm, Red],
			// joined with - as Warm-Red.
			for (DictionaryPo node = item; node != null; node = all.get(node.getParentId())) {
				parts.addFirst("key".equals(displayMode) ? node.getKey() : node.getName());
			}
			DictionaryVo vo = new DictionaryVo();
			// Copies every shared property, so the Vo carries the item's own fields plus the path.
			BeanUtils.copyProperties(item, vo);
			vo.setPath(String.join(split, parts));
			return vo;
		}).toList();
	}

}
