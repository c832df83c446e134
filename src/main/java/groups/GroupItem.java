/*
 * A pager tab's name and kind; the kind picks the fragment GroupPagerAdapter shows.
 */
package groups;

public class GroupItem {
    private String name;
    private GroupType type;
    /**
     * Leaves name and type null.
     */
    public GroupItem(){}

    public GroupType getType(){
        return type;
    }

    public String getName(){
        return name;
    }

    public GroupItem(String name, GroupType type){
        this.name = name;
        this.type = type;
    }

    public enum GroupType{
        me, group, global
    }
}
