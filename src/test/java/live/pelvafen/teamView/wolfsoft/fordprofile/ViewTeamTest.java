/*
 * Runs ViewTeam against a local HttpServer that serves a team feed, two champion feeds and a logo
 * image. It checks the header fields, both champion sections, the standings list, the website
 * button, and that request threads end with the screen. serve writes the team JSON with the
 * server's own URLs and returns the address that is passed to ViewTeam. respond counts every
 * completed response in served. waitFor pumps the main looper until a condition holds or its
 * rounds run out.
 */
package live.pelvafen.teamView.wolfsoft.fordprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import pelvafen.TVlive.R;

@RunWith(RobolectricTestRunner.class)
public class ViewTeamTest {

    private HttpServer server;
    private final AtomicInteger served = new AtomicInteger();
    private ActivityController<ViewTeam> controller;

    @After
    public void stopServer() {
        // Every test calls serve, which assigns server. stop(0) closes it without waiting for open
        // exchanges.
        server.stop(0);
    }

    private String serve(String cover, String champion1, String champion2) throws Exception {
        // Port 0 lets the system choose a free port, which is read back to build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The ICON marker becomes the server's logo URL, so icons load from this server.
        champion1 = champion1.replace("ICON", base + "/logo.png");
        champion2 = champion2.replace("ICON", base + "/logo.png");
        String main = "{\"main\":[{\"champion1\":\"" + base + "/champion1\",\"champion2\":\"" + base
                + "/champion2\",\"coach\":\"Ann Coach\",\"cover\":\"" + cover.replace("ICON", base + "/logo.png")
                + "\",\"logo\":\"" + base
                + "/logo.png\",\"teamName\":\"Real Club\",\"countryTeam\":\"Spain\","
                + "\"websiteTeam\":\"https://club.example/home\",\"teamYear\":\"1902\"}]}";
        respond("/team.json", main.getBytes(StandardCharsets.UTF_8));
        respond("/champion1", champion1.getBytes(StandardCharsets.UTF_8));
        respond("/champion2", champion2.getBytes(StandardCharsets.UTF_8));
        respond("/logo.png", Files.readAllBytes(Paths.get("src/main/res/drawable/placeholder.png")));
        server.start();
        return base + "/team";
    }

    private void respond(String path, final byte[] body) {
        server.createContext(path, exchange -> {
            // The length sent equals the body length, so the response is fixed-length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // The count rises only after the exchange is closed, so served counts finished
            // responses.
            served.incrementAndGet();
        });
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds. Each round advances the main looper by 50 ms so queued Volley
        // deliveries run, and sleeps 10 ms to give network threads time.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private ViewTeam open(String mainTeam) {
        // ViewTeam reads the feed address from the mainTeam extra.
        Intent intent = new Intent().putExtra("mainTeam", mainTeam);
        controller = Robolectric.buildActivity(ViewTeam.class, intent).setup();
        return controller.get();
    }

    /** Live request dispatcher threads of every Volley queue in the JVM. */
    private static long volleyThreads() {
        // Matches threads by class name, so threads of any queue in the JVM count, not just this
        // screen's. Tests therefore compare against a count taken before opening the screen.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getClass().getName().startsWith("com.android.volley.")).count();
    }

    private static void assertHeader(View screen) {
        assertEquals("Real Club", text(screen, R.id.team_name));
        assertEquals("Ann Coach", text(screen, R.id.coach_team_name));
        assertEquals("Spain", text(screen, R.id.country_team));
        assertEquals("1902", text(screen, R.id.team_year));
        // team_name_score shows the team name a second time, in the score section.
        assertEquals("Real Club", text(screen, R.id.team_name_score));
    }

    @Test
    public void fillsHeaderBothChampionSectionsAndOpensTheWebsite() throws Exception {
        final long threadsBefore = volleyThreads();
        // The format slots fill TeamName, win, onTeam, points and position, in that order. lost,
        // toTeam and played are fixed at 1, 4 and 9 for every team.
        String team = "{\"TeamName\":\"%s\",\"iconTeam\":\"\",\"lost\":\"1\",\"win\":\"%s\",\"onTeam\":\"%s\","
                + "\"toTeam\":\"4\",\"played\":\"9\",\"points\":\"%s\",\"position\":\"%s\"}";
        final ViewTeam activity = open(serve("ICON",
                "{\"success\":1,\"champions\":[{\"championName\":\"League One\",\"championIcon\":\"ICON\",\"lost\":\"2\","
                        + "\"onTeam\":\"11\",\"played\":\"20\",\"points\":\"41\",\"position\":\"3\",\"toTeam\":\"7\",\"win\":\"12\"}]}",
                "{\"viewInProfileTeam\":\"true\",\"championName\":\"Cup A\",\"championIcon\":\"ICON\",\"teams\":["
                        + String.format(team, "Real Club", "6", "15", "19", "1") + ","
                        + String.format(team, "City Town", "5", "12", "16", "2") + ","
                        + String.format(team, "Sea Port", "2", "8", "7", "3") + "]}"));
        final View screen = activity.getWindow().getDecorView();
        final RecyclerView list = screen.findViewById(R.id.list);
        // Waits for three team rows plus the ad card, a visible first champion section, and a
        // filled header.
        waitFor(() -> list.getChildCount() == 4 && screen.findViewById(R.id.L_champ1).getVisibility() == View.VISIBLE
                && text(screen, R.id.team_name).length() > 0);

        assertHeader(screen);
        View champion1 = screen.findViewById(R.id.L_champ1);
        assertEquals(View.VISIBLE, champion1.getVisibility());
        assertEquals("League One", text(champion1, R.id.title_champion1));
        assertEquals("41", text(champion1, R.id.points));
        assertEquals("20", text(champion1, R.id.played));
        assertEquals("7", text(champion1, R.id.to_team));
        assertEquals("11", text(champion1, R.id.on_team));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.L_champ2).getVisibility());
        assertEquals("Cup A", text(screen, R.id.champion_name));
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("Real Club", text(first, R.id.team_request));
        assertEquals("1", text(first, R.id.position));
        assertEquals("19", text(first, R.id.points));
        assertEquals("City Town", text(second, R.id.team_request));
        assertEquals("12", text(second, R.id.on_team));
        assertEquals("4", text(second, R.id.to_team));
        assertEquals("9", text(second, R.id.played));
        assertEquals("Sea Port", text(list.getChildAt(2), R.id.team_request));
        // the ad card follows the last team
        assertNull(list.getChildAt(3).findViewById(R.id.team_request));
        // ViewTeam gives the standings no listener: a tap does nothing
        first.findViewById(R.id.team_request).performClick();

        screen.findViewById(R.id.website_team).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://club.example/home", started.getDataString());

        // the screen's request threads end with it
        controller.destroy();
        // Threads exit asynchronously, so the looper is pumped until the count falls back to the
        // baseline. The assert fails if that never happens.
        waitFor(() -> volleyThreads() <= threadsBefore);
        assertTrue(volleyThreads() <= threadsBefore);
    }

    @Test
    public void websiteButtonDoesNothingWithoutTheTeamFeed() throws Exception {
        // The suffix sends ViewTeam to a path no registered context serves, so the server answers
        // 404 and no team feed arrives.
        ViewTeam activity = open(serve("ICON", "{}", "{}") + "-missing");
        // The click comes right after opening, before any feed could be delivered.
        activity.findViewById(R.id.website_team).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void keepsSectionsHiddenWhenTheirFeedsSayNo() throws Exception {
        // a team with no cover picture
        ViewTeam activity = open(serve("", "{\"success\":0,\"champions\":[]}",
                "{\"viewInProfileTeam\":\"false\",\"championName\":\"Cup A\",\"championIcon\":\"\",\"teams\":[]}"));
        final View screen = activity.getWindow().getDecorView();
        // At least three responses are enough for the team feed and both champion feeds, but they
        // do not show which three were answered.
        waitFor(() -> served.get() >= 3 && text(screen, R.id.team_name).length() > 0);
        // Then pumps one more second of wall time, so any late delivery that would reveal a
        // section runs before the checks.
        final long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);

        assertHeader(screen);
        assertEquals(View.GONE, screen.findViewById(R.id.L_champ1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.L_champ2).getVisibility());
        // The hidden second section's champion name is never filled in.
        assertTrue(text(screen, R.id.champion_name).isEmpty());
    }
}
