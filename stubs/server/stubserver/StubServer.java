// Stand-in for the Balinee app's server (the API behind util.BaseUrl: <root>/api/<path>, and the
// uploaded pictures under <root>/member_image/, <root>/animal_image/ and <root>/). A small working
// replacement written from the app's callers: it keeps members, saved forms and animals in memory,
// starting from a seed file, stores uploaded files in a temp directory, and computes every answer
// from that data. JDK HTTP server and gson only.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    /** Request part name -> stored member key (the keys that member-list-byid and sync-member-list-byid answer with). */
    private static final Map<String, String> PARTS = new LinkedHashMap<>();
    /** File part name -> stored member key. */
    private static final Map<String, String> FILES = new LinkedHashMap<>();
    private static final String[] STAGES = {"ao_approval_status", "lo_approval_status", "fo_approval_status", "final_approval_status"};
    private static final String[] ANIMAL_SESSION = {"check-adhar", "check-member-by-code", "get-animal-type",
            "get-animal-breed", "get-animal-by-tag", "update-animal", "add-animal"};

    static {
        String p = "strApplicantName=applicant_name,husband_or_father=husband_or_father,strfather_husbandName=husband_or_father_name,"
                + "strGender=gender,differenceyear=differenceyear,strDOB=dob,strCast=cast,strEducation=education,strHouseNo=house_no,"
                + "strHemlet=helmet,strVillage=village,strPostOffice=post_office,strTeshsil=tehsil,strDistrict=district,strState=state,"
                + "strPinCode=pincode,strMobileNo=mobile_no,strLandlineNo=landline,email=email,account_holder_name=account_holder_name,"
                + "self_declare=self_declare,s_account_number=s_account_number,ifsc_code=ifsc_code,bank_name=bank_name,"
                + "branch_name=branch_name,strNomineeName=nominee_name,strApplicant=relation_with_application,"
                + "strNomineeAddress=address,strGuardianName=guardian_name,strAge=age,strMilProducerName=milk_producer_name,"
                + "strBMCName=mcc_name,strmcc_code=mcc_code,strMPPName=mpp_name,strmpp_code=mpp_code,"
                + "strRevenueVillName=revanue_vill_name,strRevenueVillCode=revanue_vill_code,strVtehsil=tehsil_name,"
                + "strVdistrict=district_name,strPoolPointCode=pooling_point_code,strAadharNo=aadhar_card,"
                + "strAdmissionFee=admission_fee,strShareQuantity=share_quantity,strReceivedAmount=received_amount,"
                + "strCash_DD=cash_dd,fee_ifsc=fee_ifsc,strFBankName=fee_bank_name,strFBranchName=fee_branch_name,"
                + "strReceiptNo=fee_receipt_no,strReceiptDate=fee_receipt_date,strFAmount=amount,transaction_id=transaction_id,"
                + "payment_status=payment_status,strSHGMember=shg_member,strMilkProductdate=milk_product_date,desiCow=desiCow,"
                + "crossBred=crossBred,buffalo=buffalo,total=total,MilkProduction=MilkProduction,"
                + "HouseHoldConsumption=HouseHoldConsumption,MarketableSurplus=MarketableSurplus,strRelation1=relation1,"
                + "strRelation2=relation2,strRelation3=relation3,strRelation4=relation4,strRelation5=relation5,"
                + "strRelation6=relation6,lat=lat,longit=long";
        for (String kv : p.split(",")) PARTS.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        String f = "farmer_aadhar_front_file=aadhar_front_file,farmer_aadhar_back_file=aadhar_back_file,"
                + "farmer_passbook_file=passbook_file,farmer_pic_file=pic_file,farmer_Signature=Signature,payment_receipt=payment_receipt";
        for (String kv : f.split(",")) FILES.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");
    private static final DateTimeFormatter PLAIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer http;
    private final Path dir;
    private final String appVersion, updateUrl;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final JsonArray locations, mccs, mpps, types, breeds;
    private final List<JsonObject> members = new ArrayList<>(), syncForms = new ArrayList<>(), animals = new ArrayList<>();
    private int fileSeq, syncSeq;
    /** Test hook: a body sent as is for an API path in place of its computed answer. One that begins as a gzip
     * stream does (byte 0x1f) goes out marked gzip-encoded, so it reads as a stream cut off in its header. */
    public final Map<String, String> fixed = new ConcurrentHashMap<>();

    /** Starts on 127.0.0.1:port (0 = a free port) with the default seed file. */
    public static StubServer start(int port) throws IOException {
        return start(port, DEFAULT_SEED);
    }

    public static StubServer start(int port, String seedPath) throws IOException {
        return new StubServer(port, seedPath);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : DEFAULT_SEED);
        System.out.println("Stub server on http://127.0.0.1:" + s.port() + "/ (files in " + s.dir + ")");
    }

    private StubServer(int port, String seedPath) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)).getAsJsonObject();
        dir = Files.createTempDirectory("stubserver");
        appVersion = str(seed, "app_version");
        updateUrl = str(seed, "update_url");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            users.add(u);
            if (u.has("api_token")) tokens.put(str(u, "api_token"), u);
        }
        locations = seed.getAsJsonArray("locations");
        mccs = seed.getAsJsonArray("mcc");
        mpps = seed.getAsJsonArray("mpp");
        types = seed.getAsJsonArray("animal_types");
        breeds = seed.getAsJsonArray("animal_breeds");
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject m = newMember(str(e.getAsJsonObject(), "user_id"));
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) m.add(kv.getKey(), kv.getValue());
            for (String key : FILES.values()) if (str(m, key) == null) m.addProperty(key, placeholder("seed" + str(m, "id") + "_" + key));
            if (str(m, "form_no") == null) m.addProperty("form_no", String.format("BAL%06d", m.get("id").getAsInt()));
            members.add(m);
        }
        for (JsonElement e : seed.getAsJsonArray("animals")) {
            JsonObject a = newAnimal(str(e.getAsJsonObject(), "user_id"), str(e.getAsJsonObject(), "member_aadhar"));
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) a.add(kv.getKey(), kv.getValue());
            for (String key : new String[]{"photo_with_animal_tag", "photo_of_animal"})
                if (str(a, key) == null) a.addProperty(key, placeholder("seed_animal" + str(a, "id") + "_" + key));
            animals.add(a);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Stops listening and removes the stored files. */
    public void stop() {
        http.stop(0);
        File[] files = dir.toFile().listFiles();
        if (files != null) for (File f : files) f.delete();
        dir.toFile().delete();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                Map<String, String> fields = new HashMap<>();
                Map<String, List<String[]>> files = new HashMap<>(); // part name -> [filename, stored name]
                byte[] body = ex.getRequestBody().readAllBytes();
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (type.toLowerCase().startsWith("multipart/")) readMultipart(body, type, fields, files);
                else readForm(new String(body, StandardCharsets.UTF_8), fields);
                String answer = fixed.get(path.substring(5));
                if (answer != null && answer.startsWith("\u001f")) ex.getResponseHeaders().set("Content-Encoding", "gzip");
                synchronized (this) {
                    if (answer == null) answer = api(path.substring(5), fields, files);
                }
                send(ex, answer == null ? 404 : 200, "application/json; charset=utf-8",
                        (answer == null ? "{\"status\":\"0\",\"message\":\"Not Found\"}" : answer).getBytes(StandardCharsets.UTF_8));
            } else {
                String name = path.substring(path.lastIndexOf('/') + 1);
                Path file = dir.resolve(name.matches("[A-Za-z0-9._-]+") ? name : "-");
                if (Files.isRegularFile(file)) {
                    String lower = name.toLowerCase();
                    send(ex, 200, lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg")
                            ? "image/jpeg" : "application/octet-stream", Files.readAllBytes(file));
                } else {
                    send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void readForm(String body, Map<String, String> fields) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart/form-data body on its boundary; text parts go to fields, file parts are stored. */
    private void readMultipart(byte[] body, String type, Map<String, String> fields, Map<String, List<String[]>> files) throws IOException {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!bm.find()) return;
        byte[] delim = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
        while (pos >= 0) {
            int start = pos + delim.length - 2;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next);
            Matcher nm = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(head);
            Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (nm.find()) {
                if (fm.find()) {
                    String stored = "f" + (++fileSeq) + "_" + (fm.group(1).isEmpty() ? "file.jpg" : fm.group(1).replaceAll("[^A-Za-z0-9._-]", "_"));
                    Files.write(dir.resolve(stored), data);
                    files.computeIfAbsent(nm.group(1), k -> new ArrayList<>()).add(new String[]{fm.group(1), stored});
                } else {
                    fields.put(nm.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- API

    private String api(String p, Map<String, String> f, Map<String, List<String[]>> files) {
        if (p.equals("login")) return login(f);
        JsonObject user = tokens.get(f.get("api_token"));
        if (user == null) {
            JsonObject o = answer("0", Arrays.asList(ANIMAL_SESSION).contains(p) ? "Session Expired" : " Session Expired");
            o.addProperty("is_token_expired", "1");
            return GSON.toJson(o);
        }
        String uid = str(user, "user_id");
        JsonObject o;
        switch (p) {
            case "get-master-data":
                o = rows("1", "data", filter(locations, "mcc_code", allotted(user)));
                o.addProperty("is_token_expired", "0");
                return GSON.toJson(o);
            case "get-mcc-master":
                JsonArray mcc = filter(mccs, "mcc_code", allotted(user));
                return GSON.toJson(mcc.size() == 0 ? answer("0", "No MCC/BMC allotted") : rows("1", "data", mcc));
            case "get-mpp-master":
                return GSON.toJson(rows("1", "data", filter(mpps, "mcc_code", allotted(user))));
            case "get-count-form-list": {
                int[] c = counts(uid);
                o = answer("1", "Form counts");
                o.addProperty("totalApprovedForm", String.valueOf(c[0]));
                o.addProperty("totalRejectedForm", String.valueOf(c[1]));
                o.addProperty("totalFinalRequestedForm", String.valueOf(c[3]));
                o.addProperty("totalPendingForm", String.valueOf(c[2]));
                o.addProperty("totalProcessingForm", String.valueOf(c[4]));
                return GSON.toJson(o);
            }
            case "get-rejected-form-list": {
                if (older(f.get("app_version"), appVersion)) {
                    o = answer("2", "A new version (" + appVersion + ") of the app is available. Please update to continue.");
                    o.addProperty("url", updateUrl);
                    return GSON.toJson(o);
                }
                int[] c = counts(uid);
                JsonArray list = new JsonArray();
                for (JsonObject m : mine(uid)) {
                    if (!rejected(m)) continue;
                    JsonObject r = new JsonObject();
                    r.add("id", m.get("id"));
                    r.add("form_no", m.get("form_no"));
                    list.add(r);
                }
                o = rows("1", "rejectedForm", list);
                o.addProperty("rejectedFormCount", String.valueOf(c[1]));
                o.addProperty("approvedFormCount", String.valueOf(c[0]));
                o.addProperty("pendingFormCount", String.valueOf(c[2]));
                return GSON.toJson(o);
            }
            case "member-list": {
                JsonArray list = new JsonArray();
                int today = 0;
                for (JsonObject m : mine(uid)) {
                    list.add(m);
                    if (String.valueOf(str(m, "created_at")).startsWith(now(STAMP).substring(0, 10))) today++;
                }
                o = list.size() == 0 ? answer("0", "No Forms Submitted") : rows("1", "data", list);
                o.addProperty("is_token_expired", "0");
                o.addProperty("total", String.valueOf(today));
                return GSON.toJson(o);
            }
            case "reject-member-list":
            case "get-approved-form-list": {
                boolean reject = p.equals("reject-member-list");
                JsonArray list = new JsonArray();
                for (JsonObject m : mine(uid)) if (reject ? rejected(m) : approved(m)) list.add(m);
                o = list.size() == 0 ? answer("0", reject ? "No Rejected Forms" : "No Approved Forms")
                        : rows("1", reject ? "data" : "approvedForm", list);
                o.addProperty("is_token_expired", "0");
                return GSON.toJson(o);
            }
            case "member-list-byid": {
                JsonObject m = find(members, "id", f.get("id"));
                if (m == null) return GSON.toJson(answer("0", "Form Not Found"));
                o = answer("1", "Form details");
                o.add("data", m);
                return GSON.toJson(o);
            }
            case "add-member":
            case "add-sync-member": {
                String aadhar = f.get("strAadharNo");
                if (aadhar == null || aadhar.trim().isEmpty()) return GSON.toJson(answer("0", "Aadhar Number is required"));
                if (find(members, "aadhar_card", aadhar) != null) return GSON.toJson(answer("0", "Aadhar Number Already Registered"));
                JsonObject m = newMember(uid);
                fill(m, f, files);
                m.addProperty("form_no", String.format("BAL%06d", m.get("id").getAsInt()));
                members.add(m);
                if (p.equals("add-sync-member")) syncForms.removeIf(s -> uid.equals(str(s, "user_id")) && aadhar.equals(str(s, "aadhar_card")));
                o = answer("1", "Form Submitted Successfully");
                o.add("id", m.get("id"));
                o.add("form_no", m.get("form_no"));
                return GSON.toJson(o);
            }
            case "update-member": {
                JsonObject m = find(members, "id", f.get("form_id"));
                if (m == null) return GSON.toJson(answer("0", "Form Not Found"));
                JsonObject other = find(members, "aadhar_card", f.get("strAadharNo"));
                if (other != null && other != m) return GSON.toJson(answer("0", "Aadhar Number Already Registered"));
                fill(m, f, files);
                for (String s : STAGES) if ("Rejected".equals(str(m, s))) m.addProperty(s, "Pending");
                m.add("remark", JsonNull.INSTANCE);
                m.addProperty("updated_at", now(STAMP));
                o = answer("1", "Form Updated Successfully");
                o.add("id", m.get("id"));
                o.add("form_no", m.get("form_no"));
                return GSON.toJson(o);
            }
            case "sync-member": {
                String aadhar = f.get("strAadharNo");
                if (aadhar != null && !aadhar.isEmpty() && find(members, "aadhar_card", aadhar) != null)
                    return GSON.toJson(answer("0", "Aadhar Number Already Registered"));
                syncForms.removeIf(s -> uid.equals(str(s, "user_id")) && aadhar != null && !aadhar.isEmpty() && aadhar.equals(str(s, "aadhar_card")));
                JsonObject s = newMember(uid);
                s.addProperty("id", String.valueOf(++syncSeq));
                for (String st : STAGES) s.remove(st);
                fill(s, f, files);
                s.addProperty("sync_status", "1");
                syncForms.add(s);
                return GSON.toJson(answer("1", "Form Synced Successfully"));
            }
            case "sync-member-list-byid": {
                JsonArray list = new JsonArray();
                for (JsonObject s : syncForms) {
                    if (!String.valueOf(f.get("id")).equals(str(s, "user_id"))) continue;
                    JsonObject r = s.deepCopy();
                    for (String key : FILES.values()) if (str(r, key) != null) r.addProperty(key, "member_image/" + str(r, key));
                    list.add(r);
                }
                return GSON.toJson(list.size() == 0 ? answer("0", "No Record Found") : rows("1", "data", list));
            }
            case "check-adhar": {
                JsonObject m = find(members, "aadhar_card", f.get("strAadharNo"));
                if (m == null) return GSON.toJson(answer("0", "Aadhar Number Not Registered"));
                o = answer("1", "Aadhar Number Already Registered");
                o.add("data", brief(m));
                return GSON.toJson(o);
            }
            case "check-member-by-code": {
                String code = String.valueOf(f.get("strUniqueNo"));
                JsonObject m = null;
                for (JsonObject x : members)
                    if (str(x, "member_code") != null && code.equals(str(x, "mpp_code") + str(x, "member_code"))) m = x;
                if (m == null) return GSON.toJson(answer("0", "Member Not Found"));
                o = answer("1", "Member Found");
                o.add("data", brief(m));
                return GSON.toJson(o);
            }
            case "check-passbook":
                return GSON.toJson(find(members, "s_account_number", f.get("account_number")) == null
                        ? answer("0", "Account Number Not Registered") : answer("1", "Account Number Already Registered"));
            case "check-utr-no":
                return GSON.toJson(find(members, "transaction_id", f.get("utr_no")) == null && find(members, "fee_receipt_no", f.get("utr_no")) == null
                        ? answer("0", "UTR Number Not Used") : answer("1", "UTR Number Already Used"));
            case "get-animal-type":
                return GSON.toJson(rows("1", "data", types));
            case "get-animal-breed": {
                JsonArray list = filter(breeds, "animal_type", one(f.get("animal_type")));
                return GSON.toJson(list.size() == 0 ? answer("0", "No Breed Found") : rows("1", "data", list));
            }
            case "get-animal-by-tag": {
                JsonObject a = activeTag(f.get("strTagNo"));
                if (a == null) return GSON.toJson(answer("0", "Tag Not Registered"));
                JsonObject r = new JsonObject();
                r.add("member_aadhar", a.get("member_aadhar"));
                r.add("animal_tag_no", a.get("animal_tag_no"));
                JsonArray list = new JsonArray();
                list.add(r);
                o = rows("1", "data", list);
                o.addProperty("message", "Tag Already Registered");
                return GSON.toJson(o);
            }
            case "update-animal": {
                JsonObject a = activeTag(f.get("strAnimalTag"));
                String aadhar = f.get("strAadharNo");
                if (a == null || (aadhar != null && !aadhar.isEmpty() && !aadhar.equals(str(a, "member_aadhar"))))
                    return GSON.toJson(answer("0", "Tag Not Found"));
                String status = f.get("strAnimalTagStatus") == null ? "0" : f.get("strAnimalTagStatus");
                a.addProperty("tag_status", status);
                a.addProperty("updated_at", now(PLAIN));
                return GSON.toJson(answer("1", status.equals("0") ? "Tag Deactivated Successfully" : "Tag Status Updated"));
            }
            case "add-animal":
                return addAnimal(uid, f, files);
            case "all-submitted-animal": {
                String aadhar = f.get("strAadharNo");
                JsonArray list = new JsonArray();
                if (aadhar == null || aadhar.isEmpty()) {
                    Map<String, JsonObject> byMember = new LinkedHashMap<>();
                    for (int i = animals.size() - 1; i >= 0; i--) {
                        JsonObject a = animals.get(i);
                        if (!uid.equals(str(a, "user_id")) || byMember.containsKey(str(a, "member_aadhar"))) continue;
                        JsonObject r = new JsonObject();
                        r.add("member_aadhar", a.get("member_aadhar"));
                        r.add("status", a.get("status"));
                        r.add("created_at", a.get("created_at"));
                        byMember.put(str(a, "member_aadhar"), r);
                    }
                    byMember.values().forEach(list::add);
                } else {
                    for (JsonObject a : animals) if (aadhar.equals(str(a, "member_aadhar"))) list.add(a);
                }
                o = list.size() == 0 ? answer("0", "No Record Found") : rows("1", "data", list);
                o.addProperty("is_token_expired", "0");
                return GSON.toJson(o);
            }
            default:
                return null;
        }
    }

    private String login(Map<String, String> f) {
        for (JsonObject u : users) {
            if (!String.valueOf(f.get("email")).equals(str(u, "email"))) continue;
            if (!String.valueOf(f.get("password")).equals(str(u, "password"))) break;
            String token = str(u, "api_token");
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                u.addProperty("api_token", token);
                tokens.put(token, u);
            }
            JsonObject o = answer("1", "Login Successfully");
            o.addProperty("api_token", token);
            o.add("user_id", u.get("user_id"));
            o.add("user_name", u.get("user_name"));
            o.add("role_id", u.get("role_id"));
            return GSON.toJson(o);
        }
        return GSON.toJson(answer("0", "Invalid User ID or Password"));
    }

    private String addAnimal(String uid, Map<String, String> f, Map<String, List<String[]>> files) {
        String aadhar = f.get("code");
        if (aadhar == null || find(members, "aadhar_card", aadhar) == null) return GSON.toJson(answer("0", "Member Not Found"));
        JsonArray rows;
        try {
            rows = JsonParser.parseString(String.valueOf(f.get("animalDataList"))).getAsJsonArray();
        } catch (RuntimeException e) {
            return GSON.toJson(answer("0", "Invalid Animal Data"));
        }
        for (JsonElement e : rows) {
            String tag = str(e.getAsJsonObject(), "strAnimalTag");
            if (activeTag(tag) != null) return GSON.toJson(answer("0", "Tag " + tag + " Already Registered"));
        }
        List<String[]> tagPics = files.getOrDefault("animalTagImageList[]", new ArrayList<>());
        List<String[]> pics = files.getOrDefault("animalImageList[]", new ArrayList<>());
        for (int i = 0; i < rows.size(); i++) {
            JsonObject r = rows.get(i).getAsJsonObject();
            JsonObject a = newAnimal(uid, aadhar);
            String[][] map = {{"strRegistrationDate", "animal_registration_date"}, {"strAnimalType", "animal_type"},
                    {"strAnimalBreed", "animal_breed"}, {"strAge", "age"}, {"strAnimalCategory", "animal_category"},
                    {"strMilkProduction", "milk_production"}, {"strLactationCount", "lactation_count"},
                    {"strPregnant", "is_pregnant"}, {"strPregnancyMonth", "month_of_pregnancy"}, {"strAnimalTag", "animal_tag_no"}};
            for (String[] kv : map) a.addProperty(kv[1], str(r, kv[0]));
            a.addProperty("photo_with_animal_tag", tagPics.isEmpty() ? "" : tagPics.get(Math.min(i, tagPics.size() - 1))[1]);
            a.addProperty("photo_of_animal", pics.isEmpty() ? "" : pics.get(Math.min(i, pics.size() - 1))[1]);
            animals.add(a);
        }
        return GSON.toJson(answer("1", "Animal Registered Successfully"));
    }

    // ---------------------------------------------------------------- data helpers

    private JsonObject newMember(String uid) {
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(members.size() + 1));
        m.addProperty("user_id", uid);
        for (String key : PARTS.values()) m.add(key, JsonNull.INSTANCE);
        for (String key : FILES.values()) m.add(key, JsonNull.INSTANCE);
        for (String key : new String[]{"form_no", "member_code", "remark"}) m.add(key, JsonNull.INSTANCE);
        m.addProperty("lat", "0.0");
        m.addProperty("long", "0.0");
        m.addProperty("desiCow", ",,");
        m.addProperty("crossBred", ",,");
        m.addProperty("buffalo", ",,");
        m.addProperty("total", "0,0,0");
        m.addProperty("relation1", ",,,");
        for (int i = 2; i <= 6; i++) m.addProperty("relation" + i, ", ,,");
        m.addProperty("ao_approval_status", "Pending");
        for (int i = 1; i < STAGES.length; i++) m.add(STAGES[i], JsonNull.INSTANCE);
        m.addProperty("created_at", now(STAMP));
        m.addProperty("updated_at", now(STAMP));
        return m;
    }

    private JsonObject newAnimal(String uid, String aadhar) {
        JsonObject a = new JsonObject();
        a.addProperty("id", animals.size() + 1);
        a.addProperty("user_id", uid);
        a.addProperty("member_aadhar", aadhar);
        a.addProperty("virtual_tag_number", String.format("VT%06d", animals.size() + 1));
        a.addProperty("tag_status", "1");
        a.addProperty("status", "Submitted");
        a.addProperty("created_at", now(PLAIN));
        a.addProperty("updated_at", now(PLAIN));
        return a;
    }

    /** Copies the sent text parts and stored file names into a member or saved-form record. */
    private static void fill(JsonObject m, Map<String, String> f, Map<String, List<String[]>> files) {
        for (Map.Entry<String, String> kv : PARTS.entrySet()) if (f.containsKey(kv.getKey())) m.addProperty(kv.getValue(), f.get(kv.getKey()));
        for (Map.Entry<String, String> kv : FILES.entrySet())
            if (files.containsKey(kv.getKey())) m.addProperty(kv.getValue(), files.get(kv.getKey()).get(0)[1]);
    }

    private List<JsonObject> mine(String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = members.size() - 1; i >= 0; i--) if (uid.equals(str(members.get(i), "user_id"))) list.add(members.get(i));
        return list;
    }

    private static boolean rejected(JsonObject m) {
        for (String s : STAGES) if ("Rejected".equals(str(m, s))) return true;
        return false;
    }

    private static boolean approved(JsonObject m) {
        return !rejected(m) && "Approved".equals(str(m, "final_approval_status"));
    }

    /** approved, rejected, pending, pending at the final stage, total. */
    private int[] counts(String uid) {
        int[] c = new int[5];
        for (JsonObject m : mine(uid)) {
            c[approved(m) ? 0 : rejected(m) ? 1 : 2]++;
            if (!approved(m) && !rejected(m) && "Approved".equals(str(m, "fo_approval_status"))) c[3]++;
            c[4]++;
        }
        return c;
    }

    private JsonObject activeTag(String tag) {
        if (tag == null || tag.isEmpty() || tag.equals("NA")) return null;
        for (JsonObject a : animals) if (tag.equals(str(a, "animal_tag_no")) && !"0".equals(str(a, "tag_status"))) return a;
        return null;
    }

    private static JsonObject brief(JsonObject m) {
        JsonObject d = new JsonObject();
        for (String key : new String[]{"id", "aadhar_card", "applicant_name", "member_code", "mpp_code", "mcc_code", "form_no"}) d.add(key, m.get(key));
        return d;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject o : list) if (value.equals(str(o, key))) return o;
        return null;
    }

    private static List<String> allotted(JsonObject user) {
        List<String> codes = new ArrayList<>();
        if (user.has("mcc_codes")) for (JsonElement e : user.getAsJsonArray("mcc_codes")) codes.add(e.getAsString());
        return codes;
    }

    private static List<String> one(String value) {
        return value == null ? null : Arrays.asList(value);
    }

    /** Rows whose key is one of the values (all rows when values is null). */
    private static JsonArray filter(JsonArray rows, String key, List<String> values) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) if (values == null || values.contains(str(e.getAsJsonObject(), key))) out.add(e);
        return out;
    }

    private static boolean older(String sent, String latest) {
        if (sent == null || latest == null || !sent.matches("\\d+(\\.\\d+)*") || !latest.matches("\\d+(\\.\\d+)*")) return false;
        String[] a = sent.split("\\."), b = latest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    private static JsonObject answer(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject rows(String status, String key, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.add(key, list);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String now(DateTimeFormatter fmt) {
        return LocalDateTime.now(ZoneOffset.UTC).format(fmt);
    }

    /** A plain one-colour PNG for a seed record's picture, so that its URL serves a real image. */
    private String placeholder(String base) {
        String name = base.replaceAll("[^A-Za-z0-9._-]", "_") + ".png";
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, rgb);
        try {
            ImageIO.write(img, "png", dir.resolve(name).toFile());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return name;
    }
}
