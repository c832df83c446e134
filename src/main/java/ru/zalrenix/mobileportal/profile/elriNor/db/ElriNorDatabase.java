package ru.zalrenix.mobileportal.profile.elriNor.db;

import app.elrinor.entity.AcademicArrear;
import app.elrinor.entity.ActsDate;
import app.elrinor.entity.AdditionalAmount;
import app.elrinor.entity.ClassroomWork;
import app.elrinor.entity.CourseWork;
import app.elrinor.entity.ExaminationPeriod;
import app.elrinor.entity.GroupEntity;
import app.elrinor.entity.PracticeEntity;

import app.elrinor.data.ActsDao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Any change to these eight entities needs the version raised past 19. Existing installs then need
 * a Room migration path.
 */
@Database(entities = {ClassroomWork.class, AcademicArrear.class, ExaminationPeriod.class,
        CourseWork.class, GroupEntity.class, ActsDate.class, PracticeEntity.class,
        AdditionalAmount.class}, version = 19)
public abstract class ElriNorDatabase extends RoomDatabase {
    public abstract ActsDao actDao();
}
