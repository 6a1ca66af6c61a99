/*
 * Holds the text values of one list entry, each a String with a plain getter and setter and no
 * checks. MyRecyclerViewChannel reads title and thumbnail, and MyRecyclerViewMini reads icon1,
 * title1, tag and type.
 */
package live.pelvafen.recyclerview;

public class FeedItem {

    /**
     * Every field starts null and stays null until its setter runs. The adapters' filters call
     * toLowerCase or contains on title, title1, tag and type, so any item those checks reach needs
     * those fields set. An empty image field shows the placeholder instead.
     */
    private String title, url, thumbnail ,type,icon1 ,title1 ,title2 ,icon2, time  ,channelIcon ,tag ,player,championTableIcon,championTableName,isViewChampion;

    public void setPlayer(String player){this.player = player;}
    public String getTag() {return tag;}
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getThumbnail() {
        return thumbnail;
    }
    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
    public String getUrl(){return url;}
    public void setUrl(String url){ this.url = url;}
    public String getIcon1() {return icon1;}
    public String getTitle2() {return title2;}
    public String getIcon2() {return icon2;}
    public String getTime() {return time;}
    public String getTitle1(){return title1;}
    public String getChannelIcon() {return channelIcon;}
    public void setIcon1(String icon1) {this.icon1 = icon1;}
    public void setTitle2(String title2) {this.title2 = title2;}
    public void setIcon2(String icon2) {this.icon2 = icon2;}
    public void setTime(String time) {this.time = time;}
    public void setTitle1(String title1) {this.title1 = title1;}
    public void setChannelIcon(String channelIcon) {this.channelIcon = channelIcon;}
    public void setTag(String tag) {this.tag = tag;}
    public String getPlayer(){return player;}
    public String getChampionTableIcon() {return championTableIcon;}
    public void setChampionTableIcon(String championTableIcon) {
        this.championTableIcon = championTableIcon;
    }
    public String getIsViewChampion() {return isViewChampion;}
    public void setIsViewChampion(String isViewChampion) {this.isViewChampion = isViewChampion;}
    public String getChampionTableName() {return championTableName;}
    public void setChampionTableName(String championTableName) {this.championTableName = championTableName;}
}
