/*
 * Shared helpers for the providers. They cover query-by-example paging driven by an APIRequest, a
 * parent-link subtree search over TreeNode lists, and XML export and import of such lists through
 * one static Jackson XmlMapper. Export writes to the HTTP response bound to the current thread, so
 * it works only inside a servlet request. Import moves nodes whose parent is not in the file under
 * a given parent, and lets the caller patch each node before it is saved.
 */
package com.lc.ibps.cloud.provider;

import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.lc.ibps.cloud.entity.*;

import java.util.*;
import java.util.function.Consumer;

import javax.servlet.http.HttpServletResponse;

import lombok.SneakyThrows;

import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.data.domain.*;
import org.springframework.data.domain.ExampleMatcher.StringMatcher;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.web.context.request.*;
import org.springframework.web.multipart.MultipartFile;

public abstract class GenericProvider {

	private static final XmlMapper XML = new XmlMapper();

	/**
	 * Copies each parameter onto the blank probe by property name, converting the string to the
	 * property type. A name with no writable property throws, and the exception handler reports
	 * that as state 500. Null probe fields are ignored and string fields match by substring, so
	 * uri=grant finds /grant/a.
	 */
	protected <T> Example<T> example(T probe, APIRequest apiRequest) {
		PropertyAccessorFactory.forBeanPropertyAccess(probe).setPropertyValues(apiRequest.getParameters());
		return Example.of(probe, ExampleMatcher.matching().withStringMatcher(StringMatcher.CONTAINING));
	}

	protected <T> APIPageList<T> query(JpaRepository<T, String> repository, T probe, APIRequest apiRequest) {
		// The request's page number is 1-based while PageRequest is 0-based: pageNo 2 with limit 1
		// asks for page index 1, which holds the second match. A pageNo or limit below 1 makes
		// PageRequest.of throw.
		Page<T> page = repository.findAll(example(probe, apiRequest), PageRequest.of(apiRequest.getPageNo() - 1, apiRequest.getLimit()));
		return new APIPageList<>(page.getContent(), apiRequest.getPageNo(), apiRequest.getLimit(), page.getTotalElements());
	}

	/**
	 * Returns the node with this id plus all its descendants, in input order. Each pass adds the
	 * ids of nodes whose parent is already in the set, and the loop stops when a pass adds
	 * nothing. Example: with x under c1 under r, listed x then c1, the first pass adds c1, the
	 * second adds x and the third adds nothing. The id itself is returned only if a node with that
	 * id is in the list.
	 */
	protected <T extends TreeNode> List<T> subtree(String id, List<T> nodes) {
		Set<String> ids = new HashSet<>(Set.of(id));
		int size;
		do {
			size = ids.size();
			nodes.stream().filter(node -> ids.contains(node.getParentId())).forEach(node -> ids.add(node.getId()));
		} while (ids.size() > size);
		return nodes.stream().filter(node -> ids.contains(node.getId())).toList();
	}

	@SneakyThrows
	protected void exportXml(List<?> list, String fileName) {
		// Throws IllegalStateException when no request is bound to the current thread.
		HttpServletResponse response = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getResponse();
		response.setContentType("application/xml;charset=UTF-8");
		response.setHeader("Content-Disposition", "attachment; filename=" + fileName);
		XML.writeValue(response.getOutputStream(), list);
	}

	@SneakyThrows
	protected <T extends TreeNode> void importXml(JpaRepository<T, String> repository, MultipartFile file, Class<T> type, String parentId, boolean cover, Consumer<T> adopt) {
		// Reads the whole upload as a list of the given type before any save.
		List<T> nodes = XML.readValue(file.getInputStream(), XML.getTypeFactory().constructCollectionType(List.class, type));
		List<String> ids = nodes.stream().map(TreeNode::getId).toList();
		for (T node : nodes) {
			// A node whose parent is not among the imported ids is a root of the file and is moved
			// under parentId; links inside the file are kept.
			if (!ids.contains(node.getParentId())) {
				node.setParentId(parentId);
			}
			adopt.accept(node);
			// Without cover, rows whose id already exists are left as stored and only new ids are
			// inserted. adopt runs either way, so skipped nodes are changed only in memory.
			if (cover || !repository.existsById(node.getId())) {
				repository.save(node);
			}
		}
	}

}
