package bankserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import bankserver.Area;
import bankserver.BankServer;
import bankserver.Request;
import bankserver.Response;

/**
 * Stand-in for the bank's servers, the part the branch, merchant and information pages call: the
 * branch and merchant types (act021), the branches near a position (act015) and of an area
 * (act016), the merchants near a position (act017) and of an area (act018), the areas (act020),
 * the notices (act009) and the promotions (act007), a page at a time ("pageNo" from 1,
 * "pageSize"), and the pictures they name (/appcommon2/images/...). A position is "posX"
 * (longitude) and "posY" (latitude); "near" is within "range" metres (20 km when not given),
 * nearest first. Data: branches.json, merchants.json, branch_types.json, notices.json, news.json,
 * images/.
 */
public class Branches implements Area {

	private static final String IMAGES = "/appcommon2/images/";

	@Override
	public void register(final BankServer server) {
		final String images = server.getBaseUrl() + IMAGES;
		server.common("act021", Branches::types);
		server.common("act015", Branches::nearBranches);
		server.common("act016", Branches::areaBranches);
		server.common("act017", request -> merchants(request, true, images));
		server.common("act018", request -> merchants(request, false, images));
		server.common("act020", Branches::areas);
		server.common("act009", Branches::notices);
		server.common("act007", request -> news(request, images));
		File[] pictures = new File(System.getProperty("bankserver.data", "stubs/server/data"), "images").listFiles();
		if (pictures != null) {
			for (final File picture : pictures) {
				server.route(IMAGES + picture.getName(),
						request -> new Response(200, "image/png", Files.readAllBytes(picture.toPath())));
			}
		}
	}

	/** The branch types ("paramType" branch) or the merchants' industries ("paramType" merchant). */
	private static Response types(Request request) throws Exception {
		JsonObject all = BankServer.data("branch_types.json").getAsJsonObject();
		String kind = request.param("paramType");
		if (kind == null || !all.has(kind)) {
			return Response.commonError("E021", "参数类型有误");
		}
		JsonObject data = new JsonObject();
		data.addProperty("action", "act021");
		data.add("results", all.get(kind));
		return Response.common(data);
	}

	/** Branches near the position, of "city" and "type" when given, as {bankId, bankName, ...}. */
	private static Response nearBranches(Request request) throws Exception {
		if (!hasPosition(request)) {
			return Response.commonError("E015", "缺少位置信息");
		}
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject branch : records("branches.json")) {
			if (is(branch, "NIF_CITY", request.param("city")) && is(branch, "NIF_TYPE", request.param("type"))) {
				JsonObject row = new JsonObject();
				row.add("bankId", branch.get("NIF_ID"));
				row.add("bankName", branch.get("NIF_NAME"));
				row.add("bankType", branch.get("NIF_TYPE"));
				row.add("address", branch.get("NIF_ADDRESS"));
				row.add("time", branch.get("NIF_BUSIHOURS"));
				row.add("posX", branch.get("NIF_LNG"));
				row.add("posY", branch.get("NIF_LAT"));
				row.add("bankTel", branch.get("NIF_TELEPHONE"));
				row.addProperty("distance", distance(request, branch.get("NIF_LAT"), branch.get("NIF_LNG")));
				found.add(row);
			}
		}
		return page(request, "act015", near(request, found, "distance"));
	}

	/** Branches of "province", "city" and "keyword" (in the name, address or district) when given. */
	private static Response areaBranches(Request request) throws Exception {
		String keyword = request.param("keyword");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject branch : records("branches.json")) {
			if (is(branch, "NIF_PROVINCE", request.param("province")) && is(branch, "NIF_CITY", request.param("city"))
					&& (empty(keyword) || (branch.get("NIF_NAME").getAsString() + branch.get("NIF_ADDRESS").getAsString()
							+ branch.get("NIF_DISTRICT").getAsString()).contains(keyword))) {
				branch.add("CITY_NANE", branch.get("NIF_CITY"));
				branch.addProperty("DISTANCE", hasPosition(request) ? distance(request, branch.get("NIF_LAT"), branch.get("NIF_LNG")) : "");
				found.add(branch);
			}
		}
		return page(request, "act016", found);
	}

	/**
	 * Merchants near the position (near) of "type" (their industry), or all, of "province", "city"
	 * and "district" when given; their picture as an address of this server.
	 */
	private static Response merchants(Request request, boolean near, String images) throws Exception {
		if (near && !hasPosition(request)) {
			return Response.commonError("E017", "缺少位置信息");
		}
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject merchant : records("merchants.json")) {
			if (is(merchant, "MIF_CATEGORY", request.param("type")) && is(merchant, "MIF_PROVINCE", request.param("province"))
					&& is(merchant, "MIF_CITY", request.param("city")) && is(merchant, "MIF_DISTRICT", request.param("district"))) {
				merchant.add("CITY_NANE", merchant.get("MIF_CITY"));
				merchant.addProperty("MIF_IMAGE", images + merchant.get("MIF_IMAGE").getAsString());
				merchant.addProperty("DISTANCE", hasPosition(request) ? distance(request, merchant.get("MIF_LAT"), merchant.get("MIF_LNG")) : "");
				found.add(merchant);
			}
		}
		return page(request, near ? "act017" : "act018", near ? near(request, found, "DISTANCE") : found);
	}

	/**
	 * The provinces of the branches and merchants; with "areaId" (a province) that province with its
	 * cities and their districts.
	 */
	private static Response areas(Request request) throws Exception {
		Map<String, Map<String, Set<String>>> tree = new LinkedHashMap<String, Map<String, Set<String>>>();
		for (String[] file : new String[][] { { "branches.json", "NIF_" }, { "merchants.json", "MIF_" } }) {
			for (JsonObject place : records(file[0])) {
				String province = place.get(file[1] + "PROVINCE").getAsString();
				String city = place.get(file[1] + "CITY").getAsString();
				if (!tree.containsKey(province)) {
					tree.put(province, new LinkedHashMap<String, Set<String>>());
				}
				if (!tree.get(province).containsKey(city)) {
					tree.get(province).put(city, new LinkedHashSet<String>());
				}
				tree.get(province).get(city).add(place.get(file[1] + "DISTRICT").getAsString());
			}
		}
		String areaId = request.param("areaId");
		if (!empty(areaId) && !tree.containsKey(areaId)) {
			return Response.commonError("E020", "无此区域");
		}
		JsonArray provinces = new JsonArray();
		for (Map.Entry<String, Map<String, Set<String>>> province : tree.entrySet()) {
			if (!empty(areaId) && !areaId.equals(province.getKey())) {
				continue;
			}
			JsonObject p = area("fstArea", province.getKey());
			if (!empty(areaId)) {
				JsonArray cities = new JsonArray();
				for (Map.Entry<String, Set<String>> city : province.getValue().entrySet()) {
					JsonObject c = area("fstArea", city.getKey());
					JsonArray districts = new JsonArray();
					for (String district : city.getValue()) {
						districts.add(area("secArea", district));
					}
					c.add("secArray", districts);
					cities.add(c);
				}
				p.add("fstArray", cities);
			}
			provinces.add(p);
		}
		JsonObject data = new JsonObject();
		data.addProperty("action", "act020");
		data.add("areaArray", provinces);
		return Response.common(data);
	}

	/**
	 * The notices in force for "branchNo" (one without a branch is for every branch, one with a
	 * branch for the branches whose number starts with it), those on top first, then the newest.
	 */
	private static Response notices(Request request) throws Exception {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject notice : records("notices.json")) {
			if (forBranch(notice, "BNT_BRANCHNO", request) && !"1".equals(notice.get("BNT_STATUS").getAsString())) {
				found.add(notice);
			}
		}
		found.sort(Comparator.comparing((JsonObject n) -> n.get("BNT_TOPFLAG").getAsString())
				.thenComparing(n -> n.get("BNT_DATETIME").getAsString()).reversed());
		return page(request, "act009", found);
	}

	/** The promotions for "branchNo" (as the notices), the newest first, their picture an address of this server. */
	private static Response news(Request request, String images) throws Exception {
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject item : records("news.json")) {
			if (forBranch(item, "MNS_BRANCHNO", request)) {
				item.addProperty("MNS_IMAGE", images + item.get("MNS_IMAGE").getAsString());
				found.add(item);
			}
		}
		found.sort(Comparator.comparing((JsonObject n) -> n.get("MNS_DATETIME").getAsString()).reversed());
		return page(request, "act007", found);
	}

	/** Page "pageNo" (from 1) of "pageSize" rows (20 when not given), each with its ROWNUM. */
	private static Response page(Request request, String action, List<JsonObject> rows) {
		int size = request.intParam("pageSize", 20);
		int number = request.intParam("pageNo", 1);
		int count = Math.max(1, (rows.size() + size - 1) / size);
		JsonArray results = new JsonArray();
		for (int i = (number - 1) * size; i < Math.min(rows.size(), number * size); i++) {
			rows.get(i).addProperty("ROWNUM", String.valueOf(i + 1));
			results.add(rows.get(i));
		}
		JsonObject page = new JsonObject();
		page.addProperty("pageCount", String.valueOf(count));
		page.addProperty("pageSize", String.valueOf(size));
		page.addProperty("currentPage", number);
		page.addProperty("currentNum", String.valueOf(results.size()));
		page.addProperty("hasRight", number < count);
		page.addProperty("hasLeft", number > 1);
		JsonObject data = new JsonObject();
		data.addProperty("action", action);
		data.addProperty("totalCount", String.valueOf(rows.size()));
		data.addProperty("pageNo", String.valueOf(number));
		data.add("page", page);
		data.add("results", results);
		return Response.common(data);
	}

	/** The rows within "range" metres, nearest first. */
	private static List<JsonObject> near(Request request, List<JsonObject> rows, String key) {
		int range = request.intParam("range", 20000);
		List<JsonObject> near = new ArrayList<JsonObject>();
		for (JsonObject row : rows) {
			if (Long.parseLong(row.get(key).getAsString()) <= range) {
				near.add(row);
			}
		}
		near.sort(Comparator.comparingLong(row -> Long.parseLong(row.get(key).getAsString())));
		return near;
	}

	/** Metres from the request's position to the point, along the earth's surface (haversine). */
	private static String distance(Request request, JsonElement lat, JsonElement lng) {
		double lat1 = Math.toRadians(Double.parseDouble(request.param("posY")));
		double lat2 = Math.toRadians(lat.getAsDouble());
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(lng.getAsDouble() - Double.parseDouble(request.param("posX")));
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return String.valueOf(Math.round(2 * 6371008.8 * Math.asin(Math.sqrt(a))));
	}

	private static boolean hasPosition(Request request) {
		return !empty(request.param("posX")) && !empty(request.param("posY"));
	}

	private static boolean forBranch(JsonObject item, String key, Request request) {
		String branchNo = request.param("branchNo") == null ? "" : request.param("branchNo");
		String itemBranch = item.get(key).getAsString();
		return itemBranch.length() == 0 || branchNo.startsWith(itemBranch);
	}

	/** True when the filter is not given, or the record's value is it. */
	private static boolean is(JsonObject record, String key, String filter) {
		return empty(filter) || filter.equals(record.get(key).getAsString());
	}

	private static boolean empty(String value) {
		return value == null || value.length() == 0;
	}

	private static JsonObject area(String prefix, String name) {
		JsonObject area = new JsonObject();
		area.addProperty(prefix + "Id", name);
		area.addProperty(prefix + "NameCn", name);
		return area;
	}

	private static List<JsonObject> records(String file) throws Exception {
		List<JsonObject> records = new ArrayList<JsonObject>();
		for (JsonElement element : BankServer.data(file).getAsJsonArray()) {
			records.add(element.getAsJsonObject());
		}
		return records;
	}
}
