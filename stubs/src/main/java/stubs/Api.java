// Stand-in for the app's server APIs on its *.example hosts (Transistservice, V3 MobileAPI, apiCity/apiTransit, SmartCard,
// web pages, fare PDFs, payment gateway, version check). answer() picks the handler by the last path segment and computes
// the reply from the request, the data set (Transit) and what earlier calls stored (Stubs tables). Reply shapes follow the
// app's beans: ok() {issuccess, message, rowcount, data}, v3() {StatusCode, Message, Data}, bare [{Status, ...}] arrays for
// the older string calls, and JSON inside <string xmlns="http://tempuri.org/"> where the app unwraps it.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import stubs.Stubs.Req;
import stubs.Stubs.Resp;
import stubs.Transit.Route;
import stubs.Transit.Stop;
import stubs.Transit.Trip;

import static stubs.Transit.hm;
import static stubs.Transit.idx;
import static stubs.Transit.mins;

/**
 * Static request handlers with no instance state of their own: stored records live in Stubs tables
 * and data-set lookups go through N. Rows are built by m() as LinkedHashMaps, so each reply keeps
 * its keys in the order written. The unchecked casts are of values read back from those stored
 * maps, such as a grievance's history list or a ticket's Integer route.
 */
@SuppressWarnings("unchecked")
final class Api {
    /**
     * The one data set every handler reads: stops, routes, trips, vehicles and the JSON tables
     * behind N.d and N.arr.
     */
    private static final Transit N = Transit.S;
    /**
     * Source of login tokens, six-digit OTPs and the two-letter card OTP prefixes.
     */
    private static final SecureRandom RND = new SecureRandom();
    /**
     * Base of every payment link. openPayment adds "Pay?id=<ref>", the "pay" case redirects to PAY
     * + "SURL" or "FURL", and the "surl"/"furl" case answers those two paths, so the whole round
     * trip stays inside answer().
     */
    static final String PAY = "https://paymentgateway.example/PaymentGateway/";
    /**
     * Fixed-width stamps used by now(), ticket expiry and stamp(). Because the width is fixed,
     * comparing two such strings with compareTo orders them by time, which ticketRow2 relies on
     * for IsExpired.
     */
    private static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /**
     * Returns the reply object, a Resp, or null when nothing matches. seed() runs first on every
     * call so the users and cards tables exist before any handler reads them. The time t is read
     * once, so the trip statuses and ETAs within one reply all use the same moment.
     */
    static Object answer(Req q) throws Exception {
        seed();
        // The switch compares only lowercase labels, so the app's mixed-case operation names are
        // lowered here, e.g. ".../GetStopList" selects "getstoplist". op is everything after the
        // last '/', so a path ending in '/' gives an empty op and falls to the default.
        String path = q.path.toLowerCase(Locale.ROOT), op = path.substring(path.lastIndexOf('/') + 1);
        LocalTime t = Transit.time();
        // Checked before the switch because here the last segment is a stored file name, not an
        // operation. It is cut from q.path, not the lowered path, so the name keeps the case
        // raiseTicket wrote it with.
        if (path.contains("/uploads/grievance/")) return upload(q.path.substring(q.path.lastIndexOf('/') + 1));
        return switch (op) {
            // stops, routes, timetables, fares
            case "searchgetallstoplist" -> ok(N.stops.stream().sorted(Comparator.comparing((Stop s) -> s.name)).map(Api::stopRow).toList());
            // Two APIs share this name. Under /apitransit/ it lists the stops of routeId in route
            // order, empty for an unknown route; elsewhere it lists every station, since
            // stations("") matches all names.
            case "getstoplist" -> ok(path.contains("/apitransit/") ? stopsOf(N.route(q.i("routeId")), Api::stopRow) : stations(""));
            case "getstationlistnew_v1" -> ok(stations(q.s("StationName")));
            // One row per trip of the route with its start time; shift is 1 for a start before
            // 13:00 and 2 from 13:00 on.
            case "getroutetimetable" -> ok(map(tripsOf(q.i("routeId")), x -> m("triptiming", hm(x.start), "shift", shift(x.start))));
            // Lists only routes whose brts flag is 0.
            case "getroutelist" -> ok(map(N.routes.stream().filter(r -> r.brts == 0).toList(), Api::routeRow));
            case "getroutelistbystops" -> ok(map(N.routesVia(q.i("stopId")), Api::routeRow));
            case "searchgetroutelistbystation" -> ok(map(N.routesBetween(q.i("fromStationId"), q.i("toStationId")), Api::routeRow));
            case "gettimetablebystations" -> { int stop = q.i("fromStationId");
                // Time and shift are those at the requested station, not at the trip start. The
                // shift is sent as a string here but as a number in getroutetimetable.
                yield ok(map(timesAt(stop, 0), x -> m("routename", x.r.name, "routeno", x.r.no, "shift", sv(shift(at(x, stop))), "triptiming", hm(at(x, stop))))); }
            case "getbustimetable" -> { int stop = q.i("stationid");
                // With stationid 0, timesAt keeps every trip of the route and the row shows its
                // start time; otherwise it shows the time the trip reaches that station.
                yield ok(map(timesAt(stop, q.i("routeid")), x -> m("arrivalatsource", hm(stop == 0 ? x.start : at(x, stop))))); }
            // Coordinates arrive as strings. An empty or non-numeric value makes parseDouble throw
            // NumberFormatException, which leaves answer() through its declared exception.
            case "getneaybystops" -> nearby(Double.parseDouble(q.s("strLat")), Double.parseDouble(q.s("strLong")));
            case "getbrtsroutefare" -> brtsFare(q.i("FromStationID"), q.i("ToStationID"));
            case "getbrtstimetable" -> { int from = q.i("fromStopId"), to = q.i("toStopId");
                // Keeps trips through fromStopId that reach toStopId later; idx of a stop off the
                // route is below 0, so such trips fail the comparison. When isNowOnwards is "1" or
                // "true", trips that left fromStopId before t are dropped too.
                yield ok(map(timesAt(from, 0).stream().filter(x -> idx(x.r, to) > idx(x.r, from) && !(q.s("isNowOnwards").matches("1|true") && at(x, from).isBefore(t))).toList(),
                        x -> m("triptiming", hm(at(x, from)), "shift", shift(at(x, from))))); }
            // A Type/TransportID value of "3" selects stops flagged BRTS, and any other value
            // selects the rest; ids and coordinates are sent as strings via sv.
            case "getstations" -> v3(200, "Success", map(N.stops.stream().filter(s -> (s.brts == 1) == q.s("Type", "TransportID").equals("3")).toList(),
                    s -> m("StationID", sv(s.id), "StationName", s.name, "Latitude", sv(s.lat), "Longitude", sv(s.lon))));
            // fromstation carries the id of the route's first stop, not its name.
            case "getroutes" -> ok(map(N.routes, r -> m("routeid", r.id, "rno", r.no, "routename", r.name, "route_name", r.name, "fromstation", r.stops[0])));
            case "getroute" -> afcsRoutes(q.i("FromStationID"), q.i("ToStationID"), t);
            case "getfare" -> ticketFare(q);
            case "getscheduletime_rangemasterlist_pilot" -> ok(pairs("timeRanges", "id", "range"));
            case "getallservicetype" -> ok(map(rows("serviceTypes"), e -> m("servicetypeid", str(e, 0), "servicetype", str(e, 1), "Status", "1")));
            case "farecollectiondata" -> ok(map(rows("fareCirculars"), e -> m("collectionid", num(e, 0), "notificationtitle", str(e, 1),
                    "notificationurl", "https://mobileapibeta.example/Uploads/FareStructure/" + str(e, 2))));
            // op still holds the URL encoding "%20" because the path is only lowered, not decoded.
            // The BRTS file gives service 3 and the city file service 1.
            case "brts%20fare.pdf", "city%20fare.pdf" -> farePdf(op.startsWith("brts") ? 3 : 1);
            // stationid 0 lists every stop; any other value lists the one stop with that id, or
            // nothing.
            case "getstationnamesms" -> ok(map(N.stops.stream().filter(s -> q.i("stationid") == 0 || s.id == q.i("stationid")).toList(),
                    s -> m("srNumber", s.id, "stationid", s.id, "stationname", s.name, "stationcode", s.code)));
            case "getroutedetailsbystationsms" -> stopSms(q.i("stationid"), q.s("phoneno"), t);
            // vehicles and trips
            case "getallvehicleliststatus_pilot_new_v1" -> ok(map(N.vehicles, v -> { Trip x = N.tripOf(v, t);
                return m("vehicleid", v.id, "vehiclenumber", v.reg, "vehicleservicetype", x == null ? "" : N.svcName(x.r.svc), "busrunningstatus", status(x, t), "Status", "1"); }));
            case "getvehiclestatusbyvehicleid_pilot" -> ok(vehicleStatus(q.i("vehicleid"), t));
            // Reuses vehicleStatus and renames its keys for this call, e.g. nextlocation becomes
            // nextstop. An unknown vehicle gives an empty list, so ok() answers rowcount 0 with
            // "No record found".
            case "getcurrentvehiclelatlong_pilot_v1" -> ok(map(vehicleStatus(q.i("vehicleid"), t), v -> m("vehicleid", sv(v.get("vehicleid")),
                    "vehiclenumber", v.get("vehiclenumber"), "lattitude", sv(v.get("lattitude")), "longitude", sv(v.get("longitude")), "previousstop", v.get("previousstop"),
                    "nextstop", v.get("nextlocation"), "location", v.get("location"), "lastrefreshon", now())));
            case "gettripdetails" -> ok(tripInfo(N.trip(q.i("tripid")), t));
            // Data is the waypoint list already serialized to a JSON string, so ok() counts it as
            // one row.
            case "getroutewaypoints" -> ok(Stubs.GSON.toJson(waypoints(N.route(q.i("routeid")))));
            case "getallstationsfromscheduleno_pilot" -> ok(stopsOf(N.route(q.i("routeid")), s -> m("stationid", s.id, "stationname", s.name, "routeid", q.i("routeid"), "status", "1")));
            case "getlast7daysarrivaltime_punctuality_pilot" -> ok(punctuality(N.trip(q.i("tripid")), q.i("destinationId")));
            case "schedules" -> ok(schedules(q, t));
            // A single row holding both the reachable destinations and the wait-minute choices
            // that schedules() later resolves by ID.
            case "getdeststationbyrouteids_pilot" -> ok(List.of(m("Destination", destinations(q.s("p_routeIDList"), q.i("p_FromStationID")),
                    "Time", pairs("waitMinutes", "ID", "minutes"))));
            case "getlocationdata" -> ok(tripsBetween(q, t));
            case "getlocationdataendtoend_v1" -> ok(journeys(q, t));
            // The user's recent searches, newest first: remember() appends them and newest()
            // reverses the order.
            case "getrecentsearchlist" -> ok(newest(map(mine("searches", "userid", q.s("userid")), Api::recentRow)));
            case "insertfavouritesdata_pilot_v1" -> ok(List.of(favourite(q)));
            case "searchbyroutes" -> ok(map(tripsOf(q.i("routeid")), x -> m("routeid", x.r.id, "routeno", x.r.no, "routename", x.r.name, "tripid", x.id(),
                    "sourcename", name(x.r.stops[0]), "destinationname", name(last(x.r)), "vehicleno", reg(x), "fare", N.fare(x.r, x.r.stops.length - 1, "1"),
                    "sourcetime", hm(x.start), "destinationtime", hm(x.end()), "tripclosedflag", x.status(t).equals("Completed") ? 1 : 0)));
            case "getallbuslist" -> ok(map(N.vehicles, v -> m("vehicleid", v.id, "vehicleregno", v.reg)));
            // A bare array, not wrapped by ok(): the first 40 trips in data-set order whose status
            // at t is not "Completed".
            case "getlistofscheduleandrunningvehicle" -> map(N.trips.stream().filter(x -> !x.status(t).equals("Completed")).limit(40).toList(),
                    x -> m("Status", "1", "RouteId", sv(x.r.id), "Routename", x.r.name, "TripID", sv(x.id()), "VehicleNumber", reg(x), "VehicleServiceType",
                            N.svcName(x.r.svc), "Vehicleid", x.v == null ? "" : sv(x.v.id), "ArrivalTime", hm(x.start), "BusRunningStatus", x.status(t)));
            case "getbustrackerdetails_test" -> trackTrip(N.trip(q.i("TripId")), t);
            // Also a bare array. An unknown route yields no waypoints, so the lambda never runs
            // and N.route(...).name is never read on null.
            case "getroutepolygondata" -> map(waypoints(N.route(q.i("routeid"))), w -> m("routeid", q.s("routeid"), "routename", N.route(q.i("routeid")).name,
                    "Lattitude", sv(w.get("routelat")), "Longitude", sv(w.get("routelong")), "color", "#1565C0"));
            // The JSON is sent as the text of a tempuri <string> element, with a text/xml content
            // type.
            case "getbusfromsourcetodestination_connected" -> Resp.text("text/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string xmlns=\"http://tempuri.org/\">"
                    + Stubs.GSON.toJson(connected(q.i("FromLocId"), q.i("ToLocId"), clock(q.s("JourneyTime"), t), t)) + "</string>");
            case "getbusesbyrouteidwithrunningshedulebuses" -> busesOnRoute(q, t);
            case "setlocation", "setfavouritestops", "setfavouriteroutes" -> userPlaces(op, q);
            // Stores the four named parameters as a new report record; the message carries the new
            // record's id.
            case "addreport" -> List.of(m("Status", "1", "Message", "Report " + add("reports", q, "UserId", "routeid", "reporttype", "description").get("id") + " submitted"));
            // grievances, emergencies, feedback, contacts
            case "getallcategorylistportal" -> ok(map(rows("grievanceCategories"), e -> m("categoryid", num(e, 0), "categoryname", str(e, 1), "isstoptoshow", num(e, 2))));
            case "getallsubcategorylistportal" -> ok(map(subCategories(q.i("catid")), e -> m("subcategoryid", num(e, 0), "subcategoryname", str(e, 1))));
            case "getallprioritylist" -> ok(pairs("priorities", "priorityid", "priorityname"));
            case "raiseticket" -> ok(List.of(ticketRow(raiseTicket(q))));
            case "getraiseticket" -> ok(newest(map(mine("grievances", "userid", q.s("userid")), Api::ticketRow)));
            // Grievance status ids used across the file are 1 Open (set by raiseTicket), 2
            // Resolved, 3 Reopened and 4 Closed. ticketRow counts the 3s for IsMaxReopened, and a
            // 4 also stamps the close time.
            case "updateisacceptedstatus" -> grievanceStep(q.i("ticketid"), 4, "Closed", q.s("ratingremarks"));
            case "updateticketstatus" -> grievanceStep(q.i("ticketid"), 3, "Reopened", q.s("remarks"));
            case "resolveticket" -> grievanceStep(q.i("ticketid"), 2, "Resolved", q.s("remarks")); // the operator's side, for tests
            // Only MobileNo is required; every other field is stored as sent.
            case "insertemergencycatdata_pilot" -> List.of(q.s("MobileNo").isEmpty() ? m("Status", "0", "Message", "Mobile number is required")
                    : m("Status", "1", "Message", "Emergency reported", "ID", add("emergencies", q, "emergencycategoryid", "MobileNo", "Service_OR_VehicleNo",
                    "ServiceVehicleTypeId", "Family_MobNo1", "Family_MobNo2", "description", "latitude", "longitude").get("id")));
            case "createsosalert" -> sos(q);
            // contacts is an object keyed by the id parameter, each entry a list of [name, mobile,
            // landline, mail] rows. An unknown id answers one row with Status "0".
            case "contactus" -> { JsonArray c = N.d.getAsJsonObject("contacts").getAsJsonArray(q.s("id"));
                yield c == null ? List.of(m("Status", "0", "status", "0")) : map(rows(c), e -> m("Status", "1", "status", "1", "Name", str(e, 0),
                        "MobileNo", str(e, 1), "LandLineNo", str(e, 2), "MailId", str(e, 3))); }
            case "getallalertdetails_pilot" -> ok(map(rows("alerts"), e -> m("alarttitle", str(e, 0), "alerttext", str(e, 1), "senton", str(e, 2))));
            case "getallannouncementdetails_pilot" -> ok(map(rows("announcements"), e -> m("announce_release_dt", str(e, 0), "announcement_detail", str(e, 1))));
            // Questions are keyed by DashboardTypeId, and each row holds [questionId, text]; an
            // unknown type answers one Status "0" row.
            case "getallfeedbackquestionmaster_pilot" -> { JsonArray a = N.d.getAsJsonObject("feedbackQuestions").getAsJsonArray(q.s("DashboardTypeId"));
                yield a == null ? List.of(m("Status", "0", "Message", "No questions")) : map(rows(a), e -> m("Status", "1", "FeedbackQuestionId", str(e, 0), "Question", str(e, 1))); }
            case "insertfeedbackdata_pilot" -> List.of(m("Status", "1", "Message", "Feedback submitted", "ID", add("feedback", q, "UserID", "Dashboardtypeid", "MobileNo",
                    "Service_OR_VehicleNo_TypeID", "Service_OR_VehicleNo", "JourneyDate", "FeedbackTypeID", "Description", "FeedbackQuestionId").get("id")));
            // An empty strFeedback answers code 400 without storing anything.
            case "insertmobilefeedback" -> q.s("strFeedback").isEmpty() ? v3(400, "Feedback is empty", "")
                    : v3(200, "Success", "Feedback " + add("feedback", q, "intUserID", "strFeedback").get("id") + " submitted");
            // tickets, passes, payment gateway
            case "insertpurchasemobileticket" -> buyTicket(q);
            // Lists only tickets whose payment has been marked paid, newest first; unpaid
            // purchases stay hidden.
            case "getmobiletickethistory" -> v3(200, "Success", newest(map(mine("tickets", "user", q.s("intUserId")).stream().filter(Api::paid).toList(), Api::ticketRow2)));
            // The suffix "pass" selects the passes table; both kinds are looked up by their
            // reference.
            case "getqrcodeformobile", "getqrcodeformobilepass" -> qr(op.endsWith("pass") ? "passes" : "tickets", q.s("TransactionID"));
            // The service type ids are the keys of the passes object; each must be an integer
            // string, or parseInt throws.
            case "getservicetypeformobilepass" -> v3(200, "Success", map(new ArrayList<>(N.d.getAsJsonObject("passes").keySet()),
                    k -> m("ServiceTypeID", Integer.parseInt(k), "ServiceName", N.svcName(Integer.parseInt(k)))));
            case "getfareformobilepass" -> { JsonArray p = N.d.getAsJsonObject("passes").getAsJsonArray(q.s("ServiceTypeID"));
                yield p == null ? v3(404, "No pass for this service type", List.of()) : v3(200, "Success", List.of(m("PassConfigName", str(p, 0), "Fare", num(p, 1)))); }
            case "insertpurchasemobilepass" -> buyPass(q);
            // A pass covers one day, so FromDate and ToDate are equal. isExpired compares ISO date
            // strings, which sort like the dates, so it becomes true from the following day.
            case "getmobilepasshistory" -> v3(200, "Success", newest(map(mine("passes", "user", q.s("intUserId")).stream().filter(Api::paid).toList(),
                    p -> m("TransactionReferenceNo", p.get("ref"), "ServiceName", p.get("service"), "FromDate", p.get("day"), "ToDate", p.get("day"),
                            "Amount", p.get("amount"), "bUsed", false, "isExpired", today().compareTo((String) p.get("day")) > 0))));
            // A payment marked paid redirects to SURL and anything else to FURL. An unknown id
            // gives null, the same as an unknown operation.
            case "pay" -> { Map<String, Object> p = row("payments", "id", q.s("id"));
                yield p == null ? null : Resp.redirect(PAY + (Boolean.TRUE.equals(p.get("paid")) ? "SURL" : "FURL")); }
            case "surl", "furl" -> Resp.text("text/html", "<html><body><h3>Payment " + (op.equals("surl") ? "successful" : "not completed") + "</h3></body></html>");
            // sign-in, accounts, device binding, version
            case "generateotpandsend" -> mailOtp(q.s("EmailID"), Boolean.parseBoolean(q.s("IsNewUser")));
            // Sends a new OTP to the given address; mobileadminvalidateotp checks it against the
            // same address.
            case "mobilesentotp" -> { send(q.s("emailid"), null, "verifying your mobile number");
                yield ok(List.of(m("emailid", q.s("emailid"), "status", 1, "message", "OTP sent to " + q.s("emailid")))); }
            // checkOtp uses the OTP up, so a second check with the same code answers status 0.
            case "mobileadminvalidateotp" -> { boolean good = checkOtp(q.s("emailid"), q.s("otp"));
                yield ok(List.of(m("emailid", q.s("emailid"), "status", good ? 1 : 0, "message", good ? "OTP verified" : "Invalid OTP"))); }
            case "chnagepassword" -> changePassword(q.s("mobileNo"), q.s("password"));
            case "checkchnagepasswordotp" -> confirmPassword(q.s("mobileNo"), q.s("otp"));
            // Finds the user by email only and replaces the password directly; no OTP is checked
            // on this path.
            case "updatepassword" -> { Map<String, Object> u = user(q.s("EmailID", "email"));
                if (u != null) u.put("password", q.s("NewPassword", "UserPassword", "password"));
                yield u == null ? v3(404, "Email ID not registered", "") : v3(200, "Success", "Password updated successfully"); }
            case "insertuserdetails" -> register(q);
            case "loginuser" -> login(q);
            // guest() reuses one user per device id, so repeated guest logins from a device share
            // a user id.
            case "guestuserlogin" -> ok(List.of(guest(q.s("device_id"))));
            // The device id is stored on the user record under "imei"; getimei hands it back as
            // Token, or "" when it was never set.
            case "updateimei" -> { Map<String, Object> u = row("users", "id", q.s("UserID"));
                if (u != null) u.put("imei", q.s("strIMEI"));
                yield u == null ? v3(404, "User not found", "") : v3(200, "Device registered", "1"); }
            case "getimei" -> { Map<String, Object> u = row("users", "id", q.s("UserID"));
                yield u == null ? fail("User not found") : ok(List.of(m("Token", u.getOrDefault("imei", "")))); }
            case "checkversion" -> version(q.s("versionno"));
            // smart cards
            case "getcountrystatecitylist" -> ok(m("lstCountryMaster", map(rows("countries"), e -> m("intCountryID", num(e, 0), "strCountryName", str(e, 1))),
                    "lstStateMaster", map(rows("states"), e -> m("intStateID", num(e, 0), "intCountryID", num(e, 1), "strStateName", str(e, 2))),
                    "lstCityMaster", map(rows("cities"), e -> m("intCityID", num(e, 0), "intStateID", num(e, 1), "strCityName", str(e, 2)))));
            case "getidprooftypes" -> ok(pairs("idProofs", "intIDProofTypeID", "strIDProofType"));
            case "getcardissuancetypes" -> ok(pairs("cardIssuanceTypes", "intCardIssuanceTypeID", "strCardIssuanceType"));
            // Column 1 of a card category row is its issuance type; columns 2 to 5 hold name,
            // amount, discount and extended days.
            case "getcardcategorylistbycardissuancetypeid" -> ok(map(rows("cardCategories").stream().filter(c -> num(c, 1) == q.i("intCardIssuanceTypeID")).toList(),
                    c -> m("cardCategoryID", num(c, 0), "cardCategory", str(c, 2), "amount", num(c, 3), "discount", num(c, 4), "extendedDays", num(c, 5))));
            // cardSettings is keyed by the setting id as a string, and each value is [key, value].
            case "getcardsettingbyid" -> { JsonArray c = N.d.getAsJsonObject("cardSettings").getAsJsonArray(q.s("intSettingID"));
                yield c == null ? fail("No such setting") : ok(m("intSettingID", q.i("intSettingID"), "strSettingKey", str(c, 0), "strSettingValue", str(c, 1))); }
            // topUps rows are [id, amount, final amount, plan name]; every plan reports a fixed
            // 30-day validity extension.
            case "gettopupamountlist" -> ok(map(rows("topUps"), c -> m("intTopUpAmountID", num(c, 0), "intTopUpAmount", num(c, 1), "intFinalTopUpAmount", num(c, 2),
                    "strPlanName", str(c, 3), "intExtendValidityInDays", 30)));
            case "getcspcenterlist" -> ok(pairs("cspCenters", "intCSPCenterID", "strCSPCenterName"));
            case "getreasonlist" -> ok(pairs("cardReasons", "intReasonReplacementID", "strReasonName"));
            // Matches on either the card number or the phone number. Seeded cards hold strings, so
            // equals compares text.
            case "getcarddetails" -> ok(map(Stubs.table("cards").stream().filter(c -> c.get("no").equals(q.s("strCardNo")) || c.get("phone").equals(q.s("strMobileNo"))).toList(), Api::cardRow));
            case "sendotp", "resendotp" -> cardOtp(q);
            case "verifyotp" -> verifyCardOtp(q.s("strOTPPrefix"), q.s("strOTP"));
            case "addcardblockrequest", "addcardreplacementrequest" -> cardRequest(q, op.contains("block"));
            case "addnewcardissuancerequest" -> newCard(q);
            // An application counts as paid once the payment for its APP reference is marked paid.
            case "getappliednewsmartcardrequests" -> ok(newest(map(Stubs.table("applications").stream().filter(a -> a.get("strMobileNo").equals(q.s("strMobileNo"))
                    || a.get("intRequestedByUserID").equals(q.s("intRequestedByUserID"))).toList(), a -> m("strRequestRefNo", a.get("ref"), "strFullName", a.get("strFullName"),
                    "strMobileNo", a.get("strMobileNo"), "dteRequestedOn", a.get("at"), "strComplainStatus", paid(a) ? "Paid - under process" : "Payment pending"))));
            case "insertonlinesmartcardtopuptxn" -> topUp(q);
            case "getcardticketandtopuphistorycombinedata" -> cardHistory(q.s("strCardNo"));
            // pages
            case "aboutus.html", "tnc.html" -> Resp.text("text/html", Files.readString(data("pages/" + (op.equals("tnc.html") ? "TnC.html" : "aboutus.html")).toPath()));
            // Any other operation gets null, like unknown payments and uploads.
            default -> null;
        };
    }

    // ---- reply shapes and small helpers ----

    static Map<String, Object> m(Object... kv) {
        // Builds a row from alternating key and value arguments. Keys must be Strings or the cast
        // throws, and an odd count throws ArrayIndexOutOfBoundsException. A repeated key keeps its
        // first position and takes the later value.
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
    static Map<String, Object> ok(Object data) {
        // rowcount is the list size, or 1 for any other data such as a map or a string. An empty
        // list still has issuccess true, with the message "No record found".
        int n = data instanceof List<?> l ? l.size() : 1;
        return m("issuccess", true, "exception", "", "rowcount", n, "message", n == 0 ? "No record found" : "Success", "data", data);
    }
    /**
     * Same envelope as ok(), with issuccess false, rowcount 0 and an empty list.
     */
    static Map<String, Object> fail(String msg) { return m("issuccess", false, "exception", "", "rowcount", 0, "message", msg, "data", List.of()); }
    static Map<String, Object> v3(int code, String msg, Object data) { return m("StatusCode", code, "Message", msg, "Data", data); }
    static <A, B> List<B> map(List<A> l, Function<A, B> f) { return l.stream().map(f).collect(Collectors.toList()); }
    /**
     * Reverses in place and returns the same list. Tables are appended in time order, so this
     * gives newest first. Callers pass fresh lists from map(), so stored tables are not reordered.
     */
    static <T> List<T> newest(List<T> l) { Collections.reverse(l); return l; }
    static List<JsonElement> rows(String table) { return rows(N.arr(table)); }
    /**
     * Copies a JsonArray into a Java list so handlers can stream and filter it.
     */
    static List<JsonElement> rows(JsonArray a) { List<JsonElement> l = new ArrayList<>(); a.forEach(l::add); return l; }
    /**
     * Data-set rows are JSON arrays read by position; an index past the end throws.
     */
    static String str(JsonElement e, int i) { return e.getAsJsonArray().get(i).getAsString(); }
    static int num(JsonElement e, int i) { return e.getAsJsonArray().get(i).getAsInt(); }
    /**
     * null becomes the text "null", which row() relies on when a record lacks the key.
     */
    static String sv(Object o) { return String.valueOf(o); }
    /** [[id, name], ...] of the data set as {idKey, nameKey} rows. */
    static List<Object> pairs(String table, String idKey, String nameKey) { return map(rows(table), e -> m(idKey, num(e, 0), nameKey, str(e, 1))); }
    static String now() { return Transit.now().format(DT); }
    /**
     * ISO form yyyy-MM-dd, which compares correctly as a string.
     */
    static String today() { return Transit.now().toLocalDate().toString(); }
    /**
     * Data files come from the system property stubs.data, by default stubs/data under the working
     * directory.
     */
    static File data(String name) { return new File(System.getProperty("stubs.data", "stubs/data"), name); }
    /**
     * Uploaded grievance files go to uploads/ under stubs.dir, by default target/stubs.
     */
    static File uploads(String name) { return new File(System.getProperty("stubs.dir", "target/stubs"), "uploads/" + name); }
    static String name(int stop) { return N.stop(stop).name; }
    static int last(Route r) { return r.stops[r.stops.length - 1]; }
    /**
     * The time trip x reaches a stop, found through the stop's index on the trip's route.
     */
    static LocalTime at(Trip x, int stop) { return x.at(idx(x.r, stop)); }
    static String reg(Trip x) { return x.v == null ? "" : x.v.reg; }
    static String status(Trip x, LocalTime t) { return x == null ? "Depot" : x.status(t); }
    /**
     * A time already past is shown as a clock time; a later one is shown as the count from
     * Transit.mins followed by " min".
     */
    static String eta(LocalTime a, LocalTime t) { return a.isBefore(t) ? hm(a) : mins(t, a) + " min"; }
    /**
     * Sums stop-to-stop distances over the first `to` hops of the route, so to = 0 gives "0.0" and
     * to = 2 covers stops 0→1→2. Locale.ROOT keeps '.' as the decimal separator, which brtsFare
     * needs when it parses the text back.
     */
    static String km(Route r, int to) {
        double d = 0;
        for (int i = 0; i < to; i++) d += Transit.km(N.stop(r.stops[i]), N.stop(r.stops[i + 1]));
        return String.format(Locale.ROOT, "%.1f", d);
    }
    static LocalTime at(String hhmm, LocalTime def) {
        // Parses "HH:mm". A 4-character value such as "8:30" is padded to "08:30", and a longer
        // one is cut to its first 5 characters, so "08:30:00" gives 08:30. Anything that cannot be
        // parsed, including a value shorter than 4 characters, returns def.
        try { return LocalTime.parse(hhmm.length() == 4 ? "0" + hhmm : hhmm.substring(0, 5)); } catch (Exception e) { return def; }
    }

    // ---- stored records: Stubs tables of java.util maps ----

    static synchronized void seed() {
        // Copies the data set's users and cards into the mutable Stubs tables once for each state
        // map. putIfAbsent sets the "seeded" flag, and synchronized keeps two first requests from
        // seeding twice. Every value is stored with getAsString, so ids, balances and dates are
        // strings, which is why card fields are read back through asInt.
        if (Stubs.state().putIfAbsent("seeded", true) != null) return;
        for (String t : List.of("users", "cards"))
            for (JsonElement e : N.arr(t)) {
                Map<String, Object> r = new LinkedHashMap<>();
                e.getAsJsonObject().entrySet().forEach(kv -> r.put(kv.getKey(), kv.getValue().getAsString()));
                Stubs.table(t).add(r);
            }
    }
    static Map<String, Object> row(String table, String key, Object value) {
        // Returns the first record whose key, as text, equals the value as text, so an int id 5
        // matches a stored "5"; returns null when there is none.
        for (Map<String, Object> r : Stubs.table(table)) if (sv(r.get(key)).equals(sv(value))) return r;
        return null;
    }
    static List<Map<String, Object>> mine(String table, String key, String value) {
        // Returns all records whose key matches value as text, as a new list in table order;
        // removing from that list leaves the table unchanged.
        return Stubs.table(table).stream().filter(r -> value.equals(sv(r.get(key)))).collect(Collectors.toList());
    }
    /** Stores the named parameters of a request as a new record of a table, with an id and a time. */
    static Map<String, Object> add(String table, Req q, String... keys) {
        // Ids come from Stubs.nextId(table, 1) as strings, so records join by id through row()'s
        // text comparison.
        Map<String, Object> r = m("id", sv(Stubs.nextId(table, 1)), "at", now());
        for (String k : keys) r.put(k, q.s(k));
        Stubs.table(table).add(r);
        return r;
    }
    static Map<String, Object> user(String emailOrMobile) {
        for (Map<String, Object> u : Stubs.table("users"))
            if (!emailOrMobile.isEmpty() && (emailOrMobile.equalsIgnoreCase((String) u.get("email")) || emailOrMobile.equals(u.get("mobile")))) return u;
        return null;
    }
    /**
     * Hex of a non-negative random long (the sign bit is cleared), up to 16 digits.
     */
    static String token() { return Long.toHexString(RND.nextLong() & Long.MAX_VALUE); }

    /** An SMS or mail from the servers, kept in the outbox for tests to read and logged; with a purpose, it carries a new OTP. */
    static String send(String to, String text, String otpPurpose) {
        // OTPs are six digits with leading zeros, e.g. 4217 becomes "004217". Without a purpose
        // the text is sent as given and null is returned.
        String otp = otpPurpose == null ? null : String.format("%06d", RND.nextInt(1_000_000));
        String msg = otp == null ? text : otp + " is your OTP for " + otpPurpose + ". Do not share it.";
        Stubs.outbox().add(m("to", to, "text", msg, "otp", otp, "at", now()));
        System.err.println("[stubs] message to " + to + ": " + msg);
        return otp;
    }
    /** True if {@code otp} is the last OTP sent to {@code to} and unused; uses it up. */
    static boolean checkOtp(String to, String otp) {
        // Scans the whole outbox so that the newest OTP sent to the address wins: an older code
        // fails once a newer one is sent, even if it was never used. A correct code is marked
        // used, so it works only once.
        Map<String, Object> last = null;
        for (Map<String, Object> o : Stubs.outbox()) if (to.equals(o.get("to")) && o.get("otp") != null) last = o;
        boolean good = last != null && last.get("used") == null && otp.equals(last.get("otp"));
        if (good) last.put("used", true);
        return good;
    }

    // ---- payment gateway: a payment stays unpaid until a test marks it paid (Stubs.markPaid) ----

    static String openPayment(String kind, String ref, int amount) {
        // The payment id is the purchase reference, so paid() can find the payment from a ticket,
        // pass, application or top-up record's ref. Each payment starts unpaid.
        Stubs.payments().add(m("id", ref, "kind", kind, "amount", amount, "paid", false, "at", now()));
        return PAY + "Pay?id=" + ref;
    }
    static boolean paid(Map<String, Object> r) {
        // A record counts as paid only when a payment with its ref exists and is marked paid. A
        // record without a ref looks up "null" and stays unpaid.
        Map<String, Object> p = row("payments", "id", r.get("ref"));
        return p != null && Boolean.TRUE.equals(p.get("paid"));
    }

    // ---- stops, routes, timetables ----

    static Map<String, Object> stopRow(Stop s) { return m("stopid", s.id, "stopname", s.name, "is_brts", s.brts); }
    static Map<String, Object> routeRow(Route r) { return m("routeid", r.id, "routeno", r.no, "routename", r.name); }
    static List<Object> stations(String like) {
        // Case-insensitive substring search on stop names; an empty filter returns every stop.
        return map(N.stops.stream().filter(s -> s.name.toLowerCase(Locale.ROOT).contains(like.toLowerCase(Locale.ROOT))).toList(),
                s -> m("stationid", s.id, "stationname", s.name, "lattitude", s.lat, "longitude", s.lon));
    }
    static <T> List<T> stopsOf(Route r, Function<Stop, T> f) {
        List<T> l = new ArrayList<>();
        // An unknown (null) route gives an empty list.
        if (r != null) for (int id : r.stops) l.add(f.apply(N.stop(id)));
        return l;
    }
    /**
     * The trips of one route, in the data set's trip order.
     */
    static List<Trip> tripsOf(int route) { return N.trips.stream().filter(x -> x.r.id == route).toList(); }
    static int shift(LocalTime t) { return t.getHour() < 13 ? 1 : 2; }
    /** Trips calling at a stop (of one route, or of all when route is 0), in order of their time there. */
    static List<Trip> timesAt(int stop, int route) {
        // stop 0 keeps every trip and sorts by start time; route 0 keeps every route.
        return N.trips.stream().filter(x -> (stop == 0 || idx(x.r, stop) >= 0) && (route == 0 || x.r.id == route))
                .sorted(Comparator.comparing((Trip x) -> stop == 0 ? x.start : at(x, stop))).toList();
    }

    static Object nearby(double lat, double lon) {
        List<Map<String, Object>> rows = new ArrayList<>();
        // Walks N.near's stops and ends at the first stop farther than 3 km from the point, or
        // once 10 rows are kept. routeid is the first route through the stop (0 when there is
        // none), while routeno and routenames join all of them with ", ".
        for (Stop s : N.near(lat, lon)) {
            double d = Transit.km(lat, lon, s.lat, s.lon);
            if (d > 3 || rows.size() == 10) break;
            List<Route> rs = N.routesVia(s.id);
            rows.add(m("stationid", s.id, "stationname", s.name, "center_lat", s.lat, "center_lon", s.lon, "distance", String.format(Locale.ROOT, "%.2f", d),
                    "routeid", rs.isEmpty() ? 0 : rs.get(0).id, "routeno", rs.stream().map(r -> r.no).collect(Collectors.joining(", ")),
                    "routenames", rs.stream().map(r -> r.name).collect(Collectors.joining(", "))));
        }
        // Added after the loop so every row carries the final count, as text.
        rows.forEach(r -> r.put("totalstops", sv(rows.size())));
        return ok(rows);
    }

    /** Routes between two stops with their next departure today (the booking API). */
    static Object afcsRoutes(int from, int to, LocalTime t) {
        List<Object> rows = new ArrayList<>();
        // For each route from `from` to `to`, keeps the first trip in trip order whose time at
        // `from` is not before t. Routes with no later trip today are left out, and if no rows
        // remain the reply has code 404 with the empty list.
        for (Route r : N.routesBetween(from, to))
            tripsOf(r.id).stream().filter(x -> !at(x, from).isBefore(t)).findFirst().ifPresent(x -> rows.add(m("RouteID", sv(r.id), "RouteNo", r.no,
                    "RouteName", r.name, "intServiceTypeID", r.svc, "TripSchTime", hm(x.start), "PickupLocationschTime", hm(at(x, from)))));
        return rows.isEmpty() ? v3(404, "No bus between these stops for the rest of the day", rows) : v3(200, "Success", rows);
    }

    /** BRTS stops from one station to another, each with the adult fare and distance from the first. */
    static Object brtsFare(int from, int to) {
        // Uses the first BRTS route between the stops, with one row per stop from `from` to `to`
        // inclusive. The fare is 0.0 at the start and otherwise the adult fare ("1") for the stops
        // travelled. KM subtracts cumulative distances, e.g. index 2 to index 4 gives km(r, 4) -
        // km(r, 2), each already rounded to one decimal.
        for (Route r : N.routesBetween(from, to)) if (r.brts == 1) {
            List<Object> l = new ArrayList<>();
            for (int i = idx(r, from); i <= idx(r, to); i++) l.add(m("intStationID", sv(r.stops[i]), "strStationName", name(r.stops[i]),
                    "Fare", i == idx(r, from) ? 0.0 : N.fare(r, i - idx(r, from), "1"), "KM", Double.parseDouble(km(r, i)) - Double.parseDouble(km(r, idx(r, from)))));
            return v3(200, "Success", l);
        }
        return v3(404, "No BRTS route between these stops", List.of());
    }

    /** Fare of a group, categories "1,14" with quantities "2,1", from the route's fare table and the stops travelled. */
    static Object ticketFare(Req q) {
        Route r = N.route(q.i("RouteID"));
        // hops is the index of ToStationID minus that of FromStationID. It is -1 for an unknown
        // route or a source off the route, and 0 or less for the same stop or a destination before
        // the source; every such case answers 400.
        int hops = r == null || idx(r, q.i("FromStationID")) < 0 ? -1 : idx(r, q.i("ToStationID")) - idx(r, q.i("FromStationID"));
        if (hops <= 0) return m("StatusCode", 400, "Message", "The route does not run between these stops", "TotalFare", 0);
        String[] cats = q.s("TicketCategory").split(","), qty = q.s("TicketQty").split(",");
        int total = 0;
        // Categories and quantities pair by position, e.g. "1,14" with "2,1" gives 2 × fare(1) + 1
        // × fare(14). Extra entries in the longer list are ignored, and a non-numeric quantity
        // throws.
        for (int i = 0; i < cats.length && i < qty.length; i++) total += N.fare(r, hops, cats[i].trim()) * Integer.parseInt(qty[i].trim());
        return m("StatusCode", 200, "Message", "Success", "TotalFare", total);
    }

    /**
     * Writes a one-page PDF by hand: five objects (catalog, pages, page, content stream, Helvetica
     * font), an xref table of their byte offsets, and a trailer. Offsets are taken from
     * b.length(), which equals the byte count only because the output is encoded ISO-8859-1 at one
     * byte per character, so the text must stay within that charset.
     */
    static Resp farePdf(int svc) {
        List<String> lines = new ArrayList<>(List.of((svc == 3 ? "BRTS" : "CITY") + " FARE TABLE: adult fare in Rs by stops travelled", ""));
        // The BRTS table lists routes of service 3, and the city table lists every other route.
        for (Route r : N.routes) if ((r.svc == 3) == (svc == 3)) {
            StringBuilder b = new StringBuilder("Route " + r.no + " (" + N.svcName(r.svc) + "):");
            // Gives one fare for each possible count of stops travelled, from 1 up to the route's
            // last stop.
            for (int h = 1; h < r.stops.length; h++) b.append("   ").append(h).append(": ").append(N.fare(r, h, "1"));
            lines.add(b.toString());
        }
        N.d.getAsJsonObject("ticketCategories").entrySet().forEach(e -> lines.add(str(e.getValue(), 0) + ": " + num(e.getValue(), 1) + "% of the adult fare"));
        // Text setup: font F1 at 10 pt, a start point near the top of the page, and 14 pt leading.
        // Each line is then shown by the ' operator, which first moves to the next line.
        StringBuilder text = new StringBuilder("BT /F1 10 Tf 40 800 Td 14 TL");
        // Parentheses and backslashes get a backslash in front so they cannot end or break the PDF
        // string literal.
        for (String l : lines) text.append(" (").append(l.replaceAll("([()\\\\])", "\\\\$1")).append(") '");
        // Object 4's /Length counts the text plus the " ET" (3 characters) that follow it inside
        // the stream.
        String[] obj = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + (text.length() + 3) + " >>\nstream\n" + text + " ET\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        // The xref starts with the free entry for object 0, giving 6 entries for 5 objects, which
        // matches /Size 6 in the trailer.
        StringBuilder b = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < obj.length; i++) {
            // Each entry records, as 10 digits, where its object starts, taken before the object
            // is appended.
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(obj[i]).append("\nendobj\n");
        }
        // startxref points at the xref table, which begins right after the last object.
        String end = "trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n" + b.length() + "\n%%EOF\n";
        return new Resp(200, "application/pdf", (b.toString() + xref + end).getBytes(StandardCharsets.ISO_8859_1), null);
    }

    static Object stopSms(int stop, String phone, LocalTime t) {
        Stop s = N.stop(stop);
        // Needs a known stop and a phone number. The SMS lists each route through the stop with
        // its last stop and, when there is one, its next time there at or after t. The text goes
        // through send(), so tests find it in the outbox.
        if (s == null || phone.isEmpty()) return fail("Unknown stop or phone number");
        StringBuilder b = new StringBuilder(s.name + " (" + s.code + "):");
        for (Route r : N.routesVia(stop)) {
            b.append(" Route ").append(r.no).append(" to ").append(name(last(r)));
            timesAt(stop, r.id).stream().map(x -> at(x, stop)).filter(a -> !a.isBefore(t)).findFirst().ifPresent(a -> b.append(" next ").append(hm(a)));
            b.append(";");
        }
        send(phone, b.toString(), null);
        // rowcount is 0 even though issuccess is true.
        return m("issuccess", true, "message", "Route details sent by SMS to " + phone, "rowcount", 0, "data", List.of());
    }

    // ---- vehicles and trips ----

    static List<Map<String, Object>> vehicleStatus(int id, LocalTime t) {
        // Returns a one-row list for a known vehicle and an empty list for an unknown one. Without
        // a current trip the bus is placed at the data set's first stop and reported at depot 1
        // with trip id 0. p is the last stop passed only while the trip is running and 0
        // otherwise, so a scheduled or completed trip reports its route's first stop; nextlocation
        // is empty at the last stop.
        Transit.Vehicle v = N.vehicle(id);
        if (v == null) return new ArrayList<>();
        Trip x = N.tripOf(v, t);
        boolean run = x != null && x.status(t).equals("Running");
        int p = run ? x.passed(t) : 0;
        double[] pos = x == null ? new double[]{N.stops.get(0).lat, N.stops.get(0).lon} : x.pos(t);
        return new ArrayList<>(List.of(m("vehicleid", v.id, "vehiclenumber", v.reg, "vehicleservicetype", x == null ? "" : N.svcName(x.r.svc),
                "busrunningstatus", status(x, t), "routename", x == null ? "" : x.r.name, "tripid", x == null ? 0 : x.id(), "depotname", N.depotName(x == null ? 1 : x.r.depot),
                "lattitude", pos[0], "longitude", pos[1], "location", x == null ? N.depotName(1) : name(x.r.stops[p]), "previousstop", run ? name(x.r.stops[p]) : "",
                "nextlocation", run && p + 1 < x.r.stops.length ? name(x.r.stops[p + 1]) : "")));
    }

    /** One row per stop of the trip, the trip's own fields repeated, as TripDetailsActivity reads them. */
    static List<Object> tripInfo(Trip x, LocalTime t) {
        // p from passed(t) is the last stop passed. Stops with an index up to p are covered, with
        // actual times equal to scheduled ones, and lastlocationcovered stays empty while p is
        // below 0. The driver is picked by trip id modulo the driver count, e.g. trip 7 with 3
        // drivers takes driver index 1; distance is cumulative from the first stop.
        List<Object> rows = new ArrayList<>();
        if (x == null) return rows;
        Route r = x.r;
        int p = x.passed(t), end = r.stops.length - 1;
        double[] pos = x.pos(t);
        JsonArray drivers = N.arr("drivers");
        for (int i = 0; i <= end; i++) {
            Stop s = N.stop(r.stops[i]);
            rows.add(m("tripid", x.id(), "routeid", r.id, "routeno", r.no, "routename", r.name, "bustype", N.svcName(r.svc), "depotname", N.depotName(r.depot),
                    "tripdate", today(), "sch_tripstarttime", hm(x.start), "sch_tripendtime", hm(x.end()), "sch_tripstartlocation", name(r.stops[0]),
                    "sch_tripendlocation", name(r.stops[end]), "vehicleno", reg(x), "vehicleid", x.v == null ? 0 : x.v.id, "sch_no", sv(x.id()),
                    "drivername", drivers.get(x.id() % drivers.size()).getAsString(), "helplineno", N.d.get("helpline").getAsString(), "busrunningstatus", x.status(t),
                    "tripclosedflag", x.status(t).equals("Completed") ? 1 : 0, "stopname", s.name, "stationid", sv(s.id), "stoplat", s.lat, "stoplong", s.lon,
                    "stationtype", i == 0 ? "Source" : i == end ? "Destination" : "Via", "currlattitude", pos[0], "currlongitude", pos[1],
                    "scheluledarrivaltime", hm(x.at(i)), "eta", hm(x.at(i)), "etd", hm(x.at(i)), "iscovered", i <= p ? 1 : 0, "coveredstatus", i <= p ? "Covered" : "Pending",
                    "actualarrivaltime", i <= p ? hm(x.at(i)) : "", "actualdeparturetime", i <= p ? hm(x.at(i)) : "", "lastlocationcovered", p >= 0 ? name(r.stops[p]) : "",
                    "distance", km(r, i) + " km", "lastrefresh", now(), "modifiedon", now(), "missedactualschedulestatus", ""));
        }
        return rows;
    }

    /** The route's path: its stops with a point midway between each two. */
    static List<Map<String, Object>> waypoints(Route r) {
        // One point per stop plus the midpoint towards the next stop, numbered 1, 2, 3… by srno in
        // path order. At the last stop, b is looked up with that stop's own id. A null route gives
        // an empty list.
        List<Map<String, Object>> l = new ArrayList<>();
        for (int i = 0; r != null && i < r.stops.length; i++) {
            Stop a = N.stop(r.stops[i]), b = N.stop(r.stops[Math.min(i + 1, r.stops.length - 1)]);
            l.add(m("srno", sv(l.size() + 1), "routelat", a.lat, "routelong", a.lon));
            if (a != b) l.add(m("srno", sv(l.size() + 1), "routelat", (a.lat + b.lat) / 2, "routelong", (a.lon + b.lon) / 2));
        }
        return l;
    }

    /** Arrival at a stop on each of the last 7 days: the timetable time and an actual time that varies by day, trip and stop. */
    static List<Object> punctuality(Trip x, int stop) {
        List<Object> l = new ArrayList<>();
        // Returns an empty list for an unknown trip or a stop off its route. The days go back from
        // 1 to 7 before today, each labeled with its three-letter weekday and ISO date.
        if (x == null || idx(x.r, stop) < 0) return l;
        for (int d = 1; d <= 7; d++) {
            LocalDate day = Transit.now().toLocalDate().minusDays(d);
            // floorMod gives 0 to 10, and subtracting 2 puts actual times between 2 min early and
            // 8 min late. The value depends only on the day, trip and stop, so repeated calls
            // agree.
            int late = (int) Math.floorMod((day.toEpochDay() * 31 + x.id() * 7L + stop) * 2654435761L, 11L) - 2;
            l.add(m("routeid", x.r.id, "tripid", x.id(), "day", day.getDayOfWeek().toString().substring(0, 3) + " " + day, "sch_tripstarttime", hm(x.start),
                    "sch_arrivaltime", hm(at(x, stop)), "actual_arrivaltime", hm(at(x, stop).plusMinutes(late)),
                    "actual_arrivaldetail", late == 0 ? "On time" : late < 0 ? -late + " min early" : late + " min late"));
        }
        return l;
    }

    /** Buses at a stop: IsRunning 1 = buses on their way to it now, else the timetable in the chosen time range. */
    static List<Object> schedules(Req q, LocalTime t) {
        // tostationid above 0 keeps trips that reach that stop after this one, and bustypeid above
        // 0 keeps one service type.
        int stop = q.i("StopIDs"), to = q.i("tostationid"), bus = q.i("bustypeid");
        LocalTime[] range = N.range(0); // the stop screen's time ids are the waitMinutes of GetDeststationbyRouteIDs_Pilot: arrivals in the next N minutes
        // Replaces the end of the range with t plus the waitMinutes entry whose id equals
        // schTimeMasterID, e.g. a 30-minute entry at t 10:00 ends the range at 10:30; with no
        // matching id, N.range(0) is used unchanged.
        for (JsonElement e : N.arr("waitMinutes")) if (num(e, 0) == q.i("schTimeMasterID")) range[1] = t.plusMinutes(Integer.parseInt(str(e, 1)));
        List<Object> rows = new ArrayList<>();
        for (Trip x : timesAt(stop, 0)) {
            int i = idx(x.r, stop);
            LocalTime a = x.at(i);
            if ((to > 0 && idx(x.r, to) <= i) || (bus > 0 && x.r.svc != bus)) continue;
            // IsRunning 1 keeps only running trips that have not yet passed the stop; otherwise
            // the time at the stop must fall inside the range, ends included.
            if (q.i("IsRunning") == 1 ? !(x.status(t).equals("Running") && x.passed(t) < i) : a.isBefore(range[0]) || a.isAfter(range[1])) continue;
            rows.add(m("tripid", x.id(), "routeid", x.r.id, "routeno", x.r.no, "routename", x.r.name, "vehicleno", reg(x), "servicetype", N.svcName(x.r.svc),
                    "servicetypeid", x.r.svc, "eta", eta(a, t), "trip_status", x.status(t), "tripstart", hm(x.start)));
        }
        return rows;
    }

    /**
     * Collects every stop after `from` on each listed route, without duplicates and in first-seen
     * order. Ids are comma separated, and a non-numeric id is looked up as route 0.
     */
    static List<Object> destinations(String routeIds, int from) {
        Set<Integer> seen = new LinkedHashSet<>();
        for (String id : routeIds.split(",")) {
            Route r = N.route(id.trim().matches("\\d+") ? Integer.parseInt(id.trim()) : 0);
            if (r != null && idx(r, from) >= 0) for (int i = idx(r, from) + 1; i < r.stops.length; i++) seen.add(r.stops[i]);
        }
        return map(new ArrayList<>(seen), id -> m("StationId", sv(id), "StationName", name(id), "Status", "1"));
    }

    /** Trips from one stop to another: running ones not yet past the source (IsRunning 1), or the timetable in the range. */
    static List<Object> tripsBetween(Req q, LocalTime t) {
        // remember() stores the search first. busservicetype and routeid above 0 narrow the
        // routes, and IsRunning 1 keeps only running trips that have not passed the source yet.
        int from = q.i("sourceId"), to = q.i("destination");
        remember(q, from, to);
        LocalTime[] range = N.range(q.i("schTimeMasterID"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Route r : N.routesBetween(from, to)) {
            if ((q.i("busservicetype") > 0 && r.svc != q.i("busservicetype")) || (q.i("routeid") > 0 && r.id != q.i("routeid"))) continue;
            for (Trip x : tripsOf(r.id)) {
                LocalTime a = at(x, from), b = at(x, to);
                if (q.i("IsRunning") == 1 ? !(x.status(t).equals("Running") && x.passed(t) < idx(r, from)) : a.isBefore(range[0]) || a.isAfter(range[1])) continue;
                rows.add(m("tripid", x.id(), "routeid", r.id, "routeno", r.no, "routename", r.name, "servicetype", N.svcName(r.svc), "servicetypeid", r.svc,
                        "depotname", N.depotName(r.depot), "source", name(from), "destination", name(to), "departureat", hm(a), "arrivalat", hm(b),
                        "sourcetime", hm(a), "destinationtime", hm(b), "etasource", eta(a, t), "etadesti", eta(b, t), "trip_status", x.status(t),
                        "vehicleno", reg(x), "sch_no", sv(x.id())));
            }
        }
        // totaltrips is added to every row once all rows are found, as text.
        rows.forEach(o -> o.put("totaltrips", sv(rows.size())));
        // Copied into a List<Object> to match the return type.
        return new ArrayList<>(rows);
    }

    /** Journeys for the schedule tab: direct trips (one leg) and trips with one change (two legs), the legs as a JSON "halt" list. */
    static List<Object> journeys(Req q, LocalTime t) {
        // For each trip through the source within the time range: if its route reaches the
        // destination later, it forms a one-leg journey. Otherwise each later stop is tried as a
        // change point, taking the earliest trip of another route from there to the destination
        // that leaves no earlier than this trip arrives. A route that reaches the destination
        // directly is never tried with a change.
        int from = q.i("sourceId"), to = q.i("DestinationId"), svc = q.i("busservicetype");
        remember(q, from, to);
        LocalTime[] range = N.range(q.i("schTimeMasterID"));
        List<List<Map<String, Object>>> found = new ArrayList<>();
        for (Route a : N.routes) {
            if (idx(a, from) < 0 || (svc > 0 && a.svc != svc)) continue;
            for (Trip x : tripsOf(a.id)) {
                if (at(x, from).isBefore(range[0]) || at(x, from).isAfter(range[1])) continue;
                if (idx(a, to) > idx(a, from)) found.add(List.of(leg(x, from, to, t)));
                else for (int k = idx(a, from) + 1; k < a.stops.length; k++) {
                    int via = a.stops[k];
                    LocalTime arr = x.at(k);
                    N.routesBetween(via, to).stream().filter(b -> b != a).flatMap(b -> tripsOf(b.id).stream()).filter(y -> !at(y, via).isBefore(arr))
                            .min(Comparator.comparing(y -> at(y, via))).ifPresent(y -> found.add(List.of(leg(x, from, via, t), leg(y, via, to, t))));
                }
            }
        }
        // Sorted by the final EndTime string, then by fewer legs, so a direct trip comes before a
        // change with the same arrival.
        found.sort(Comparator.comparing((List<Map<String, Object>> j) -> (String) j.get(j.size() - 1).get("EndTime")).thenComparing(List::size));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (List<Map<String, Object>> j : found) {
            String halt = Stubs.GSON.toJson(j);
            // Keeps at most 20 rows; a journey whose halt JSON equals one already kept is skipped.
            if (rows.size() == 20 || rows.stream().anyMatch(o -> o.get("halt").equals(halt))) continue;
            Trip x = N.trip((Integer) j.get(0).get("TripID"));
            rows.add(m("fromstationid", sv(from), "fromstationname", name(from), "tostationname", name(to), "sourcetime", j.get(0).get("StartTime"),
                    "destinationtime", j.get(j.size() - 1).get("EndTime"), "tripid", x.id(), "trip_status", x.status(t), "halt", halt));
        }
        rows.forEach(o -> o.put("totaltrips", sv(rows.size())));
        return new ArrayList<>(rows);
    }
    /**
     * One leg in the shape the app reads from halt; TripStatus is "1" only for a running trip.
     */
    static Map<String, Object> leg(Trip x, int from, int to, LocalTime t) {
        return m("RawID", x.id(), "TripID", x.id(), "RouteNo", x.r.no, "fromstationid", from, "fromstationname", name(from), "HaltStationName", name(to),
                "StartTime", hm(at(x, from)), "EndTime", hm(at(x, to)), "Halttime", hm(at(x, to)), "VehicleID", x.v == null ? 0 : x.v.id, "VehicleNo", reg(x),
                "TripStatus", x.status(t).equals("Running") ? "1" : "0");
    }

    /** Keeps a user's search between two stops for GetRecentSearchList (once per change of search). */
    static void remember(Req q, int from, int to) {
        // Nothing is stored for an empty userid or an unknown stop. A search is appended only when
        // it differs from the user's last one, so repeating a search does not add rows. from and
        // to are stored as Integers, which recentRow casts back.
        List<Map<String, Object>> mine = mine("searches", "userid", q.s("userid"));
        if (q.s("userid").isEmpty() || N.stop(from) == null || N.stop(to) == null) return;
        if (mine.isEmpty() || !mine.get(mine.size() - 1).get("from").equals(from) || !mine.get(mine.size() - 1).get("to").equals(to))
            add("searches", q, "userid", "busservicetype").putAll(m("from", from, "to", to));
    }
    /**
     * from and to come from remember() as Integers; busservicetype and userid are the strings that
     * were sent.
     */
    static Map<String, Object> recentRow(Map<String, Object> s) {
        Stop a = N.stop((Integer) s.get("from")), b = N.stop((Integer) s.get("to"));
        return m("fromstationid", sv(a.id), "fromstationname", a.name, "tostationid", sv(b.id), "tostationname", b.name, "lattitude", a.lat, "longitude", a.lon,
                "servicetypeid", s.get("busservicetype"), "deviceid", s.get("userid"), "insertedon", s.get("at"));
    }

    static Map<String, Object> favourite(Req q) {
        // A favourite is identified by user, from name, to name and route joined with '|'; the
        // same combination again answers status 5 and stores nothing.
        String key = q.s("userid") + "|" + q.s("FromLocationName") + "|" + q.s("ToLocationName") + "|" + q.s("routeid");
        if (row("favourites", "key", key) != null) return m("status", 5, "message", "Already in favourites");
        add("favourites", q, "userid", "FavouritesTypeID").put("key", key);
        return m("status", 1, "message", "Added to favourites");
    }

    /** Legacy planner: trips from one stop to another leaving at or after a time ("Direct"), then journeys with one change, whose two legs
     *  share a ConnectedRoute key ("Connected"), as the tempuri XML service lists them. */
    static List<Object> connected(int from, int to, LocalTime after, LocalTime t) {
        // Both stops must be known. Direct rows take up to 3 trips per route leaving `from` at or
        // after the time. Connected rows come from routes through `from` that do not reach `to`:
        // at each later stop, and for each route from there to `to`, this route's first leaving
        // trip pairs with the other route's first trip that reaches the change stop no earlier.
        // RawId is the row's position in the list.
        List<Object> rows = new ArrayList<>();
        if (N.stop(from) == null || N.stop(to) == null) return rows;
        for (Route r : N.routesBetween(from, to))
            leaving(r, from, after).stream().limit(3).forEach(x -> rows.add(plannerLeg(rows.size(), x, from, to, "Direct", "0", t)));
        Set<String> pairs = new LinkedHashSet<>();
        for (Route r : N.routesVia(from)) for (int k = idx(r, from) + 1; k < r.stops.length && idx(r, to) < 0; k++) {
            int via = r.stops[k];
            for (Route r2 : N.routesBetween(via, to)) {
                Trip x = leaving(r, from, after).get(0);
                Trip y = tripsOf(r2.id).stream().filter(z -> !at(z, via).isBefore(at(x, via))).findFirst().orElse(null);
                // The cap of 3 is checked before pairs.add, and add returns false for a route pair
                // already used, so each pair is kept once and tagged C1 to C3.
                if (y == null || r2 == r || pairs.size() == 3 || !pairs.add(r.id + ">" + r2.id)) continue;
                rows.add(plannerLeg(rows.size(), x, from, via, "Connected", "C" + pairs.size(), t));
                rows.add(plannerLeg(rows.size(), y, via, to, "Connected", "C" + pairs.size(), t));
            }
        }
        return rows;
    }
    /** Trips of a route leaving a stop at or after a time; after the day's last one, the next day's trips. */
    static List<Trip> leaving(Route r, int stop, LocalTime after) {
        // When no trip leaves at or after the time, the route's whole trip list is returned and
        // read as the next day's trips.
        List<Trip> l = tripsOf(r.id).stream().filter(x -> !at(x, stop).isBefore(after)).toList();
        return l.isEmpty() ? tripsOf(r.id) : l;
    }
    static Map<String, Object> plannerLeg(int raw, Trip x, int from, int to, String type, String group, LocalTime t) {
        Stop a = N.stop(from), b = N.stop(to);
        return m("RawId", raw, "RouteId", sv(x.r.id), "RouteName", x.r.name, "RouteName_M", x.r.name, "RouteNo", x.r.no, "TripId", sv(x.id()),
                "ETATime", eta(at(x, from), t), "ArrivalTime", hm(at(x, to)), "FromstionName", a.name, "FromstionName_M", a.name, "ToStationName", b.name,
                "ToStationName_M", b.name, "FromStationId", sv(from), "ToStaionId", sv(to), "fromlat", sv(a.lat), "fromlong", sv(a.lon), "tolat", sv(b.lat),
                "tolong", sv(b.lon), "RouteType", type, "ConnectedRoute", group, "BusRunningStatus", x.status(t));
    }
    /** The planner's times come as "08:30 AM". */
    static LocalTime clock(String hhmma, LocalTime def) {
        // Parses 12-hour English times after upper-casing, e.g. "08:30 pm" becomes 20:30. Anything
        // else goes to at(), so "20:15" also works, and values that fail both return def.
        try { return LocalTime.parse(hhmma.trim().toUpperCase(Locale.ROOT), DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)); } catch (Exception e) { return at(hhmma, def); }
    }

    static List<Object> busesOnRoute(Req q, LocalTime t) {
        Route r = N.route(q.i("routeid"));
        if (r == null) return List.of();
        // i is the index of FromLocId on the route, or 0 when the stop is off the route.
        int i = Math.max(0, idx(r, q.i("FromLocId")));
        LocalTime after = clock(q.s("JourneyTime"), t);
        // Compares the stored routeid string with the route id as text.
        boolean fav = mine("favouriteRoutes", "UserId", q.s("UserId")).stream().anyMatch(f -> f.get("routeid").equals(sv(r.id)));
        List<Trip> next = leaving(r, r.stops[i], after);
        // Lists, in trip order, the trips among the next ones leaving stop i at or after
        // JourneyTime, plus any trip running now; the ETA and distance are those at stop i.
        return map(tripsOf(r.id).stream().filter(x -> next.contains(x) || x.status(t).equals("Running")).toList(), x -> m("IsFavourite", fav ? 1 : 0,
                "RouteId", r.id, "RouteName", r.name, "TripId", x.id(), "BusNo", reg(x), "route_type_name", N.svcName(r.svc), "ETATime", eta(x.at(i), t),
                "ArrivalTime", hm(x.at(i)), "Distance", km(r, i) + " km", "BusRunningStatus", x.status(t)));
    }

    /** Live tracking of one trip, stop by stop. */
    static List<Object> trackTrip(Trip x, LocalTime t) {
        List<Object> rows = new ArrayList<>();
        // One row per stop of the trip, empty for an unknown trip. Stops up to the last one passed
        // are "covered", with their scheduled time as ArrivedTime.
        for (int i = 0; x != null && i < x.r.stops.length; i++) {
            Stop s = N.stop(x.r.stops[i]);
            int p = x.passed(t);
            double[] pos = x.pos(t);
            rows.add(m("LocationName", s.name, "LocationLat", sv(s.lat), "LocationLong", sv(s.lon), "Distance", km(x.r, i), "ArrivedTime", i <= p ? hm(x.at(i)) : "",
                    "ETA", hm(x.at(i)), "CurrentLocationName", p >= 0 ? name(x.r.stops[p]) : "", "CurrentLat", sv(pos[0]), "CurrentLong", sv(pos[1]),
                    "LastLocationCovered", p >= 0 ? name(x.r.stops[p]) : "", "CoveredStatus", i <= p ? "covered" : "notcovered", "RouteType", N.svcName(x.r.svc)));
        }
        return rows;
    }

    /** Home/work places (SetLocation), favourite stops and favourite routes of a user: insert, delete, or list ("get"). */
    static Object userPlaces(String op, Req q) {
        // table and key follow from op. Mode "delete" removes the caller's rows with that key,
        // "insert" or "add" stores one unless a row with the same key and locationtype exists, and
        // any other mode lists them. Listing parses the stored key as an integer id, so a
        // non-numeric value throws; for places, locationtype "1" is Home and anything else Work.
        String table = op.equals("setlocation") ? "places" : op.equals("setfavouritestops") ? "favouriteStops" : "favouriteRoutes";
        String key = op.equals("setlocation") ? "locationid" : op.equals("setfavouritestops") ? "stopid" : "routeid", mode = q.s("mode").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> mineNow = mine(table, "UserId", q.s("UserId"));
        if (mode.equals("delete")) {
            // mineNow.contains compares maps by content, so a removed row must belong to this
            // UserId and carry the given key value.
            boolean gone = Stubs.table(table).removeIf(r -> mineNow.contains(r) && r.get(key).equals(q.s(key)));
            // A row that was removed gives "200" and no match gives "100".
            return List.of(m("Status", gone ? "1" : "0", "Message", gone ? "200" : "100")); // the app reads the outcome code in Message
        }
        if (mode.equals("insert") || mode.equals("add")) {
            boolean dup = mineNow.stream().anyMatch(r -> r.get(key).equals(q.s(key)) && r.get("locationtype").equals(q.s("locationtype")));
            if (!dup) add(table, q, "UserId", key, "locationtype");
            return List.of(m("Status", dup ? "5" : "1", "Message", dup ? "100" : "200"));
        }
        List<Object> rows = map(mineNow, r -> { int id = Integer.parseInt((String) r.get(key));
            return table.equals("favouriteRoutes") ? m("Status", "1", "Message", "", "routeid", sv(id), "routename", N.route(id).name)
                    : m("Status", "1", "Message", "", "locationtype", !table.equals("places") ? "Favourites" : r.get("locationtype").equals("1") ? "Home" : "Work",
                    "StationId", sv(id), "StationName", name(id), "Latitude", sv(N.stop(id).lat), "Longitude", sv(N.stop(id).lon)); });
        // An empty result is answered with one Status "0" row instead of an empty array.
        return rows.isEmpty() ? List.of(m("Status", "0", "Message", "Nothing saved")) : rows;
    }

    // ---- grievances, SOS ----

    static List<JsonElement> subCategories(int cat) {
        // Column 3 of a category row holds its subcategory rows; an unknown category gives an
        // empty list.
        for (JsonElement e : N.arr("grievanceCategories")) if (num(e, 0) == cat) return rows(e.getAsJsonArray().get(3).getAsJsonArray());
        return List.of();
    }

    /**
     * Stores the ticket fields, then writes each uploaded file as "G<id>_<name>", replacing any
     * character that is not a letter, digit, '.', '_' or '-' with '_'; e.g. "my photo.jpg" for
     * ticket 12 becomes "G12_my_photo.jpg". Only the last file's name is kept in "file". The
     * history starts with one Open step that carries the description.
     */
    static Map<String, Object> raiseTicket(Req q) throws Exception {
        Map<String, Object> g = add("grievances", q, "userid", "complainername", "complainermobilenumber", "complaineremailid", "cateID", "subCateID",
                "busid", "routeid", "busstopid", "incidentdate", "problemdescription");
        for (Map.Entry<String, byte[]> f : q.files.entrySet()) {
            String name = "G" + g.get("id") + "_" + q.fileNames.get(f.getKey()).replaceAll("[^A-Za-z0-9._-]", "_");
            Files.createDirectories(uploads("").toPath());
            Files.write(uploads(name).toPath(), f.getValue());
            g.put("file", name);
        }
        g.put("history", new ArrayList<>(List.of(step(g.get("id"), 1, "Open", (String) g.get("problemdescription")))));
        return g;
    }
    static Map<String, Object> step(Object id, int status, String name, String remarks) {
        return m("ticketid", Integer.parseInt(sv(id)), "ticketstatusid", status, "statusname", name, "remarks", remarks, "ticketchangedate", now());
    }
    static Resp upload(String name) throws Exception {
        // getName() drops any directory part of the requested name. A ".png" name gets image/png
        // and any other name image/jpeg; a file that does not exist gives null.
        File f = uploads(new File(name).getName());
        return f.isFile() ? new Resp(200, name.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(f.toPath()), null) : null;
    }
    static Map<String, Object> ticketRow(Map<String, Object> g) {
        // The last history step gives the current status and remarks. Category and subcategory
        // names are found by comparing their ids as text, and an id that is not found leaves the
        // name "". IsMaxReopened is 1 after two or more Reopened steps, and isaccepted is 1 once
        // the ticket is closed.
        List<Map<String, Object>> h = (List<Map<String, Object>>) g.get("history");
        Map<String, Object> last = h.get(h.size() - 1);
        String cat = "", sub = "";
        for (JsonElement e : N.arr("grievanceCategories")) if (str(e, 0).equals(g.get("cateID"))) cat = str(e, 1);
        for (JsonElement e : subCategories(asInt((String) g.get("cateID")))) if (str(e, 0).equals(g.get("subCateID"))) sub = str(e, 1);
        Route r = N.route(asInt((String) g.get("routeid")));
        Transit.Vehicle v = N.vehicle(asInt((String) g.get("busid")));
        String file = (String) g.getOrDefault("file", "");
        return m("ticketid", Integer.parseInt((String) g.get("id")), "ticketcode", "GRV" + g.get("id"), "modulename", cat, "itemname", sub,
                "routeid", r == null ? 0 : r.id, "routename", r == null ? "" : r.name, "busno", v == null ? "" : v.reg, "stationname", "",
                "complainername", g.get("complainername"), "complainermobileno", g.get("complainermobilenumber"), "complaineremailid", g.get("complaineremailid"),
                "incidentdate", g.get("incidentdate"), "problemdescription", g.get("problemdescription"), "opendate", g.get("at"), "remarks", last.get("remarks"),
                "ticketstatusid", last.get("ticketstatusid"), "statusname", last.get("statusname"), "isaccepted", g.containsKey("closed") ? 1 : 0,
                "IsMaxReopened", h.stream().filter(x -> x.get("ticketstatusid").equals(3)).count() >= 2 ? 1 : 0, "IsTimeExpired", 0,
                "closedate", g.getOrDefault("closed", ""), "filenames", file, "fullFilePath", file.isEmpty() ? "" : "https://transitapi.example/Uploads/Grievance/" + file,
                "raiseticketdetailsmodel", h);
    }
    /**
     * Gives 0 for null, empty or anything not made only of digits, so a negative number also gives
     * 0; a digit string too large for an int makes parseInt throw.
     */
    static int asInt(String s) { return s == null || !s.matches("\\d+") ? 0 : Integer.parseInt(s); }
    static Object grievanceStep(int id, int status, String name, String remarks) {
        // Appends a history step, and status 4 also records the close time that ticketRow reads as
        // accepted. An unknown id answers fail().
        Map<String, Object> g = row("grievances", "id", id);
        if (g == null) return fail("No grievance " + id);
        ((List<Map<String, Object>>) g.get("history")).add(step(id, status, name, remarks));
        if (status == 4) g.put("closed", now());
        return ok(List.of(m("status", 1, "message", "Grievance GRV" + id + ": " + name)));
    }

    static Object sos(Req q) {
        // phoneno is a comma-separated list, and each non-blank number gets the SMS with the map
        // link. The record is stored even when no number was given; in that case fail() is
        // answered.
        String text = "SOS: I am in trouble. My location: https://maps.google.com/maps?q=" + q.s("strLat") + "," + q.s("strLong");
        List<String> to = new ArrayList<>();
        for (String n : q.s("phoneno").split(",")) if (!n.isBlank()) { send(n.trim(), text, null); to.add(n.trim()); }
        Map<String, Object> r = add("sos", q, "userid", "strLat", "strLong", "phoneno");
        return to.isEmpty() ? fail("No contact to alert") : ok(List.of(m("status", 1, "message", "SOS " + r.get("id") + " sent to control room and " + to.size() + " contacts")));
    }

    // ---- tickets and passes ----

    static Object buyTicket(Req q) {
        // Checks the route and stops the same way ticketFare does, then checks that UserID is a
        // known user. Each TicketFareDetail entry of the JSON body adds its category's fare times
        // Qty; no entries, or quantities summing to 0, fail. References count up from TKT100001,
        // and the ticket expires ticketValidMinutes after now.
        Route r = N.route(q.i("RouteID"));
        int from = q.i("FromStationID"), to = q.i("ToStationID"), hops = r == null || idx(r, from) < 0 ? -1 : idx(r, to) - idx(r, from);
        if (hops <= 0) return fail("The route does not run between these stops");
        if (row("users", "id", q.s("UserID")) == null) return fail("Please log in again");
        int total = 0, seats = 0;
        List<String> cats = new ArrayList<>();
        for (JsonElement e : q.json != null && q.json.getAsJsonObject().has("TicketFareDetail") ? q.json.getAsJsonObject().getAsJsonArray("TicketFareDetail") : new JsonArray()) {
            String c = e.getAsJsonObject().get("TicketCategoryID").getAsString();
            int n = e.getAsJsonObject().get("Qty").getAsInt();
            total += N.fare(r, hops, c) * n;
            seats += n;
            cats.add(str(N.d.getAsJsonObject("ticketCategories").get(c), 0) + " x " + n);
        }
        if (seats == 0) return fail("No passengers");
        String ref = "TKT" + Stubs.nextId("tickets", 100001);
        Map<String, Object> tk = m("ref", ref, "user", q.s("UserID"), "route", r.id, "from", from, "to", to, "cats", String.join(", ", cats), "qty", seats,
                "amount", total, "at", now(), "until", Transit.now().plusMinutes(N.d.get("ticketValidMinutes").getAsInt()).format(DT));
        Stubs.table("tickets").add(tk);
        List<Object> qrs = new ArrayList<>();
        // One QR per seat is returned right away; the QR and history calls show the ticket only
        // once its payment is marked paid.
        for (int i = 1; i <= seats; i++) qrs.add(m("strTransactionReferenceNo", ref, "QR", qrText(tk, i)));
        // intTxnID is the reference without "TKT", e.g. TKT100001 gives 100001.
        return ok(List.of(m("intTxnID", Integer.parseInt(ref.substring(3)), "TransactionID", ref, "TransactionTime", tk.get("at"), "PaymentURL", openPayment("ticket", ref, total),
                "SURL", PAY + "SURL", "FURL", PAY + "FURL", "intTransactionStatus", 0, "lstQR", qrs)));
    }
    static String qrText(Map<String, Object> tk, int seat) {
        // Fields joined by '|': BRTS or RMTS by the route's flag, the reference, the seat as
        // "n/qty" (e.g. seat 2 of 3 gives "2/3"), the from and to stop codes, "R" plus the route
        // number, the amount, and the expiry.
        return (N.route((Integer) tk.get("route")).brts == 1 ? "BRTS|" : "RMTS|") + tk.get("ref") + "|" + seat + "/" + tk.get("qty") + "|" + N.stop((Integer) tk.get("from")).code + "-" + N.stop((Integer) tk.get("to")).code
                + "|R" + N.route((Integer) tk.get("route")).no + "|" + tk.get("amount") + "|" + tk.get("until");
    }
    static Map<String, Object> ticketRow2(Map<String, Object> tk) {
        Route r = N.route((Integer) tk.get("route"));
        // IsExpired compares DT-formatted stamps as strings, which sort like the times they hold.
        return m("TransactionReferenceNo", tk.get("ref"), "TransportName", r.brts == 1 ? "BRTS" : "RMTS", "TicketCategoryAndQty", tk.get("cats"), "TicketQty", sv(tk.get("qty")),
                "ServiceTypeId", r.svc, "IsExpired", now().compareTo((String) tk.get("until")) > 0 ? 1 : 0, "From_Station", name((Integer) tk.get("from")),
                "To_Station", name((Integer) tk.get("to")), "RouteNo", r.no, "RouteName", r.name, "dtExpiryDate", tk.get("until"), "Transaction_Date", tk.get("at"),
                "TOTAL_FARE", sv(tk.get("amount")), "Used", false);
    }
    static Object qr(String table, String ref) {
        // An unknown reference answers 404 and an unpaid one 402; tickets give one QR per seat and
        // passes give one.
        Map<String, Object> r = row(table, "ref", ref);
        if (r == null || !paid(r)) return v3(r == null ? 404 : 402, r == null ? "No such transaction" : "Payment not completed", List.of());
        List<Object> l = new ArrayList<>();
        for (int i = 1; table.equals("tickets") && i <= (Integer) r.get("qty"); i++) l.add(m("TransactionID", ref, "QR", qrText(r, i)));
        if (table.equals("passes")) l.add(m("TransactionID", ref, "QR", "PASS|" + ref + "|" + r.get("service") + "|" + r.get("day") + "|" + r.get("name")));
        return v3(200, "Success", l);
    }

    static Object buyPass(Req q) {
        // A pass config row is [service name, fare]. The valid day is the first 10 characters of
        // strValidFrom when it has that many, else today. The fare is stored as a double for the
        // history, while the payment opens with the int value.
        JsonArray p = N.d.getAsJsonObject("passes").getAsJsonArray(q.s("intServiceTypeId"));
        if (p == null) return fail("No pass for this service type");
        if (row("users", "id", q.s("UserID")) == null) return fail("Please log in again");
        String ref = "PAS" + Stubs.nextId("passes", 200001), day = q.s("strValidFrom").length() >= 10 ? q.s("strValidFrom").substring(0, 10) : today();
        Stubs.table("passes").add(m("ref", ref, "user", q.s("UserID"), "name", q.s("Name"), "service", str(p, 0), "amount", (double) num(p, 1), "day", day, "at", now()));
        return ok(List.of(m("intTxnID", ref.substring(3), "TransactionID", ref, "TransactionTime", now(), "PaymentURL", openPayment("pass", ref, num(p, 1)),
                "intTransactionStatus", "0", "SURL", PAY + "SURL", "FURL", PAY + "FURL")));
    }

    // ---- sign-in and accounts ----

    static Object mailOtp(String email, boolean newUser) {
        Map<String, Object> u = user(email);
        // newUser == (u != null) catches both mismatches: a new user whose email exists (409) and
        // a sign-in for an unknown email (404). An empty email answers 400 first. On success, Data
        // carries the OTP that send() returned.
        if (email.isEmpty() || newUser == (u != null)) return v3(email.isEmpty() ? 400 : newUser ? 409 : 404, email.isEmpty() ? "Email ID is required"
                : newUser ? "Email ID is already registered" : "Email ID is not registered", "");
        return v3(200, "OTP sent to " + email, send(email, null, newUser ? "registration" : "sign in"));
    }

    /** The user's own password: UserPassword or strPassword, else Password when that is not the API's placeholder credential. */
    static String password(Req q) { String p = q.s("UserPassword", "strPassword"); return !p.isEmpty() || q.s("Password").contains("API") ? p : q.s("Password"); }

    static Object register(Req q) {
        String email = q.s("EmailID"), mobile = q.s("MobileNo"), pass = password(q);
        // Email, mobile and password are required, and neither the email nor the mobile may
        // already belong to a user; ids start at 1002 and the new id is returned as Data.
        if (email.isEmpty() || mobile.isEmpty() || pass.isEmpty()) return v3(400, "Email, mobile number and password are required", "");
        if (user(email) != null || user(mobile) != null) return v3(409, "User already registered", "");
        String id = sv(Stubs.nextId("users", 1002));
        Stubs.table("users").add(m("id", id, "name", q.s("FullName"), "email", email, "mobile", mobile, "password", pass, "gender", q.s("Gender")));
        return v3(200, "Registration successful", id);
    }

    static Object login(Req q) {
        // Finds the user by EmailID or MobileNo and compares the stored password as plain text.
        // Each login makes and stores a new token, replacing the previous one.
        Map<String, Object> u = user(q.s("EmailID", "MobileNo"));
        if (u == null || !password(q).equals(u.get("password"))) return v3(401, "Invalid user name or password", List.of());
        String token = token();
        u.put("token", token);
        return m("StatusCode", 200, "Message", "Login successful", "Token", token, "Data", List.of(m("UserID", Integer.parseInt((String) u.get("id")), "Username", u.get("name"), "EmailID", u.get("email"),
                "MobileNo", u.get("mobile"), "Gender", u.get("gender"))));
    }

    static Map<String, Object> guest(String device) {
        // Keeps one guest user per device id. The guest's password is a random token, and each
        // call returns a fresh token that is not stored.
        Map<String, Object> g = row("users", "device", device);
        if (g == null) Stubs.table("users").add(g = m("id", sv(Stubs.nextId("users", 1002)), "name", "Guest", "email", "", "mobile", "", "password", token(), "device", device));
        return m("user_id", Integer.parseInt((String) g.get("id")), "token", token());
    }

    static Object changePassword(String mobile, String password) {
        Map<String, Object> u = user(mobile);
        // Only a registered mobile with a password of at least 6 characters gets an OTP; the new
        // password waits as "pending". issuccess is always true, and result tells M200 from M400.
        String msg = u == null ? "Mobile number is not registered" : password.length() < 6 ? "Password is too short" : null;
        if (msg == null) { u.put("pending", password); msg = "OTP sent to " + mobile; send(mobile, null, "changing your password"); }
        return m("issuccess", true, "message", msg, "data", List.of(m("result", msg.startsWith("OTP") ? "M200" : "M400", "message", msg)));
    }
    static Object confirmPassword(String mobile, String otp) {
        Map<String, Object> u = user(mobile);
        // Thanks to short-circuiting, checkOtp runs only when a change is pending. A good OTP
        // moves pending into password; otherwise the result is M401.
        String msg = u == null || u.get("pending") == null ? "No password change pending" : !checkOtp(mobile, otp) ? "Invalid OTP" : "Password changed successfully";
        if (msg.startsWith("Password")) u.put("password", u.remove("pending"));
        return m("issuccess", true, "message", msg, "data", List.of(m("result", msg.startsWith("Password") ? "M200" : "M401", "message", msg)));
    }

    /** Compares the app's version with the latest (system property stubs.latestVersion, else the data set's: the app's own 1.8). */
    static Object version(String sent) {
        String latest = System.getProperty("stubs.latestVersion", N.d.get("latestVersion").getAsString());
        String[] a = sent.split("\\."), b = latest.split("\\.");
        int c = 0;
        // Compares dot-separated parts as numbers from left to right, with missing or non-numeric
        // parts counting as 0: "1.7.2" against "1.8" differs at 7 < 8, so an update is offered.
        for (int i = 0; c == 0 && i < Math.max(a.length, b.length); i++) c = Integer.compare(i < a.length ? asInt(a[i]) : 0, i < b.length ? asInt(b[i]) : 0);
        // The update is forced only when the first part is lower, e.g. "1.9" against "2.0".
        boolean update = c < 0, force = update && asInt(a[0]) < asInt(b[0]);
        return m("issuccess", true, "message", update ? "Version " + latest + " is available" : "You have the latest version", "isUpdateAvailable", update,
                "isForceUpdate", force, "data", List.of(m("result", update ? "1" : "0", "isforceupdate", force ? 1 : 0, "versionno", latest)));
    }

    // ---- smart cards ----

    static int balance(Map<String, Object> card) {
        int b = asInt((String) card.get("balance"));
        // Adds to the seeded balance the added value (not the amount paid) of each paid top-up of
        // this card.
        for (Map<String, Object> t : mine("topups", "card", (String) card.get("id"))) if (paid(t)) b += (Integer) t.get("add");
        return b;
    }
    static Map<String, Object> cardRow(Map<String, Object> c) {
        int cat = asInt((String) c.get("category"));
        // The ID proof name is read at position proof − 1 of idProofs, so proof ids are taken as
        // 1-based positions. bBlocked is true once a block or replacement request has set
        // "blocked".
        return m("intCardID", asInt((String) c.get("id")), "strCardNo", c.get("no"), "strCardUID", c.get("uid"), "intCardCategoryID", cat,
                "strCardCategory", rows("cardCategories").stream().filter(e -> num(e, 0) == cat).map(e -> str(e, 2)).findFirst().orElse(""),
                "intCardUserDetailID", asInt((String) c.get("user")), "strCardHolderName", c.get("holder"), "strPhoneNo", c.get("phone"),
                "strIDProofType", str(N.arr("idProofs").get(asInt((String) c.get("proof")) - 1), 1), "currentBalance", balance(c),
                "dteCardSoftValidity", dmy((String) c.get("validity")), "currentServerDate", dmy(today()), "bBlocked", c.containsKey("blocked"));
    }
    /** The card screens read and write dates as dd/MM/yyyy. */
    static String dmy(String iso) { return LocalDate.parse(iso).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")); }
    /**
     * Converts a DT stamp to the card screens' 12-hour form with seconds, e.g. the time 13:05
     * becomes 01:05:00 PM.
     */
    static String stamp(String at) { return java.time.LocalDateTime.parse(at, DT).format(DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm:ss a", Locale.US)); }

    static Object cardOtp(Req q) {
        if (q.s("strPhoneNo").isEmpty()) return fail("Phone number is required");
        // A random prefix of two uppercase letters tags each OTP. The OTP is stored with the
        // prefix and the card id, and the reply shows only the prefix.
        String prefix = "" + (char) ('A' + RND.nextInt(26)) + (char) ('A' + RND.nextInt(26));
        Stubs.table("cardOtps").add(m("prefix", prefix, "otp", send(q.s("strPhoneNo"), null, "your smart card request (" + prefix + ")"), "card", q.s("intCardID")));
        return ok(m("result", 1, "otpPrefix", prefix, "msg", "OTP " + prefix + "-XXXXXX sent to " + q.s("strPhoneNo")));
    }
    /** result 1 verified, 3 wrong OTP, 0 unknown or used prefix. */
    static Object verifyCardOtp(String prefix, String otp) {
        // row() returns the first record with this prefix. A used one answers 0 and cannot be
        // verified again.
        Map<String, Object> o = row("cardOtps", "prefix", prefix);
        int result = o == null || o.containsKey("used") ? 0 : otp.equals(o.get("otp")) ? 1 : 3;
        if (result == 1) o.put("used", true);
        return ok(m("result", result, "otpPrefix", prefix, "msg", result == 1 ? "OTP verified" : result == 3 ? "Incorrect OTP" : "OTP expired, send it again"));
    }

    /** Blocks a card; a replacement also opens a payment for the replacement fee. */
    static Object cardRequest(Req q, boolean block) {
        // An unknown card answers intResult 0 inside ok(). Both kinds of request mark the card
        // blocked, so topUp refuses it afterwards. BLK and RPL references share one counter
        // starting at 300001, and only a replacement opens a payment, for the value in column 1 of
        // cardSettings entry "8".
        Map<String, Object> card = row("cards", "id", q.s("intCardID"));
        if (card == null) return ok(List.of(m("intResult", 0, "strReturnMsg", "Card not found")));
        String ref = (block ? "BLK" : "RPL") + Stubs.nextId("cardRequests", 300001);
        add("cardRequests", q, "intCardID", "intReasonID", "strReason", "strRemarks", "intCSPCenterID").put("ref", ref);
        card.put("blocked", true);
        if (!block) openPayment("replacement", ref, asInt(str(N.d.getAsJsonObject("cardSettings").get("8"), 1)));
        return ok(List.of(m("intResult", 1, "strReferenceNo", ref, "strRefferalURLPlain", block ? "" : PAY + "Pay", "strReturnMsg", block ? "Card blocked" : "Replacement requested")));
    }

    static Object newCard(Req q) {
        if (q.s("strMobileNo").isEmpty() || q.s("strFullName").isEmpty()) return fail("Name and mobile number are required");
        // The amount to pay is the category's amount (column 3) plus the initial top-up.
        // References count from APP400001, and uploaded file names are kept comma-joined.
        int total = q.i("intInitialTopUpAmount");
        for (JsonElement e : rows("cardCategories")) if (num(e, 0) == q.i("intCardCategoryID")) total += num(e, 3);
        String ref = "APP" + Stubs.nextId("applications", 400001);
        add("applications", q, "strFullName", "strMobileNo", "strEmailID", "dteDOB", "strGender", "strAddress", "intCityID", "intIDProofTypeID", "intCardCategoryID",
                "intInitialTopUpAmount", "intCSPCenterID", "intRequestedByUserID").putAll(m("ref", ref, "files", String.join(",", q.fileNames.values())));
        openPayment("newcard", ref, total);
        return ok(List.of(m("strReferenceNo", ref, "strRefferalURLPlain", PAY + "Pay")));
    }

    static Object topUp(Req q) {
        Map<String, Object> card = row("cards", "id", q.s("intCardID"));
        // Unknown or blocked cards fail. add is the final amount of the topUps plan whose amount
        // matches, otherwise the amount itself. The balance before the top-up is recorded, and the
        // numeric id serves as both the reference and the payment id.
        if (card == null || card.containsKey("blocked")) return fail(card == null ? "Card not found" : "Card is blocked");
        int amount = q.i("intTopupAmount"), add = amount, id = Stubs.nextId("topups", 500001);
        for (JsonElement e : rows("topUps")) if (num(e, 1) == amount) add = num(e, 2);
        Stubs.table("topups").add(m("ref", sv(id), "card", card.get("id"), "amount", amount, "add", add, "prev", balance(card), "at", now(),
                "user", q.i("intUserID"), "old", q.s("dteCardValidityOld"), "new", q.s("dteCardValidityNew")));
        openPayment("topup", sv(id), amount);
        return ok(List.of(m("intTransactionID", id, "intTopupAmount", amount, "strRefferalURLPlain", PAY + "Pay")));
    }

    static Object cardHistory(String cardNo) {
        // Lists top-ups newest first, with each new balance counting the added value only once
        // paid. Card trips come from the data set's cardTrips rows of [card id, time, route, from,
        // to]. Each trip is priced at the adult fare for the stops travelled, and its reference is
        // "T" plus the digits of its time.
        Map<String, Object> card = row("cards", "no", cardNo);
        if (card == null) return fail("Card not found");
        List<Object> tops = newest(map(mine("topups", "card", (String) card.get("id")), t -> m("strCardNo", cardNo, "strCardUID", card.get("uid"),
                "intCardID", asInt((String) card.get("id")), "strTransactionReferenceNo", t.get("ref"), "intTopupAmount", t.get("amount"), "intAmountToBeAdded", t.get("add"),
                "intPrevCardBalance", t.get("prev"), "intNewCardBalance", (Integer) t.get("prev") + (paid(t) ? (Integer) t.get("add") : 0),
                "dteCardToppedUpDate", stamp((String) t.get("at")), "strStatus", paid(t) ? "Success" : "Pending", "intTopupUserID", t.get("user"),
                "intTransactionAmount", t.get("amount"), "dteCardValidityOld", t.get("old"), "dteCardValidityNew", t.get("new"))));
        List<Object> trips = map(rows("cardTrips").stream().filter(e -> str(e, 0).equals(card.get("id"))).toList(), e -> {
            Route r = N.route(num(e, 2));
            return m("strCardNo", cardNo, "intCardID", num(e, 0), "dteCardToppedUpDate", stamp(str(e, 1)), "strRouteNo", r.no, "strRouteName", r.name,
                    "fromStation", name(num(e, 3)), "toStation", name(num(e, 4)), "strStationName", name(num(e, 3)), "intTransactionAmount",
                    N.fare(r, idx(r, num(e, 4)) - idx(r, num(e, 3)), "1"), "strTransactionReferenceNo", "T" + str(e, 1).replaceAll("\\D", ""), "strStatus", "Success"); });
        return ok(m("lstTopUpHistory", tops, "lstTicketHistory", trips));
    }
}
