/*
 * Declares the two payment-method operations: an insert that replaces a conflicting row, and a
 * stream of all rows ordered by lastUsedTimestamp, most recent first.
 */
package payment.store;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import entity.PaymentMethodEntity;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public abstract class PaymentMethodDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(PaymentMethodEntity paymentInfo);

    @Query("SELECT * FROM PaymentMethodEntity order by lastUsedTimestamp desc")
    public abstract Flowable<List<PaymentMethodEntity>> observeAll();
}
