/*
 * Shows a team profile screen built from three chained network lookups. onCreate binds the views
 * and fetches a JSON file named after the "mainTeam" intent extra. Each entry of that file's
 * "main" array fills the header texts, logo and cover, and supplies two more URLs. The "champion1"
 * URL goes to scoreTeam, which fills the first standings block, and "champion2" goes to champions,
 * which fills the second block and a RecyclerView with one ScoreItem per team. All three requests
 * share the queue that mainTeam creates, so mainTeam must run first, and onDestroy stops that
 * queue.
 */
package live.pelvafen.teamView.wolfsoft.fordprofile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import live.pelvafen.recyclerview.MyRecyclerViewChamp;
import live.pelvafen.scores.ScoreItem;

import pelvafen.TVlive.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are bound once in onCreate and afterwards written only by the response
 * listeners. Volley delivers those on the main thread, so the listeners can touch views directly.
 */
public class ViewTeam extends AppCompatActivity {

    private static final String TAG = ViewTeam.class.getSimpleName();
    TextView coach, countryTeam, teamYear, teamName, teamNameScore, position, points,
            toTeam, onTeam, played, titleChampion1, championTitle;
    Button websiteTeam;
    ImageView logo, cover, iconTeamScorer, iconChampion1, championIcon;
    /**
     * The code only ever sets these two blocks to VISIBLE and never hides them. Their starting
     * visibility therefore comes from the layout.
     */
    LinearLayout LChamp1, LChamp2;
    ExpandableHeightGridView gridview;
    ScoreItem scoreItem = new ScoreItem();
    private String websiteUrl;
    ///champions
    private RecyclerView mRecyclerView;
    private MyRecyclerViewChamp adapter;
    private ArrayList<Beanclass> beans;
    private GridviewAdapter gridviewAdapter;
    private List<ScoreItem> scoreItems;
    /**
     * Assigned in mainTeam, not at construction. scoreTeam, champions and onDestroy all
     * dereference it, so they rely on mainTeam having run first.
     */
    private RequestQueue requestQueue;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls; otherwise every lookup returns null.
        setContentView(R.layout.view_team);
        teamName = (TextView) findViewById(R.id.team_name);
        coach = (TextView) findViewById(R.id.coach_team_name);
        countryTeam = (TextView) findViewById(R.id.country_team);
        teamYear = (TextView) findViewById(R.id.team_year);
        websiteTeam = (Button) findViewById(R.id.website_team);
        cover = (ImageView) findViewById(R.id.cover_team);
        logo = (ImageView) findViewById(R.id.icon_team);
        teamNameScore = (TextView) findViewById(R.id.team_name_score);
        iconTeamScorer = (ImageView) findViewById(R.id.icon_team_score);
        position = (TextView) findViewById(R.id.position);
        points = (TextView) findViewById(R.id.points);
        toTeam = (TextView) findViewById(R.id.to_team);
        onTeam = (TextView) findViewById(R.id.on_team);
        played = (TextView) findViewById(R.id.played);
        titleChampion1 = (TextView) findViewById(R.id.title_champion1);
        iconChampion1 = (ImageView) findViewById(R.id.icon_champion1);
        LChamp1 = (LinearLayout) findViewById(R.id.L_champ1);
        LChamp2 = (LinearLayout) findViewById(R.id.L_champ2);
        championTitle = (TextView) findViewById(R.id.champion_name);
        championIcon = (ImageView) findViewById(R.id.champion_icon);
        mRecyclerView = (RecyclerView) findViewById(R.id.list);
        // The layout manager is set before any adapter arrives. A RecyclerView without one lays
        // out no rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // If the launching intent has no such extra, getStringExtra returns null and the
        // concatenation below produces the text "null.json" as the URL.
        String mainTeam = getIntent().getStringExtra("mainTeam");

        // websiteUrl is assigned only when the main response arrives. Until then it is null and a
        // tap does nothing. startActivity throws ActivityNotFoundException when no app handles
        // the address.
        websiteTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (websiteUrl == null) return;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(websiteUrl));
                startActivity(i);
            }
        });
        // The extra is used as a URL prefix. For example, an extra of "teams/abc" requests
        // "teams/abc.json".
        mainTeam(mainTeam+".json");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers so no queued request runs afterwards. requestQueue is
        // non-null here because onCreate always calls mainTeam.
        requestQueue.stop();
    }

    /**
     * Creates the queue and queues the profile request. The champion requests are queued from
     * inside this request's response, so they start only after it succeeds.
     */
    private void mainTeam(String url) {
        // The screen's one request queue, which the champion requests share. It stops at destroy.
        requestQueue = Volley.newRequestQueue(getApplication());
        StringRequest stringRequest = new StringRequest
                (Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // A malformed body or a missing "main" array throws
                                    // JSONException. The catch below handles it and leaves every
                                    // view as the layout defines it.
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONArray jsonArray = jsonObject.getJSONArray("main");
                                    // Each entry queues two more requests and overwrites the same
                                    // views. With two entries, the second entry's texts, images
                                    // and websiteUrl remain, and four champion requests run whose
                                    // responses overwrite one another in arrival order.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject reader = jsonArray.getJSONObject(i);
                                        // The two champion URLs are read and queued before the
                                        // other keys. A missing "coach" or "teamYear" therefore
                                        // throws after both requests are already queued, and the
                                        // views for that entry stay unset.
                                        String championsUrl1 = reader.getString("champion1");
                                        scoreTeam(championsUrl1);
                                        String championsUrl2 = reader.getString("champion2");
                                        champions(championsUrl2);
                                        String coachTeam = reader.getString("coach");
                                        String coverTeam = reader.getString("cover");
                                        String iconTeamScore = reader.getString("logo");
                                        String teamNameScore = reader.getString("teamName");
                                        String countryTeam = reader.getString("countryTeam");
                                        // Every key in this loop is read with getString and is
                                        // required. A missing "websiteTeam" leaves websiteUrl
                                        // null, so the button keeps doing nothing.
                                        websiteUrl = reader.getString("websiteTeam");
                                        String teamYear = reader.getString("teamYear");
                                        ViewTeam.this.teamYear.setText(teamYear);
                                        ViewTeam.this.countryTeam.setText(countryTeam);
                                        ViewTeam.this.teamNameScore.setText(teamNameScore);
                                        coach.setText(coachTeam);
                                        teamName.setText(teamNameScore);

                                        // Picasso rejects an empty path with
                                        // IllegalArgumentException, so an empty "logo" or "cover"
                                        // is loaded as null, which shows the placeholder. The same
                                        // logo URL feeds both iconTeamScorer and logo.
                                        Picasso.with(getApplication())
                                                .load(TextUtils.isEmpty(iconTeamScore) ? null : iconTeamScore)
                                                .error(R.drawable.placeholder)
                                                .placeholder(R.drawable.placeholder)
                                                .into(iconTeamScorer);
                                        Picasso.with(getApplication())
                                                .load(TextUtils.isEmpty(coverTeam) ? null : coverTeam)
                                                .error(R.drawable.placeholder)
                                                .placeholder(R.drawable.placeholder)
                                                .into(cover);

                                        coach.setText(coachTeam);

                                        Picasso.with(getApplication())
                                                .load(TextUtils.isEmpty(iconTeamScore) ? null : iconTeamScore)
                                                .error(R.drawable.placeholder)
                                                .placeholder(R.drawable.placeholder)
                                                .into(logo);

                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        },

                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On a network or HTTP failure only the trace is printed. No
                                // champion request is made and the screen keeps its layout
                                // defaults.
                                error.printStackTrace();
                            }
                        }
                );
        // 30000 is the timeout in milliseconds for the first attempt. The retry count and backoff
        // use Volley's defaults. All three requests use the same settings.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    /**
     * Called only from mainTeam's response, after the queue exists. It fills the first champion
     * block from the "champion1" URL.
     */
    private void scoreTeam(String url) {
        StringRequest stringRequest = new StringRequest
                (Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // getInt throws if "success" is missing or not numeric. Any
                                    // value other than 1 skips the whole block and leaves it as
                                    // the layout has it.
                                    if (jsonObject.getInt("success") == 1) {
                                        LChamp1.setVisibility(View.VISIBLE);
                                        JSONArray jsonArray = jsonObject.getJSONArray("champions");
                                        // All nine keys are read with getString before any view is
                                        // set. One missing key, even one that is never displayed,
                                        // skips the view updates for that entry. With several
                                        // entries, the last complete entry is what stays on
                                        // screen.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject reader = jsonArray.getJSONObject(i);
                                            String championName = reader.getString("championName");
                                            String championIcon = reader.getString("championIcon");
                                            String lost = reader.getString("lost");
                                            String onTeam = reader.getString("onTeam");
                                            String played = reader.getString("played");
                                            String points = reader.getString("points");
                                            String position = reader.getString("position");
                                            String toTeam = reader.getString("toTeam");
                                            String win = reader.getString("win");

                                            titleChampion1.setText(championName);
                                            ViewTeam.this.toTeam.setText(toTeam);
                                            ViewTeam.this.onTeam.setText(onTeam);
                                            ViewTeam.this.played.setText(played);
                                            ViewTeam.this.points.setText(points);

                                            // Each pass loads into the same ImageView. Picasso
                                            // cancels an earlier pending load for a target when a
                                            // new one starts, so the last entry's icon wins.
                                            Picasso.with(getApplication())
                                                    .load(TextUtils.isEmpty(championIcon) ? null : championIcon)
                                                    .error(R.drawable.placeholder)
                                                    .placeholder(R.drawable.placeholder)
                                                    .into(iconChampion1);
                                        }
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        },

                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A failure here leaves the first block untouched. The second
                                // block depends only on its own request.
                                error.printStackTrace();
                            }
                        }
                );
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    /**
     * Fills the second block and the team list from the "champion2" URL. It runs only from
     * mainTeam's response because it needs the shared queue.
     */
    public void champions(String url) {
        StringRequest stringRequest = new StringRequest
                (Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String viewInProfile = jsonObject.getString("viewInProfileTeam");
                                    // "viewInProfileTeam" is required, since getString throws if
                                    // it is absent. The comparison is exact and case-sensitive:
                                    // "True" or any other value skips the title, icon and list,
                                    // and the RecyclerView gets no adapter.
                                    if (viewInProfile.equals("true")) {
                                        LChamp2.setVisibility(View.VISIBLE);
                                        championTitle.setText(jsonObject.getString("championName"));
                                        String championIconUrl = jsonObject.getString("championIcon");
                                        Picasso.with(ViewTeam.this)
                                                .load(TextUtils.isEmpty(championIconUrl) ? null : championIconUrl)
                                                .error(R.drawable.placeholder)
                                                .placeholder(R.drawable.placeholder)
                                                .into(championIcon);
                                        // The "teams" array is required. The keys of each team are
                                        // read with optString, which returns "" for a missing key,
                                        // so an incomplete team still produces a row instead of
                                        // throwing.
                                        JSONArray jsonArray = jsonObject.getJSONArray("teams");
                                        // A fresh list is built on every response and replaces the
                                        // field. A second "champion2" response, from a second
                                        // "main" entry, replaces the rows instead of appending to
                                        // them.
                                        scoreItems = new ArrayList<ScoreItem>();
                                        // One ScoreItem per array element, in array order. For
                                        // example, three teams give three items and three rows.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject reader = jsonArray.optJSONObject(i);
                                            ScoreItem scoreItem = new ScoreItem();
                                            scoreItem.setTeamChampionName(reader.optString("TeamName"));
                                            scoreItem.setTeamChampionIcon(reader.optString("iconTeam"));
                                            scoreItem.setTeamLost(reader.optString("lost"));
                                            scoreItem.setTeamWin(reader.optString("win"));
                                            scoreItem.setOnTeam(reader.optString("onTeam"));
                                            scoreItem.setToTeam(reader.optString("toTeam"));
                                            scoreItem.setPlayed(reader.optString("played"));
                                            scoreItem.setPoints(reader.optString("points"));
                                            scoreItem.setPosition(reader.optString("position"));

                                            scoreItems.add(scoreItem);
                                        }

                                        // The adapter is built only after every row is in the
                                        // list. setAdapter swaps out any previous adapter, so the
                                        // list shows the latest response.
                                        adapter = new MyRecyclerViewChamp(getApplicationContext(), scoreItems, null);
                                        mRecyclerView.setAdapter(adapter);

                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        },

                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                error.printStackTrace();
                            }
                        }
                );
        // Same 30000 ms first-attempt timeout and default retries as the other two requests.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);


    }

}
