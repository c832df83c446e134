// Stand-in for Realm Java's io.realm.RealmResults: the objects a query found, as copies taken
// when the query ran (the real results are a live view).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final List<E> rows = new ArrayList<>();

    RealmResults() {
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    @Override
    public void add(int index, E element) {
        rows.add(index, element);
    }
}
