/*
 * Profile view that can also show a loading state and finance contracts.
 */
package app.profile;

import java.util.List;

import model.Contract;

public interface FinanceView extends ProfileView {
    void showFinancesLoading();

    void hideFinancesLoading();

    void showFinances(List<Contract> finances);
}
