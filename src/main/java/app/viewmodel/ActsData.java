/*
 * Holds one list per acts tab, which ActsViewModel.toActsData fills through the getters. The
 * no-argument constructor starts all six lists empty, and the getters hand out those same lists,
 * so callers append to them directly. Each row class has its own list. In toActsData the ActItem
 * list receives only academic arrears, even though the other student rows are ActItem subclasses.
 */
package app.viewmodel;

import app.ui.list.model.ActItem;
import app.ui.list.model.ActTypeFive;
import app.ui.list.model.ActTypeFour;
import app.ui.list.model.ActTypeThree;
import app.ui.list.model.ActTypeTwo;
import app.ui.list.model.BookItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the six acts tabs for one course and month.
 */
public class ActsData {

    private final List<BookItem> bookItems;
    private final List<ActItem> actItems;
    private final List<ActTypeFour> actTypeFourItems;
    private final List<ActTypeThree> actTypeThreeItems;
    private final List<ActTypeTwo> actTypeTwoItems;
    private final List<ActTypeFive> actTypeFiveItems;

    /**
     * These are ArrayLists, so add works. A list passed to the other constructor must also be
     * mutable if it will be filled through the getters.
     */
    public ActsData() {
        this(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>());
    }

    public ActsData(List<BookItem> bookItems, List<ActItem> actItems, List<ActTypeFour> actTypeFourItems,
                    List<ActTypeThree> actTypeThreeItems, List<ActTypeTwo> actTypeTwoItems,
                    List<ActTypeFive> actTypeFiveItems) {
        this.bookItems = bookItems;
        this.actItems = actItems;
        this.actTypeFourItems = actTypeFourItems;
        this.actTypeThreeItems = actTypeThreeItems;
        this.actTypeTwoItems = actTypeTwoItems;
        this.actTypeFiveItems = actTypeFiveItems;
    }

    public List<BookItem> getBookItems() {
        return bookItems;
    }

    public List<ActItem> getActItems() {
        return actItems;
    }

    public List<ActTypeFour> getActTypeFourItems() {
        return actTypeFourItems;
    }

    public List<ActTypeThree> getActTypeThreeItems() {
        return actTypeThreeItems;
    }

    public List<ActTypeTwo> getActTypeTwoItems() {
        return actTypeTwoItems;
    }

    public List<ActTypeFive> getActTypeFiveItems() {
        return actTypeFiveItems;
    }
}
