/*
 * Opens the payment-method Room database and hands out its DAO. When the database is first
 * created, a callback inserts two default payment options through that same DAO. The callback
 * reads the application, preferences and paymentMethodDao fields of the enclosing instance, which
 * the constructor assigns.
 */
package payment.store;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import entity.PaymentMethodEntity;

import payment.UserPreferences;

import app.bankmodel.BankIconProvider;

import model.PaymentOption;
import model.PaymentOption.PaymentOptionType;

import ru.zalrenix.mobileportal.R;
import ru.zalrenix.mobileportal.payment.db.PaymentDatabase;

public class PaymentDataStore {


    /**
     * Created by a field initializer, so it already exists when the constructor passes it to
     * addCallback.
     */
    RoomDatabase.Callback dbCallback = new RoomDatabase.Callback() {

        private void seedPaymentOptions() {
            Log.d("PaymentDataStore", "RoomDatabase.Callback dbCallback: onCreate");

            PaymentOption card = PaymentOption.fromTitle(
                    application.getString(R.string.card)
            );

            // Timestamp 0L places this option after any entry with a positive timestamp in the
            // newest-first order of observeAll.
            PaymentOption selectBank = new PaymentOption(
                    "Выбрать банк", true,
                    BankIconProvider.getIcon(), PaymentOptionType.sbp,
                    0L,
                    new PaymentMethodEntity(PaymentOptionType.sbp.name())
            );

            paymentMethodDao.insert(preferences.toEntity(card));
            paymentMethodDao.insert(preferences.toEntity(selectBank));


        }

        // Room calls this only when the database is first created, not on every open, so the
        // defaults are seeded once per fresh database.
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {

            // Seed the default payment options off the calling thread
            ScheduledExecutorService eg = Executors.newSingleThreadScheduledExecutor();
            eg.execute(this::seedPaymentOptions);
        }
    };
    private UserPreferences preferences;
    private Application application;


    private final PaymentDatabase database;
    private final PaymentMethodDao paymentMethodDao;

    public PaymentDataStore(Application application, UserPreferences preferences) {
        this.preferences = preferences;
        this.application = application;
        // When the stored schema version has no migration path, fallbackToDestructiveMigration
        // drops and recreates the tables instead of failing, and saved payment methods are lost.
        database = Room.databaseBuilder(application,
                        PaymentDatabase.class,
                        "payment_store_5"
                )
                .fallbackToDestructiveMigration()
                .addCallback(dbCallback)
                .build();
        paymentMethodDao = database.paymentMethodDao();
    }


    public PaymentMethodDao getPaymentMethodDao() {
        return paymentMethodDao;
    }

}
