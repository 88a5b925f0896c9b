/*
 * Serves desktop columns: stored FreeMarker templates whose data comes from calling a named bean
 * method at render time. A column's dataMethod, bean.method, is resolved through the application
 * context and invoked by reflection. An APIResult return is unwrapped to its data, which the
 * template sees as data. Design HTML is filled by replacing each ${alias} placeholder with the
 * rendered column. initTemplate seeds columns from a classpath JSON file, and a nested Converter
 * lets request parameters carry column lists as JSON text.
 */
package com.lc.ibps.common.provider;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.cloud.entity.*;
import com.lc.ibps.cloud.provider.GenericProvider;
import com.lc.ibps.common.api.IDesktopColumnService;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;
import com.lc.ibps.common.desktop.persistence.repository.DesktopColumnRepository;

import freemarker.template.*;

import java.io.StringWriter;
import java.util.*;
import java.util.stream.Collectors;

import lombok.*;

import net.sf.json.*;

import org.springframework.context.ApplicationContext;
import org.springframework.core.convert.converter.Converter;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.*;

@Service
@RequiredArgsConstructor
public class DesktopColumnProvider extends GenericProvider implements IDesktopColumnService {

	/**
	 * One shared configuration serves every render; templates themselves are parsed anew on each
	 * call.
	 */
	private static final Configuration FREEMARKER = new Configuration(Configuration.VERSION_2_3_32);

	private final DesktopColumnRepository desktopColumnRepository;
	private final ApplicationContext applicationContext;
	private final ObjectMapper objectMapper;

	public APIResult<APIPageList<DesktopColumnPo>> query(APIRequest apiRequest) {
		return new APIResult<>(query(desktopColumnRepository, new DesktopColumnPo(), apiRequest));
	}

	public APIResult<List<DesktopColumnPo>> findDesktopColumnData(APIRequest apiRequest) {
		// Forces enabled and public to Y, overriding any caller values and changing the passed
		// request in place.
		apiRequest.getParameters().putAll(Map.of("isEnabled", "Y", "isPublic", "Y"));
		return new APIResult<>(desktopColumnRepository.findAll(example(new DesktopColumnPo(), apiRequest)));
	}

	public APIResult<DesktopColumnPo> get(String desktopColumnId) {
		return new APIResult<>(desktopColumnRepository.findById(desktopColumnId).orElse(null));
	}

	public APIResult<String> parserDesignHtml(String designHtml, List<DesktopColumnPo> columnList) {
		for (DesktopColumnPo listed : columnList) {
			// Only the alias of each listed column is used. The stored column supplies the
			// template and data method, and an unknown alias throws.
			DesktopColumnPo column = column(listed.getAlias());
			// This is plain text replacement, not template processing of the design:
			// <p>${getNews}</p> becomes <p>old<br></p> when that column renders old<br>.
			// Placeholders whose alias is not listed stay as they are.
			designHtml = designHtml.replace("${" + column.getAlias() + "}", render(column.getTemplateHtml(), data(column)));
		}
		return new APIResult<>(designHtml);
	}

	public APIResult<Map<String, List<DesktopColumnPo>>> getColumnMap(List<DesktopColumnPo> columnList) {
		// Groups the stored versions of the listed columns by typeId. A null typeId makes
		// groupingBy throw, and a column listed twice appears twice in its group.
		return new APIResult<>(columnList.stream().map(listed -> column(listed.getAlias())).collect(Collectors.groupingBy(DesktopColumnPo::getTypeId)));
	}

	public APIResult<Void> remove(String[] desktopColumnIds) {
		desktopColumnRepository.deleteAllById(Arrays.asList(desktopColumnIds));
		return new APIResult<>();
	}

	@SneakyThrows
	public APIResult<Void> initTemplate() {
		// Aliases already stored are skipped, so calling this again adds nothing and never
		// overwrites edits.
		for (DesktopColumnPo column : objectMapper.readValue(new ClassPathResource("desktop/columns.json").getInputStream(), DesktopColumnPo[].class)) {
			if (desktopColumnRepository.findByAlias(column.getAlias()).isEmpty()) {
				column.setId(UUID.randomUUID().toString());
				// The data method points at the desktopFacadeProvider method named like the alias,
				// so each seeded alias must match a public no-argument method there.
				column.setDataMethod("desktopFacadeProvider." + column.getAlias());
				column.setIsEnabled("Y");
				column.setIsPublic("Y");
				desktopColumnRepository.save(column);
			}
		}
		return new APIResult<>();
	}

	public APIResult<String> preview(APIRequest apiRequest) {
		DesktopColumnPo column = column(apiRequest.getParameter("alias"));
		// A templateHtml parameter, when present, replaces the stored template while still using
		// the column's live data. A template that fails to parse throws.
		return new APIResult<>(render(Objects.requireNonNullElse(apiRequest.getParameter("templateHtml"), column.getTemplateHtml()), data(column)));
	}

	@SneakyThrows
	public APIResult<String> getData(APIRequest apiRequest) {
		// Returns the column's data serialized to JSON text rather than as an object.
		return new APIResult<>(objectMapper.writeValueAsString(data(column(apiRequest.getParameter("alias")))));
	}

	public APIResult<String> getOptionData(APIRequest apiRequest) {
		// Forces enabled to Y but leaves public unset, so non-public columns are still offered.
		apiRequest.getParameters().put("isEnabled", "Y");
		JSONArray options = new JSONArray();
		// Each option has the form {value: alias, label: name}.
		desktopColumnRepository.findAll(example(new DesktopColumnPo(), apiRequest)).forEach(column -> options.add(new JSONObject().element("value", column.getAlias()).element("label", column.getName())));
		return new APIResult<>(options.toString());
	}

	public APIResult<Void> setEnable(String desktopColumnId, String isEnabled) {
		DesktopColumnPo column = desktopColumnRepository.findById(desktopColumnId).orElseThrow();
		column.setIsEnabled(isEnabled);
		desktopColumnRepository.save(column);
		return new APIResult<>();
	}

	public APIResult<List<DesktopColumnPo>> findHashRightsColumn() {
		// Same as findDesktopColumnData with no caller filters, so it returns every enabled,
		// public column.
		return findDesktopColumnData(new APIRequest());
	}

	private DesktopColumnPo column(String alias) {
		// Throws IllegalArgumentException for an alias with no stored column; the message ends
		// with that alias.
		return desktopColumnRepository.findByAlias(alias).orElseThrow(() -> new IllegalArgumentException("栏目不存在：" + alias));
	}

	@SneakyThrows
	private Object data(DesktopColumnPo column) {
		// Splits on dots and takes the first two parts as the bean name and method name. The
		// method must be public and take no arguments. A value without a dot, a missing bean or a
		// missing method throws.
		String[] method = column.getDataMethod().split("\\.");
		Object bean = applicationContext.getBean(method[0]);
		Object data = bean.getClass().getMethod(method[1]).invoke(bean);
		// Unwraps an APIResult so templates and getData see the payload, not the envelope.
		return data instanceof APIResult ? ((APIResult<?>) data).getData() : data;
	}

	@SneakyThrows
	private String render(String templateHtml, Object data) {
		StringWriter html = new StringWriter();
		// The template is parsed under the name column, and its only model entry is data.
		new Template("column", templateHtml, FREEMARKER).process(Collections.singletonMap("data", data), html);
		return html.toString();
	}

	@Component
	public static class ColumnListConverter implements Converter<String, List<DesktopColumnPo>> {

		@SneakyThrows
		public List<DesktopColumnPo> convert(String source) {
			return source.isEmpty() ? List.of() : List.of(new ObjectMapper().readValue(source, DesktopColumnPo[].class));
		}

	}

}
