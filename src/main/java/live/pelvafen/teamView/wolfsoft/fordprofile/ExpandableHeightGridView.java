package live.pelvafen.teamView.wolfsoft.fordprofile;

/**
 * ViewTeam only declares a field of this type and calls none of its members.
 */
public class ExpandableHeightGridView {
}
