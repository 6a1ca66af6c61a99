/*
 * Plain mutable holder of four text values: a position, a quality label, a URL for that quality
 * and a view flag. Nothing is parsed or checked.
 */
package live.pelvafen.scores;

public class Player {

    private String position;
    private String urlQuality;
    private String quality;
    private String isView;


    /**
     * The position is not a constructor argument, so it stays null until setPosition is called.
     */
    public Player(String urlQuality, String quality, String isView) {
        this.urlQuality = urlQuality;
        this.quality = quality;
        this.isView = isView;
    }

    public Player() {
    }


    public String getUrlQuality() {
        return urlQuality;
    }

    public void setUrlQuality(String urlQuality) {
        this.urlQuality = urlQuality;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getIsView() {
        return isView;
    }

    public void setIsView(String isView) {
        this.isView = isView;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }
}
