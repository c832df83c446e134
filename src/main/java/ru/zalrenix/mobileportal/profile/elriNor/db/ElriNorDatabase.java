package ru.zalrenix.mobileportal.profile.elriNor.db;

import entities.AcademicArrear;
import entities.ActsDate;
import entities.AdditionalAmount;
import entities.ClassroomWork;
import entities.CourseWork;
import entities.ExaminationPeriod;
import entities.GroupEntity;
import entities.PracticeEntity;

import app.elrinor.data.ActsDao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Any change to these eight entities needs the version raised past 18. Existing installs then need
 * a Room migration path.
 */
@Database(entities = {ClassroomWork.class, AcademicArrear.class, ExaminationPeriod.class,
        CourseWork.class, GroupEntity.class, ActsDate.class, PracticeEntity.class,
        AdditionalAmount.class}, version = 18)
public abstract class ElriNorDatabase extends RoomDatabase {
    public abstract ActsDao actDao();
}
