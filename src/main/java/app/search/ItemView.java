/*
 * Detail view that also accepts the discipline loaded by ItemPresenter.loadItems.
 */
package app.search;

import discipline.Discipline;

public interface ItemView extends DetailView {
    void onItemLoaded(Discipline item);
}
