/*
 * Mutable holder for one row of score, standing or team data, with every value kept as text. There
 * is no validation, parsing or derived value, so each getter returns exactly what its setter last
 * stored, or null if it was never set. ViewTeam.champions builds one instance per entry of its
 * "teams" array and fills nine fields through optString. Those nine get an empty string when a key
 * is missing, never null. The other fields stay null on that path.
 */
package live.pelvafen.scores;

/**
 * There is no explicit constructor, so instances start empty and are filled one setter at a time.
 */
public class ScoreItem {

    /**
     * Kept as text, so sorting on it directly is lexical. For example, "10" sorts before "2"
     * unless the caller parses the numbers first.
     */
    private String position;
    private String championship;
    private String day;
    /**
     * The flags here and at isViewGroups are strings, not booleans. A reader has to compare the
     * text itself and deal with null when the flag was never set.
     */
    private String isViewDay;
    /**
     * Scores are text, so working out a winner needs Integer.parseInt. That call throws
     * NumberFormatException on null or "", and "" is what optString gives for a missing key.
     */
    private String scoreTeam1;
    private String scoreTeam2;
    private String team1;
    private String team2;
    private String iconTeam1;
    private String iconTeam2;
    private String championName;
    private String championIcon;
    /**
     * In ViewTeam.champions these two are filled from the keys "TeamName" (capital T) and
     * "iconTeam".
     */
    private String teamChampionName;
    private String teamChampionIcon;
    /**
     * In ViewTeam.champions these are filled from "lost" and "win", and toTeam and onTeam from
     * keys of the same name.
     */
    private String teamLost;
    private String teamWin;
    private String toTeam;
    private String onTeam;
    /**
     * Points and played count are held as text exactly as received, for example "12" and "6".
     * Nothing here keeps them consistent with win and lost.
     */
    private String points;
    private String played;
    private String iconReq;
    private String teamReq;
    private String websiteTeam;
    private String countryTeam;
    private String teamYear;
    private String cover;
    private String coachTeam;
    private String group;
    private String isViewGroups;


    public String getCoachTeam() {
        return coachTeam;
    }

    public void setCoachTeam(String coachTeam) {
        this.coachTeam = coachTeam;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTeamYear() {
        return teamYear;
    }

    public void setTeamYear(String teamYear) {
        this.teamYear = teamYear;
    }

    public String getCountryTeam() {
        return countryTeam;
    }

    public void setCountryTeam(String countryTeam) {
        this.countryTeam = countryTeam;
    }

    public String getWebsiteTeam() {
        return websiteTeam;
    }

    public void setWebsiteTeam(String websiteTeam) {
        this.websiteTeam = websiteTeam;
    }

    public String getTeamReq() {
        return teamReq;
    }

    public void setTeamReq(String teamReq) {
        this.teamReq = teamReq;
    }


    public String getPoints() {
        return points;
    }

    /**
     * Stores the value as given, including null or an empty string. There is no range or format
     * check.
     */
    public void setPoints(String points) {
        this.points = points;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getIconReq() {
        return iconReq;
    }

    public void setIconReq(String iconReq) {
        this.iconReq = iconReq;
    }


    public String getPlayed() {
        return played;
    }

    public void setPlayed(String played) {
        this.played = played;
    }

    public String getToTeam() {
        return toTeam;
    }

    public void setToTeam(String toTeam) {
        this.toTeam = toTeam;
    }

    public String getOnTeam() {
        return onTeam;
    }

    public void setOnTeam(String onTeam) {
        this.onTeam = onTeam;
    }


    public String getTeam1() {
        return team1;
    }

    public void setTeam1(String team1) {
        this.team1 = team1;
    }

    public String getTeam2() {
        return team2;
    }

    public void setTeam2(String team2) {
        this.team2 = team2;
    }


    public String getIconTeam1() {
        return iconTeam1;
    }

    public void setIconTeam1(String iconTeam1) {
        this.iconTeam1 = iconTeam1;
    }


    public String getIconTeam2() {
        return iconTeam2;
    }

    public void setIconTeam2(String iconTeam2) {
        this.iconTeam2 = iconTeam2;
    }


    public String getChampionship() {
        return championship;
    }

    public void setChampionship(String championship) {
        this.championship = championship;
    }

    public String getScoreTeam1() {
        return scoreTeam1;
    }

    public void setScoreTeam1(String scoreTeam1) {
        this.scoreTeam1 = scoreTeam1;
    }

    public String getScoreTeam2() {
        return scoreTeam2;
    }

    public void setScoreTeam2(String scoreTeam2) {
        this.scoreTeam2 = scoreTeam2;
    }

    public String getIsViewDay() {
        return isViewDay;
    }

    public void setIsViewDay(String isViewDay) {
        this.isViewDay = isViewDay;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }


    public void setChampionIcon(String championIcon) {
        this.championIcon = championIcon;
    }

    public String getChampionIcon() {
        return championIcon;
    }


    public void setTeamChampionName(String teamChampionName) {
        this.teamChampionName = teamChampionName;
    }

    public String getTeamChampionName() {
        return teamChampionName;
    }

    public String getChampionName() {
        return championName;
    }

    public void setChampionName(String championName) {
        this.championName = championName;
    }

    public void setTeamChampionIcon(String teamChampionIcon) {
        this.teamChampionIcon = teamChampionIcon;
    }


    public String getTeamChampionIcon() {
        return teamChampionIcon;
    }


    public void setTeamLost(String teamLost) {
        this.teamLost = teamLost;
    }

    public String getTeamLost() {
        return teamLost;
    }

    public void setTeamWin(String teamWin) {
        this.teamWin = teamWin;
    }

    public String getTeamWin() {
        return teamWin;
    }


    public String getIsViewGroups() {
        return isViewGroups;
    }

    public void setIsViewGroups(String isViewGroups) {
        this.isViewGroups = isViewGroups;
    }


    /**
     * The group name and isViewGroups are set independently. Nothing ties a group to its flag.
     */
    public void setGroup(String group) {
        this.group = group;
    }

    public String getGroup() {
        return group;
    }
}
