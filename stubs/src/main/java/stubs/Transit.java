// Stand-in for the transit operator's network database behind the app's servers: reads stubs/data/transit.json
// (stops, routes with timetables, fares, vehicles, lookup tables) and computes trips, times, positions and fares from it.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class Transit {
    static final class Stop { int id, brts; String name, code; double lat, lon; }
    static final class Route { int id, hop, svc, depot, brts; String no, times, name; int[] stops; }
    static final class Vehicle { int id, route; String reg; }

    /** One run of a route: trip id = route id * 1000 + number of the run that day. */
    static final class Trip {
        final Route r; final int n; final LocalTime start; final Vehicle v;
        Trip(Route r, int n, LocalTime start, Vehicle v) { this.r = r; this.n = n; this.start = start; this.v = v; }
        int id() { return r.id * 1000 + n; }
        LocalTime at(int i) { return start.plusMinutes((long) r.hop * i); }
        LocalTime end() { return at(r.stops.length - 1); }
        String status(LocalTime t) { return t.isBefore(start) ? "Scheduled" : t.isAfter(end()) ? "Completed" : "Running"; }
        /** Index of the last stop passed at time t (-1 before the start). */
        int passed(LocalTime t) { return t.isBefore(start) ? -1 : Math.min(r.stops.length - 1, (int) (mins(start, t) / r.hop)); }
        /** Position at time t, between the stops it is travelling. */
        double[] pos(LocalTime t) {
            int i = Math.max(0, passed(t));
            Stop a = S.stop(r.stops[i]), b = S.stop(r.stops[Math.min(i + 1, r.stops.length - 1)]);
            double f = i == r.stops.length - 1 || t.isBefore(start) ? 0 : (mins(start, t) - (double) i * r.hop) / r.hop;
            return new double[]{a.lat + (b.lat - a.lat) * f, a.lon + (b.lon - a.lon) * f};
        }
    }

    static final Transit S = new Transit();
    final JsonObject d;
    final List<Stop> stops;
    final List<Route> routes;
    final List<Vehicle> vehicles;
    final List<Trip> trips = new ArrayList<>();

    private Transit() {
        try {
            File f = new File(System.getProperty("stubs.data", "stubs/data"), "transit.json");
            d = new Gson().fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), JsonObject.class);
        } catch (Exception e) { throw new IllegalStateException("stubs: cannot read data set", e); }
        Gson g = new Gson();
        stops = Arrays.asList(g.fromJson(d.get("stops"), Stop[].class));
        routes = Arrays.asList(g.fromJson(d.get("routes"), Route[].class));
        vehicles = Arrays.asList(g.fromJson(d.get("vehicles"), Vehicle[].class));
        for (Route r : routes) {
            r.name = stop(r.stops[0]).name + " - " + stop(r.stops[r.stops.length - 1]).name;
            String[] p = r.times.split("[-/]");
            List<Vehicle> vs = vehicles.stream().filter(v -> v.route == r.id).toList();
            LocalTime t = LocalTime.parse(p[0]), last = LocalTime.parse(p[1]);
            for (int n = 1; !t.isAfter(last); n++, t = t.plusMinutes(Integer.parseInt(p[2])))
                trips.add(new Trip(r, n, t, vs.isEmpty() ? null : vs.get((n - 1) % vs.size())));
        }
    }

    static LocalDateTime now() {
        String s = System.getProperty("stubs.now");
        return s == null || s.isEmpty() ? LocalDateTime.now().withSecond(0).withNano(0) : LocalDateTime.parse(s);
    }
    static LocalTime time() { return now().toLocalTime(); }
    static long mins(LocalTime a, LocalTime b) { return java.time.Duration.between(a, b).toMinutes(); }
    static String hm(LocalTime t) { return t.toString().substring(0, 5); }

    Stop stop(int id) { return stops.stream().filter(s -> s.id == id).findFirst().orElse(null); }
    Route route(int id) { return routes.stream().filter(r -> r.id == id).findFirst().orElse(null); }
    Vehicle vehicle(int id) { return vehicles.stream().filter(v -> v.id == id).findFirst().orElse(null); }
    Trip trip(int id) { return trips.stream().filter(t -> t.id() == id).findFirst().orElse(null); }
    static int idx(Route r, int stop) { for (int i = 0; i < r.stops.length; i++) if (r.stops[i] == stop) return i; return -1; }
    List<Route> routesVia(int stop) { return routes.stream().filter(r -> idx(r, stop) >= 0).toList(); }
    /** Routes that reach {@code to} after {@code from}. */
    List<Route> routesBetween(int from, int to) {
        return routes.stream().filter(r -> idx(r, from) >= 0 && idx(r, to) > idx(r, from)).toList();
    }

    /** The trip a vehicle runs now, else its next one today, else null (at the depot). */
    Trip tripOf(Vehicle v, LocalTime t) {
        Trip next = null;
        for (Trip x : trips) if (x.v == v) {
            if (x.status(t).equals("Running")) return x;
            if (next == null && x.start.isAfter(t)) next = x;
        }
        return next;
    }

    String svcName(int svc) { for (JsonElement e : arr("serviceTypes")) if (e.getAsJsonArray().get(0).getAsInt() == svc) return e.getAsJsonArray().get(1).getAsString(); return ""; }
    String depotName(int id) { for (JsonElement e : arr("depots")) if (e.getAsJsonArray().get(0).getAsInt() == id) return e.getAsJsonArray().get(1).getAsString(); return ""; }
    JsonArray arr(String k) { return d.getAsJsonArray(k); }

    /** Fare of one passenger of a ticket category (percent of the adult fare) over {@code hops} stops. */
    int fare(Route r, int hops, String category) {
        JsonArray f = d.getAsJsonObject("fares").getAsJsonArray(String.valueOf(r.svc));
        int adult = Math.min(f.get(2).getAsInt(), f.get(0).getAsInt() + f.get(1).getAsInt() * Math.max(0, hops - 1));
        JsonArray c = d.getAsJsonObject("ticketCategories").getAsJsonArray(category == null ? "1" : category);
        return c == null ? adult : Math.round(adult * c.get(1).getAsInt() / 100f);
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dl = Math.toRadians(lat2 - lat1), dn = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dl / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dn / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
    static double km(Stop a, Stop b) { return km(a.lat, a.lon, b.lat, b.lon); }

    /** Stops sorted by distance from a point. */
    List<Stop> near(double lat, double lon) {
        return stops.stream().sorted(Comparator.comparingDouble(s -> km(lat, lon, s.lat, s.lon))).toList();
    }

    /** Time range [from, to] of a range id from the data set; id 0 or unknown = from now to the end of the day. */
    LocalTime[] range(int id) {
        for (JsonElement e : arr("timeRanges")) if (e.getAsJsonArray().get(0).getAsInt() == id) {
            String[] p = e.getAsJsonArray().get(1).getAsString().split("-");
            return new LocalTime[]{LocalTime.parse(p[0]), LocalTime.parse(p[1])};
        }
        return new LocalTime[]{time(), LocalTime.MAX};
    }
}
