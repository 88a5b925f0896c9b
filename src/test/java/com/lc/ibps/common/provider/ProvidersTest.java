/*
 * Integration tests running against the full application context. Each test runs inside a
 * transaction that is rolled back afterwards, so rows inserted through JdbcTemplate or the
 * providers vanish between tests. The tests mix direct provider calls with MockMvc requests to
 * cover HTTP mapping, validation and exception handling. All work shares one transaction and
 * persistence context, so entities loaded earlier show later provider changes without reloading.
 */
package com.lc.ibps.common.provider;

import static org.assertj.core.api.Assertions.*;
import static org.hamcrest.Matchers.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;
import com.lc.ibps.cloud.entity.*;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.*;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@AutoConfigureMockMvc
@Transactional
class ProvidersTest {

	@Autowired
	private MockMvc mockMvc;
	/**
	 * The mock request bound to the running test; headers added to it are seen by code that reads
	 * the current request.
	 */
	@Autowired
	private MockHttpServletRequest request;
	@Autowired
	private JdbcTemplate jdbcTemplate;
	@Autowired
	private AuthApiGrantProvider authApiGrantProvider;
	@Autowired
	private AppresProvider appresProvider;
	@Autowired
	private DictionaryProvider dictionaryProvider;
	@Autowired
	private DesktopFacadeProvider desktopFacadeProvider;
	@Autowired
	private DesktopColumnProvider desktopColumnProvider;

	@Test
	void apiGrantsAndCallLogs() throws Exception {
		// Logs three rows, two of whose uris contain grant; the provider fills in ids and times.
		authApiGrantProvider.logApiInvoke("/grant/a", null, null, "Y");
		authApiGrantProvider.logApiInvoke(new AuthApiInvokePo(null, "/grant/b", null, null, "N", null));
		authApiGrantProvider.logApiInvoke("/cat", null, null, "Y");
		// uri=grant matches 2 rows. Page 2 with size 1 holds only the second, so totalCount is 2
		// and rows has a single entry with a generated createTime.
		mockMvc.perform(post("/auth/api/invoke/query").contentType("application/json").content("{\"parameters\":{\"uri\":\"grant\"},\"pageNo\":2,\"limit\":1}"))
				.andExpect(jsonPath("$.data.totalCount").value(2)).andExpect(jsonPath("$.data.rows[*].createTime", contains(notNullValue())));
		// An empty id must fail validation, and the handler returns the violation message as the
		// body's message.
		mockMvc.perform(get("/auth/appres/get").param("appresId", "")).andExpect(jsonPath("$.message").value("资源ID不能为空"));
		// x is not an AuthApiInvokePo property, so copying it onto the probe throws and the
		// handler answers with state 500.
		mockMvc.perform(post("/auth/api/invoke/query").contentType("application/json").content("{\"parameters\":{\"x\":\"1\"}}")).andExpect(jsonPath("$.state").value(500));
		// Grants /a and /b. The second call finds /a already granted and adds nothing, leaving two
		// rows.
		authApiGrantProvider.grant("[\"/a\",\"/b\"]", "c", "k");
		authApiGrantProvider.grant("[\"/a\"]", "c", "k");
		assertThatThrownBy(() -> authApiGrantProvider.grant("/a", "c", "k")).hasMessageContaining("JSONArray");
		var grants = authApiGrantProvider.findByGrantTypeGrantKey("c", "k").getData();
		// A null nopass means pass with the cause untouched; "true" means nopass with the new
		// cause.
		authApiGrantProvider.doAuditBatch(new String[] { grants.get(0).getId() }, null, "x");
		authApiGrantProvider.doAuditBatch(new String[] { grants.get(1).getId() }, "true", "no");
		// grants was loaded before the audits yet shows their results, because the provider
		// changed the same managed entities.
		assertThat(grants).extracting("status", "cause").containsExactly(tuple("pass", null), tuple("nopass", "no"));
		authApiGrantProvider.remove(new String[] { grants.get(0).getId() });
		assertThat(authApiGrantProvider.get(grants.get(0).getId()).getData()).isNull();
	}

	@Test
	void resourceAndDictionaryTreesExportImportAndRemove() throws Exception {
		// Resource r hangs under t, which is not a row; children c1 (sn 3) and c2 (sn 2) hang
		// under r.
		jdbcTemplate.update("insert into appres(id, system_id, parent_id, name, sn) values ('r', 's', 't', 'R', 0), ('c1', 's', 'r', 'A', 3), ('c2', 's', 'r', 'B', 2)");
		jdbcTemplate.update("insert into role_res(id, role_id, res_id) values ('g', 'role', 'c1')");
		// Ordered by sn: r, c2, c1. Only c1 is granted to the role.
		assertThat(appresProvider.getRolResTreeChecked("role").getData()).extracting("checked").containsExactly(false, false, true);
		// Afterwards c1 has sn 1 and c2 has sn 2, and c2 then moves under c1.
		appresProvider.sortSave(new String[] { "c1", "c2" });
		appresProvider.saveMove("c2", "c1");
		// Exports c1 and its child c2, renaming A to Z in the file only.
		String xml = download("/auth/appres/exportXml?systemId=s&appresId=c1").replace(">A<", ">Z<");
		// t is not a row, so systemId stays s. c1's parent r is outside the file, so c1 is moved
		// under t, but without cover both ids already exist and nothing is saved.
		upload("/auth/appres/importXml?appresId=t", xml);
		// The tree is unchanged: r under t, c1 still under r with name A, c2 under c1.
		assertThat(appresProvider.getTreeData("s").getData()).extracting("parentId", "name").containsExactly(tuple("t", "R"), tuple("r", "A"), tuple("c1", "B"));
		// With cover, the file rows overwrite: c1 now sits under t and is named Z.
		upload("/auth/appres/importXml?cover=true&appresId=t", xml);
		assertThat(appresProvider.get("c1").getData()).extracting("parentId", "name").containsExactly("t", "Z");
		// Non-cascading removal of r leaves c2 in place. Cascading removal of c1 then takes c1 and
		// c2, leaving no resources, and updateNode drops the grant on c1.
		appresProvider.remove("r", false);
		assertThat(appresProvider.get("c2").getData()).isNotNull();
		appresProvider.remove("c1", true);
		appresProvider.updateNode();
		assertThat(appresProvider.getRolResTreeChecked("role").getData()).isEmpty();
		assertThat(jdbcTemplate.queryForList("select id from role_res")).isEmpty();
		// Type T holds Warm (sn 2) and Cold (sn 1) at the top, and Red (sn 3) under Warm.
		jdbcTemplate.update("insert into dictionary(id, type_id, type_key, parent_id, dict_key, name, sn) values ('d1', 'T', 't', 'T', 'w', 'Warm', 2), ('d2', 'T', 't', 'T', 'c', 'Cold', 1), ('d3', 'T', 't', 'd1', 'r', 'Red', 3)");
		assertThat(dictionaryProvider.findByTypeKey("t").getData()).extracting("id").containsExactly("d2", "d1", "d3");
		// The whole type, with names joined by -. Parent T is not an item, so top-level paths are
		// single names.
		assertThat(dictionaryProvider.getTreeData("T", "-", null, true).getData()).extracting("path").containsExactly("Cold", "Warm", "Warm-Red");
		// The subtree of d1 with keys gives w and w-r.
		assertThat(dictionaryProvider.getTreeData("d1", "-", "key", false).getData()).extracting("path").containsExactly("w", "w-r");
		assertThat(dictionaryProvider.getByTypeKeyForComBo("T").getData().getJSONObject(1).get("name")).isEqualTo("Warm");
		// Uses the default separator / and names.
		assertThat(dictionaryProvider.getByTypeId("d3", "T").getData().getPath()).isEqualTo("Warm/Red");
		// Exports d1 and d3, renaming Red to Rose in the file only.
		xml = download("/cat/dictionary/exportXml?dictionaryId=d1").replace("Red", "Rose");
		// Without cover both ids exist, so d3 keeps the name Red. With cover, d1 is saved under
		// the target d2, because its old parent T is not in the file.
		upload("/cat/dictionary/importXml?dictionaryId=d2", xml);
		assertThat(dictionaryProvider.get("d3").getData().getName()).isEqualTo("Red");
		upload("/cat/dictionary/importXml?cover=true&dictionaryId=d2", xml);
		assertThat(dictionaryProvider.get("d1").getData().getParentId()).isEqualTo("d2");
		// Removing d1 cascades to d3, leaving only d2.
		dictionaryProvider.remove("d1");
		assertThat(dictionaryProvider.findByTypeKey("t").getData()).extracting("id").containsExactly("d2");
	}

	@Test
	void desktopFacadeAndColumnsAnswerTheCallersData() throws Exception {
		// Each kind gets one u1 row whose subject is the kind and one u2 row with an empty
		// subject, so every list for u1 has exactly one entry.
		for (String kind : new String[] { "pendingMatters", "alreadyMatters", "completedMatters", "myCompleted", "myRequest", "newProcess", "getPubMessage", "favorites" }) {
			jdbcTemplate.update("insert into stub_matter(id, user_id, kind, subject) values (?, 'u1', ?, ?), (?, 'u2', ?, '')", kind, kind, kind, kind + 2, kind);
		}
		// One item is published before now and one after, so only the first counts as published.
		jdbcTemplate.update("insert into news(id, title, publish_time) values ('n1', 'old', now() - 1), ('n2', 'new', now() + 1)");
		// Marks the request as coming from u1; the assertions below expect only u1's rows.
		request.addHeader("X-User-Id", "u1");
		assertThat(desktopFacadeProvider.favorites().getData()).extracting("name").containsExactly("favorites");
		// All six dashboard kinds count one matter each.
		assertThat(desktopFacadeProvider.getDashboard().getData()).extracting("count").containsOnly(1);
		assertThat(desktopFacadeProvider.getNews().getData()).extracting("title").containsExactly("old");
		// The second seeding finds every alias already stored and adds nothing.
		desktopColumnProvider.initTemplate();
		desktopColumnProvider.initTemplate();
		var columns = desktopColumnProvider.findHashRightsColumn().getData();
		// The getPubMessage column's data comes from the facade method of that name and is
		// returned as JSON text.
		assertThat(desktopColumnProvider.getData(request("alias", "getPubMessage")).getData()).contains("\"subject\":\"getPubMessage\"");
		assertThat(desktopColumnProvider.preview(request("alias", "getNews")).getData()).isEqualTo("old<br>");
		// For an unknown alias, the error message names it.
		assertThatThrownBy(() -> desktopColumnProvider.getData(request("alias", "x"))).hasMessageContaining("x");
		// An unparsable template override makes rendering throw.
		assertThatThrownBy(() -> desktopColumnProvider.preview(request("alias", "getNews", "templateHtml", "<#if"))).isNotNull();
		mockMvc.perform(post("/desktop/column/getOptionData").contentType("application/json").content("{}")).andExpect(jsonPath("$.data", containsString("getNews")));
		// columnList is bound from JSON text by the column list converter. Only the alias is
		// given; the stored column supplies the rest.
		mockMvc.perform(post("/desktop/column/parserDesignHtml").param("designHtml", "<p>${getNews}</p>").param("columnList", "[{\"alias\":\"getNews\"}]")).andExpect(jsonPath("$.data").value("<p>old<br></p>"));
		assertThat(desktopColumnProvider.getColumnMap(columns).getData()).containsOnlyKeys("system", "workflow", "message");
		// Disables one column, makes one non-public on the managed entity (flushed before the next
		// query), and deletes a third, so three fewer columns qualify.
		desktopColumnProvider.setEnable(columns.get(0).getId(), "N");
		columns.get(1).setIsPublic("N");
		desktopColumnProvider.remove(new String[] { columns.get(2).getId() });
		assertThat(desktopColumnProvider.findHashRightsColumn().getData()).hasSize(9);
	}

	/**
	 * Builds an APIRequest from name, value pairs; an odd count throws on the last name.
	 */
	private APIRequest request(String... parameters) {
		APIRequest apiRequest = new APIRequest();
		for (int i = 0; i < parameters.length; i += 2) {
			apiRequest.getParameters().put(parameters[i], parameters[i + 1]);
		}
		return apiRequest;
	}

	private void upload(String url, String xml) throws Exception {
		// Sends the XML as a multipart part named file; the response is not checked.
		mockMvc.perform(multipart(url).file(new MockMultipartFile("file", xml.getBytes())));
	}

	private String download(String url) throws Exception {
		// Fails unless the response carries a Content-Disposition header, as exportXml sets, and
		// returns the body text.
		return mockMvc.perform(get(url)).andExpect(header().exists("Content-Disposition")).andReturn().getResponse().getContentAsString();
	}

}
