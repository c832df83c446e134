/*
 * Maps server contracts into ItemGroup view models for the finance screens. toItemGroups calls
 * toItemGroup once per contract. toItemGroup builds the schedule rows with toItems, adds the
 * selected ones into the amount to pay and totals the discounts. It then asks calculateDebt
 * whether the next payment is upcoming or overdue, for the badge. Dates are parsed by Joda-Time's
 * ISO parser and shown as dd.MM.yyyy, and a missing number counts as zero.
 */
package payment;

import app.common.ColorResolver;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import common.AmountFormatter;

import entity.PaymentMethodEntity;

import io.realm.RealmList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import model.Contract;
import model.ItemGroup;
import model.Payment;
import model.PaymentOption;
import model.SelectableItem;

import org.joda.time.DateTime;

import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.R;

/**
 * Turns contracts into what the finance screens show, payment options into stored methods, and a
 * payment schedule into the debt it leaves.
 */
public class UserPreferences {

    /**
     * Source of every localized label built here.
     */
    private final MyApplication application;
    private final ColorResolver colorResolver;
    private final FirebaseRemoteConfig remoteConfig;

    public UserPreferences(MyApplication application, ColorResolver colorResolver,
                           FirebaseRemoteConfig remoteConfig) {
        this.application = application;
        this.colorResolver = colorResolver;
        this.remoteConfig = remoteConfig;
    }

    /**
     * Keeps input order; contracts must not be null, and an empty list gives an empty result.
     */
    public List<ItemGroup> toItemGroups(List<Contract> contracts) {
        List<ItemGroup> groups = new ArrayList<>();
        for (Contract contract : contracts) {
            groups.add(toItemGroup(contract));
        }
        return groups;
    }

    /**
     * The amount to pay is the selected payments of the schedule, or without a schedule what is
     * left of the cost.
     */
    private ItemGroup toItemGroup(Contract contract) {
        // A null balance or cost counts as zero through valueOf.
        double balance = valueOf(contract.getBalance());
        double cost = valueOf(contract.getCost());
        List<SelectableItem> items = toItems(contract.getPaymentSchedule(), balance);
        // Without a schedule the amount is the unpaid cost, never negative: cost 1000 with balance
        // 1200 gives 0. With a schedule it starts at 0 and only selected rows add to it.
        double amount = items == null ? Math.max(cost - balance, 0) : 0;
        double sale = 0;
        if (items != null) {
            for (SelectableItem item : items) {
                // toItems always fills the price with the row's unpaid rest, so it is never null
                // here.
                amount += item.isSelected() ? item.getPrice() : 0;
            }
            // Discounts are summed over the whole schedule, whether paid or not.
            for (Payment payment : contract.getPaymentSchedule()) {
                sale += valueOf(payment.getSale());
            }
        }
        // Debt is checked in BigDecimal against the same balance that toItems spreads over the
        // rows in double.
        DebtResult result = calculateDebt(contract.getPaymentSchedule(), BigDecimal.valueOf(balance));
        String badge = null;
        if (result.getDebt() != null) {
            // An overdue debt picks the debt text and an upcoming one the next-payment text; with
            // no debt the badge stays null.
            badge = application.getString(result.getDebt().isOverdue() ? R.string.payment_debt : R.string.payment_next);
        }
        // Null when the additional information or its discipline is missing; the name becomes the
        // ItemGroup's links value.
        String discipline = contract.getAdditionalInformation() != null && contract.getAdditionalInformation().getDiscipline() != null
                ? contract.getAdditionalInformation().getDiscipline().getName() : null;
        // The argument order fixes each meaning: subtitle is the nomenclature, hint the contract
        // number, date the due date, price the cost with a ruble sign, count the paid balance, and
        // amount is formatted without a sign.
        return new ItemGroup(contract,
                contract.getContractName(),
                contract.getNomenclature(),
                application.getString(R.string.payment_contract_number, contract.getContractNumber()),
                application.getString(R.string.payment_until, formatDate(contract.getPaymentDate())),
                String.format("%s ₽", AmountFormatter.format(cost)),
                application.getString(R.string.payment_paid, AmountFormatter.format(balance)),
                badge,
                discipline,
                sale > 0 ? application.getString(R.string.payment_sale, AmountFormatter.format(sale)) : null,
                AmountFormatter.format(amount),
                items);
    }

    /**
     * The balance pays the schedule in order. The first payment not fully paid and every overdue
     * one start selected.
     */
    private List<SelectableItem> toItems(List<Payment> schedule, double balance) {
        // No schedule gives null rather than an empty list, which toItemGroup uses to fall back to
        // cost minus balance.
        if (schedule == null) {
            return null;
        }
        List<SelectableItem> items = new ArrayList<>();
        // The balance not yet applied. It goes negative once the payments exceed it, and the max
        // with zero keeps a negative value from paying anything.
        double left = balance;
        boolean firstUnpaid = true;
        for (Payment payment : schedule) {
            double sum = valueOf(payment.getAmount());
            // Example: a balance of 1500 against three payments of 1000 gives paid 1000, 500, 0
            // and rest 0, 500, 1000, while left runs 500, -500, -1500.
            double paid = Math.min(Math.max(left, 0), sum);
            double rest = sum - paid;
            left -= sum;
            // Every row's date is parsed, so one missing or malformed date fails the whole
            // conversion.
            DateTime date = parseDate(payment.getPaymentDate());
            // In that example the second row is selected as the first unpaid one, and the third
            // only if its date has passed. Fully paid rows are never selected.
            boolean selected = rest > 0 && (firstUnpaid || date.isBeforeNow());
            if (rest > 0) {
                firstUnpaid = false;
            }
            // A truncated integer percent: paid 500 of 1000 gives 50, and a zero-sum row shows
            // 100.
            int progress = sum > 0 ? (int) (paid * 100 / sum) : 100;
            double sale = valueOf(payment.getSale());
            // The rest goes in as both price and amount, so toggling a row adds or removes exactly
            // its unpaid part.
            items.add(new SelectableItem(
                    application.getString(R.string.payment_until, formatDate(payment.getPaymentDate())),
                    application.getString(R.string.payment_rest, AmountFormatter.format(rest)),
                    String.format("%s ₽", AmountFormatter.format(sum)),
                    sale > 0 ? application.getString(R.string.payment_sale, AmountFormatter.format(sale)) : null,
                    progress + "%",
                    rest, rest, progress, selected));
        }
        return items;
    }

    /**
     * Reuses the option's entity, filled with the option's title, type, use time and bank.
     */
    public PaymentMethodEntity toEntity(PaymentOption option) {
        // The option's own entity is changed and returned, not a copy, and a card option leaves
        // any bank fields already in the entity untouched.
        PaymentMethodEntity entity = option.getMethodEntity();
        entity.setTitle(option.getTitle());
        entity.setType(option.getType().name());
        entity.setLastUsedTimestamp(option.getLastUsedTimestamp());
        if (option.getSbp() != null) {
            entity.setBankLogo(option.getSbp().getLogoUrl());
            entity.setBankSchema(option.getSbp().getCode());
            entity.setBankPackageName(option.getSbp().getPackageName());
        }
        return entity;
    }

    /**
     * The balance pays the schedule in order; the debt is the first payment it does not cover,
     * overdue once its date has passed. Without such a payment there is no debt.
     */
    public DebtResult calculateDebt(RealmList<Payment> schedule, BigDecimal balance) {
        // The running total of the schedule, kept in BigDecimal so each sum is compared with the
        // balance exactly.
        BigDecimal due = BigDecimal.ZERO;
        if (schedule != null) {
            for (Payment payment : schedule) {
                due = due.add(BigDecimal.valueOf(valueOf(payment.getAmount())));
                // Strictly greater, so a balance equal to the running total covers that payment.
                // Example: a balance of 1500 against two payments of 1000 gives totals 1000, then
                // 2000, so the second payment is the debt.
                if (due.compareTo(balance) > 0) {
                    DateTime date = parseDate(payment.getPaymentDate());
                    return new DebtResult(new Debt(date.isBeforeNow()));
                }
            }
        }
        // Also the result for a null or empty schedule.
        return new DebtResult(null);
    }

    private static double valueOf(Double value) {
        return value != null ? value : 0;
    }

    private static DateTime parseDate(String date) {
        // Joda-Time's ISO parser; a null or malformed string throws instead of giving a default.
        return DateTime.parse(date);
    }

    /**
     * "dd.MM.yyyy".
     */
    private static String formatDate(String date) {
        return parseDate(date).toString("dd.MM.yyyy");
    }

    /**
     * Returned by calculateDebt; its constructor is package-private, so only this package creates
     * results.
     */
    public static class DebtResult {
        private final Debt debt;

        DebtResult(Debt debt) {
            this.debt = debt;
        }

        /**
         * Null when the balance covers the whole schedule.
         */
        public Debt getDebt() {
            return debt;
        }
    }

    /**
     * Keeps only whether the debt is overdue, not its amount or date.
     */
    public static class Debt {
        private final boolean overdue;

        Debt(boolean overdue) {
            this.overdue = overdue;
        }

        public boolean isOverdue() {
            return overdue;
        }
    }
}
