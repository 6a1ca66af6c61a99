/*
 * Drives each list adapter of the package through a real RecyclerView inside a Robolectric
 * activity, and PlayerAdapter through a ListView. The tests check which rows are bound and where
 * the ad row sits, that taps report the exact item to the shared Taps listener, and that filtering
 * narrows the rows and then restores them. The layout helper gives the list a fixed 1000 by 20000
 * box, so every row becomes a child at once. The filter helper waits for the asynchronous Filter
 * result, then lays the list out again. Several tests bind one holder to different positions in
 * turn, as recycling would, to check that views are reset.
 */
package live.pelvafen.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import live.pelvafen.scores.Player;
import live.pelvafen.scores.ScoreItem;
import pelvafen.TVlive.R;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    /** Takes both kinds of tap, as the score adapters cast their listener. */
    static class Taps implements OnItemClickListener, OnItemClickListenerScore {
        /**
         * Holds the last item reported by either callback. Tests set it to null before checking
         * that a tap reports nothing.
         */
        Object item;

        @Override
        public void onItemClick(FeedItem item) {
            this.item = item;
        }

        @Override
        public void onItemClick(ScoreItem item) {
            this.item = item;
        }
    }

    private Activity activity;
    /**
     * JUnit makes a new test-class instance for each test, so item starts null in every test.
     */
    private final Taps taps = new Taps();

    @Before
    public void openActivity() {
        // setup() takes the activity through create, start and resume, so views built on it can be
        // measured and laid out.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Shows the adapter in a RecyclerView of the activity, tall enough for every row. */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Without an explicit measure and layout, the RecyclerView creates no children, and
        // getChildAt would return null.
        layout(list);
        return list;
    }

    private static void layout(View list) {
        // EXACTLY specs force a 1000 by 20000 pixel box. The height leaves room for every row of
        // these short lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
    }

    private static void filter(Filterable adapter, String constraint, RecyclerView list) throws InterruptedException {
        final AtomicBoolean done = new AtomicBoolean();
        // Filter computes its result off the main thread and publishes it on the main looper. The
        // listener sets done only once that result is delivered.
        adapter.getFilter().filter(constraint, count -> done.set(true));
        // Runs at most 500 rounds. Each round advances the paused main looper by 10 ms and sleeps
        // 5 ms for the worker thread. If the result never comes, the loop ends without failing,
        // and the later asserts decide.
        for (int i = 0; i < 500 && !done.get(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        // Lays out again so the children reflect the data change the adapter just notified.
        layout(list);
    }

    private static String text(View row, int id) {
        // Fails the test with an exception if the row has no TextView under that id.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static FeedItem feed(String title, String title1, String title2) {
        FeedItem item = new FeedItem();
        item.setTitle(title);
        item.setTitle1(title1);
        item.setTitle2(title2);
        return item;
    }

    private static ScoreItem score(String team1, String team2) {
        ScoreItem item = new ScoreItem();
        item.setTeam1(team1);
        item.setTeam2(team2);
        return item;
    }

    @Test
    public void channelRowsShowTitlesWithAnAdSlotEveryTwelve() throws Exception {
        List<FeedItem> items = new ArrayList<>();
        // Titles alternate Sport on even i and News on odd i, so the seven even values 0 to 12
        // give seven Sport channels.
        for (int i = 0; i < 13; i++) {
            items.add(feed(i % 2 == 0 ? "Sport " + i : "News " + i, null, null));
        }
        MyRecyclerViewChannel adapter = new MyRecyclerViewChannel(activity, items, taps);
        RecyclerView list = show(adapter);

        assertEquals("Sport 0", text(list.getChildAt(0), R.id.item_title));
        // Position 10 holds the ad slot, a view without item_title.
        assertNull(list.getChildAt(10).findViewById(R.id.item_title));
        // the ad slot takes no channel: all thirteen follow around it
        assertEquals(14, list.getChildCount());
        // Channels 10 to 12 are shifted one position down by the ad slot: Sport 10 sits at child
        // 11 and Sport 12 at child 13.
        assertEquals("Sport 10", text(list.getChildAt(11), R.id.item_title));
        assertEquals("Sport 12", text(list.getChildAt(13), R.id.item_title));
        // A tap on row 3's logo must report the list's own element, checked by identity.
        list.getChildAt(3).findViewById(R.id.item_logo).performClick();
        assertSame(items.get(3), taps.item);

        filter(adapter, "Sport", list);
        // The seven Sport channels remain, and no ad row appears among them. Child 1 is Sport 2
        // because News 1 was dropped.
        assertEquals(7, list.getChildCount());
        assertEquals("Sport 2", text(list.getChildAt(1), R.id.item_title));
        // An empty constraint brings back all thirteen channels plus the ad slot, fourteen
        // children in all.
        filter(adapter, "", list);
        assertEquals(14, list.getChildCount());
    }

    @Test
    public void miniRowsShowTitleTagAndTypeAndFilterOnEach() throws Exception {
        List<FeedItem> items = new ArrayList<>();
        // Each row supplies title1, tag and type. The filter later matches on the tag (liga) and
        // on the type (live).
        for (String[] row : new String[][]{{"Real Madrid", "liga", "live"}, {"Milan", "serie", "replay"},
                {"Porto", "liga", "replay"}}) {
            FeedItem item = feed(null, row[0], null);
            item.setTag(row[1]);
            item.setType(row[2]);
            items.add(item);
        }
        MyRecyclerViewMini adapter = new MyRecyclerViewMini(activity, items, taps);
        RecyclerView list = show(adapter);

        View milan = list.getChildAt(1);
        assertEquals("Milan", text(milan, R.id.title_team1));
        assertEquals("serie", text(milan, R.id.Tag));
        assertEquals("replay", text(milan, R.id.type));
        milan.findViewById(R.id.type).performClick();
        assertSame(items.get(1), taps.item);

        filter(adapter, "liga", list);
        // getQuestions exposes the filtered list. Liga keeps Real Madrid and Porto in their
        // original order.
        assertEquals(Arrays.asList(items.get(0), items.get(2)), adapter.getQuestions());
        filter(adapter, "live", list);
        // Live matches only Real Madrid's type.
        assertEquals(Arrays.asList(items.get(0)), adapter.getQuestions());
        filter(adapter, "", list);
        // This adapter adds no ad row, so three items give three children.
        assertEquals(3, list.getChildCount());

        // setQuestions replaces the shown list outright.
        adapter.setQuestions(items.subList(2, 3));
        assertEquals(items.subList(2, 3), adapter.getQuestions());
    }

    @Test
    public void tableRowsShowChampionHeadersMatchesAndTheAdCard() throws Exception {
        // A header item: isViewChampion is the string true and the team names are empty. Its row
        // shows championTableName and hides the match block.
        FeedItem header = feed(null, "", "");
        header.setIsViewChampion("true");
        header.setChampionTableName("La Liga");
        FeedItem match = feed(null, "Real Madrid", "Sevilla");
        match.setIsViewChampion("false");
        match.setTime("20:00");
        FeedItem other = feed(null, "Porto", "Benfica");
        other.setIsViewChampion("false");
        List<FeedItem> items = new ArrayList<>(Arrays.asList(header, match, other));
        MyRecyclerViewTable adapter = new MyRecyclerViewTable(activity, items, taps);
        RecyclerView list = show(adapter);

        assertEquals("La Liga", text(list.getChildAt(0), R.id.champion_table_name));
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.LL_table_top).getVisibility());
        View row = list.getChildAt(1);
        assertEquals("Real Madrid", text(row, R.id.title_team1));
        assertEquals("Sevilla", text(row, R.id.title_team2));
        assertEquals("20:00", text(row, R.id.match_time));
        // In match rows the LL_table block is invisible, the reverse of the header row.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.LL_table).getVisibility());
        assertEquals("Porto", text(list.getChildAt(2), R.id.title_team1));
        // Position 3 comes after the three items and is the ad card, which has no LL_table.
        assertNull(list.getChildAt(3).findViewById(R.id.LL_table));
        row.findViewById(R.id.match_time).performClick();
        assertSame(match, taps.item);
        // A long click on a match row shows a fixed toast instead of reporting the item.
        row.performLongClick();
        assertEquals("this is long click", ShadowToast.getTextOfLatestToast());

        // a holder that showed a header gets its match block's height back for a match, and an
        // empty icon address does not leave the icon it showed before
        MyRecyclerViewTable.CustomViewHolder holder = adapter.createViewHolder(list, 1);
        adapter.bindViewHolder(holder, 0);
        ImageView icon = holder.itemView.findViewById(R.id.icon_team1);
        Drawable earlier = new ColorDrawable(Color.RED);
        icon.setImageDrawable(earlier);
        adapter.bindViewHolder(holder, 1);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT,
                holder.itemView.findViewById(R.id.LL_table_top).getLayoutParams().height);
        assertNotSame(earlier, icon.getDrawable());
        // the same holder, back on a header, reports no match
        adapter.bindViewHolder(holder, 0);
        // Clearing item first stops an earlier tap's report from passing the null check.
        taps.item = null;
        holder.itemView.findViewById(R.id.champion_table_name).performClick();
        assertNull(taps.item);

        filter(adapter, "Sevilla", list);
        // Sevilla keeps only the Real Madrid match. The count of 2 is that match plus the ad card,
        // and child 0 shows the header has been dropped.
        assertEquals(2, adapter.getItemCount());
        assertEquals("Real Madrid", text(list.getChildAt(0), R.id.title_team1));
        filter(adapter, "", list);
        // The empty constraint restores the header, both matches and the ad card: four children.
        assertEquals(4, list.getChildCount());
    }

    @Test
    public void scoreRowsShowDaysMatchesAndTheAdCard() throws Exception {
        // A day header: isViewDay is true and the team names are empty. Its row shows the day and
        // hides LL_view_items.
        ScoreItem day = score("", "");
        day.setIsViewDay("true");
        day.setDay("Monday");
        ScoreItem match = score("Real Madrid", "Sevilla");
        match.setIsViewDay("false");
        match.setScoreTeam1("2");
        match.setScoreTeam2("1");
        ScoreItem other = score("Porto", "Benfica");
        other.setIsViewDay("false");
        List<ScoreItem> items = new ArrayList<>(Arrays.asList(day, match, other));
        MyRecyclerViewSco adapter = new MyRecyclerViewSco(activity, items, taps);
        RecyclerView list = show(adapter);

        assertEquals("Monday", text(list.getChildAt(0), R.id.view_day));
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.LL_view_items).getVisibility());
        View row = list.getChildAt(1);
        assertEquals("Real Madrid", text(row, R.id.team1));
        assertEquals("Sevilla", text(row, R.id.team2));
        assertEquals("2", text(row, R.id.score_team1));
        assertEquals("1", text(row, R.id.score_team2));
        assertEquals("Porto", text(list.getChildAt(2), R.id.team1));
        // Position 3, after the three items, is the ad card without team views.
        assertNull(list.getChildAt(3).findViewById(R.id.team1));
        row.findViewById(R.id.score_team2).performClick();
        assertSame(match, taps.item);

        // a holder that showed a day shows the teams again for a match
        MyRecyclerViewSco.CustomViewHolder holder = adapter.createViewHolder(list, 1);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.LL_view_items).getVisibility());

        filter(adapter, "e", list);
        // The letter e occurs in both matches' team names but not in Monday. That leaves two
        // matches plus the ad card, with Porto second.
        assertEquals(3, adapter.getItemCount());
        assertEquals("Porto", text(list.getChildAt(1), R.id.team1));
        filter(adapter, "", list);
        assertEquals(4, list.getChildCount());
    }

    @Test
    public void orderRowsShowGroupsTeamFiguresAndTheAdCard() throws Exception {
        // A group header: isViewGroups is true. Its row shows the group name and hides
        // LL_order_top.
        ScoreItem group = score("", "");
        group.setIsViewGroups("true");
        group.setGroup("Group A");
        List<ScoreItem> items = new ArrayList<>(Arrays.asList(group));
        for (String name : new String[]{"Real Madrid", "Porto"}) {
            // Each team row shows teamReq and the standings figures set below.
            ScoreItem team = score(name, "");
            team.setIsViewGroups("false");
            team.setTeamReq(name);
            team.setPosition("1");
            team.setPoints("9");
            team.setPlayed("3");
            team.setOnTeam("7");
            team.setToTeam("2");
            items.add(team);
        }
        MyRecyclerViewOrder adapter = new MyRecyclerViewOrder(activity, items, taps);
        RecyclerView list = show(adapter);

        assertEquals("Group A", text(list.getChildAt(0), R.id.view_groups));
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.LL_order_top).getVisibility());
        View row = list.getChildAt(1);
        assertEquals("Real Madrid", text(row, R.id.team_request));
        assertEquals("1", text(row, R.id.position));
        assertEquals("9", text(row, R.id.points));
        assertEquals("3", text(row, R.id.played));
        assertEquals("7", text(row, R.id.on_team));
        assertEquals("2", text(row, R.id.to_team));
        assertEquals("Porto", text(list.getChildAt(2), R.id.team_request));
        assertNull(list.getChildAt(3).findViewById(R.id.team_request));
        row.findViewById(R.id.points).performClick();
        // Tapping the points field reports the first team, list index 1, by identity.
        assertSame(items.get(1), taps.item);

        // a holder that showed a team reports nothing from a group header
        MyRecyclerViewOrder.CustomViewHolder holder = adapter.createViewHolder(list, 1);
        adapter.bindViewHolder(holder, 1);
        adapter.bindViewHolder(holder, 0);
        taps.item = null;
        holder.itemView.findViewById(R.id.view_groups).performClick();
        assertNull(taps.item);

        filter(adapter, "Real", list);
        // Real keeps only Real Madrid. With the ad card that makes two, and the group header is
        // dropped.
        assertEquals(2, adapter.getItemCount());
        assertEquals("Real Madrid", text(list.getChildAt(0), R.id.team_request));
        filter(adapter, "", list);
        assertEquals(4, list.getChildCount());
    }

    @Test
    public void championRowsShowStandingsAndFilterOnTheShownName() throws Exception {
        List<ScoreItem> items = new ArrayList<>();
        for (String name : new String[]{"Real Madrid", "Porto", "Ajax"}) {
            ScoreItem team = new ScoreItem();
            team.setTeamChampionName(name);
            // Points are the name's length, so Porto shows 5.
            team.setPoints(name.length() + "");
            items.add(team);
        }
        MyRecyclerViewChamp adapter = new MyRecyclerViewChamp(activity, items, taps);
        RecyclerView list = show(adapter);

        assertEquals("Porto", text(list.getChildAt(1), R.id.team_request));
        assertEquals("5", text(list.getChildAt(1), R.id.points));
        assertEquals("Ajax", text(list.getChildAt(2), R.id.team_request));
        // Three teams, then the ad card at position 3.
        assertNull(list.getChildAt(3).findViewById(R.id.team_request));
        list.getChildAt(1).findViewById(R.id.position).performClick();
        assertSame(items.get(1), taps.item);

        filter(adapter, "Real", list);
        // Real matches only Real Madrid's displayed name, leaving it and the ad card.
        assertEquals(2, adapter.getItemCount());
        assertEquals("Real Madrid", text(list.getChildAt(0), R.id.team_request));
        filter(adapter, "", list);
        assertEquals(4, list.getChildCount());
    }

    @Test
    public void playerRowsShowTheirQuality() {
        // Each Player's second constructor argument is the text the row's quality_name shows.
        PlayerAdapter adapter = new PlayerAdapter(activity, R.layout.qualities_list,
                Arrays.asList(new Player("http://a/hd", "HD", "true"), new Player("http://a/sd", "SD", "true")));
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        // The ListView gets the same fixed-size layout, so both rows exist as children.
        layout(list);

        assertEquals("HD", text(list.getChildAt(0), R.id.quality_name));
        assertEquals("SD", text(list.getChildAt(1), R.id.quality_name));
    }
}
