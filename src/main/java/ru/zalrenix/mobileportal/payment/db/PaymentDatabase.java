/*
 * Declares the Room database of version 4 holding one payment-method table and exposing its DAO.
 */
package ru.zalrenix.mobileportal.payment.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import entity.PaymentMethodEntity;

import payment.store.PaymentMethodDao;

@Database(entities = {PaymentMethodEntity.class}, version = 4)
public abstract class PaymentDatabase extends RoomDatabase {
    public abstract PaymentMethodDao paymentMethodDao();
}
